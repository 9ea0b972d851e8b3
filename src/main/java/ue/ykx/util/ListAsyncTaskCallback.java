/*
 * Base for async callbacks of paged lists: it stores the context and load type, subclasses extract
 * the list with getList and report it with callback, and loadError is an optional hook. The task
 * callback method itself is left to concrete subclasses.
 */
package ue.ykx.util;

import android.content.Context;

import java.util.List;

import ue.core.common.asynctask.AsyncTaskCallback;
import ue.core.common.asynctask.result.AsyncTaskResult;

/**
 * 列表加载的回调：子类从结果取出列表，交给callback。
 */
public abstract class ListAsyncTaskCallback<Result extends AsyncTaskResult, T> implements AsyncTaskCallback<Result> {

    protected Context mContext;
    /**
     * 0为首次加载，其它为加载下一页。
     */
    protected int loadType;
    /**
     * 列表为空时是否提示。
     */
    protected boolean isShowError = true;

    public ListAsyncTaskCallback(Context context, int loadType) {
        this.mContext = context;
        this.loadType = loadType;
    }

    public abstract List<T> getList(Result result);

    /**
     * state为1时列表有数据，为0时没有数据或加载失败。
     */
    public abstract void callback(List<T> list, int state);

    /**
     * 首次加载失败时调用，如显示加载失败页。
     */
    public void loadError(String message) {
    }
}
