/*
 * Robolectric tests for the business analysis report screen, which loads sales, staff, finance and
 * stock figures for one month and shows them as texts, indicator icons, lists and charts. open
 * builds the activity, then waitForTasks queues an empty task behind the screen's loads, so
 * assertions run only after the responses are bound. The helpers read back what the screen
 * produced: list rows with their background colour, the bar chart's drawn text, icon resource ids
 * and the month filter of the last request. pickMonth drives the month dialog. The tests cover the
 * current-month load, threshold icons with and without settings, month changes, drill-down
 * intents, and a failed or empty month.
 */
package ue.ykx.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.PieEntry;
import com.handmark.pulltorefresh.library.PullToRefreshSwipeMenuListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.concurrent.atomic.AtomicBoolean;

import ue.core.common.asynctask.BaseAsyncTask;
import ue.core.common.util.DateUtils;
import ue.ykx.AppTestCase;
import ue.ykx.R;
import ue.ykx.util.DataDeclarationActivity;
import ue.ykx.view.HorizontalBarChartBar;

public class BusinessAnalysisReportActivityTest extends AppTestCase {

    /** Tasks run one after another, so a task queued last reports after all the screen's loads. */
    static void waitForTasks() {
        // Set from the barrier's callback and polled by waitFor, so waiting ends when the queue
        // has run up to this task.
        AtomicBoolean done = new AtomicBoolean();
        // An empty task that does no work; it only marks a place in the task queue.
        BaseAsyncTask barrier = new BaseAsyncTask(null) {
            @Override
            protected Object doInBackground(Object[] params) {
                return null;
            }
        };
        barrier.setAsyncTaskCallback(result -> done.set(true));
        barrier.execute();
        waitFor(done::get);
    }

    private static BusinessAnalysisReportActivity open() {
        // setup drives the activity through create, start and resume, which starts its loads;
        // waitForTasks then waits for all of them.
        BusinessAnalysisReportActivity activity = Robolectric.buildActivity(BusinessAnalysisReportActivity.class).setup().get();
        waitForTasks();
        return activity;
    }

