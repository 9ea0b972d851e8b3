/*
 * Reads terminal fee write-off reports over HTTP, mirroring the factory fee DAO against different
 * URLs and media type. The summary query builds parameters with toParams, sends a GET and returns
 * a map holding page rows and totals. The detail query adds categoryName to the same kind of
 * parameters and parses a JSON array into FeeDetailReportVo rows. Both requests carry one shared
 * media type string.
 */
package ue.core.report.dao;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpException;

import ue.core.common.constant.Urls;
import ue.core.common.dao.BaseDao;
import ue.core.common.query.FieldFilter;
import ue.core.common.query.FieldOrder;
import ue.core.common.query.Pageable;
import ue.core.common.util.HttpUtils;
import ue.core.common.util.JSONUtils;
import ue.core.exception.DbException;
import ue.core.report.vo.FeeDetailReportVo;

/**
 * 终端费用核销
 */
public class FeeReportDao extends BaseDao {

    /**
     * 费用核销一览：rsFeeList为本页行，cFeeList为合计。
     */
    public Map<String, Object> findPage(FieldFilter[] fieldFilters, FieldOrder[] fieldOrders, Pageable pageable)
            throws DbException, HttpException {
        // Parameters are built inline because this query needs nothing beyond filters, orders and
        // paging.
        String json = readResponse(HttpUtils.sendSyncReturnMessage(context, HttpRequest.HttpMethod.GET, Urls.FEE_REPORT_FIND_PAGE_URL,
                "application/vnd.ykx.report_fee-v1+json", toParams(fieldFilters, fieldOrders, pageable)));
        return JSONUtils.parseObject(json, HashMap.class);
    }

    /**
     * 一个费用类别的核销明细
     */
    public List<FeeDetailReportVo> findDetailPage(String categoryName, FieldFilter[] fieldFilters, FieldOrder[] fieldOrders,
                                                  Pageable pageable) throws DbException, HttpException {
        RequestParams params = toParams(fieldFilters, fieldOrders, pageable);
        // The category name is appended as a plain query parameter after the standard ones.
        params.addQueryStringParameter("categoryName", categoryName);
        String json = readResponse(HttpUtils.sendSyncReturnMessage(context, HttpRequest.HttpMethod.GET, Urls.FEE_REPORT_DETAIL_FIND_PAGE_URL,
                "application/vnd.ykx.report_fee-v1+json", params));
        // Fails to parse unless the response body is a JSON array.
        return JSONUtils.parseArray(json, FeeDetailReportVo.class);
    }
}
