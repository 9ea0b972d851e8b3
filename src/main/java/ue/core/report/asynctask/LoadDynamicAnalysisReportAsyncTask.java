/*
 * Runs one paged load of the dynamic-sales analysis report off the caller's thread and wraps the
 * outcome in a LoadDynamicAnalysisReportAsyncTaskResult. The constructor fixes the filters,
 * orders, dimension and page. The background step picks one of two DAO queries by the unDynamic
 * flag and the dimension. It then parses the JSON list stored under that query's key into
 * PinThanAnalysisVo rows. Failures do not escape: each is logged and turned into a result carrying
 * an error code.
 */
package ue.core.report.asynctask;

import android.content.Context;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.apache.http.HttpException;

import ue.core.common.asynctask.BaseAsyncTask;
import ue.core.common.query.FieldFilter;
import ue.core.common.query.FieldOrder;
import ue.core.common.query.Pageable;
import ue.core.common.util.JSONUtils;
import ue.core.common.util.LogUtils;
import ue.core.exception.DbException;
import ue.core.report.asynctask.result.LoadDynamicAnalysisReportAsyncTaskResult;
import ue.core.report.dao.DynamicAnalysisDao;
import ue.core.report.vo.PinThanAnalysisVo;

public final class LoadDynamicAnalysisReportAsyncTask extends BaseAsyncTask {

    private FieldFilter[] fieldFilters;
    private FieldOrder[] orders;
    private Pageable pageable;
    /**
     * Used only by the non-moving query; when it is null or empty, that query is skipped even if
     * unDynamic is set.
     */
    private String dimension;
    private boolean unDynamic=false; //是否为不动销

    /**
     * Shared template filters; FieldFilter has setValue, so a change made through any of these
     * instances is seen by every caller that uses it.
     */
    public static final FieldFilter reportTypeFieldFilter = FieldFilter.eq("reportType", "");
    public static final FieldFilter startDateFieldFilter = FieldFilter.ge("startDate", 0);
    public static final FieldFilter endDateFieldFilter = FieldFilter.le("endDate", 0);
    public static final FieldFilter brandFieldFilter = FieldFilter.eq("brand", "");
    public static final FieldFilter goodsFieldFilter = FieldFilter.eq("goodsId", "");
    public static final FieldFilter customerFieldFilter = FieldFilter.eq("customerId", "");
    public static final FieldFilter userFieldFilter = FieldFilter.eq("userId", "");
    public static final FieldFilter departmentIdFieldFilter = FieldFilter.eq("departmentId", "");

    /**
     * Ready-made sort orders on dynamicPinRatio for the orders argument; they take effect only on
     * the ordinary query.
     */
    public static final FieldOrder[] dynamicPinRatioAscOrders = new FieldOrder[]{FieldOrder.asc("dynamicPinRatio")};
    public static final FieldOrder[] dynamicPinRatioDescOrders = new FieldOrder[]{FieldOrder.desc("dynamicPinRatio")};

    /**
     * The page number is fixed into this task's Pageable. Orders are used only by the ordinary
     * query, since the non-moving query takes none.
     */
    public LoadDynamicAnalysisReportAsyncTask(Context context, int page,FieldFilter[] fieldFilters, FieldOrder[] orders,String dimension,boolean unDynamic) {
        super(context);
        this.fieldFilters = fieldFilters;
        this.orders = orders;
        this.dimension=dimension;
        this.unDynamic=unDynamic;
        this.pageable = new Pageable(page);
    }

    /**
     * The params array is handed on, but the load never reads it.
     */
    @Override
    protected Object doInBackground(final Object[] params) {
        return loadDynamicAnalysis((Void[])params);
    }

    protected LoadDynamicAnalysisReportAsyncTaskResult loadDynamicAnalysis(final Void[] params) {
        DynamicAnalysisDao dao = getDao(DynamicAnalysisDao.class);
        try {
            Map<String, Object> map = new HashMap<String, Object>();
            List<PinThanAnalysisVo> dynamicList=null;
            // Both conditions must hold: unDynamic with an empty dimension falls through to the
            // ordinary findPage query.
            if(unDynamic&&StringUtils.isNotEmpty(dimension)){
                map=dao.findPageUnDynamicList(fieldFilters, dimension,pageable);
                // A null map or a missing unDynamicList key leaves dynamicList null, and that null
                // is still returned as a success result.
                if (map!=null&&map.get("unDynamicList") != null) {
                    dynamicList=JSONUtils.parseArray(map.get("unDynamicList").toString(), PinThanAnalysisVo.class);
                }
            }else{
                map=dao.findPage(fieldFilters, orders,pageable);
                if (map!=null&&map.get("dynamicList") != null) {
                    dynamicList=JSONUtils.parseArray(map.get("dynamicList").toString(), PinThanAnalysisVo.class);
                }
            }

            return new LoadDynamicAnalysisReportAsyncTaskResult(dynamicList);
        } catch (DbException e) {
            // Specific exceptions are caught before Exception. A database failure gives fixed code
            // 2, a network failure takes its code from getErrorCode, and anything else gives 1.
            LogUtils.e("Encountered a db error when loading targetCompletion report.", e);
            return new LoadDynamicAnalysisReportAsyncTaskResult(2);
        } catch (HttpException e) {
            LogUtils.e("Encountered a network error when loading targetCompletion report.", e);
            return new LoadDynamicAnalysisReportAsyncTaskResult(getErrorCode(e));
        } catch (Exception e) {
            LogUtils.e("Encountered an unknown error when loading targetCompletion report.", e);
            return new LoadDynamicAnalysisReportAsyncTaskResult(1);
        }
    }
}
