/*
 * Holds string keys grouped by section: users and roles, unapproved items, categories, goods,
 * purchases, orders, fees, marketing, receipts, visits, tasks, warehouse moves, stock checks,
 * borrowing and applications. Every member is an interface constant, so it is implicitly public,
 * static and final. Each value is a compile-time constant that the compiler inlines into the
 * classes that read it, so changing a value means recompiling those classes. The values, not the
 * constant names, are what string comparisons see, and the names do not always match them.
 */
package ue.core.common.constant;

/**
 * 查询成员模型字段常量
 */
public interface FilterSelectorFields {

    // 用户模型字段
    String ROLE = "role";
    String ENTERPRISE_USER = "enterprise_user";
    /**
     * Each role value is "enterprise_user_role_" plus a role word, and the numbered variants such
     * as BOSS2 and BOSS3 append the digit directly, as in "enterprise_user_role_boss2", which is a
     * different string from the unnumbered one.
     */
    String ENTERPRISE_USER_ROLE_THREE_DATA_LICENSE = "enterprise_user_role_three_data_license";
    String ENTERPRISE_USER_ROLE_SALESMAN = "enterprise_user_role_salesman";
    String ENTERPRISE_USER_ROLE_FACTORY_SALESMAN = "enterprise_user_role_factory_salesman";
    String ENTERPRISE_USER_ROLE_BOSS = "enterprise_user_role_boss";
    String ENTERPRISE_USER_ROLE_CUSTOMER = "enterprise_user_role_customer";
    String ENTERPRISE_USER_ROLE_ACCOUNTANT = "enterprise_user_role_accountant";
    String ENTERPRISE_USER_ROLE_WHKEEPER = "enterprise_user_role_whkeeper";
    String ENTERPRISE_USER_ROLE_MANAGER = "enterprise_user_role_manager";
    String ENTERPRISE_USER_ROLE_DIRECTOR = "enterprise_user_role_director";
    String ENTERPRISE_USER_ROLE_LOGISTICS = "enterprise_user_role_logistics";
    String ENTERPRISE_USER_ROLE_PURCHASER = "enterprise_user_role_purchaser";
    String ENTERPRISE_USER_ROLE_SHIPPER = "enterprise_user_role_shipper";
    String ENTERPRISE_USER_ROLE_OTHER = "enterprise_user_role_other";
    String ENTERPRISE_USER_ROLE_BOSS2 = "enterprise_user_role_boss2";
    String ENTERPRISE_USER_ROLE_ACCOUNTANT2 = "enterprise_user_role_accountant2";
    String ENTERPRISE_USER_ROLE_MANAGER2 = "enterprise_user_role_manager2";
    /**
     * The BILL_MAKER names leave out ROLE, but their values still carry the
     * "enterprise_user_role_" prefix, so a startsWith match on that prefix includes them with the
     * other roles.
     */
    String ENTERPRISE_USER_BILL_MAKER = "enterprise_user_role_bill_maker";
    String ENTERPRISE_USER_BILL_MAKER2 = "enterprise_user_role_bill_maker2";
    String ENTERPRISE_USER_BILL_MAKER3 = "enterprise_user_role_bill_maker3";
    String ENTERPRISE_USER_BILL_MAKER4 = "enterprise_user_role_bill_maker4";
    String ENTERPRISE_USER_BILL_MAKER5 = "enterprise_user_role_bill_maker5";
    String ENTERPRISE_USER_ROLE_BOSS3 = "enterprise_user_role_boss3";
    String ENTERPRISE_USER_ROLE_ACCOUNTANT3 = "enterprise_user_role_accountant3";
    String ENTERPRISE_USER_ROLE_MANAGER3 = "enterprise_user_role_manager3";
    String ENTERPRISE_USER_STATUS = "enterprise_user_status";
    String ENTERPRISE_USER_STATUS_INVITED = "enterprise_user_status_invited";
    String ENTERPRISE_USER_STATUS_INCUMBENCY = "enterprise_user_status_incumbency";
    String ENTERPRISE_USER_STATUS_RESIGNED = "enterprise_user_status_resigned";

    // 待审核
    String TYPE_SALESORDER = "unapproved_item_type_sales_order";
    /**
     * Every type value begins with "unapproved_item_type_", which is UNAPPROVED_ITEM_TYPE's value
     * plus an underscore; the two status values use "unapproved_item_status_" instead.
     */
    String TYPE_ALLOWANCESORDER = "unapproved_item_type_allowances_order";
    String TYPE_RETURNORDER = "unapproved_item_type_return_order";
    String TYPE_CUSTOMERAPPLY = "unapproved_item_type_customer_apply";
    String TYPE_FEEAPPLY = "unapproved_item_type_fee_apply";
    String TYPE_INNERFEEAPPLY = "unapproved_item_type_inner_fee_apply";
    String TYPE_BEGINSALESORDER = "unapproved_item_type_begin_sales_order";
    String STATUS_APPROVED = "unapproved_item_status_approved";
    String STATUS_UNAPPROVED = "unapproved_item_status_unapproved";
    /**
     * "apply_date" is the same string as APPLY_DATE further down, so the two constants cannot be
     * told apart by value.
     */
    String UNAPPROVED_ITEM_DATE = "apply_date";
    String UNAPPROVED_ITEM_TYPE = "unapproved_item_type";

