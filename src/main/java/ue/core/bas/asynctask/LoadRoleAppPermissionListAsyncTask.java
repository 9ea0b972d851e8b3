/*
 * Loads the list of features disabled for a role. The role is stored at construction and
 * doInBackground forwards to loadRoleAppPermissions. That method calls
 * RoleAppPermissionDao.findList and wraps the list in a LoadRoleAppPermissionListAsyncTaskResult
 * with status 0.
 */
package ue.core.bas.asynctask;

import android.content.Context;

import org.apache.http.HttpException;

import ue.core.bas.asynctask.result.LoadRoleAppPermissionListAsyncTaskResult;
import ue.core.bas.dao.RoleAppPermissionDao;
import ue.core.bas.entity.EnterpriseUser;
import ue.core.common.asynctask.BaseAsyncTask;
import ue.core.common.util.LogUtils;
import ue.core.exception.DbException;

/**
 * 加载角色在应用中被禁用的功能
 */
public class LoadRoleAppPermissionListAsyncTask extends BaseAsyncTask {

    /**
     * Its enum name becomes part of the request URL, so a null role fails in the DAO and is
     * reported as status 1.
     */
    private EnterpriseUser.Role role;

    public LoadRoleAppPermissionListAsyncTask(Context context, EnterpriseUser.Role role) {
        super(context);
        this.role = role;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return loadRoleAppPermissions((Void[]) params);
    }

    protected LoadRoleAppPermissionListAsyncTaskResult loadRoleAppPermissions(Void... params) {
        try {
            // Errors are folded into the status: 2 for a DbException, the derived HTTP status for
            // an HttpException, and 1 for anything else.
            return new LoadRoleAppPermissionListAsyncTaskResult(getDao(RoleAppPermissionDao.class).findList(role));
        } catch (DbException e) {
            LogUtils.e("Encountered a db error when loading role app permissions.", e);
            return new LoadRoleAppPermissionListAsyncTaskResult(2);
        } catch (HttpException e) {
            LogUtils.e("Encountered a network error when loading role app permissions.", e);
            return new LoadRoleAppPermissionListAsyncTaskResult(getHttpErrorStatus(e));
        } catch (Exception e) {
            LogUtils.e("Encountered an unknown error when loading role app permissions.", e);
            return new LoadRoleAppPermissionListAsyncTaskResult(1);
        }
    }
}
