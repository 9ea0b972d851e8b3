/*
 * Tests the static helpers of FieldLengthLimit: loading the unit-price scale from a server
 * setting, amount bound checks, cutting fraction digits, the EditText price filter, and dropping
 * trailing zeros. UNIT_PRICE_SCALE is shared static state that the load changes after the request
 * is answered.
 */
package ue.ykx.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import java.math.BigDecimal;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import ue.ykx.AppTestCase;

public class FieldLengthLimitTest extends AppTestCase {

    @Test
    public void unitPriceScaleIsLoadedFromTheSetting() {
        // Starting at 2 means reaching 3 can only come from the server's answer.
        FieldLengthLimit.UNIT_PRICE_SCALE = 2;
        FieldLengthLimit.loadUnitPriceScale(RuntimeEnvironment.getApplication());
        waitFor(() -> FieldLengthLimit.UNIT_PRICE_SCALE == 3);
        // The settings path must be the first request sent.
        assertEquals("/settings/unitPriceScale", server.getRequests().get(0).path);
    }

    @Test
    public void amountsAreCheckedAgainstTheBounds() {
        // The bound is 9999999999999.99; 10000000000000 exceeds it, while empty or non-numeric
        // text returns false instead of failing.
        assertFalse(FieldLengthLimit.isGreaterThanMax("9999999999999.99"));
        assertTrue(FieldLengthLimit.isGreaterThanMax("10000000000000"));
        assertFalse(FieldLengthLimit.isGreaterThanMax(""));
        assertFalse(FieldLengthLimit.isGreaterThanMax("12a"));
        assertTrue(FieldLengthLimit.priceSize("35.5"));
        assertFalse(FieldLengthLimit.priceSize("10000000000000"));
        // judgePrice also bounds negative amounts, down to -9999999999999.99.
        assertTrue(FieldLengthLimit.judgePrice(new BigDecimal("-9999999999999.99")));
        assertFalse(FieldLengthLimit.judgePrice(new BigDecimal("-10000000000000")));
        // saveDecimalPoint keeps two places, so 12.345 becomes 12.35, and clamps any amount above
        // the bound to the bound itself.
        assertEquals(new BigDecimal("12.35"), FieldLengthLimit.saveDecimalPoint(new BigDecimal("12.345")));
        assertEquals(new BigDecimal("9999999999999.99"), FieldLengthLimit.saveDecimalPoint(new BigDecimal("123456789012345")));
    }

    @Test
    public void fractionDigitsAreCutToTheGivenLength() {
        // Without a length two digits are kept; text that already has fewer digits, or no point at
        // all, comes back unchanged.
        assertEquals("12.34", FieldLengthLimit.radixPointCheck("12.3456"));
        assertEquals("12.345", FieldLengthLimit.radixPointCheck("12.3456", 3));
        assertEquals("12.3", FieldLengthLimit.radixPointCheck("12.3"));
        assertEquals("1200", FieldLengthLimit.radixPointCheck("1200"));
    }

    @Test
    public void priceInputCutsDigitsAndRefusesASecondPoint() {
        // Initialised first so the filter's toast can be read through ShadowToast.
        ToastUtils.init(RuntimeEnvironment.getApplication());
        EditText price = new EditText(RuntimeEnvironment.getApplication());
        FieldLengthLimit.setPriceInput(price, 3);

        price.setText("8.1256");
        // With scale 3, "8.1256" is cut to "8.125"; rounding would have given 8.126.
        assertEquals("8.125", price.getText().toString());
        price.setText("8.1");
        // Appending a second point is refused: the text stays "8.1" and a toast explains why.
        price.append(".");
        assertEquals("8.1", price.getText().toString());
        assertEquals("已经输入\".\"不能重复输入", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void trailingZerosAreOmittedOnlyAfterThePoint() {
        assertEquals("1.5", FieldLengthLimit.omitZero("1.500"));
        // "2.00" loses the point as well, while integers such as 100 and 2500 keep their zeros.
        assertEquals("2", FieldLengthLimit.omitZero("2.00"));
        assertEquals("100", FieldLengthLimit.omitZero("100"));
        assertEquals("2500", FieldLengthLimit.omitZero("2500"));
    }
}
