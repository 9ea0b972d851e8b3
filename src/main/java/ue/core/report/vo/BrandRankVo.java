/*
 * Holds one brand ranking row: a name, a rank position as Integer, and three BigDecimal totals. It
 * is a plain bean, so every field is null until set.
 */
package ue.core.report.vo;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 品牌排行榜行。
 */
public class BrandRankVo implements Serializable {

    private String name;
    /**
     * Boxed Integer: unboxing it before it is set throws NullPointerException.
     */
    private Integer orderNum;
    private BigDecimal totalNum;
    private BigDecimal totalMoney;
    /**
     * Third total beside quantity and amount; the accessor names below keep this spelling.
     */
    private BigDecimal totalPofit;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(Integer orderNum) {
        this.orderNum = orderNum;
    }

    /**
     * Quantity and amount accessors return the stored references unchanged.
     */
    public BigDecimal getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(BigDecimal totalNum) {
        this.totalNum = totalNum;
    }

    public BigDecimal getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(BigDecimal totalMoney) {
        this.totalMoney = totalMoney;
    }

    public BigDecimal getTotalPofit() {
        return totalPofit;
    }

    public void setTotalPofit(BigDecimal totalPofit) {
        this.totalPofit = totalPofit;
    }
}
