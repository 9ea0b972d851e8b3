/*
 * Checks the sale-detail screen that compares each customer's sales this month with a compared
 * month, month-on-month ("hb") or year-on-year ("tb"). open passes the statistics, trend and time
 * extras, builds the activity and waits for background tasks, so the request and the list are both
 * settled before any assertion. The tests read back the request parameters, title, shown month,
 * compare-column header and rendered rows. A time of 0 makes the screen use the first second of
 * the current month, and a 503 answer leaves an empty list and a toast.
 */
package ue.ykx.report;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import ue.core.common.util.DateUtils;
import ue.ykx.AppTestCase;
import ue.ykx.R;

public class BusinessReportSaleDetailActivityTest extends AppTestCase {

    /**
     * Builds the screen through setup, so onCreate, onStart and onResume run before the load is
     * awaited.
     */
    private static BusinessReportSaleDetailActivity open(String statistics, String trend, long time) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BusinessReportSaleDetailActivity.class)
                .putExtra("statistics", statistics).putExtra("trend", trend).putExtra("time", time);
        BusinessReportSaleDetailActivity activity = Robolectric.buildActivity(BusinessReportSaleDetailActivity.class, intent).setup().get();
        // Without this wait the list adapter could still be empty when the tests count or render
        // rows.
        BusinessAnalysisReportActivityTest.waitForTasks();
        return activity;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Name, this month, compared month and rate of a row. */
    private static String row(BusinessReportSaleDetailActivity activity, int position) {
        ListView list = activity.findViewById(R.id.lv_sale_customer);
        View row = list.getAdapter().getView(position, null, list);
        return text(row, R.id.txt_customer_name) + " " + text(row, R.id.txt_this_month_money) + " "
                + text(row, R.id.txt_compare_money) + " " + text(row, R.id.txt_rate);
    }

    private static int rows(BusinessReportSaleDetailActivity activity) {
        return ((ListView) activity.findViewById(R.id.lv_sale_customer)).getAdapter().getCount();
    }

    @Test
    public void monthOnMonthRowsOfThePickedMonth() {
        // clear() zeroes every field, including hour, minute and millisecond, so the millis below
        // are exactly the start of the day; month index 4 is May because Calendar months count
        // from 0.
        Calendar may = Calendar.getInstance();
        may.clear();
        may.set(2023, 4, 1);
        BusinessReportSaleDetailActivity activity = open("hb", "up", may.getTimeInMillis());
        assertEquals("hb", lastRequest("/report/business_analysis/sale_detail").param("statistics"));
        assertEquals("up", lastRequest("/report/business_analysis/sale_detail").param("trend"));
        // The first fieldFilters entry carries the picked month's start as a long, the same millis
        // passed in the time extra.
        assertEquals(may.getTimeInMillis(), JSON.parseArray(lastRequest("/report/business_analysis/sale_detail")
                .param("fieldFilters")).getJSONObject(0).getLongValue("value"));
        assertEquals("环比销售明细", activity.getTitle().toString());
        // The shown month is zero-padded, so May 2023 reads 2023年05月.
        assertEquals("2023年05月", text(activity.getWindow().getDecorView(), R.id.txt_date));
        assertEquals("上月", text(activity.getWindow().getDecorView(), R.id.tv_compare_money));
        assertEquals(3, rows(activity));
        // Rate = (86,000 − 72,000) / 72,000 = 0.19444, shown as 19.44% with two decimals; the name
        // cell is prefixed by its 1-based rank.
        assertEquals("1.城东便利店 86,000.00 72,000.00 19.44%", row(activity, 0));
    }

    @Test
    public void yearOnYearRowsOfTheCurrentMonth() {
        // An empty trend and a time of 0 still produce a request; time 0 falls back to the current
        // month, as the next assertion checks.
        BusinessReportSaleDetailActivity activity = open("tb", "", 0);
        assertEquals(DateUtils.getFirstSecondOfThisMonth().getTime(), JSON.parseArray(lastRequest("/report/business_analysis/sale_detail")
                .param("fieldFilters")).getJSONObject(0).getLongValue("value"));
        assertEquals("去年同月", text(activity.getWindow().getDecorView(), R.id.tv_compare_money));
        assertEquals(2, rows(activity));
        // Rate = (64,500 − 66,000) / 66,000 = −0.022727, shown as -2.27%; row 1 carries rank 2.
        assertEquals("2.福满多超市 64,500.00 66,000.00 -2.27%", row(activity, 1));
    }

    @Test
    public void aServerErrorIsToastedAndNoRowShows() {
        // Every GET to the sale-detail path now answers 503, so the load in open fails.
        server.fail("GET /report/business_analysis/sale_detail", 503);
        BusinessReportSaleDetailActivity activity = open("hb", "", 0);
        assertEquals("服务器错误（503）", ShadowToast.getTextOfLatestToast());
        // The failure adds no rows, so the adapter count stays 0.
        assertEquals(0, rows(activity));
    }
}
