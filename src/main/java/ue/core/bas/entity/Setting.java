/*
 * Holds one setting as a code plus its raw string value, with readers that interpret that text on
 * demand.
 */
package ue.core.bas.entity;

import org.apache.commons.lang3.StringUtils;

/**
 * 系统设置：编码及其值。
 */
public class Setting {

    public enum Code {
        unitPriceScale, commonFee, intervalParamK, intervalParamP, intervalParamQ, intervalParamS, intervalParamX, intervalParamY
    }

    private Code code;
    private String value;

    public Code getCode() {
        return code;
    }

    public void setCode(Code code) {
        this.code = code;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * 值的文本（同getValue）。
     */
    public String getStringValue() {
        return value;
    }

    /**
     * 值为整数时返回它，否则返回defaultValue。
     */
    public int getIntegerValue(int defaultValue) {
        try {
            // Trims before parsing, so " 12 " gives 12; null or blank gives defaultValue, and
            // "1.5", "abc" or "99999999999" (past int range) throw NumberFormatException, which
            // also yields defaultValue.
            return StringUtils.isBlank(value) ? defaultValue : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}
