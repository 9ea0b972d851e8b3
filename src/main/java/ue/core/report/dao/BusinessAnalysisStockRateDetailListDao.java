/*
 * Pages through business analysis stock detail lists from the server. Each of the three methods
 * builds GET query parameters from filters, orders and an optional pager. It then calls its own
 * URL with the same vendor media type and parses the reply into a
 * BusinessAnalysisStockRateDetailListVo. They differ in how the sort order is sent: find sends the
 * whole order array as JSON, while findUnsalableDays and findSellDays send only the first order as
 * plain sort and order parameters.
 */
package ue.core.report.dao;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;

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
import ue.core.report.vo.BusinessAnalysisStockRateDetailListVo;

public class BusinessAnalysisStockRateDetailListDao extends BaseDao {
    public BusinessAnalysisStockRateDetailListDao(){}
    /**
     * Orders go out as one JSON array under fieldOrders, so several orders can reach the server
     * together.
     */
    public BusinessAnalysisStockRateDetailListVo find(Pageable pager,
                              FieldFilter[] fieldFilters, FieldOrder[] fieldOrders) throws DbException, HttpException {
        RequestParams params = new RequestParams();
        if (ArrayUtils.isNotEmpty(fieldFilters)) {
            params.addQueryStringParameter("fieldFilters", JSONUtils.toJSONString(fieldFilters));
        }
        if (ArrayUtils.isNotEmpty(fieldOrders)) {
            params.addQueryStringParameter("fieldOrders", JSONUtils.toJSONString(fieldOrders));
        }
        if (pager != null) {
            params.addQueryStringParameter("page", String.valueOf(pager.getPage()));
            params.addQueryStringParameter("rows", String.valueOf(pager.getRows()));
        }
        String json = readResponse(HttpUtils.sendSyncReturnMessage(context, HttpRequest.HttpMethod.GET, Urls.BUSINESS_ANALYSIS_REPORT_STOCK_RATE_DETAIL_URL,
                "application/vnd.ykx.report_overdue_account-v1+json", params));
        return JSONUtils.parseObject(json, BusinessAnalysisStockRateDetailListVo.class);
    }

    public BusinessAnalysisStockRateDetailListVo findUnsalableDays(Pageable pager,
                                                          FieldFilter[] fieldFilters, FieldOrder[] fieldOrders) throws DbException, HttpException {
        RequestParams params = new RequestParams();
        if (ArrayUtils.isNotEmpty(fieldFilters)) {
            params.addQueryStringParameter("fieldFilters", JSONUtils.toJSONString(fieldFilters));
        }
        // Only fieldOrders[0] is used and any later orders are dropped. For example, an order on a
        // field qty becomes sort=qty, with order set to the name of its direction constant.
        if (ArrayUtils.isNotEmpty(fieldOrders) && fieldOrders.length > 0) {
            // getField and getDirection are read without a null check, so the first order must
            // have both set.
            params.addQueryStringParameter("sort", fieldOrders[0].getField());
            params.addQueryStringParameter("order", fieldOrders[0].getDirection().name());
        }
        // page and rows are sent only when a pager is given, and their values go out as given with
        // no range check here.
        if (pager != null) {
            params.addQueryStringParameter("page", String.valueOf(pager.getPage()));
            params.addQueryStringParameter("rows", String.valueOf(pager.getRows()));
        }
        String json = readResponse(HttpUtils.sendSyncReturnMessage(context, HttpRequest.HttpMethod.GET, Urls.BUSINESS_ANALYSIS_REPORT_UNSALABLE_DAYS_DETAIL_URL,
                "application/vnd.ykx.report_overdue_account-v1+json", params));
        return JSONUtils.parseObject(json, BusinessAnalysisStockRateDetailListVo.class);
    }
    /**
     * This has the same request shape as findUnsalableDays and differs only in the target URL, so
     * a change to either method's sort or paging rule belongs in both.
     */
    public BusinessAnalysisStockRateDetailListVo findSellDays(Pageable pager,
                                                          FieldFilter[] fieldFilters, FieldOrder[] fieldOrders) throws DbException, HttpException {
        RequestParams params = new RequestParams();
        if (ArrayUtils.isNotEmpty(fieldFilters)) {
            params.addQueryStringParameter("fieldFilters", JSONUtils.toJSONString(fieldFilters));
        }
        if (ArrayUtils.isNotEmpty(fieldOrders) && fieldOrders.length > 0) {
            params.addQueryStringParameter("sort", fieldOrders[0].getField());
            params.addQueryStringParameter("order", fieldOrders[0].getDirection().name());
        }
        if (pager != null) {
            params.addQueryStringParameter("page", String.valueOf(pager.getPage()));
            params.addQueryStringParameter("rows", String.valueOf(pager.getRows()));
        }
        String json = readResponse(HttpUtils.sendSyncReturnMessage(context, HttpRequest.HttpMethod.GET, Urls.BUSINESS_ANALYSIS_REPORT_SELL_DAYS_DETAIL_URL,
                "application/vnd.ykx.report_overdue_account-v1+json", params));
        // The reply is parsed into the same result type as the other two methods, so one view
        // object carries all three lists.
        return JSONUtils.parseObject(json, BusinessAnalysisStockRateDetailListVo.class);
    }
}
