/*
 * Loads one page of the terminal fee write-off report in the background. The constructor converts
 * the search value and filter parameters to FieldFilters through TypeUtils.toFieldFilterArray,
 * seeded by a name like-filter, and fixes the page. loadFeeReport asks FeeReportDao for one map
 * and parses its row and totals JSON into FeeReportVo and CountVo lists. It returns the rows with
 * the first totals entry, or an error-coded result if anything throws.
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
import ue.core.report.asynctask.result.LoadFeeReportAsyncTaskResult;
import ue.core.report.dao.FeeReportDao;
import ue.core.report.vo.CountVo;
import ue.core.report.vo.FeeReportVo;

/**
 * 终端费用核销一览Task
 *
 */
public final class LoadFeeReportAsyncTask extends BaseAsyncTask {

    private FieldFilter[] fieldFilters;
    private FieldOrder[] orders;
    private Pageable pageable;

    /**
     * Ready-made sort orders, ascending and descending, on feeMoney, totalMoney and feeRate, for
     * callers to pass as orders; each array holds one field.
     */
    public static final FieldOrder[] feeMoneyAscOrders = new FieldOrder[]{FieldOrder.asc("feeMoney")};
    public static final FieldOrder[] feeMoneyDescOrders = new FieldOrder[]{FieldOrder.desc("feeMoney")};

    public static final FieldOrder[] totalMoneyAscOrders = new FieldOrder[]{FieldOrder.asc("totalMoney")};
    public static final FieldOrder[] totalMoneyDescOrders = new FieldOrder[]{FieldOrder.desc("totalMoney")};

    public static final FieldOrder[] feeRateAscOrders = new FieldOrder[]{FieldOrder.asc("feeRate")};
    public static final FieldOrder[] feeRateDescOrders = new FieldOrder[]{FieldOrder.desc("feeRate")};

    /**
     * Default filter list for the conversion: one like-filter on name with no value.
     */
    private static final List<FieldFilter> defaultFilters = Arrays.asList(
            FieldFilter.like("name", null));

    public LoadFeeReportAsyncTask(Context context, int page, String baseSearchValue, FieldFilterParameter[] fieldFilterParameters, FieldOrder[] orders) {
        super(context);

        // Convert the parameter
        this.fieldFilters = TypeUtils.toFieldFilterArray(defaultFilters, baseSearchValue, fieldFilterParameters);
        this.orders = orders;
        this.pageable = new Pageable(page);
    }

    /**
     * params is not read; the query uses only the fields set in the constructor.
     */
    @Override
    protected Object doInBackground(final Object[] params) {
        return loadFeeReport((Void[]) params);
    }

    /**
     * A single findPage call returns both the page rows, under rsFeeList, and the totals, under
     * cFeeList. Only the first totals entry is passed on, as the summary;
     * without totals the summary is null and the rows still go on.
     */
    protected LoadFeeReportAsyncTaskResult loadFeeReport(final Void[] params) {
        FeeReportDao feeReportDao = getDao(FeeReportDao.class);
        try {
            List<FeeReportVo> data = null;
            List<CountVo> countVos = null;
            // No null check on the map: a null result throws on the next line and is reported as
            // code 1 by the catch-all.
            Map<String, Object> map = feeReportDao.findPage(fieldFilters, orders, pageable);
            if (map.get("rsFeeList") != null) {
                data = JSONUtils.parseArray(map.get("rsFeeList").toString(), FeeReportVo.class);
            }
            if (map.get("cFeeList") != null) {
                countVos = JSONUtils.parseArray(map.get("cFeeList").toString(), CountVo.class);
            }
            // With countVos null or empty, the summary is null; with three entries, for example,
            // only the first is passed on.
            return new LoadFeeReportAsyncTaskResult(data,CollectionUtils.isNotEmpty(countVos) ? countVos.get(0) : null);

        } catch (DbException e) {
            // Logged, then mapped: 2 for database errors, getErrorCode for network errors, 1 for
            // any other exception.
            LogUtils.e("Encountered a db error when loading fee report.", e);
            return new LoadFeeReportAsyncTaskResult(2);
        } catch (HttpException e) {
            LogUtils.e("Encountered a network error when loading fee report.", e);
            return new LoadFeeReportAsyncTaskResult(getErrorCode(e));
        } catch (Exception e) {
            LogUtils.e("Encountered an unknown error when loading fee report.", e);
            return new LoadFeeReportAsyncTaskResult(1);
        }
    }
}
