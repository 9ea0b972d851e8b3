package ue.core.bas.dao;

import java.io.File;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

import ue.core.bas.entity.GoodsCategory;
import ue.core.common.dao.BaseDao;
import ue.core.common.query.FieldFilter;
import ue.core.common.util.JSONUtils;
import ue.core.common.util.NodeJsonUtil;
import ue.core.exception.DbException;

/**
 * 商品：读登录时同步到本地的基础资料。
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
        String json = NodeJsonUtil.readJsonFile(new File(context.getFilesDir(), fileName).getPath());
        if (StringUtils.isEmpty(json)) {
            throw new DbException("No synced data in " + fileName);
        }
        return json;
    }
}
