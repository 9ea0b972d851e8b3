/*
 * Runs one trend query as a task. The DAO receives the caller's filters, the "lists" entry of the
 * map it returns is turned into text and parsed into CategoryAnalyseGrowUpVo objects, and the
 * outcome is wrapped in a result object. Failures are not rethrown; each is logged and turned into
 * a result that holds a status code instead of data.
 */
package ue.core.report.asynctask;

import android.content.Context;

import java.util.HashMap;
import java.util.List;

import org.apache.http.HttpException;

import ue.core.common.asynctask.BaseAsyncTask;
import ue.core.common.query.FieldFilter;
import ue.core.common.util.JSONUtils;
import ue.core.common.util.LogUtils;
import ue.core.exception.DbException;
import ue.core.report.asynctask.result.LoadAnalysisTrendReportListsAsyncTaskResult;
import ue.core.report.dao.BrandAnalysisDao;
import ue.core.report.vo.CategoryAnalyseGrowUpVo;

/**
 * 加载分析页增长趋势图数据（客户、品牌、品类、商品、业务员）的异步任务；报表类型由调用方放在过滤条件里。
 */
public final class LoadAnalysisTrendReportListsAsyncTask extends BaseAsyncTask {

    /**
     * Static filters built with FieldFilter.eq and a null value, one for each field named here;
     * because they are static, every user of the class shares the same instances.
     */
    public static final FieldFilter customerIdFieldFilter = FieldFilter.eq("customerId", null);
    public static final FieldFilter brandNamesFieldFilter = FieldFilter.eq("brandNames", null);
    public static final FieldFilter goodsCategoryNameFieldFilter = FieldFilter.eq("goodsCategoryName", null);
    public static final FieldFilter goodsIdFieldFilter = FieldFilter.eq("goodsId", null);
    public static final FieldFilter salesmanIdFieldFilter = FieldFilter.eq("salesmanId", null);
    public static final FieldFilter reportTypeFieldFilter = FieldFilter.eq("reportType", null);

    private FieldFilter[] fieldFilters;

    public LoadAnalysisTrendReportListsAsyncTask(Context context, FieldFilter[] fieldFilters) {
        super(context);
        this.fieldFilters = fieldFilters;
    }

    @Override
    protected Object doInBackground(final Object[] params) {
        return loadTrendReportLists((Void[]) params);
    }

    protected LoadAnalysisTrendReportListsAsyncTaskResult loadTrendReportLists(final Void[] params) {
        try {
            HashMap<String, Object> map = getDao(BrandAnalysisDao.class).findListTrendData(fieldFilters);
            // A null map or a missing "lists" entry gives null data rather than an error; an
            // exception from parsing goes to the last catch.
            List<CategoryAnalyseGrowUpVo> data = map != null && map.get("lists") != null
                    ? JSONUtils.parseArray(map.get("lists").toString(), CategoryAnalyseGrowUpVo.class) : null;
            return new LoadAnalysisTrendReportListsAsyncTaskResult(data);
        } catch (DbException e) {
            // DbException and HttpException are caught before Exception, as Java requires for
            // subclasses, and each maps to its own status: 2 for data access, getHttpErrorStatus
            // for the network and 1 for anything else.
            LogUtils.e("Encountered a db error when loading analysis trend report.", e);
            return new LoadAnalysisTrendReportListsAsyncTaskResult(2);
        } catch (HttpException e) {
            LogUtils.e("Encountered a network error when loading analysis trend report.", e);
            return new LoadAnalysisTrendReportListsAsyncTaskResult(getHttpErrorStatus(e));
        } catch (Exception e) {
            LogUtils.e("Encountered an unknown error when loading analysis trend report.", e);
            return new LoadAnalysisTrendReportListsAsyncTaskResult(1);
        }
    }
}
