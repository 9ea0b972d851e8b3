/*
 * Fetches the sale comparison detail for the business analysis screen with one GET and parses the
 * JSON body into a BusinessAnalysisSaleDetailVo. The call blocks until readResponse returns the
 * body.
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
import ue.core.report.vo.BusinessAnalysisSaleDetailVo;

/**
 * 生意诊断销售明细
 */
public class BusinessAnalysisSaleDetailDao extends BaseDao {
    public BusinessAnalysisSaleDetailDao() {
    }

    /**
     * statistics为hb（环比）或tb（同比），trend为空（全部）、up（增长）或down（下滑）。
     */
    public BusinessAnalysisSaleDetailVo find(FieldFilter[] fieldFilters, String statistics, String trend) throws DbException, HttpException {
        RequestParams params = toParams(fieldFilters, null, null);
        // Both values are added after the filter parameters just as given, without the emptiness
        // check that findFinanceDetail applies to mode.
        params.addQueryStringParameter("statistics", statistics);
        params.addQueryStringParameter("trend", trend);
        // Shares its media type string with BusinessAnalysisStockListDao.
        String json = readResponse(HttpUtils.sendSyncReturnMessage(context, HttpRequest.HttpMethod.GET, Urls.BUSINESS_ANALYSIS_REPORT_SALE_DETAIL_URL,
                "application/vnd.ykx.report_concurrent_comparison-v1+json", params));
        return JSONUtils.parseObject(json, BusinessAnalysisSaleDetailVo.class);
    }
}
