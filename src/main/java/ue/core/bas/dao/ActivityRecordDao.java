/*
 * Posts one activity record to the server. save serializes the record to JSON, sends it as the
 * activityRecord body field with the activity-record media type, and hands the reply to
 * readResponse. Nothing is returned to the caller on success.
 */
package ue.core.bas.dao;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;

import org.apache.http.HttpException;

import ue.core.bas.entity.ActivityRecord;
import ue.core.common.constant.Urls;
import ue.core.common.dao.BaseDao;
import ue.core.common.util.HttpUtils;
import ue.core.common.util.JSONUtils;
import ue.core.exception.DbException;

/**
 * 用户活跃记录
 */
public class ActivityRecordDao extends BaseDao {

    /**
     * 上报一条活跃记录，正文为记录的JSON。
     */
    public void save(ActivityRecord activityRecord) throws DbException, HttpException {
        RequestParams params = new RequestParams();
        params.addBodyParameter("activityRecord", JSONUtils.toJSONString(activityRecord));
        readResponse(HttpUtils.sendSyncReturnMessage(context, HttpRequest.HttpMethod.POST, Urls.ACTIVITY_RECORD_SAVE_URL,
                "application/vnd.ykx.activity_record-v1+json", params));
    }
}
