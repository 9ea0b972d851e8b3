/*
 * Tests the filter options and page queries of two report DAOs against the sample server.
 * syncGoodsLists writes the brand and category JSON files under GoodsDao's file names, and
 * CarInOutStockDao builds its brand and category options from them. CustomerRankDao's options and
 * pages come from server requests. The page tests also check how filters are rewritten before
 * sending, and that an empty id is rejected before any request is made.
 */
package ue.core.report.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import ue.core.bas.dao.GoodsDao;
import ue.core.bas.entity.GoodsCategory;
import ue.core.common.query.FieldFilter;
import ue.core.common.query.FieldFilterParameter;
import ue.core.common.util.DaoUtils;
import ue.core.common.util.NodeJsonUtil;
import ue.core.exception.DbException;
import ue.ykx.AppTestCase;

public class FilterParameterDaosTest extends AppTestCase {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * The code set here is what a category filter sends.
     */
    private static GoodsCategory category(String id, String name, String code) {
        GoodsCategory category = new GoodsCategory();
        category.setId(id);
        category.setName(name);
        category.setCode(code);
        return category;
    }

    /** Writes the brand and category lists as the login's base-data sync saves them. */
    private void syncGoodsLists() {
        // The files go in the app files directory, and list order is kept, so 雪花 becomes brand
        // option 1.
        NodeJsonUtil.saveJson(Arrays.asList("青岛", "雪花"), new File(context.getFilesDir(), GoodsDao.BRAND_FILE).getPath());
        NodeJsonUtil.saveJson(Arrays.asList(category("k1", "啤酒", "01"), category("k2", "饮料", "02")),
                new File(context.getFilesDir(), GoodsDao.CATEGORY_FILE).getPath());
    }

    @Test
    public void carInOutStockOffersTimeBrandAndCategoryFilters() throws Exception {
        syncGoodsLists();
        CarInOutStockDao dao = DaoUtils.getInstance(context, CarInOutStockDao.class);

        assertEquals(2, dao.getFieldFilterParameters("time_date").size());
        List<FieldFilterParameter> brands = dao.getFieldFilterParameters("brand_name");
        assertEquals("雪花", brands.get(1).getLabel());
        assertEquals("雪花", brands.get(1).getFieldFilter().getValue());
        // Brand filters carry table alias g and filter on the brand name itself.
        assertEquals("g", brands.get(1).getFieldFilter().getAlias());
        List<FieldFilterParameter> categories = dao.getFieldFilterParameters("goods_category_name");
        assertEquals("啤酒", categories.get(0).getLabel());
        // A category option keeps the category id, shows the category name and filters on the
        // category code.
        assertEquals("k1", categories.get(0).getId());
        assertEquals("01", categories.get(0).getFieldFilter().getValue());
        // An unknown filter name gives an empty list rather than null or an exception.
        assertTrue(dao.getFieldFilterParameters("warehouse").isEmpty());
    }

    @Test
    public void carInOutStockPageSendsTheSalesmanAndACategoryCodePrefix() throws Exception {
        syncGoodsLists();
        CarInOutStockDao dao = DaoUtils.getInstance(context, CarInOutStockDao.class);
        FieldFilter category = dao.getFieldFilterParameters("goods_category_name").get(0).getFieldFilter();
        // A lower-case acronym placed before a category filter; both are expected to be rewritten
        // before sending.
        FieldFilter[] filters = {FieldFilter.eq("pinyin_acronym", "qd"), category};

        List<?> rows = dao.findPage(null, Boolean.TRUE, "u1", filters, null, null);

        assertEquals(2, rows.size());
        // The salesman id becomes part of the path, and the print flag becomes a query parameter.
        assertEquals("true", lastRequest("/report/car_inoutstock/u1").param("ifPrint"));
        String sent = lastRequest("/report/car_inoutstock/u1").param("fieldFilters");
        // The acronym is sent upper-cased (qd becomes QD) and the category code as a prefix
        // pattern (01 becomes 01%).
        assertTrue(sent, sent.contains("\"value\":\"QD\"") && sent.contains("\"value\":\"01%\""));
        try {
            dao.findPage(null, null, "", null, null, null);
            fail("empty salesman id accepted");
        } catch (DbException expected) {
            // Only one request is recorded, because the empty salesman id is rejected with
            // DbException before anything is sent.
            assertEquals(1, server.getRequests().size());
        }
        // an acronym after the category is upper-cased too
        dao.findPage(null, null, "u1", new FieldFilter[]{dao.getFieldFilterParameters("goods_category_name").get(1)
                .getFieldFilter(), FieldFilter.eq("pinyin_acronym", "xh")}, null, null);
        // Order doesn't matter: with the category first, xh still becomes XH and 02 becomes 02%.
        sent = lastRequest("/report/car_inoutstock/u1").param("fieldFilters");
        assertTrue(sent, sent.contains("\"value\":\"XH\"") && sent.contains("\"value\":\"02%\""));
    }

    @Test
    public void customerRankOffersCategoriesAndIncumbentSalesmen() throws Exception {
        CustomerRankDao dao = DaoUtils.getInstance(context, CustomerRankDao.class);

        List<FieldFilterParameter> categories = dao.getFieldFilterParameters("customer_category_name");
        assertEquals(3, categories.size());
        // Customer categories come from the server; option 1 filters on 餐饮 with alias c.
        assertEquals("餐饮", categories.get(1).getFieldFilter().getValue());
        assertEquals("c", categories.get(1).getFieldFilter().getAlias());
        List<FieldFilterParameter> salesmen = dao.getFieldFilterParameters("salesman");
        // Two salesmen come back, each labelled with the name and filtering on the user id, for
        // example 周敏 and u3.
        assertEquals(2, salesmen.size());
        assertEquals("周敏", salesmen.get(0).getLabel());
        assertEquals("u3", salesmen.get(0).getFieldFilter().getValue());
        // The enterprise user list is fetched without a page parameter.
        assertNull(lastRequest("/enterprise_users").param("page"));
        assertEquals(2, dao.getFieldFilterParameters("time_date").size());
        assertTrue(dao.getFieldFilterParameters("brand_name").isEmpty());
    }

    @Test
    public void customerRankPagesAndDrillDowns() throws Exception {
        CustomerRankDao dao = DaoUtils.getInstance(context, CustomerRankDao.class);

        HashMap<String, Object> rank = dao.findPage(null, null, null);
        assertEquals(2, ((List<?>) rank.get("rsCustomerRank")).size());
        assertEquals(2, ((List<?>) dao.findOrderPage("c1", null, null, null).get("rsCustomerOrder")).size());
        assertEquals(1, ((List<?>) dao.findGatheringPage("c1", null, null, null).get("rsCustomerGathering")).size());
        // Each call makes one request: rank, order and gathering pages.
        assertEquals(3, server.getRequests().size());
        try {
            dao.findOrderPage("", null, null, null);
            fail("empty customer id accepted");
        } catch (DbException expected) {
            // The request count is unchanged, so an empty customer id fails before any request is
            // sent.
            assertEquals(3, server.getRequests().size());
        }
    }
}
