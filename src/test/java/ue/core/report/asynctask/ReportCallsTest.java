/*
 * Runs report async tasks against the test server loaded with sample data, then checks both the
 * parsed results and the recorded requests. run() attaches a callback that captures the result,
 * executes the task and waits until the callback fires. lastRequest then reads the query
 * parameters the task sent. server.fail makes a route answer with a given HTTP status until the
 * after-test reset.
 */
package ue.core.report.asynctask;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import ue.core.common.asynctask.AsyncTaskCallback;
import ue.core.common.asynctask.BaseAsyncTask;
import ue.core.common.asynctask.result.AsyncTaskResult;
import ue.core.common.query.FieldFilter;
import ue.core.common.query.FieldFilterParameter;
import ue.core.report.asynctask.result.LoadBrandRankDetailAsyncTaskResult;
import ue.core.report.asynctask.result.LoadBrandRankListAsyncTaskResult;
import ue.core.report.asynctask.result.LoadFactoryFeeReportAsyncTaskResult;
import ue.core.report.asynctask.result.LoadFactoryReportDetailAsyncTaskResult;
import ue.core.report.asynctask.result.LoadFeeReportAsyncTaskResult;
import ue.core.report.asynctask.result.LoadFeeReportDetailAsyncTaskResult;
import ue.ykx.AppTestCase;

public class ReportCallsTest extends AppTestCase {

    @SuppressWarnings("unchecked")
    private static <R extends AsyncTaskResult> R run(BaseAsyncTask task) {
        final AtomicReference<AsyncTaskResult> result = new AtomicReference<>();
        task.setAsyncTaskCallback((AsyncTaskCallback<AsyncTaskResult>) result::set);
        task.execute();
        // waitFor idles the main looper between checks so that posted results can arrive, and it
        // fails the test after 10 seconds.
        waitFor(() -> result.get() != null);
        return (R) result.get();
    }

    @Test
    public void feeReportGivesRowsInTheAskedOrderAndTheTotals() {
        // Page 0 with the name keyword 费, no extra filters, ordered by fee money descending.
        LoadFeeReportAsyncTaskResult result = run(new LoadFeeReportAsyncTask(RuntimeEnvironment.getApplication(), 0, "费",
                null, LoadFeeReportAsyncTask.feeMoneyDescOrders));

        assertEquals(0, result.getStatus());
        // The sample data holds three fee rows; in descending order the first is 促销费 and the third
        // is 进场费.
        assertEquals(3, result.getFeeReportVos().size());
        assertEquals("促销费", result.getFeeReportVos().get(0).getName());
        assertEquals("进场费", result.getFeeReportVos().get(2).getName());
        // compareTo is used because BigDecimal equals also compares scale, so 4500 and 4500.00
        // would not be equal.
        assertEquals(0, new BigDecimal("4500").compareTo(result.getCountVo().getFeeMoney()));
        // The keyword is sent as a name filter inside the JSON fieldFilters parameter.
        String filters = lastRequest("/report/fee").param("fieldFilters");
        assertTrue(filters, filters.contains("\"field\":\"name\"") && filters.contains("\"value\":\"费\""));
        assertEquals("0", lastRequest("/report/fee").param("page"));

        // an answer without totals still succeeds
        server.fail("GET /report/fee", 200);
        result = run(new LoadFeeReportAsyncTask(RuntimeEnvironment.getApplication(), 0, null, null, null));
        assertEquals(0, result.getStatus());
        assertNull(result.getCountVo());
    }

    /** A list task sends its own report type, whatever task is built after it; an empty type sends none. */
    @Test
    public void listTasksSendTheirOwnReportType() {
        Context context = RuntimeEnvironment.getApplication();
        LoadBrandAnalysisReportListsAsyncTask brand = new LoadBrandAnalysisReportListsAsyncTask(context, 0, "growUp", null, null);
        LoadGoodsAnalysisReportListsAsyncTask goods = new LoadGoodsAnalysisReportListsAsyncTask(context, 0, "hisPrice", null, null);
        // These later instances are built only to show that they don't change what the brand and
        // goods tasks built earlier send.
        new LoadBrandAnalysisReportListsAsyncTask(context, 0, "saleman", null, null);
        new LoadGoodsAnalysisReportListsAsyncTask(context, 0, "customer", null, null);
        LoadGoodsAnalysisReportListsAsyncTask untyped = new LoadGoodsAnalysisReportListsAsyncTask(context, 0, "", null, null);

        run(brand);
        assertEquals("[growUp]", reportTypes("/report/brand_analysis/list"));
        run(goods);
        assertEquals("[hisPrice]", reportTypes("/report/goods_analysis/list"));
        run(untyped);
        // For the empty type the request still holds one reportType filter, but its value reads
        // back as null.
        assertEquals("[null]", reportTypes("/report/goods_analysis/list"));
    }

