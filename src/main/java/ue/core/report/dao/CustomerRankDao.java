/*
 * Fetches customer ranking pages and drill-down pages of one customer's sales orders and payments,
 * and builds the filter choices for the ranking screen. The three find methods build the same GET
 * query parameters from filters, orders and an optional pager, and parse the JSON reply into a
 * HashMap. The two drill-down methods also need a customer ID, which they format into the URL
 * path. getFieldFilterParameters maps a parameter name to its choices and loads customer
 * categories and salespeople through DAOs created on first use. Which of the two name lists a
 * screen offers decides whether the salesman filter appears.
 */
package ue.core.report.dao;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.ArrayUtils;
import org.apache.http.HttpException;

import ue.core.bas.dao.CustomerDao;
import ue.core.bas.dao.EnterpriseUserDao;
import ue.core.bas.vo.EnterpriseUserVo;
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

/**
 * 客户排名
 */
public final class CustomerRankDao extends BaseDao {

    /**
     * 供可以查看所有队员客户排名的人员使用
     */
    public static final List<String> fieldFilterParameterNamesForBoss = Arrays.asList("time_date", "customer_category_name", "salesman");

    /**
     * 供只能查看自己数据的客户排名的队员使用
     */
    public static final List<String> fieldFilterParameterNames = Arrays.asList("time_date", "customer_category_name");

    /**
     * Built once as a fixed-size list, and every time_date request returns this same instance.
     */
    private static final List<FieldFilterParameter> timeDateParameters = Arrays.asList(
            new FieldFilterParameter("time_date", "begin_date", null, FieldFilter.ge("startDate", 0)),
            new FieldFilterParameter("time_date", "end_date", null, FieldFilter.le("endDate", 0))
    );

    /**
     * Both DAOs start as null and are filled in by their getters on first use.
     */
    private EnterpriseUserDao enterpriseUserDao;

    private CustomerDao customerDao;

    /**
     * 分页查询
     *
     * @param fieldFilters
     * @param fieldOrders
     * @param pageable
     * @return
     * @throws DbException
     */
    public HashMap<String, Object> findPage(FieldFilter[] fieldFilters, FieldOrder[] fieldOrders
            , Pageable pageable) throws DbException, HttpException {
        // Null or empty filter and order arrays leave their parameters out, and without a pageable
        // no page or rows are sent.
        RequestParams params = new RequestParams();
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
        String json = readResponse(HttpUtils.sendSyncReturnMessage(context, HttpRequest.HttpMethod.GET, Urls.CUSTOMER_RANK_FIND_PAGE_URL, "application/vnd.ykx.report_customer_rank-v1+json", params));
        // The reply is kept as an untyped map, so callers look values up by key and cast them.
        return JSONUtils.parseObject(json, HashMap.class);
    }

    /**
     * 下钻分页查询客户的销售金额明细
     *
     * @param customerId
     * @param fieldFilters
     * @param fieldOrders
     * @param pageable
     * @return
     * @throws DbException
     */
    public HashMap<String, Object> findOrderPage(String customerId, FieldFilter[] fieldFilters, FieldOrder[] fieldOrders
            , Pageable pageable) throws DbException, HttpException {
        // An empty ID fails here before any request is built, so no call reaches the server
        // without a customer.
        checkNotEmpty(customerId, "ID is empty.");
        // The customer ID goes into the URL path; only filters, orders and paging travel as query
        // parameters.
        String uri = String.format(Urls.CUSTOMER_ORDER_FIND_PAGE_URL, customerId);
        RequestParams params = new RequestParams();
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
        String json = readResponse(HttpUtils.sendSyncReturnMessage(context, HttpRequest.HttpMethod.GET, uri, "application/vnd.ykx.report_customer_rank-v1+json", params));
        return JSONUtils.parseObject(json,HashMap.class);
    }

    /**
     * 下钻分页查询客户的回款明细
     *
     * @param customerId
     * @param fieldFilters
     * @param fieldOrders
     * @param pageable
     * @return
     * @throws DbException
     */
    public HashMap<String, Object> findGatheringPage(String customerId, FieldFilter[] fieldFilters, FieldOrder[] fieldOrders
            , Pageable pageable) throws DbException, HttpException {
        checkNotEmpty(customerId, "ID is empty.");
        // Same shape as findOrderPage but against the gathering URL; both methods use the
        // customer_rank media type.
        String uri = String.format(Urls.CUSTOMER_GATHERING_FIND_PAGE_URL, customerId);
        RequestParams params = new RequestParams();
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
        String json = readResponse(HttpUtils.sendSyncReturnMessage(context, HttpRequest.HttpMethod.GET, uri, "application/vnd.ykx.report_customer_rank-v1+json", params));
        return JSONUtils.parseObject(json, HashMap.class);
    }

    /**
     * 筛选参数列表
     *
     * @return
     * @throws DbException
     */
    public List<FieldFilterParameter> getFieldFilterParameters(String parameterName) throws DbException, HttpException {
        List<FieldFilterParameter> parameters = null;
        // parameterName must not be null, because a switch on a null String throws
        // NullPointerException.
        switch (parameterName) {
            case "time_date":
                parameters = timeDateParameters;
                break;
            case "customer_category_name":
                // Each category name serves as both the label and the value of an eq filter on
                // category_name.
                List<String> categoryList = getCustomerDao().findCustomerCategoryList();
                if (CollectionUtils.isNotEmpty(categoryList)) {
                    parameters = new ArrayList<>(categoryList.size());
                    for (String categoryName : categoryList) {
                        parameters.add(new FieldFilterParameter(parameterName, null, categoryName
                                , FieldFilter.eq("category_name", categoryName, "c")));
                    }
                }
                break;
            case "salesman":
                // Users are loaded with the shared incumbency filters and name orders, and no
                // pager is passed.
                List<EnterpriseUserVo> userList = getEnterpriseUserDao().findPage(EnterpriseUserDao.incumbencyFilters
                        , EnterpriseUserDao.nameAscOrders, null);
                if (CollectionUtils.isNotEmpty(userList)) {
                    parameters = new ArrayList<>(userList.size());
                    for (EnterpriseUserVo user : userList) {
                        // The label is the user's name but the filter value is the user's ID, so
                        // two users with the same name still filter separately.
                        parameters.add(new FieldFilterParameter(parameterName, null, user.getName()
                                , FieldFilter.eq("salesman", user.getId(), "c")));
                    }
                }
                break;
            default:
                break;
        }
        // An unknown name, or a lookup that returns null or nothing, gives an empty list rather
        // than null.
        return parameters == null ? Collections.<FieldFilterParameter>emptyList() : parameters;
    }

    /**
     * Fetched from DaoUtils with this DAO's context on first use and reused afterwards.
     */
    private EnterpriseUserDao getEnterpriseUserDao() {
        if (enterpriseUserDao == null) {
            enterpriseUserDao = DaoUtils.getInstance(context, EnterpriseUserDao.class);
        }
        return enterpriseUserDao;
    }

    private CustomerDao getCustomerDao() {
        if (customerDao == null) {
            customerDao = DaoUtils.getInstance(context, CustomerDao.class);
        }
        return customerDao;
    }
}
