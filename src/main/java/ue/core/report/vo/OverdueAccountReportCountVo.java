/*
 * Carries the totals of a receivables ageing report: an overdue money total as BigDecimal and two
 * counts as Integer, each stored and returned unchanged.
 */
package ue.core.report.vo;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 应收账款账龄统计汇总
 */
public final class OverdueAccountReportCountVo implements Serializable {

    /** 欠款总额 */
    private BigDecimal totalOverdueMoney;
    /** 经手人数量 */
    private Integer operatorNum;
    /** 欠款单据笔数 */
    private Integer totalOverdueBills;

    public BigDecimal getTotalOverdueMoney() {
        return totalOverdueMoney;
    }

    public void setTotalOverdueMoney(BigDecimal totalOverdueMoney) {
        this.totalOverdueMoney = totalOverdueMoney;
    }

    /**
     * The counts are boxed Integer, so they start null, and unboxing an unset value into an int
     * throws NullPointerException.
     */
    public Integer getOperatorNum() {
        return operatorNum;
    }

    public void setOperatorNum(Integer operatorNum) {
        this.operatorNum = operatorNum;
    }

    public Integer getTotalOverdueBills() {
        return totalOverdueBills;
    }

    public void setTotalOverdueBills(Integer totalOverdueBills) {
        this.totalOverdueBills = totalOverdueBills;
    }
}
