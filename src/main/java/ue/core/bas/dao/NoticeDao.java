/*
 * Fetches the enterprise usage notice with a parameterless GET using the notice media type. The
 * reply, as read by readResponse, is parsed as one JSON string, which the caller receives
 * unchanged.
 */
package ue.core.bas.dao;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;

import org.apache.http.HttpException;

import ue.core.common.constant.Urls;
import ue.core.common.dao.BaseDao;
import ue.core.common.util.HttpUtils;
import ue.core.common.util.JSONUtils;
import ue.core.exception.DbException;

/**
 * 企业通知
 */
public class NoticeDao extends BaseDao {

    /**
     * 企业使用告知书的网页地址。
     */
    public String findContent() throws DbException, HttpException {
        String json = readResponse(HttpUtils.sendSyncReturnMessage(context, HttpRequest.HttpMethod.GET,
                Urls.NOTICE_CONTENT_URL, "application/vnd.ykx.notice-v1+json", new RequestParams()));
        return JSONUtils.parseObject(json, String.class);
    }
}
