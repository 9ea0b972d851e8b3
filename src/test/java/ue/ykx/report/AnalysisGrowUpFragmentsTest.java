/*
 * Checks the grow-up analysis screens for customers, brands, categories, goods and staff, each
 * hosted by AnalysisFragmentHostActivity for January to June 2024. Each screen must list six
 * monthly rows, draw a six-point trend chart, send its subject in the fieldFilters JSON of both
 * requests, and recover from a failed pull through the error view. Further tests cover a failed
 * trend, a pull made after a second screen of the same analysis has opened, answers that arrive
 * after the screen is destroyed, and an answer with no rows. The helpers build the host intent,
 * read rows as pipe-joined text, collect filter values by field, and make a pull gesture out of
 * raw touch events.
 */
package ue.ykx.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.handmark.pulltorefresh.library.PullToRefreshSwipeMenuListView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;
import ue.ykx.AppTestCase;
import ue.ykx.R;

public class AnalysisGrowUpFragmentsTest extends AppTestCase {

    /**
     * All five screens use this one trend endpoint and tell their requests apart by the reportType
     * filter.
     */
    static final String TREND = "/report/brand_analysis/trend";

    @Test
    public void customerGrowUpListsMonthsDrawsTrendAndReloads() {
        // Extras come as name-value pairs; the name is the one the fragment reads its subject
        // from.
        Activity activity = start(CustomerAnalysisGrowUpFragment.class, "mCustomerId", "C001");
        ListView list = waitForRowsAndChart(activity);
        // Columns are joined with "|"; the margin 18.50% matches profit over receivable money,
        // 18500 / 100000.
        assertEquals("2024年1月|50|100000|18500|18.50%", row(list, 0, R.id.tv_period, R.id.tv_total_luqty,
                R.id.tv_receivable_money, R.id.txt_profit, R.id.txt_gross_profit));
        assertEquals("[C001]", values(lastRequest("/report/customer_analysis/list"), "customerId").toString());
        assertEquals("[C001]", values(lastRequest(TREND), "customerId").toString());
        assertEquals("[customer]", values(lastRequest(TREND), "reportType").toString());
        assertTrendChartAndTap(activity);
        assertPullFailAndRetry(activity, "/report/customer_analysis/list");
    }

    @Test
    public void brandGrowUpListsMonthsDrawsTrendAndReloads() {
        Activity activity = start(BrandDialysisGrowUpFragment.class, "mBrandName", "康师傅");
        ListView list = waitForRowsAndChart(activity);
        assertEquals("2024年6月|45|90000|14850|16.50%", row(list, 5, R.id.tv_period, R.id.tv_total_luqty,
                R.id.tv_receivable_money, R.id.txt_profit, R.id.txt_gross_profit));
        StandInServer.Request request = lastRequest("/report/brand_analysis/list");
        assertEquals("[康师傅]", values(request, "brandNames").toString());
        // the screen's filters and the task each carry the type
        assertEquals("[growUp, growUp]", values(request, "reportType").toString());
        // A pull or first load asks for page 0.
        assertEquals("0", request.param("page"));
        assertEquals("[brand]", values(lastRequest(TREND), "reportType").toString());
        assertTrendChartAndTap(activity);
        assertPullFailAndRetry(activity, "/report/brand_analysis/list");
    }

    /** The list asks by category id, the trend by category name; ring ratios skip row 0 and zero months. */
    @Test
    public void categoryGrowUpShowsRingRatiosDrawsTrendAndReloads() {
        Activity activity = start(CategoryAnalysisGrowUpFragment.class, "mId", "GC7", "categoryName", "饮料");
        ListView list = waitForRowsAndChart(activity);
        // One ratio per row in row order; positions 0, 3 and 4 show a dash instead of a
        // percentage.
        assertEquals("-|25.00%|-20.00%|-|-|12.50%", ringRatios(list));
        assertEquals("2024年2月|60|125000", row(list, 1, R.id.tv_period, R.id.tv_total_luqty, R.id.tv_receivable_money));
        // The list request carries the category id under the goodsCategoryName field, while the
        // trend request carries the name under that same field.
        assertEquals("[GC7]", values(lastRequest("/report/category_analysis/list"), "goodsCategoryName").toString());
        assertEquals("[饮料]", values(lastRequest(TREND), "goodsCategoryName").toString());
        assertEquals("[category]", values(lastRequest(TREND), "reportType").toString());
        assertTrendChartAndTap(activity);
        assertPullFailAndRetry(activity, "/report/category_analysis/list");
        // Checked again after the failed and retried reload, so the reload must give the same
        // ratios.
        assertEquals("-|25.00%|-20.00%|-|-|12.50%", ringRatios(list));
    }

