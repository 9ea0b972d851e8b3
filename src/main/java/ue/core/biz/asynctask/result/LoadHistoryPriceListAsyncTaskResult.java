/*
 * Result of loading a price history: the status-only constructor reports failure and leaves prices
 * and minPrice null, while the list constructor fixes status at 0, meaning success.
 */
package ue.core.biz.asynctask.result;

import java.math.BigDecimal;
import java.util.List;

import ue.core.common.asynctask.result.AsyncTaskResult;

public class LoadHistoryPriceListAsyncTaskResult extends AsyncTaskResult {

    private List<BigDecimal> prices;
    private BigDecimal minPrice;

    public LoadHistoryPriceListAsyncTaskResult(int status) {
        super(status);
    }

    public LoadHistoryPriceListAsyncTaskResult(List<BigDecimal> prices, BigDecimal minPrice) {
        super(0);
        this.prices = prices;
        this.minPrice = minPrice;
    }

    public List<BigDecimal> getPrices() {
        return prices;
    }

    public BigDecimal getMinPrice() {
        return minPrice;
    }
}
