/*
 * Holds a stock statistics load outcome: an error status with a null object, or status 0 with the
 * BusinessAnalysisStockListVo, the type BusinessAnalysisStockListDao.find returns, kept as given.
 */
package ue.core.report.asynctask.result;

import ue.core.common.asynctask.result.AsyncTaskResult;
import ue.core.report.vo.BusinessAnalysisStockListVo;

public class LoadBusinessAnalysisStockListAsyncTaskResult extends AsyncTaskResult {

    private BusinessAnalysisStockListVo businessAnalysisStockListVo;

    public LoadBusinessAnalysisStockListAsyncTaskResult(int status) {
        super(status);
    }

    public LoadBusinessAnalysisStockListAsyncTaskResult(BusinessAnalysisStockListVo businessAnalysisStockListVo) {
        super(0);
        this.businessAnalysisStockListVo = businessAnalysisStockListVo;
    }

    public BusinessAnalysisStockListVo getBusinessAnalysisStockListVo() {
        return businessAnalysisStockListVo;
    }
}
