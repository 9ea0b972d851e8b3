/*
 * Stores the logged-in user's id, name, mobile, login authorization and last role as strings in
 * the private preference file named by FILE, and reads them back through SharedPreferencesUtils.
 * Enum values are stored with name() and rebuilt with valueOf. The role permission list lives only
 * in a static field, so it is null until setRoleAppPermissionList runs and is lost when the
 * process ends.
 */
package ue.core.common.util;

import android.content.Context;

import java.util.List;

import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;

import ue.core.bas.entity.EnterpriseUser;
import ue.core.bas.entity.RoleAppPermission;
import ue.core.bas.vo.EnterpriseUserVo;
import ue.core.bas.vo.LoginAuthorization;

/**
 * 当前登录用户，保存在偏好文件principal中；角色禁用列表只在内存中。
 */
public final class PrincipalUtils {

    private static final String FILE = "principal";

    private static List<RoleAppPermission> roleAppPermissionList;

    private PrincipalUtils() {
    }

    /**
     * 保存当前用户；keepLastRole为true且已有上次角色时保留上次角色。
     */
    public static void save(Context context, EnterpriseUserVo user, boolean keepLastRole) {
        // user must not be null; each key gets its own apply(), and a null value, such as a
        // missing mobile, removes that key under SharedPreferences rules.
        SharedPreferencesUtils.putString(context, FILE, "id", user.getId());
        SharedPreferencesUtils.putString(context, FILE, "name", user.getName());
        SharedPreferencesUtils.putString(context, FILE, "mobile", user.getMobile());
        SharedPreferencesUtils.putString(context, FILE, "login_authorization",
                user.getAppLoginAuthorization() == null ? null : user.getAppLoginAuthorization().name());
        // With keepLastRole true, a stored role wins once one exists; on a first save, or with
        // keepLastRole false, the user's current role overwrites it.
        if (!keepLastRole || getLastRole(context) == null) {
            SharedPreferencesUtils.putString(context, FILE, "last_role",
                    user.getRole() == null ? null : user.getRole().name());
        }
    }

    public static String getId(Context context) {
        return SharedPreferencesUtils.getString(context, FILE, "id", null);
    }

    public static String getName(Context context) {
        return SharedPreferencesUtils.getString(context, FILE, "name", null);
    }

    public static String getMobile(Context context) {
        return SharedPreferencesUtils.getString(context, FILE, "mobile", null);
    }

    public static EnterpriseUser.Role getLastRole(Context context) {
        String role = SharedPreferencesUtils.getString(context, FILE, "last_role", null);
        // The stored text must be a Role constant name, because valueOf throws
        // IllegalArgumentException otherwise.
        return StringUtils.isEmpty(role) ? null : EnterpriseUser.Role.valueOf(role);
    }

    /**
     * 当前用户的登录授权是否在给定授权之中。
     */
    public static boolean isLoginAuthorizationIn(Context context, LoginAuthorization... authorizations) {
        String current = SharedPreferencesUtils.getString(context, FILE, "login_authorization", null);
        // Returns false when nothing is stored or when no authorizations are passed.
        return StringUtils.isNotEmpty(current)
                && ArrayUtils.contains(authorizations, LoginAuthorization.valueOf(current));
    }

    public static List<RoleAppPermission> getRoleAppPermissionList() {
        return roleAppPermissionList;
    }

    public static void setRoleAppPermissionList(List<RoleAppPermission> list) {
        roleAppPermissionList = list;
    }
}
