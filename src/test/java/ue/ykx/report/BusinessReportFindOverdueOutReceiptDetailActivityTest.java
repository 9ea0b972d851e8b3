/*
 * Robolectric tests for the ranked customer detail screen, which opens with a "type" extra of
 * receipts or overdue and a "time" extra holding the month in milliseconds. Each load goes through
 * load from ReportListTestCase, which runs an action and yields the request made to the given
 * path. This lets tests check the page, sort and filter parameters alongside the rows that were
 * bound. The tests cover the titles, totals and row columns of the two types, paging by pulling
 * and scrolling, sorting on each column header, the month dialog, the drill-down into one
 * customer's overdue orders, and keeping the shown data when a reload fails.
 */
package ue.ykx.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshSwipeMenuListView;


import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;
import ue.ykx.R;

public class BusinessReportFindOverdueOutReceiptDetailActivityTest extends ReportListTestCase {

    static final String RANKING = "/report/business_analysis/overdue_out_receipt";
    static final String DETAIL = "/report/business_analysis/finance_detail";

    private BusinessReportFindOverdueOutReceiptDetailActivity open(String type, long time) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BusinessReportFindOverdueOutReceiptDetailActivity.class)
                .putExtra("type", type).putExtra("time", time);
        // A one-element array lets the lambda store the activity; wrapping creation in load waits
        // for the first ranking response.
        BusinessReportFindOverdueOutReceiptDetailActivity[] activity = new BusinessReportFindOverdueOutReceiptDetailActivity[1];
        load(RANKING, () -> activity[0] = Robolectric.buildActivity(BusinessReportFindOverdueOutReceiptDetailActivity.class, intent).setup().get());
        return activity[0];
    }

    private static PullToRefreshSwipeMenuListView list(BusinessReportFindOverdueOutReceiptDetailActivity activity) {
        return (PullToRefreshSwipeMenuListView) activity.findViewById(R.id.lv_sale_detail);
    }

    static View row(ListView rows, int position) {
        // The row is built fresh through the adapter with no view to reuse, independent of what is
        // on screen.
        return rows.getAdapter().getView(position, null, rows);
    }

    static String cell(ListView rows, int position, int id) {
        return ((TextView) row(rows, position).findViewById(id)).getText().toString();
    }

    private static String text(BusinessReportFindOverdueOutReceiptDetailActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void receiptsAndOverdueShowTotalsAndRankedRows() {
        BusinessReportFindOverdueOutReceiptDetailActivity receipts = open("receipts", 0);
        assertEquals("\u56de\u6b3e\u5ba2\u6237\u6392\u884c\u8be6\u60c5", receipts.getTitle().toString());
        assertEquals("12.35万", text(receipts, R.id.txt_overdue_receivable));
        assertEquals("23.46万", text(receipts, R.id.txt_now_arrears));
        assertEquals("9.88万", text(receipts, R.id.txt_receipts_money));
        ListView rows = list(receipts).getRefreshableView();
        // The first page holds 20 rows.
        assertEquals(20, rows.getCount());
        assertEquals("1.客户09", cell(rows, 0, R.id.txt_customer_name));
        assertEquals("5.53", cell(rows, 0, R.id.txt_receipts_money));
        // Receipts rows show one variant of the overdue column and hide the other; overdue rows do
        // the opposite.
        assertEquals(View.VISIBLE, row(rows, 0).findViewById(R.id.txt_overdue_accounts_receivable).getVisibility());
        assertEquals(View.GONE, row(rows, 0).findViewById(R.id.txt_overdue_accounts_receivables).getVisibility());
        // The receipts ranking is ordered by total receipt money.
        assertTrue(lastRequest(RANKING).param("fieldOrders").contains("\"field\":\"totalReceiptMoney\""));

        BusinessReportFindOverdueOutReceiptDetailActivity overdue = open("overdue", 0);
        assertEquals("\u903e\u671f\u5e94\u6536\u6392\u884c\u8be6\u60c5", overdue.getTitle().toString());
        rows = list(overdue).getRefreshableView();
        assertEquals("1.客户08", cell(rows, 0, R.id.txt_customer_name));
        TextView amount = (TextView) row(rows, 0).findViewById(R.id.txt_overdue_accounts_receivables);
        assertEquals(View.VISIBLE, amount.getVisibility());
        assertEquals("3.83", amount.getText().toString());
        // In the overdue ranking the overdue amount is underlined.
        assertTrue((amount.getPaintFlags() & Paint.UNDERLINE_TEXT_FLAG) != 0);
        assertEquals("0.87", cell(rows, 0, R.id.txt_out_of_account_receivable));
        // Pages are zero-based; opening asks for page 0.
        assertEquals("0", lastRequest(RANKING).param("page"));
    }

    @Test
    public void pullUpAndLastRowLoadNextPagesAndPullDownReloadsFirst() {
        BusinessReportFindOverdueOutReceiptDetailActivity activity = open("receipts", 0);
        PullToRefreshSwipeMenuListView list = list(activity);
        ListView rows = list.getRefreshableView();

        // Pulling up asks for page 1 and appends its five rows to the 20.
        assertEquals("1", load(RANKING, () -> pullUp(list)).param("page"));
        assertEquals(25, rows.getCount());
        // Scrolling to the last row asks for page 2, which adds nothing, and a toast says there is
        // no more data.
        assertEquals("2", load(RANKING, () -> scrollToLastRow(list)).param("page"));
        assertEquals(25, rows.getCount());
        assertEquals("没有更多数据了", ShadowToast.getTextOfLatestToast());
        // Pulling down restarts at page 0 and replaces the rows instead of appending, so the count
        // returns to 20.
        assertEquals("0", load(RANKING, () -> pullDown(list)).param("page"));
        assertEquals(20, rows.getCount());
    }

    @Test
    public void eachColumnSortsBothWays() {
        // The overdue column starts descending, so its first tap sorts ascending.
        BusinessReportFindOverdueOutReceiptDetailActivity activity = open("overdue", 0);
        ListView rows = list(activity).getRefreshableView();
        // Each entry holds the header tapped, the expected sort field and direction, and the first
        // customer after the reload; two taps on the same header toggle the direction.
        Object[][] taps = {
                {R.id.ob_tag1, "overdueMoney", "asc", "1.客户01"}, {R.id.ob_tag1, "overdueMoney", "desc", "1.客户08"},
                {R.id.ob_tag2, "totalReceivableMoney", "desc", "1.客户10"}, {R.id.ob_tag2, "totalReceivableMoney", "asc", "1.客户01"},
                {R.id.ob_tag3, "totalReceiptMoney", "desc", "1.客户09"}, {R.id.ob_tag3, "totalReceiptMoney", "asc", "1.客户01"},
                {R.id.ob_tag4, "unDynamicPinDay", "desc", "1.客户22"}, {R.id.ob_tag4, "unDynamicPinDay", "asc", "1.客户01"}};
        for (Object[] tap : taps) {
            StandInServer.Request request = load(RANKING, () -> activity.findViewById((Integer) tap[0]).performClick());
            // The order is matched as JSON text, so this expects direction to be serialized before
            // field.
            assertTrue(request.param("fieldOrders"), request.param("fieldOrders")
                    .contains("\"direction\":\"" + tap[2] + "\",\"field\":\"" + tap[1] + "\""));
            // Any new sort restarts at page 0.
            assertEquals("0", request.param("page"));
            assertEquals(tap[3], cell(rows, 0, R.id.txt_customer_name));
        }
    }

    @Test
    public void monthDialogOpensAtTheShownMonthAndARowOpensThePickedMonthsDetail() {
        // firstMs takes a zero-based month, so 2 opens the screen on March.
        BusinessReportFindOverdueOutReceiptDetailActivity activity = open("overdue", firstMs(2023, 2));
        assertEquals("2023年03月", text(activity, R.id.txt_date));

        activity.findViewById(R.id.iv_time_select).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        NumberPicker year = (NumberPicker) dialog.findViewById(R.id.np_year);
        NumberPicker month = (NumberPicker) dialog.findViewById(R.id.np_month);
        // The dialog opens on the month currently shown.
        assertEquals(2023, year.getValue());
        assertEquals(3, month.getValue());
        year.setValue(2022);
        month.setValue(11);
        StandInServer.Request request = load(RANKING, () -> dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick());
        assertEquals("2022年11月", text(activity, R.id.txt_date));
        // The picked month reaches the ranking request as the filter value, month 10 being the
        // eleventh month.
        assertTrue(request.param("fieldFilters").contains("\"value\":" + firstMs(2022, 10)));

        ListView rows = list(activity).getRefreshableView();
        // Clicks the first row, which opens that customer's overdue detail.
        rows.performItemClick(row(rows, 0), 0, 0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(BusinessReportOverdueDetailActivity.class.getName(), next.getComponent().getClassName());
        // The drill-down passes the customer id and carries the month under time_date, a different
        // key from the time extra this screen reads.
        assertEquals("c08", next.getStringExtra("customer_id"));
        assertEquals(firstMs(2022, 10), next.getLongExtra("time_date", 0));

        BusinessReportOverdueDetailActivity[] detail = new BusinessReportOverdueDetailActivity[1];
        request = load(DETAIL, () -> detail[0] = Robolectric.buildActivity(BusinessReportOverdueDetailActivity.class, next).setup().get());
        // The detail screen is titled with the customer's name.
        assertEquals("客户08", detail[0].getTitle().toString());
        assertEquals("2022年11月", ((TextView) detail[0].findViewById(R.id.txt_date)).getText().toString());
        // The detail request filters by customer and by the picked month.
        assertTrue(request.param("fieldFilters").contains("\"field\":\"customerId\""));
        assertTrue(request.param("fieldFilters").contains("\"value\":" + firstMs(2022, 10)));
        ListView detailRows = ((PullToRefreshSwipeMenuListView) detail[0].findViewById(R.id.lv_overdue_detail)).getRefreshableView();
        assertEquals(20, detailRows.getCount());
        assertEquals("XS20240008", cell(detailRows, 0, R.id.txt_code));
        assertEquals("2024-03-08", cell(detailRows, 0, R.id.txt_order_date));
        assertEquals("2,053.50", cell(detailRows, 0, R.id.txt_receivable_money));
        assertEquals("1,641.75", cell(detailRows, 0, R.id.txt_overdue_money));
        assertEquals("50", cell(detailRows, 0, R.id.txt_overdue_day));
    }

    @Test
    public void serverErrorKeepsTheRowsAndTotalsShown() {
        BusinessReportFindOverdueOutReceiptDetailActivity activity = open("overdue", 0);
        PullToRefreshSwipeMenuListView list = list(activity);
        // The failure is set after opening, so only the pull-down reload fails.
        server.fail("GET " + RANKING, 503);
        // Resetting drops any toast from opening, so the null check below covers only the failed
        // reload.
        ShadowToast.reset();

        load(RANKING, () -> pullDown(list));
        // The first page's rows and the totals from the earlier load stay as they were.
        assertEquals(20, list.getRefreshableView().getCount());
        assertEquals("12.35万", text(activity, R.id.txt_overdue_receivable));
        assertEquals(View.VISIBLE, list.getVisibility());
        // This screen shows no error view and no toast on failure, unlike the staff benefit
        // fragment.
        assertNull(activity.findViewById(R.id.tv_load_error));
        assertNull(ShadowToast.getLatestToast());
    }
}
