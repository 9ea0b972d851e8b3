/*
 * Loads one page of the factory fee write-off detail for a category in the background. The
 * constructor builds filters from the category id and the filter parameters. The category name
 * goes to FactoryFeeReportDao.findDetailPage beside them. The list that call returns goes straight
 * into the result without any JSON parsing, and any exception becomes an error-coded result.
 */
package ue.core.report.asynctask;

import android.content.Context;

import java.util.Arrays;
import java.util.List;

import org.apache.http.HttpException;

import ue.core.common.asynctask.BaseAsyncTask;
import ue.core.common.query.FieldFilter;
import ue.core.common.query.FieldFilterParameter;
import ue.core.common.query.FieldOrder;
import ue.core.common.query.Pageable;
import ue.core.common.util.LogUtils;
import ue.core.common.util.TypeUtils;
import ue.core.exception.DbException;
import ue.core.report.asynctask.result.LoadFactoryReportDetailAsyncTaskResult;
import ue.core.report.dao.FactoryFeeReportDao;
import ue.core.report.vo.FeeDetailReportVo;

/**
 * 厂家费用核销Task
 *
 */
public final class LoadFactoryReportDetailAsyncTask extends BaseAsyncTask {

    private FieldFilter[] fieldFilters;
    private FieldOrder[] orders;
    private Pageable pageable;
    /**
     * Given to findDetailPage as its own argument, apart from the filter array.
     */
    private String categoryName;
    /**
     * Empty default list, handed to TypeUtils.toFieldFilterArray together with categoryId and the
     * parameters.
     */
    private static final List<FieldFilter> defaultFilters = Arrays.asList(
    );

    /**
     * The page number is fixed into this task's Pageable; loading another page takes a new task.
     */
    public LoadFactoryReportDetailAsyncTask(Context context, int page, String categoryId, String categoryName, FieldFilterParameter[] fieldFilterParameters, FieldOrder[] orders) {
        super(context);
        this.categoryName = categoryName;
        // Convert the parameter
        this.fieldFilters = TypeUtils.toFieldFilterArray(defaultFilters, categoryId, fieldFilterParameters);
        this.orders = orders;
        this.pageable = new Pageable(page);
    }

    @Override
    protected Object doInBackground(final Object[] params) {
        return loadFactoryReportDetail((Void[]) params);
    }

    protected LoadFactoryReportDetailAsyncTaskResult loadFactoryReportDetail(final Void[] params) {
        FactoryFeeReportDao factoryFeeReportDao = getDao(FactoryFeeReportDao.class);
        try {
            // Whatever list the DAO returns, null included, is passed on as a success result.
            List<FeeDetailReportVo> data = factoryFeeReportDao.findDetailPage(categoryName, fieldFilters, orders, pageable);
            return new LoadFactoryReportDetailAsyncTaskResult(data);

        } catch (DbException e) {
            // After logging, failures map to code 2 for database errors, to getErrorCode for
            // network errors and to 1 for others.
            LogUtils.e("Encountered a db error when loading factory fee detail report.", e);
            return new LoadFactoryReportDetailAsyncTaskResult(2);
        } catch (HttpException e) {
            LogUtils.e("Encountered a network error when loading factory fee detail report.", e);
            return new LoadFactoryReportDetailAsyncTaskResult(getErrorCode(e));
        } catch (Exception e) {
            LogUtils.e("Encountered an unknown error when loading factory fee detail report.", e);
            return new LoadFactoryReportDetailAsyncTaskResult(1);
        }
    }
}