    /**
     * Collects the value of every fieldFilters entry whose field is reportType in the last request
     * on the path, as a list string such as [growUp].
     */
    private static String reportTypes(String path) {
        List<String> values = new ArrayList<>();
        for (Object filter : JSON.parseArray(lastRequest(path).param("fieldFilters"))) {
            if ("reportType".equals(((JSONObject) filter).getString("field"))) {
                values.add(((JSONObject) filter).getString("value"));
            }
        }
        return values.toString();
    }

    @Test
    public void feeDetailSendsTheCategoryAndGivesItsBills() {
        LoadFeeReportDetailAsyncTaskResult result = run(new LoadFeeReportDetailAsyncTask(RuntimeEnvironment.getApplication(), 0,
                "fc1", "陈列费", null, null));

        assertEquals(0, result.getStatus());
        assertEquals(2, result.getFeeDetailReportVos().size());
        assertEquals("华联超市", result.getFeeDetailReportVos().get(0).getName());
        assertEquals(0, new BigDecimal("500").compareTo(result.getFeeDetailReportVos().get(1).getFeeMoney()));
        // The category name is sent as its own query parameter, not inside fieldFilters.
        assertEquals("陈列费", lastRequest("/report/fee/detail").param("categoryName"));
    }

    @Test
    public void factoryFeeReportGivesRowsAndTotals() {
        LoadFactoryFeeReportAsyncTaskResult result = run(new LoadFactoryFeeReportAsyncTask(RuntimeEnvironment.getApplication(), 0,
                null, null, LoadFactoryFeeReportAsyncTask.feeMoneyAscOrders));

        assertEquals(0, result.getStatus());
        // Ascending fee order puts 陈列费 first.
        assertEquals("陈列费", result.getFeeReportVos().get(0).getName());
        assertEquals(0, new BigDecimal("90000").compareTo(result.getCountVo().getTotalMoney()));
        // With no keyword and no filters, no fieldFilters parameter is sent at all.
        assertEquals(null, lastRequest("/report/factory_fee").param("fieldFilters"));
    }

    @Test
    public void factoryFeeDetailSendsTheCategoryAndGivesItsBills() {
        LoadFactoryReportDetailAsyncTaskResult result = run(new LoadFactoryReportDetailAsyncTask(RuntimeEnvironment.getApplication(),
                0, "fc2", "返利", null, null));

        assertEquals(0, result.getStatus());
        assertEquals(1, result.getFeeDetailReportVos().size());
        assertEquals("物美超市", result.getFeeDetailReportVos().get(0).getName());
        assertEquals("返利", lastRequest("/report/factory_fee/detail").param("categoryName"));
    }

    @Test
    public void brandRankGivesRowsAndTheSingleTotalsObject() {
        // It is the parameter's FieldFilter, not its label, that reaches the request.
        FieldFilter salesman = FieldFilter.eq("salemanId", "u1");
        LoadBrandRankListAsyncTaskResult result = run(new LoadBrandRankListAsyncTask(RuntimeEnvironment.getApplication(), 0, null,
                new FieldFilterParameter[]{new FieldFilterParameter("salesman", null, "王芳", salesman)},
                LoadBrandRankListAsyncTask.totalPofitDescOrders));

        assertEquals(0, result.getStatus());
        assertEquals("青岛", result.getBrandRankVos().get(0).getName());
        // Here the totals arrive as a single object, unlike the detail result, which holds a list
        // of totals.
        assertEquals(Integer.valueOf(113), result.getCountVo().getOrderNum());
        String filters = lastRequest("/report/brand_rank").param("fieldFilters");
        assertTrue(filters, filters.contains("\"field\":\"salemanId\"") && filters.contains("\"value\":\"u1\""));
    }

    @Test
    public void brandRankDetailSendsTheBrandAndGivesCustomersWithTotalsList() {
        LoadBrandRankDetailAsyncTaskResult result = run(new LoadBrandRankDetailAsyncTask(RuntimeEnvironment.getApplication(), 0,
                "华联", "青岛", null, null));

        assertEquals(0, result.getStatus());
        assertEquals(1, result.getBrandDetailVos().size());
        assertEquals("华联超市", result.getBrandDetailVos().get(0).getName());
        assertEquals(0, new BigDecimal("620").compareTo(result.getCountVos().get(0).getTotalNum()));
        assertEquals("青岛", lastRequest("/report/brand_rank/detail").param("brandName"));
        // A filter with alias c is expected in the detail request even though no filters were
        // passed in.
        assertTrue(lastRequest("/report/brand_rank/detail").param("fieldFilters").contains("\"alias\":\"c\""));
    }

    @Test
    public void serverErrorsGiveTheHttpStatusOrTheDataErrorStatus() {
        // A 500 on the fee report comes back as status 2, while a 503 on the brand detail comes
        // back as 503 itself, so the two tasks report HTTP errors differently.
        server.fail("GET /report/fee", 500);
        server.fail("GET /report/brand_rank/detail", 503);

        assertEquals(2, run(new LoadFeeReportAsyncTask(RuntimeEnvironment.getApplication(), 0, null, null, null)).getStatus());
        assertEquals(503, run(new LoadBrandRankDetailAsyncTask(RuntimeEnvironment.getApplication(), 0, null, "青岛", null, null))
                .getStatus());
    }
}
