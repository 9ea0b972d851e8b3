/*
 * Reads and writes single values in a named preference file, opening it in MODE_PRIVATE on every
 * call. Writes go through apply(), which updates the in-memory copy at once and saves to disk
 * later, so a read right after a put already sees the new value.
 */
package ue.core.common.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences读写，file为偏好文件名。
 */
public final class SharedPreferencesUtils {

    private SharedPreferencesUtils() {
    }

    private static SharedPreferences get(Context context, String file) {
        return context.getSharedPreferences(file, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String file, String key, String defValue) {
        return get(context, file).getString(key, defValue);
    }

    public static Boolean getBoolean(Context context, String file, String key, boolean defValue) {
        return get(context, file).getBoolean(key, defValue);
    }

    public static void putString(Context context, String file, String key, String value) {
        get(context, file).edit().putString(key, value).apply();
    }

    public static void putBoolean(Context context, String file, String key, boolean value) {
        get(context, file).edit().putBoolean(key, value).apply();
    }

    public static void remove(Context context, String file, String key) {
        get(context, file).edit().remove(key).apply();
    }
}
