/*
 * Reports a user activity record to the server through ActivityRecordDao.save. The record is set
 * at construction and doInBackground forwards to save. Because the DAO returns nothing, success is
 * a plain AsyncTaskResult with status 0.
 */
package ue.core.bas.asynctask;

import android.content.Context;

import org.apache.http.HttpException;

import ue.core.bas.dao.ActivityRecordDao;
import ue.core.bas.entity.ActivityRecord;
import ue.core.common.asynctask.BaseAsyncTask;
import ue.core.common.asynctask.result.AsyncTaskResult;
import ue.core.common.util.LogUtils;
import ue.core.exception.DbException;

/**
 * 上报用户活跃记录
 */
public class SaveActivityRecordAsyncTask extends BaseAsyncTask {

    /**
     * The reference is kept, not copied, so changes made to the record before the task runs are
     * what get sent.
     */
    private ActivityRecord activityRecord;

    public SaveActivityRecordAsyncTask(Context context, ActivityRecord activityRecord) {
        super(context);
        this.activityRecord = activityRecord;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return save((Void[]) params);
    }

    protected AsyncTaskResult save(Void... params) {
        try {
            getDao(ActivityRecordDao.class).save(activityRecord);
            // Status 0 is reached only when save returns without throwing. A DbException maps to
            // 2, an HttpException to the derived HTTP status, and anything else to 1.
            return new AsyncTaskResult(0);
        } catch (DbException e) {
            LogUtils.e("Encountered a db error when saving activity record.", e);
            return new AsyncTaskResult(2);
        } catch (HttpException e) {
            LogUtils.e("Encountered a network error when saving activity record.", e);
            return new AsyncTaskResult(getHttpErrorStatus(e));
        } catch (Exception e) {
            LogUtils.e("Encountered an unknown error when saving activity record.", e);
            return new AsyncTaskResult(1);
        }
    }
}
