/*
 * Holds a status fixed at construction; subclasses such as LoadHistoryPriceListAsyncTaskResult add
 * the payload.
 */
package ue.core.common.asynctask.result;

/**
 * 异步任务结果：状态（0成功，1未知错误，2数据错误，3网络错误，其它为服务器返回的HTTP状态）。
 */
public class AsyncTaskResult {

    private int status;

    public AsyncTaskResult(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
