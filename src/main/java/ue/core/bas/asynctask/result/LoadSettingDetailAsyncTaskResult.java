/*
 * Result of loading one setting. The Setting constructor sets status 0, and the int constructor
 * sets a failure status and leaves getSetting returning null.
 */
package ue.core.bas.asynctask.result;

import ue.core.bas.entity.Setting;
import ue.core.common.asynctask.result.AsyncTaskResult;

public class LoadSettingDetailAsyncTaskResult extends AsyncTaskResult {

    private Setting setting;

    public LoadSettingDetailAsyncTaskResult(int status) {
        super(status);
    }

    public LoadSettingDetailAsyncTaskResult(Setting setting) {
        super(0);
        this.setting = setting;
    }

    public Setting getSetting() {
        return setting;
    }
}
