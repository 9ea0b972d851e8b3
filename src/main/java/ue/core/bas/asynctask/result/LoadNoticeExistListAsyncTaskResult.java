package ue.core.bas.asynctask.result;

import ue.core.common.asynctask.result.AsyncTaskResult;

/**
 * 通知请求的结果：count为服务器的回答（是否有待读通知、通知内容或删除结果）。
 */
public class LoadNoticeExistListAsyncTaskResult extends AsyncTaskResult {

    private String count;

    public LoadNoticeExistListAsyncTaskResult(int status) {
        super(status);
    }

    public LoadNoticeExistListAsyncTaskResult(String count) {
        super(0);
        this.count = count;
    }

    public String getCount() {
        return count;
    }
}
