/*
 * Fetches the enterprise usage notice through NoticeDao.findContent and wraps the returned text in
 * a LoadNoticeExistListAsyncTaskResult with status 0. doInBackground passes straight to
 * loadNotice, which needs nothing beyond the context given to the constructor.
 */
package ue.core.bas.asynctask;

import android.content.Context;

import org.apache.http.HttpException;

import ue.core.bas.asynctask.result.LoadNoticeExistListAsyncTaskResult;
import ue.core.bas.dao.NoticeDao;
import ue.core.common.asynctask.BaseAsyncTask;
import ue.core.common.util.LogUtils;
import ue.core.exception.DbException;

/**
 * 加载企业使用告知书
 */
public class LoadNoticeExistAsyncTask extends BaseAsyncTask {

    public LoadNoticeExistAsyncTask(Context context) {
        super(context);
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return loadNotice((Void[]) params);
    }

    protected LoadNoticeExistListAsyncTaskResult loadNotice(Void... params) {
        try {
            // Failures never propagate: a DbException becomes status 2, an HttpException becomes
            // whatever getHttpErrorStatus derives, and any other exception becomes 1. The generic
            // catch has to stay last, or Java will not compile it.
            return new LoadNoticeExistListAsyncTaskResult(getDao(NoticeDao.class).findContent());
        } catch (DbException e) {
            LogUtils.e("Encountered a db error when loading notice.", e);
            return new LoadNoticeExistListAsyncTaskResult(2);
        } catch (HttpException e) {
            LogUtils.e("Encountered a network error when loading notice.", e);
            return new LoadNoticeExistListAsyncTaskResult(getHttpErrorStatus(e));
        } catch (Exception e) {
            LogUtils.e("Encountered an unknown error when loading notice.", e);
            return new LoadNoticeExistListAsyncTaskResult(1);
        }
    }
}
