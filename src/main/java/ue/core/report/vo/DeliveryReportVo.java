/*
 * Collects one period's delivery and collection summary as paired figures: a bill count in an
 * Integer and an amount in a BigDecimal. The pairs cover shipping, signing, returns, receipts,
 * prepayments, fees, discounts, internal fees, unsigned orders and owed orders. Payment-channel
 * totals and a start date sit alongside them, plus a Boolean grouping flag. The class only stores
 * and returns what it is given: no count is checked against its amount, and every field stays null
 * until set.
 */
package ue.core.report.vo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * 发货报表
 */
public final class DeliveryReportVo implements Serializable {
    /**
     * Each Num field counts bills and the Money field after it totals them; they are set
     * separately, so a zero count beside a non-zero amount is not prevented here.
     */
    private Integer todayShipNum;  //当天发货单数
    private BigDecimal todayShipMoney;  //当天发货金额
    private Integer todaySignNum;  //当天签收单数
    private BigDecimal todaySignMoney;  //当天签收金额
    /**
     * Unlike the other daily pairs, these names have no today prefix, but they are set and read
     * the same way.
     */
    private Integer returnNum;  //当天退货单数
    private BigDecimal returnMoney;  //当天退货金额
    private Integer todayReceiptNum;  //当天回款单数
    private BigDecimal todayReceiptMoney;  //当天回款金额
    private Integer oweOrderReceiptNum;  //欠单回款单数
    private BigDecimal oweOrderReceiptMoney;  //欠单回款金额
    private Integer preReceiptNum;  //预收款单数
    private BigDecimal preReceiptMoney;  //预收款金额
    private Integer feeDiscountNum;  //当天折费单数
    private BigDecimal feeDiscountMoney;  //当天折费金额
    private Integer feeNum;  //当天费用单数
    private BigDecimal feeMoney;  //当天费用金额
    private Integer discountNum;  //当天折让单数
    private BigDecimal discountMoney;  //当天折让金额
    private Integer innerFeeMoneyNum;  //内部费用单数
    private BigDecimal innerFeeMoney;  //内部费用金额
    /**
     * Unsigned bill count and amount; nothing here relates them to todayShipNum or todaySignNum.
     */
    private Integer unSignOrderNum;  //未签收单数
    private BigDecimal unSignOrderMoney;  //未签收金额
    private Integer oweOrderDebtNum;  //欠单单数
    private BigDecimal oweOrderDebtMoney;  //超期欠单金额
    /**
     * Mutable Date held by reference; getStartDate returns the same instance the setter received.
     */
    private Date startDate; //加白时间
    /**
     * No companion count exists for this amount, unlike the daily figures above; alipayMoney and
     * wechatPayMoney are stored beside it with no sum or check relating them.
     */
    private BigDecimal accountMoney;
    private BigDecimal alipayMoney; //支付宝金额
    private BigDecimal wechatPayMoney;//微信支付金额
    /**
     * Boxed Boolean with three states: true, false, or null when never set; an if statement on
     * getIsGroupAccountMoney() unboxes it and throws NullPointerException on null.
     */
    private Boolean isGroupAccountMoney; //是否按照业务员 部门 单号分组查询

    /**
     * The Integer count getters return null rather than zero when unset, so totals built from them
     * need a null check.
     */
    public Integer getTodayShipNum() {
        return todayShipNum;
    }

    public void setTodayShipNum(Integer todayShipNum) {
        this.todayShipNum = todayShipNum;
    }

    public BigDecimal getTodayShipMoney() {
        return todayShipMoney;
    }

    public void setTodayShipMoney(BigDecimal todayShipMoney) {
        this.todayShipMoney = todayShipMoney;
    }

    public Integer getTodaySignNum() {
        return todaySignNum;
    }

    public void setTodaySignNum(Integer todaySignNum) {
        this.todaySignNum = todaySignNum;
    }

    public BigDecimal getTodaySignMoney() {
        return todaySignMoney;
    }

    public void setTodaySignMoney(BigDecimal todaySignMoney) {
        this.todaySignMoney = todaySignMoney;
    }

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

    public Integer getTodayReceiptNum() {
        return todayReceiptNum;
    }

    public void setTodayReceiptNum(Integer todayReceiptNum) {
        this.todayReceiptNum = todayReceiptNum;
    }

    public BigDecimal getTodayReceiptMoney() {
        return todayReceiptMoney;
    }

    /**
     * Stores the value as given, including null, a negative amount or any scale.
     */
    public void setTodayReceiptMoney(BigDecimal todayReceiptMoney) {
        this.todayReceiptMoney = todayReceiptMoney;
    }

    public Integer getOweOrderReceiptNum() {
        return oweOrderReceiptNum;
    }

    public void setOweOrderReceiptNum(Integer oweOrderReceiptNum) {
        this.oweOrderReceiptNum = oweOrderReceiptNum;
    }

    public BigDecimal getOweOrderReceiptMoney() {
        return oweOrderReceiptMoney;
    }

    public void setOweOrderReceiptMoney(BigDecimal oweOrderReceiptMoney) {
        this.oweOrderReceiptMoney = oweOrderReceiptMoney;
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

    public Integer getUnSignOrderNum() {
        return unSignOrderNum;
    }

    public void setUnSignOrderNum(Integer unSignOrderNum) {
        this.unSignOrderNum = unSignOrderNum;
    }

    public BigDecimal getUnSignOrderMoney() {
        return unSignOrderMoney;
    }

    public void setUnSignOrderMoney(BigDecimal unSignOrderMoney) {
        this.unSignOrderMoney = unSignOrderMoney;
    }

    public Integer getOweOrderDebtNum() {
        return oweOrderDebtNum;
    }

    public void setOweOrderDebtNum(Integer oweOrderDebtNum) {
        this.oweOrderDebtNum = oweOrderDebtNum;
    }

    public BigDecimal getOweOrderDebtMoney() {
        return oweOrderDebtMoney;
    }

    public void setOweOrderDebtMoney(BigDecimal oweOrderDebtMoney) {
        this.oweOrderDebtMoney = oweOrderDebtMoney;
    }

    public Date getStartDate() {
        return startDate;
    }

    /**
     * Keeps the caller's Date reference; mutating it afterwards changes the stored start date.
     */
    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public BigDecimal getAccountMoney() {
        return accountMoney;
    }

    public void setAccountMoney(BigDecimal accountMoney) {
        this.accountMoney = accountMoney;
    }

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
     * Under the get-prefix rule, bean introspection names this property isGroupAccountMoney,
     * matching the setter below.
     */
    public Boolean getIsGroupAccountMoney() {
        return isGroupAccountMoney;
    }

    public void setIsGroupAccountMoney(Boolean isGroupAccountMoney) {
        this.isGroupAccountMoney = isGroupAccountMoney;
    }
}
