/*
 * Turns any object into its toString text, with null becoming an empty string.
 */
package ue.core.common.util;

/**
 * 对象工具。
 */
public final class ObjectUtils {

    private ObjectUtils() {
    }

    /**
     * null转为空串。
     */
    public static String toString(Object object) {
        return object == null ? "" : object.toString();
    }
}
