/*
 * Runs subclass work off the main thread and hands the returned AsyncTaskResult to an optional
 * callback on the main thread. getDao supplies DAOs bound to the task's context, and
 * getHttpErrorStatus turns a failed request into a result status.
 */
package ue.core.common.asynctask;

import android.content.Context;
import android.os.AsyncTask;

import org.apache.http.HttpException;

import ue.core.common.asynctask.result.AsyncTaskResult;
import ue.core.common.dao.BaseDao;
import ue.core.common.util.DaoUtils;
import ue.core.common.util.HttpUtils;

/**
 * 异步任务基类。子类在doInBackground里取数据并返回AsyncTaskResult，结果在主线程交给回调。
 */
public abstract class BaseAsyncTask extends AsyncTask {

    /**
     * 没有收到服务器应答（连接失败、超时）时的状态。
     */
    public static final int STATUS_NETWORK_ERROR = 3;

    protected Context context;
    private AsyncTaskCallback callback;

    public BaseAsyncTask(Context context) {
        this.context = context;
    }

    public void setAsyncTaskCallback(AsyncTaskCallback<? extends AsyncTaskResult> callback) {
        this.callback = callback;
    }

    /**
     * 子类的doInBackground把参数转成Void[]，所以这里传入Void[]而不是execute(Params...)的Object[]。
     */
    public final AsyncTask execute() {
        // SERIAL_EXECUTOR runs queued tasks one after another in submission order.
        return executeOnExecutor(SERIAL_EXECUTOR, (Object[]) new Void[0]);
    }

    @Override
    protected void onPostExecute(Object result) {
        // With no callback the result is dropped; doInBackground must return an AsyncTaskResult or
        // null, or the cast fails.
        if (callback != null) {
            callback.action((AsyncTaskResult) result);
        }
    }

    protected <T extends BaseDao> T getDao(Class<T> daoClass) {
        return DaoUtils.getInstance(context, daoClass);
    }

    /**
     * 服务器应答的HTTP状态；没有应答时为网络错误。
     */
    protected int getHttpErrorStatus(HttpException e) {
        // When BaseDao.readResponse throws it, the code is 300 or higher and never 500, so it
        // stays apart from statuses 0 to 3; any other HttpException, such as a wrapped timeout,
        // becomes 3.
        if (e instanceof HttpUtils.HttpStatusException) {
            return ((HttpUtils.HttpStatusException) e).getStatusCode();
        }
        return STATUS_NETWORK_ERROR;
    }

    protected int getErrorCode(HttpException e) {
        return getHttpErrorStatus(e);
    }
}
