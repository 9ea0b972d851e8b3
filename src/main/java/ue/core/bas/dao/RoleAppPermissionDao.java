/*
 * Loads the features disabled for a role. findList formats the role's enum name into the URL
 * template, issues a parameterless GET with the role-permission media type, and parses the reply
 * as a list of RoleAppPermission.
 */
package ue.core.bas.dao;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.List;

import org.apache.http.HttpException;

import ue.core.bas.entity.EnterpriseUser;
import ue.core.bas.entity.RoleAppPermission;
import ue.core.common.constant.Urls;
import ue.core.common.dao.BaseDao;
import ue.core.common.util.HttpUtils;
import ue.core.common.util.JSONUtils;
import ue.core.exception.DbException;

/**
 * 角色的应用禁用功能
 */
public class RoleAppPermissionDao extends BaseDao {

    public List<RoleAppPermission> findList(EnterpriseUser.Role role) throws DbException, HttpException {
        // For example, Role.salesman puts "salesman" into the URL, so renaming an enum constant
        // changes the address requested.
        String json = readResponse(HttpUtils.sendSyncReturnMessage(context, HttpRequest.HttpMethod.GET,
                String.format(Urls.ROLE_APP_PERMISSION_LIST_URL, role.name()), "application/vnd.ykx.role_app_permission-v1+json",
                new RequestParams()));
        return JSONUtils.parseArray(json, RoleAppPermission.class);
    }
}
