/*
 * Tests HistoricalPriceListAsyncTaskCallback through a Recorder subclass that logs every
 * callback(list, state) pair and the last loadError message. Each test passes one result to
 * action. It then checks the state handed on, the toast shown, the error reported and getMinPrice.
 * The tests show that loadType 0 and loadType 1 differ in both the empty-page toast and whether
 * loadError is called.
 */
package ue.ykx.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import ue.core.biz.asynctask.result.LoadHistoryPriceListAsyncTaskResult;
import ue.ykx.AppTestCase;
import ue.ykx.R;

public class HistoricalPriceListAsyncTaskCallbackTest extends AppTestCase {

    /** Records what the callback hands on. */
    private static class Recorder extends HistoricalPriceListAsyncTaskCallback<LoadHistoryPriceListAsyncTaskResult, BigDecimal> {
        /**
         * A flat log: each callback adds its list and then its state, so one call reads as [list,
         * state].
         */
        final List<Object> calls = new ArrayList<>();
        String error;

        Recorder(int loadType) {
            super(RuntimeEnvironment.getApplication(), loadType);
        }

        @Override
        public List<BigDecimal> getList(LoadHistoryPriceListAsyncTaskResult result) {
            return result.getPrices();
        }

        @Override
        public void callback(List<BigDecimal> list, int state) {
            calls.add(list);
            calls.add(state);
        }

        @Override
        public void loadError(String message) {
            error = message;
        }
    }

    private static String string(int res) {
        return RuntimeEnvironment.getApplication().getString(res);
    }

    @Before
    public void initToasts() {
        // Toasts are only captured once ToastUtils is set up, so it runs before every test.
        ToastUtils.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void aPageOfPricesIsHandedOnWithTheMinimumPrice() {
        List<BigDecimal> prices = Arrays.asList(new BigDecimal("3.50"), new BigDecimal("3.20"));
        Recorder recorder = new Recorder(0);

        recorder.action(new LoadHistoryPriceListAsyncTaskResult(prices, new BigDecimal("3.20")));

        // A non-empty page is handed on unchanged with state 1, and the minimum comes from the
        // result.
        assertEquals(Arrays.asList(prices, 1), recorder.calls);
        assertEquals(new BigDecimal("3.20"), recorder.getMinPrice());
    }

    @Test
    public void anEmptyPageToastsNoDataFirstAndNoMoreDataLater() {
        Recorder first = new Recorder(0);
        // An empty page still reaches callback, with state 0, and loadType 0 shows the no-data
        // toast.
        first.action(new LoadHistoryPriceListAsyncTaskResult(Collections.<BigDecimal>emptyList(), null));
        assertEquals(string(R.string.no_data), ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList(Collections.emptyList(), 0), first.calls);

        Recorder later = new Recorder(1);
        // With loadType 1 a missing list gives the no-more-data toast, yet the result's minimum,
        // 2, is still kept.
        later.action(new LoadHistoryPriceListAsyncTaskResult(null, new BigDecimal("2")));
        assertEquals(string(R.string.no_more_data), ShadowToast.getTextOfLatestToast());
        assertEquals(new BigDecimal("2"), later.getMinPrice());
    }

    @Test
    public void failuresReportLoadErrorOnlyOnTheFirstLoad() {
        Recorder first = new Recorder(0);
        // A result built only from an int is a failure: the list handed on is null, the state is
        // 0, and no minimum is kept.
        first.action(new LoadHistoryPriceListAsyncTaskResult(3));
        assertEquals(string(R.string.toast_network_error), first.error);
        assertEquals(Arrays.asList(null, 0), first.calls);
        assertNull(first.getMinPrice());

        Recorder later = new Recorder(1);
        later.action(new LoadHistoryPriceListAsyncTaskResult(3));
        // With loadType 1 the same failure reports no error, though callback still gets null and
        // 0.
        assertNull(later.error);
        assertEquals(Arrays.asList(null, 0), later.calls);

        Recorder none = new Recorder(0);
        // A null result reports the loading_fail string instead of the network-error one.
        none.action(null);
        assertEquals(string(R.string.loading_fail), none.error);
        assertEquals(Arrays.asList(null, 0), none.calls);
    }
}
