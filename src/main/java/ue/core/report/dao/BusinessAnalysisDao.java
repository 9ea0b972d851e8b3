/*
 * Loads business analysis figures and people work settings from the server. find sends filters as
 * a JSON query parameter over GET and parses a BusinessAnalysisVo. findPeopleWorkSettingVo posts a
 * month range as body parameters and parses a list. Both calls use the same vendor media type.
 */
package ue.core.report.dao;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.List;

import org.apache.commons.lang3.ArrayUtils;
import org.apache.http.HttpException;

import ue.core.common.constant.Urls;
import ue.core.common.dao.BaseDao;
import ue.core.common.query.FieldFilter;
import ue.core.common.util.HttpUtils;
import ue.core.common.util.JSONUtils;
import ue.core.common.util.ObjectUtils;
import ue.core.exception.DbException;
import ue.core.report.vo.BusinessAnalysisVo;
import ue.core.report.vo.PeopleWorkSettingVo;

public class BusinessAnalysisDao extends BaseDao {
    public BusinessAnalysisDao(){

    }
    /**
     * Null or empty filters mean no fieldFilters parameter, so the request goes out with no filter
     * at all.
     */
    public BusinessAnalysisVo find(FieldFilter[] fieldFilters) throws DbException, HttpException {
        RequestParams params = new RequestParams();
        if (ArrayUtils.isNotEmpty(fieldFilters)) {
            params.addQueryStringParameter("fieldFilters", JSONUtils.toJSONString(fieldFilters));
        }
        String json = readResponse(HttpUtils.sendSyncReturnMessage(context, HttpRequest.HttpMethod.GET, Urls.BUSINESS_ANALYSIS_REPORT_URL,
                "application/vnd.ykx.report_concurrent_comparison-v1+json", params));
        return JSONUtils.parseObject(json, BusinessAnalysisVo.class);
    }
    /**
     * Each month is sent as the value passed plus one: startMonth 0 and endMonth 11 go out as 1
     * and 12. Years are sent unchanged.
     */
    public List<PeopleWorkSettingVo> findPeopleWorkSettingVo(int startYear, int startMonth, int endYear, int endMonth) throws DbException, HttpException {
        RequestParams params = new RequestParams();
        // These are body parameters rather than query strings, to match the POST below.
        params.addBodyParameter("startYear", ObjectUtils.toString(startYear));
        params.addBodyParameter("startMonth", ObjectUtils.toString(startMonth + 1));
        params.addBodyParameter("endYear", ObjectUtils.toString(endYear));
        params.addBodyParameter("endMonth", ObjectUtils.toString(endMonth + 1));
        String json = readResponse(HttpUtils.sendSyncReturnMessage(context, HttpRequest.HttpMethod.POST, Urls.PEOPLE_WORK_SETTING_URL,
                "application/vnd.ykx.report_concurrent_comparison-v1+json", params));
        // The reply is parsed as a JSON array, giving one PeopleWorkSettingVo per element.
        return JSONUtils.parseArray(json, PeopleWorkSettingVo.class);
    }
}