    @Test
    public void goodsGrowUpShowsRingRatiosDrawsTrendAndReloads() {
        Activity activity = start(GoodsAnalysisGrowUpFragment.class, "mId", "G42");
        ListView list = waitForRowsAndChart(activity);
        assertEquals("-|25.00%|-20.00%|-|-|12.50%", ringRatios(list));
        assertEquals("[G42]", values(lastRequest("/report/goods_analysis/list"), "goodsId").toString());
        assertEquals("[G42]", values(lastRequest(TREND), "goodsId").toString());
        assertEquals("[goods]", values(lastRequest(TREND), "reportType").toString());
        assertTrendChartAndTap(activity);
        assertPullFailAndRetry(activity, "/report/goods_analysis/list");
        assertEquals("-|25.00%|-20.00%|-|-|12.50%", ringRatios(list));
    }

    @Test
    public void staffGrowUpShowsProfitAndRateColumnsDrawsTrendAndReloads() {
        Activity activity = start(StaffAnalysisGrowUpFragment.class, "mSalemanId", "U9");
        ListView list = waitForRowsAndChart(activity);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_profit).getVisibility());
        // The staff screen shows the profit column and relabels the ring-ratio column, which then
        // holds a rate.
        assertEquals("毛利率", ((TextView) activity.findViewById(R.id.tv_ring_ratio)).getText().toString());
        // The rate shows as a plain number, 18.5, with no percent sign, followed by the customer
        // order count.
        assertEquals("2024年1月|50|100000|18500|18.5|12", row(list, 0, R.id.tv_period, R.id.tv_total_luqty,
                R.id.tv_receivable_money, R.id.tv_profit, R.id.tv_ring_ratio, R.id.tv_customer_order_num));
        assertEquals("[U9]", values(lastRequest("/report/saleman_analysis/list"), "salemanId").toString());
        // The list filter is spelled salemanId and the trend filter salesmanId.
        assertEquals("[U9]", values(lastRequest(TREND), "salesmanId").toString());
        assertEquals("[saleman]", values(lastRequest(TREND), "reportType").toString());
        assertTrendChartAndTap(activity);
        assertPullFailAndRetry(activity, "/report/saleman_analysis/list");
    }

    /** A failed trend only toasts; the chart stays empty and the list still loads. */
    @Test
    public void trendFailureToastsAndLeavesChartEmpty() {
        // The trend endpoint answers 503 from the start, while the list endpoint still works.
        server.fail("GET " + TREND, 503);
        Activity activity = start(GoodsAnalysisGrowUpFragment.class, "mId", "G42");
        ListView list = listOf(activity);
        // The list still fills to six rows and a failure toast is shown.
        waitFor(() -> list.getCount() == 6 && "加载失败".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(((LineChart) activity.findViewById(R.id.line_chart2)).getLineData());
    }

    /** A screen of the same analysis opened later sets the shared filters; a pull on the first still sends its own. */
    @Test
    public void aPullSendsItsOwnFiltersAfterAnotherScreenOpens() {
        // Each case holds the fragment, its list path, its filter field, the first screen's extras
        // and the second screen's extras.
        Object[][] cases = {
                {BrandDialysisGrowUpFragment.class, "/report/brand_analysis/list", "brandNames",
                        new String[]{"mBrandName", "康师傅"}, new String[]{"mBrandName", "统一"}},
                {CategoryAnalysisGrowUpFragment.class, "/report/category_analysis/list", "goodsCategoryName",
                        new String[]{"mId", "GC7", "categoryName", "饮料"}, new String[]{"mId", "GC8", "categoryName", "啤酒"}},
                {GoodsAnalysisGrowUpFragment.class, "/report/goods_analysis/list", "goodsId",
                        new String[]{"mId", "G42"}, new String[]{"mId", "G43"}},
                {StaffAnalysisGrowUpFragment.class, "/report/saleman_analysis/list", "salemanId",
                        new String[]{"mSalemanId", "U9"}, new String[]{"mSalemanId", "U8"}},
                {CustomerAnalysisGrowUpFragment.class, "/report/customer_analysis/list", "customerId",
                        new String[]{"mCustomerId", "C001"}, new String[]{"mCustomerId", "C002"}}};
        for (Object[] c : cases) {
            String path = (String) c[1];
            Activity first = start((Class<?>) c[0], (String[]) c[3]);
            waitForRowsAndChart(first);
            long before = count(path);
            start((Class<?>) c[0], (String[]) c[4]);
            // Opening the second screen sends exactly one more list request.
            waitFor(() -> count(path) == before + 1);
            pull(first);
            waitFor(() -> count(path) == before + 2);
            // The pull on the first screen must send the first screen's value, not the one the
            // second screen set.
            assertEquals(path, "[" + ((String[]) c[3])[1] + "]", values(lastRequest(path), (String) c[2]).toString());
        }
    }

    /** Answers that come after the screen has closed are dropped. */
    @Test
    public void answersAfterTheScreenClosesAreDropped() throws InterruptedException {
        // Each case is a fragment class followed by its extra name-value pairs; the last two are
        // not grow-up screens.
        Object[][] cases = {
                {BrandDialysisGrowUpFragment.class, "mBrandName", "康师傅"},
                {CategoryAnalysisGrowUpFragment.class, "mId", "GC7", "categoryName", "饮料"},
                {GoodsAnalysisGrowUpFragment.class, "mId", "G42"},
                {StaffAnalysisGrowUpFragment.class, "mSalemanId", "U9"},
                {CustomerAnalysisGrowUpFragment.class, "mCustomerId", "C001"},
                {StaffAnalysisBenefitFragment.class, "mSalemanId", "u1"},
                {GoodsAnalysisEfficiencyFragment.class, "mId", "G42"}};
        for (Object[] c : cases) {
            // Copies the pairs after the class into a String array for intent().
            String[] extras = new String[c.length - 1];
            System.arraycopy(c, 1, extras, 0, extras.length);
            // The latch blocks the serial executor, so the screen's loads queue behind it and
            // cannot run until the activity has been destroyed.
            CountDownLatch hold = new CountDownLatch(1);
            AsyncTask.SERIAL_EXECUTOR.execute(() -> {
                try {
                    hold.await();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            });
            Robolectric.buildActivity(AnalysisFragmentHostActivity.class, intent((Class<?>) c[0], extras)).setup()
                    .pause().stop().destroy();
            // Requests are counted only after destroy, so any growth comes from loads released
            // after the screen closed.
            int before = server.getRequests().size();
            hold.countDown();
            BusinessAnalysisReportActivityTest.waitForTasks();
            // This only proves the late loads still reached the server; handling their answers
            // without an exception is what the test relies on.
            assertTrue(server.getRequests().size() > before);
        }
    }

    /** An answer without rows shows an empty list. */
    @Test
    public void staffAnswerWithoutRowsShowsNoRows() {
        // With the failure hook set to status 200, the screen gets a success status with no list
        // rows.
        server.fail("GET /report/saleman_analysis/list", 200);
        Activity activity = start(StaffAnalysisGrowUpFragment.class, "mSalemanId", "U9");
        BusinessAnalysisReportActivityTest.waitForTasks();
        assertEquals(0, listOf(activity).getCount());
    }

    static Activity start(Class<?> fragment, String... extras) {
        return Robolectric.buildActivity(AnalysisFragmentHostActivity.class, intent(fragment, extras)).setup().get();
    }

    static Intent intent(Class<?> fragment, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AnalysisFragmentHostActivity.class);
        // The fragment is named by its full class name, so any class in cases works without a
        // package prefix.
        intent.putExtra(AnalysisFragmentHostActivity.EXTRA_FRAGMENT, fragment.getName());
        // Every screen gets the fixed range 2024-01-01 to 2024-06-30, which gives six monthly
        // rows.
        intent.putExtra("mStartDate", date(2024, 1, 1));
        intent.putExtra("mEndDate", date(2024, 6, 30));
        // Extras must come in an even count; an odd count throws ArrayIndexOutOfBoundsException at
        // the unpaired name.
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return intent;
    }

    static Date date(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        // Clearing first zeroes seconds and milliseconds; month is 1-based here and turned into
        // Calendar's 0-based month, and the time is noon in the default time zone.
        calendar.clear();
        calendar.set(year, month - 1, day, 12, 0);
        return calendar.getTime();
    }

    /** Values of the filters on this field sent with the request. */
    static List<String> values(StandInServer.Request request, String field) {
        List<String> values = new ArrayList<String>();
        // fieldFilters is a JSON array of objects holding field and value; every match is kept in
        // order, so repeated filters show up twice, as in [growUp, growUp].
        for (Object filter : JSON.parseArray(request.param("fieldFilters"))) {
            if (field.equals(((JSONObject) filter).getString("field"))) {
                values.add(((JSONObject) filter).getString("value"));
            }
        }
        return values;
    }

    private static ListView listOf(Activity activity) {
        // The pull widget wraps the real ListView, which holds the adapter and row count.
        return ((PullToRefreshSwipeMenuListView) activity.findViewById(R.id.lv_grow_up)).getRefreshableView();
    }

    private static ListView waitForRowsAndChart(Activity activity) {
        ListView list = listOf(activity);
        LineChart chart = activity.findViewById(R.id.line_chart2);
        // Six rows means one per month from January to June; the chart having data means the trend
        // answer has been drawn.
        waitFor(() -> list.getCount() == 6 && chart.getLineData() != null);
        return list;
    }

    private static String row(ListView list, int position, int... ids) {
        // Builds a fresh row view from the adapter instead of reading on-screen children, so rows
        // off screen can be read too.
        View row = list.getAdapter().getView(position, null, list);
        StringBuilder text = new StringBuilder();
        for (int id : ids) {
            text.append(text.length() == 0 ? "" : "|").append(((TextView) row.findViewById(id)).getText());
        }
        return text.toString();
    }

    private static String ringRatios(ListView list) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < list.getCount(); i++) {
            text.append(i == 0 ? "" : "|").append(row(list, i, R.id.tv_ring_ratio));
        }
        return text.toString();
    }

    /** The trend's monthly receivable money in 万, labelled by month; a tap on September toasts it. */
    private static void assertTrendChartAndTap(Activity activity) {
        LineChart chart = activity.findViewById(R.id.line_chart2);
        List<Entry> entries = ((LineDataSet) chart.getLineData().getDataSetByIndex(0)).getValues();
        // Y values are receivable money in units of 10,000, so 12.35 stands for 123,500; X values
        // are indexes 0 to 5.
        float[] expected = {12.35f, 15f, 9.88f, 0f, 11f, 13.58f};
        assertEquals(expected.length, entries.size());
        for (int i = 0; i < expected.length; i++) {
            assertEquals(i, entries.get(i).getX(), 0f);
            assertEquals(expected[i], entries.get(i).getY(), 0f);
        }
        // Index 5 is labelled 12月, so the labels run from 7月 at index 0 and index 2 is 9月.
        assertEquals("12月", chart.getXAxis().getValueFormatter().getFormattedValue(5f, chart.getXAxis()));
        // Highlighting with the listener call turned on runs the chart's selection handler, which
        // toasts the month and amount of index 2.
        chart.highlightValue(2f, 0, true);
        assertEquals("\u65f6\u95f4\uff1a" + "9月" + "\n\u5f53\u6708\u51c0\u51fa\u8d27\u989d\uff1a" + "9.88", ShadowToast.getTextOfLatestToast());
    }

    /** A pull reloads; when that load fails the error view replaces the list, and its click retries. */
    private static void pull(Activity activity) {
        PullToRefreshSwipeMenuListView widget = activity.findViewById(R.id.lv_grow_up);
        long t = SystemClock.uptimeMillis();
        // Down near the top, a 200-pixel move downward, then up, all with one timestamp, makes the
        // pull-to-refresh gesture.
        widget.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 10, 0));
        widget.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 50, 210, 0));
        widget.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 50, 210, 0));
    }

    private static void assertPullFailAndRetry(Activity activity, String path) {
        PullToRefreshSwipeMenuListView widget = activity.findViewById(R.id.lv_grow_up);
        long before = count(path);
        // The list path answers 503 from here on, so the pull's reload fails.
        server.fail("GET " + path, 503);
        pull(activity);
        // A failed reload hides the list widget and shows the error text with the status code.
        waitFor(() -> widget.getVisibility() == View.GONE);
        TextView error = activity.findViewById(R.id.tv_load_error);
        assertEquals("服务器错误（503）", error.getText().toString());
        // The failed pull sent exactly one request.
        assertEquals(before + 1, count(path));

        server.clearFailures();
        ((ViewGroup) error.getParent()).performClick();
        waitFor(() -> widget.getVisibility() == View.VISIBLE);
        assertEquals(before + 2, count(path));
        assertEquals(View.GONE, ((View) error.getParent()).getVisibility());
        // After the retry the list is visible again with six rows and the error container is
        // hidden.
        assertEquals(6, listOf(activity).getCount());
    }

    private static long count(String path) {
        // Counts every recorded request with exactly this path, whether it succeeded or failed.
        return server.getRequests().stream().filter(r -> r.path.equals(path)).count();
    }
}
