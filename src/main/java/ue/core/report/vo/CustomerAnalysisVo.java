/*
 * Holds one customer-analysis report result as a mutable bean. Every field starts as null and is
 * filled only through its setter, and each getter hands back exactly what was last stored, with no
 * computation, defaulting or validation. Most money totals come in pairs: a full figure and an
 * ex-prefixed figure that leaves gifts out. Nothing here keeps a pair consistent, so the code that
 * fills the bean must set both. Counts are split between Integer and BigDecimal fields. Two lists
 * of SaleReportVo and two of FeeReportVo carry detail rows alongside the totals.
 */
package ue.core.report.vo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * 客户分析报表vo
 */
public final class CustomerAnalysisVo implements Serializable {
    /**
     * Gift-excluding partner of innerFeeMoney; the two are written by separate setters, so filling
     * one leaves the other null.
     */
    private BigDecimal exinnerFeeMoney;//排除赠品的内部费用报销金额
    private BigDecimal exunFinishedInnerFeeMoney;//排除赠品的内部费用报销未完成金额
    /**
     * Integer count, while counts such as unDynamicPinCustomerNum, customerAchieveNums and
     * enabledCustomerNums are BigDecimal, so combining them needs a conversion such as
     * BigDecimal.valueOf(orderCustomerNum), which throws NullPointerException if this count is
     * still null.
     */
    private Integer orderCustomerNum;//有订货的客户数
    private Integer visitCustomerNum;//有拜访的客户数
    /**
     * Full figure of the first pair; exsaleOrderMoney keeps the gift-free figure and is never
     * derived from this one here.
     */
    private BigDecimal saleOrderMoney;//订单金额
    private BigDecimal saleAllowancesMoney;//折让金额
    private BigDecimal saleReturnMoney;//退货金额
    /**
     * Stored as given; this class never derives it from saleOrderMoney, saleReturnMoney or
     * saleAllowancesMoney, so the caller decides how they relate.
     */
    private BigDecimal saleCostMoney;//实际销售金额（订单金额）
    private BigDecimal returnCostMoney;//退货成本
    private BigDecimal giftCostMoney;//赠品金额
    private BigDecimal approvedFeeMoney;//报销审核金额(包括退货折让类型的报销)
    /**
     * The fee totals (approved, unfinished, inner, paid) are independent fields; no sum or
     * difference between them is computed in this class.
     */
    private BigDecimal unFinishedFeeMoney;//未完成的报销金额
    private BigDecimal innerFeeMoney;//内部费用报销金额
    private BigDecimal unFinishedInnerFeeMoney;//内部费用报销未完成金额
    private BigDecimal exsaleOrderMoney;//排除赠品的订单金额
    private BigDecimal exsaleAllowancesMoney;//排除赠品的折让金额
    private BigDecimal exsaleReturnMoney;//排除赠品的退货金额
    private BigDecimal exsaleCostMoney;//排除赠品的实际销售金额（订单金额）
    private BigDecimal exreturnCostMoney;//排除赠品的退货成本
    private BigDecimal exgiftCostMoney;//排除赠品的赠品金额
    private BigDecimal exapprovedFeeMoney;//排除赠品的费用金额
    private BigDecimal exunFinishedFeeMoney;//排除赠品的未完成的费用金额
    /**
     * shippedOrderMoney and finishedOrderMoney are stored separately; nothing here checks one
     * against the other.
     */
    private BigDecimal shippedOrderMoney;//已发货金额
    private BigDecimal overdueMoney;//超期金额
    /**
     * A customer count held as BigDecimal; BigDecimal.equals also compares scale, so 3 and 3.0 are
     * unequal, and compareTo is the way to test it against a number.
     */
    private BigDecimal unDynamicPinCustomerNum;//动销护盘(重点客户中）
    /**
     * Stored as set and not computed from unDynamicPinCustomerNum, so updating one without the
     * other leaves them out of step.
     */
    private BigDecimal dynamicPinRatio;//动销护盘比(重点客户中）
    /**
     * Per-customer detail rows kept by reference: the getter hands out this same list, so edits
     * made through it change this bean.
     */
    private List<SaleReportVo> customerLists;
    /**
     * customerAchieveNums and customerCoverRate are both set from outside; the rate is not worked
     * out from the count here.
     */
    private BigDecimal customerAchieveNums;//客户达成数量
    private BigDecimal customerCoverRate;//客户覆盖率

