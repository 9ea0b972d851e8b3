/*
 * Result of loading all settings as a map keyed by code. The map constructor sets status 0, while
 * the int constructor records a failure status and leaves getSettings returning null.
 */
package ue.core.bas.asynctask.result;

import java.util.Map;

import ue.core.bas.entity.Setting;
import ue.core.common.asynctask.result.AsyncTaskResult;

public class LoadSettingListAsyncTaskResult extends AsyncTaskResult {

    private Map<Setting.Code, Setting> settings;

    public LoadSettingListAsyncTaskResult(int status) {
        super(status);
    }

    public LoadSettingListAsyncTaskResult(Map<Setting.Code, Setting> settings) {
        super(0);
        this.settings = settings;
    }

    public Map<Setting.Code, Setting> getSettings() {
        return settings;
    }
}
