/*
 * Loads one page of detail statistics for a single brand in the brand ranking. The constructor
 * passes a shared like-filter template on "name", the typed name and the caller's
 * FieldFilterParameter array to TypeUtils.toFieldFilterArray, and keeps the orders plus a Pageable
 * for the page. In the background it calls BrandRankDao.findDetailPage with the brand name and
 * these settings. The "rsBrandRankDetail" entry is parsed into BrandDetailVo objects and
 * "cBrandRankDetail" into CountVo objects, and both go into the result. Failures become
 * status-only results.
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
import ue.core.report.asynctask.result.LoadBrandRankDetailAsyncTaskResult;
import ue.core.report.dao.BrandRankDao;
import ue.core.report.vo.BrandDetailVo;
import ue.core.report.vo.CountVo;

/**
 * 加载品牌排行榜的详细页的异步任务
 */
public final class LoadBrandRankDetailAsyncTask extends
        BaseAsyncTask {

    /**
     * 品牌
     */
    private String brandName;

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
     * 区域
     */
    public final static FieldFilter customerCategoryFieldFilter = FieldFilter
            .eq("customerCategory", null);

    /**
     * name
     */
    private static final List<FieldFilter> nameFieldFilters = Arrays
            .asList(new FieldFilter[]{FieldFilter.like("name", null, "c")});

    /**
     * 过滤器
     */
    private FieldFilter[] fieldFilters;

    /**
     * @param context   上下文
     * @param page      页号
     * @param inputName 输入的名称
     * @param brandName 品牌
     * @param filters   关联的过滤
     * @param orders    排序
     */
    public LoadBrandRankDetailAsyncTask(Context context, int page, String inputName,
                                        String brandName, FieldFilterParameter[] filters, FieldOrder[] orders) {
        super(context);
        // The brand name is not folded into the filter array; it goes to findDetailPage as its own
        // argument.
        this.brandName = brandName;

        // The template list holds one like filter on "name" with the extra argument "c". The
        // rank-list task uses "b" here, so each task builds its name filter differently.
        this.fieldFilters = TypeUtils.toFieldFilterArray(nameFieldFilters,
                inputName, filters);

        this.orders = orders;

        // A new Pageable per task, so separate page requests do not share paging state.
        this.pageable = new Pageable(page);
    }

    @Override
    protected Object doInBackground(Object[] params) {
        // Delegates to loadRankDetail, which never reads params.
        return loadRankDetail((Void[]) params);
    }

    /**
     * 加载品牌详情
     */
    protected LoadBrandRankDetailAsyncTaskResult loadRankDetail(
            Void... params) {
        BrandRankDao brandRankDao = this
                .getDao(BrandRankDao.class);
        try {
            // 查询品牌详细统计数据，完成之后表示是否还有下页数据
            HashMap<String, Object> map_BrandDetail = brandRankDao.findDetailPage(brandName,
                    fieldFilters, orders, pageable);
            // A missing entry leaves the list null rather than empty, so readers of the result
            // must handle null. A present entry is turned into a string and parsed as a JSON array
            // of BrandDetailVo.
            List<BrandDetailVo> brandDetailVoList = map_BrandDetail.get("rsBrandRankDetail") != null ? JSONUtils.parseArray(map_BrandDetail.get(
                    "rsBrandRankDetail").toString(), BrandDetailVo.class) : null;

            // The count entry is parsed as an array of CountVo here. The rank-list task parses its
            // count entry as a single CountVo.
            List<CountVo> countVoList_BrandDetail = map_BrandDetail.get("cBrandRankDetail") != null ? JSONUtils.parseArray(map_BrandDetail
                    .get("cBrandRankDetail").toString(), CountVo.class) : null;

            // Both lists can be null independently, for example rows present but no count entry.
            return new LoadBrandRankDetailAsyncTaskResult(
                    brandDetailVoList, countVoList_BrandDetail);
        } catch (DbException e) {
            LogUtils.e("Encountered a db error when loading brand rank detail.",
                    e);
            // DbException is caught before the general Exception and maps to status 2.
            return new LoadBrandRankDetailAsyncTaskResult(
                    2);
        } catch (HttpException e) {
            LogUtils.e("Encountered a network error when loading brand rank detail.",
                    e);
            // The HTTP status is worked out by the inherited getHttpErrorStatus.
            return new LoadBrandRankDetailAsyncTaskResult(getHttpErrorStatus(e));
        } catch (Exception e) {
            LogUtils.e("Encountered an unknown error when loading brand rank detail.",
                    e);
            // Every other exception, including JSON parsing failures, is absorbed here as status 1
            // instead of propagating.
            return new LoadBrandRankDetailAsyncTaskResult(
                    1);
        }
    }
}
