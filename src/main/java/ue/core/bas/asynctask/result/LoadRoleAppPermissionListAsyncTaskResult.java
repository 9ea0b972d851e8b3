/*
 * Holds the outcome of loading a role's disabled features. The list constructor always sets status
 * 0, even for a null list. The status constructor leaves the list null, so getRoleAppPermissions
 * returns null whenever a failure status was recorded.
 */
package ue.core.bas.asynctask.result;

import java.util.List;

import ue.core.bas.entity.RoleAppPermission;
import ue.core.common.asynctask.result.AsyncTaskResult;

public class LoadRoleAppPermissionListAsyncTaskResult extends AsyncTaskResult {

    private List<RoleAppPermission> roleAppPermissions;

    public LoadRoleAppPermissionListAsyncTaskResult(int status) {
        super(status);
    }

    public LoadRoleAppPermissionListAsyncTaskResult(List<RoleAppPermission> roleAppPermissions) {
        super(0);
        this.roleAppPermissions = roleAppPermissions;
    }

    public List<RoleAppPermission> getRoleAppPermissions() {
        return roleAppPermissions;
    }
}
