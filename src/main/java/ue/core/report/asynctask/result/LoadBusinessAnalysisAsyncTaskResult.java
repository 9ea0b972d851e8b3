/*
 * Holds a business analysis summary load: an error status with a null summary, or status 0 with
 * the summary object kept as given.
 */
package ue.core.report.asynctask.result;

import ue.core.common.asynctask.result.AsyncTaskResult;
import ue.core.report.vo.BusinessAnalysisVo;

public class LoadBusinessAnalysisAsyncTaskResult extends AsyncTaskResult {

    private BusinessAnalysisVo businessAnalysisVo;

    public LoadBusinessAnalysisAsyncTaskResult(int status) {
        super(status);
    }

    public LoadBusinessAnalysisAsyncTaskResult(BusinessAnalysisVo businessAnalysisVo) {
        super(0);
        this.businessAnalysisVo = businessAnalysisVo;
    }

    public BusinessAnalysisVo getBusinessAnalysisVo() {
        return businessAnalysisVo;
    }
}
