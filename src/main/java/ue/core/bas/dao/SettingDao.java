/*
 * Reads system settings from the server. findList GETs the whole list and parses a JSON array of
 * Setting, and find formats a code's enum name into the single-setting URL and parses one Setting
 * object. Both use the setting media type and send no parameters.
 */
package ue.core.bas.dao;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.List;

import org.apache.http.HttpException;

import ue.core.bas.entity.Setting;
import ue.core.common.constant.Urls;
import ue.core.common.dao.BaseDao;
import ue.core.common.util.HttpUtils;
import ue.core.common.util.JSONUtils;
import ue.core.exception.DbException;

/**
 * 系统设置
 */
public class SettingDao extends BaseDao {

    /**
     * 全部设置
     */
    public List<Setting> findList() throws DbException, HttpException {
        String json = readResponse(HttpUtils.sendSyncReturnMessage(context, HttpRequest.HttpMethod.GET,
                Urls.SETTING_FIND_LIST_URL, "application/vnd.ykx.setting-v1+json", new RequestParams()));
        return JSONUtils.parseArray(json, Setting.class);
    }

    /**
     * 按编码查设置
     */
    public Setting find(Setting.Code code) throws DbException, HttpException {
        // A null code fails at code.name() before any request is sent.
        String json = readResponse(HttpUtils.sendSyncReturnMessage(context, HttpRequest.HttpMethod.GET,
                String.format(Urls.SETTING_FIND_URL, code.name()), "application/vnd.ykx.setting-v1+json", new RequestParams()));
        return JSONUtils.parseObject(json, Setting.class);
    }
}
