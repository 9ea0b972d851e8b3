/*
 * Tests NodeJsonUtil saving lists as JSON files and reading them back. A second save must replace
 * a longer earlier file, and a missing file must read as an empty string.
 */
package ue.core.common.util;

import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.JSON;

import java.io.File;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import ue.core.bas.entity.GoodsCategory;
import ue.ykx.AppTestCase;

public class NodeJsonUtilTest extends AppTestCase {

    @Test
    public void aSavedObjectReadsBackAsTheSameJsonAndOverwrites() {
        String path = new File(RuntimeEnvironment.getApplication().getFilesDir(), "categories.json").getPath();
        GoodsCategory category = new GoodsCategory();
        category.setName("啤酒");
        category.setCode("01");
        // The longer first write checks that the second save leaves no trailing bytes from the old
        // content, since those would break parsing below.
        NodeJsonUtil.saveJson(Arrays.asList("先前的", "内容", "更长一些"), path);

        NodeJsonUtil.saveJson(Arrays.asList(category), path);

        GoodsCategory read = JSON.parseArray(NodeJsonUtil.readJsonFile(path), GoodsCategory.class).get(0);
        assertEquals("啤酒", read.getName());
        assertEquals("01", read.getCode());
        // Comparing the re-serialised JSON checks the whole stored document, not just the two
        // fields.
        assertEquals(JSON.toJSONString(Arrays.asList(category)), JSON.toJSONString(JSON.parse(NodeJsonUtil.readJsonFile(path))));
    }

    @Test
    public void aMissingFileReadsAsEmpty() {
        assertEquals("", NodeJsonUtil.readJsonFile(new File(RuntimeEnvironment.getApplication().getFilesDir(), "none.json").getPath()));
    }
}
