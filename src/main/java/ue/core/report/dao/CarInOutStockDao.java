/*
 * Reads paged car in/out stock detail rows for one salesman and supplies the choices for its
 * filter screen. findPage first rewrites model-layer filters into the server's field names. It
 * then sends them, with orders, paging and an optional print flag, as GET query parameters and
 * parses a CarInOutStockVo list. getFieldFilterParameters builds the filter choices for each
 * parameter name and fetches brands and goods categories through a GoodsDao created on first use.
 * The category choices it builds are the same category_name filters that findPage later rewrites.
 */
package ue.core.report.dao;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.ArrayUtils;
import org.apache.http.HttpException;

import ue.core.bas.dao.GoodsDao;
import ue.core.bas.entity.GoodsCategory;
import ue.core.common.constant.Urls;
import ue.core.common.dao.BaseDao;
import ue.core.common.query.FieldFilter;
import ue.core.common.query.FieldFilterParameter;
import ue.core.common.query.FieldOrder;
import ue.core.common.query.Pageable;
import ue.core.common.util.DaoUtils;
import ue.core.common.util.HttpUtils;
import ue.core.common.util.JSONUtils;
import ue.core.exception.DbException;
import ue.core.report.vo.CarInOutStockVo;

/**
 * 车辆进销明细
 */
public final class CarInOutStockDao extends BaseDao {

    /**
     * These are the names getFieldFilterParameters handles; any other name yields an empty list.
     */
    public static final List<String> fieldFilterParameterNames = Arrays.asList("time_date", "brand_name", "goods_category_name");

    /**
     * Built once, and the same fixed-size list is returned on every time_date request, so callers
     * must not add to it.
     */
    private static final List<FieldFilterParameter> timeDateParameters = Arrays.asList(
            new FieldFilterParameter("time_date", "begin_date", null, FieldFilter.ge("startDate", 0)),
            new FieldFilterParameter("time_date", "end_date", null, FieldFilter.le("endDate", 0))
    );

    private GoodsDao goodsDao;

    /**
     * 分页查询
     *
     * @param salemanId
     * @param fieldFilters
     * @param fieldOrders
     * @param pageable
     * @return
     * @throws DbException
     */
    public List<CarInOutStockVo> findPage(Boolean forCheckStore,Boolean ifPrint, String salemanId, FieldFilter[] fieldFilters
            , FieldOrder[] fieldOrders, Pageable pageable) throws DbException, HttpException {
        // 翻译model层的字段过滤条件为restful层的字段
        if (fieldFilters != null && fieldFilters.length > 0) {
            // Filters are changed in place, so the caller's own FieldFilter objects carry the
            // server field names after the call returns.
            for (FieldFilter fieldFilter : fieldFilters) {
                if ("category_name".equals(fieldFilter.getField())) {
                    // The value must be a String category code. A category filter holding 01
                    // becomes category_code like 01%, which matches every code that starts with
                    // 01.
                    String categoryCode = (String) fieldFilter.getValue();
                    fieldFilter.setField("category_code");
                    fieldFilter.setOperator(FieldFilter.Operator.like);
                    fieldFilter.setValue(categoryCode + "%");
                    fieldFilter.setIsAnd(true);
                    // The loop goes on to the filters after it, so a pinyin_acronym after the
                    // category is upper-cased too.
                    continue;
                }
                if("pinyin_acronym".equals(fieldFilter.getField())){
                    // The value must be a non-null String; for example, ab becomes AB.
                    fieldFilter.setValue(((String) fieldFilter.getValue()).toUpperCase());
                }
            }
        }
        // This check runs after the filters are rewritten, so an empty salemanId still leaves them
        // changed.
        checkNotEmpty(salemanId, "salemanId is empty.");
        // The salesman ID is formatted into the URL path rather than sent as a query parameter.
        String uri = String.format(Urls.CAR_INOUTSTOCK_FIND_PAGE_URL, salemanId);
        RequestParams params = new RequestParams();
        // A null ifPrint leaves the parameter out; otherwise true or false is sent as text.
        if(ifPrint != null) {
            params.addQueryStringParameter("ifPrint", ifPrint.toString());
        }
        if (ArrayUtils.isNotEmpty(fieldFilters)) {
            params.addQueryStringParameter("fieldFilters", JSONUtils.toJSONString(fieldFilters));
        }
        if (ArrayUtils.isNotEmpty(fieldOrders)) {
            params.addQueryStringParameter("fieldOrders", JSONUtils.toJSONString(fieldOrders));
        }
        if (pageable != null) {
            params.addQueryStringParameter("page", String.valueOf(pageable.getPage()));
            params.addQueryStringParameter("rows", String.valueOf(pageable.getRows()));
        }
        String json = readResponse(HttpUtils.sendSyncReturnMessage(context, HttpRequest.HttpMethod.GET, uri, "application/vnd.ykx.report_car_inoutstock-v1+json", params));
        return JSONUtils.parseArray(json, CarInOutStockVo.class);
    }

    /**
     * 筛选参数列表
     *
     * @return
     * @throws DbException
     */
    public List<FieldFilterParameter> getFieldFilterParameters(String parameterName) throws DbException {
        List<FieldFilterParameter> parameters = null;
        // parameterName must not be null, because a switch on a null String throws
        // NullPointerException.
        switch (parameterName) {
            case "time_date":
                parameters = timeDateParameters;
                break;
            case "brand_name":
                List<String> brandList = getGoodsDao().findGoodsBrandList(null);
                if (CollectionUtils.isNotEmpty(brandList)) {
                    parameters = new ArrayList<>(brandList.size());
                    for (String brand : brandList) {
                        // Each brand serves as both the label and the value of an eq filter on
                        // brand_name.
                        parameters.add(new FieldFilterParameter(parameterName, null, brand
                                , FieldFilter.eq(parameterName, brand, "g")));
                    }
                }
                break;
            case "goods_category_name":
                List<GoodsCategory> categoryList = getGoodsDao().findGoodsCategoryList(null);
                if (CollectionUtils.isNotEmpty(categoryList)) {
                    parameters = new ArrayList<>(categoryList.size());
                    for (GoodsCategory category : categoryList) {
                        // The label is the category name but the filter value is the category
                        // code; findPage turns this filter into a prefix match on category_code.
                        parameters.add(new FieldFilterParameter(parameterName, null, category.getName()
                                , category.getId(), category.getCode(), FieldFilter.eq("category_name", category.getCode(), "g")));
                    }
                }
                break;
            default:
                break;
        }
        // An unmatched name, or a lookup that returns nothing, gives an empty list instead of
        // null.
        return parameters == null ? Collections.<FieldFilterParameter>emptyList() : parameters;
    }

    private GoodsDao getGoodsDao() {
        // The GoodsDao is created on first use and reused for later calls on this DAO.
        if (goodsDao == null) {
            goodsDao = DaoUtils.getInstance(context, GoodsDao.class);
        }
        return goodsDao;
    }
}
