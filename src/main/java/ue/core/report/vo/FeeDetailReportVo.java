/*
 * Carries one fee write-off detail row, a name and a fee amount; both fee DAOs' detail queries
 * parse JSON arrays into lists of it.
 */
package ue.core.report.vo;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 费用核销明细行。
 */
public class FeeDetailReportVo implements Serializable {

    private String name;
    /**
     * Amount as BigDecimal to keep exact decimal money values.
     */
    private BigDecimal feeMoney;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public BigDecimal getFeeMoney() {
        return feeMoney;
    }

    public void setFeeMoney(BigDecimal feeMoney) {
        this.feeMoney = feeMoney;
    }
}
