/*
 * A mutable bean for stock turnover detail. It holds totals, a turnover rate, days with no orders,
 * sell days, a name and a text quantity. Three lists of this same class carry the detail rows for
 * records, unmoved items and sell days. Accessors only store and return references, and all fields
 * start as null.
 */
package ue.core.report.vo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * The class is Serializable with no explicit serialVersionUID, so the runtime-derived id changes
 * whenever the field set changes.
 */
public class BusinessAnalysisStockRateDetailListVo implements Serializable {

    private BigDecimal totalStockMoney;
    private BigDecimal totalStockQty;
    private BigDecimal totalSellDays;//出货天数
    /**
     * recordList, unsalableList and sellDaysList each hold full instances of this class, so one
     * row type serves all three detail views, and any field may be left null in a given row.
     */
    private List<BusinessAnalysisStockRateDetailListVo> recordList;
    private BigDecimal endMoney;//库存金额
    private String name;
    /**
     * The quantity is kept as text, unlike the BigDecimal totals, so summing it requires parsing
     * each value.
     */
    private String mixQty;
    
    /**
     * The rate is stored as given; nothing here relates it to endMoney or the totals.
     */
    private BigDecimal stockRate;//周转率
    private List<BusinessAnalysisStockRateDetailListVo> unsalableList;
    /**
     * This field is a BigDecimal here but a String in BusinessAnalysisStockListVo, so moving
     * values between the two classes needs an explicit conversion.
     */
    private BigDecimal noOrderDays;//天数(货品未下单)
    /**
     * sellDays is a per-row value with no link to totalSellDays; a caller that edits rows must
     * keep the total in step itself.
     */
    private BigDecimal sellDays;
    private List<BusinessAnalysisStockRateDetailListVo> sellDaysList;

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


    public List<BusinessAnalysisStockRateDetailListVo> getRecordList() {
        return recordList;
    }

    public void setRecordList(List<BusinessAnalysisStockRateDetailListVo> recordList) {
        this.recordList = recordList;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMixQty() {
        return mixQty;
    }

    public void setMixQty(String mixQty) {
        this.mixQty = mixQty;
    }

    public BigDecimal getEndMoney() {
        return endMoney;
    }

    public void setEndMoney(BigDecimal endMoney) {
        this.endMoney = endMoney;
    }

    public BigDecimal getStockRate() {
        return stockRate;
    }

    public void setStockRate(BigDecimal stockRate) {
        this.stockRate = stockRate;
    }


    public List<BusinessAnalysisStockRateDetailListVo> getUnsalableList() {
        return unsalableList;
    }

    public void setUnsalableList(List<BusinessAnalysisStockRateDetailListVo> unsalableList) {
        this.unsalableList = unsalableList;
    }

    public BigDecimal getNoOrderDays() {
        return noOrderDays;
    }

    public void setNoOrderDays(BigDecimal noOrderDays) {
        this.noOrderDays = noOrderDays;
    }

    public BigDecimal getSellDays() {
        return sellDays;
    }

    public void setSellDays(BigDecimal sellDays) {
        this.sellDays = sellDays;
    }

    public List<BusinessAnalysisStockRateDetailListVo> getSellDaysList() {
        return sellDaysList;
    }

    public void setSellDaysList(List<BusinessAnalysisStockRateDetailListVo> sellDaysList) {
        this.sellDaysList = sellDaysList;
    }

}
