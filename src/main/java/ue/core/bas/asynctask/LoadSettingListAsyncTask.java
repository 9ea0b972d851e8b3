/*
 * Loads every system setting through SettingDao.findList and re-keys the list by setting code into
 * a map, returned in a LoadSettingListAsyncTaskResult. doInBackground forwards to loadSettings. A
 * failure anywhere is logged and reported as a status instead of a map.
 */
package ue.core.bas.asynctask;

import android.content.Context;

import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpException;

import ue.core.bas.asynctask.result.LoadSettingListAsyncTaskResult;
import ue.core.bas.dao.SettingDao;
import ue.core.bas.entity.Setting;
import ue.core.common.asynctask.BaseAsyncTask;
import ue.core.common.util.LogUtils;
import ue.core.exception.DbException;

/**
 * 加载全部系统设置，按编码给出；本应用不认识的编码略去。
 */
public class LoadSettingListAsyncTask extends BaseAsyncTask {

    public LoadSettingListAsyncTask(Context context) {
        super(context);
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return loadSettings((Void[]) params);
    }

    protected LoadSettingListAsyncTaskResult loadSettings(Void... params) {
        try {
            // EnumMap rejects null keys and iterates in the order the codes are declared in
            // Setting.Code.
            Map<Setting.Code, Setting> settings = new EnumMap<Setting.Code, Setting>(Setting.Code.class);
            List<Setting> list = getDao(SettingDao.class).findList();
            // A null list from the DAO leaves the map empty but still reports status 0.
            if (list != null) {
                for (Setting setting : list) {
                    // Entries without a code are skipped, because put would throw on a null key.
                    // For a repeated code the later entry wins, so [A1, no code, A2] gives {A:
                    // A2}.
                    if (setting.getCode() != null) {
                        settings.put(setting.getCode(), setting);
                    }
                }
            }
            return new LoadSettingListAsyncTaskResult(settings);
        } catch (DbException e) {
            LogUtils.e("Encountered a db error when loading settings.", e);
            return new LoadSettingListAsyncTaskResult(2);
        } catch (HttpException e) {
            LogUtils.e("Encountered a network error when loading settings.", e);
            return new LoadSettingListAsyncTaskResult(getHttpErrorStatus(e));
        } catch (Exception e) {
            LogUtils.e("Encountered an unknown error when loading settings.", e);
            return new LoadSettingListAsyncTaskResult(1);
        }
    }
}
