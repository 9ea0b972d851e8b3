/*
 * A mutable bean for a monthly business analysis summary. It holds new and billed customer counts,
 * hb and tb order amounts with their rates, growth and decline customer counts with their rates,
 * and profit and sales amounts. It also holds a period label, two trend lists of this same class
 * and a list of PeopleWorkSettingVo. Every field has only a plain getter and setter. Nothing is
 * derived or checked, so related counts and rates stay consistent only if the producer sets them
 * together.
 */
package ue.core.report.vo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * The class is Serializable without a declared serialVersionUID, so adding or retyping a field
 * changes the derived id. Serializing an instance also requires the objects placed in its lists,
 * including the PeopleWorkSettingVo elements, to be serializable.
 */
public class BusinessAnalysisVo implements Serializable {
	/**
	 * Customer counts are held as BigDecimal, so comparisons should use compareTo, because equals
	 * treats 5 and 5.0 as different.
	 */
	private BigDecimal billOrderCustomerNum;//出库单客户个数（结单后）
	/**
	 * Each hb or tb amount has a matching rate field with an independent setter. Changing the
	 * amount, for example tbMonthSaleOrder, leaves tbMonthSaleOrderRate untouched until the caller
	 * sets it.
	 */
	private BigDecimal tbMonthSaleOrderRate;//同比月度已下单比率
	private BigDecimal tbMonthSaleOrder;//同比月度已下单
	/**
	 * The growth and decline counts and their rates are four independent values per comparison.
	 * The class does not check that growth plus decline fits within any customer total.
	 */
	private BigDecimal hbDownCustomerCountRate;//环比下降客户率(%)
	private BigDecimal hbDownCustomerCount;//环比下降客户数
	private BigDecimal hbGrowthCustomerCountRate;//环比增长客户率(%)
	private BigDecimal hbGrowthCustomerCount;//环比月度增长客户数
	private BigDecimal hbMonthSaleOrder;//环比月度已下单
	private BigDecimal hbMonthSaleOrderRate;//环比月度已下单比率(%)
	private BigDecimal tbDownCustomerCountRate;//同比下降客户率
	private BigDecimal tbDownCustomerCount;//同比下降客户数
	private BigDecimal tbGrowthCustomerCountRate;//同比增长客户率
	private BigDecimal tbGrowthCustomerCount;//同比月度增长客户数
	/**
	 * Profit and profit rate are stored separately; a caller that updates monthProfitMoney must
	 * also reset monthProfitRate.
	 */
	private BigDecimal monthProfitMoney;//当月毛利累计
	private BigDecimal monthProfitRate;//当月毛利率
	/**
	 * monthReceivableMoney and receivableMoney are distinct fields, so setting one does not fill
	 * the other.
	 */
	private BigDecimal monthReceivableMoney;//销售收益(元)
	private BigDecimal createdCustomerCount;//新建客户数（个）
	private BigDecimal salePurityMoney;//销售纯额(元)
	private BigDecimal purityProfitsMoney;//销售纯额利润(元)
	private BigDecimal receivableMoney;//当月已下单
	/**
	 * The trend lists hold full BusinessAnalysisVo instances, so each trend point carries every
	 * field of this class, and any of those fields may stay null. Getters return the stored lists,
	 * not copies.
	 */
	private List<BusinessAnalysisVo> monthSalesTrendList;
	private List<BusinessAnalysisVo> lmonthSalesTrendList;
	/**
	 * The list reference is stored and returned as is, so callers share it with this object.
	 */
	private List<PeopleWorkSettingVo> peopleWorkSettingVoList;
	/**
	 * The period is free text; any ordering of trend points by period depends on the format the
	 * producer chooses.
	 */
	private String period;
	
