/*
 * A mutable bean for a sales comparison detail. It holds current, previous and comparison-period
 * order and receivable amounts, the hb and tb rates, an amount over the same period, and a name.
 * Two lists of this same class carry per-customer rows for each comparison, reusing the same
 * fields. The accessors only store and return values, and every field is null until set.
 */
package ue.core.report.vo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class BusinessAnalysisSaleDetailVo implements Serializable {

    private BigDecimal monthOrderMoney;//当月日期已经下单金额
    /**
     * creceivableMoney, yreceivableMoney and lreceivableMoney are three separate amounts with
     * independent setters, so nothing keeps them consistent with each other or with the order
     * amounts.
     */
    private BigDecimal creceivableMoney;
    /**
     * lastMonthOrderMoney and lmonthOrderMoney are distinct fields. Setting one leaves the other
     * unchanged, so code that reads a previous-month amount must use the field its producer fills.
     */
    private BigDecimal lastMonthOrderMoney;
    private BigDecimal hbMonthSaleOrderRate;//环比月度已下单比率(%)
    /**
     * Elements are full instances of this class, so each customer row can carry its own rates and
     * even nested lists. The getter returns the stored list itself.
     */
    private List<BusinessAnalysisSaleDetailVo> hbCustomerList;//环比客户明细
    private BigDecimal yreceivableMoney;
    /**
     * The rate fields are not derived from the amounts in this class. A caller that changes
     * monthOrderMoney or a previous amount must recompute and set the matching rate itself.
     */
    private BigDecimal growthRatePeriod;//同比月度已下单比率(%)
    private BigDecimal lmonthOrderMoney;//上月已下单
    private BigDecimal tbMonthSaleOrderRate;//同比月度已下单比率
    private List<BusinessAnalysisSaleDetailVo> tbCustomerList;//同比客户明细
    private BigDecimal lreceivableMoney;
    /**
     * The value is stored as given, with no sign check and no link to the current and prior
     * amounts; a caller that changes either amount must reset it.
     */
    private BigDecimal overSamePeriod;//超出同期销售额（元）
    private String name;

    public BigDecimal getMonthOrderMoney() {
        return monthOrderMoney;
    }

    public void setMonthOrderMoney(BigDecimal monthOrderMoney) {
        this.monthOrderMoney = monthOrderMoney;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }


    public BigDecimal getCreceivableMoney() {
        return creceivableMoney;
    }

    public void setCreceivableMoney(BigDecimal creceivableMoney) {
        this.creceivableMoney = creceivableMoney;
    }

    public BigDecimal getLastMonthOrderMoney() {
        return lastMonthOrderMoney;
    }

    public void setLastMonthOrderMoney(BigDecimal lastMonthOrderMoney) {
        this.lastMonthOrderMoney = lastMonthOrderMoney;
    }

    public BigDecimal getHbMonthSaleOrderRate() {
        return hbMonthSaleOrderRate;
    }

    public void setHbMonthSaleOrderRate(BigDecimal hbMonthSaleOrderRate) {
        this.hbMonthSaleOrderRate = hbMonthSaleOrderRate;
    }


    public List<BusinessAnalysisSaleDetailVo> getHbCustomerList() {
        return hbCustomerList;
    }

    public void setHbCustomerList(List<BusinessAnalysisSaleDetailVo> hbCustomerList) {
        this.hbCustomerList = hbCustomerList;
    }

    public BigDecimal getYreceivableMoney() {
        return yreceivableMoney;
    }

    public void setYreceivableMoney(BigDecimal yreceivableMoney) {
        this.yreceivableMoney = yreceivableMoney;
    }

    public BigDecimal getGrowthRatePeriod() {
        return growthRatePeriod;
    }

    public void setGrowthRatePeriod(BigDecimal growthRatePeriod) {
        this.growthRatePeriod = growthRatePeriod;
    }

    public BigDecimal getLmonthOrderMoney() {
        return lmonthOrderMoney;
    }

    public void setLmonthOrderMoney(BigDecimal lmonthOrderMoney) {
        this.lmonthOrderMoney = lmonthOrderMoney;
    }

    public BigDecimal getTbMonthSaleOrderRate() {
        return tbMonthSaleOrderRate;
    }

    public void setTbMonthSaleOrderRate(BigDecimal tbMonthSaleOrderRate) {
        this.tbMonthSaleOrderRate = tbMonthSaleOrderRate;
    }


    public List<BusinessAnalysisSaleDetailVo> getTbCustomerList() {
        return tbCustomerList;
    }

    public void setTbCustomerList(List<BusinessAnalysisSaleDetailVo> tbCustomerList) {
        this.tbCustomerList = tbCustomerList;
    }

    public BigDecimal getLreceivableMoney() {
        return lreceivableMoney;
    }

    public void setLreceivableMoney(BigDecimal lreceivableMoney) {
        this.lreceivableMoney = lreceivableMoney;
    }

    public BigDecimal getOverSamePeriod() {
        return overSamePeriod;
    }

    public void setOverSamePeriod(BigDecimal overSamePeriod) {
        this.overSamePeriod = overSamePeriod;
    }

}
