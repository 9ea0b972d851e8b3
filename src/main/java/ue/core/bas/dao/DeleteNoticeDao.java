/*
 * Marks a user's notices of one type as read. delete checks the id, posts the type's enum name as
 * the type body field to the notice-delete URL, and parses the reply as one JSON string.
 */
package ue.core.bas.dao;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;

import org.apache.http.HttpException;

import ue.core.bas.entity.NoticeExist;
import ue.core.common.constant.Urls;
import ue.core.common.dao.BaseDao;
import ue.core.common.util.HttpUtils;
import ue.core.common.util.JSONUtils;
import ue.core.exception.DbException;

/**
 * 已读通知的删除
 */
public class DeleteNoticeDao extends BaseDao {

    /**
     * 把该用户此类型的通知记为已读，返回服务器的结果文字。
     */
    public String delete(String enterpriseUserId, NoticeExist.Type type) throws DbException, HttpException {
        checkNotEmpty(enterpriseUserId, "ID is empty.");
        RequestParams params = new RequestParams();
        params.addBodyParameter("type", type.name());
        String json = readResponse(HttpUtils.sendSyncReturnMessage(context, HttpRequest.HttpMethod.POST,
                String.format(Urls.NOTICE_DELETE_URL, enterpriseUserId), "application/vnd.ykx.notice-v1+json", params));
        return JSONUtils.parseObject(json, String.class);
    }
}
