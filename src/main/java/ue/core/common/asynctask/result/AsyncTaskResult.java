package ue.core.common.asynctask.result;

/**
 * 异步任务结果：状态（0成功，1未知错误，2数据错误，3网络错误，其它为服务器返回的HTTP状态）及提示信息。
 */
public class AsyncTaskResult {

    private int status;
    private String message;

    public AsyncTaskResult(int status) {
        this.status = status;
    }

    public AsyncTaskResult(int status, String message) {
        this.status = status;
        this.message = message;
    }

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
