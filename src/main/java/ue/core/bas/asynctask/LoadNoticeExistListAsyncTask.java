/*
 * Asks the server whether a user has unread notices of one type and returns the answer text in a
 * LoadNoticeExistListAsyncTaskResult. The id and type are fixed at construction, doInBackground
 * forwards to loadNoticeExist, and that method calls NoticeExistDao.findExist. The same result
 * class also serves the delete task and the notice-content task.
 */
package ue.core.bas.asynctask;

import android.content.Context;

import org.apache.http.HttpException;

import ue.core.bas.asynctask.result.LoadNoticeExistListAsyncTaskResult;
import ue.core.bas.dao.NoticeExistDao;
import ue.core.bas.entity.NoticeExist;
import ue.core.common.asynctask.BaseAsyncTask;
import ue.core.common.util.LogUtils;
import ue.core.exception.DbException;

/**
 * 查询用户是否有某类待读通知
 */
public class LoadNoticeExistListAsyncTask extends BaseAsyncTask {

    /**
     * NoticeExistDao formats this id into the request URL after its emptiness check.
     */
    private String enterpriseUserId;
    /**
     * Sent as the type query parameter by its enum name; a null type fails at type.name() and is
     * reported here as status 1.
     */
    private NoticeExist.Type type;

    public LoadNoticeExistListAsyncTask(Context context, String enterpriseUserId, NoticeExist.Type type) {
        super(context);
        this.enterpriseUserId = enterpriseUserId;
        this.type = type;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return loadNoticeExist((Void[]) params);
    }

    protected LoadNoticeExistListAsyncTaskResult loadNoticeExist(Void... params) {
        try {
            return new LoadNoticeExistListAsyncTaskResult(getDao(NoticeExistDao.class).findExist(enterpriseUserId, type));
        } catch (DbException e) {
            LogUtils.e("Encountered a db error when loading notice existence.", e);
            return new LoadNoticeExistListAsyncTaskResult(2);
        } catch (HttpException e) {
            LogUtils.e("Encountered a network error when loading notice existence.", e);
            return new LoadNoticeExistListAsyncTaskResult(getHttpErrorStatus(e));
        } catch (Exception e) {
            LogUtils.e("Encountered an unknown error when loading notice existence.", e);
            return new LoadNoticeExistListAsyncTaskResult(1);
        }
    }
}