    /**
     * Prepaid balance and creditLimitMoney are separate BigDecimal values; no check here ties a
     * balance to the credit limit.
     */
    private BigDecimal preBalance;//预存款余额
    private BigDecimal creditLimitMoney;//信用额度

    /**
     * Serializing the bean also writes every list it holds, so the SaleReportVo and FeeReportVo
     * rows must themselves be serializable for writeObject to succeed.
     */
    private List<SaleReportVo> goodsLists;
    /**
     * orderNum and orderTotalNum are two separate Integer counts, each null until set.
     */
    private Integer orderNum;//订单个数
    /**
     * Rates such as visitRate, dealRate, goodsCoverage, fillRate and goodsReturnRate are stored as
     * given; their scale, and whether they are fractions or percentages, is set by the caller.
     */
    private BigDecimal visitRate;//拜访率
    private BigDecimal dealRate;//成交率
    private BigDecimal goodsDealNum;//单均品种
    private BigDecimal totalGoodsNum;//参售商品数
    private BigDecimal goodsCoverage;//商品覆盖率
    /**
     * billingOrderMoney and signedOrderMoney carry no note; like the other amounts they are plain
     * holders set by the caller.
     */
    private BigDecimal billingOrderMoney;
    private BigDecimal signedOrderMoney;
    private BigDecimal fillRate;//充货率
    /**
     * A count held as BigDecimal, with returnOrderMoney as the matching amount; the two are set
     * independently.
     */
    private BigDecimal returnOrderNum;
    private BigDecimal returnOrderMoney;
    private BigDecimal goodsReturnRate;//退货率
    /**
     * Day span held as BigDecimal; perOrderDays is its own field and is not divided out from days
     * and orderTotalNum here.
     */
    private BigDecimal days;
    private Integer orderTotalNum;
    private BigDecimal perOrderDays;//单均间隔
    private BigDecimal perOrderMoney;//单均额度
    private BigDecimal maxTotalMoney;//最大下单额度
    private BigDecimal paidFeeMoney;//已支费用
    private BigDecimal enabledCustomerNums;//启用客户总数
    /**
     * factoryMoney, discountMoney and paidFeeMoney each have an ex-prefixed partner; all six are
     * filled separately.
     */
    private BigDecimal factoryMoney;//出厂价金额
    private BigDecimal exdiscountMoney;//排除赠品的折扣金额
    private BigDecimal expaidFeeMoney;//排除赠品的已支费用
    private BigDecimal exfactoryMoney;//排除赠品的出厂金额
    private BigDecimal finishedOrderMoney; //已签收金额
    /**
     * The only String field; accepted as free text, with no check against a set of settlement
     * values.
     */
    private String customerSettlement; //客户结算方式
    private BigDecimal customerSettleDate;//客户结算天数
    private BigDecimal customerReceiptDate;//客户回款天数
    /**
     * The detail lists stay null until their setters run, so code that loops over them must check
     * for null first.
     */
    private List<FeeReportVo> approvedFeeDetail;
    private List<FeeReportVo> paidFeeDetail;
    private BigDecimal unDynamicPinBrandNum;//动销品牌数
    private BigDecimal unDynamicPinGoodsNum;//动销单品数
    private BigDecimal discountMoney; //折扣金额
    /**
     * Date is mutable and held by reference, so getLastTradeDate and setLastTradeDate share the
     * instance with their callers.
     */
    private Date lastTradeDate;  //最后一次时间
    private BigDecimal lastTradeMoney;  //最后一次金额
    private BigDecimal totalMoney;

    public BigDecimal getSaleOrderMoney() {
        return saleOrderMoney;
    }

    /**
     * Takes any value, including null or a negative amount, and keeps its scale; rounding is left
     * to the caller.
     */
    public void setSaleOrderMoney(BigDecimal saleOrderMoney) {
        this.saleOrderMoney = saleOrderMoney;
    }

    public BigDecimal getSaleReturnMoney() {
        return saleReturnMoney;
    }

