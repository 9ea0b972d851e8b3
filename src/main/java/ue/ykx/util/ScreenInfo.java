/*
 * Holds the screen width in pixels, read once from the system display metrics when the class
 * loads.
 */
package ue.ykx.util;

import android.content.res.Resources;

/**
 * 屏幕信息。
 */
public final class ScreenInfo {

    /**
     * 屏幕宽度（像素）。
     */
    public static int WIDTH = Resources.getSystem().getDisplayMetrics().widthPixels;

    private ScreenInfo() {
    }
}
