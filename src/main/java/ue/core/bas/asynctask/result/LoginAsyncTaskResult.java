/*
 * Result of a login. The list constructor sets status 0 and keeps the user's enterprise accounts,
 * while the int constructor records a status such as 100 or 2 and leaves getEnterpriseUsers
 * returning null.
 */
package ue.core.bas.asynctask.result;

import java.util.List;

import ue.core.bas.vo.EnterpriseUserVo;
import ue.core.common.asynctask.result.AsyncTaskResult;

public class LoginAsyncTaskResult extends AsyncTaskResult {

    private List<EnterpriseUserVo> enterpriseUsers;

    public LoginAsyncTaskResult(int status) {
        super(status);
    }

    public LoginAsyncTaskResult(List<EnterpriseUserVo> enterpriseUsers) {
        super(0);
        this.enterpriseUsers = enterpriseUsers;
    }

    public List<EnterpriseUserVo> getEnterpriseUsers() {
        return enterpriseUsers;
    }
}
