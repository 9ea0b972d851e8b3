/*
 * Fetches the stock statistics for the business analysis screen with one blocking GET that carries
 * only filters, and parses the JSON body into a BusinessAnalysisStockListVo.
 */
package ue.core.report.dao;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;

import org.apache.http.HttpException;

import ue.core.common.constant.Urls;
import ue.core.common.dao.BaseDao;
import ue.core.common.query.FieldFilter;
import ue.core.common.util.HttpUtils;
import ue.core.common.util.JSONUtils;
import ue.core.exception.DbException;
import ue.core.report.vo.BusinessAnalysisStockListVo;

/**
 * 生意诊断存货统计
 */
public class BusinessAnalysisStockListDao extends BaseDao {
    public BusinessAnalysisStockListDao() {
    }

    /**
     * 存货金额、动销率、存货占比及滞销货品；空的过滤器不发送fieldFilters。
     */
    public BusinessAnalysisStockListVo find(FieldFilter[] fieldFilters) throws DbException, HttpException {
        // Only filters are sent; orders and paging are passed as null.
        RequestParams params = toParams(fieldFilters, null, null);
        // Reuses the media type string of the sale detail request.
        String json = readResponse(HttpUtils.sendSyncReturnMessage(context, HttpRequest.HttpMethod.GET, Urls.BUSINESS_ANALYSIS_REPORT_STOCK_URL,
                "application/vnd.ykx.report_concurrent_comparison-v1+json", params));
        return JSONUtils.parseObject(json, BusinessAnalysisStockListVo.class);
    }
}