	public BigDecimal getMonthReceivableMoney() {
		return monthReceivableMoney;
	}
	public void setMonthReceivableMoney(BigDecimal monthReceivableMoney) {
		this.monthReceivableMoney = monthReceivableMoney;
	}
	public BigDecimal getSalePurityMoney() {
		return salePurityMoney;
	}
	public void setSalePurityMoney(BigDecimal salePurityMoney) {
		this.salePurityMoney = salePurityMoney;
	}
	public BigDecimal getPurityProfitsMoney() {
		return purityProfitsMoney;
	}
	public void setPurityProfitsMoney(BigDecimal purityProfitsMoney) {
		this.purityProfitsMoney = purityProfitsMoney;
	}
	public BigDecimal getMonthProfitMoney() {
		return monthProfitMoney;
	}
	public void setMonthProfitMoney(BigDecimal monthProfitMoney) {
		this.monthProfitMoney = monthProfitMoney;
	}
	public BigDecimal getMonthProfitRate() {
		return monthProfitRate;
	}
	public void setMonthProfitRate(BigDecimal monthProfitRate) {
		this.monthProfitRate = monthProfitRate;
	}
	public BigDecimal getHbMonthSaleOrderRate() {
		return hbMonthSaleOrderRate;
	}
	public void setHbMonthSaleOrderRate(BigDecimal hbMonthSaleOrderRate) {
		this.hbMonthSaleOrderRate = hbMonthSaleOrderRate;
	}
	public BigDecimal getTbMonthSaleOrderRate() {
		return tbMonthSaleOrderRate;
	}
	public void setTbMonthSaleOrderRate(BigDecimal tbMonthSaleOrderRate) {
		this.tbMonthSaleOrderRate = tbMonthSaleOrderRate;
	}
	public BigDecimal getHbGrowthCustomerCount() {
		return hbGrowthCustomerCount;
	}
	public void setHbGrowthCustomerCount(BigDecimal hbGrowthCustomerCount) {
		this.hbGrowthCustomerCount = hbGrowthCustomerCount;
	}
	public BigDecimal getTbGrowthCustomerCount() {
		return tbGrowthCustomerCount;
	}
	public void setTbGrowthCustomerCount(BigDecimal tbGrowthCustomerCount) {
		this.tbGrowthCustomerCount = tbGrowthCustomerCount;
	}
	public BigDecimal getHbDownCustomerCount() {
		return hbDownCustomerCount;
	}
	public void setHbDownCustomerCount(BigDecimal hbDownCustomerCount) {
		this.hbDownCustomerCount = hbDownCustomerCount;
	}
	public BigDecimal getTbDownCustomerCount() {
		return tbDownCustomerCount;
	}
	public void setTbDownCustomerCount(BigDecimal tbDownCustomerCount) {
		this.tbDownCustomerCount = tbDownCustomerCount;
	}
	public BigDecimal getHbMonthSaleOrder() {
		return hbMonthSaleOrder;
	}
	public void setHbMonthSaleOrder(BigDecimal hbMonthSaleOrder) {
		this.hbMonthSaleOrder = hbMonthSaleOrder;
	}
	public BigDecimal getHbGrowthCustomerCountRate() {
		return hbGrowthCustomerCountRate;
	}
	public void setHbGrowthCustomerCountRate(BigDecimal hbGrowthCustomerCountRate) {
		this.hbGrowthCustomerCountRate = hbGrowthCustomerCountRate;
	}
	public BigDecimal getHbDownCustomerCountRate() {
		return hbDownCustomerCountRate;
	}
	public void setHbDownCustomerCountRate(BigDecimal hbDownCustomerCountRate) {
		this.hbDownCustomerCountRate = hbDownCustomerCountRate;
	}
	public BigDecimal getTbMonthSaleOrder() {
		return tbMonthSaleOrder;
	}
	public void setTbMonthSaleOrder(BigDecimal tbMonthSaleOrder) {
		this.tbMonthSaleOrder = tbMonthSaleOrder;
	}
	public BigDecimal getTbGrowthCustomerCountRate() {
		return tbGrowthCustomerCountRate;
	}
	public void setTbGrowthCustomerCountRate(BigDecimal tbGrowthCustomerCountRate) {
		this.tbGrowthCustomerCountRate = tbGrowthCustomerCountRate;
	}
	public BigDecimal getTbDownCustomerCountRate() {
		return tbDownCustomerCountRate;
	}
	public void setTbDownCustomerCountRate(BigDecimal tbDownCustomerCountRate) {
		this.tbDownCustomerCountRate = tbDownCustomerCountRate;
	}
	public BigDecimal getCreatedCustomerCount() {
		return createdCustomerCount;
	}
	public void setCreatedCustomerCount(BigDecimal createdCustomerCount) {
		this.createdCustomerCount = createdCustomerCount;
	}
	public BigDecimal getBillOrderCustomerNum() {
		return billOrderCustomerNum;
	}
	public void setBillOrderCustomerNum(BigDecimal billOrderCustomerNum) {
		this.billOrderCustomerNum = billOrderCustomerNum;
	}
	public List<BusinessAnalysisVo> getMonthSalesTrendList() {
		return monthSalesTrendList;
	}
	public void setMonthSalesTrendList(List<BusinessAnalysisVo> monthSalesTrendList) {
		this.monthSalesTrendList = monthSalesTrendList;
	}
	public String getPeriod() {
		return period;
	}
	public void setPeriod(String period) {
		this.period = period;
	}
	public BigDecimal getReceivableMoney() {
		return receivableMoney;
	}
	public void setReceivableMoney(BigDecimal receivableMoney) {
		this.receivableMoney = receivableMoney;
	}
	public List<BusinessAnalysisVo> getLmonthSalesTrendList() {
		return lmonthSalesTrendList;
	}
	public void setLmonthSalesTrendList(List<BusinessAnalysisVo> lmonthSalesTrendList) {
		this.lmonthSalesTrendList = lmonthSalesTrendList;
	}
	public List<PeopleWorkSettingVo> getPeopleWorkSettingVoList() {
		return peopleWorkSettingVoList;
	}
	public void setPeopleWorkSettingVoList(List<PeopleWorkSettingVo> peopleWorkSettingVoList) {
		this.peopleWorkSettingVoList = peopleWorkSettingVoList;
	}
	
}
