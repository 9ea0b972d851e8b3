/*
 * A final bean for category profit figures. It holds shipped and gift quantities, amounts and
 * costs, an allowance, a fixed unit cost, turnover days, purchase quantity and money, and gift-in
 * and other-in quantities and money. Each field only has a plain getter and setter, so any
 * arithmetic between the figures happens outside this class.
 */
package ue.core.report.vo;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Being final, the class cannot be extended; adding fields here changes the runtime-derived
 * serialVersionUID.
 */
public final class CategoryAnalyseProfitVo implements Serializable {

    /**
     * Each quantity field pairs with a money field, but nothing checks that they agree; for
     * example, a shipLuQty of 0 alongside a nonzero shipMoney is accepted.
     */
    private BigDecimal shipLuQty;
    private BigDecimal shipMoney;
    private BigDecimal allowanceMoney;
    private BigDecimal giftLuQty;


    private BigDecimal giftMoney;
    /**
     * No per-unit figure is computed here. A caller dividing a cost by a quantity must guard
     * against zero, because BigDecimal.divide by zero throws ArithmeticException.
     */
    private BigDecimal shipCost;
    private BigDecimal giftCost;
    private BigDecimal unitFixedCost;
    private BigDecimal turnoverDay;
    private BigDecimal purchaseLuQty;
    private BigDecimal purchaseMoney;

    /**
     * giftInLuQty is a separate field from giftLuQty, so setting one leaves the other null or
     * unchanged.
     */
    private BigDecimal giftInLuQty;
    /**
     * The other-in quantity and money are independent setters with no cross-check against the
     * purchase figures.
     */
    private BigDecimal totalOtherInLuQty;
    private BigDecimal totalOtherInMoney;

    public BigDecimal getPurchaseLuQty() {
        return purchaseLuQty;
    }

    public void setPurchaseLuQty(BigDecimal purchaseLuQty) {
        this.purchaseLuQty = purchaseLuQty;
    }

    public BigDecimal getPurchaseMoney() {
        return purchaseMoney;
    }

    public void setPurchaseMoney(BigDecimal purchaseMoney) {
        this.purchaseMoney = purchaseMoney;
    }

    public BigDecimal getGiftInLuQty() {
        return giftInLuQty;
    }

    public void setGiftInLuQty(BigDecimal giftInLuQty) {
        this.giftInLuQty = giftInLuQty;
    }

    public BigDecimal getTotalOtherInLuQty() {
        return totalOtherInLuQty;
    }

    public void setTotalOtherInLuQty(BigDecimal totalOtherInLuQty) {
        this.totalOtherInLuQty = totalOtherInLuQty;
    }

    public BigDecimal getTotalOtherInMoney() {
        return totalOtherInMoney;
    }

    public void setTotalOtherInMoney(BigDecimal totalOtherInMoney) {
        this.totalOtherInMoney = totalOtherInMoney;
    }

    public BigDecimal getTurnoverDay() {
        return turnoverDay;
    }

    public void setTurnoverDay(BigDecimal turnoverDay) {
        this.turnoverDay = turnoverDay;
    }

    public BigDecimal getShipLuQty() {
        return shipLuQty;
    }

    public void setShipLuQty(BigDecimal shipLuQty) {
        this.shipLuQty = shipLuQty;
    }

    public BigDecimal getShipMoney() {
        return shipMoney;
    }

    public void setShipMoney(BigDecimal shipMoney) {
        this.shipMoney = shipMoney;
    }

    public BigDecimal getAllowanceMoney() {
        return allowanceMoney;
    }

    public void setAllowanceMoney(BigDecimal allowanceMoney) {
        this.allowanceMoney = allowanceMoney;
    }

    public BigDecimal getGiftLuQty() {
        return giftLuQty;
    }

    public void setGiftLuQty(BigDecimal giftLuQty) {
        this.giftLuQty = giftLuQty;
    }

    public BigDecimal getGiftMoney() {
        return giftMoney;
    }

    public void setGiftMoney(BigDecimal giftMoney) {
        this.giftMoney = giftMoney;
    }

    public BigDecimal getShipCost() {
        return shipCost;
    }

    public void setShipCost(BigDecimal shipCost) {
        this.shipCost = shipCost;
    }

    public BigDecimal getGiftCost() {
        return giftCost;
    }

    public void setGiftCost(BigDecimal giftCost) {
        this.giftCost = giftCost;
    }

    public BigDecimal getUnitFixedCost() {
        return unitFixedCost;
    }

    public void setUnitFixedCost(BigDecimal unitFixedCost) {
        this.unitFixedCost = unitFixedCost;
    }
}
