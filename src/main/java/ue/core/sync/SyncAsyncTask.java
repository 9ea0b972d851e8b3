/*
 * Runs one background sync, either of base data through GoodsDao or of orders in a time range
 * through OrderDao; which constructor built the task decides the branch. doInBackground hands off
 * to sync, which converts the outcome into an AsyncTaskResult status code. A network failure and
 * any other exception are told apart by catch order.
 */
package ue.core.sync;

import android.content.Context;

import org.apache.http.HttpException;

import ue.core.bas.dao.GoodsDao;
import ue.core.biz.dao.OrderDao;
import ue.core.common.asynctask.BaseAsyncTask;
import ue.core.common.asynctask.result.AsyncTaskResult;
import ue.core.common.util.LogUtils;

/**
 * 数据同步：基础资料，或一段时间内的订单，存到应用文件里。状态0完成，1存储错误，3网络错误。
 */
public class SyncAsyncTask extends BaseAsyncTask {

    /**
     * Only the first constructor sets this; the range constructor leaves it false, which selects
     * the order branch.
     */
    private boolean syncBaseData;
    /**
     * Stay 0 for a base-data task, where they are not read.
     */
    private long startTime;
    private long endTime;

    /**
     * @param syncBaseData 为true时同步基础资料
     */
    public SyncAsyncTask(Context context, boolean syncBaseData) {
        super(context);
        this.syncBaseData = syncBaseData;
    }

    /**
     * 同步下单时间在[startTime, endTime]内的订单。
     */
    public SyncAsyncTask(Context context, long startTime, long endTime) {
        super(context);
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        // The raw Object[] from the task framework is cast to Void[] to match sync's signature.
        return sync((Void[]) params);
    }

    protected AsyncTaskResult sync(Void... params) {
        try {
            // Exactly one sync runs per task; there is no case that does both.
            if (syncBaseData) {
                getDao(GoodsDao.class).sync();
            } else {
                // Passes the range unchanged; its inclusive bounds are enforced by OrderDao.
                getDao(OrderDao.class).sync(startTime, endTime);
            }
            // Returned only if the chosen sync completes without throwing.
            return new AsyncTaskResult(0);
        } catch (HttpException e) {
            LogUtils.e("Encountered a network error when syncing.", e);
            // Caught before the general handler, so network failures are not reported as storage
            // errors.
            return new AsyncTaskResult(STATUS_NETWORK_ERROR);
        } catch (Exception e) {
            LogUtils.e("Encountered a storage error when syncing.", e);
            // Any other failure, checked or runtime, falls back to status 1.
            return new AsyncTaskResult(1);
        }
    }
}
