/*
 * Tests the dynamic analysis screen, which has four tabs. Tab 0 (goods) and tab 3 (user) show an
 * expandable tree, and tab 1 (brand) and tab 2 (customer) show a flat pull-to-refresh list. Each
 * test opens the screen with an empty Intent and drives it through load, which returns only after
 * a new request has gone out and no progress dialog is still showing. The tests read back the
 * fieldFilters and fieldOrders sent to PAGE and the rows rendered through the adapters. They also
 * cover tree expansion with cached children, count cells that start a details screen, sorting on
 * the flat tabs, the period dialog with presets and custom months, and server failures that show a
 * retry view or a notice dialog.
 */
package ue.ykx.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.handmark.pulltorefresh.library.PullToRefreshSwipeMenuListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;
import ue.core.common.util.DateUtils;
import ue.ykx.AppTestCase;
import ue.ykx.R;

public class PinThanAnalysisActivityTest extends AppTestCase {

    /**
     * The one endpoint every tab, expansion and period change requests; only the filters differ.
     */
    static final String PAGE = "/report/dynamic_analysis";

    /**
     * Set by open and used by every helper below, so open must run first in each test.
     */
    private PinThanAnalysisActivity activity;

    /** Runs the action and waits until the load it starts has been shown. */
    static void load(Runnable action) {
        // Records the request count before the action, so the wait can tell that the action's own
        // request has been sent.
        int before = server.getRequests().size();
        action.run();
        // A shown ProgressDialog marks a load still in flight, so the wait also covers the
        // response being applied.
        waitFor(() -> server.getRequests().size() > before && !loading());
    }

