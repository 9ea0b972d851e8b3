/*
 * Produces random UUID strings made of hexadecimal digits only, by dropping the hyphens from
 * UUID.toString.
 */
package ue.core.common.util;

import java.util.UUID;

/**
 * UUID工具。
 */
public final class UUIDUtils {

    private UUIDUtils() {
    }

    /**
     * 32位不带连字符的UUID。
     */
    public static String generate() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