    public void setSaleReturnMoney(BigDecimal saleReturnMoney) {
        this.saleReturnMoney = saleReturnMoney;
    }

    public BigDecimal getSaleAllowancesMoney() {
        return saleAllowancesMoney;
    }

    public void setSaleAllowancesMoney(BigDecimal saleAllowancesMoney) {
        this.saleAllowancesMoney = saleAllowancesMoney;
    }

    public BigDecimal getSaleCostMoney() {
        return saleCostMoney;
    }

    public void setSaleCostMoney(BigDecimal saleCostMoney) {
        this.saleCostMoney = saleCostMoney;
    }

    public BigDecimal getGiftCostMoney() {
        return giftCostMoney;
    }

    public void setGiftCostMoney(BigDecimal giftCostMoney) {
        this.giftCostMoney = giftCostMoney;
    }

    public BigDecimal getDiscountMoney() {
        return discountMoney;
    }

    /**
     * Full discount amount; setExdiscountMoney must be called separately for the gift-free figure.
     */
    public void setDiscountMoney(BigDecimal discountMoney) {
        this.discountMoney = discountMoney;
    }

    public BigDecimal getApprovedFeeMoney() {
        return approvedFeeMoney;
    }

    public void setApprovedFeeMoney(BigDecimal approvedFeeMoney) {
        this.approvedFeeMoney = approvedFeeMoney;
    }

    public BigDecimal getPaidFeeMoney() {
        return paidFeeMoney;
    }

    public void setPaidFeeMoney(BigDecimal paidFeeMoney) {
        this.paidFeeMoney = paidFeeMoney;
    }

    public BigDecimal getFactoryMoney() {
        return factoryMoney;
    }

    public void setFactoryMoney(BigDecimal factoryMoney) {
        this.factoryMoney = factoryMoney;
    }

    public BigDecimal getShippedOrderMoney() {
        return shippedOrderMoney;
    }

    public void setShippedOrderMoney(BigDecimal shippedOrderMoney) {
        this.shippedOrderMoney = shippedOrderMoney;
    }

    public BigDecimal getFinishedOrderMoney() {
        return finishedOrderMoney;
    }

    public void setFinishedOrderMoney(BigDecimal finishedOrderMoney) {
        this.finishedOrderMoney = finishedOrderMoney;
    }

    public BigDecimal getOverdueMoney() {
        return overdueMoney;
    }

    public void setOverdueMoney(BigDecimal overdueMoney) {
        this.overdueMoney = overdueMoney;
    }

    /**
     * Returns the balance exactly as stored; a null here means it was never set, not zero.
     */
    public BigDecimal getPreBalance() {
        return preBalance;
    }

    public void setPreBalance(BigDecimal preBalance) {
        this.preBalance = preBalance;
    }

    public BigDecimal getCreditLimitMoney() {
        return creditLimitMoney;
    }

    public void setCreditLimitMoney(BigDecimal creditLimitMoney) {
        this.creditLimitMoney = creditLimitMoney;
    }

    /**
     * Returns the stored list, not a copy, or null if setApprovedFeeDetail was never called.
     */
    public List<FeeReportVo> getApprovedFeeDetail() {
        return approvedFeeDetail;
    }

    /**
     * Keeps the caller's list, so later changes the caller makes to it are seen through this bean.
     */
    public void setApprovedFeeDetail(List<FeeReportVo> approvedFeeDetail) {
        this.approvedFeeDetail = approvedFeeDetail;
    }

    public List<FeeReportVo> getPaidFeeDetail() {
        return paidFeeDetail;
    }

    public void setPaidFeeDetail(List<FeeReportVo> paidFeeDetail) {
        this.paidFeeDetail = paidFeeDetail;
    }

    /**
     * The returned list is the field itself, shared with the caller in the same way as the fee
     * lists.
     */
    public List<SaleReportVo> getGoodsLists() {
        return goodsLists;
    }

    public void setGoodsLists(List<SaleReportVo> goodsLists) {
        this.goodsLists = goodsLists;
    }

    /**
     * Reads creditDays, which is declared further down among the methods; where a field sits in
     * the source does not change behaviour.
     */
    public BigDecimal getCreditDays() {
        return creditDays;
    }