    /**
     * True while any dialog shown so far is a ProgressDialog that is still showing.
     */
    static boolean loading() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof ProgressDialog && dialog.isShowing()) {
                return true;
            }
        }
        return false;
    }

    /** The value of the request's filter on this field, or null if it sends none. */
    static String filter(StandInServer.Request request, String field) {
        JSONArray filters = JSON.parseArray(request.param("fieldFilters"));
        for (int i = 0; i < filters.size(); i++) {
            if (field.equals(filters.getJSONObject(i).getString("field"))) {
                return filters.getJSONObject(i).getString("value");
            }
        }
        return null;
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private void open() {
        // The empty Intent makes the screen start from its defaults: the goods tab and the current
        // month.
        load(() -> activity = Robolectric.buildActivity(PinThanAnalysisActivity.class, new Intent()).setup().get());
    }

    /**
     * Only for clicks that send a request, since load waits for one.
     */
    private void click(int id) {
        load(() -> activity.findViewById(id).performClick());
    }

    private ListView tree() {
        return activity.findViewById(R.id.hierarchy_main);
    }

    /**
     * Renders a fresh row by passing null as convertView, so no earlier row view is reused.
     */
    private View treeRow(int position) {
        return tree().getAdapter().getView(position, null, tree());
    }

    /**
     * Reads the name cell of every tree row in adapter order, including expanded child rows.
     */
    private List<String> treeNames() {
        List<String> names = new ArrayList<String>();
        for (int i = 0; i < tree().getAdapter().getCount(); i++) {
            names.add(text(treeRow(i), R.id.txt_name));
        }
        return names;
    }

    private ListView flatList() {
        return ((PullToRefreshSwipeMenuListView) activity.findViewById(R.id.lv_pin_than_analysis)).getRefreshableView();
    }

    private View flatRow(int position) {
        return flatList().getAdapter().getView(position, null, flatList());
    }

    /**
     * Collects one column of the flat list across every row the adapter holds.
     */
    private List<String> flatColumn(int id) {
        List<String> values = new ArrayList<String>();
        ListAdapter adapter = flatList().getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            values.add(text(adapter.getView(i, null, flatList()), id));
        }
        return values;
    }

    /**
     * Clicks a cell inside the row and returns the next Intent the activity started; the
     * Robolectric shadow also removes it from its queue.
     */
    private Intent clickAndGetStarted(View row, int id) {
        row.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void opensOnTheGoodsTabForThisMonthAsATreeOfBrands() {
        open();
        StandInServer.Request request = lastRequest(PAGE);
        assertEquals("goods", filter(request, "reportType"));
        assertEquals(String.valueOf(DateUtils.getFirstSecondOfThisMonth().getTime()), filter(request, "startDate"));
        assertEquals(String.valueOf(DateUtils.getLastSecondOfThisMonth().getTime()), filter(request, "endDate"));
        assertNull(request.param("fieldOrders"));
        assertEquals("0", request.param("page"));
        // The month is not zero-padded in this label.
        assertEquals(DateUtils.currentYear() + "年" + DateUtils.currentMonth() + "月", text(activity.getWindow().getDecorView(), R.id.txt_date));
        // Top-level goods rows are brands, and a brand row leaves its ratio cell empty.
        assertEquals(Arrays.asList("可口可乐", "百事", "康师傅"), treeNames());
        assertEquals("", text(treeRow(0), R.id.txt_column2_value));
    }

    @Test
    public void eachTabLoadsItsDimension() {
        open();
        View flat = activity.findViewById(R.id.lv_pin_than_analysis);
        // On the goods tab the flat list is hidden and the tree is used instead.
        assertEquals(View.GONE, flat.getVisibility());
        click(R.id.tv_tab1);
        assertEquals("brand", filter(lastRequest(PAGE), "reportType"));
        assertEquals(View.GONE, tree().getVisibility());
        assertEquals(View.VISIBLE, flat.getVisibility());
        View brand = flatRow(0);
        assertEquals(Arrays.asList("百事", "40.50", "2", "9", "4"), Arrays.asList(text(brand, R.id.txt_column1),
                text(brand, R.id.txt_column2), text(brand, R.id.txt_column3), text(brand, R.id.txt_column4), text(brand, R.id.txt_column5)));
        // Brand rows hide the separate name row and show all five columns, with the fifth header
        // visible.
        assertEquals(View.GONE, brand.findViewById(R.id.tr_row1).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ob_tag5).getVisibility());

        click(R.id.tv_tab2);
        StandInServer.Request request = lastRequest(PAGE);
        assertEquals("customer", filter(request, "reportType"));
        // The customer tab filters on the root department.
        assertEquals("root", filter(request, "departmentId"));
        View customer = flatRow(0);
        // Customer rows show the name row above the columns and hide the fifth column and its
        // header.
        assertEquals(View.VISIBLE, customer.findViewById(R.id.tr_row1).getVisibility());
        assertEquals(Arrays.asList("李四便利店", "K002", "25.50", "18", "2"), Arrays.asList(text(customer, R.id.txt_name),
                text(customer, R.id.txt_column1), text(customer, R.id.txt_column2), text(customer, R.id.txt_column3), text(customer, R.id.txt_column4)));
        assertEquals(View.GONE, customer.findViewById(R.id.txt_column5).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ob_tag5).getVisibility());

        click(R.id.tv_tab3);
        request = lastRequest(PAGE);
        assertEquals("user", filter(request, "reportType"));
        // The user tab sends no department filter, shows departments as the tree's top level and
        // relabels the first header.
        assertNull(filter(request, "departmentId"));
        assertEquals(View.VISIBLE, tree().getVisibility());
        assertEquals(View.GONE, flat.getVisibility());
        assertEquals(Arrays.asList("销售一部", "销售二部"), treeNames());
        assertEquals("职员", text(activity.getWindow().getDecorView(), R.id.txt_tag1));

        // Returning to the goods tab reloads the brand tree and hides the flat list again.
        click(R.id.tv_tab0);
        assertEquals("goods", filter(lastRequest(PAGE), "reportType"));
        assertEquals(Arrays.asList("可口可乐", "百事", "康师傅"), treeNames());
        assertEquals(View.GONE, flat.getVisibility());
    }

    @Test
    public void treeRowsExpandCollapseAndReuseTheirChildren() {
        open();
        // Expanding a brand requests its goods with a brand filter and inserts them directly below
        // it.
        load(() -> tree().performItemClick(null, 0, 0));
        assertEquals("可口可乐", filter(lastRequest(PAGE), "brand"));
        assertEquals(Arrays.asList("可口可乐", "可乐1号/2101", "可乐2号", "百事", "康师傅"), treeNames());
        View child = treeRow(1);
        // Goods rows show the ratio and two counts and hide the fifth column.
        assertEquals(Arrays.asList("66.67", "5", "2"), Arrays.asList(text(child, R.id.txt_column2_value),
                text(child, R.id.txt_column3_value), text(child, R.id.txt_column4_value)));
        assertEquals(View.GONE, child.findViewById(R.id.txt_column5_value).getVisibility());

        // Collapse and re-expand must send nothing, which the count taken here proves.
        int requests = server.getRequests().size();
        tree().performItemClick(null, 0, 0);
        assertEquals(Arrays.asList("可口可乐", "百事", "康师傅"), treeNames());
        tree().performItemClick(null, 0, 0);
        assertEquals(Arrays.asList("可口可乐", "可乐1号/2101", "可乐2号", "百事", "康师傅"), treeNames());
        assertEquals(requests, server.getRequests().size());

        // A brand further down goes in below its own row.
        load(() -> tree().performItemClick(null, 3, 3));
        assertEquals(Arrays.asList("可口可乐", "可乐1号/2101", "可乐2号", "百事", "百事可乐/2201", "康师傅"), treeNames());

        click(R.id.tv_tab3);
        // Expanding a department sends its id as departmentId and adds its staff below it.
        load(() -> tree().performItemClick(null, 1, 1));
        assertEquals("D2", filter(lastRequest(PAGE), "departmentId"));
        assertEquals(Arrays.asList("销售一部", "销售二部", "赵强"), treeNames());
        child = treeRow(2);
        // Staff rows fill all four value cells, including the fifth column.
        assertEquals(Arrays.asList("80.00", "3", "4", "0"), Arrays.asList(text(child, R.id.txt_column2_value),
                text(child, R.id.txt_column3_value), text(child, R.id.txt_column4_value), text(child, R.id.txt_column5_value)));
        // A second click on an expanded department collapses it again.
        tree().performItemClick(null, 1, 1);
        assertEquals(Arrays.asList("销售一部", "销售二部"), treeNames());
    }

    /** An answer without a child list adds no rows and says there is no data. */
    @Test
    public void anExpandAnsweredWithoutChildrenAddsNone() {
        open();
        // Makes the next expand answer with a normal status but no child list.
        server.fail("GET " + PAGE, 200);
        load(() -> tree().performItemClick(null, 0, 0));
        assertEquals(Arrays.asList("可口可乐", "百事", "康师傅"), treeNames());
        assertEquals("暂无数据", ShadowToast.getTextOfLatestToast());
    }

    /**
     * A details launch must target PinThanAnalysisDetailsActivity and carry four string extras,
     * plus start_date and end_date as Date values equal to the current month's bounds.
     */
    private static void assertDetails(Intent intent, String type, String dimension, String id, String name) {
        assertEquals(PinThanAnalysisDetailsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(Arrays.asList(type, dimension, id, name), Arrays.asList(intent.getStringExtra("type"),
                intent.getStringExtra("dimension"), intent.getStringExtra("id"), intent.getStringExtra("name")));
        assertEquals(DateUtils.getFirstSecondOfThisMonth(), intent.getSerializableExtra("start_date"));
        assertEquals(DateUtils.getLastSecondOfThisMonth(), intent.getSerializableExtra("end_date"));
    }

    @Test
    public void tappingACountOpensTheDetails() {
        open();
        click(R.id.tv_tab1);
        // On a brand row, count columns 3, 4 and 5 open the goods, customer and user views, and
        // the brand name is sent as both id and name.
        assertDetails(clickAndGetStarted(flatRow(0), R.id.txt_column3), "brand", "goods", "百事", "百事");
        assertDetails(clickAndGetStarted(flatRow(0), R.id.txt_column4), "brand", "customer", "百事", "百事");
        assertDetails(clickAndGetStarted(flatRow(0), R.id.txt_column5), "brand", "user", "百事", "百事");
        click(R.id.tv_tab2);
        // Customer rows send the customer id and its name, and offer only the goods and brand
        // views.
        assertDetails(clickAndGetStarted(flatRow(0), R.id.txt_column3), "customer", "goods", "C2", "李四便利店");
        assertDetails(clickAndGetStarted(flatRow(0), R.id.txt_column4), "customer", "brand", "C2", "李四便利店");

        click(R.id.tv_tab0);
        load(() -> tree().performItemClick(null, 0, 0));
        // Goods child rows open the customer and user views, keyed by the goods id.
        assertDetails(clickAndGetStarted(treeRow(1), R.id.txt_column3_value), "goods", "customer", "G101", "可乐1号/2101");
        assertDetails(clickAndGetStarted(treeRow(1), R.id.txt_column4_value), "goods", "user", "G101", "可乐1号/2101");
        click(R.id.tv_tab3);
        load(() -> tree().performItemClick(null, 0, 0));
        // Staff rows open the goods and brand views from columns 4 and 5.
        assertDetails(clickAndGetStarted(treeRow(1), R.id.txt_column4_value), "user", "goods", "U1", "李明");
        assertDetails(clickAndGetStarted(treeRow(1), R.id.txt_column5_value), "user", "brand", "U1", "李明");
    }

    @Test
    public void sortsByPinRatioBothWaysOnTheBrandAndCustomerTabs() {
        open();
        int requests = server.getRequests().size();
        // Not wrapped in load, because the goods tab sends no request for this tap and load would
        // keep waiting for one.
        activity.findViewById(R.id.ob_tag2).performClick();
        assertEquals("goods tab offers no sorting", requests, server.getRequests().size());

        click(R.id.tv_tab1);
        // The brand tab's first load already orders ascending; each tap on the ratio header flips
        // the direction and reloads.
        assertEquals("asc", JSON.parseArray(lastRequest(PAGE).param("fieldOrders")).getJSONObject(0).getString("direction"));
        assertEquals(Arrays.asList("百事", "可口可乐", "康师傅"), flatColumn(R.id.txt_column1));
        click(R.id.ob_tag2);
        assertEquals("desc", JSON.parseArray(lastRequest(PAGE).param("fieldOrders")).getJSONObject(0).getString("direction"));
        assertEquals(Arrays.asList("康师傅", "可口可乐", "百事"), flatColumn(R.id.txt_column1));
        click(R.id.ob_tag2);
        // A third state is never reached: the second tap returns to ascending.
        assertEquals(Arrays.asList("百事", "可口可乐", "康师傅"), flatColumn(R.id.txt_column1));

        click(R.id.tv_tab2);
        assertEquals(Arrays.asList("K002", "K001", "K003"), flatColumn(R.id.txt_column1));
        click(R.id.ob_tag2);
        // Re-sorting the customer tab keeps its root department filter.
        assertEquals("root", filter(lastRequest(PAGE), "departmentId"));
        assertEquals(Arrays.asList("K003", "K001", "K002"), flatColumn(R.id.txt_column1));
    }

    private Dialog openPeriodDialog() {
        // Opens the period dialog, which is not an AlertDialog, so the generic latest-dialog
        // lookup is used.
        activity.findViewById(R.id.iv_time_select).performClick();
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Opens the month picker from the start or end field, sets its year and 1-based month,
     * confirms, and then idles the main looper so the posted update reaches the period dialog.
     */
    private void pickMonth(Dialog periodDialog, int anchorId, int year, int month) {
        periodDialog.getWindow().findViewById(anchorId).performClick();
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        ((NumberPicker) picker.findViewById(R.id.np_year)).setValue(year);
        ((NumberPicker) picker.findViewById(R.id.np_month)).setValue(month);
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Compares the last request's startDate and endDate filters with the given bounds, in millis.
     */
    private void assertPeriod(Date start, Date end) {
        StandInServer.Request request = lastRequest(PAGE);
        assertEquals(String.valueOf(start.getTime()), filter(request, "startDate"));
        assertEquals(String.valueOf(end.getTime()), filter(request, "endDate"));
    }

    @Test
    public void thePeriodDialogReloadsForPresetsAndCustomMonths() {
        open();
        int[] presets = {R.id.tv_month, R.id.tv_last_month, R.id.tv_season, R.id.tv_year, R.id.tv_last_year};
        Date[][] periods = {
                {DateUtils.getFirstSecondOfThisMonth(), DateUtils.getLastSecondOfThisMonth()},
                {DateUtils.getFirstSecondOfUpMonth(), DateUtils.getLastSecondOfUpMonth()},
                {DateUtils.getFirstSecondOfThisSeason(), DateUtils.getLastSecondOfThisSeason()},
                {DateUtils.getFirstSecondOfThisYear(), DateUtils.getLastSecondOfThisYear()},
                {DateUtils.getFirstSecondOfLastYear(), DateUtils.getLastSecondOfLastYear()}};
        for (int i = 0; i < presets.length; i++) {
            // A new period dialog is opened for each preset, because choosing a preset closes it.
            Dialog dialog = openPeriodDialog();
            int preset = presets[i];
            // Each preset reloads at once with its bounds, without a separate confirm.
            load(() -> dialog.getWindow().findViewById(preset).performClick());
            assertPeriod(periods[i][0], periods[i][1]);
            assertFalse(dialog.isShowing());
        }
        int year = DateUtils.currentYear() - 1;
        // The last preset was last year, so the label spans January to December of that year.
        assertEquals(year + "年1月至" + year + "年12月", text(activity.getWindow().getDecorView(), R.id.txt_date));

        Dialog dialog = openPeriodDialog();
        pickMonth(dialog, R.id.txt_start_month, year, 2);
        pickMonth(dialog, R.id.txt_end_month, year, 4);
        assertEquals(year + "年2月", text(dialog.getWindow().getDecorView(), R.id.txt_start_month));
        // Custom months reload only when confirmed.
        load(() -> dialog.getWindow().findViewById(R.id.tv_confirm).performClick());
        Calendar start = Calendar.getInstance();
        start.clear();
        start.set(year, Calendar.FEBRUARY, 1);
        Calendar end = Calendar.getInstance();
        end.clear();
        // The end bound is the last millisecond of the end month, April 30 at 23:59:59.999; the
        // start is the first millisecond of February 1.
        end.set(year, Calendar.APRIL, 30, 23, 59, 59);
        end.set(Calendar.MILLISECOND, 999);
        assertPeriod(start.getTime(), end.getTime());
        assertEquals(year + "年2月至" + year + "年4月", text(activity.getWindow().getDecorView(), R.id.txt_date));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aStartAfterTheEndIsRefusedAndKeepsTheDialog() {
        open();
        int year = DateUtils.currentYear() - 1;
        Dialog dialog = openPeriodDialog();
        // A start of May after an end of March must be refused.
        pickMonth(dialog, R.id.txt_start_month, year, 5);
        pickMonth(dialog, R.id.txt_end_month, year, 3);
        int requests = server.getRequests().size();
        // Not wrapped in load, because no request is sent.
        dialog.getWindow().findViewById(R.id.tv_confirm).performClick();
        assertEquals("开始时间不能大于结束时间", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertEquals(requests, server.getRequests().size());
    }

    @Test
    public void aServerErrorShowsTheErrorViewAndRetryReloads() {
        server.fail("GET " + PAGE, 503);
        // With the first load failing, the error text shows and the flat list stays hidden.
        open();
        View root = activity.getWindow().getDecorView();
        assertEquals("服务器错误（503）", text(root, R.id.tv_load_error));
        assertEquals(View.GONE, activity.findViewById(R.id.lv_pin_than_analysis).getVisibility());
        server.clearFailures();
        load(() -> ((View) root.findViewById(R.id.tv_load_error).getParent()).performClick());
        assertEquals(Arrays.asList("可口可乐", "百事", "康师傅"), treeNames());
        // A successful retry hides the error area and brings back the brand tree; the flat list
        // stays hidden on the goods tab.
        assertEquals(View.GONE, ((View) root.findViewById(R.id.tv_load_error).getParent()).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.lv_pin_than_analysis).getVisibility());

        server.fail("GET " + PAGE, 503);
        // A failed expansion also shows the error area.
        load(() -> tree().performItemClick(null, 0, 0));
        assertEquals(View.VISIBLE, ((View) root.findViewById(R.id.tv_load_error).getParent()).getVisibility());
        server.clearFailures();
        load(() -> ((View) root.findViewById(R.id.tv_load_error).getParent()).performClick());
        // Retry re-sends the failed expansion with its brand filter and inserts the children.
        assertEquals("可口可乐", filter(lastRequest(PAGE), "brand"));
        assertEquals(Arrays.asList("可口可乐", "可乐1号/2101", "可乐2号", "百事", "康师傅"), treeNames());

        // A data error (status 2) of the report load shows the period-not-closed notice.
        server.fail("GET " + PAGE, 500);
        load(() -> activity.findViewById(R.id.tv_tab1).performClick());
        // Takes the last shown dialog that is not a progress dialog; reduce keeps the later
        // element of each pair.
        Dialog notice = ShadowDialog.getShownDialogs().stream().filter(d -> !(d instanceof ProgressDialog))
                .reduce((first, second) -> second).get();
        assertEquals("当前期间未结账，请先完成结账。", text(notice.getWindow().getDecorView(), android.R.id.message));
    }
}
