/*
 * Fetches brand analysis report data from the server over GET requests. Each method turns any
 * non-empty filter and order arrays into JSON query parameters and adds paging when it is given.
 * It then sends the request with a versioned vendor media type and parses the JSON reply: find
 * returns a BrandAnalysisVo, and the other two return a HashMap. The methods share nothing but the
 * inherited context, so they can be called in any order.
 */
package ue.core.report.dao;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.HashMap;

import org.apache.commons.lang3.ArrayUtils;
import org.apache.http.HttpException;

import ue.core.common.constant.Urls;
import ue.core.common.dao.BaseDao;
import ue.core.common.query.FieldFilter;
import ue.core.common.query.FieldOrder;
import ue.core.common.query.Pageable;
import ue.core.common.util.HttpUtils;
import ue.core.common.util.JSONUtils;
import ue.core.exception.DbException;
import ue.core.report.vo.BrandAnalysisVo;

/**
 *
 * 品牌分析
 */
public final class BrandAnalysisDao extends BaseDao {

    public BrandAnalysisDao() {
    }

    /**
     * 品牌分析列表
     * @param fieldFilters
     * @param fieldOrders
     * @return
     * @throws DbException
     */
    public BrandAnalysisVo find(FieldFilter[] fieldFilters,
                                FieldOrder[] fieldOrders) throws DbException, HttpException {
        RequestParams params = new RequestParams();
        // isNotEmpty is false for both null and zero-length arrays, so in either case the
        // parameter is left out rather than sent as an empty list.
        if (ArrayUtils.isNotEmpty(fieldFilters)) {
            params.addQueryStringParameter("fieldFilters", JSONUtils.toJSONString(fieldFilters));
        }
        if (ArrayUtils.isNotEmpty(fieldOrders)) {
            params.addQueryStringParameter("fieldOrders", JSONUtils.toJSONString(fieldOrders));
        }

        // readResponse turns the raw reply into the JSON text that the next line parses.
        String json = readResponse(HttpUtils.sendSyncReturnMessage(context, HttpRequest.HttpMethod.GET, Urls.BRAND_ANALYSIS_FIND_URL,
                "application/vnd.ykx.report_brand_analysis-v1+json", params));
        return JSONUtils.parseObject(json, BrandAnalysisVo.class);
    }

    /**
     * 品牌,地区分析模式列表
     * @param fieldFilters
     * @param fieldOrders
     * @param pager
     * @return
     * @throws DbException
     */
    public HashMap<String, Object> findListPage(FieldFilter[] fieldFilters,
                                    FieldOrder[] fieldOrders, Pageable pager) throws DbException, HttpException {
        RequestParams params = new RequestParams();
        if (ArrayUtils.isNotEmpty(fieldFilters)) {
            params.addQueryStringParameter("fieldFilters", JSONUtils.toJSONString(fieldFilters));
        }
        if (ArrayUtils.isNotEmpty(fieldOrders)) {
            params.addQueryStringParameter("fieldOrders", JSONUtils.toJSONString(fieldOrders));
        }
        // Without a pager, no page or rows parameter is sent; with one, page 2 and rows 20 go out
        // as page=2 and rows=20.
        if (pager != null) {
            params.addQueryStringParameter("page", String.valueOf(pager.getPage()));
            params.addQueryStringParameter("rows", String.valueOf(pager.getRows()));
        }
        String json = readResponse(HttpUtils.sendSyncReturnMessage(context, HttpRequest.HttpMethod.GET, Urls.BRAND_ANALYSIS_FIND_LIST_URL,
                "application/vnd.ykx.report_brand_analysis-v1+json", params));
        // The reply is parsed as an untyped map, so callers must look entries up by key and cast
        // the values.
        return JSONUtils.parseObject(json, HashMap.class);
    }

    /**
     * 本期品牌趋势
     * @param fieldFilters
     * @return
     * @throws DbException
     */
    public HashMap<String, Object> findListTrendData(FieldFilter[] fieldFilters) throws DbException, HttpException {
        RequestParams params = new RequestParams();
        if (ArrayUtils.isNotEmpty(fieldFilters)) {
            params.addQueryStringParameter("fieldFilters", JSONUtils.toJSONString(fieldFilters));
        }

        // Unlike the other two methods, this one uses the trend_report media type and sends only
        // filters, with no orders or paging.
        String json = readResponse(HttpUtils.sendSyncReturnMessage(context, HttpRequest.HttpMethod.GET, Urls.BRAND_ANALYSIS_TREND_URL,
                "application/vnd.ykx.trend_report-v1+json", params));
        return JSONUtils.parseObject(json, HashMap.class);
    }
}
