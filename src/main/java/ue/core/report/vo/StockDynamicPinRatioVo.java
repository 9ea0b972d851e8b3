/*
 * Carries one row of an item movement-ratio report: an item name and four BigDecimal figures. Each
 * figure is set and read through plain accessors with no checks and no derived values. The ratio
 * is not worked out from the sale or stock amounts stored beside it. Whoever fills the object must
 * set every figure on its own, and any figure left unset reads back as null.
 */
package ue.core.report.vo;

import java.io.Serializable;
import java.math.BigDecimal;

/***************************
 * Title: 商品动销比
 */
public final class StockDynamicPinRatioVo implements Serializable {

    // 品项
    private String name;
    // 品项库存金额
    private BigDecimal stockMoney;
    // 动销比
    private BigDecimal dynamicPinRatio;
    // 销售额
    private BigDecimal saleMoney;
    // 未出单天数
    private BigDecimal unBillOrderDays;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public BigDecimal getSaleMoney() {
        return saleMoney;
    }

    public void setSaleMoney(BigDecimal saleMoney) {
        this.saleMoney = saleMoney;
    }

    public BigDecimal getStockMoney() {
        return stockMoney;
    }

    public void setStockMoney(BigDecimal stockMoney) {
        this.stockMoney = stockMoney;
    }

    /**
     * Compare ratios with compareTo and not equals, because BigDecimal equals also checks scale:
     * 0.5 and 0.50 are not equal under equals.
     */
    public BigDecimal getDynamicPinRatio() {
        return dynamicPinRatio;
    }

    public void setDynamicPinRatio(BigDecimal dynamicPinRatio) {
        this.dynamicPinRatio = dynamicPinRatio;
    }

    public BigDecimal getUnBillOrderDays() {
        return unBillOrderDays;
    }

    public void setUnBillOrderDays(BigDecimal unBillOrderDays) {
        this.unBillOrderDays = unBillOrderDays;
    }
}
