/*
 * Carries the figures of a monthly operating report as thirty-two independent BigDecimal fields.
 * They cover sales, freight, purchasing, supplier and customer balances, stock turnover and
 * inventory adjustments. The class computes nothing: each value is stored and returned unchanged
 * through a getter and setter pair, so any relation between fields must be kept by the code that
 * fills or reads the object. Every field starts as null until its setter runs, and the accessor
 * pairs follow a different order from the field declarations.
 */
package ue.core.report.vo;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 经营月报
 */
public final class ManageReportVo implements Serializable {
    /**销售订单金额*/
    private BigDecimal saleOrderMoney;
    /**销售返利金额*/
    private BigDecimal saleAllowancesMoney;
    /**销售成本金额*/
    private BigDecimal saleCostMoney;
    /**销售退货金额*/
    private BigDecimal saleReturnMoney;
    /**退货成本金额*/
    private BigDecimal returnCostMoney;
    /**赠品成本金额*/
    private BigDecimal giftCostMoney;
    /**已审核应收的运费金额*/
    private BigDecimal approvedFeeMoney;
    /**未审核应收的运费金额*/
    private BigDecimal unFinishedFeeMoney;
    /**已审核应付厂家的运费金额*/
    private BigDecimal approvedFeeFactoryMoney;
    /**已审核厂家应付的运费金额*/
    private BigDecimal approvedFactoryFeeMoney;
    /**未审核厂家应付的运费金额*/
    private BigDecimal unFinishedFactoryFeeMoney;
    /**内部往来的运费金额*/
    private BigDecimal innerFeeMoney;
    /**未审核内部往来的运费金额*/
    private BigDecimal unFinishedInnerFeeMoney;
    /**已付运费金额*/
    private BigDecimal paidFeeMoney;
    /**厂家应付的运费金额*/
    private BigDecimal paidFactoryFeeMoney;
    /**采购成本(金额)*/
    private BigDecimal purchaseMoney;
    /**采购退货金额*/
    private BigDecimal purchaseReturnMoney;
    /**采购纯利*/
    private BigDecimal purchasePurityMoney;
    /**供应商欠款*/
    private BigDecimal paymentMoney;
    /**供应商预付账*/
    private BigDecimal advancePaymentMoney;

    /**周转天数*/
    private BigDecimal turnoverDay;
    /**平均库存金额*/
    private BigDecimal aveStockMoney;

    /**销售回款**/
    private BigDecimal saleReceiptMoney;

    /**其他应付金额*/
    private BigDecimal otherPayMoney;
    /**其他应收金额*/
    private BigDecimal otherReceiptMoney;
    
    /**预收账款*/
    private BigDecimal preReceiptMoney;

    /**货品调拨成本*/
    private BigDecimal transformInAndOutMoney;
    /**货品盘点成本*/
    private BigDecimal checkInAndOutMoney;
    /**其他出入库成本*/
    private BigDecimal otherInAndOutMoney;
    /**收款付款优惠*/
    private BigDecimal receiptAndPaymentDiscountMoney;
    
    /**
     * purchaseOrderAmount and salesOrderAmount have no description. salesOrderAmount sits beside
     * saleOrderMoney but is a separate field with its own accessors, so setting one leaves the
     * other unchanged.
     */
    private BigDecimal purchaseOrderAmount;
    private BigDecimal salesOrderAmount;

    /**
     * Getters return the stored reference. BigDecimal is immutable, so a caller cannot alter a
     * figure through it and can only replace the figure with a setter.
     */
    public BigDecimal getSaleOrderMoney() {
        return saleOrderMoney;
    }