    private static String text(BusinessAnalysisReportActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static int icon(BusinessAnalysisReportActivity activity, int id) {
        ImageView view = activity.findViewById(id);
        // Returns the resource id the image was created from, or 0 when the view has no image set.
        return view.getDrawable() == null ? 0 : shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    private static long selectDate(String path) {
        // The report requests send the month as the value of the first entry in the fieldFilters
        // JSON array; this reads it back as milliseconds.
        return JSON.parseArray(lastRequest(path).param("fieldFilters")).getJSONObject(0).getLongValue("value");
    }

    private static ListView list(BusinessAnalysisReportActivity activity, int id) {
        // The id names the pull-to-refresh wrapper; the rows live in the ListView it wraps.
        return ((PullToRefreshSwipeMenuListView) activity.findViewById(id)).getRefreshableView();
    }

    /** The texts of a list row, and its background colour. */
    private static String row(BusinessAnalysisReportActivity activity, int listId, int position, int... ids) {
        ListView list = list(activity, listId);
        // The row is built fresh through the adapter with no view to reuse, so it does not depend
        // on which rows are on screen.
        View row = list.getAdapter().getView(position, null, list);
        StringBuilder sb = new StringBuilder();
        for (int id : ids) {
            sb.append(((TextView) row.findViewById(id)).getText()).append(' ');
        }
        int color = ((ColorDrawable) row.findViewById(R.id.layout_back).getBackground()).getColor();
        // Folds the background colour into the string as "gray", "red" or "?", so one expected
        // string checks the texts and the colour together.
        return sb.append(color == activity.getColor(R.color.bg_gray) ? "gray" : color == activity.getColor(R.color.bg_red) ? "red" : "?").toString();
    }

    /** Text the bar chart draws: label and value of each bar. */
    private static String barText(BusinessAnalysisReportActivity activity) {
        // Drawing into a plain Canvas lets the shadow canvas record each drawText call in order;
        // each bar draws its label and then its value, which gives "label|value|" pairs.
        Canvas canvas = new Canvas();
        ((HorizontalBarChartBar) activity.findViewById(R.id.bar_chart)).draw(canvas);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < shadowOf(canvas).getTextHistoryCount(); i++) {
            sb.append(shadowOf(canvas).getDrawnTextEvent(i).text).append('|');
        }
        return sb.toString();
    }

    private static void pickMonth(BusinessAnalysisReportActivity activity, int year, int month) {
        activity.findViewById(R.id.iv_time_select).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ((NumberPicker) dialog.findViewById(R.id.np_year)).setValue(year);
        ((NumberPicker) dialog.findViewById(R.id.np_month)).setValue(month);
        // Year 0 stands for cancelling: the negative button is pressed and no month is applied.
        dialog.getButton(year == 0 ? AlertDialog.BUTTON_NEGATIVE : AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs work posted by the button click before the test waits for
        // the background loads it starts.
        shadowOf(Looper.getMainLooper()).idle();
        waitForTasks();
    }

    @Test
    public void openingLoadsTheCurrentMonth() {
        BusinessAnalysisReportActivity activity = open();
        long thisMonth = DateUtils.getFirstSecondOfThisMonth().getTime();
        Calendar now = Calendar.getInstance();
        // Calendar months are zero-based, hence the +1 both for the shown month and for the
        // startMonth parameter.
        assertEquals(String.format("%d年%02d月", now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1), text(activity, R.id.txt_date));
        assertEquals(thisMonth, selectDate("/report/business_analysis"));
        assertEquals(thisMonth, selectDate("/report/business_analysis/stock"));
        assertEquals(thisMonth, selectDate("/report/business_analysis/finance"));
        assertEquals(String.valueOf(now.get(Calendar.MONTH) + 1), lastRequest("/report/business_analysis/people_work_setting").param("startMonth"));

        // sales
        assertEquals("125.68万", text(activity, R.id.txt_order_money));
        assertEquals("18.75%", text(activity, R.id.txt_gross_rate));
        assertEquals("+13.96万", text(activity, R.id.txt_sales_rose_increase_decrease));
        assertEquals("12.50%", text(activity, R.id.txt_sales_increase_decrease_rate));
        assertEquals("环比增长客户数：32", text(activity, R.id.txt_rose_growth_customer));
        assertEquals("占比：7.50%", text(activity, R.id.txt_glide_number_rate));
        assertEquals("25.30%", text(activity, R.id.txt_sales_tb_increase_decrease_rate));
        assertEquals("同比下滑客户数：6", text(activity, R.id.txt_tb_glide_customer));
        assertEquals("120", text(activity, R.id.txt_not_dynamic_sale_customer_num));
        LineChart trend = activity.findViewById(R.id.line_chart2);
        LineData lines = trend.getLineData();
        assertEquals("当月销售", lines.getDataSetByIndex(0).getLabel());
        // Each series holds twelve monthly points; index 10 is the eleventh month, which the axis
        // formatter labels "11月".
        assertEquals(12, lines.getDataSetByIndex(1).getEntryCount());
        assertEquals(126f, lines.getDataSetByIndex(0).getEntryForIndex(10).getY(), 0f);
        assertEquals(100f, lines.getDataSetByIndex(1).getEntryForIndex(10).getY(), 0f);
        assertEquals("11月", trend.getXAxis().getValueFormatter().getFormattedValue(10, trend.getXAxis()));
        // staff against its benchmark: 480000 / 10 people, 72600 / 22 days / 10 people
        assertEquals("48,000.00", text(activity, R.id.txt_per_capita_yield_money));
        assertEquals("330.00", text(activity, R.id.txt_unit_time_worth_days));
        assertEquals("50,000.00", text(activity, R.id.txt_benchmarking_value_left));
        assertEquals("300.00", text(activity, R.id.txt_benchmarking_value_right));

        // finance
        assertEquals("80.00万", text(activity, R.id.txt_receipts_money));
        assertEquals("150.00万", text(activity, R.id.txt_now_arrears));
        assertEquals("20.00万", text(activity, R.id.txt_overdue_receivable));
        // The rates match the figures above: 80万 received over 150万 current arrears is 53.3%, and
        // 20万 overdue over 150万 is 13.3%.
        assertEquals("53.30%", text(activity, R.id.txt_customer_receipt_rate));
        assertEquals("7 个", text(activity, R.id.txt_overdue_customer_num));
        assertEquals("13.30%", text(activity, R.id.txt_overdue_money_rate));
        assertEquals(3, list(activity, R.id.lv_money_back_customer).getAdapter().getCount());
        // The first collection row is gray and the second overdue row is red, so the row colour
        // depends on the list and the data.
        assertEquals("1.客户01 5.20 8.10 64.20% gray", row(activity, R.id.lv_money_back_customer, 0, R.id.txt_customer_name,
                R.id.txt_amount_received_money, R.id.txt_accumulated_shipping_receivable, R.id.txt_returned_money_reta));
        assertEquals("2.客户02 2.60 42 red", row(activity, R.id.lv_rs_overdue_account, 1, R.id.txt_customer_name,
                R.id.txt_overdue_amount, R.id.txt_longest_order_overdue_date));

        // stock
        assertEquals("356.00万", text(activity, R.id.txt_qty_money));
        assertEquals("12,850.00", text(activity, R.id.txt_inventory_number));
        assertEquals("36.00", text(activity, R.id.txt_sale_day));
        assertEquals("42.50%", text(activity, R.id.txt_total_stock_moving_pin_rate));
        assertEquals("14 个", text(activity, R.id.txt_unsalable_goods_num));
        PieChart pie = activity.findViewById(R.id.pie_chart);
        assertEquals(4, pie.getData().getDataSet().getEntryCount());
        PieEntry drinks = pie.getData().getDataSet().getEntryForIndex(0);
        assertEquals(40f, drinks.getValue(), 0f);
        // The label joins the category, its share of the 356.00万 stock value and the percentage:
        // 40% of 356.00万 is 142.40万.
        assertEquals("饮料142.40万（40.0%）", drinks.getLabel());
        // Only the first two bars are checked; the message shows the whole drawn text when the
        // check fails.
        assertTrue(barText(activity), barText(activity).startsWith("柠檬茶500ml(12箱)|75|牛肉干100g(30袋)|63|"));
    }

    @Test
    public void iconsFollowTheSettingThresholds() {
        // hb 12.5 between 5 and 20, tb 25.3 above 15, sell-through 42.5 below 50
        BusinessAnalysisReportActivity activity = open();
        assertEquals(R.mipmap.icon_smiling_face, icon(activity, R.id.iv_sales_increase_decrease_rate));
        // The indicator container of each rate is visible once the settings thresholds are known;
        // for sell-through the image itself carries the visibility.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.v_sales_increase_decrease_rate).getVisibility());
        assertEquals(R.mipmap.icon_praise, icon(activity, R.id.iv_sales_tb_increase_decrease_rate));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.v_sales_tb_increase_decrease_rate).getVisibility());
        assertEquals(R.mipmap.icon_exclamation_mark, icon(activity, R.id.iv_total_stock_moving_pin_rate));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_total_stock_moving_pin_rate).getVisibility());
        // staff output 96% of its benchmark, time value 110%
        assertEquals(R.mipmap.icon_smiling_face, icon(activity, R.id.iv_per_capita_yield_money));
        assertEquals(R.mipmap.icon_praise, icon(activity, R.id.iv_unit_time_worth_days));
    }

    @Test
    public void withoutSettingsNoThresholdIconShows() {
        // Only the settings request fails; the report data itself still loads.
        server.fail("GET /settings", 503);
        BusinessAnalysisReportActivity activity = open();
        // The settings failure appears as a toast with the server-error text.
        assertEquals("服务器错误（503）", ShadowToast.getTextOfLatestToast());
        assertEquals("12.50%", text(activity, R.id.txt_sales_increase_decrease_rate));
        // Without thresholds the rate indicators are hidden, while the rates themselves are still
        // shown.
        assertEquals(View.GONE, activity.findViewById(R.id.v_sales_increase_decrease_rate).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.v_sales_tb_increase_decrease_rate).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.iv_total_stock_moving_pin_rate).getVisibility());
        // The staff icon is still set, so it does not depend on the settings response.
        assertEquals(R.mipmap.icon_smiling_face, icon(activity, R.id.iv_per_capita_yield_money));
    }

    @Test
    public void tapOnATrendPointToastsBothSeries() {
        BusinessAnalysisReportActivity activity = open();
        LineChart trend = activity.findViewById(R.id.line_chart2);
        // highlightValue takes the x index, the data set index and whether to call the selection
        // listener; x 2 is March, and true makes the listener show the toast.
        trend.highlightValue(2, 0, true);
        assertEquals("时间：3月\n当月销售：111.0\n同比销售：100.0", ShadowToast.getTextOfLatestToast());
        // Selecting a point of the second series gives the same layout, so either series toasts
        // both values for that month.
        trend.highlightValue(4, 1, true);
        assertEquals("时间：5月\n当月销售：116.0\n同比销售：106.0", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void choosingAnotherMonthReloadsAllThreeSections() {
        BusinessAnalysisReportActivity activity = open();
        // The requests from opening are cleared, so the emptiness check sees only what cancelling
        // the dialog sent.
        server.getRequests().clear();
        pickMonth(activity, 0, 1);
        // A cancelled dialog sends no request at all.
        assertTrue(server.getRequests().isEmpty());

        pickMonth(activity, 2023, 5);
        // firstMs takes a zero-based month, so 4 is May, matching the shown "05".
        long may = firstMs(2023, 4);
        assertEquals("2023年05月", text(activity, R.id.txt_date));
        assertEquals(may, selectDate("/report/business_analysis"));
        assertEquals(may, selectDate("/report/business_analysis/stock"));
        assertEquals(may, selectDate("/report/business_analysis/finance"));
        // The work-settings request takes the end year and end month from the picked month.
        assertEquals("2023", lastRequest("/report/business_analysis/people_work_setting").param("endYear"));
        assertEquals("5", lastRequest("/report/business_analysis/people_work_setting").param("endMonth"));
        assertEquals("16.20%", text(activity, R.id.txt_gross_rate));
        assertEquals("环比增长客户数：18", text(activity, R.id.txt_rose_growth_customer));
        // the dialog reopens on the picked month, and drill-downs carry it
        activity.findViewById(R.id.iv_time_select).performClick();
        // Reopening the dialog starts on the picked month, not on the current one.
        assertEquals(5, ((NumberPicker) ShadowAlertDialog.getLatestDialog().findViewById(R.id.np_month)).getValue());
        activity.findViewById(R.id.txt_sale_day).performClick();
        // The sale-day drill-down carries the picked month's start as its time extra.
        assertEquals(may, shadowOf(activity).getNextStartedActivity().getLongExtra("time", -1));
    }

    @Test
    public void figuresOpenTheirDetailScreens() {
        BusinessAnalysisReportActivity activity = open();
        // Each entry holds the clicked view id and the expected statistics and trend extras of the
        // sales detail screen.
        Object[][] sales = {
                {R.id.sales_rose_increase_decrease_detail, "hb", ""},
                {R.id.txt_rose_growth_customer_detail, "hb", "up"},
                {R.id.txt_rose_glide_customer_detail, "hb", "down"},
                {R.id.txt_sales_tb_increase_decrease_detail, "tb", ""},
                {R.id.txt_tb_growth_customer_detail, "tb", "up"},
                {R.id.txt_tb_glide_customer_detail, "tb", "down"}};
        for (Object[] c : sales) {
            activity.findViewById((Integer) c[0]).performClick();
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(BusinessReportSaleDetailActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(c[1], intent.getStringExtra("statistics"));
            assertEquals(c[2], intent.getStringExtra("trend"));
            // Before any month is picked, drill-downs send time 0 rather than the start of the
            // current month.
            assertEquals(0L, intent.getLongExtra("time", -1));
        }
        Object[][] others = {
                {R.id.txt_receivable_customer_detail, BusinessReportFindOverdueOutReceiptDetailActivity.class, "receipts"},
                {R.id.txt_overdue_receivable_detail, BusinessReportFindOverdueOutReceiptDetailActivity.class, "overdue"},
                {R.id.txt_inventory_proportion_detail, BusinessReportStockRateDetailActivity.class, "inventory_proportion"},
                {R.id.txt_unsalable_days_detail, BusinessReportStockRateDetailActivity.class, "unsalable_days"},
                {R.id.txt_sale_day, BusinessReportStockRateDetailActivity.class, "sale_day"}};
        for (Object[] c : others) {
            activity.findViewById((Integer) c[0]).performClick();
            Intent intent = shadowOf(activity).getNextStartedActivity();
            // The finance and stock figures open two different detail screens, told apart by the
            // type extra.
            assertEquals(((Class<?>) c[1]).getName(), intent.getComponent().getClassName());
            assertEquals(c[2], intent.getStringExtra("type"));
            assertEquals(0L, intent.getLongExtra("time", -1));
        }
        int[][] explains = {
                {R.id.tv_sale_explain, R.string.install_sale_explain},
                {R.id.tv_qty_explain, R.string.install_qty_explain},
                {R.id.tv_receipts_explain, R.string.install_receipts_explain},
                {R.id.tv_people_effect, R.string.install_people_effect}};
        for (int[] c : explains) {
            activity.findViewById(c[0]).performClick();
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(DataDeclarationActivity.class.getName(), intent.getComponent().getClassName());
            // Building the declaration screen from the captured intent checks that the extras lead
            // it to show the expected explanation text.
            DataDeclarationActivity declaration = Robolectric.buildActivity(DataDeclarationActivity.class, intent).setup().get();
            assertEquals(activity.getString(c[1]), ((TextView) declaration.findViewById(R.id.tv_explain)).getText().toString());
        }
    }

    @Test
    public void aSalesServerErrorLeavesOnlyThatSectionUnbound() {
        // Only the sales endpoint fails; the stock and finance requests still succeed.
        server.fail("GET /report/business_analysis", 503);
        BusinessAnalysisReportActivity activity = open();
        assertEquals("", text(activity, R.id.txt_order_money));
        // The staff figures stay blank as well, while the stock section below is bound.
        assertEquals("", text(activity, R.id.txt_per_capita_yield_money));
        // On a failed sales load the trend chart is given no line data at all.
        assertNull(((LineChart) activity.findViewById(R.id.line_chart2)).getLineData());
        assertEquals("356.00万", text(activity, R.id.txt_qty_money));
    }

    @Test
    public void anEmptyMonthZeroesTheFiguresAndClearsListsAndCharts() {
        BusinessAnalysisReportActivity activity = open();
        // the data answers January 2020 without any figure or list, as for a month without business
        pickMonth(activity, 2020, 1);
        assertEquals("0.00", text(activity, R.id.txt_order_money));
        assertEquals("环比增长客户数：0", text(activity, R.id.txt_rose_growth_customer));
        assertEquals("0.00", text(activity, R.id.txt_per_capita_yield_money));
        // Zero output falls below the staff benchmark, so the warning icon is shown.
        assertEquals(R.mipmap.icon_exclamation_mark, icon(activity, R.id.iv_per_capita_yield_money));
        // The charts are cleared rather than keeping the previous month's data.
        assertNull(((LineChart) activity.findViewById(R.id.line_chart2)).getLineData());
        assertEquals("0.00", text(activity, R.id.txt_receipts_money));
        assertEquals("0 个", text(activity, R.id.txt_overdue_customer_num));
        assertEquals(0, list(activity, R.id.lv_rs_overdue_account).getAdapter().getCount());
        assertEquals(0, list(activity, R.id.lv_money_back_customer).getAdapter().getCount());
        assertEquals("0.00", text(activity, R.id.txt_qty_money));
        assertEquals("0 个", text(activity, R.id.txt_unsalable_goods_num));
        assertNull(((PieChart) activity.findViewById(R.id.pie_chart)).getData());
        // An empty string means the bar chart drew no text at all.
        assertEquals("", barText(activity));
    }
}