    //类别属性模型
    String CATEGORY_NAME = "category_name";
    String CATEGORY = "category";
    String CUSTOMER_NAME = "customer_name";
    String CUSTOMER_CATEGORY_NAME = "customer_category_name";
    String GOODS_PRICE_CATEGORY_NAME = "goods_price_category_name";// 品项价格类别
    String FEE_CATEGORY_NAME = "fee_category_name";// 费用类别
    String INNER_FEE_CATEGORY_NAME = "inner_fee_category_name";// 内部费用类别
    String GOODS_BRAND = "goods_brand";// 品牌

    String GOODS_CATEGORY_NAME = "goods_category_name";// 商品类别

    // 品项模型
    String PRODUCTION_DATE = "production_date";
    String GOODS_STATUS_ENABLED = "goods_status_enabled";
    String GOODS_STATUS_DISABLED = "goods_status_disabled";
    /**
     * This value, PURCHASE_STATUS_STOCKEDIN, ORDER_CATEGORY_DELIVERYGOODS and
     * ORDER_CATEGORY_OWEGOODS contain an upper-case letter ("waitSales", "stockedIn",
     * "deliveryGoods", "oweGoods"), unlike the others, so a case-sensitive equals must use them
     * exactly.
     */
    String GOODS_STATUS_WAITSALES = "goods_status_waitSales";
    String PACKAGE_PROMOTION_TYPE = "package_promotion_type";
    String TIME_PROMOTION_TYPE = "time_promotion_type";

    // 采购单
    String BRAND_NAME = "brand_name";

    String PURCHASE_STATUS_STOCKEDIN = "purchase_status_stockedIn";
    String PURCHASE_DATE = "purchase_date";
    String PURCHASE_STATUS_CREATED = "purchase_status_created";
    String PURCHASE_STATUS_APPROVED = "purchase_status_approved";
    String PURCHASE_STATUS_FINISHED = "purchase_status_finished";

    //订单
    String ORDER_DATE = "order_date";
    /**
     * Order values use two prefixes: "order_status_" for seven states (created, rejected,
     * consigned, signed, approved, finished, shipped) and "order_category_" for five kinds.
     */
    String ORDER_STATUS_CREATED = "order_status_created";
    String ORDER_STATUS_REJECTED = "order_status_rejected";
    String ORDER_STATUS_CONSIGNED = "order_status_consigned";
    String ORDER_STATUS_SIGNED = "order_status_signed";
    String ORDER_STATUS_APPROVED = "order_status_approved";
    String ORDER_STATUS_FINISHED = "order_status_finished";
    String ORDER_STATUS_SHIPPED = "order_status_shipped";
    String ORDER_CATEGORY_RETURNED = "order_category_returned";
    String ORDER_CATEGORY_CANCELLED = "order_category_cancelled";
    String ORDER_CATEGORY_ALLOWANCED = "order_category_allowanced";
    String ORDER_CATEGORY_DELIVERYGOODS = "order_category_deliveryGoods";
    String ORDER_CATEGORY_OWEGOODS = "order_category_oweGoods";
    String SHIP_DATE = "ship_date";

    String INNER_FEE_STATUS_CREATED = "inner_fee_status_created";
    String INNER_FEE_STATUS_APPROVED = "inner_fee_status_approved";
    String INNER_FEE_STATUS_FINISHED = "inner_fee_status_finished";

    /**
     * These repeat the created, approved and finished words of the plain purchase group under
     * "today_purchase_status_" and add discard and unapproved, which that group lacks.
     */
    String TODAY_PURCHASE_STATUS_CREATED = "today_purchase_status_created";
    String TODAY_PURCHASE_STATUS_APPROVED = "today_purchase_status_approved";
    String TODAY_PURCHASE_STATUS_FINISHED = "today_purchase_status_finished";
    String INNER_PRE_RECEIPT_DATE = "inner_pre_receipt_date";
    String TODAY_PURCHASE_STATUS_DISCARD = "today_purchase_status_discard";
    String TODAY_PURCHASE_STATUS_UNAPPROVED = "today_purchase_status_unapproved";
    /**
     * The name says TODAY_PURCHASER_DATE, but the value is "purchase_order_date", not
     * PURCHASE_DATE's "purchase_date".
     */
    String TODAY_PURCHASER_DATE = "purchase_order_date";


