/*
 * Loads one page of an item detail list whose kind is picked by reportType. The constructor
 * appends a fresh reportType filter to the caller's filters and fixes the page.
 * loadGoodsAnalysisReportLists passes them, with the orders, to GoodsAnalysisDao.findListPage. It
 * returns the raw text under the lists key, unparsed, together with reportType. Any exception
 * becomes an error-coded result.
 */
package ue.core.report.asynctask;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.http.HttpException;

import ue.core.common.asynctask.BaseAsyncTask;
import ue.core.common.query.FieldFilter;
import ue.core.common.query.FieldOrder;
import ue.core.common.query.Pageable;
import ue.core.common.util.LogUtils;
import ue.core.exception.DbException;
import ue.core.report.asynctask.result.LoadGoodsAnalysisReportListsAsyncTaskResult;
import ue.core.report.dao.GoodsAnalysisDao;

/**
 * 品项明细Task
 *
 */
public final class LoadGoodsAnalysisReportListsAsyncTask extends BaseAsyncTask {

    private FieldFilter[] fieldFilters;
    private FieldOrder[] orders;
    private Pageable pageable;
    /**
     * Returned beside the data in each success result, and also copied into the appended filter
     * when not empty.
     */
    private String reportType;

    public static String ReportType_Saleman="saleman";//业务人员
    public static String ReportType_Customer="customer";//消费者
    public static String ReportType_HisPrice="hisPrice";//历史价格
    public static String ReportType_PackagePromotion="packagePromotion";//包装
    public static String ReportType_TimePromotion="timePromotion";//时间
    public static String ReportType_GrowUp="growUp";

    /**
     * Shared template filters; FieldFilter has setValue, so a change through one of them reaches
     * every caller.
     */
    public static final FieldFilter startDateFieldFilter = FieldFilter.ge("startDate", 0,"");
    public static final FieldFilter endDateFieldFilter = FieldFilter.le("endDate", 0,"");
    public static final FieldFilter goodsIdFieldFilter = FieldFilter.eq("goodsId", null);
    public static final FieldFilter reportTypeFieldFilter = FieldFilter.eq("reportType", null);

    public LoadGoodsAnalysisReportListsAsyncTask(Context context, int page,String reportType,FieldFilter[] fieldFilters, FieldOrder[] orders) {
        super(context);
        this.reportType=reportType;
        // Each task gets its own report-type filter, so a task built later can't change what this
        // one sends. A null or empty reportType sends no value.
        FieldFilter reportTypeFilter = FieldFilter.eq("reportType", null);
        if(StringUtils.isNotEmpty(reportType)){
            reportTypeFilter.setValue(reportType);
        }
        // ArrayUtils.add returns a new array with the filter last, leaving the caller's array
        // unchanged; a null fieldFilters yields a one-element array.
        this.fieldFilters = ArrayUtils.add(fieldFilters,reportTypeFilter);
        this.orders = orders;
        this.pageable = new Pageable(page);
    }

    @Override
    protected Object doInBackground(final Object[] params) {
        return loadGoodsAnalysisReportLists((Void[])params);
    }

    protected LoadGoodsAnalysisReportListsAsyncTaskResult loadGoodsAnalysisReportLists(final Void[] params) {
        GoodsAnalysisDao goodsAnalysisDao = getDao(GoodsAnalysisDao.class);
        try {
            Map<String, Object> map = new HashMap<String, Object>();
            // If the map lacks lists, data stays an empty string rather than null.
            String data = "";
            // The map is used without a null check; a null result throws on the next line and ends
            // as code 1.
            map = goodsAnalysisDao.findListPage(fieldFilters, orders,pageable);
            if (map.get("lists") != null) {
                data = map.get("lists").toString();
            }
            // The JSON text is handed on as-is; parsing is left to whoever reads the result.
            return new LoadGoodsAnalysisReportListsAsyncTaskResult(reportType,data);
        } catch (DbException e) {
            // Codes: 2 for database errors, getErrorCode for network errors, 1 for anything else.
            LogUtils.e("Encountered a db error when loading goods analysis lists report.", e);
            return new LoadGoodsAnalysisReportListsAsyncTaskResult(2);
        } catch (HttpException e) {
            LogUtils.e("Encountered a network error when loading goods analysis lists report.", e);
            return new LoadGoodsAnalysisReportListsAsyncTaskResult(getErrorCode(e));
        } catch (Exception e) {
            LogUtils.e("Encountered an unknown error when loading goods analysis lists report.", e);
            return new LoadGoodsAnalysisReportListsAsyncTaskResult(1);
        }
    }
}
