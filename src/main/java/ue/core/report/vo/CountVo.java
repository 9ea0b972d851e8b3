/*
 * Holds a totals row for paged reports: a fee amount, a total amount, an integer count and two
 * further BigDecimal totals. Its fields overlap in name with the row types, so one totals object
 * can sit under a list of rows.
 */
package ue.core.report.vo;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 分页报表的合计行。
 */
public class CountVo implements Serializable {

    private BigDecimal feeMoney;
    private BigDecimal totalMoney;
    /**
     * Boxed Integer, so a missing value stays null rather than zero.
     */
    private Integer orderNum;
    private BigDecimal totalNum;
    /**
     * Same property name as BrandRankVo's third total, so a totals row lines up with ranking rows.
     */
    private BigDecimal totalPofit;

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

    public Integer getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(Integer orderNum) {
        this.orderNum = orderNum;
    }

    public BigDecimal getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(BigDecimal totalNum) {
        this.totalNum = totalNum;
    }

    public BigDecimal getTotalPofit() {
        return totalPofit;
    }

    public void setTotalPofit(BigDecimal totalPofit) {
        this.totalPofit = totalPofit;
    }
}
