/*
 * Holds one row of a target-completion report for a department or a person: an id and a name, the
 * sales amount, the target, the completion rate and a second department id. All fields are plain
 * strings and BigDecimals, set and read without checks. The rate stays as set and is never
 * recomputed from the two amounts beside it.
 */
package ue.core.report.vo;

import java.io.Serializable;
import java.math.BigDecimal;

/*********************
 * Title: 目标完成率实体
 */
public final class TargetCompletionVo implements Serializable {

    // 部门ID
    private String id;
    // 部门名称或人员名称
    private String name;
    // 销售金额
    private BigDecimal receivableMoney;
    // 目标额
    private BigDecimal objective;
    // 完成率
    private BigDecimal rate;
    // 子部门ID
    private String departmentId;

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

    public String getDepartmentId() {
        return departmentId;
    }

    /**
     * This id is set separately from id, and nothing in this class links the two values or checks
     * that they differ.
     */
    public void setDepartmentId(String departmentId) {
        this.departmentId = departmentId;
    }
}
