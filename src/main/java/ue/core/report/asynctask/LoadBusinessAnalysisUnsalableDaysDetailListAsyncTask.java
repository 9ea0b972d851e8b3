/*
 * Reuses the whole parent stock-detail task and only redirects the query: find goes to
 * findUnsalableDays with the same Pageable, filters and orders, so paging and error statuses
 * behave as they do in the parent.
 */
package ue.core.report.asynctask;

import android.content.Context;

import org.apache.http.HttpException;

import ue.core.common.query.FieldFilter;
import ue.core.common.query.FieldOrder;
import ue.core.common.query.Pageable;
import ue.core.exception.DbException;
import ue.core.report.dao.BusinessAnalysisStockRateDetailListDao;
import ue.core.report.vo.BusinessAnalysisStockRateDetailListVo;

/**
 * 总经理统计异步类（unsalable_days）
 */
public class LoadBusinessAnalysisUnsalableDaysDetailListAsyncTask extends LoadBusinessAnalysisStockRateDetailListAsyncTask {

    /**
     * 滞销天数（大）
     */
    public static final FieldOrder[] noOrderDaysDescOrders = new FieldOrder[]{FieldOrder.desc("noOrderDays", "")};
    /**
     * 滞销天数（小）
     */
    public static final FieldOrder[] noOrderDaysAscOrders = new FieldOrder[]{FieldOrder.asc("noOrderDays", "")};

    /**
     * Nothing is stored here; the parent keeps the filters and orders and turns start into a
     * Pageable.
     */
    public LoadBusinessAnalysisUnsalableDaysDetailListAsyncTask(Context context, FieldFilter[] filters, FieldOrder[] orders, int start) {
        super(context, filters, orders, start);
    }

    @Override
    protected BusinessAnalysisStockRateDetailListVo find(BusinessAnalysisStockRateDetailListDao dao, Pageable pageable,
                                                         FieldFilter[] fieldFilters, FieldOrder[] orders) throws DbException, HttpException {
        // Runs inside the parent's try block, so a DbException or HttpException thrown here
        // becomes a result status.
        return dao.findUnsalableDays(pageable, fieldFilters, orders);
    }
}
