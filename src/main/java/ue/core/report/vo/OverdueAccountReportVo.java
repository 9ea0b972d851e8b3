/*
 * Holds one per-operator row of a receivables ageing report: the operator's id and name, a bill
 * count, an overdue amount and an accumulated receivable amount. Access is through plain accessors
 * with no checks.
 */
package ue.core.report.vo;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 应收账款账龄统计
 */
public final class OverdueAccountReportVo implements Serializable {

    /** 经手人id */
    private String id;
    /** 经手人名 */
    private String name;
    /** 欠款单据笔数 */
    private Integer overdueBills;
    /** 欠款总额 */
    private BigDecimal overdueMoney;
    /** 累计欠款金额 */
    private BigDecimal receivableMoney;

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

    public Integer getOverdueBills() {
        return overdueBills;
    }

    public void setOverdueBills(Integer overdueBills) {
        this.overdueBills = overdueBills;
    }

    /**
     * overdueMoney and receivableMoney are separate fields. Nothing here keeps one within the
     * other, so totals built from rows must pick the one they mean.
     */
    public BigDecimal getOverdueMoney() {
        return overdueMoney;
    }

    public void setOverdueMoney(BigDecimal overdueMoney) {
        this.overdueMoney = overdueMoney;
    }

    public BigDecimal getReceivableMoney() {
        return receivableMoney;
    }

    public void setReceivableMoney(BigDecimal receivableMoney) {
        this.receivableMoney = receivableMoney;
    }
}
