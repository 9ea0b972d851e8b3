/*
 * A single immutable-shape point of growth data. It holds a period label, a Date, gross profit and
 * rate, a customer count, receivable money and a total quantity. The accessors store and return
 * values without computing or checking anything.
 */
package ue.core.report.vo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * The class is declared final, so it cannot be subclassed. It is Serializable with no explicit
 * serialVersionUID, so its field set determines the derived id.
 */
public final class CategoryAnalyseGrowUpVo implements Serializable {

    private String period;

    /**
     * Date is mutable, and the getter and setter share the same instance. Changing the Date
     * returned by getCurDate changes the one stored here.
     */
    private Date curDate;
    private BigDecimal grossProfit;

    /**
     * The rate is not derived from grossProfit and receivableMoney; if the producer updates only
     * one of them, the values disagree.
     */
    private BigDecimal grossProfitRate;

    private BigDecimal customerNum;


    private BigDecimal receivableMoney;
    private BigDecimal totalLuQty;

    public String getPeriod() {
        return period;
    }



    public void setPeriod(String period) {
        this.period = period;
    }

    public Date getCurDate() {
        return curDate;
    }

    public void setCurDate(Date curDate) {
        this.curDate = curDate;
    }

    public BigDecimal getReceivableMoney() {
        return receivableMoney;
    }

    public void setReceivableMoney(BigDecimal receivableMoney) {
        this.receivableMoney = receivableMoney;
    }

    public BigDecimal getTotalLuQty() {
        return totalLuQty;
    }

    public void setTotalLuQty(BigDecimal totalLuQty) {
        this.totalLuQty = totalLuQty;
    }

    public BigDecimal getGrossProfit() {
        return grossProfit;
    }

    public void setGrossProfit(BigDecimal grossProfit) {
        this.grossProfit = grossProfit;
    }

    public BigDecimal getGrossProfitRate() {
        return grossProfitRate;
    }

    public void setGrossProfitRate(BigDecimal grossProfitRate) {
        this.grossProfitRate = grossProfitRate;
    }

    public BigDecimal getCustomerNum() {
        return customerNum;
    }

    public void setCustomerNum(BigDecimal customerNum) {
        this.customerNum = customerNum;
    }
}
