/*
 * Holds one analysis summary as twenty-one BigDecimal values, and GoodsAnalysisDao.find parses its
 * response into this type. Each field is a plain bean property with a getter and setter and no
 * validation or derivation, so a field stays null until something sets it. Amounts, quantities,
 * rates, day counts and head counts all share BigDecimal, so comparisons should use compareTo,
 * since equals also compares scale and treats 1.0 and 1.00 as different.
 */
package ue.core.report.vo;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 品牌、商品分析汇总：进货、应付、库存、滞销、退货及动销。
 */
public class BrandAnalysisVo implements Serializable {

    /**
     * Purchase amounts: plan, billed, total, returned and received-in values, each set
     * independently; none is computed from another here.
     */
    private BigDecimal purchasePlanMoney;
    private BigDecimal billingPurchaseMoney;
    private BigDecimal purchaseTotalMoney;
    private BigDecimal returnPurchaseMoney;
    private BigDecimal purchaseInMoney;
    /**
     * Payable amount, held apart from the purchase figures and not derived from them in this
     * class.
     */
    private BigDecimal payableMoney;
    /**
     * Stock quantity, money and rate, each taken as given with no rounding applied.
     */
    private BigDecimal stockQty;
    private BigDecimal stockMoney;
    private BigDecimal stockRate;
    /**
     * Unsalable quantity, money and rate; the rate is stored, not computed from the other two.
     */
    private BigDecimal unsalableQty;
    private BigDecimal unsalableMoney;
    private BigDecimal unsalableRate;
    /**
     * Average cost as supplied; this class does not derive it from stock money and quantity.
     */
    private BigDecimal aveCost;
    /**
     * Day counts are BigDecimal, so fractional days are kept as the server sends them.
     */
    private BigDecimal turnoverDay;
    private BigDecimal marketableDay;
    /**
     * Return quantity, money and rate, stored side by side without cross-checks.
     */
    private BigDecimal returnQty;
    private BigDecimal returnMoney;
    private BigDecimal returnRate;
    /**
     * Ratio value kept in whatever scale it arrives with.
     */
    private BigDecimal dynamicPinRatio;
    /**
     * Counts use BigDecimal rather than an integer type, so callers convert explicitly when they
     * need a whole number.
     */
    private BigDecimal unDynamicPinCustomerNum;
    private BigDecimal unDynamicPinEnterpriseUserNum;

    /**
     * Accessors store and return the same references; BigDecimal is immutable, so sharing them
     * cannot change the summary.
     */
    public BigDecimal getPurchasePlanMoney() {
        return purchasePlanMoney;
    }

    public void setPurchasePlanMoney(BigDecimal purchasePlanMoney) {
        this.purchasePlanMoney = purchasePlanMoney;
    }

    public BigDecimal getBillingPurchaseMoney() {
        return billingPurchaseMoney;
    }

    public void setBillingPurchaseMoney(BigDecimal billingPurchaseMoney) {
        this.billingPurchaseMoney = billingPurchaseMoney;
    }

    public BigDecimal getPurchaseTotalMoney() {
        return purchaseTotalMoney;
    }

    public void setPurchaseTotalMoney(BigDecimal purchaseTotalMoney) {
        this.purchaseTotalMoney = purchaseTotalMoney;
    }

    public BigDecimal getReturnPurchaseMoney() {
        return returnPurchaseMoney;
    }

    public void setReturnPurchaseMoney(BigDecimal returnPurchaseMoney) {
        this.returnPurchaseMoney = returnPurchaseMoney;
    }

    public BigDecimal getPurchaseInMoney() {
        return purchaseInMoney;
    }

    public void setPurchaseInMoney(BigDecimal purchaseInMoney) {
        this.purchaseInMoney = purchaseInMoney;
    }

    public BigDecimal getPayableMoney() {
        return payableMoney;
    }

    public void setPayableMoney(BigDecimal payableMoney) {
        this.payableMoney = payableMoney;
    }

    public BigDecimal getStockQty() {
        return stockQty;
    }

    public void setStockQty(BigDecimal stockQty) {
        this.stockQty = stockQty;
    }

    public BigDecimal getStockMoney() {
        return stockMoney;
    }

    public void setStockMoney(BigDecimal stockMoney) {
        this.stockMoney = stockMoney;
    }

    public BigDecimal getStockRate() {
        return stockRate;
    }

    public void setStockRate(BigDecimal stockRate) {
        this.stockRate = stockRate;
    }

    public BigDecimal getUnsalableQty() {
        return unsalableQty;
    }

    public void setUnsalableQty(BigDecimal unsalableQty) {
        this.unsalableQty = unsalableQty;
    }

    public BigDecimal getUnsalableMoney() {
        return unsalableMoney;
    }

    public void setUnsalableMoney(BigDecimal unsalableMoney) {
        this.unsalableMoney = unsalableMoney;
    }

    public BigDecimal getUnsalableRate() {
        return unsalableRate;
    }

    public void setUnsalableRate(BigDecimal unsalableRate) {
        this.unsalableRate = unsalableRate;
    }

    public BigDecimal getAveCost() {
        return aveCost;
    }

    public void setAveCost(BigDecimal aveCost) {
        this.aveCost = aveCost;
    }

    public BigDecimal getTurnoverDay() {
        return turnoverDay;
    }

    public void setTurnoverDay(BigDecimal turnoverDay) {
        this.turnoverDay = turnoverDay;
    }

    public BigDecimal getMarketableDay() {
        return marketableDay;
    }

    public void setMarketableDay(BigDecimal marketableDay) {
        this.marketableDay = marketableDay;
    }

    public BigDecimal getReturnQty() {
        return returnQty;
    }

    public void setReturnQty(BigDecimal returnQty) {
        this.returnQty = returnQty;
    }

    public BigDecimal getReturnMoney() {
        return returnMoney;
    }

    public void setReturnMoney(BigDecimal returnMoney) {
        this.returnMoney = returnMoney;
    }

    public BigDecimal getReturnRate() {
        return returnRate;
    }

    public void setReturnRate(BigDecimal returnRate) {
        this.returnRate = returnRate;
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

    public BigDecimal getUnDynamicPinEnterpriseUserNum() {
        return unDynamicPinEnterpriseUserNum;
    }

    public void setUnDynamicPinEnterpriseUserNum(BigDecimal unDynamicPinEnterpriseUserNum) {
        this.unDynamicPinEnterpriseUserNum = unDynamicPinEnterpriseUserNum;
    }
}
