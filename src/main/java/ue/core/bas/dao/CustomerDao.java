/*
 * Fetches the customer category names with a parameterless GET using the customer media type. It
 * then parses the reply body, as read by readResponse, as a JSON array of strings.
 */
package ue.core.bas.dao;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.List;

import org.apache.http.HttpException;

import ue.core.common.constant.Urls;
import ue.core.common.dao.BaseDao;
import ue.core.common.util.HttpUtils;
import ue.core.common.util.JSONUtils;
import ue.core.exception.DbException;

/**
 * 客户
 */
public class CustomerDao extends BaseDao {

    /**
     * 客户类别名称列表
     */
    public List<String> findCustomerCategoryList() throws DbException, HttpException {
        String json = readResponse(HttpUtils.sendSyncReturnMessage(context, HttpRequest.HttpMethod.GET, Urls.CUSTOMER_CATEGORY_LIST_URL,
                "application/vnd.ykx.customer-v1+json", new RequestParams()));
        // A reply such as ["a","b"] becomes a two-element list of names.
        return JSONUtils.parseArray(json, String.class);
    }
}
