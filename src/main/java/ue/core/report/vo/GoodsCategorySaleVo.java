/*
 * Holds one row of per-category sales figures: the category's id, code and name, plus four
 * quantity fields and a money amount. Each field has a plain getter and setter pair with no checks
 * and no computation.
 */
package ue.core.report.vo;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 商品分类销售统计
 */
public final class GoodsCategorySaleVo implements Serializable {
    /** 类别id */
    private String categoryId;
    /** 类别编码 */
    private String categoryCode;
    /** 类别名称 */
    private String categoryName;
    /** 数量 */
    private BigDecimal qty;
    /**
     * luSaleQty, midSaleQty and saleQty have no description. Like every field here, each starts as
     * null and changes only through its setter, so readers must handle a missing value.
     */
    private BigDecimal luSaleQty;
    private BigDecimal midSaleQty;
    private BigDecimal saleQty;
    /** 金额 */
    private BigDecimal money;

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryCode() {
        return categoryCode;
    }

    public void setCategoryCode(String categoryCode) {
        this.categoryCode = categoryCode;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    /**
     * Quantities are BigDecimal, so compare them with compareTo: equals treats 2.0 and 2.00 as
     * different values.
     */
    public BigDecimal getQty() {
        return qty;
    }

    public void setQty(BigDecimal qty) {
        this.qty = qty;
    }

    public BigDecimal getLuSaleQty() {
        return luSaleQty;
    }

    public void setLuSaleQty(BigDecimal luSaleQty) {
        this.luSaleQty = luSaleQty;
    }

    public BigDecimal getMidSaleQty() {
        return midSaleQty;
    }

    public void setMidSaleQty(BigDecimal midSaleQty) {
        this.midSaleQty = midSaleQty;
    }

    public BigDecimal getSaleQty() {
        return saleQty;
    }

    public void setSaleQty(BigDecimal saleQty) {
        this.saleQty = saleQty;
    }

    public BigDecimal getMoney() {
        return money;
    }

    public void setMoney(BigDecimal money) {
        this.money = money;
    }
}
