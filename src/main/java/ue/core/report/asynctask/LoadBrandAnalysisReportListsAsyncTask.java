/*
 * Loads one page of brand-analysis report rows for a given report type on a background thread. The
 * constructor appends a report-type equality filter to the caller's filters and builds a Pageable
 * from the page number. The background step then passes filters, orders and pageable to
 * BrandAnalysisDao.findListPage. The "lists" entry of the returned map goes back as an unparsed
 * string together with the report type. DbException, HttpException and any other exception are
 * each logged and turned into a result that carries only a status code.
 */
package ue.core.report.asynctask;

import android.content.Context;

import java.util.HashMap;

import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.http.HttpException;

import ue.core.common.asynctask.BaseAsyncTask;
import ue.core.common.query.FieldFilter;
import ue.core.common.query.FieldOrder;
import ue.core.common.query.Pageable;
import ue.core.common.util.LogUtils;
import ue.core.exception.DbException;
import ue.core.report.asynctask.result.LoadBrandAnalysisReportListsAsyncTaskResult;
import ue.core.report.dao.BrandAnalysisDao;

/**
 * 加载品牌分析的详细报表的异步任务
 */
public final class LoadBrandAnalysisReportListsAsyncTask extends
        BaseAsyncTask {
    /**
     * Report-type strings a caller can pass to the constructor; the chosen value reaches the DAO
     * as the reportType filter and is also echoed back in a successful result.
     */
    public static String ReportType_Saleman = "saleman";
    public static String ReportType_Customer = "customer";
    public static String ReportType_Goods = "goods";
    public static String ReportType_TimePromotion = "timePromotion";
    public static String ReportType_PackagePromotion = "packagePromotion";
    public static String ReportType_FactoryFee = "factoryFee";
    public static String ReportType_GrowUp = "growUp";

    /**
     * Kept only so a successful result can tell the caller which report type it answers.
     */
    private String reportType;//条件报表类型

    /**
     * 过滤器
     */
    private FieldFilter[] fieldFilters;

    /**
     * 排序
     */
    private FieldOrder[] orders;

    /**
     * 分页
     */
    private Pageable pageable;

    /**
     * 开始时间
     */
    public final static FieldFilter startDateFieldFilter = FieldFilter.ge(
            "startDate", 0, "");

    /**
     * 结束时间
     */
    public final static FieldFilter endDateFieldFilter = FieldFilter.le(
            "endDate", 0, "");

    /**
     * 品牌
     */
    public final static FieldFilter brandNamesFieldFilter = FieldFilter.eq(
            "brandNames", null);

    /**
     * 工厂
     */
    public final static FieldFilter factoryFieldFilter = FieldFilter.eq(
            "factory", "");

    /**
     * 报表类型
     */
    public final static FieldFilter reportTypeFieldFilter = FieldFilter.eq(
            "reportType", null);
    /**
     * @param context
     *            上下文
     * @param page
     *            页号
     * @param reportType
     *            报表类型
     * @param filters
     *            关联的过滤
     * @param orders
     *            排序
     */
    public LoadBrandAnalysisReportListsAsyncTask(Context context,
                                                 int page, String reportType, FieldFilter[] filters, FieldOrder[] orders) {
        super(context);
        this.reportType = reportType;
        //先把报表类型作为条件加入进来
        // Each task gets its own report-type filter, so a task built later can't change what this
        // one sends. An empty or null reportType sends no value.
        FieldFilter reportTypeFilter = FieldFilter.eq("reportType", null);
        // StringUtils.isNotEmpty is false for both null and "", so in either case the filter keeps
        // the null value it was created with.
        if (StringUtils.isNotEmpty(reportType)) {
            reportTypeFilter.setValue(reportType);
        }
        // ArrayUtils.add returns a new array one element longer, with the report-type filter last,
        // and leaves the caller's array untouched; a null filters argument yields a one-element
        // array holding only the report-type filter.
        this.fieldFilters = ArrayUtils.add(filters,
                reportTypeFilter);
        this.orders = orders;

        // Only the page number is given here; page size comes from Pageable itself.
        this.pageable = new Pageable(page);
    }

    @Override
    protected Object doInBackground(Object[] params) {
        // Delegates to loadReportLists, which never reads params.
        return loadReportLists((Void[]) params);
    }
    /**
     * 加载品牌分析报表列表
     */
    protected LoadBrandAnalysisReportListsAsyncTaskResult loadReportLists(
            Void... params) {
        // The DAO comes from BaseAsyncTask.getDao and is fetched before the try, outside the catch
        // blocks below.
        BrandAnalysisDao brandAnalysisDao = this
                .getDao(BrandAnalysisDao.class);
        try {
            // 查询品牌分析报表数据
            HashMap<String, Object> map = brandAnalysisDao.findListPage(
                    fieldFilters, orders, pageable);
            // A missing "lists" entry becomes an empty string rather than null, so a successful
            // result never holds a null list string. A present entry is passed on through
            // toString() without parsing.
            String brandAnalysisReportLists = map.get("lists") != null ? map.get(
                    "lists").toString() : "";

            return new LoadBrandAnalysisReportListsAsyncTaskResult(reportType,brandAnalysisReportLists);
        } catch (DbException e) {
            // Java requires DbException and HttpException to be caught ahead of the general
            // Exception; a database failure gives a result built from status 2 alone.
            LogUtils.e("Encountered a db error when loading brand analysis lists report.",
                    e);
            return new LoadBrandAnalysisReportListsAsyncTaskResult(
                    2);
        } catch (HttpException e) {
            LogUtils.e("Encountered a network error when loading brand analysis lists report.",
                    e);
            // The status for an HTTP failure is derived from the exception by getHttpErrorStatus,
            // inherited from BaseAsyncTask.
            return new LoadBrandAnalysisReportListsAsyncTaskResult(getHttpErrorStatus(e));
        } catch (Exception e) {
            LogUtils.e("Encountered an unknown error when loading brand analysis lists report.",
                    e);
            // Any other exception, runtime ones included, ends here with status 1, so the method
            // always returns a result instead of throwing.
            return new LoadBrandAnalysisReportListsAsyncTaskResult(
                    1);
        }
    }
}
