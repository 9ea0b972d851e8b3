// Stand-in for the map SDK (not served by any registry): no map is initialised.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    public static void initialize(Context context) {
    }
}
