/*
 * Turns BigDecimal amounts into display strings using DecimalFormat patterns from pattern(), with
 * HALF_UP rounding and null shown as zero. The ten-thousand variants first divide through
 * NumberUtils.divide, which keeps four decimals, and then format that quotient to two places, so
 * rounding happens twice.
 */
package ue.core.common.util;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.Format;

/**
 * 数字格式化，null按0显示。
 */
public final class NumberFormatUtils {

    private static final BigDecimal TEN_THOUSAND = new BigDecimal(10000);
    private static final String TEN_THOUSAND_UNIT = "万";

    private NumberFormatUtils() {
    }

    private static BigDecimal zeroIfNull(BigDecimal value) {
        return value == null ? BigDecimal.ZERO : value;
    }

    /**
     * Builds a grouped or plain integer part plus scale fixed zeros: pattern(true, 2) gives
     * "#,##0.00" and pattern(false, 0) gives "0"; a zero or negative scale adds no decimal point.
     */
    private static String pattern(boolean group, int scale) {
        StringBuilder sb = new StringBuilder(group ? "#,##0" : "0");
        if (scale > 0) {
            sb.append('.');
            for (int i = 0; i < scale; i++) {
                sb.append('0');
            }
        }
        return sb.toString();
    }

    private static String format(BigDecimal value, String pattern) {
        // A new DecimalFormat is made per call with the default locale's symbols, so the
        // separators follow the device locale.
        DecimalFormat format = new DecimalFormat(pattern);
        format.setRoundingMode(RoundingMode.HALF_UP);
        return format.format(zeroIfNull(value));
    }

    /**
     * value为null时返回defaultValue。
     */
    public static String format(Number value, String defaultValue, Format format) {
        // Unlike the BigDecimal helpers, null is not shown as zero here; the caller's Format runs
        // only when a value is present.
        return value == null ? defaultValue : format.format(value);
    }

    public static String formatToInteger(BigDecimal value) {
        return format(value, pattern(false, 0));
    }

    public static String formatToDecimal(BigDecimal value) {
        return formatToDecimal(value, 2);
    }

    public static String formatToDecimal(BigDecimal value, int scale) {
        return format(value, pattern(false, scale));
    }

    public static String formatToGroupDecimal(BigDecimal value) {
        return formatToGroupDecimal(value, 2);
    }

    public static String formatToGroupDecimal(BigDecimal value, int scale) {
        return format(value, pattern(true, scale));
    }

    public static String formatToGroupDecimal(Integer value, int scale) {
        return formatToGroupDecimal(value == null ? null : new BigDecimal(value), scale);
    }

    /**
     * 以万为单位，千分位两位小数；tenThousandUnit为true时末尾加“万”。
     */
    public static String formatToGroupThousandDecimal(BigDecimal value, boolean tenThousandUnit) {
        String text = formatToGroupDecimal(NumberUtils.divide(value, TEN_THOUSAND));
        return tenThousandUnit ? text + TEN_THOUSAND_UNIT : text;
    }

    /**
     * 绝对值不小于一万时以万为单位，“万”在末尾；否则千分位两位小数。
     */
    public static String formatToSmartGroupThousandDecimal(BigDecimal value) {
        BigDecimal v = zeroIfNull(value);
        // Compares the magnitude, so negatives switch units too: 12345 gives 1.23万 and -12345
        // gives -1.23万, while 9999 stays 9,999.00.
        if (v.abs().compareTo(TEN_THOUSAND) >= 0) {
            return formatToGroupDecimal(NumberUtils.divide(v, TEN_THOUSAND)) + TEN_THOUSAND_UNIT;
        }
        return formatToGroupDecimal(v);
    }

    /**
     * 同formatToSmartGroupThousandDecimal，正数前加“+”。
     */
    public static String formatToSmartGroupThousandDecimalS(BigDecimal value) {
        String text = formatToSmartGroupThousandDecimal(value);
        // The sign comes from the raw value, so zero and null get no plus sign.
        return zeroIfNull(value).signum() > 0 ? "+" + text : text;
    }

    /**
     * 千分位，整数不带小数，否则最多两位小数。
     */
    public static String formatToSmartGroupNoDecimalPlaceDecimal(BigDecimal value) {
        // Fraction digits are optional: 1234.00 gives 1,234 and 1234.567 gives 1,234.57.
        return format(value, "#,##0.##");
    }
}
