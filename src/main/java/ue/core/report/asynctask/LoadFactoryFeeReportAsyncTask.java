/*
 * Loads one page of the factory fee write-off report in the background. The constructor turns the
 * search value and filter parameters into FieldFilters with TypeUtils.toFieldFilterArray, seeded
 * by a name like-filter, and fixes the page. loadFactoryFee then asks FactoryFeeReportDao for a
 * map holding JSON rows and totals, parses both, and returns them in one result. If any step
 * throws, it returns an error-coded result instead.
 */
package ue.core.report.asynctask;

import android.content.Context;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.http.HttpException;

import ue.core.common.asynctask.BaseAsyncTask;
import ue.core.common.query.FieldFilter;
import ue.core.common.query.FieldFilterParameter;
import ue.core.common.query.FieldOrder;
import ue.core.common.query.Pageable;
import ue.core.common.util.JSONUtils;
import ue.core.common.util.LogUtils;
import ue.core.common.util.TypeUtils;
import ue.core.exception.DbException;
import ue.core.report.asynctask.result.LoadFactoryFeeReportAsyncTaskResult;
import ue.core.report.dao.FactoryFeeReportDao;
import ue.core.report.vo.CountVo;
import ue.core.report.vo.FeeReportVo;

/**
 * 厂家费用核销一览Task
 *
 */
public final class LoadFactoryFeeReportAsyncTask extends BaseAsyncTask {

    private FieldFilter[] fieldFilters;
    private FieldOrder[] orders;
    private Pageable pageable;

    /**
     * Ready-made sort orders on feeMoney for callers to pass as the orders argument.
     */
    public static final FieldOrder[] feeMoneyAscOrders = new FieldOrder[]{FieldOrder.asc("feeMoney")};
    public static final FieldOrder[] feeMoneyDescOrders = new FieldOrder[]{FieldOrder.desc("feeMoney")};

    /**
     * Default filter list given to TypeUtils.toFieldFilterArray; it holds one like-filter on name
     * with no value.
     */
    private static final List<FieldFilter> defaultFilters = Arrays.asList(
            FieldFilter.like("name", null));

    public LoadFactoryFeeReportAsyncTask(Context context, int page, String baseSearchValue, FieldFilterParameter[] fieldFilterParameters, FieldOrder[] orders) {
        super(context);

        // Convert the parameter
        this.fieldFilters = TypeUtils.toFieldFilterArray(defaultFilters, baseSearchValue, fieldFilterParameters);
        this.orders = orders;
        this.pageable = new Pageable(page);
    }

    /**
     * The load does not read params; all its inputs come from the fields set in the constructor.
     */
    @Override
    protected Object doInBackground(final Object[] params) {
        return loadFactoryFee((Void[]) params);
    }

    /**
     * A single findPage call returns both the page rows, under rsFactoryFeeList, and the totals,
     * under cFactoryFeeList. Only the first totals entry is passed on, as the summary;
     * without totals the summary is null and the rows still go on.
     */
    protected LoadFactoryFeeReportAsyncTaskResult loadFactoryFee(final Void[] params) {
        FactoryFeeReportDao factoryFeeReportDao = getDao(FactoryFeeReportDao.class);
        try {
            List<FeeReportVo> data = null;
            List<CountVo> countVos = null;
            // The returned map is used without a null check; a null map throws here, and the
            // catch-all below turns that into code 1.
            Map<String, Object> map = factoryFeeReportDao.findPage(fieldFilters, orders, pageable);
            if (map.get("rsFactoryFeeList") != null) {
                data = JSONUtils.parseArray(map.get("rsFactoryFeeList").toString(), FeeReportVo.class);
            }
            if (map.get("cFactoryFeeList") != null) {
                countVos = JSONUtils.parseArray(map.get("cFactoryFeeList").toString(), CountVo.class);
            }
            // isNotEmpty is false for both a null and an empty list, so get(0) runs only when at
            // least one totals entry was parsed.
            return new LoadFactoryFeeReportAsyncTaskResult(data, CollectionUtils.isNotEmpty(countVos) ? countVos.get(0) : null);

        } catch (DbException e) {
            // Each failure is logged, then mapped to a code: 2 for database errors, getErrorCode
            // for network errors, 1 for anything else.
            LogUtils.e("Encountered a db error when loading factory fee report.", e);
            return new LoadFactoryFeeReportAsyncTaskResult(2);
        } catch (HttpException e) {
            LogUtils.e("Encountered a network error when loading factory fee report.", e);
            return new LoadFactoryFeeReportAsyncTaskResult(getErrorCode(e));
        } catch (Exception e) {
            LogUtils.e("Encountered an unknown error when loading factory fee report.", e);
            return new LoadFactoryFeeReportAsyncTaskResult(1);
        }
    }
}
