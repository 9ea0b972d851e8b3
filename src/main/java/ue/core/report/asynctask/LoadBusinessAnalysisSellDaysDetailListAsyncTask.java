/*
 * Performs the same stock-detail page load as its parent with only the query swapped: find calls
 * findSellDays, so paging, filters, orders and error handling all come from the parent task.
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
 * 总经理统计异步类（sale_day）
 */
public class LoadBusinessAnalysisSellDaysDetailListAsyncTask extends LoadBusinessAnalysisStockRateDetailListAsyncTask {

    /**
     * 可销天数（大）
     */
    public static final FieldOrder[] sellDaysDescOrders = new FieldOrder[]{FieldOrder.desc("sellDays", "")};
    /**
     * 可销天数（小）
     */
    public static final FieldOrder[] sellDaysAscOrders = new FieldOrder[]{FieldOrder.asc("sellDays", "")};

    /**
     * Passes everything to the parent, which builds the Pageable from start; any FieldOrder array
     * is accepted, including these sellDays ones.
     */
    public LoadBusinessAnalysisSellDaysDetailListAsyncTask(Context context, FieldFilter[] filters, FieldOrder[] orders, int start) {
        super(context, filters, orders, start);
    }

    @Override
    protected BusinessAnalysisStockRateDetailListVo find(BusinessAnalysisStockRateDetailListDao dao, Pageable pageable,
                                                         FieldFilter[] fieldFilters, FieldOrder[] orders) throws DbException, HttpException {
        // Called from the parent's loadStockRateDetail inside its try, so a DbException or
        // HttpException from here becomes a status result.
        return dao.findSellDays(pageable, fieldFilters, orders);
    }
}
