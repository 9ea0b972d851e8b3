/*
 * Drives the overdue-detail screen for one customer through paging and failure handling. It opens
 * the screen with a customer name, customer id and month start, then checks that the first request
 * asks for overdue mode ordered by overdue days. It then pages forward by pull-up and by scrolling
 * to the last row until the server has nothing more. With the server failing at 503, a failed
 * later page only toasts and keeps the rows. A failed pull-down refresh swaps the list for an
 * error view, and clicking that view reloads page 0 once failures are cleared.
 */
package ue.ykx.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static ue.ykx.report.BusinessReportFindOverdueOutReceiptDetailActivityTest.DETAIL;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshSwipeMenuListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;
import ue.ykx.R;

/**
 * Gets its server, load, paging gestures and firstMs from ReportListTestCase; the DETAIL path is
 * shared with the overdue out-receipt detail test.
 */
public class BusinessReportOverdueDetailActivityTest extends ReportListTestCase {

    @Test
    public void pagesTheCustomersOrdersAndRetriesAFailedFirstPage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BusinessReportOverdueDetailActivity.class)
                .putExtra("customer_name", "客户08").putExtra("customer_id", "c08").putExtra("time_date", firstMs(2024, 2));
        // One-element holder so the lambda passed to load can hand the built activity back out,
        // since a lambda can only capture effectively final locals.
        BusinessReportOverdueDetailActivity[] activity = new BusinessReportOverdueDetailActivity[1];
        // load runs the action and returns the request it sent, so the first page's parameters can
        // be checked right after setup.
        StandInServer.Request request = load(DETAIL, () -> activity[0] = Robolectric.buildActivity(BusinessReportOverdueDetailActivity.class, intent).setup().get());
        assertEquals("overdue", request.param("mode"));
        assertTrue(request.param("fieldOrders").contains("\"field\":\"overdueDay\""));
        PullToRefreshSwipeMenuListView list = (PullToRefreshSwipeMenuListView) activity[0].findViewById(R.id.lv_overdue_detail);
        ListView rows = list.getRefreshableView();
        // A full first page is 20 rows.
        assertEquals(20, rows.getCount());

        assertEquals("1", load(DETAIL, () -> pullUp(list)).param("page"));
        // Page 1 adds only 3 rows, so 23 in total, a short page that marks the end of the data.
        assertEquals(23, rows.getCount());
        // Reaching the last row asks for page 2, which brings no rows, so the screen toasts that
        // there is no more data.
        assertEquals("2", load(DETAIL, () -> scrollToLastRow(list)).param("page"));
        assertEquals("没有更多数据了", ShadowToast.getTextOfLatestToast());

        // A failed later page only tells; a failed first page puts the retry view in the list's place.
        server.fail("GET " + DETAIL, 503);
        load(DETAIL, () -> pullUp(list));
        assertEquals("服务器错误（503）", ShadowToast.getTextOfLatestToast());
        // The failed page 3 request leaves the 23 rows already shown untouched.
        assertEquals(23, rows.getCount());
        // The error view is not even in the hierarchy after a failed later page, so findViewById
        // returns null.
        assertNull(activity[0].findViewById(R.id.tv_load_error));

        // Pull-down reloads page 0; because that is the first page, the failure replaces the list
        // with the error view.
        load(DETAIL, () -> pullDown(list));
        TextView error = (TextView) activity[0].findViewById(R.id.tv_load_error);
        assertEquals("服务器错误（503）", error.getText().toString());
        assertEquals(View.GONE, list.getVisibility());

        server.clearFailures();
        // The error text's parent is the clickable retry area; with failures cleared, clicking it
        // re-requests page 0 and restores the 20-row list.
        assertEquals("0", load(DETAIL, () -> ((View) error.getParent()).performClick()).param("page"));
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(20, rows.getCount());
    }
}
