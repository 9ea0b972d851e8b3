/*
 * Callback that BaseAsyncTask.onPostExecute invokes with the task's result cast to R.
 */
package ue.core.common.asynctask;

import ue.core.common.asynctask.result.AsyncTaskResult;

/**
 * 异步任务完成后在主线程回调。
 */
public interface AsyncTaskCallback<R extends AsyncTaskResult> {

    void action(R result);
}
