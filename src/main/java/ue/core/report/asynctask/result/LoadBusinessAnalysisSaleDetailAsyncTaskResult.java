/*
 * Holds a sale-detail load outcome: an error status with a null detail object, or status 0 with
 * the BusinessAnalysisSaleDetailVo, the type BusinessAnalysisSaleDetailDao.find returns, kept as
 * given.
 */
package ue.core.report.asynctask.result;

import ue.core.common.asynctask.result.AsyncTaskResult;
import ue.core.report.vo.BusinessAnalysisSaleDetailVo;

public class LoadBusinessAnalysisSaleDetailAsyncTaskResult extends AsyncTaskResult {

    private BusinessAnalysisSaleDetailVo businessAnalysisSaleDetailVo;

    public LoadBusinessAnalysisSaleDetailAsyncTaskResult(int status) {
        super(status);
    }

    public LoadBusinessAnalysisSaleDetailAsyncTaskResult(BusinessAnalysisSaleDetailVo businessAnalysisSaleDetailVo) {
        super(0);
        this.businessAnalysisSaleDetailVo = businessAnalysisSaleDetailVo;
    }

    public BusinessAnalysisSaleDetailVo getBusinessAnalysisSaleDetailVo() {
        return businessAnalysisSaleDetailVo;
    }
}
