/*
 * Marks one user's notices of one type as read. The constructor stores the user id and type, and
 * doInBackground hands off to deleteNotice. deleteNotice calls DeleteNoticeDao.delete and wraps
 * the server's answer in a LoadNoticeExistListAsyncTaskResult. No failure escapes: each one is
 * logged and turned into a status code.
 */
package ue.core.bas.asynctask;

import android.content.Context;

import org.apache.http.HttpException;

import ue.core.bas.asynctask.result.LoadNoticeExistListAsyncTaskResult;
import ue.core.bas.dao.DeleteNoticeDao;
import ue.core.bas.entity.NoticeExist;
import ue.core.common.asynctask.BaseAsyncTask;
import ue.core.common.util.LogUtils;
import ue.core.exception.DbException;

/**
 * 把用户的某类通知记为已读
 */
public class LoadDeleteNoticeAsyncTask extends BaseAsyncTask {

    private String enterpriseUserId;
    private NoticeExist.Type type;

    public LoadDeleteNoticeAsyncTask(Context context, String enterpriseUserId, NoticeExist.Type type) {
        super(context);
        this.enterpriseUserId = enterpriseUserId;
        this.type = type;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return deleteNotice((Void[]) params);
    }

    protected LoadNoticeExistListAsyncTaskResult deleteNotice(Void... params) {
        try {
            // A null type fails inside the DAO at type.name() and lands in the last catch as
            // status 1. A DbException gives 2, and an HttpException gives the status that
            // getHttpErrorStatus derives.
            return new LoadNoticeExistListAsyncTaskResult(getDao(DeleteNoticeDao.class).delete(enterpriseUserId, type));
        } catch (DbException e) {
            LogUtils.e("Encountered a db error when deleting notice.", e);
            return new LoadNoticeExistListAsyncTaskResult(2);
        } catch (HttpException e) {
            LogUtils.e("Encountered a network error when deleting notice.", e);
            return new LoadNoticeExistListAsyncTaskResult(getHttpErrorStatus(e));
        } catch (Exception e) {
            LogUtils.e("Encountered an unknown error when deleting notice.", e);
            return new LoadNoticeExistListAsyncTaskResult(1);
        }
    }
}
