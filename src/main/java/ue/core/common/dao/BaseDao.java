/*
 * Shared base for DAOs: toParams turns filters, orders and paging into query parameters,
 * readResponse turns a HttpUtils.Response into its body or an exception, and saveJson writes JSON
 * under the app's files directory. Subclasses such as OrderDao chain these steps: send,
 * readResponse, then saveJson.
 */
package ue.core.common.dao;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.lidroid.xutils.http.RequestParams;

import java.io.File;

import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.http.HttpException;

import ue.core.common.query.FieldFilter;
import ue.core.common.query.FieldOrder;
import ue.core.common.query.Pageable;
import ue.core.common.util.HttpUtils;
import ue.core.common.util.JSONUtils;
import ue.core.common.util.NodeJsonUtil;
import ue.core.exception.DbException;

/**
 * Dao基类：持有Application级Context，读取服务器应答。
 */
public abstract class BaseDao {

    /**
     * Must be set through setContext before saveJson, which reads getFilesDir from it.
     */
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
        // This check comes before the general 300-and-up test, so 500 becomes DbException rather
        // than HttpStatusException; e.g. 404 throws HttpStatusException(404), while 200 returns
        // the body.
        if (response.getStatusCode() == HTTP_INTERNAL_ERROR) {
            throw new DbException("Server data error: " + response.getBody());
        }
        if (response.getStatusCode() >= 300) {
            throw new HttpUtils.HttpStatusException(response.getStatusCode(), response.getBody());
        }
        return response.getBody();
    }

    /**
     * 查询参数：非空的过滤器与排序以JSON发送，有分页时发送page与rows。
     */
    protected static RequestParams toParams(FieldFilter[] fieldFilters, FieldOrder[] fieldOrders, Pageable pageable) {
        RequestParams params = new RequestParams();
        // ArrayUtils.isNotEmpty is false for null or empty arrays, so those parameters are left
        // out; e.g. no filters, no orders and new Pageable(0) give only page=0 and rows=20.
        if (ArrayUtils.isNotEmpty(fieldFilters)) {
            params.addQueryStringParameter("fieldFilters", JSONUtils.toJSONString(fieldFilters));
        }
        if (ArrayUtils.isNotEmpty(fieldOrders)) {
            params.addQueryStringParameter("fieldOrders", JSONUtils.toJSONString(fieldOrders));
        }
        if (pageable != null) {
            params.addQueryStringParameter("page", String.valueOf(pageable.getPage()));
            params.addQueryStringParameter("rows", String.valueOf(pageable.getRows()));
        }
        return params;
    }

    protected void checkNotEmpty(String value, String message) throws DbException {
        // Null and "" throw; whitespace-only text passes.
        if (StringUtils.isEmpty(value)) {
            throw new DbException(message);
        }
    }

    /**
     * 把服务器给的JSON存到应用文件目录下的fileName；没有存下时抛出DbException。
     */
    protected void saveJson(String fileName, String json) throws DbException {
        File file = new File(context.getFilesDir(), fileName);
        // Fails when the writer reports false or when the written file is empty.
        if (!NodeJsonUtil.saveJson(JSON.parse(json), file.getPath()) || file.length() == 0) {
            throw new DbException("Could not save " + fileName);
        }
    }
}