    /**
     * Setters accept null, which is also the value before the first call. Sums over these fields
     * need a null check or a zero default, or BigDecimal.add will throw NullPointerException.
     */
    public void setSaleOrderMoney(BigDecimal saleOrderMoney) {
        this.saleOrderMoney = saleOrderMoney;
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

    /**
     * saleReceiptMoney is declared after the turnover fields, but its accessors are placed here
     * with the other sale figures.
     */
    public BigDecimal getSaleReceiptMoney() {
        return saleReceiptMoney;
    }

    public void setSaleReceiptMoney(BigDecimal saleReceiptMoney) {
        this.saleReceiptMoney = saleReceiptMoney;
    }


    public BigDecimal getSaleReturnMoney() {
        return saleReturnMoney;
    }

    public void setSaleReturnMoney(BigDecimal saleReturnMoney) {
        this.saleReturnMoney = saleReturnMoney;
    }

    /**
     * The freight figures come in approved and unfinished variants for receivable, factory and
     * inner amounts. The unfinished getters and the approvedFeeFactoryMoney accessors sit further
     * down, after returnCostMoney.
     */
    public BigDecimal getApprovedFeeMoney() {
        return approvedFeeMoney;
    }

    public void setApprovedFeeMoney(BigDecimal approvedFeeMoney) {
        this.approvedFeeMoney = approvedFeeMoney;
    }

    /**
     * approvedFactoryFeeMoney and approvedFeeFactoryMoney are distinct fields with near-identical
     * names. Their field comments label one as owed by the factory and the other as owed to it, so
     * check which accessor a caller means.
     */
    public BigDecimal getApprovedFactoryFeeMoney() {
        return approvedFactoryFeeMoney;
    }

    public void setApprovedFactoryFeeMoney(BigDecimal approvedFactoryFeeMoney) {
        this.approvedFactoryFeeMoney = approvedFactoryFeeMoney;
    }

    public BigDecimal getInnerFeeMoney() {
        return innerFeeMoney;
    }

    public void setInnerFeeMoney(BigDecimal innerFeeMoney) {
        this.innerFeeMoney = innerFeeMoney;
    }

    public BigDecimal getPaidFeeMoney() {
        return paidFeeMoney;
    }

    public void setPaidFeeMoney(BigDecimal paidFeeMoney) {
        this.paidFeeMoney = paidFeeMoney;
    }

    public BigDecimal getPaidFactoryFeeMoney() {
        return paidFactoryFeeMoney;
    }

    public void setPaidFactoryFeeMoney(BigDecimal paidFactoryFeeMoney) {
        this.paidFactoryFeeMoney = paidFactoryFeeMoney;
    }

    /**
     * purchaseMoney, purchaseReturnMoney and purchasePurityMoney are set independently. Nothing
     * here derives the purity figure from the other two.
     */
    public BigDecimal getPurchaseMoney() {
        return purchaseMoney;
    }

    public void setPurchaseMoney(BigDecimal purchaseMoney) {
        this.purchaseMoney = purchaseMoney;
    }

    public BigDecimal getPurchaseReturnMoney() {
        return purchaseReturnMoney;
    }

    public void setPurchaseReturnMoney(BigDecimal purchaseReturnMoney) {
        this.purchaseReturnMoney = purchaseReturnMoney;
    }

    /**
     * paymentMoney and advancePaymentMoney are separate supplier balances. Neither is netted
     * against the other here.
     */
    public BigDecimal getPaymentMoney() {
        return paymentMoney;
    }

    public void setPaymentMoney(BigDecimal paymentMoney) {
        this.paymentMoney = paymentMoney;
    }

    public BigDecimal getAdvancePaymentMoney() {
        return advancePaymentMoney;
    }

    public void setAdvancePaymentMoney(BigDecimal advancePaymentMoney) {
        this.advancePaymentMoney = advancePaymentMoney;
    }

    public BigDecimal getGiftCostMoney() {
        return giftCostMoney;
    }

    public void setGiftCostMoney(BigDecimal giftCostMoney) {
        this.giftCostMoney = giftCostMoney;
    }

    /**
     * turnoverDay holds a day count as BigDecimal, so a value such as 12.5 is representable.
     * aveStockMoney beside it is stored on its own and is not derived from it.
     */
    public BigDecimal getTurnoverDay() {
        return turnoverDay;
    }

    public void setTurnoverDay(BigDecimal turnoverDay) {
        this.turnoverDay = turnoverDay;
    }

    public BigDecimal getAveStockMoney() {
        return aveStockMoney;
    }

    public void setAveStockMoney(BigDecimal aveStockMoney) {
        this.aveStockMoney = aveStockMoney;
    }

    /**
     * otherReceiptMoney and otherPayMoney are kept apart, as is preReceiptMoney below. A net
     * figure must be worked out by the reader.
     */
    public BigDecimal getOtherReceiptMoney() {
        return otherReceiptMoney;
    }

    public void setOtherReceiptMoney(BigDecimal otherReceiptMoney) {
        this.otherReceiptMoney = otherReceiptMoney;
    }

    public BigDecimal getOtherPayMoney() {
        return otherPayMoney;
    }

    public void setOtherPayMoney(BigDecimal otherPayMoney) {
        this.otherPayMoney = otherPayMoney;
    }

    public BigDecimal getPreReceiptMoney() {
        return preReceiptMoney;
    }

    public void setPreReceiptMoney(BigDecimal preReceiptMoney) {
        this.preReceiptMoney = preReceiptMoney;
    }

    /**
     * returnCostMoney is separate from saleReturnMoney, so a return's cost and its sale value can
     * differ.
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

    public BigDecimal getApprovedFeeFactoryMoney() {
        return approvedFeeFactoryMoney;
    }

    public void setApprovedFeeFactoryMoney(BigDecimal approvedFeeFactoryMoney) {
        this.approvedFeeFactoryMoney = approvedFeeFactoryMoney;
    }

    public BigDecimal getUnFinishedFactoryFeeMoney() {
        return unFinishedFactoryFeeMoney;
    }

    public void setUnFinishedFactoryFeeMoney(BigDecimal unFinishedFactoryFeeMoney) {
        this.unFinishedFactoryFeeMoney = unFinishedFactoryFeeMoney;
    }

    public BigDecimal getUnFinishedInnerFeeMoney() {
        return unFinishedInnerFeeMoney;
    }

    public void setUnFinishedInnerFeeMoney(BigDecimal unFinishedInnerFeeMoney) {
        this.unFinishedInnerFeeMoney = unFinishedInnerFeeMoney;
    }

    /**
     * purchasePurityMoney's accessors sit here, away from the other purchase figures declared next
     * to it.
     */
    public BigDecimal getPurchasePurityMoney() {
        return purchasePurityMoney;
    }

    public void setPurchasePurityMoney(BigDecimal purchasePurityMoney) {
        this.purchasePurityMoney = purchasePurityMoney;
    }

    /**
     * The transfer, stock-count and other in-and-out costs are three independent values. None of
     * them is summed into another field.
     */
    public BigDecimal getTransformInAndOutMoney() {
        return transformInAndOutMoney;
    }

    public void setTransformInAndOutMoney(BigDecimal transformInAndOutMoney) {
        this.transformInAndOutMoney = transformInAndOutMoney;
    }

    public BigDecimal getCheckInAndOutMoney() {
        return checkInAndOutMoney;
    }

    public void setCheckInAndOutMoney(BigDecimal checkInAndOutMoney) {
        this.checkInAndOutMoney = checkInAndOutMoney;
    }

    public BigDecimal getOtherInAndOutMoney() {
        return otherInAndOutMoney;
    }

    public void setOtherInAndOutMoney(BigDecimal otherInAndOutMoney) {
        this.otherInAndOutMoney = otherInAndOutMoney;
    }

    /**
     * receiptAndPaymentDiscountMoney is a single figure covering discounts on both receipts and
     * payments, with no split between them.
     */
    public BigDecimal getReceiptAndPaymentDiscountMoney() {
        return receiptAndPaymentDiscountMoney;
    }

    public void setReceiptAndPaymentDiscountMoney(BigDecimal receiptAndPaymentDiscountMoney) {
        this.receiptAndPaymentDiscountMoney = receiptAndPaymentDiscountMoney;
    }
    
    public BigDecimal getPurchaseOrderAmount() {
		return purchaseOrderAmount;
	}

	public void setPurchaseOrderAmount(BigDecimal purchaseOrderAmount) {
		this.purchaseOrderAmount = purchaseOrderAmount;
	}

	/**
	 * To compare report figures use compareTo, because BigDecimal.equals also compares scale:
	 * 100.0 and 100.00 are equal by compareTo but not by equals.
	 */
	public BigDecimal getSalesOrderAmount() {
		return salesOrderAmount;
	}

	public void setSalesOrderAmount(BigDecimal salesOrderAmount) {
		this.salesOrderAmount = salesOrderAmount;
	}
}
