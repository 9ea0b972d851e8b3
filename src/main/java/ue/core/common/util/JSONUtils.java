/*
 * Wraps fastjson's JSON so that serialization and parsing go through one class; parseArray returns
 * a List of clazz elements read from a JSON array.
 */
package ue.core.common.util;

import com.alibaba.fastjson.JSON;

import java.util.List;

/**
 * JSON转换（fastjson）。
 */
public final class JSONUtils {

    private JSONUtils() {
    }

    public static String toJSONString(Object object) {
        return JSON.toJSONString(object);
    }

    public static <T> T parseObject(String json, Class<T> clazz) {
        return JSON.parseObject(json, clazz);
    }

    public static <T> List<T> parseArray(String json, Class<T> clazz) {
        return JSON.parseArray(json, clazz);
    }
}
