/*
 * Talks to the enterprise-user endpoints. login posts the credentials and parses the reply as a
 * list of EnterpriseUserVo. findPage turns filters, order and paging into request parameters
 * through toParams, then sends a GET whose reply is parsed the same way. The two static arrays
 * have the shapes of findPage's filter and order arguments.
 */
package ue.core.bas.dao;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.List;

import org.apache.http.HttpException;

import ue.core.bas.vo.EnterpriseUserVo;
import ue.core.common.constant.Urls;
import ue.core.common.dao.BaseDao;
import ue.core.common.query.FieldFilter;
import ue.core.common.query.FieldOrder;
import ue.core.common.query.Pageable;
import ue.core.common.util.HttpUtils;
import ue.core.common.util.JSONUtils;
import ue.core.exception.DbException;

/**
 * 企业用户
 */
public class EnterpriseUserDao extends BaseDao {

    /**
     * 在职用户
     */
    public static final FieldFilter[] incumbencyFilters = new FieldFilter[]{FieldFilter.eq("status", "incumbency")};

    /**
     * Sorts by the name field in ascending order, shaped for the fieldOrders argument of findPage.
     */
    public static final FieldOrder[] nameAscOrders = new FieldOrder[]{FieldOrder.asc("name")};

    /**
     * 登录：返回该用户名的各企业账号；用户名或密码不对时服务器以401回答。
     */
    public List<EnterpriseUserVo> login(String userName, String password) throws DbException, HttpException {
        RequestParams params = new RequestParams();
        params.addBodyParameter("userName", userName);
        // Both values go in the POST body, not the query string.
        params.addBodyParameter("password", password);
        String json = readResponse(HttpUtils.sendSyncReturnMessage(context, HttpRequest.HttpMethod.POST, Urls.LOGIN_URL,
                "application/vnd.ykx.enterprise_user-v1+json", params));
        return JSONUtils.parseArray(json, EnterpriseUserVo.class);
    }

    /**
     * 分页查询；pageable为null时不分页。
     */
    public List<EnterpriseUserVo> findPage(FieldFilter[] fieldFilters, FieldOrder[] fieldOrders, Pageable pageable)
            throws DbException, HttpException {
        // How null filters or orders are encoded is left to toParams.
        RequestParams params = toParams(fieldFilters, fieldOrders, pageable);
        String json = readResponse(HttpUtils.sendSyncReturnMessage(context, HttpRequest.HttpMethod.GET, Urls.ENTERPRISE_USER_FIND_PAGE_URL,
                "application/vnd.ykx.enterprise_user-v1+json", params));
        return JSONUtils.parseArray(json, EnterpriseUserVo.class);
    }
}
