/*
 * Holds one row of a sales-movement analysis keyed by goods, customer, department and dealer user.
 * Each row carries their codes, names and ids together with a movement ratio and four counts of
 * items without movement. Only data lives here: each of the eighteen private fields is reached
 * through its own getter and setter. The ratio is stored as given rather than worked out from the
 * counts, so a producer that changes one must update the other itself.
 */
package ue.core.report.vo;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Only the implicit no-argument constructor exists, so every field starts as null. Being final,
 * the class cannot be subclassed to add computed values.
 */
public final class PinThanAnalysisVo implements Serializable {
    /**商品编码*/
    private String goodsCode;
    /**客户编码*/
    private String customerCode;
    /**经销商用户编码*/
    private String userCode;
    /**商品规格*/
    private String goodsSpec;
    /**商品名称*/
    private String goodsName;
    /**品牌名称*/
    private String brandName;
    /**客户名称*/
    private String customerName;
    /**部门名称*/
    private String departmentName;
    /**经销商用户名称*/
    private String userName;
    /**动销率*/
    private BigDecimal dynamicPinRatio;
    /**未动销产品线的商品数量*/
    private BigDecimal unDynamicPinGoodsNum;
    /**未动销产品线的合作客户数量*/
    private BigDecimal unDynamicPinCustomerNum;
    /**未动销产品线的经销商用户数量*/
    private BigDecimal unDynamicPinEnterpriseUserNum;
    /**未动销产品线的品牌数量*/
    private BigDecimal unDynamicPinBrandNum;

    /**
     * The four id fields have no description. They sit beside the code and name fields above, but
     * departmentId has only a departmentName next to it and no matching code field.
     */
    private String goodsId;
    private String departmentId;
    private String userId;
    private String customerId;

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getDepartmentId() {
        return departmentId;
    }

    public void setDepartmentId(String departmentId) {
        this.departmentId = departmentId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getGoodsCode() {
        return goodsCode;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public String getCustomerCode() {
        return customerCode;
    }

    public void setCustomerCode(String customerCode) {
        this.customerCode = customerCode;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public String getGoodsSpec() {
        return goodsSpec;
    }

    public void setGoodsSpec(String goodsSpec) {
        this.goodsSpec = goodsSpec;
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

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * dynamicPinRatio is a BigDecimal whose scale, and whether it is a fraction or a percentage,
     * is not fixed by this class. Read it in whatever form the producer wrote it.
     */
    public BigDecimal getDynamicPinRatio() {
        return dynamicPinRatio;
    }

    public void setDynamicPinRatio(BigDecimal dynamicPinRatio) {
        this.dynamicPinRatio = dynamicPinRatio;
    }

    /**
     * The four unDynamicPin counts are BigDecimal rather than integers, so compare them with
     * compareTo: new BigDecimal("3") and new BigDecimal("3.0") are not equal by equals.
     */
    public BigDecimal getUnDynamicPinGoodsNum() {
        return unDynamicPinGoodsNum;
    }

    public void setUnDynamicPinGoodsNum(BigDecimal unDynamicPinGoodsNum) {
        this.unDynamicPinGoodsNum = unDynamicPinGoodsNum;
    }

    public BigDecimal getUnDynamicPinCustomerNum() {
        return unDynamicPinCustomerNum;
    }

    public void setUnDynamicPinCustomerNum(BigDecimal unDynamicPinCustomerNum) {
        this.unDynamicPinCustomerNum = unDynamicPinCustomerNum;
    }

    public BigDecimal getUnDynamicPinEnterpriseUserNum() {
        return unDynamicPinEnterpriseUserNum;
    }

    public void setUnDynamicPinEnterpriseUserNum(BigDecimal unDynamicPinEnterpriseUserNum) {
        this.unDynamicPinEnterpriseUserNum = unDynamicPinEnterpriseUserNum;
    }

    /**
     * Like every accessor here, this pair passes values straight through: null is accepted and
     * returned as it is.
     */
    public BigDecimal getUnDynamicPinBrandNum() {
        return unDynamicPinBrandNum;
    }

    public void setUnDynamicPinBrandNum(BigDecimal unDynamicPinBrandNum) {
        this.unDynamicPinBrandNum = unDynamicPinBrandNum;
    }
}
