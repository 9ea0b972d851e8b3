/*
 * Downloads the orders for a time range from the order list endpoint and writes the server's JSON
 * to a local file; error statuses and failed saves are turned into exceptions by BaseDao.
 */
package ue.core.biz.dao;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;

import org.apache.http.HttpException;

import ue.core.common.constant.Urls;
import ue.core.common.dao.BaseDao;
import ue.core.common.util.HttpUtils;
import ue.core.exception.DbException;

/**
 * 订单
 */
public class OrderDao extends BaseDao {

    /**
     * 下载下单时间在[startTime, endTime]内的订单，存到本地orders_开始时间_结束时间.json。
     */
    public void sync(long startTime, long endTime) throws DbException, HttpException {
        // The range goes out as the query parameters startDate and endDate; for startTime 1000 and
        // endTime 2000 the file is orders_1000_2000.json, so repeating a range reuses the same
        // name.
        RequestParams params = new RequestParams();
        params.addQueryStringParameter("startDate", String.valueOf(startTime));
        params.addQueryStringParameter("endDate", String.valueOf(endTime));
        saveJson("orders_" + startTime + "_" + endTime + ".json", readResponse(HttpUtils.sendSyncReturnMessage(context,
                HttpRequest.HttpMethod.GET, Urls.ORDER_FIND_LIST_URL, "application/vnd.ykx.order-v1+json", params)));
    }
}