    public void setCreditDays(BigDecimal creditDays) {
        this.creditDays = creditDays;
    }

    public String getCustomerSettlement() {
        return customerSettlement;
    }

    public void setCustomerSettlement(String customerSettlement) {
        this.customerSettlement = customerSettlement;
    }

    public BigDecimal getCustomerSettleDate() {
        return customerSettleDate;
    }

    public void setCustomerSettleDate(BigDecimal customerSettleDate) {
        this.customerSettleDate = customerSettleDate;
    }

    public BigDecimal getCustomerReceiptDate() {
        return customerReceiptDate;
    }

    public void setCustomerReceiptDate(BigDecimal customerReceiptDate) {
        this.customerReceiptDate = customerReceiptDate;
    }

    /**
     * Credit day count as BigDecimal, null until setCreditDays runs.
     */
    private BigDecimal creditDays;

    public Integer getVisitCustomerNum() {
        return visitCustomerNum;
    }

    public void setVisitCustomerNum(Integer visitCustomerNum) {
        this.visitCustomerNum = visitCustomerNum;
    }

    public Integer getOrderCustomerNum() {
        return orderCustomerNum;
    }

    public void setOrderCustomerNum(Integer orderCustomerNum) {
        this.orderCustomerNum = orderCustomerNum;
    }

    public Integer getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(Integer orderNum) {
        this.orderNum = orderNum;
    }

    public BigDecimal getVisitRate() {
        return visitRate;
    }

    public void setVisitRate(BigDecimal visitRate) {
        this.visitRate = visitRate;
    }

    /**
     * Returned as set; the getter does no division of its own, so no divide-by-zero case arises
     * here.
     */
    public BigDecimal getDealRate() {
        return dealRate;
    }

    public void setDealRate(BigDecimal dealRate) {
        this.dealRate = dealRate;
    }

    public BigDecimal getGoodsDealNum() {
        return goodsDealNum;
    }

    public void setGoodsDealNum(BigDecimal goodsDealNum) {
        this.goodsDealNum = goodsDealNum;
    }

    public BigDecimal getGoodsCoverage() {
        return goodsCoverage;
    }

    public void setGoodsCoverage(BigDecimal goodsCoverage) {
        this.goodsCoverage = goodsCoverage;
    }

    public BigDecimal getGoodsReturnRate() {
        return goodsReturnRate;
    }

    public void setGoodsReturnRate(BigDecimal goodsReturnRate) {
        this.goodsReturnRate = goodsReturnRate;
    }

    /**
     * Unboxing this Integer into an int, as arithmetic does, throws NullPointerException while it
     * is still null.
     */
    public Integer getOrderTotalNum() {
        return orderTotalNum;
    }

    public void setOrderTotalNum(Integer orderTotalNum) {
        this.orderTotalNum = orderTotalNum;
    }

    public BigDecimal getPerOrderDays() {
        return perOrderDays;
    }

    public void setPerOrderDays(BigDecimal perOrderDays) {
        this.perOrderDays = perOrderDays;
    }

    public BigDecimal getPerOrderMoney() {
        return perOrderMoney;
    }

    public void setPerOrderMoney(BigDecimal perOrderMoney) {
        this.perOrderMoney = perOrderMoney;
    }

    public BigDecimal getMaxTotalMoney() {
        return maxTotalMoney;
    }

    public void setMaxTotalMoney(BigDecimal maxTotalMoney) {
        this.maxTotalMoney = maxTotalMoney;
    }

    public Date getLastTradeDate() {
        return lastTradeDate;
    }

    /**
     * Stores the given Date itself; if the caller mutates it afterwards, the recorded last trade
     * date changes with it.
     */
    public void setLastTradeDate(Date lastTradeDate) {
        this.lastTradeDate = lastTradeDate;
    }

    public BigDecimal getLastTradeMoney() {
        return lastTradeMoney;
    }

    public void setLastTradeMoney(BigDecimal lastTradeMoney) {
        this.lastTradeMoney = lastTradeMoney;
    }

    public BigDecimal getTotalGoodsNum() {
        return totalGoodsNum;
    }

