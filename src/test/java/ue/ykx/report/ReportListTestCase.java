package ue.ykx.report;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshSwipeMenuListView;

import org.robolectric.shadows.ShadowDialog;

import server.StandInServer;
import ue.ykx.AppTestCase;

/**
 * Gestures on the report lists and waiting for the load they start.
 */
abstract class ReportListTestCase extends AppTestCase {

    /** Runs the action and waits until a new request on path has been answered and its callback ran. */
    static StandInServer.Request load(String path, Runnable action) {
        int before = count(path);
        action.run();
        waitFor(() -> count(path) > before && !loading());
        return lastRequest(path);
    }

    static int count(String path) {
        int n = 0;
        for (StandInServer.Request request : server.getRequests()) {
            if (request.path.equals(path)) {
                n++;
            }
        }
        return n;
    }

    private static boolean loading() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof ProgressDialog && dialog.isShowing()) {
                return true;
            }
        }
        return false;
    }

    /** Scrolls the rows to the top, then pulls down. */
    static void pullDown(PullToRefreshSwipeMenuListView list) {
        list.getRefreshableView().setSelection(0);
        drag(list, 10, 210);
    }

    /** Scrolls the rows to the end, then pulls up. */
    static void pullUp(PullToRefreshSwipeMenuListView list) {
        ListView rows = list.getRefreshableView();
        rows.setSelection(rows.getCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        drag(list, 210, 10);
    }

    /** Scrolls until the last row shows and the list comes to rest. */
    static void scrollToLastRow(PullToRefreshSwipeMenuListView list) {
        ListView rows = list.getRefreshableView();
        rows.smoothScrollToPosition(rows.getCount() - 1);
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        }
    }

    private static void drag(PullToRefreshSwipeMenuListView list, float fromY, float toY) {
        shadowOf(Looper.getMainLooper()).idle();
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, fromY, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 50, toY, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 50, toY, 0));
    }
}
