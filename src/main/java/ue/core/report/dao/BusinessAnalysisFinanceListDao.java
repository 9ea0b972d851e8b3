/*
 * Queries the finance-recovery reports of the business analysis screen and parses each JSON body
 * into a BusinessAnalysisFinanceListVo. The three methods differ in endpoint and parameters: the
 * summary sends only filters, the ranking adds orders and paging through toParams, and the debt
 * detail builds its parameters by hand so it can add mode. All three send the same media type
 * string and block until readResponse returns the body.
 */
package ue.core.report.dao;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;

import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.http.HttpException;

import ue.core.common.constant.Urls;
import ue.core.common.dao.BaseDao;
import ue.core.common.query.FieldFilter;
import ue.core.common.query.FieldOrder;
import ue.core.common.query.Pageable;
import ue.core.common.util.HttpUtils;
import ue.core.common.util.JSONUtils;
import ue.core.exception.DbException;
import ue.core.report.vo.BusinessAnalysisFinanceListVo;

/**
 * 生意诊断 > 资金回笼
 */
public class BusinessAnalysisFinanceListDao extends BaseDao {

    public BusinessAnalysisFinanceListDao() {
    }

    /**
     * 资金回笼汇总（回款明细、超期欠款账户）
     */
    public BusinessAnalysisFinanceListVo find(FieldFilter[] fieldFilters) throws DbException, HttpException {
        // The summary has no orders or paging, so toParams gets null for both.
        RequestParams params = toParams(fieldFilters, null, null);
        String json = readResponse(HttpUtils.sendSyncReturnMessage(context, HttpRequest.HttpMethod.GET, Urls.BUSINESS_ANALYSIS_REPORT_FINANCE_URL,
                "application/vnd.ykx.report_overdue_account-v1+json", params));
        return JSONUtils.parseObject(json, BusinessAnalysisFinanceListVo.class);
    }

    /**
     * 回款客户、逾期应收排行（分页）
     */
    public BusinessAnalysisFinanceListVo find(Pageable pager, FieldFilter[] fieldFilters,
                                              FieldOrder[] fieldOrders) throws DbException, HttpException {
        // The pager comes first in this signature but goes last to toParams.
        RequestParams params = toParams(fieldFilters, fieldOrders, pager);
        String json = readResponse(HttpUtils.sendSyncReturnMessage(context, HttpRequest.HttpMethod.GET, Urls.BUSINESS_ANALYSIS_REPORT_FIND_ORR_URL,
                "application/vnd.ykx.report_overdue_account-v1+json", params));
        return JSONUtils.parseObject(json, BusinessAnalysisFinanceListVo.class);
    }

    /**
     * 客户欠款明细（分页），mode原样发给服务器
     */
    public BusinessAnalysisFinanceListVo findFinanceDetail(Pageable pager, String mode, FieldFilter[] fieldFilters,
                                                           FieldOrder[] fieldOrders) throws DbException, HttpException {
        RequestParams params = new RequestParams();
        // A null or empty mode is left out of the query altogether.
        if (StringUtils.isNotEmpty(mode)) {
            params.addQueryStringParameter("mode", mode);
        }
        // isNotEmpty is false for null and for a zero-length array, so such filters or orders add
        // no parameter instead of an empty JSON array.
        if (ArrayUtils.isNotEmpty(fieldFilters)) {
            params.addQueryStringParameter("fieldFilters", JSONUtils.toJSONString(fieldFilters));
        }
        if (ArrayUtils.isNotEmpty(fieldOrders)) {
            params.addQueryStringParameter("fieldOrders", JSONUtils.toJSONString(fieldOrders));
        }
        if (pager != null) {
            // Page and rows go out as decimal text; a pager with page 3 and rows 20 adds page=3
            // and rows=20.
            params.addQueryStringParameter("page", String.valueOf(pager.getPage()));
            params.addQueryStringParameter("rows", String.valueOf(pager.getRows()));
        }
        String json = readResponse(HttpUtils.sendSyncReturnMessage(context, HttpRequest.HttpMethod.GET, Urls.BUSINESS_ANALYSIS_REPORT_FINANCE_DETAIL_URL,
                "application/vnd.ykx.report_overdue_account-v1+json", params));
        return JSONUtils.parseObject(json, BusinessAnalysisFinanceListVo.class);
    }
}