    public void setTotalGoodsNum(BigDecimal totalGoodsNum) {
        this.totalGoodsNum = totalGoodsNum;
    }

    public BigDecimal getBillingOrderMoney() {
        return billingOrderMoney;
    }

    public void setBillingOrderMoney(BigDecimal billingOrderMoney) {
        this.billingOrderMoney = billingOrderMoney;
    }

    public BigDecimal getSignedOrderMoney() {
        return signedOrderMoney;
    }

    public void setSignedOrderMoney(BigDecimal signedOrderMoney) {
        this.signedOrderMoney = signedOrderMoney;
    }

    public BigDecimal getFillRate() {
        return fillRate;
    }

    public void setFillRate(BigDecimal fillRate) {
        this.fillRate = fillRate;
    }

    public BigDecimal getReturnOrderNum() {
        return returnOrderNum;
    }

    public void setReturnOrderNum(BigDecimal returnOrderNum) {
        this.returnOrderNum = returnOrderNum;
    }

    public BigDecimal getReturnOrderMoney() {
        return returnOrderMoney;
    }

    public void setReturnOrderMoney(BigDecimal returnOrderMoney) {
        this.returnOrderMoney = returnOrderMoney;
    }

    public BigDecimal getDays() {
        return days;
    }

    public void setDays(BigDecimal days) {
        this.days = days;
    }

    public BigDecimal getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(BigDecimal totalMoney) {
        this.totalMoney = totalMoney;
    }

    public BigDecimal getDynamicPinRatio() {
        return dynamicPinRatio;
    }

    public void setDynamicPinRatio(BigDecimal dynamicPinRatio) {
        this.dynamicPinRatio = dynamicPinRatio;
    }

    public BigDecimal getUnDynamicPinCustomerNum() {
        return unDynamicPinCustomerNum;
    }

    public void setUnDynamicPinCustomerNum(BigDecimal unDynamicPinCustomerNum) {
        this.unDynamicPinCustomerNum = unDynamicPinCustomerNum;
    }

    public BigDecimal getUnDynamicPinBrandNum() {
        return unDynamicPinBrandNum;
    }

    public void setUnDynamicPinBrandNum(BigDecimal unDynamicPinBrandNum) {
        this.unDynamicPinBrandNum = unDynamicPinBrandNum;
    }

    public BigDecimal getUnDynamicPinGoodsNum() {
        return unDynamicPinGoodsNum;
    }

    public void setUnDynamicPinGoodsNum(BigDecimal unDynamicPinGoodsNum) {
        this.unDynamicPinGoodsNum = unDynamicPinGoodsNum;
    }

    /**
     * Gift-free counterpart of getSaleOrderMoney; returns null if only the full figure was set.
     */
    public BigDecimal getExsaleOrderMoney() {
        return exsaleOrderMoney;
    }

    public void setExsaleOrderMoney(BigDecimal exsaleOrderMoney) {
        this.exsaleOrderMoney = exsaleOrderMoney;
    }

    public BigDecimal getExsaleReturnMoney() {
        return exsaleReturnMoney;
    }

    public void setExsaleReturnMoney(BigDecimal exsaleReturnMoney) {
        this.exsaleReturnMoney = exsaleReturnMoney;
    }

    public BigDecimal getExsaleAllowancesMoney() {
        return exsaleAllowancesMoney;
    }

    public void setExsaleAllowancesMoney(BigDecimal exsaleAllowancesMoney) {
        this.exsaleAllowancesMoney = exsaleAllowancesMoney;
    }

    public BigDecimal getExsaleCostMoney() {
        return exsaleCostMoney;
    }

    public void setExsaleCostMoney(BigDecimal exsaleCostMoney) {
        this.exsaleCostMoney = exsaleCostMoney;
    }

    public BigDecimal getExgiftCostMoney() {
        return exgiftCostMoney;
    }

    public void setExgiftCostMoney(BigDecimal exgiftCostMoney) {
        this.exgiftCostMoney = exgiftCostMoney;
    }

    public BigDecimal getExdiscountMoney() {
        return exdiscountMoney;
    }

    public void setExdiscountMoney(BigDecimal exdiscountMoney) {
        this.exdiscountMoney = exdiscountMoney;
    }

