/*
 * Keeps goods brands and categories as local JSON files. sync downloads both lists from the server
 * and stores them with saveJson, and the two find methods parse the stored files from the app's
 * files directory instead of calling the server. The finds therefore depend on an earlier sync: a
 * file that reads as null or empty makes read throw a DbException.
 */
package ue.core.bas.dao;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.File;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.apache.http.HttpException;

import ue.core.bas.entity.GoodsCategory;
import ue.core.common.constant.Urls;
import ue.core.common.dao.BaseDao;
import ue.core.common.query.FieldFilter;
import ue.core.common.util.HttpUtils;
import ue.core.common.util.JSONUtils;
import ue.core.common.util.NodeJsonUtil;
import ue.core.exception.DbException;

/**
 * 商品：登录时把品牌、类别同步到本地，查询读本地的。
 */
public class GoodsDao extends BaseDao {

    /**
     * 同步下来的品牌列表文件。
     */
    public static final String BRAND_FILE = "goods_brands.json";
    /**
     * 同步下来的商品类别列表文件。
     */
    public static final String CATEGORY_FILE = "goods_categories.json";

    /**
     * 从服务器下载品牌、类别列表存到本地。
     */
    public void sync() throws DbException, HttpException {
        // Brands are saved before categories are downloaded. A failure on the second download
        // therefore leaves a new brand file next to whatever category file was there before.
        saveJson(BRAND_FILE, download(Urls.GOODS_BRAND_LIST_URL));
        saveJson(CATEGORY_FILE, download(Urls.GOODS_CATEGORY_LIST_URL));
    }

    private String download(String url) throws DbException, HttpException {
        return readResponse(HttpUtils.sendSyncReturnMessage(context, HttpRequest.HttpMethod.GET, url,
                "application/vnd.ykx.goods-v1+json", new RequestParams()));
    }

    /**
     * 商品品牌列表；fieldFilters不用于本地列表。
     */
    public List<String> findGoodsBrandList(FieldFilter[] fieldFilters) throws DbException {
        return JSONUtils.parseArray(read(BRAND_FILE), String.class);
    }

    /**
     * 商品类别列表；fieldFilters不用于本地列表。
     */
    public List<GoodsCategory> findGoodsCategoryList(FieldFilter[] fieldFilters) throws DbException {
        return JSONUtils.parseArray(read(CATEGORY_FILE), GoodsCategory.class);
    }

    private String read(String fileName) throws DbException {
        // The same file-name constants that sync passes to saveJson are looked up here under
        // Context.getFilesDir.
        String json = NodeJsonUtil.readJsonFile(new File(context.getFilesDir(), fileName).getPath());
        if (StringUtils.isEmpty(json)) {
            throw new DbException("No synced data in " + fileName);
        }
        return json;
    }
}
