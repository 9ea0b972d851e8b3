// Stand-in for the swipe-menu list library (not served by any registry): a plain working ListView.
// This app never opens swipe menus; it only uses the class as the list type inside the pull-to-refresh widget.
package com.baoyz.swipemenulistview;

import android.content.Context;
import android.widget.ListView;

/** A plain {@link ListView}; the swipe-menu features are not used by this app. */
public class SwipeMenuListView extends ListView {

    public SwipeMenuListView(Context context) {
        super(context);
    }
}
