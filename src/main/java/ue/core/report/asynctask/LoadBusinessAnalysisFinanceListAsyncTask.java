/*
 * Runs one unpaged, unsorted finance summary query on a background thread. It passes the stored
 * filters to BusinessAnalysisFinanceListDao.find and wraps the BusinessAnalysisFinanceListVo in
 * the same result type the finance detail and paged finance tasks use. Database, HTTP and other
 * exceptions are logged and mapped to status-only results.
 */
package ue.core.report.asynctask;

import android.content.Context;

import org.apache.http.HttpException;

import ue.core.common.asynctask.BaseAsyncTask;
import ue.core.common.query.FieldFilter;
import ue.core.common.util.LogUtils;
import ue.core.exception.DbException;
import ue.core.report.asynctask.result.LoadBusinessAnalysisFinanceListAsyncTaskResult;
import ue.core.report.dao.BusinessAnalysisFinanceListDao;
import ue.core.report.vo.BusinessAnalysisFinanceListVo;

/**
 * 总经理统计异步类（回款统计-已收款和欠款明细）
 */
public class LoadBusinessAnalysisFinanceListAsyncTask extends BaseAsyncTask {

    public static final FieldFilter selectDateFieldFilter = FieldFilter.ge(
            "selectDate", 0, "");
    /**
     * 过滤器
     */
    private FieldFilter[] fieldFilters;

    public LoadBusinessAnalysisFinanceListAsyncTask(Context context, FieldFilter[] filters) {
        super(context);
        // Stored by reference, without copying; null is passed straight to the DAO.
        this.fieldFilters = filters;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        // Delegates to loadFinanceList, which never reads params.
        return loadFinanceList((Void[]) params);
    }

    /**
     * This calls the single-argument find overload, with no Pageable or orders, so the whole
     * filtered set is requested in one call.
     */
    protected LoadBusinessAnalysisFinanceListAsyncTaskResult loadFinanceList(Void... params) {
        BusinessAnalysisFinanceListDao businessAnalysisFinanceDao = this.getDao(BusinessAnalysisFinanceListDao.class);
        try {

            // 查详情
            BusinessAnalysisFinanceListVo businessAnalysisFinanceListVo = businessAnalysisFinanceDao.find(fieldFilters);

            // A null VO from the DAO is wrapped as is rather than reported as an error status.
            return new LoadBusinessAnalysisFinanceListAsyncTaskResult(businessAnalysisFinanceListVo);
        } catch (DbException e) {
            LogUtils.e("Encountered a db error when loading manage report.", e);
            // DbException is caught before the general Exception and gives status 2.
            return new LoadBusinessAnalysisFinanceListAsyncTaskResult(2);
        } catch (HttpException e) {
            LogUtils.e(
                    "Encountered a network error when loading manage report.", e);
            // The status comes from the inherited getHttpErrorStatus.
            return new LoadBusinessAnalysisFinanceListAsyncTaskResult(getHttpErrorStatus(e));
        } catch (Exception e) {
            LogUtils.e("Encountered an unknown error when loading manage report.", e);
            // All other exceptions give status 1.
            return new LoadBusinessAnalysisFinanceListAsyncTaskResult(
                    1);
        }
    }

}
