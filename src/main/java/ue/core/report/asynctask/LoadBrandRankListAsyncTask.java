/*
 * Loads one page of the brand ranking, narrowed by an optional typed name and the caller's filter
 * parameters. Results are sorted by one of the public FieldOrder arrays, which cover order count,
 * total quantity, total money and total profit in both directions. The constructor builds the
 * filter array through TypeUtils.toFieldFilterArray and keeps orders and a Pageable. The
 * background step calls BrandRankDao.findPage. The "rsBrandRank" entry is parsed into a list of
 * BrandRankVo and "cBrandRank" into one CountVo; exceptions are logged and mapped to status-only
 * results.
 */
package ue.core.report.asynctask;

import android.content.Context;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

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
import ue.core.report.asynctask.result.LoadBrandRankListAsyncTaskResult;
import ue.core.report.dao.BrandRankDao;
import ue.core.report.vo.BrandRankVo;
import ue.core.report.vo.CountVo;

/**
 * 加载品牌排行榜的异步任务
 */
public final class LoadBrandRankListAsyncTask extends
		BaseAsyncTask {

	/**
	 * 订单排序列表--升序
	 */
	public final static FieldOrder[] orderNumAscOrders = new FieldOrder[] {FieldOrder
			.asc("orderNum")};

	/**
	 * 订单排序列表--降序
	 */
	public final static FieldOrder[] orderNumDescOrders = new FieldOrder[] {FieldOrder
			.desc("orderNum")};

	/**
	 * 总件数排序列表--升序
	 */
	public final static FieldOrder[] totalNumAscOrders = new FieldOrder[] {FieldOrder
			.asc("totalNum")};

	/**
	 * 总件数排序列表--降序
	 */
	public final static FieldOrder[] totalNumDescOrders = new FieldOrder[] {FieldOrder
			.desc("totalNum")};
	
	/**
	 * 总金额排序列表--升序
	 */
	public final static FieldOrder[] totalMoneyAscOrders = new FieldOrder[]{FieldOrder
			.asc("totalMoney")};
	
	/**
	 * 总金额排序列表--降序
	 */
	public final static FieldOrder[] totalMoneyDescOrders = new FieldOrder[]{FieldOrder
			.desc("totalMoney")};
	
	/**
	 * 总利润排序列表--升序
	 */
	public final static FieldOrder[] totalPofitAscOrders = new FieldOrder[]{FieldOrder
			.asc("totalPofit")};
	
	/**
	 * 总利润排序列表--降序
	 */
	public final static FieldOrder[] totalPofitDescOrders = new FieldOrder[] {FieldOrder
			.desc("totalPofit")};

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
	 * 业务员
	 */
	public final static FieldFilter salemanIdFieldFilter = FieldFilter.eq(
			"salemanId", null);

	/**
	 * 客户
	 */
	public final static FieldFilter customerIdFieldFilter = FieldFilter.eq(
			"customerId", null);

	/**
	 * 客户区域
	 */
	public final static FieldFilter customerCategoryFieldFilter = FieldFilter
			.eq("customerCategory", null);

	/**
	 * name
	 */
	private static final List<FieldFilter> nameFieldFilters = Arrays
			.asList(new FieldFilter[] {FieldFilter.like("name", null, "b")});

	/**
	 * @param context
	 *            上下文
	 * @param page
	 *            页号
	 * @param inputName
	 *            输入的名称
	 * @param filters
	 *            关联的过滤
	 * @param orders
	 *            排序
	 */
	public LoadBrandRankListAsyncTask(Context context, int page,
			String inputName, FieldFilterParameter[] filters, FieldOrder[] orders) {
		super(context);
		// The shared template is a like filter on "name" with extra argument "c" replaced by "b"
		// compared with the detail task; inputName and filters are combined with it by TypeUtils.
		this.fieldFilters = TypeUtils.toFieldFilterArray(nameFieldFilters,
				inputName, filters);
		// Callers normally pass one of the static order arrays above; the array is stored by
		// reference.
		this.orders = orders;
		// Each task gets a fresh Pageable for the given page.
		this.pageable = new Pageable(page);
	}

	@Override
	protected Object doInBackground(Object[] params) {
		// Delegates to loadRankList, which never reads params.
		return loadRankList((Void[]) params);
	}

	/**
	 * 加载品牌列表
	 */
	protected LoadBrandRankListAsyncTaskResult loadRankList(Void... params) {
		// Fetched before the try, so it is not covered by the catch blocks below.
		BrandRankDao brandRankDao = this
				.getDao(BrandRankDao.class);
		try {
			// 查询品牌排行榜数据，完成之后表示是否还有下页数据
			HashMap<String, Object> map_BrandRank = brandRankDao.findPage(
					fieldFilters, orders, pageable);

			// A missing "rsBrandRank" entry gives a null list, not an empty one; otherwise the
			// entry's string form is parsed as a JSON array of BrandRankVo.
			List<BrandRankVo> brandRankVoList = map_BrandRank.get("rsBrandRank") != null ? JSONUtils.parseArray(map_BrandRank.get(
					"rsBrandRank").toString(), BrandRankVo.class) : null;

			// Unlike the detail task, the count here is one JSON object parsed into a single
			// CountVo, or null when the entry is absent.
			CountVo countVo_BrandRank = (map_BrandRank.get("cBrandRank") != null ? JSONUtils.parseObject(map_BrandRank
					.get("cBrandRank").toString(), CountVo.class) : null);

			return new LoadBrandRankListAsyncTaskResult(
					brandRankVoList, countVo_BrandRank);
		} catch (DbException e) {
			LogUtils.e("Encountered a db error when loading enterprise user.",
					e);
			// DbException, caught ahead of the general Exception as Java requires, maps to status
			// 2.
			return new LoadBrandRankListAsyncTaskResult(
					2);
		} catch (HttpException e) {
			LogUtils.e("Encountered a network error when loading enterprise user.",
					e);
			// The status for an HTTP failure is taken from the inherited getHttpErrorStatus.
			return new LoadBrandRankListAsyncTaskResult(getHttpErrorStatus(e));
		} catch (Exception e) {
			LogUtils.e("Encountered an unknown error when loading enterprise user.",
					e);
			// Any remaining exception, parsing errors included, maps to status 1, so the method
			// returns rather than throws.
			return new LoadBrandRankListAsyncTaskResult(
					1);
		}
	}
}
