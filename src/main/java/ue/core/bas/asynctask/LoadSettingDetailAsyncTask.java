/*
 * Loads one system setting by its code through SettingDao.find and returns it in a
 * LoadSettingDetailAsyncTaskResult. The code is fixed at construction, and doInBackground forwards
 * to loadSetting.
 */
package ue.core.bas.asynctask;

import android.content.Context;

import org.apache.http.HttpException;

import ue.core.bas.asynctask.result.LoadSettingDetailAsyncTaskResult;
import ue.core.bas.dao.SettingDao;
import ue.core.bas.entity.Setting;
import ue.core.common.asynctask.BaseAsyncTask;
import ue.core.common.util.LogUtils;
import ue.core.exception.DbException;

/**
 * 加载一项系统设置
 */
public class LoadSettingDetailAsyncTask extends BaseAsyncTask {

    /**
     * Passed by enum name into the URL template; a null code throws inside the DAO and ends up as
     * status 1.
     */
    private Setting.Code code;

    public LoadSettingDetailAsyncTask(Context context, Setting.Code code) {
        super(context);
        this.code = code;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return loadSetting((Void[]) params);
    }

    protected LoadSettingDetailAsyncTaskResult loadSetting(Void... params) {
        try {
            // A call that returns normally yields status 0 even if the parsed setting is null. A
            // DbException gives 2, and an HttpException gives the status getHttpErrorStatus
            // derives.
            return new LoadSettingDetailAsyncTaskResult(getDao(SettingDao.class).find(code));
        } catch (DbException e) {
            LogUtils.e("Encountered a db error when loading setting.", e);
            return new LoadSettingDetailAsyncTaskResult(2);
        } catch (HttpException e) {
            LogUtils.e("Encountered a network error when loading setting.", e);
            return new LoadSettingDetailAsyncTaskResult(getHttpErrorStatus(e));
        } catch (Exception e) {
            LogUtils.e("Encountered an unknown error when loading setting.", e);
            return new LoadSettingDetailAsyncTaskResult(1);
        }
    }
}