    //营销活动
    String BEGIN_DATE = "begin_date";
    String END_DATE = "end_date";
    String NEGOTIATED_PRICE = "negotiated_price";
    String STOCKQTY = "stock_qty";
    String STOCKQTY_ALL = "stock_qty_all";
    String STOCKQTY_WITHOUT_ZERO = "stock_qty_without_zero";
    String STOCKQTY_WITHOUT_NEGATIVE = "stock_qty_without_negative";
    String HANDLERS = "handlers";
    String PRINCIPALS = "principals";
    String DRIVER = "driver";
    String ROUTE = "route";
    String SHOOTER = "shooter";
    String CHECKER = "checker";
    String OPERATOR = "operator";
    /**
     * RECEIVE maps to "receiver", while RECEIVE_DATE in the stock-check group maps to
     * "receive_date".
     */
    String RECEIVE = "receiver";
    String CREATED_RECEIPT = "created_receipt";
    String FINISHED_RECEIPT = "finished_receipt";

    //销售单
    String CATEGORY_ONE = "category_one";
    String CATEGORY_TWO = "category_two";
    String CATEGORY_THREE = "category_three";
    String RECEIPT_DATE = "receipt_date";

    //收付款单
    String PAY_DATE = "pay_date";
    String RECEIPT_TYPE = "receipt_type";
    // 日期类型字段的后缀
    String DATE_TYPE_FIELD_SUFIX = "_date";
    String TIME = "time";
    /**
     * Both operands are constants, so "time" + "_date" gives "time_date" as a compile-time
     * constant as well.
     */
    String TIME_DATE = TIME + DATE_TYPE_FIELD_SUFIX;
    /**
     * MONTH_DATE, like ORDER_DATE, SHIP_DATE, VISIT_DATE and the other date keys, ends with
     * DATE_TYPE_FIELD_SUFIX, so an endsWith check on that suffix matches them; TIME alone does
     * not.
     */
    String MONTH_DATE = "month_date";


    //待执行
    String CONSIGN_DATE = "consign_date";


    //赊销账款单
    String OWE_ORDER_RECEIVE_STATUS_CREATED = "owe_order_receive_status_created";
    String OWE_ORDER_RECEIVE_STATUS_APPROVED = "owe_order_receive_status_approved";
    String OWE_ORDER_RECEIVE_STATUS_FINISHED = "owe_order_receive_status_finished";

    //拜访
    String LAST_HAND_OVER_DATE = "last_hand_over_date";
    String VISIT_DATE = "visit_date";
    String SEND_DATE = "send_date";

    //费用申请单
    String FEE_STATUS_CREATED = "fee_status_created";
    /**
     * Fee states extend the created and approved pair with paid, received, unapproved and discard,
     * giving six values under "fee_status_".
     */
    String FEE_STATUS_APPROVED = "fee_status_approved";
    String FEE_STATUS_PAID = "fee_status_paid";
    String FEE_STATUS_RECEIVED = "fee_status_received";
    String FEE_STATUS_UNAPPROVED = "fee_status_unapproved";
    String FEE_STATUS_DISCARD = "fee_status_discard";

    //任务单
    String NOTICE_DATE = "notice_date";

    //任务
    String START_DATE = "start_date";
    String DEPARTMENT = "department";
    String SALESMAN = "salesman";
    String CHECK_DATE = "check_date";
    /**
     * "pre_receipt_date" is also the tail of INNER_PRE_RECEIPT_DATE's value, so an endsWith match
     * on it catches both.
     */
    String PRE_RECEIPT_DATE = "pre_receipt_date";

    // 移仓单
    String MOVE_DATE = "move_date";
    String MOVE_STATUS_CREATED = "move_status_created";
    String MOVE_STATUS_FINISHED = "move_status_finished";
    String WAREHOUSE = "warehouse";

    // 入库、出库
    String IN_DATE = "in_date";
    String OUT_DATE = "out_date";

    String SUPPLIER = "supplier";
    String PURCHASER = "purchaser";


    //仓库盘点单
    String CHECK_STOCK_STATUS_CREATED = "check_stock_status_created";
    String CHECK_STOCK_STATUS_FINISHED = "check_stock_status_finished";
    String SHOOT_DATE = "shoot_date";
    String RECEIVE_DATE = "receive_date";

    // 借用单
    String BORROW_STATUS_CREATED = "borrow_status_created";
    String BORROW_STATUS_FINISHED = "borrow_status_finished";

    // 申请
    String APPLICANT = "applicant";
    String APPLY_DATE = "apply_date";

    String STATUS = "status";

}
