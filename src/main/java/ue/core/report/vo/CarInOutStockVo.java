/*
 * Holds one row of a vehicle in-and-out stock detail: a goods id and name, a brand name and a
 * category code, all Strings with plain accessors.
 */
package ue.core.report.vo;

import java.io.Serializable;

/**
 * 车辆进销明细行：商品及其品牌、类别编码。
 */
public class CarInOutStockVo implements Serializable {

    /**
     * The id is a String, so ids compare by text, not numerically.
     */
    private String goodsId;
    private String goodsName;
    private String brandName;
    /**
     * The category is kept as a code rather than a name; no lookup happens here.
     */
    private String categoryCode;

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getCategoryCode() {
        return categoryCode;
    }

    public void setCategoryCode(String categoryCode) {
        this.categoryCode = categoryCode;
    }
}
