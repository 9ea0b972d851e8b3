package ue.ykx.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import ue.ykx.AppTestCase;

public class FieldLengthLimitTest extends AppTestCase {

    @Test
    public void unitPriceScaleIsLoadedFromTheSetting() {
        FieldLengthLimit.UNIT_PRICE_SCALE = 2;
        FieldLengthLimit.loadUnitPriceScale(RuntimeEnvironment.getApplication());
        waitFor(() -> FieldLengthLimit.UNIT_PRICE_SCALE == 3);
        assertEquals("/settings/unitPriceScale", server.getRequests().get(0).path);
    }
}
