/*
 * Gathers the figures of a daily mobile-sales report in one object. It holds counts and amounts
 * for orders, returns, allowances, receipts of several kinds, fees, discounts, shipping state and
 * prepayments. It also holds vehicle stock in three units, a start date, a list of hand-over pay
 * accounts with their total, two payment-channel amounts and a grouping flag. Each field is
 * reached only through its own getter and setter, which store and return the value as given, with
 * no checks and no derived totals. Counts are Integer and the flag is Boolean, so an unset field
 * reads back as null rather than 0 or false.
 */
package ue.core.report.vo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import ue.core.biz.entity.HandOverPayAccounts;

/***********************
 * Title: 流动营销报表vo
 */
public final class TruckSaleReportVo implements Serializable {

    // 当日下单客户数
    private Integer orderCustomerNum;
    // 当日拜访客户数
    private Integer visitCustomerNum;

    // 当日单数
    private Integer todayOrderNum;
    // 当日金额
    private BigDecimal todayOrderMoney;

    // 当日退货订单数
    private Integer returnNum;
    // 当日退货金额
    private BigDecimal returnMoney;

    // 当日返利订单数
    private Integer allowancesNum;
    // 当日返利金额
    private BigDecimal allowancesMoney;

    // 当日收款单数
    private Integer todayReceiptNum;
    // 当日收款金额
    private BigDecimal todayReceiptMoney;

    // 现金收款单数
    private Integer cashReceiptNum;
    // 现金收款金额
    private BigDecimal cashReceiptMoney;

    // 消账单数
    private Integer clearReceiptNum;
    // 消账金额
    private BigDecimal clearReceiptMoney;

    // 抹零单数
    private Integer feeDiscountNum;
    // 抹零金额
    private BigDecimal feeDiscountMoney;

    // 费用单数
    private Integer feeNum;
    // 费用金额
    private BigDecimal feeMoney;

    // 优惠单数
    private Integer discountNum;
    // 优惠金额
    private BigDecimal discountMoney;

    // 内零单数
    private Integer innerFeeMoneyNum;
    // 内零金额
    private BigDecimal innerFeeMoney;

    // 新增应收
    private BigDecimal debtOrderMoney;
    // 总应收
    private BigDecimal hisDebtOrderMoney;

    // 已配货订单单数
    private Integer shipOrderNum;
    // 已配货订单金额
    private BigDecimal shipOrderMoney;

    // 未配货订单单数
    private Integer unShipOrderNum;
    // 未配货订单金额
    private BigDecimal unShipOrderMoney;

    // 预收单数
    private Integer preReceiptNum;
    // 预收金额
    private BigDecimal preReceiptMoney;

    // 使用预收单数
    private Integer preReceiptReceiptNum;
    // 使用预收金额
    private BigDecimal preReceiptReceiptMoney;

    // 车存库存数量
    private BigDecimal stockQty;
    // 车存库存中单数量
    private BigDecimal stockMidQty;
    // 车存库存大单数量
    private BigDecimal stockLuQty;
    // 库存金额
    private BigDecimal stockMoney;

    // 时间
    private java.util.Date startDate;

    // 交接收款账户
    private List<HandOverPayAccounts> handOverPayAccounts;
    // 账户总金额
    private BigDecimal accountMoney;

    // 支付宝
    private BigDecimal alipayMoney;
    // 微信
    private BigDecimal wechatPayMoney;

    // 是否按账户分组金额
    private Boolean isGroupAccountMoney;

    /**
     * These two channel amounts are kept apart from accountMoney; nothing here adds them into it
     * or checks that the figures agree.
     */
    public BigDecimal getAlipayMoney() {
        return alipayMoney;
    }

    public void setAlipayMoney(BigDecimal alipayMoney) {
        this.alipayMoney = alipayMoney;
    }

    public BigDecimal getWechatPayMoney() {
        return wechatPayMoney;
    }

    public void setWechatPayMoney(BigDecimal wechatPayMoney) {
        this.wechatPayMoney = wechatPayMoney;
    }

    /**
     * Returns an Integer that stays null until the setter runs, and unboxing it into an int before
     * then throws NullPointerException.
     */
    public Integer getOrderCustomerNum() {
        return orderCustomerNum;
    }

    public void setOrderCustomerNum(Integer orderCustomerNum) {
        this.orderCustomerNum = orderCustomerNum;
    }

    public Integer getVisitCustomerNum() {
        return visitCustomerNum;
    }

    public void setVisitCustomerNum(Integer visitCustomerNum) {
        this.visitCustomerNum = visitCustomerNum;
    }

    /**
     * Each count and its amount are set by separate calls, so one can be filled without the other.
     * Readers should not assume both are present.
     */
    public Integer getTodayOrderNum() {
        return todayOrderNum;
    }

    public void setTodayOrderNum(Integer todayOrderNum) {
        this.todayOrderNum = todayOrderNum;
    }

