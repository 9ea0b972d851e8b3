package ue.core.common.dao;

import android.content.Context;

import com.alibaba.fastjson.JSON;

import java.io.File;

import org.apache.commons.lang3.StringUtils;
import org.apache.http.HttpException;

import ue.core.common.util.HttpUtils;
import ue.core.common.util.NodeJsonUtil;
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
     * 服务器内部（数据）错误的HTTP状态。
     */
    private static final int HTTP_INTERNAL_ERROR = 500;

    /**
     * 返回应答正文；服务器数据出错时抛出DbException，其它错误状态抛出带状态的HttpException。
     */
    protected String readResponse(HttpUtils.Response response) throws DbException, HttpException {
        if (response.getStatusCode() == HTTP_INTERNAL_ERROR) {
            throw new DbException("Server data error: " + response.getBody());
        }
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

    /**
     * 把服务器给的JSON存到应用文件目录下的fileName；没有存下时抛出DbException。
     */
    protected void saveJson(String fileName, String json) throws DbException {
        File file = new File(context.getFilesDir(), fileName);
        NodeJsonUtil.saveJson(JSON.parse(json), file.getPath());
        if (file.length() == 0) {
            throw new DbException("Could not save " + fileName);
        }
    }
}
