/*
 * Null-tolerant BigDecimal arithmetic: each BigDecimal operand passes through zeroIfNull first, so
 * null behaves as zero, while the int overloads are plain Java arithmetic that wraps on overflow.
 */
package ue.core.common.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

import org.apache.commons.lang3.StringUtils;

/**
 * BigDecimal运算，null按0处理。
 */
public final class NumberUtils {

    /**
     * 除法保留的小数位。
     */
    private static final int DIVIDE_SCALE = 4;

    private NumberUtils() {
    }

    private static BigDecimal zeroIfNull(BigDecimal value) {
        return value == null ? BigDecimal.ZERO : value;
    }

    public static BigDecimal add(BigDecimal a, BigDecimal b) {
        return zeroIfNull(a).add(zeroIfNull(b));
    }

    public static int add(int a, int b) {
        return a + b;
    }

    public static BigDecimal subtract(BigDecimal a, BigDecimal b) {
        return zeroIfNull(a).subtract(zeroIfNull(b));
    }

    public static int subtract(int a, int b) {
        return a - b;
    }

    public static BigDecimal multiply(BigDecimal a, BigDecimal b) {
        return zeroIfNull(a).multiply(zeroIfNull(b));
    }

    public static int multiply(int a, int b) {
        return a * b;
    }

    /**
     * 除数为null或0时结果为0。
     */
    public static BigDecimal divide(BigDecimal a, BigDecimal b) {
        // A divisor of 0.00 also has signum 0, so zero at any scale counts as zero here.
        if (!isNotZero(b)) {
            return BigDecimal.ZERO;
        }
        // The quotient always has four decimals, rounded HALF_UP: 1 / 3 gives 0.3333 and 2 / 3
        // gives 0.6667.
        return zeroIfNull(a).divide(b, DIVIDE_SCALE, RoundingMode.HALF_UP);
    }

    public static boolean isNotZero(BigDecimal value) {
        return value != null && value.signum() != 0;
    }

    /**
     * 空串或非数字为null。
     */
    public static BigDecimal toBigDecimal(String value) {
        if (StringUtils.isBlank(value)) {
            return null;
        }
        try {
            // The text is trimmed first, so " 12.5 " parses to 12.5; text such as "abc" raises
            // NumberFormatException and ends as null.
            return new BigDecimal(value.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
