/*
 * Turns async task results into user-facing text: getMessageString gives a fixed resource string,
 * and handleMessage maps a result's status to an error message, shows it as a toast and passes it
 * to an optional ErrorCallback.
 */
package ue.ykx.util;

import android.content.Context;

import ue.core.common.asynctask.BaseAsyncTask;
import ue.core.common.asynctask.result.AsyncTaskResult;
import ue.ykx.R;

/**
 * 异步任务结果的提示文字。
 */
public final class AsyncTaskUtils {

    private AsyncTaskUtils() {
    }

    public interface ErrorCallback {
        void loadError(String message);
    }

    /**
     * 结果的提示文字：defaultRes。
     */
    public static String getMessageString(Context context, AsyncTaskResult result, int defaultRes) {
        return context.getString(defaultRes);
    }

    /**
     * 按状态给出的错误提示：1未知错误，2数据错误，3网络错误，其它为服务器错误。
     */
    private static String getStatusMessage(Context context, AsyncTaskResult result) {
        // A null result is reported as status 1, the unknown error.
        int status = result == null ? 1 : result.getStatus();
        switch (status) {
            case 1:
                return context.getString(R.string.unknown_error);
            case 2:
                return context.getString(R.string.db_error);
            // A constant case label; Java requires it to differ from 1 and 2.
            case BaseAsyncTask.STATUS_NETWORK_ERROR:
                return context.getString(R.string.toast_network_error);
            default:
                // Any other status is formatted into server_error, e.g. status 500 fills the
                // format argument with 500.
                return context.getString(R.string.server_error, status);
        }
    }

    /**
     * 提示错误。type为消息类别，本应用都为6。
     */
    public static void handleMessage(Context context, AsyncTaskResult result, int type) {
        handleMessage(context, result, type, null);
    }

    /**
     * 提示错误，并把提示交给callback（如显示加载失败页）。
     */
    public static void handleMessage(Context context, AsyncTaskResult result, int type, ErrorCallback callback) {
        String message = getStatusMessage(context, result);
        // Toast first, then the callback receives the same text.
        ToastUtils.showShort(message);
        if (callback != null) {
            callback.loadError(message);
        }
    }
}