    public BigDecimal getExapprovedFeeMoney() {
        return exapprovedFeeMoney;
    }

    public void setExapprovedFeeMoney(BigDecimal exapprovedFeeMoney) {
        this.exapprovedFeeMoney = exapprovedFeeMoney;
    }

    public BigDecimal getExpaidFeeMoney() {
        return expaidFeeMoney;
    }

    public void setExpaidFeeMoney(BigDecimal expaidFeeMoney) {
        this.expaidFeeMoney = expaidFeeMoney;
    }

    public BigDecimal getExfactoryMoney() {
        return exfactoryMoney;
    }

    public void setExfactoryMoney(BigDecimal exfactoryMoney) {
        this.exfactoryMoney = exfactoryMoney;
    }

    /**
     * Has the ex-prefixed partner getExreturnCostMoney; the two are read and written separately.
     */
    public BigDecimal getReturnCostMoney() {
        return returnCostMoney;
    }

    public void setReturnCostMoney(BigDecimal returnCostMoney) {
        this.returnCostMoney = returnCostMoney;
    }

    public BigDecimal getUnFinishedFeeMoney() {
        return unFinishedFeeMoney;
    }

    public void setUnFinishedFeeMoney(BigDecimal unFinishedFeeMoney) {
        this.unFinishedFeeMoney = unFinishedFeeMoney;
    }


    public BigDecimal getInnerFeeMoney() {
        return innerFeeMoney;
    }

    public void setInnerFeeMoney(BigDecimal innerFeeMoney) {
        this.innerFeeMoney = innerFeeMoney;
    }

    public BigDecimal getUnFinishedInnerFeeMoney() {
        return unFinishedInnerFeeMoney;
    }

    public void setUnFinishedInnerFeeMoney(BigDecimal unFinishedInnerFeeMoney) {
        this.unFinishedInnerFeeMoney = unFinishedInnerFeeMoney;
    }

    public BigDecimal getExreturnCostMoney() {
        return exreturnCostMoney;
    }

    public void setExreturnCostMoney(BigDecimal exreturnCostMoney) {
        this.exreturnCostMoney = exreturnCostMoney;
    }

    public BigDecimal getExunFinishedFeeMoney() {
        return exunFinishedFeeMoney;
    }

    public void setExunFinishedFeeMoney(BigDecimal exunFinishedFeeMoney) {
        this.exunFinishedFeeMoney = exunFinishedFeeMoney;
    }

    public BigDecimal getExinnerFeeMoney() {
        return exinnerFeeMoney;
    }

    public void setExinnerFeeMoney(BigDecimal exinnerFeeMoney) {
        this.exinnerFeeMoney = exinnerFeeMoney;
    }

    public BigDecimal getExunFinishedInnerFeeMoney() {
        return exunFinishedInnerFeeMoney;
    }

    public void setExunFinishedInnerFeeMoney(BigDecimal exunFinishedInnerFeeMoney) {
        this.exunFinishedInnerFeeMoney = exunFinishedInnerFeeMoney;
    }

    /**
     * BigDecimal count of enabled customers; nothing here relates it to customerCoverRate or
     * customerAchieveNums.
     */
    public BigDecimal getEnabledCustomerNums() {
        return enabledCustomerNums;
    }

    public void setEnabledCustomerNums(BigDecimal enabledCustomerNums) {
        this.enabledCustomerNums = enabledCustomerNums;
    }

    public BigDecimal getCustomerAchieveNums() {
        return customerAchieveNums;
    }

    public void setCustomerAchieveNums(BigDecimal customerAchieveNums) {
        this.customerAchieveNums = customerAchieveNums;
    }

    public BigDecimal getCustomerCoverRate() {
        return customerCoverRate;
    }

    public void setCustomerCoverRate(BigDecimal customerCoverRate) {
        this.customerCoverRate = customerCoverRate;
    }

    /**
     * Returns the stored customer row list itself, or null if none was set.
     */
    public List<SaleReportVo> getCustomerLists() {
        return customerLists;
    }

    /**
     * Keeps the given list reference as is; passing null clears the rows.
     */
    public void setCustomerLists(List<SaleReportVo> customerLists) {
        this.customerLists = customerLists;
    }
}
