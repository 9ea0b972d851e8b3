/*
 * Loads one stock statistics object as a task: the filters go to BusinessAnalysisStockListDao.find
 * and the result is wrapped for the caller. Every failure is logged and returned as a result with
 * a status code instead of being thrown: 2 for data access, the value from getHttpErrorStatus for
 * HTTP and 1 otherwise.
 */
package ue.core.report.asynctask;

import android.content.Context;

import org.apache.http.HttpException;

import ue.core.common.asynctask.BaseAsyncTask;
import ue.core.common.query.FieldFilter;
import ue.core.common.util.LogUtils;
import ue.core.exception.DbException;
import ue.core.report.asynctask.result.LoadBusinessAnalysisStockListAsyncTaskResult;
import ue.core.report.dao.BusinessAnalysisStockListDao;
import ue.core.report.vo.BusinessAnalysisStockListVo;

/**
 * 生意诊断存货统计异步类（存货占比、滞销货品）
 */
public class LoadBusinessAnalysisStockListAsyncTask extends BaseAsyncTask {

    /**
     * Static filter built with FieldFilter.ge on selectDate, with one instance shared by every
     * user of the class.
     */
    public static final FieldFilter selectDateFieldFilter = FieldFilter.ge(
            "selectDate", 0, "");
    /**
     * 过滤器
     */
    private FieldFilter[] fieldFilters;

    public LoadBusinessAnalysisStockListAsyncTask(Context context, FieldFilter[] filters) {
        super(context);
        this.fieldFilters = filters;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        // params are cast to Void[], and the loader does not use them.
        return loadStockList((Void[]) params);
    }

    protected LoadBusinessAnalysisStockListAsyncTaskResult loadStockList(Void... params) {
        // The DAO is obtained before the try, so an exception from getDao is not mapped to a
        // status.
        BusinessAnalysisStockListDao businessAnalysisStockListDao = this.getDao(BusinessAnalysisStockListDao.class);
        try {
            BusinessAnalysisStockListVo businessAnalysisStockListVo = businessAnalysisStockListDao.find(fieldFilters);
            return new LoadBusinessAnalysisStockListAsyncTaskResult(businessAnalysisStockListVo);
        } catch (DbException e) {
            LogUtils.e("Encountered a db error when loading business analysis stock.", e);
            return new LoadBusinessAnalysisStockListAsyncTaskResult(2);
        } catch (HttpException e) {
            LogUtils.e("Encountered a network error when loading business analysis stock.", e);
            return new LoadBusinessAnalysisStockListAsyncTaskResult(getHttpErrorStatus(e));
        } catch (Exception e) {
            LogUtils.e("Encountered an unknown error when loading business analysis stock.", e);
            return new LoadBusinessAnalysisStockListAsyncTaskResult(1);
        }
    }

}
