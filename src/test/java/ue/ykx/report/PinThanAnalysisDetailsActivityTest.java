/*
 * Robolectric tests of the details activity. Each test builds it from an Intent carrying type,
 * dimension, id, name and a period, then checks two things: the filters sent to the test server's
 * un_dynamic paths, and the header tags and list rows the activity shows. Any step that starts a
 * request is wrapped in the imported load. The helpers read only visible columns and headers, so a
 * layout that hides columns compares as a short joined string. The tests cover footer paging,
 * switching tabs, the default month, and a server error followed by a retry.
 */
package ue.ykx.report;

import static org.junit.Assert.assertEquals;
import static ue.ykx.report.PinThanAnalysisActivityTest.filter;
import static ue.ykx.report.PinThanAnalysisActivityTest.load;
import static ue.ykx.report.PinThanAnalysisActivityTest.text;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshSwipeMenuListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;
import ue.core.common.util.DateUtils;
import ue.ykx.AppTestCase;
import ue.ykx.R;

public class PinThanAnalysisDetailsActivityTest extends AppTestCase {

    /**
     * Reassigned by every open, so a second open in the same test replaces the activity the later
     * helpers read.
     */
    private PinThanAnalysisDetailsActivity activity;

    /**
     * The period is the first and last second of last month; the first test expects exactly those
     * millisecond values as the startDate and endDate filters.
     */
    private void open(String type, String dimension, String id, String name) {
        Intent intent = new Intent().putExtra("type", type).putExtra("dimension", dimension)
                .putExtra("id", id).putExtra("name", name)
                .putExtra("start_date", DateUtils.getFirstSecondOfUpMonth())
                .putExtra("end_date", DateUtils.getLastSecondOfUpMonth());
        load(() -> activity = Robolectric.buildActivity(PinThanAnalysisDetailsActivity.class, intent).setup().get());
    }

    private ListView list() {
        // The id finds the pull-to-refresh wrapper; the adapter and footer live on the ListView
        // inside it.
        return ((PullToRefreshSwipeMenuListView) activity.findViewById(R.id.lv_pin_than_analysis_details)).getRefreshableView();
    }

    private int rowCount() {
        // getCount includes footer views, so with one footer and 20 loaded rows this gives 21 - 1
        // = 20.
        return list().getCount() - list().getFooterViewsCount();
    }

    /** The row's shown columns, joined by "|". */
    private String row(int position) {
        // A fresh view built from the adapter with no recycled view, so it reflects the data at
        // that position whether or not it is on screen.
        View row = list().getAdapter().getView(position, null, list());
        List<String> shown = new ArrayList<String>();
        for (int id : new int[]{R.id.txt_column1, R.id.txt_column2, R.id.txt_column3}) {
            // Hidden columns are skipped, so a brand row showing only column 2 yields just the
            // brand name, with no empty fields around "|".
            if (row.findViewById(id).getVisibility() == View.VISIBLE) {
                shown.add(text(row, id));
            }
        }
        return String.join("|", shown);
    }

    private String headers() {
        List<String> shown = new ArrayList<String>();
        for (int id : new int[]{R.id.txt_tag1, R.id.txt_tag2, R.id.txt_tag3}) {
            if (activity.findViewById(id).getVisibility() == View.VISIBLE) {
                // The imported text helper takes a root view, so header text is looked up from the
                // window's decor view.
                shown.add(text(activity.getWindow().getDecorView(), id));
            }
        }
        return String.join("|", shown);
    }

    private void click(int id) {
        // Tab clicks start a new request, so they go through load like the first load.
        load(() -> activity.findViewById(id).performClick());
    }