    public BigDecimal getTodayOrderMoney() {
        return todayOrderMoney;
    }

    public void setTodayOrderMoney(BigDecimal todayOrderMoney) {
        this.todayOrderMoney = todayOrderMoney;
    }

    /**
     * Stored exactly as given; this class enforces no sign on return counts or amounts.
     */
    public Integer getReturnNum() {
        return returnNum;
    }

    public void setReturnNum(Integer returnNum) {
        this.returnNum = returnNum;
    }

    public BigDecimal getReturnMoney() {
        return returnMoney;
    }

    public void setReturnMoney(BigDecimal returnMoney) {
        this.returnMoney = returnMoney;
    }

    public Integer getAllowancesNum() {
        return allowancesNum;
    }

    public void setAllowancesNum(Integer allowancesNum) {
        this.allowancesNum = allowancesNum;
    }

    public BigDecimal getAllowancesMoney() {
        return allowancesMoney;
    }

    public void setAllowancesMoney(BigDecimal allowancesMoney) {
        this.allowancesMoney = allowancesMoney;
    }

    /**
     * The receipt totals are not summed from the cash, clear-off or prepayment figures below; each
     * one is set on its own.
     */
    public Integer getTodayReceiptNum() {
        return todayReceiptNum;
    }

    public void setTodayReceiptNum(Integer todayReceiptNum) {
        this.todayReceiptNum = todayReceiptNum;
    }

    public BigDecimal getTodayReceiptMoney() {
        return todayReceiptMoney;
    }

    public void setTodayReceiptMoney(BigDecimal todayReceiptMoney) {
        this.todayReceiptMoney = todayReceiptMoney;
    }

    public Integer getCashReceiptNum() {
        return cashReceiptNum;
    }

    public void setCashReceiptNum(Integer cashReceiptNum) {
        this.cashReceiptNum = cashReceiptNum;
    }

    public BigDecimal getCashReceiptMoney() {
        return cashReceiptMoney;
    }

    public void setCashReceiptMoney(BigDecimal cashReceiptMoney) {
        this.cashReceiptMoney = cashReceiptMoney;
    }

    public Integer getClearReceiptNum() {
        return clearReceiptNum;
    }

    public void setClearReceiptNum(Integer clearReceiptNum) {
        this.clearReceiptNum = clearReceiptNum;
    }

    public BigDecimal getClearReceiptMoney() {
        return clearReceiptMoney;
    }

    public void setClearReceiptMoney(BigDecimal clearReceiptMoney) {
        this.clearReceiptMoney = clearReceiptMoney;
    }

    /**
     * A null amount makes BigDecimal.add throw NullPointerException when totals are built from
     * this object, so unset amounts must be treated as zero explicitly.
     */
    public Integer getFeeDiscountNum() {
        return feeDiscountNum;
    }

    public void setFeeDiscountNum(Integer feeDiscountNum) {
        this.feeDiscountNum = feeDiscountNum;
    }

    public BigDecimal getFeeDiscountMoney() {
        return feeDiscountMoney;
    }

    public void setFeeDiscountMoney(BigDecimal feeDiscountMoney) {
        this.feeDiscountMoney = feeDiscountMoney;
    }

    /**
     * The new and overall receivable amounts are separate fields; this class does not add the new
     * amount into the overall one.
     */
    public BigDecimal getDebtOrderMoney() {
        return debtOrderMoney;
    }

    public void setDebtOrderMoney(BigDecimal debtOrderMoney) {
        this.debtOrderMoney = debtOrderMoney;
    }

    public BigDecimal getHisDebtOrderMoney() {
        return hisDebtOrderMoney;
    }

    public void setHisDebtOrderMoney(BigDecimal hisDebtOrderMoney) {
        this.hisDebtOrderMoney = hisDebtOrderMoney;
    }

    public BigDecimal getStockMoney() {
        return stockMoney;
    }

    public void setStockMoney(BigDecimal stockMoney) {
        this.stockMoney = stockMoney;
    }

    /**
     * The large, middle and base stock quantities are independent fields, and no unit conversion
     * between them happens here.
     */
    public BigDecimal getStockLuQty() {
        return stockLuQty;
    }

    public void setStockLuQty(BigDecimal stockLuQty) {
        this.stockLuQty = stockLuQty;
    }

    public BigDecimal getStockMidQty() {
        return stockMidQty;
    }

    public void setStockMidQty(BigDecimal stockMidQty) {
        this.stockMidQty = stockMidQty;
    }

    /**
     * BigDecimal allows fractional quantities, and the value keeps whatever scale the caller
     * supplied.
     */
    public BigDecimal getStockQty() {
        return stockQty;
    }

    public void setStockQty(BigDecimal stockQty) {
        this.stockQty = stockQty;
    }

    public Integer getPreReceiptNum() {
        return preReceiptNum;
    }

