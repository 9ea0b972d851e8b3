/*
 * Fetches brand rank report pages from the server and returns the parsed JSON as a raw map. Both
 * methods build query parameters through BaseDao.toParams, send a GET with the same media type
 * string, read the body with readResponse and parse it. findDetailPage adds the brand name to the
 * query.
 */
package ue.core.report.dao;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.HashMap;

import org.apache.http.HttpException;

import ue.core.common.constant.Urls;
import ue.core.common.dao.BaseDao;
import ue.core.common.query.FieldFilter;
import ue.core.common.query.FieldOrder;
import ue.core.common.query.Pageable;
import ue.core.common.util.HttpUtils;
import ue.core.common.util.JSONUtils;
import ue.core.exception.DbException;

/**
 * 品牌排行榜
 */
public class BrandRankDao extends BaseDao {

    /**
     * 品牌排行榜：rsBrandRank为本页行，cBrandRank为合计。
     */
    public HashMap<String, Object> findPage(FieldFilter[] fieldFilters, FieldOrder[] fieldOrders, Pageable pageable)
            throws DbException, HttpException {
        String json = readResponse(HttpUtils.sendSyncReturnMessage(context, HttpRequest.HttpMethod.GET, Urls.BRAND_RANK_FIND_PAGE_URL,
                "application/vnd.ykx.report_brand_rank-v1+json", toParams(fieldFilters, fieldOrders, pageable)));
        // Parsed into an untyped HashMap, so the rows and totals stay in JSONUtils's generic form
        // rather than as report objects.
        return JSONUtils.parseObject(json, HashMap.class);
    }

    /**
     * 一个品牌的客户明细：rsBrandRankDetail为本页行，cBrandRankDetail为合计。
     */
    public HashMap<String, Object> findDetailPage(String brandName, FieldFilter[] fieldFilters, FieldOrder[] fieldOrders,
                                                  Pageable pageable) throws DbException, HttpException {
        RequestParams params = toParams(fieldFilters, fieldOrders, pageable);
        // Added after toParams has built the common parameters, so the request carries those plus
        // brandName.
        params.addQueryStringParameter("brandName", brandName);
        String json = readResponse(HttpUtils.sendSyncReturnMessage(context, HttpRequest.HttpMethod.GET, Urls.BRAND_RANK_DETAIL_FIND_PAGE_URL,
                "application/vnd.ykx.report_brand_rank-v1+json", params));
        return JSONUtils.parseObject(json, HashMap.class);
    }
}
