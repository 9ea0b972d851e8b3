/*
 * Checks mobile numbers and email addresses against precompiled regexes; null is always rejected.
 */
package ue.core.common.util;

import java.util.regex.Pattern;

/**
 * 格式校验。
 */
public final class ValidationUtils {

    /**
     * Exactly eleven digits, and the first must be 1.
     */
    private static final Pattern MOBILE = Pattern.compile("^1\\d{10}$");
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");

    private ValidationUtils() {
    }

    public static boolean isMobile(String value) {
        return value != null && MOBILE.matcher(value).matches();
    }

    public static boolean isEmail(String value) {
        return value != null && EMAIL.matcher(value).matches();
    }
}
