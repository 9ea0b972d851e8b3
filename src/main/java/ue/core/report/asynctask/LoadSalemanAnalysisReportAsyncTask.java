/*
 * Loads the salesman analysis summary and the per-person work settings for a year-month range in
 * one background task, and wraps either both results or a single error status in a
 * LoadSalemanAnalysisReportAsyncTaskResult. The constructor only stores the filters, orders and
 * range. doInBackground hands off to loadSalemanAnalysisReport, which queries SalemanAnalysisDao
 * first and BusinessAnalysisDao second.
 */
package ue.core.report.asynctask;

import android.content.Context;

import java.util.List;

import org.apache.http.HttpException;

import ue.core.common.asynctask.BaseAsyncTask;
import ue.core.common.query.FieldFilter;
import ue.core.common.query.FieldOrder;
import ue.core.common.util.LogUtils;
import ue.core.exception.DbException;
import ue.core.report.asynctask.result.LoadSalemanAnalysisReportAsyncTaskResult;
import ue.core.report.dao.BusinessAnalysisDao;
import ue.core.report.dao.SalemanAnalysisDao;
import ue.core.report.vo.CustomerAnalysisVo;
import ue.core.report.vo.PeopleWorkSettingVo;

/**
 * 业务员分析汇总及所选月份的人员工作设置（工作日）的异步任务
 */
public final class LoadSalemanAnalysisReportAsyncTask extends BaseAsyncTask {

    /**
     * These four filters are static, so each is one object shared by every user of the class, and
     * a value set on one is seen wherever it is read.
     */
    public static final FieldFilter startDateFieldFilter = FieldFilter.ge("startDate", 0, "");
    public static final FieldFilter endDateFieldFilter = FieldFilter.le("endDate", 0, "");
    public static final FieldFilter salemanIdFieldFilter = FieldFilter.eq("salemanId", null);
    public static final FieldFilter reportTypeFieldFilter = FieldFilter.eq("reportType", null);

    private FieldFilter[] fieldFilters;
    private FieldOrder[] orders;
    /**
     * Together with startMonth, endYear and endMonth, passed unchanged to findPeopleWorkSettingVo;
     * the summary query is driven by fieldFilters and orders alone.
     */
    private int startYear;
    /**
     * 月份从0起（Calendar.MONTH）
     */
    private int startMonth;
    private int endYear;
    private int endMonth;

    public LoadSalemanAnalysisReportAsyncTask(Context context, FieldFilter[] fieldFilters, FieldOrder[] orders,
                                              int startYear, int startMonth, int endYear, int endMonth) {
        super(context);
        this.fieldFilters = fieldFilters;
        this.orders = orders;
        this.startYear = startYear;
        this.startMonth = startMonth;
        this.endYear = endYear;
        this.endMonth = endMonth;
    }

    @Override
    protected Object doInBackground(final Object[] params) {
        return loadSalemanAnalysisReport((Void[]) params);
    }

    /**
     * Runs the two queries in order; if the first throws, the second is never made and no partial
     * data is returned. Status 0 marks success, 2 a DbException and 1 any other exception, while
     * an HttpException is mapped through getHttpErrorStatus.
     */
    protected LoadSalemanAnalysisReportAsyncTaskResult loadSalemanAnalysisReport(final Void[] params) {
        try {
            CustomerAnalysisVo data = getDao(SalemanAnalysisDao.class).find(fieldFilters, orders);
            List<PeopleWorkSettingVo> peopleWorkSettingVos = getDao(BusinessAnalysisDao.class)
                    .findPeopleWorkSettingVo(startYear, startMonth, endYear, endMonth);
            return new LoadSalemanAnalysisReportAsyncTaskResult(data, peopleWorkSettingVos);
        } catch (DbException e) {
            LogUtils.e("Encountered a db error when loading saleman analysis report.", e);
            return new LoadSalemanAnalysisReportAsyncTaskResult(2);
        } catch (HttpException e) {
            LogUtils.e("Encountered a network error when loading saleman analysis report.", e);
            return new LoadSalemanAnalysisReportAsyncTaskResult(getHttpErrorStatus(e));
        } catch (Exception e) {
            LogUtils.e("Encountered an unknown error when loading saleman analysis report.", e);
            return new LoadSalemanAnalysisReportAsyncTaskResult(1);
        }
    }
}