    @Test
    public void listsTheNonMovingGoodsOfABrandAndLoadsMorePagesFromTheFooter() {
        open("brand", "goods", "可口可乐", "可口可乐");
        // The filters of the request that built the first page; the brand type puts the id under
        // "brand".
        StandInServer.Request request = lastRequest("/report/dynamic_analysis/goods/un_dynamic");
        assertEquals("可口可乐", filter(request, "brand"));
        assertEquals(String.valueOf(DateUtils.getFirstSecondOfUpMonth().getTime()), filter(request, "startDate"));
        assertEquals(String.valueOf(DateUtils.getLastSecondOfUpMonth().getTime()), filter(request, "endDate"));
        assertEquals("可口可乐", activity.getTitle().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.tv_tab1).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.iv_time_select).getVisibility());
        assertEquals("商品编码|商品名称|规格", headers());
        // The first page fills 20 rows.
        assertEquals(20, rowCount());
        assertEquals("2101|可乐1号|330ml*24", row(0));

        // The footer sits at the adapter position just after the last data row.
        View footer = list().getAdapter().getView(rowCount(), null, list());
        load(footer::performClick);
        // Each footer click asks for the next page; the test expects "1" from the first click and
        // "2" from the second.
        assertEquals("1", lastRequest("/report/dynamic_analysis/goods/un_dynamic").param("page"));
        // Page 1 adds a single row, taking the count from 20 to 21.
        assertEquals(21, rowCount());
        assertEquals("2121|可乐21号|330ml*24", row(20));

        // Page 2 adds nothing: the count stays 21, the footer is hidden and a toast reports that
        // nothing more came.
        load(footer::performClick);
        assertEquals("2", lastRequest("/report/dynamic_analysis/goods/un_dynamic").param("page"));
        assertEquals(21, rowCount());
        assertEquals(View.GONE, footer.getVisibility());
        assertEquals("没有更多数据了", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void eachTabRegroupsTheItemsUnderItsOwnHeaders() {
        // For the user type the id goes out as the userId filter, and the third tab is hidden.
        open("user", "brand", "U1", "李明");
        assertEquals("U1", filter(lastRequest("/report/dynamic_analysis/brand/un_dynamic"), "userId"));
        assertEquals(View.GONE, activity.findViewById(R.id.tv_tab3).getVisibility());
        assertEquals("品牌名称", headers());
        assertEquals("百事", row(0));

        click(R.id.tv_tab2);
        assertEquals("U1", filter(lastRequest("/report/dynamic_analysis/customer/un_dynamic"), "userId"));
        assertEquals("客户编码|客户名称", headers());
        assertEquals("K002|李四便利店", row(0));

        // The brand names sit in column 2, so their header does too.
        click(R.id.tv_tab1);
        assertEquals("品牌名称", headers());
        // The header moves to tag2 with tag1 hidden, matching the brand rows that fill column 2
        // only.
        assertEquals(View.GONE, activity.findViewById(R.id.txt_tag1).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.txt_tag2).getVisibility());
        assertEquals("百事", row(0));

        click(R.id.tv_tab0);
        assertEquals("U1", filter(lastRequest("/report/dynamic_analysis/goods/un_dynamic"), "userId"));
        assertEquals("商品编码|商品名称|规格", headers());
        assertEquals(20, rowCount());

        // Opens a fresh activity of goods type; its id now goes out as goodsId.
        open("goods", "user", "G101", "可乐1号/2101");
        assertEquals("G101", filter(lastRequest("/report/dynamic_analysis/user/un_dynamic"), "goodsId"));
        assertEquals("职员编码|职员名称", headers());
        assertEquals("Y002|王芳", row(0));
    }

    /** Opened without a period, it shows and asks for this month. */
    @Test
    public void withoutDatesItShowsThisMonth() {
        // No name, start_date or end_date extras, so the activity has to pick its own period.
        Intent intent = new Intent().putExtra("type", "brand").putExtra("dimension", "goods").putExtra("id", "可口可乐");
        load(() -> activity = Robolectric.buildActivity(PinThanAnalysisDetailsActivity.class, intent).setup().get());
        Calendar now = Calendar.getInstance();
        // Calendar.MONTH counts from 0, hence the +1; in March this expects the year, then 3, then
        // the month mark.
        assertEquals(now.get(Calendar.YEAR) + "年" + (now.get(Calendar.MONTH) + 1) + "月",
                text(activity.getWindow().getDecorView(), R.id.txt_date));
        assertEquals(String.valueOf(DateUtils.getFirstSecondOfThisMonth().getTime()),
                filter(lastRequest("/report/dynamic_analysis/goods/un_dynamic"), "startDate"));
    }

    @Test
    public void aServerErrorShowsTheErrorViewAndRetryReloads() {
        // Every GET matching the templated path answers 503 until clearFailures.
        server.fail("GET /report/dynamic_analysis/{id}/un_dynamic", 503);
        open("customer", "goods", "C1", "张三超市");
        // The error message's parent is the clickable error view that retries.
        View error = (View) activity.findViewById(R.id.tv_load_error).getParent();
        assertEquals("服务器错误（503）", text(error, R.id.tv_load_error));
        assertEquals(View.GONE, activity.findViewById(R.id.lv_pin_than_analysis_details).getVisibility());
        // Cleared before the click, so the retried request succeeds and the error view hides.
        server.clearFailures();
        load(error::performClick);
        assertEquals(View.GONE, error.getVisibility());
        // The customer type sends customerId, and the goods dimension picks the goods path.
        assertEquals("C1", filter(lastRequest("/report/dynamic_analysis/goods/un_dynamic"), "customerId"));
        assertEquals(20, rowCount());
    }
}
