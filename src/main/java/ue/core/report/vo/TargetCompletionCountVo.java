/*
 * Holds a totals row for target completion: a sales amount, a target and a completion rate, each a
 * BigDecimal set and read as given. The rate is stored, not computed, so it keeps whatever the
 * caller set even if the other two change.
 */
package ue.core.report.vo;

import java.io.Serializable;
import java.math.BigDecimal;

/******************
 * Title: 目标完成率统计实体
 */
public final class TargetCompletionCountVo implements Serializable {

    // 销售金额
    private BigDecimal receivableMoney;
    // 目标额
    private BigDecimal objective;
    // 完成率
    private BigDecimal rate;

    public BigDecimal getReceivableMoney() {
        return receivableMoney;
    }

    public void setReceivableMoney(BigDecimal receivableMoney) {
        this.receivableMoney = receivableMoney;
    }

    public BigDecimal getObjective() {
        return objective;
    }

    public void setObjective(BigDecimal objective) {
        this.objective = objective;
    }

    public BigDecimal getRate() {
        return rate;
    }

    public void setRate(BigDecimal rate) {
        this.rate = rate;
    }
}
