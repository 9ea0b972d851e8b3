/*
 * Serves as one recursive record for purchase reporting. The same type can hold order header data,
 * goods lines, goods-in lines and payment lines, and four lists of PurchaseOrders nest such rows
 * under a parent. The class has no logic, so which fields a row fills, and which it leaves null,
 * is decided by the code that builds it. Totals, balances and not-yet-received figures are stored
 * exactly as supplied, and status takes one of three enum states.
 */
package ue.core.report.vo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * Unlike the other report rows, this class is not final, so it can be subclassed.
 */
public class PurchaseOrders implements Serializable {
	/**
	 * The child lists hold this same type, so the structure can nest to any depth. Each child's
	 * own lists are independent of the parent's and stay null unless set.
	 */
	private List<PurchaseOrders> gift;
	private List<PurchaseOrders> nonGift;
	private List<PurchaseOrders> paymentList;
	private List<PurchaseOrders> purchaseIn;
	private String goodsName;
	private String goodsCode;
	private String goodsBarcode;
	private String goodsSpec;
	private BigDecimal goodsPurchasePrice;
	private BigDecimal purchaseOrderQty;
	private String purchaseOrderUnit;
	private BigDecimal purchaseOrderPrice;
	/**
	 * unInQty and unInMoney are plain stored values. They are not derived from purchaseOrderQty,
	 * inQty or inMoney, so keeping them consistent is up to the caller.
	 */
	private BigDecimal unInQty;
	private BigDecimal unInMoney;
	private Status status;
	/**
	 * balance, totalMoney, paidMoney and debtMoney are four independent fields. For a record with
	 * 500 total and 200 paid, nothing here sets debtMoney to 300.
	 */
	private BigDecimal balance;
	private String code;
	private BigDecimal debtMoney;
	/**
	 * The three dates are java.util.Date, which is mutable, and they start null like every other
	 * field.
	 */
	private Date inDate;
	private BigDecimal inMoney;
	private BigDecimal inQty;
	private String inUnit;
	private BigDecimal money;
	private String operatorName;
	private BigDecimal paidMoney;
	private Date payDate;
	private BigDecimal payMoney;
	private Date purchaseDate;
	private BigDecimal qty;
	private String remark;
	private BigDecimal totalMoney;
	private BigDecimal totalQty;
	private String warehouse;

	public List<PurchaseOrders> getGift() {
		return gift;
	}

	/**
	 * The setter keeps the caller's list itself, not a copy, so later changes to that list show
	 * through the getter. A null argument is stored as it is.
	 */
	public void setGift(List<PurchaseOrders> gift) {
		this.gift = gift;
	}

	public List<PurchaseOrders> getNonGift() {
		return nonGift;
	}

	public void setNonGift(List<PurchaseOrders> nonGift) {
		this.nonGift = nonGift;
	}

	public List<PurchaseOrders> getPaymentList() {
		return paymentList;
	}

	public void setPaymentList(List<PurchaseOrders> paymentList) {
		this.paymentList = paymentList;
	}

	public List<PurchaseOrders> getPurchaseIn() {
		return purchaseIn;
	}

	public void setPurchaseIn(List<PurchaseOrders> purchaseIn) {
		this.purchaseIn = purchaseIn;
	}

