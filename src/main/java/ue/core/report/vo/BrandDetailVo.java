/*
 * Carries one detail row of the brand ranking: a name with a quantity and an amount. It has no
 * logic; values are set through its setters.
 */
package ue.core.report.vo;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 品牌排行榜详细行：一个客户的该品牌销量。
 */
public class BrandDetailVo implements Serializable {

    private String name;
    /**
     * Quantity as BigDecimal, so fractional units are kept.
     */
    private BigDecimal totalNum;
    private BigDecimal totalMoney;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public BigDecimal getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(BigDecimal totalNum) {
        this.totalNum = totalNum;
    }

    /**
     * The amount sits beside the quantity; neither is derived from the other.
     */
    public BigDecimal getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(BigDecimal totalMoney) {
        this.totalMoney = totalMoney;
    }
}
