/*
 * Loads one page of stock detail as a task. The constructor fixes the filters, the orders and a
 * Pageable built from start. loadStockRateDetail then calls the overridable find, so subclasses
 * change only the DAO query while paging and error handling stay here. Errors are logged and
 * returned as result statuses: 2 for data access, getHttpErrorStatus for HTTP and 1 for anything
 * else.
 */
package ue.core.report.asynctask;

import android.content.Context;

import org.apache.http.HttpException;

import ue.core.common.asynctask.BaseAsyncTask;
import ue.core.common.query.FieldFilter;
import ue.core.common.query.FieldOrder;
import ue.core.common.query.Pageable;
import ue.core.common.util.LogUtils;
import ue.core.exception.DbException;
import ue.core.report.asynctask.result.LoadBusinessAnalysisStockRateDetailListAsyncTaskResult;
import ue.core.report.dao.BusinessAnalysisStockRateDetailListDao;
import ue.core.report.vo.BusinessAnalysisStockRateDetailListVo;

/**
 * 总经理统计异步类（inventory_proportion；unsalable_days与sale_day的子类只换查询）
 */
public class LoadBusinessAnalysisStockRateDetailListAsyncTask extends BaseAsyncTask {

    /**
     * 时间
     */
    public static final FieldFilter selectDateFieldFilter = FieldFilter.ge(
            "selectDate", 0, "");
    /**
     * 库存数量（大）
     */
    public static final FieldOrder[] endQtyDescOrders = new FieldOrder[]{FieldOrder.desc("endQty", "")};
    /**
     * 库存数量（小）
     */
    public static final FieldOrder[] endQtyAscOrders = new FieldOrder[]{FieldOrder.asc("endQty", "")};
    /**
     * 库存金额（大）
     */
    public static final FieldOrder[] endMoneyDescOrders = new FieldOrder[]{FieldOrder.desc("endMoney", "")};
    /**
     * 库存金额（小）
     */
    public static final FieldOrder[] endMoneyAscOrders = new FieldOrder[]{FieldOrder.asc("endMoney", "")};

    /**
     * 过滤器
     */
    private FieldFilter[] fieldFilters;

    /**
     * 排序
     */
    private FieldOrder[] orders;

    /**
     * 分页
     */
    private Pageable pageable;

    /**
     * One task holds one page; loading another page means building a new task with a different
     * start.
     */
    public LoadBusinessAnalysisStockRateDetailListAsyncTask(Context context, FieldFilter[] filters, FieldOrder[] orders, int start) {
        super(context);
        this.fieldFilters = filters;
        this.orders = orders;
        this.pageable = new Pageable(start);
    }

    @Override
    protected Object doInBackground(Object[] params) {
        // The Void[] cast must hold for the params array; the loader ignores its contents.
        return loadStockRateDetail((Void[]) params);
    }

    protected LoadBusinessAnalysisStockRateDetailListAsyncTaskResult loadStockRateDetail(Void... params) {
        // The DAO is fetched outside the try, so an exception from getDao escapes instead of
        // becoming a status.
        BusinessAnalysisStockRateDetailListDao businessAnalysisStockRateDetailListDao = this.getDao(BusinessAnalysisStockRateDetailListDao.class);
        try {

            // 查详情
            BusinessAnalysisStockRateDetailListVo businessAnalysisStockRateDetailListVo = find(businessAnalysisStockRateDetailListDao, pageable, fieldFilters, orders);

            return new LoadBusinessAnalysisStockRateDetailListAsyncTaskResult(businessAnalysisStockRateDetailListVo);
        } catch (DbException e) {
            // Catch order matters: DbException and HttpException must come before Exception, and
            // runtime exceptions thrown by find land in the last branch as status 1.
            LogUtils.e("Encountered a db error when loading stock detail.", e);
            return new LoadBusinessAnalysisStockRateDetailListAsyncTaskResult(2);
        } catch (HttpException e) {
            LogUtils.e(
                    "Encountered a network error when loading stock detail.", e);
            return new LoadBusinessAnalysisStockRateDetailListAsyncTaskResult(getHttpErrorStatus(e));
        } catch (Exception e) {
            LogUtils.e("Encountered an unknown error when loading stock detail.", e);
            return new LoadBusinessAnalysisStockRateDetailListAsyncTaskResult(
                    1);
        }
    }

    /**
     * 查一页详情
     */
    protected BusinessAnalysisStockRateDetailListVo find(BusinessAnalysisStockRateDetailListDao dao, Pageable pageable,
                                                         FieldFilter[] fieldFilters, FieldOrder[] orders) throws DbException, HttpException {
        // This default query serves the inventory proportion view; an override may throw
        // DbException and HttpException, which loadStockRateDetail maps to statuses.
        return dao.find(pageable, fieldFilters, orders);
    }

}
