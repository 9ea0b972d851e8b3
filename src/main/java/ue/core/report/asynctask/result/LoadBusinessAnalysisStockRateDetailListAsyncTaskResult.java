/*
 * Holds a stock detail load outcome. The int constructor records an error status and leaves the
 * detail object null; the other records status 0 and keeps the object as given for the getter.
 */
package ue.core.report.asynctask.result;

import ue.core.common.asynctask.result.AsyncTaskResult;
import ue.core.report.vo.BusinessAnalysisStockRateDetailListVo;

/**
 * 存货明细（库存占比、滞销天数、可销天数）的加载结果。
 */
public class LoadBusinessAnalysisStockRateDetailListAsyncTaskResult extends AsyncTaskResult {

    private BusinessAnalysisStockRateDetailListVo businessAnalysisStockRateDetailListVo;

    public LoadBusinessAnalysisStockRateDetailListAsyncTaskResult(int status) {
        super(status);
    }

    public LoadBusinessAnalysisStockRateDetailListAsyncTaskResult(BusinessAnalysisStockRateDetailListVo businessAnalysisStockRateDetailListVo) {
        super(0);
        this.businessAnalysisStockRateDetailListVo = businessAnalysisStockRateDetailListVo;
    }

    public BusinessAnalysisStockRateDetailListVo getBusinessAnalysisStockRateDetailListVo() {
        return businessAnalysisStockRateDetailListVo;
    }
}
