/*
 * Holds three report totals: receivable money, the overdue bill count and overdue money, each null
 * until its setter runs and returned unchanged by its getter.
 */
package ue.core.report.vo;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 未收款合计
 */
public final class CustomerReceivableAndDebtReportCountVo implements Serializable {
    private BigDecimal totalReceivableMoney; //合计应收款
    /**
     * A count, so it is an Integer, unlike the two money totals held as BigDecimal.
     */
    private Integer totalDebtBills;//合计超期单数
    private BigDecimal totalDebtMoney; // 合计超期款

    public Integer getTotalDebtBills() {
        return totalDebtBills;
    }

    public void setTotalDebtBills(Integer totalDebtBills) {
        this.totalDebtBills = totalDebtBills;
    }

    public BigDecimal getTotalDebtMoney() {
        return totalDebtMoney;
    }

    public void setTotalDebtMoney(BigDecimal totalDebtMoney) {
        this.totalDebtMoney = totalDebtMoney;
    }

    public BigDecimal getTotalReceivableMoney() {
        return totalReceivableMoney;
    }

    public void setTotalReceivableMoney(BigDecimal totalReceivableMoney) {
        this.totalReceivableMoney = totalReceivableMoney;
    }
}
