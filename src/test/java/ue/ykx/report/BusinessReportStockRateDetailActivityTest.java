/*
 * Checks the stock-rate detail screen, whose type extra picks one of three endpoints: inventory
 * share, unsalable days and sellable days. For each type, the tests check the title, the third
 * column header, the totals and the first page of goods. They also cover paging: 20 rows, then 5
 * more, then none, with pull-down going back to page 0. Column taps re-sort from page 0, sending
 * either sort/order parameters or JSON fieldOrders. A month dialog opens at the shown month and
 * reloads for the picked month. open waits on the type's own path, so each test starts with the
 * first page loaded.
 */
package ue.ykx.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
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

/**
 * Reuses the paging helpers and the request-awaiting load from ReportListTestCase.
 */
public class BusinessReportStockRateDetailActivityTest extends ReportListTestCase {

    private static final String STOCK_RATE = "/report/business_analysis/stock_rate_detail";
    private static final String UNSALABLE = "/report/business_analysis/unsalable_days_detail";
    private static final String SELL_DAYS = "/report/business_analysis/sell_days_detail";

    /**
     * Waits on the given path, which must match the type's endpoint; otherwise load would be
     * watching the wrong request.
     */
    private BusinessReportStockRateDetailActivity open(String type, long time, String path) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BusinessReportStockRateDetailActivity.class)
                .putExtra("type", type).putExtra("time", time);
        BusinessReportStockRateDetailActivity[] activity = new BusinessReportStockRateDetailActivity[1];
        load(path, () -> activity[0] = Robolectric.buildActivity(BusinessReportStockRateDetailActivity.class, intent).setup().get());
        return activity[0];
    }

    /**
     * The adapter-backed ListView inside the pull-to-refresh wrapper, which is what counts and
     * renders rows.
     */
    private static ListView rows(BusinessReportStockRateDetailActivity activity) {
        return list(activity).getRefreshableView();
    }

    private static PullToRefreshSwipeMenuListView list(BusinessReportStockRateDetailActivity activity) {
        return (PullToRefreshSwipeMenuListView) activity.findViewById(R.id.lv_stock_rate_detail);
    }

    /**
     * Renders the row at position with a null convertView and reads one cell's text from it.
     */
    private static String cell(ListView rows, int position, int id) {
        return ((TextView) rows.getAdapter().getView(position, null, rows).findViewById(id)).getText().toString();
    }

    private static String text(BusinessReportStockRateDetailActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void eachTypeShowsItsTitleTotalsAndFirstPage() {
        // Each case gives the type extra, its endpoint, the expected title, the third header's
        // text and the first row's value in that third column.
        String[][] cases = {
                {"inventory_proportion", STOCK_RATE, "\u5e93\u5b58\u5360\u6bd4\u8be6\u60c5", "占比", "0.87%"},
                {"unsalable_days", UNSALABLE, "\u6ede\u9500\u5929\u6570\u8be6\u60c5", "滞销天数", "30"},
                {"sale_day", SELL_DAYS, "\u53ef\u9500\u5929\u6570\u8be6\u60c5", "可销天数", "5"}};
        for (String[] c : cases) {
            BusinessReportStockRateDetailActivity activity = open(c[0], 0, c[1]);
            assertEquals(c[2], activity.getTitle().toString());
            assertEquals(c[3], text(activity, R.id.ob_tag3));
            // The three totals are the same for every type, so only the title, the header and the
            // third column differ between cases.
            assertEquals("123.46万", text(activity, R.id.txt_qty_money));
            assertEquals("5,321.00", text(activity, R.id.txt_inventory_number));
            assertEquals("37", text(activity, R.id.txt_sale_day));
            ListView rows = rows(activity);
            assertEquals(20, rows.getCount());
            assertEquals("货品01", cell(rows, 0, R.id.txt_goods_name));
            // Quantities are shown in large and small units, for example 41箱8瓶.
            assertEquals("41箱8瓶", cell(rows, 0, R.id.txt_number));
            assertEquals("0.12", cell(rows, 0, R.id.txt_money_wan));
            assertEquals(c[4], cell(rows, 0, R.id.txt_qty_rate));
            StandInServer.Request request = lastRequest(c[1]);
            assertEquals("0", request.param("page"));
            // A selectDate filter is sent even when the time extra is 0.
            assertTrue(request.param("fieldFilters").contains("\"field\":\"selectDate\""));
        }
    }

    @Test
    public void pullUpAndLastRowLoadNextPagesAndPullDownReloadsFirst() {
        BusinessReportStockRateDetailActivity activity = open("unsalable_days", 0, UNSALABLE);
        PullToRefreshSwipeMenuListView list = list(activity);

        // Page 1 brings 5 rows, so 20 + 5 = 25, and the 21st row (index 20) is the first one of
        // the new page.
        assertEquals("1", load(UNSALABLE, () -> pullUp(list)).param("page"));
        assertEquals(25, rows(activity).getCount());
        assertEquals("货品21", cell(rows(activity), 20, R.id.txt_goods_name));

        // Page 2 is empty, so the count stays 25 and the no-more-data toast appears.
        assertEquals("2", load(UNSALABLE, () -> scrollToLastRow(list)).param("page"));
        assertEquals(25, rows(activity).getCount());
        assertEquals("没有更多数据了", ShadowToast.getTextOfLatestToast());

        // Pull-down resets to page 0 and replaces the rows rather than appending, leaving 20.
        assertEquals("0", load(UNSALABLE, () -> pullDown(list)).param("page"));
        assertEquals(20, rows(activity).getCount());
        // After the reset, the next pull-up asks for page 1 again, so the page counter was reset
        // too.
        assertEquals("1", load(UNSALABLE, () -> pullUp(list)).param("page"));
    }

    @Test
    public void eachColumnSortsBothWays() {
        // The quantity column starts descending, so its first tap sorts ascending; the rows come sorted.
        BusinessReportStockRateDetailActivity sellDays = open("sale_day", 0, SELL_DAYS);
        // Each tap gives the column tag, the expected sort field, the expected direction and the
        // goods name expected in the first row; a second tap on the same column flips the
        // direction.
        String[][] taps = {
                {"ob_tag1", "endQty", "asc", "货品25"}, {"ob_tag1", "endQty", "desc", "货品01"},
                {"ob_tag2", "endMoney", "desc", "货品03"}, {"ob_tag2", "endMoney", "asc", "货品01"},
                {"ob_tag3", "sellDays", "desc", "货品04"}, {"ob_tag3", "sellDays", "asc", "货品01"}};
        for (String[] tap : taps) {
            // Resolves the view id from its resource name at runtime, so the table can hold plain
            // strings.
            int id = sellDays.getResources().getIdentifier(tap[0], "id", sellDays.getPackageName());
            StandInServer.Request request = load(SELL_DAYS, () -> sellDays.findViewById(id).performClick());
            assertEquals(tap[1], request.param("sort"));
            assertEquals(tap[2], request.param("order"));
            // Every re-sort restarts paging at page 0.
            assertEquals("0", request.param("page"));
            assertEquals(tap[3], cell(rows(sellDays), 0, R.id.txt_goods_name));
        }

        BusinessReportStockRateDetailActivity unsalable = open("unsalable_days", 0, UNSALABLE);
        // On the unsalable type, the third column sorts by noOrderDays instead of sellDays.
        assertEquals("noOrderDays", load(UNSALABLE, () -> unsalable.findViewById(R.id.ob_tag3).performClick()).param("sort"));
        assertEquals("货品17", cell(rows(unsalable), 0, R.id.txt_goods_name));

        // Stock rate sends the orders as JSON, and the money column is shown sorted.
        BusinessReportStockRateDetailActivity stockRate = open("inventory_proportion", 0, STOCK_RATE);
        // The first tap on the money column sends a descending endMoney order inside the
        // fieldOrders JSON, not as sort/order parameters.
        StandInServer.Request request = load(STOCK_RATE, () -> stockRate.findViewById(R.id.ob_tag2).performClick());
        assertTrue(request.param("fieldOrders").contains("\"field\":\"endMoney\""));
        assertTrue(request.param("fieldOrders").contains("\"direction\":\"desc\""));
        // The first row shows the largest money value after the descending sort.
        assertEquals("3.09", cell(rows(stockRate), 0, R.id.txt_money_wan));
    }

    @Test
    public void monthDialogOpensAtTheShownMonthAndReloadsForThePick() {
        // firstMs takes a zero-based month, so (2023, 2) is shown as 2023年03月 and sent as the
        // filter value.
        BusinessReportStockRateDetailActivity activity = open("inventory_proportion", firstMs(2023, 2), STOCK_RATE);
        assertEquals("2023年03月", text(activity, R.id.txt_date));
        assertTrue(lastRequest(STOCK_RATE).param("fieldFilters").contains("\"value\":" + firstMs(2023, 2)));

        activity.findViewById(R.id.iv_time_select).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        NumberPicker year = (NumberPicker) dialog.findViewById(R.id.np_year);
        NumberPicker month = (NumberPicker) dialog.findViewById(R.id.np_month);
        assertEquals(2023, year.getValue());
        // The pickers use a 1-based month, so March reads 3.
        assertEquals(3, month.getValue());

        year.setValue(2022);
        month.setValue(11);
        // Confirming the dialog triggers the reload, and load returns that request.
        StandInServer.Request request = load(STOCK_RATE, () -> dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick());
        assertEquals("2022年11月", text(activity, R.id.txt_date));
        // Picker month 11 is sent as firstMs(2022, 10), the start of November.
        assertTrue(request.param("fieldFilters").contains("\"value\":" + firstMs(2022, 10)));
        assertEquals("0", request.param("page"));
        // The reload keeps the default quantity order.
        assertTrue(request.param("fieldOrders").contains("\"field\":\"endQty\""));

        activity.findViewById(R.id.iv_time_select).performClick();
        // Reopening the dialog starts from the newly picked year.
        assertEquals(2022, ((NumberPicker) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.np_year)).getValue());
    }
}
