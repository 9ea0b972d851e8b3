/*
 * Fetches one page of customer analysis list rows with a GET whose parameters toParams builds from
 * filters, orders and paging, and returns the JSON body parsed into a raw HashMap.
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
 * 客户分析
 */
public class CustomerAnalysisDao extends BaseDao {

    public CustomerAnalysisDao() {
    }

    /**
     * 客户分析列表，行在lists下
     */
    public HashMap<String, Object> findListPage(FieldFilter[] fieldFilters,
                                                FieldOrder[] fieldOrders, Pageable pager) throws DbException, HttpException {
        RequestParams params = toParams(fieldFilters, fieldOrders, pager);
        String json = readResponse(HttpUtils.sendSyncReturnMessage(context, HttpRequest.HttpMethod.GET, Urls.CUSTOMER_ANALYSIS_FIND_LIST_URL,
                "application/vnd.ykx.report_customer_analysis-v1+json", params));
        // Nothing here is typed; a caller pulls the rows from the lists entry and converts them
        // itself.
        return JSONUtils.parseObject(json, HashMap.class);
    }
}
