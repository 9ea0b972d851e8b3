/*
 * Loads one page of salesman analysis list rows for a report type and hands them on as JSON text
 * in a LoadSalemanAnalysisReportListsAsyncTaskResult, which parses them into growth-trend rows.
 * The constructor appends a report-type filter to the caller's filters and builds a Pageable from
 * the page number. loadReportLists sends these through SalemanAnalysisDao.findListPage and turns
 * each kind of exception into a status code.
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
import ue.core.report.asynctask.result.LoadSalemanAnalysisReportListsAsyncTaskResult;
import ue.core.report.dao.SalemanAnalysisDao;

/**
 * 加载业务员分析列表（如增长趋势）的异步任务
 */
public final class LoadSalemanAnalysisReportListsAsyncTask extends BaseAsyncTask {

    private FieldFilter[] fieldFilters;
    private FieldOrder[] orders;
    private Pageable pageable;
    private String reportType;

    public static final FieldFilter startDateFieldFilter = FieldFilter.ge("startDate", 0, "");
    public static final FieldFilter endDateFieldFilter = FieldFilter.le("endDate", 0, "");
    /**
     * 业务员
     */
    public static final FieldFilter salemanIdFieldFilter = FieldFilter.eq("salemanId", null);
    public static final FieldFilter reportTypeFieldFilter = FieldFilter.eq("reportType", null);

    /**
     * 报表类型作为过滤条件加在fieldFilters之后；page为页号。
     */
    public LoadSalemanAnalysisReportListsAsyncTask(Context context, int page, String reportType, FieldFilter[] fieldFilters, FieldOrder[] orders) {
        super(context);
        this.reportType = reportType;
        // Each task sends its own report-type filter, so a task built later can't change it.
        FieldFilter reportTypeFilter = FieldFilter.eq("reportType", null);
        // A null or empty reportType leaves the filter's value null, but the filter is still
        // appended below.
        if (StringUtils.isNotEmpty(reportType)) {
            reportTypeFilter.setValue(reportType);
        }
        // ArrayUtils.add returns a new array one element longer, so the caller's array is left as
        // it was; a null fieldFilters gives a one-element array holding only the report-type
        // filter.
        this.fieldFilters = ArrayUtils.add(fieldFilters, reportTypeFilter);
        this.orders = orders;
        this.pageable = new Pageable(page);
    }

    @Override
    protected Object doInBackground(final Object[] params) {
        return loadReportLists((Void[]) params);
    }

    protected LoadSalemanAnalysisReportListsAsyncTaskResult loadReportLists(final Void[] params) {
        SalemanAnalysisDao dao = getDao(SalemanAnalysisDao.class);
        try {
            HashMap<String, Object> map = dao.findListPage(fieldFilters, orders, pageable);
            // A null map or a missing lists entry becomes the empty string, which the result turns
            // into a null row list; otherwise the lists value goes on in its toString form.
            String data = map != null && map.get("lists") != null ? map.get("lists").toString() : "";
            return new LoadSalemanAnalysisReportListsAsyncTaskResult(reportType, data);
        } catch (DbException e) {
            LogUtils.e("Encountered a db error when loading saleman analysis lists report.", e);
            // Status 2 marks a database error; anything not caught above ends as status 1.
            return new LoadSalemanAnalysisReportListsAsyncTaskResult(2);
        } catch (HttpException e) {
            LogUtils.e("Encountered a network error when loading saleman analysis lists report.", e);
            return new LoadSalemanAnalysisReportListsAsyncTaskResult(getHttpErrorStatus(e));
        } catch (Exception e) {
            LogUtils.e("Encountered an unknown error when loading saleman analysis lists report.", e);
            return new LoadSalemanAnalysisReportListsAsyncTaskResult(1);
        }
    }
}
