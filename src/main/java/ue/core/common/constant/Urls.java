/*
 * Builds every server endpoint as a constant string prefixed with SERVER, which is resolved once
 * when the class initializes. Constants holding %s are templates that callers must fill before
 * use. None of them contains "?", so HttpUtils appends query parameters with "?".
 */
package ue.core.common.constant;

import java.net.URI;

/**
 * 服务器接口地址。地址都建立在SERVER之上，SERVER可由系统属性ykx.server给出（如http://127.0.0.1:8080）。
 */
public final class Urls {

    public static final String SERVER = System.getProperty("ykx.server", "https://sales.example");

    /**
     * 服务器主机名；测试环境为sit.sales.example。
     */
    public static final String HOST = URI.create(SERVER).getHost();

    // 网页
    public static final String ENTERPRISE_REGESTER_URL = SERVER + "/web/enterprise/register";
    public static final String PASSWORD_RESET_URL = SERVER + "/web/password/reset";

    // 基础资料
    public static final String CUSTOMER_CATEGORY_LIST_URL = SERVER + "/customer/categories";
    // 登录与用户
    public static final String LOGIN_URL = SERVER + "/login";
    // %s为企业用户id
    public static final String NOTICE_EXIST_URL = SERVER + "/notices/%s/exist";
    /**
     * Takes the same single %s as NOTICE_EXIST_URL.
     */
    public static final String NOTICE_DELETE_URL = SERVER + "/notices/%s/delete";
    /**
     * Has no placeholder, unlike the two notice URLs above it.
     */
    public static final String NOTICE_CONTENT_URL = SERVER + "/notices/content";
    // %s为角色
    public static final String ROLE_APP_PERMISSION_LIST_URL = SERVER + "/roles/%s/app_permissions";
    // 同步
    public static final String GOODS_BRAND_LIST_URL = SERVER + "/goods/brands";
    public static final String GOODS_CATEGORY_LIST_URL = SERVER + "/goods/categories";
    /**
     * Used by OrderDao.sync, which adds startDate and endDate as query parameters.
     */
    public static final String ORDER_FIND_LIST_URL = SERVER + "/orders";
    public static final String ACTIVITY_RECORD_SAVE_URL = SERVER + "/activity_records";

    // 系统设置，%s为设置编码
    public static final String SETTING_FIND_LIST_URL = SERVER + "/settings";
    /**
     * %s takes a Setting.Code name, e.g. unitPriceScale gives SERVER + "/settings/unitPriceScale";
     * SETTING_FIND_LIST_URL takes none.
     */
    public static final String SETTING_FIND_URL = SERVER + "/settings/%s";
    public static final String ENTERPRISE_USER_FIND_PAGE_URL = SERVER + "/enterprise_users";

    // 生意诊断
    public static final String BUSINESS_ANALYSIS_REPORT_URL = SERVER + "/report/business_analysis";
    /**
     * Business diagnosis endpoints share one prefix and none takes a placeholder, so any filters
     * travel as request parameters.
     */
    public static final String PEOPLE_WORK_SETTING_URL = SERVER + "/report/business_analysis/people_work_setting";
    public static final String BUSINESS_ANALYSIS_REPORT_STOCK_URL = SERVER + "/report/business_analysis/stock";
    public static final String BUSINESS_ANALYSIS_REPORT_SALE_DETAIL_URL = SERVER + "/report/business_analysis/sale_detail";
    public static final String BUSINESS_ANALYSIS_REPORT_STOCK_RATE_DETAIL_URL = SERVER + "/report/business_analysis/stock_rate_detail";
    public static final String BUSINESS_ANALYSIS_REPORT_UNSALABLE_DAYS_DETAIL_URL = SERVER + "/report/business_analysis/unsalable_days_detail";
    public static final String BUSINESS_ANALYSIS_REPORT_SELL_DAYS_DETAIL_URL = SERVER + "/report/business_analysis/sell_days_detail";
    public static final String BUSINESS_ANALYSIS_REPORT_FINANCE_URL = SERVER + "/report/business_analysis/finance";
    public static final String BUSINESS_ANALYSIS_REPORT_FIND_ORR_URL = SERVER + "/report/business_analysis/overdue_out_receipt";
    public static final String BUSINESS_ANALYSIS_REPORT_FINANCE_DETAIL_URL = SERVER + "/report/business_analysis/finance_detail";

