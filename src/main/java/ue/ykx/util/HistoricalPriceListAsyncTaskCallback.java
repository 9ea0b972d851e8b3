/*
 * Extends the list-loading callback so that, besides passing rows on through callback, it keeps
 * the minimum price from a history-price result. On success it stores minPrice, shows a no-data or
 * no-more-data toast for an empty list when isShowError is set, and calls callback(list, state)
 * with state 1 only when rows exist. Error and null results report loadError only on the first
 * load (loadType 0), and both end in callback(null, 0).
 */
package ue.ykx.util;

import android.content.Context;

import java.math.BigDecimal;
import java.util.List;

import ue.core.biz.asynctask.result.LoadHistoryPriceListAsyncTaskResult;
import ue.core.common.asynctask.result.AsyncTaskResult;
import ue.ykx.R;

/**
 * 根据ListAsyncTaskResult,对数据列表进行处理
 */
public abstract class HistoricalPriceListAsyncTaskCallback<Result extends AsyncTaskResult, T> extends ListAsyncTaskCallback<Result, T> {

    private BigDecimal minPrice;

    public HistoricalPriceListAsyncTaskCallback(Context context, int loadType) {
        super(context, loadType);
    }

    @Override
    public void action(final Result result) {
        if (result != null) {
            if (result.getStatus() == 0) {
                int state = 0;
                List<T> list = getList(result);
                // The cast requires the result to be a LoadHistoryPriceListAsyncTaskResult; any
                // other type throws ClassCastException. minPrice is updated even when the list is
                // empty.
                minPrice = ((LoadHistoryPriceListAsyncTaskResult)result).getMinPrice();
                if (list == null || list.size() == 0) {
                    if (isShowError) {// 是否提示错误信息
                        // 0 表示首次加载
                        if (loadType == 0) {
                            ToastUtils.showShort(AsyncTaskUtils.getMessageString(mContext, result, R.string.no_data));
                        } else {
                            ToastUtils.showShort(AsyncTaskUtils.getMessageString(mContext, result, R.string.no_more_data));
                        }
                    }
                } else {
                    state = 1;
                }
                callback(list, state);
                // Returning here keeps the success path from reaching the callback(null, 0) below,
                // so callback runs exactly once per action.
                return;
            } else {
                AsyncTaskUtils.handleMessage(mContext, result, 6, new AsyncTaskUtils.ErrorCallback() {
                    @Override
                    public void loadError(String message) {
                        if (loadType == 0) {
                            HistoricalPriceListAsyncTaskCallback.this.loadError(message);
                        }
                    }
                });
            }
        } else {
            if (loadType == 0) {
                loadError(AsyncTaskUtils.getMessageString(mContext, null, R.string.loading_fail));
            }
        }
        callback(null, 0);
    }

    /**
     * Null until a successful result has arrived; later failures leave the last value in place.
     */
    public BigDecimal getMinPrice() {
        return minPrice;
    }
}
