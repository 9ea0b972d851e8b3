/*
 * Loads the item analysis report in one unpaged call. The filters and orders given to the
 * constructor go to GoodsAnalysisDao.find, and the single BrandAnalysisVo it returns is wrapped in
 * the result. Any exception is logged and turned into an error-coded result instead.
 */
package ue.core.report.asynctask;

import android.content.Context;

import org.apache.http.HttpException;

import ue.core.common.asynctask.BaseAsyncTask;
import ue.core.common.query.FieldFilter;
import ue.core.common.query.FieldOrder;
import ue.core.common.util.LogUtils;
import ue.core.exception.DbException;
import ue.core.report.asynctask.result.LoadGoodsAnalysisReportAsyncTaskResult;
import ue.core.report.dao.GoodsAnalysisDao;
import ue.core.report.vo.BrandAnalysisVo;

/**
 * 品项分析Task
 *
 */
public final class LoadGoodsAnalysisReportAsyncTask extends BaseAsyncTask {

    private FieldFilter[] fieldFilters;
    private FieldOrder[] orders;

    /**
     * Report-type strings; they are static but not final, so a reassignment anywhere is seen by
     * all readers.
     */
    public static String ReportType_Index="index";
    public static String ReportType_Saleman="saleman";//业务人员
    public static String ReportType_Customer="customer";//消费者
    public static String ReportType_Price="price";//价格分析
    public static String ReportType_Efficiency="efficiency";//品项效能

    /**
     * Shared template filters for date range, goods and report type; FieldFilter has setValue, so
     * a change through one of them reaches every user.
     */
    public static final FieldFilter startDateFieldFilter = FieldFilter.ge("startDate", 0,"");
    public static final FieldFilter endDateFieldFilter = FieldFilter.le("endDate", 0,"");
    public static final FieldFilter goodsIdFieldFilter = FieldFilter.eq("goodsId", null);
    public static final FieldFilter reportTypeFieldFilter = FieldFilter.eq("reportType", null);
    /**
     * Despite their names, these orders sort on the money field.
     */
    public static final FieldOrder[] totalMoneyAscOrders = new FieldOrder[]{FieldOrder.asc("money")};
    public static final FieldOrder[] totalMoneyDescOrders = new FieldOrder[]{FieldOrder.desc("money")};

    /**
     * No Pageable is kept; the find call takes only filters and orders.
     */
    public LoadGoodsAnalysisReportAsyncTask(Context context, FieldFilter[] fieldFilters, FieldOrder[] orders) {
        super(context);
        this.fieldFilters = fieldFilters;
        this.orders = orders;
    }

    @Override
    protected Object doInBackground(final Object[] params) {
        return loadGoodsAnalysisReport((Void[])params);
    }

    protected LoadGoodsAnalysisReportAsyncTaskResult loadGoodsAnalysisReport(final Void[] params) {
        GoodsAnalysisDao goodsAnalysisDao = getDao(GoodsAnalysisDao.class);
        try {
            // A null from find is passed on as a success result.
            BrandAnalysisVo data = goodsAnalysisDao.find(fieldFilters, orders);
            return new LoadGoodsAnalysisReportAsyncTaskResult(data);
        } catch (DbException e) {
            // Codes: 2 for database errors, getErrorCode for network errors, 1 for any other
            // exception.
            LogUtils.e("Encountered a db error when loading goods analysis report.", e);
            return new LoadGoodsAnalysisReportAsyncTaskResult(2);
        } catch (HttpException e) {
            LogUtils.e("Encountered a network error when loading goods analysis report.", e);
            return new LoadGoodsAnalysisReportAsyncTaskResult(getErrorCode(e));
        } catch (Exception e) {
            LogUtils.e("Encountered an unknown error when loading goods analysis report.", e);
            return new LoadGoodsAnalysisReportAsyncTaskResult(1);
        }
    }
}