	public String getGoodsName() {
		return goodsName;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	public BigDecimal getPurchaseOrderQty() {
		return purchaseOrderQty;
	}

	public void setPurchaseOrderQty(BigDecimal purchaseOrderQty) {
		this.purchaseOrderQty = purchaseOrderQty;
	}

	public String getPurchaseOrderUnit() {
		return purchaseOrderUnit;
	}

	public void setPurchaseOrderUnit(String purchaseOrderUnit) {
		this.purchaseOrderUnit = purchaseOrderUnit;
	}

	public BigDecimal getGoodsPurchasePrice() {
		return goodsPurchasePrice;
	}

	public void setGoodsPurchasePrice(BigDecimal goodsPurchasePrice) {
		this.goodsPurchasePrice = goodsPurchasePrice;
	}

	public BigDecimal getPurchaseOrderPrice() {
		return purchaseOrderPrice;
	}

	public void setPurchaseOrderPrice(BigDecimal purchaseOrderPrice) {
		this.purchaseOrderPrice = purchaseOrderPrice;
	}

	public BigDecimal getMoney() {
		return money;
	}

	public void setMoney(BigDecimal money) {
		this.money = money;
	}

	public BigDecimal getInQty() {
		return inQty;
	}

	public void setInQty(BigDecimal inQty) {
		this.inQty = inQty;
	}

	public String getInUnit() {
		return inUnit;
	}

	public void setInUnit(String inUnit) {
		this.inUnit = inUnit;
	}

	public BigDecimal getInMoney() {
		return inMoney;
	}

	public void setInMoney(BigDecimal inMoney) {
		this.inMoney = inMoney;
	}

	public BigDecimal getUnInQty() {
		return unInQty;
	}

	public void setUnInQty(BigDecimal unInQty) {
		this.unInQty = unInQty;
	}

	public BigDecimal getUnInMoney() {
		return unInMoney;
	}

	public void setUnInMoney(BigDecimal unInMoney) {
		this.unInMoney = unInMoney;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	/**
	 * status is null until setStatus runs, and a switch on a null enum throws
	 * NullPointerException.
	 */
	public Status getStatus() {
		return status;
	}

	public void setStatus(Status status) {
		this.status = status;
	}

	/**
	 * The getter returns the stored Date object itself, so calling setTime on the result changes
	 * this record's payDate.
	 */
	public Date getPayDate() {
		return payDate;
	}

	public void setPayDate(Date payDate) {
		this.payDate = payDate;
	}

	public BigDecimal getPayMoney() {
		return payMoney;
	}

	public void setPayMoney(BigDecimal payMoney) {
		this.payMoney = payMoney;
	}

	public BigDecimal getBalance() {
		return balance;
	}

	public void setBalance(BigDecimal balance) {
		this.balance = balance;
	}

	public String getOperatorName() {
		return operatorName;
	}

	public void setOperatorName(String operatorName) {
		this.operatorName = operatorName;
	}

	public Date getPurchaseDate() {
		return purchaseDate;
	}

	public void setPurchaseDate(Date purchaseDate) {
		this.purchaseDate = purchaseDate;
	}

	public Date getInDate() {
		return inDate;
	}

	public void setInDate(Date inDate) {
		this.inDate = inDate;
	}

	public BigDecimal getTotalQty() {
		return totalQty;
	}

	public void setTotalQty(BigDecimal totalQty) {
		this.totalQty = totalQty;
	}

	public BigDecimal getTotalMoney() {
		return totalMoney;
	}

	public void setTotalMoney(BigDecimal totalMoney) {
		this.totalMoney = totalMoney;
	}

	public BigDecimal getPaidMoney() {
		return paidMoney;
	}

	public void setPaidMoney(BigDecimal paidMoney) {
		this.paidMoney = paidMoney;
	}

	public BigDecimal getDebtMoney() {
		return debtMoney;
	}

	public void setDebtMoney(BigDecimal debtMoney) {
		this.debtMoney = debtMoney;
	}

	public String getWarehouse() {
		return warehouse;
	}

	public void setWarehouse(String warehouse) {
		this.warehouse = warehouse;
	}

	public String getGoodsCode() {
		return goodsCode;
	}

	public void setGoodsCode(String goodsCode) {
		this.goodsCode = goodsCode;
	}

	public String getGoodsBarcode() {
		return goodsBarcode;
	}

	public void setGoodsBarcode(String goodsBarcode) {
		this.goodsBarcode = goodsBarcode;
	}

	public String getGoodsSpec() {
		return goodsSpec;
	}

	public void setGoodsSpec(String goodsSpec) {
		this.goodsSpec = goodsSpec;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	/**
	 * qty sits beside purchaseOrderQty, inQty and totalQty as a separate field, with no link among
	 * them.
	 */
	public BigDecimal getQty() {
		return qty;
	}

	public void setQty(BigDecimal qty) {
		this.qty = qty;
	}

	/**
	 * The states are declared in the order created, approved, finished, giving ordinals 0, 1 and
	 * 2. compareTo follows that order, so inserting a constant in the middle shifts the later
	 * ordinals, while Java serialization stores enums by name.
	 */
	public enum Status {created, approved, finished}
}
