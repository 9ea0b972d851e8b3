/*
 * Loads the sales detail for one comparison as a task. The filters and the statistics and trend
 * strings go unchanged to BusinessAnalysisSaleDetailDao.find, and the object it returns is wrapped
 * in a result. Each failure is logged first; data-access errors give status 2, HTTP errors give
 * the status from getHttpErrorStatus, and any other exception gives status 1.
 */
package ue.core.report.asynctask;

import android.content.Context;

import org.apache.http.HttpException;

import ue.core.common.asynctask.BaseAsyncTask;
import ue.core.common.query.FieldFilter;
import ue.core.common.util.LogUtils;
import ue.core.exception.DbException;
import ue.core.report.asynctask.result.LoadBusinessAnalysisSaleDetailAsyncTaskResult;
import ue.core.report.dao.BusinessAnalysisSaleDetailDao;
import ue.core.report.vo.BusinessAnalysisSaleDetailVo;

/**
 * 生意诊断销售明细异步类（环比/同比客户明细）
 */
public class LoadBusinessAnalysisSaleDetailAsyncTask extends BaseAsyncTask {

    /**
     * Static filter built with FieldFilter.ge on selectDate, with one instance shared by every
     * user of the class.
     */
    public static final FieldFilter selectDateFieldFilter = FieldFilter.ge(
            "selectDate", 0, "");
    private FieldFilter[] fieldFilters;
    /**
     * hb环比，tb同比
     */
    private String statistics;
    /**
     * 空为全部，up增长，down下滑
     */
    private String trend;

    /**
     * Nothing is checked here; null filters or strings reach the DAO as they are.
     */
    public LoadBusinessAnalysisSaleDetailAsyncTask(Context context, FieldFilter[] filters, String statistics, String trend) {
        super(context);
        this.fieldFilters = filters;
        this.statistics = statistics;
        this.trend = trend;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        // The cast requires a Void[] argument array; the loader ignores what it holds.
        return loadSaleDetail((Void[]) params);
    }

    protected LoadBusinessAnalysisSaleDetailAsyncTaskResult loadSaleDetail(Void... params) {
        // The DAO is obtained outside the try, so an exception from getDao is not caught here.
        BusinessAnalysisSaleDetailDao businessAnalysisSaleDetailDao = this.getDao(BusinessAnalysisSaleDetailDao.class);
        try {
            BusinessAnalysisSaleDetailVo businessAnalysisSaleDetailVo = businessAnalysisSaleDetailDao.find(fieldFilters, statistics, trend);
            return new LoadBusinessAnalysisSaleDetailAsyncTaskResult(businessAnalysisSaleDetailVo);
        } catch (DbException e) {
            LogUtils.e("Encountered a db error when loading business analysis sale detail.", e);
            return new LoadBusinessAnalysisSaleDetailAsyncTaskResult(2);
        } catch (HttpException e) {
            LogUtils.e("Encountered a network error when loading business analysis sale detail.", e);
            return new LoadBusinessAnalysisSaleDetailAsyncTaskResult(getHttpErrorStatus(e));
        } catch (Exception e) {
            LogUtils.e("Encountered an unknown error when loading business analysis sale detail.", e);
            return new LoadBusinessAnalysisSaleDetailAsyncTaskResult(1);
        }
    }

}
