/*
 * Fetches one page of finance detail rows for the manager summary, in a caller-chosen mode,
 * filtered and sorted as the caller asks. Public FieldOrder arrays offer ascending and descending
 * sorts on order date, order code, receivable money, overdue money and overdue days, each built
 * with an empty second argument. The constructor keeps the arrays as given and builds a Pageable
 * for the page. The background step calls BusinessAnalysisFinanceListDao.findFinanceDetail with
 * pageable, mode, filters and orders, and wraps the returned BusinessAnalysisFinanceListVo. This
 * result type is shared with the other finance tasks.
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
import ue.core.report.asynctask.result.LoadBusinessAnalysisFinanceListAsyncTaskResult;
import ue.core.report.dao.BusinessAnalysisFinanceListDao;
import ue.core.report.vo.BusinessAnalysisFinanceListVo;

/**
 * 总经理统计异步类(客户欠款明细)
 */
public class LoadBusinessAnalysisFinanceDetailListAsyncTask extends BaseAsyncTask {

    public static final FieldFilter selectDateFieldFilter = FieldFilter.ge(
            "selectDate", 0, "");
    /**
     * 订单日期(降)
     */
    public static final FieldOrder[] orderDateDescOrders = new FieldOrder[]{FieldOrder.desc("orderDate", "")};
    /**
     * 订单日期(升)
     */
    public static final FieldOrder[] orderDateAscOrders = new FieldOrder[]{FieldOrder.asc("orderDate", "")};
    /**
     * 订单编号(降)
     */
    public static final FieldOrder[] codeDescOrders = new FieldOrder[]{FieldOrder.desc("code", "")};
    /**
     * 订单编号(升)
     */
    public static final FieldOrder[] codeAscOrders = new FieldOrder[]{FieldOrder.asc("code", "")};
    /**
     * 欠款金额(降)
     */
    public static final FieldOrder[] receivableMoneyDescOrders = new FieldOrder[]{FieldOrder.desc("receivableMoney", "")};
    /**
     * 欠款金额(升)
     */
    public static final FieldOrder[] receivableMoneyAscOrders = new FieldOrder[]{FieldOrder.asc("receivableMoney", "")};
    /**
     * 逾期金额(降)
     */
    public static final FieldOrder[] overdueMoneyDescOrders = new FieldOrder[]{FieldOrder.desc("overdueMoney", "")};
    /**
     * 逾期金额(升)
     */
    public static final FieldOrder[] overdueMoneyAscOrders = new FieldOrder[]{FieldOrder.asc("overdueMoney", "")};
    /**
     * 逾期天数(降)
     */
    public static final FieldOrder[] overdueDayDescOrders = new FieldOrder[]{FieldOrder.desc("overdueDay", "")};
    /**
     * 逾期天数(升)
     */
    public static final FieldOrder[] overdueDayAscOrders = new FieldOrder[]{FieldOrder.asc("overdueDay", "")};


    /**
     * 过滤器
     */
    private FieldFilter[] fieldFilters;

    /**
     * 排序
     */
    private FieldOrder[] orders;

    /**
     * 模式
     */
    private String mode;
    /**
     * 分页
     */
    private Pageable pageable;

    /**
     * Here page is the last parameter, unlike the other paged tasks where it follows context.
     */
    public LoadBusinessAnalysisFinanceDetailListAsyncTask(Context context, String mode, FieldFilter[] fieldFilters, FieldOrder[] orders,
                                                          int page) {
        super(context);
        // Both arrays are stored by reference; a null filters or orders array reaches the DAO
        // unchanged.
        this.fieldFilters = fieldFilters;
        this.orders = orders;
        // mode is forwarded unchecked, so null or unexpected values are left to the DAO.
        this.mode = mode;
        this.pageable = new Pageable(page);
    }

    @Override
    protected Object doInBackground(Object[] params) {
        // Delegates to loadFinanceDetail, which never reads params.
        return loadFinanceDetail((Void[]) params);
    }

    /**
     * The DAO takes pageable first and orders last, an argument order that differs from this
     * constructor's.
     */
    protected LoadBusinessAnalysisFinanceListAsyncTaskResult loadFinanceDetail(Void... params) {
        BusinessAnalysisFinanceListDao businessAnalysisFinanceDao = this.getDao(BusinessAnalysisFinanceListDao.class);
        try {

            // 查详情
            BusinessAnalysisFinanceListVo businessAnalysisFinanceListVo = businessAnalysisFinanceDao.findFinanceDetail(pageable, mode, fieldFilters, orders);

            // The VO is wrapped without a null check, so a null from the DAO yields a result
            // holding null rather than an error status.
            return new LoadBusinessAnalysisFinanceListAsyncTaskResult(businessAnalysisFinanceListVo);
        } catch (DbException e) {
            LogUtils.e("Encountered a db error when loading manage report.", e);
            // DbException, caught ahead of the general Exception, maps to status 2.
            return new LoadBusinessAnalysisFinanceListAsyncTaskResult(2);
        } catch (HttpException e) {
            LogUtils.e(
                    "Encountered a network error when loading manage report.", e);
            // The inherited getHttpErrorStatus turns the exception into the status code.
            return new LoadBusinessAnalysisFinanceListAsyncTaskResult(getHttpErrorStatus(e));
        } catch (Exception e) {
            LogUtils.e("Encountered an unknown error when loading manage report.", e);
            // Every other exception maps to status 1, so the task never throws out of the
            // background step.
            return new LoadBusinessAnalysisFinanceListAsyncTaskResult(
                    1);
        }
    }

}
