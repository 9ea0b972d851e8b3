/*
 * Loads one page of manager-summary finance rows through the paged, sorted overload of
 * BusinessAnalysisFinanceListDao.find. Public FieldOrder arrays offer both directions on overdue
 * money, total receivable money, total receipt money and unDynamicPinDay. Public ge templates are
 * provided for selectDate, salesmanId and categoryName, each with value 0 and an empty third
 * argument. The constructor stores the caller's filters and orders and builds a Pageable for the
 * page. The background step wraps the returned VO in the result type shared with the other finance
 * tasks, and failures become status-only results.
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
 * 总经理统计异步类（长期未动销）
 */
public class LoadBusinessAnalysisFindOrrAsyncTask extends BaseAsyncTask {
	
	/**
	 * 逾期金额字段（大）
	 */
	public static final FieldOrder[] overdueMoneyDescOrders = new FieldOrder[]{FieldOrder.desc("overdueMoney", "")};
	/**
	 * 逾期金额字段（小）
	 */
	public static final FieldOrder[] overdueMoneyAscOrders = new FieldOrder[]{FieldOrder.asc("overdueMoney", "")};
	/**
	 * 总应收金额字段（大）
	 */
	public static final FieldOrder[] totalReceivableMoneyDescOrders = new FieldOrder[]{FieldOrder.desc("totalReceivableMoney", "")};
	/**
	 * 总应收金额字段（小）
	 */
	public static final FieldOrder[] totalReceivableMoneyAscOrders = new FieldOrder[]{FieldOrder.asc("totalReceivableMoney", "")};
	/**
	 * 实收金额字段（大）
	 */
	public static final FieldOrder[] totalReceiptMoneyDescOrders = new FieldOrder[]{FieldOrder.desc("totalReceiptMoney", "")};
	/**
	 * 实收金额字段（小）
	 */
	public static final FieldOrder[] totalReceiptMoneyAscOrders = new FieldOrder[]{FieldOrder.asc("totalReceiptMoney", "")};
	/**
	 * 长期未动销天数字段（大）
	 */
	public static final FieldOrder[] unDynamicPinDayDescOrders = new FieldOrder[]{FieldOrder.desc("unDynamicPinDay", "")};
	/**
	 * 长期未动销天数字段（小）
	 */
	public static final FieldOrder[] unDynamicPinDayAscOrders = new FieldOrder[]{FieldOrder.asc("unDynamicPinDay", "")};
	
	/**
	 * 时间
	 */
	public static final FieldFilter selectDateFieldFilter = FieldFilter.ge(
			"selectDate", 0, "");
	
	/**
	 * 业务员
	 */
	public static final FieldFilter salesmanIdFieldFilter = FieldFilter.ge(
			"salesmanId", 0, "");
	
	/**
	 * 类别
	 */
	public static final FieldFilter categoryNameFieldFilter = FieldFilter.ge(
			"categoryName", 0, "");
	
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
	 * Parameter order is context, page, filters, orders. The finance detail task takes
	 * page last, so the two are not interchangeable.
	 */
	public LoadBusinessAnalysisFindOrrAsyncTask(Context context,int page,
			FieldFilter[] filters,FieldOrder[] orders) {
		super(context);
		// Filters and orders are kept by reference; this class builds no filters of its own.
		this.fieldFilters = filters;
		this.orders = orders;
		// A fresh Pageable per task, built from the page number only.
		this.pageable= new Pageable(page);
	}

	@Override
	protected Object doInBackground(Object[] params) {
		// Delegates to loadFinanceFindOrr, which never reads params.
		return loadFinanceFindOrr((Void[]) params);
	}
	
	protected LoadBusinessAnalysisFinanceListAsyncTaskResult loadFinanceFindOrr(Void... params) {
		BusinessAnalysisFinanceListDao businessAnalysisFinanceDao = this.getDao(BusinessAnalysisFinanceListDao.class);
		try {
			
			// 查详情
			BusinessAnalysisFinanceListVo businessAnalysisFinanceListVo = businessAnalysisFinanceDao.find(pageable,fieldFilters,orders);
			
			// A null VO is wrapped as is rather than turned into an error status.
			return new LoadBusinessAnalysisFinanceListAsyncTaskResult(businessAnalysisFinanceListVo);
		} catch (DbException e) {
			LogUtils.e("Encountered a db error when loading manage report.", e);
			// DbException, caught before the general Exception as Java requires, maps to status 2.
			return new LoadBusinessAnalysisFinanceListAsyncTaskResult(2);
		} catch (HttpException e) {
			LogUtils.e(
					"Encountered a network error when loading manage report.", e);
			// getHttpErrorStatus, inherited from BaseAsyncTask, supplies the status code.
			return new LoadBusinessAnalysisFinanceListAsyncTaskResult(getHttpErrorStatus(e));
		} catch (Exception e) {
			LogUtils.e("Encountered an unknown error when loading manage report.", e);
			// Any other exception maps to status 1, so the background step returns a result in
			// every case.
			return new LoadBusinessAnalysisFinanceListAsyncTaskResult(
					1);
		}
	}

}
