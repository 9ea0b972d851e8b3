/*
 * Fetches dynamic-sales ratio report data from the server as untyped maps. Both methods follow one
 * path: inherited toParams turns filters, orders and paging into query parameters, HttpUtils sends
 * a GET with this report's media type, readResponse extracts the JSON body, and JSONUtils parses
 * it into a HashMap. The detail query first inserts a dimension into its URL template, so it needs
 * a non-empty dimension before any request is made. Neither method keeps state between calls; each
 * builds its parameters fresh from its arguments.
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
 * 动销比分析
 */
public final class DynamicAnalysisDao extends BaseDao {

    /**
     * Nothing to set up; the context used for requests is not declared in this class.
     */
    public DynamicAnalysisDao() {
    }

    /**
     * 分页查询动销比报表，应答中的列表键为dynamicList
     *
     * @param fieldFilters
     * @param fieldOrders
     * @param pageable
     * @return
     * @throws DbException
     */
    public HashMap<String, Object> findPage(FieldFilter[] fieldFilters, FieldOrder[] fieldOrders
            , Pageable pageable) throws DbException, HttpException {
        // Orders are forwarded here, unlike the unsold-detail query below, which sends none.
        RequestParams params = toParams(fieldFilters, fieldOrders, pageable);
        String json = readResponse(HttpUtils.sendSyncReturnMessage(context, HttpRequest.HttpMethod.GET, Urls.DYNAMIC_ANALYSIS_FIND_PAGE_URL,
                "application/vnd.ykx.report_dynamic_analysis-v1+json", params));
        // Callers read rows from the dynamicList key of this map.
        return JSONUtils.parseObject(json, HashMap.class);
    }

    /**
     * 按维度分页查询未动销明细，应答中的列表键为unDynamicList
     *
     * @param fieldFilters
     * @param dimension    goods、brand、customer或user
     * @param pageable
     * @return
     * @throws DbException
     */
    public HashMap<String, Object> findPageUnDynamicList(FieldFilter[] fieldFilters, String dimension
            , Pageable pageable) throws DbException, HttpException {
        // Fails before any network work, so an empty dimension never produces a malformed path.
        checkNotEmpty(dimension, "Dimension is empty.");
        // String.format puts the dimension into the template, so each of goods, brand, customer or
        // user reaches its own path.
        String uri = String.format(Urls.DYNAMIC_ANALYSIS_UN_DYNAMIC_LIST_URL, dimension);
        // Null orders: this endpoint receives only filters and paging.
        RequestParams params = toParams(fieldFilters, null, pageable);
        String json = readResponse(HttpUtils.sendSyncReturnMessage(context, HttpRequest.HttpMethod.GET, uri,
                "application/vnd.ykx.report_dynamic_analysis-v1+json", params));
        return JSONUtils.parseObject(json, HashMap.class);
    }
}
