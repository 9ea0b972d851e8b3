/*
 * Holds one month's headcount efficiency settings: a head count and a work-day count as Integer,
 * plus two BigDecimal standards. It is a plain bean with no checks on ranges.
 */
package ue.core.report.vo;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 人效设置：某月的人数、工作天数及人均产值、单位时间价值标准。
 */
public class PeopleWorkSettingVo implements Serializable {

    /**
     * Boxed Integer; null when unset, so unboxing before a value arrives throws.
     */
    private Integer peopleNum;
    /**
     * Not checked against the days in a month; any Integer is accepted.
     */
    private Integer workDay;
    /**
     * Per-person output standard as BigDecimal, stored without rounding.
     */
    private BigDecimal yieldPerUnit;
    /**
     * Value-per-time standard, kept alongside the other figures and not derived from them.
     */
    private BigDecimal unitTimeValue;

    public Integer getPeopleNum() {
        return peopleNum;
    }

    public void setPeopleNum(Integer peopleNum) {
        this.peopleNum = peopleNum;
    }

    public Integer getWorkDay() {
        return workDay;
    }

    public void setWorkDay(Integer workDay) {
        this.workDay = workDay;
    }

    public BigDecimal getYieldPerUnit() {
        return yieldPerUnit;
    }

    public void setYieldPerUnit(BigDecimal yieldPerUnit) {
        this.yieldPerUnit = yieldPerUnit;
    }

    public BigDecimal getUnitTimeValue() {
        return unitTimeValue;
    }

    public void setUnitTimeValue(BigDecimal unitTimeValue) {
        this.unitTimeValue = unitTimeValue;
    }
}
