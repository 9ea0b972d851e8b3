package ue.core.common.dao;

import android.content.Context;

import org.apache.commons.lang3.StringUtils;
import org.apache.http.HttpException;

import ue.core.common.util.HttpUtils;
import ue.core.exception.DbException;

/**
 * Dao基类：持有Application级Context，读取服务器应答。
 */
public abstract class BaseDao {

    protected Context context;

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * 返回应答正文；服务器返回错误状态时抛出带状态的HttpException。
     */
    protected String readResponse(HttpUtils.Response response) throws DbException, HttpException {
        if (response.getStatusCode() >= 300) {
            throw new HttpUtils.HttpStatusException(response.getStatusCode(), response.getBody());
        }
        return response.getBody();
    }

    protected void checkNotEmpty(String value, String message) throws DbException {
        if (StringUtils.isEmpty(value)) {
            throw new DbException(message);
        }
    }
}
