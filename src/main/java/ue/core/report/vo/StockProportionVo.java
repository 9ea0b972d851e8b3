/*
 * Holds one row of a stock-share report: an item name with its stock quantity, money and share, a
 * sale mode, and the stock in up to three units (base, middle and large), each with its own unit
 * name and quantity. Every value goes in and out through plain accessors with no checks, so any
 * field never set reads back as null. The unit names and quantities are separate fields. Nothing
 * here converts between units, and nothing keeps luQty or midQty in step with stockQty.
 */
package ue.core.report.vo;

import java.io.Serializable;
import java.math.BigDecimal;

import ue.core.bas.entity.Goods;

/*************************
 * Title: 库存占比
 */
public final class StockProportionVo implements Serializable {

    // 品项
    private String name;
    // 库存数量
    private BigDecimal stockQty;
    // 库存金额
    private BigDecimal stockMoney;
    // 库存占比
    private BigDecimal stockRate;
    // 销售方式
    private Goods.SaleMode saleMode;
    // 基础单位
    private String unit;
    // 大单位
    private String luUnit;
    // 大单位数量
    private BigDecimal luQty;
    // 中单位
    private String midUnit;
    // 中单位数量
    private BigDecimal midQty;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public BigDecimal getStockQty() {
        return stockQty;
    }

    public void setStockQty(BigDecimal stockQty) {
        this.stockQty = stockQty;
    }

    public BigDecimal getStockMoney() {
        return stockMoney;
    }

    public void setStockMoney(BigDecimal stockMoney) {
        this.stockMoney = stockMoney;
    }

    public BigDecimal getStockRate() {
        return stockRate;
    }

    public void setStockRate(BigDecimal stockRate) {
        this.stockRate = stockRate;
    }

    public Goods.SaleMode getSaleMode() {
        return saleMode;
    }

    /**
     * Keeps the Goods.SaleMode value exactly as given; null is accepted and reads back as null
     * from the getter.
     */
    public void setSaleMode(Goods.SaleMode saleMode) {
        this.saleMode = saleMode;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getLuUnit() {
        return luUnit;
    }

    public void setLuUnit(String luUnit) {
        this.luUnit = luUnit;
    }

    public BigDecimal getLuQty() {
        return luQty;
    }

    /**
     * This quantity only has meaning together with the name set through setLuUnit, so callers fill
     * the two as a pair. Nothing here enforces that pairing.
     */
    public void setLuQty(BigDecimal luQty) {
        this.luQty = luQty;
    }

    public String getMidUnit() {
        return midUnit;
    }

    public void setMidUnit(String midUnit) {
        this.midUnit = midUnit;
    }

    public BigDecimal getMidQty() {
        return midQty;
    }

    public void setMidQty(BigDecimal midQty) {
        this.midQty = midQty;
    }
}
