/*
 * Static toast helpers that share one context stored by init(). Every method uses that context, so
 * init() must run before any toast is shown, and the resource-id overloads resolve their string
 * through the same context.
 */
package ue.ykx.util;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

/**
 * 提示。BaseActivity创建时设置Application级Context。
 */
public final class ToastUtils {

    private static Context context;

    private ToastUtils() {
    }

    public static void init(Context applicationContext) {
        context = applicationContext;
    }

    private static void show(CharSequence text, int duration) {
        Toast.makeText(context, text, duration).show();
    }

    public static void showShort(int textRes) {
        show(context.getString(textRes), Toast.LENGTH_SHORT);
    }

    public static void showShort(String text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public static void showLong(int textRes) {
        show(context.getString(textRes), Toast.LENGTH_LONG);
    }

    public static void showLong(String text) {
        show(text, Toast.LENGTH_LONG);
    }

    /**
     * 在屏幕中间提示。
     */
    public static void showLocation(String text) {
        // This toast is built directly rather than through show() because its gravity must be set
        // before it is shown; it always uses the long duration.
        Toast toast = Toast.makeText(context, text, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
