/*
 * Builds a general-manager business summary on a background thread from two BusinessAnalysisDao
 * reads. The first is a BusinessAnalysisVo found by the given filters. The second is a list of
 * PeopleWorkSettingVo for the start-to-end year and month range. The list is attached to the
 * summary only when both reads are non-null, and the summary, possibly null, is wrapped in the
 * result. Database, HTTP and other exceptions are logged and mapped to status-only results.
 */
package ue.core.report.asynctask;

import android.content.Context;

import java.util.List;

import org.apache.http.HttpException;

import ue.core.common.asynctask.BaseAsyncTask;
import ue.core.common.query.FieldFilter;
import ue.core.common.util.LogUtils;
import ue.core.exception.DbException;
import ue.core.report.asynctask.result.LoadBusinessAnalysisAsyncTaskResult;
import ue.core.report.dao.BusinessAnalysisDao;
import ue.core.report.vo.BusinessAnalysisVo;
import ue.core.report.vo.PeopleWorkSettingVo;

/**
 * 总经理统计异步类
 */
public class LoadBusinessAnalysisAsyncTask extends BaseAsyncTask {

    public static final FieldFilter selectDateFieldFilter = FieldFilter.ge(
            "selectDate", 0, "");

    /**
     * 过滤器
     */
    private FieldFilter[] fieldFilters;
    /**
     * 开始时间(年)
     */
    private int startYear;
    /**
     * 开始时间(月)
     */
    private int startMonth;
    /**
     * 结束时间(年)
     */
    private int endYear;
    /**
     * 结束时间(月)
     */
    private int endMonth;

    /**
     * The filters array is kept by reference and not copied, so changes the caller makes before
     * the task runs show up in the query.
     */
    public LoadBusinessAnalysisAsyncTask(Context context,FieldFilter[] filters, int startYear,
                                         int startMonth, int endYear, int endMonth) {
        super(context);
        this.fieldFilters = filters;
        this.startYear = startYear;
        this.startMonth = startMonth;
        this.endYear = endYear;
        this.endMonth = endMonth;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        // Delegates to loadAnalysis, which never reads params.
        return loadAnalysis((Void[]) params);
    }

    protected LoadBusinessAnalysisAsyncTaskResult loadAnalysis(Void... params) {
        BusinessAnalysisDao businessAnalysisDao = this.getDao(BusinessAnalysisDao.class);
        try {
            
                // 查详情
            	BusinessAnalysisVo report = businessAnalysisDao.find(fieldFilters);
                // Runs after the summary query, even when that query returned null; the year and
                // month values are passed through without any range check.
                List<PeopleWorkSettingVo> peopleWorkSettingVos = businessAnalysisDao.findPeopleWorkSettingVo(startYear, startMonth, endYear, endMonth);
                // If either read is null the summary goes out without the list. A null report
                // gives a result wrapping null, not an error status.
                if (report!=null&&peopleWorkSettingVos!=null) {
                	report.setPeopleWorkSettingVoList(peopleWorkSettingVos);
                }
                return new LoadBusinessAnalysisAsyncTaskResult(report);           
        } catch (DbException e) {
            LogUtils.e("Encountered a db error when loading manage report.", e);
            // DbException is caught before the general Exception and maps to status 2.
            return new LoadBusinessAnalysisAsyncTaskResult(2);
        } catch (HttpException e) {
            LogUtils.e(
                    "Encountered a network error when loading manage report.", e);
            // The HTTP status is derived by the inherited getHttpErrorStatus.
            return new LoadBusinessAnalysisAsyncTaskResult(getHttpErrorStatus(e));
        } catch (Exception e) {
            LogUtils.e("Encountered an unknown error when loading manage report.",e);
            // Any other exception maps to status 1, so a failure in either query ends with a
            // status-only result.
            return new LoadBusinessAnalysisAsyncTaskResult(
                    1);
        }
    }

}