    // 品牌分析
    public static final String BRAND_ANALYSIS_FIND_URL = SERVER + "/report/brand_analysis";
    public static final String BRAND_ANALYSIS_FIND_LIST_URL = SERVER + "/report/brand_analysis/list";
    public static final String BRAND_ANALYSIS_TREND_URL = SERVER + "/report/brand_analysis/trend";

    // 费用核销（终端、厂家），明细按类别名称查
    public static final String FEE_REPORT_FIND_PAGE_URL = SERVER + "/report/fee";
    /**
     * The detail endpoints are fixed sub-paths with no %s, so the category name cannot be part of
     * the path and must be sent with the request parameters.
     */
    public static final String FEE_REPORT_DETAIL_FIND_PAGE_URL = SERVER + "/report/fee/detail";
    public static final String FACTORY_FEE_REPORT_FIND_PAGE_URL = SERVER + "/report/factory_fee";
    public static final String FACTORY_FEE_REPORT_DETAIL_FIND_PAGE_URL = SERVER + "/report/factory_fee/detail";

    // 品牌排行榜，明细按品牌名称查
    public static final String BRAND_RANK_FIND_PAGE_URL = SERVER + "/report/brand_rank";
    /**
     * Here too there is no %s, so the brand name is sent as a parameter.
     */
    public static final String BRAND_RANK_DETAIL_FIND_PAGE_URL = SERVER + "/report/brand_rank/detail";

    // 客户、品类、商品、业务员分析
    public static final String CUSTOMER_ANALYSIS_FIND_LIST_URL = SERVER + "/report/customer_analysis/list";
    public static final String CATEGORY_ANALYSE_FIND_LIST_URL = SERVER + "/report/category_analysis/list";
    public static final String GOODS_ANALYSIS_FIND_URL = SERVER + "/report/goods_analysis";
    public static final String GOODS_ANALYSIS_FIND_LIST_URL = SERVER + "/report/goods_analysis/list";
    public static final String SALEMAN_ANALYSIS_FIND_URL = SERVER + "/report/saleman_analysis";
    public static final String SALEMAN_ANALYSIS_FIND_LIST_URL = SERVER + "/report/saleman_analysis/list";

    // 车辆进销明细，%s为业务员id
    public static final String CAR_INOUTSTOCK_FIND_PAGE_URL = SERVER + "/report/car_inoutstock/%s";

    // 客户排名，%s为客户id
    public static final String CUSTOMER_RANK_FIND_PAGE_URL = SERVER + "/report/customer_rank";
    /**
     * Only this URL and the next take the customer id; e.g. id "c1" gives SERVER +
     * "/report/customer_rank/c1/orders".
     */
    public static final String CUSTOMER_ORDER_FIND_PAGE_URL = SERVER + "/report/customer_rank/%s/orders";
    public static final String CUSTOMER_GATHERING_FIND_PAGE_URL = SERVER + "/report/customer_rank/%s/gatherings";

    // 动销比分析，%s为未动销明细的维度（goods、brand、customer、user）
    public static final String DYNAMIC_ANALYSIS_FIND_PAGE_URL = SERVER + "/report/dynamic_analysis";
    /**
     * For "brand" the result is SERVER + "/report/dynamic_analysis/brand/un_dynamic".
     */
    public static final String DYNAMIC_ANALYSIS_UN_DYNAMIC_LIST_URL = SERVER + "/report/dynamic_analysis/%s/un_dynamic";

    /**
     * The private constructor keeps this class a holder of constants that cannot be instantiated.
     */
    private Urls() {
    }
}
