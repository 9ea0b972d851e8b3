/*
 * Carries one customer's row in a receivables ranking: identity, signed order count, several
 * receivable balances, profit, collected money, the month's target and a collection rate. It is a
 * plain bean whose fields start as null and whose accessors only store and return values. The rate
 * is not derived here from gatheringMoney or mreceivableMoney, so whoever fills the bean must
 * compute and set it.
 */
package ue.core.report.vo;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 往来报表
 */
public final class CustomerRankVo implements Serializable {

    private String id;//客户id
    private String name;//客户名称
    private Integer orderTotal;//签收订单个数
    /**
     * debtMoney, cusReceivableMoney and receivableMoney are three separate balances set
     * independently; none is computed from another.
     */
    private BigDecimal debtMoney;//应收余额
    private BigDecimal cusReceivableMoney;//客户应收余额
    private BigDecimal receivableMoney;//期末应收款
    private BigDecimal profit;//净利润
    private BigDecimal gatheringMoney;//已收款
    private BigDecimal objective;//当月指标
    private BigDecimal mreceivableMoney;//当月应收
    private BigDecimal rate;//回款率

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Integer, so it may be null; unboxing it into an int without a check throws
     * NullPointerException.
     */
    public Integer getOrderTotal() {
        return orderTotal;
    }

    public void setOrderTotal(Integer orderTotal) {
        this.orderTotal = orderTotal;
    }

    public BigDecimal getDebtMoney() {
        return debtMoney;
    }

    public void setDebtMoney(BigDecimal debtMoney) {
        this.debtMoney = debtMoney;
    }

    public BigDecimal getCusReceivableMoney() {
        return cusReceivableMoney;
    }

    public void setCusReceivableMoney(BigDecimal cusReceivableMoney) {
        this.cusReceivableMoney = cusReceivableMoney;
    }

    public BigDecimal getReceivableMoney() {
        return receivableMoney;
    }

    public void setReceivableMoney(BigDecimal receivableMoney) {
        this.receivableMoney = receivableMoney;
    }

    public BigDecimal getProfit() {
        return profit;
    }

    public void setProfit(BigDecimal profit) {
        this.profit = profit;
    }

    public BigDecimal getGatheringMoney() {
        return gatheringMoney;
    }

    public void setGatheringMoney(BigDecimal gatheringMoney) {
        this.gatheringMoney = gatheringMoney;
    }

    public BigDecimal getObjective() {
        return objective;
    }

    public void setObjective(BigDecimal objective) {
        this.objective = objective;
    }

    public BigDecimal getMreceivableMoney() {
        return mreceivableMoney;
    }

    public void setMreceivableMoney(BigDecimal mreceivableMoney) {
        this.mreceivableMoney = mreceivableMoney;
    }

    public BigDecimal getRate() {
        return rate;
    }

    public void setRate(BigDecimal rate) {
        this.rate = rate;
    }

}
