/*
 * Asks whether a user has unread notices of one type. findExist checks the id, sends the type's
 * enum name as a query parameter on a GET to the notice-exist URL formatted with the id, and
 * parses the reply as one JSON string.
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
 * 待读通知
 */
public class NoticeExistDao extends BaseDao {

    /**
     * 该用户是否有此类型的待读通知："true"或"false"。
     */
    public String findExist(String enterpriseUserId, NoticeExist.Type type) throws DbException, HttpException {
        checkNotEmpty(enterpriseUserId, "ID is empty.");
        RequestParams params = new RequestParams();
        // DeleteNoticeDao posts type in the request body, whereas this GET puts it in the query
        // string.
        params.addQueryStringParameter("type", type.name());
        String json = readResponse(HttpUtils.sendSyncReturnMessage(context, HttpRequest.HttpMethod.GET,
                String.format(Urls.NOTICE_EXIST_URL, enterpriseUserId), "application/vnd.ykx.notice-v1+json", params));
        return JSONUtils.parseObject(json, String.class);
    }
}
