/*
 * Carries the server's answer text for the notice tasks. The string constructor marks success with
 * status 0, while the int constructor records a failure status and leaves answer null.
 */
package ue.core.bas.asynctask.result;

import ue.core.common.asynctask.result.AsyncTaskResult;

/**
 * 通知请求的结果：answer为服务器的回答（是否有待读通知、通知内容或删除结果）。
 */
public class LoadNoticeExistListAsyncTaskResult extends AsyncTaskResult {

    private String answer;

    public LoadNoticeExistListAsyncTaskResult(int status) {
        super(status);
    }

    public LoadNoticeExistListAsyncTaskResult(String answer) {
        super(0);
        this.answer = answer;
    }

    public String getAnswer() {
        return answer;
    }
}
