/*
 * Holds one fee write-off summary row: a name, a fee amount, a total amount and a fee rate, with
 * plain accessors only.
 */
package ue.core.report.vo;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 费用核销一览行。
 */
public class FeeReportVo implements Serializable {

    private String name;
    private BigDecimal feeMoney;
    private BigDecimal totalMoney;
    /**
     * The rate is stored as received; this class does not compute it from feeMoney and totalMoney,
     * so the two may disagree.
     */
    private BigDecimal feeRate;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public BigDecimal getFeeMoney() {
        return feeMoney;
    }

    public void setFeeMoney(BigDecimal feeMoney) {
        this.feeMoney = feeMoney;
    }

    public BigDecimal getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(BigDecimal totalMoney) {
        this.totalMoney = totalMoney;
    }

    public BigDecimal getFeeRate() {
        return feeRate;
    }

    public void setFeeRate(BigDecimal feeRate) {
        this.feeRate = feeRate;
    }
}
