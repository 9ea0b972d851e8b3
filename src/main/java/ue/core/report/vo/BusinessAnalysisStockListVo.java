/*
 * A mutable bean for a stock analysis report. It holds stock money and quantity totals, ship days,
 * a ratio, counts and rates of items with no movement, and text fields for quantity, unit and
 * days. Two lists of this same class carry detail rows using the same fields. No field is computed
 * or checked, and each starts as null.
 */
package ue.core.report.vo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * The class is Serializable without an explicit serialVersionUID, so changing its fields changes
 * the derived id.
 */
public class BusinessAnalysisStockListVo implements Serializable {

    private BigDecimal totalStockMoney;
    private BigDecimal totalStockQty;
    private BigDecimal totalSellDays;//出货天数
    private BigDecimal dynamicPinRatio;
    /**
     * The getter hands back the stored list reference, so changes a caller makes through it show
     * up in this object.
     */
    private List<BusinessAnalysisStockListVo> stockRateList;
    /**
     * This field is a String here but a BigDecimal of the same name in
     * BusinessAnalysisStockRateDetailListVo. Copying between the two needs a conversion, for
     * example new BigDecimal("15"), and non-numeric text makes that constructor throw
     * NumberFormatException.
     */
    private String noOrderDays;//天数(货品未下单)
    /**
     * The quantity is text paired with luUnit, so arithmetic on it needs parsing first, and the
     * unit must be carried along for the number to make sense.
     */
    private String luQty;//件数
    private String name;
    private BigDecimal endMoney;//库存金额
    /**
     * The count and the two rate fields are set independently. If the caller uses the percent
     * scale the comments name, 3 of 20 items would be stored as 15, but this class neither
     * computes nor enforces that.
     */
    private BigDecimal unsalableGoodsNum;//不动销品项
    private BigDecimal unsalableGoodsNumRate;//不动销品项占比(%)
    private BigDecimal unsalableGoodsMoneyRate;//不动销金额占比(%)
    private List<BusinessAnalysisStockListVo> unsalableList;//不动销详细list
    private String luUnit;//单位

    public BigDecimal getTotalStockMoney() {
        return totalStockMoney;
    }

    public void setTotalStockMoney(BigDecimal totalStockMoney) {
        this.totalStockMoney = totalStockMoney;
    }

    public BigDecimal getTotalStockQty() {
        return totalStockQty;
    }

    public void setTotalStockQty(BigDecimal totalStockQty) {
        this.totalStockQty = totalStockQty;
    }

    public BigDecimal getTotalSellDays() {
        return totalSellDays;
    }

    public void setTotalSellDays(BigDecimal totalSellDays) {
        this.totalSellDays = totalSellDays;
    }

    public BigDecimal getDynamicPinRatio() {
        return dynamicPinRatio;
    }

    public void setDynamicPinRatio(BigDecimal dynamicPinRatio) {
        this.dynamicPinRatio = dynamicPinRatio;
    }

    public List<BusinessAnalysisStockListVo> getStockRateList() {
        return stockRateList;
    }

    public void setStockRateList(List<BusinessAnalysisStockListVo> stockRateList) {
        this.stockRateList = stockRateList;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public BigDecimal getEndMoney() {
        return endMoney;
    }

    public void setEndMoney(BigDecimal endMoney) {
        this.endMoney = endMoney;
    }

    public BigDecimal getUnsalableGoodsNum() {
        return unsalableGoodsNum;
    }

    public void setUnsalableGoodsNum(BigDecimal unsalableGoodsNum) {
        this.unsalableGoodsNum = unsalableGoodsNum;
    }

    public BigDecimal getUnsalableGoodsNumRate() {
        return unsalableGoodsNumRate;
    }

    public void setUnsalableGoodsNumRate(BigDecimal unsalableGoodsNumRate) {
        this.unsalableGoodsNumRate = unsalableGoodsNumRate;
    }

    public BigDecimal getUnsalableGoodsMoneyRate() {
        return unsalableGoodsMoneyRate;
    }

    public void setUnsalableGoodsMoneyRate(BigDecimal unsalableGoodsMoneyRate) {
        this.unsalableGoodsMoneyRate = unsalableGoodsMoneyRate;
    }

    public List<BusinessAnalysisStockListVo> getUnsalableList() {
        return unsalableList;
    }

    public void setUnsalableList(List<BusinessAnalysisStockListVo> unsalableList) {
        this.unsalableList = unsalableList;
    }

    public String getNoOrderDays() {
        return noOrderDays;
    }

    public void setNoOrderDays(String noOrderDays) {
        this.noOrderDays = noOrderDays;
    }

    public String getLuQty() {
        return luQty;
    }

    public void setLuQty(String luQty) {
        this.luQty = luQty;
    }

    public String getLuUnit() {
        return luUnit;
    }

    public void setLuUnit(String luUnit) {
        this.luUnit = luUnit;
    }

}