    public void setPreReceiptNum(Integer preReceiptNum) {
        this.preReceiptNum = preReceiptNum;
    }

    public BigDecimal getPreReceiptMoney() {
        return preReceiptMoney;
    }

    public void setPreReceiptMoney(BigDecimal preReceiptMoney) {
        this.preReceiptMoney = preReceiptMoney;
    }

    /**
     * The prepayment count and the used-prepayment count are kept apart; no remaining prepaid
     * balance is derived from them here.
     */
    public Integer getPreReceiptReceiptNum() {
        return preReceiptReceiptNum;
    }

    public void setPreReceiptReceiptNum(Integer preReceiptReceiptNum) {
        this.preReceiptReceiptNum = preReceiptReceiptNum;
    }

    public BigDecimal getPreReceiptReceiptMoney() {
        return preReceiptReceiptMoney;
    }

    public void setPreReceiptReceiptMoney(BigDecimal preReceiptReceiptMoney) {
        this.preReceiptReceiptMoney = preReceiptReceiptMoney;
    }

    public Integer getShipOrderNum() {
        return shipOrderNum;
    }

    public void setShipOrderNum(Integer shipOrderNum) {
        this.shipOrderNum = shipOrderNum;
    }

    public BigDecimal getShipOrderMoney() {
        return shipOrderMoney;
    }

    public void setShipOrderMoney(BigDecimal shipOrderMoney) {
        this.shipOrderMoney = shipOrderMoney;
    }

    /**
     * Shipped and unshipped figures are set separately, so their sum matches the day's orders only
     * if the caller filled them that way.
     */
    public Integer getUnShipOrderNum() {
        return unShipOrderNum;
    }

    public void setUnShipOrderNum(Integer unShipOrderNum) {
        this.unShipOrderNum = unShipOrderNum;
    }

    public BigDecimal getUnShipOrderMoney() {
        return unShipOrderMoney;
    }

    public void setUnShipOrderMoney(BigDecimal unShipOrderMoney) {
        this.unShipOrderMoney = unShipOrderMoney;
    }

    public Integer getFeeNum() {
        return feeNum;
    }

    public void setFeeNum(Integer feeNum) {
        this.feeNum = feeNum;
    }

    public BigDecimal getFeeMoney() {
        return feeMoney;
    }

    public void setFeeMoney(BigDecimal feeMoney) {
        this.feeMoney = feeMoney;
    }

    /**
     * Fee, discount and inner figures each keep their own count and amount, and none is netted
     * against todayOrderMoney here.
     */
    public Integer getDiscountNum() {
        return discountNum;
    }

    public void setDiscountNum(Integer discountNum) {
        this.discountNum = discountNum;
    }

    public BigDecimal getDiscountMoney() {
        return discountMoney;
    }

    public void setDiscountMoney(BigDecimal discountMoney) {
        this.discountMoney = discountMoney;
    }

    /**
     * Bean mapping takes the property name innerFeeMoneyNum from these accessor names, so renaming
     * the accessors changes the mapped key.
     */
    public Integer getInnerFeeMoneyNum() {
        return innerFeeMoneyNum;
    }

    public void setInnerFeeMoneyNum(Integer innerFeeMoneyNum) {
        this.innerFeeMoneyNum = innerFeeMoneyNum;
    }

    public BigDecimal getInnerFeeMoney() {
        return innerFeeMoney;
    }

    public void setInnerFeeMoney(BigDecimal innerFeeMoney) {
        this.innerFeeMoney = innerFeeMoney;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing entries through it changes
     * this report's contents.
     */
    public List<HandOverPayAccounts> getHandOverPayAccounts() {
        return handOverPayAccounts;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show up
     * here; null is accepted.
     */
    public void setHandOverPayAccounts(List<HandOverPayAccounts> handOverPayAccounts) {
        this.handOverPayAccounts = handOverPayAccounts;
    }

    /**
     * Hands out the stored Date instance itself, so calling setTime on the result changes this
     * object's start date.
     */
    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    /**
     * This total is stored, not summed from handOverPayAccounts, so it matches the list only if
     * the caller set both consistently.
     */
    public BigDecimal getAccountMoney() {
        return accountMoney;
    }

    public void setAccountMoney(BigDecimal accountMoney) {
        this.accountMoney = accountMoney;
    }

    /**
     * Returns a Boolean that may be null; testing it directly in an if statement unboxes it and
     * throws NullPointerException when unset.
     */
    public Boolean getIsGroupAccountMoney() {
        return isGroupAccountMoney;
    }

    /**
     * The parameter name differs from the field, so the assignment needs no this prefix. Bean
     * tools derive the property isGroupAccountMoney from this getter and setter pair, so both must
     * keep matching names.
     */
    public void setIsGroupAccountMoney(Boolean groupAccountMoney) {
        isGroupAccountMoney = groupAccountMoney;
    }
}
