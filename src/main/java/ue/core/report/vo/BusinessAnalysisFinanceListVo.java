/*
 * A mutable bean for finance analysis report data. It holds money totals, overdue amounts and
 * rates, day counts and identifying strings. Each field has a plain getter and setter that store
 * or return the reference unchanged. Four list fields hold more instances of this same class, so
 * one object can serve as a summary row while its lists carry detail rows made of the same fields,
 * and those rows may nest again. Nothing here is computed or validated, and every field stays null
 * until a caller sets it, so readers must handle null values and null lists.
 */
package ue.core.report.vo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * The class is Serializable with no declared serialVersionUID, so the runtime derives the id from
 * the class's members; adding, removing or retyping a field changes it. Serialization succeeds
 * only if the list objects stored in the list fields are themselves serializable.
 */
public class BusinessAnalysisFinanceListVo implements Serializable {

	/**
	 * The order date is kept as free text rather than a date type, so any sorting or parsing
	 * depends on the format the producer writes.
	 */
	private String orderDate;
	private BigDecimal shippedOrderMoney;
    private BigDecimal overdueMoney;
    /**
     * Rates keep whatever scale the setter receives; this class does no rounding or percent
     * conversion.
     */
    private BigDecimal moneyBackRate;
    /**
     * Counts are typed BigDecimal, so compare them with compareTo. BigDecimal.equals also compares
     * scale, so a count of 2 and a count of 2.00 are not equal under equals.
     */
    private BigDecimal overdueCustomerNum;
    private BigDecimal overdueCustomerNumRate;
    private BigDecimal overdueMoneyRate;
    /**
     * The getter returns this exact list, not a copy, so adding to or removing from the returned
     * list changes this object. The list is null until set.
     */
    private List<BusinessAnalysisFinanceListVo> rsOverdueAccountList;
	private BigDecimal maxOverdueDay;
	private List<BusinessAnalysisFinanceListVo> moneyBackCustomerList;
	/**
	 * The totals are independent of the per-row receiptMoney and receivableMoney fields. Nothing
	 * keeps a total equal to the sum over a child list, so a caller that edits rows must update
	 * the totals itself.
	 */
	private BigDecimal totalReceiptMoney;
	private BigDecimal totalReceivableMoney;
	private List<BusinessAnalysisFinanceListVo> overdueOutReceiptList;
	private List<BusinessAnalysisFinanceListVo> overdueCustomerDetailList;
	private BigDecimal overdueDay;
	private BigDecimal unDynamicPinDay;
	/**
	 * The code, id and name strings are stored as given, with no format, uniqueness or null check.
	 */
	private String code;
	private String id;
	private String name;
	private BigDecimal receiptMoney;
	private BigDecimal receivableMoney;

	public BigDecimal getShippedOrderMoney() {
		return shippedOrderMoney;
	}

	public void setShippedOrderMoney(BigDecimal shippedOrderMoney) {
		this.shippedOrderMoney = shippedOrderMoney;
	}

	public BigDecimal getOverdueMoney() {
		return overdueMoney;
	}

	public void setOverdueMoney(BigDecimal overdueMoney) {
		this.overdueMoney = overdueMoney;
	}

	public BigDecimal getReceiptMoney() {
		return receiptMoney;
	}

	public void setReceiptMoney(BigDecimal receiptMoney) {
		this.receiptMoney = receiptMoney;
	}

	public BigDecimal getMoneyBackRate() {
		return moneyBackRate;
	}

	public void setMoneyBackRate(BigDecimal moneyBackRate) {
		this.moneyBackRate = moneyBackRate;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public BigDecimal getOverdueCustomerNum() {
		return overdueCustomerNum;
	}

	public void setOverdueCustomerNum(BigDecimal overdueCustomerNum) {
		this.overdueCustomerNum = overdueCustomerNum;
	}

	public BigDecimal getOverdueCustomerNumRate() {
		return overdueCustomerNumRate;
	}

	public void setOverdueCustomerNumRate(BigDecimal overdueCustomerNumRate) {
		this.overdueCustomerNumRate = overdueCustomerNumRate;
	}

	public BigDecimal getOverdueMoneyRate() {
		return overdueMoneyRate;
	}

	public void setOverdueMoneyRate(BigDecimal overdueMoneyRate) {
		this.overdueMoneyRate = overdueMoneyRate;
	}

	public List<BusinessAnalysisFinanceListVo> getRsOverdueAccountList() {
		return rsOverdueAccountList;
	}

	public void setRsOverdueAccountList(List<BusinessAnalysisFinanceListVo> rsOverdueAccountList) {
		this.rsOverdueAccountList = rsOverdueAccountList;
	}

	public BigDecimal getMaxOverdueDay() {
		return maxOverdueDay;
	}

	public void setMaxOverdueDay(BigDecimal maxOverdueDay) {
		this.maxOverdueDay = maxOverdueDay;
	}

	public List<BusinessAnalysisFinanceListVo> getMoneyBackCustomerList() {
		return moneyBackCustomerList;
	}

	public void setMoneyBackCustomerList(List<BusinessAnalysisFinanceListVo> moneyBackCustomerList) {
		this.moneyBackCustomerList = moneyBackCustomerList;
	}

	public BigDecimal getTotalReceiptMoney() {
		return totalReceiptMoney;
	}

	public void setTotalReceiptMoney(BigDecimal totalReceiptMoney) {
		this.totalReceiptMoney = totalReceiptMoney;
	}

	public BigDecimal getTotalReceivableMoney() {
		return totalReceivableMoney;
	}

	public void setTotalReceivableMoney(BigDecimal totalReceivableMoney) {
		this.totalReceivableMoney = totalReceivableMoney;
	}

	public List<BusinessAnalysisFinanceListVo> getOverdueOutReceiptList() {
		return overdueOutReceiptList;
	}

	public void setOverdueOutReceiptList(List<BusinessAnalysisFinanceListVo> overdueOutReceiptList) {
		this.overdueOutReceiptList = overdueOutReceiptList;
	}

	public List<BusinessAnalysisFinanceListVo> getOverdueCustomerDetailList() {
		return overdueCustomerDetailList;
	}

	public void setOverdueCustomerDetailList(List<BusinessAnalysisFinanceListVo> overdueCustomerDetailList) {
		this.overdueCustomerDetailList = overdueCustomerDetailList;
	}

	public String getOrderDate() {
		return orderDate;
	}

	public void setOrderDate(String orderDate) {
		this.orderDate = orderDate;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public BigDecimal getReceivableMoney() {
		return receivableMoney;
	}

	public void setReceivableMoney(BigDecimal receivableMoney) {
		this.receivableMoney = receivableMoney;
	}

	public BigDecimal getOverdueDay() {
		return overdueDay;
	}

	public void setOverdueDay(BigDecimal overdueDay) {
		this.overdueDay = overdueDay;
	}

	public BigDecimal getUnDynamicPinDay() {
		return unDynamicPinDay;
	}

	public void setUnDynamicPinDay(BigDecimal unDynamicPinDay) {
		this.unDynamicPinDay = unDynamicPinDay;
	}



}
