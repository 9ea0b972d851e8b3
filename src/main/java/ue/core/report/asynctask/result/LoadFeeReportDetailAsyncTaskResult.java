/*
 * Holds a fee detail load outcome: an error status with a null list, or status 0 with the detail
 * rows kept as given.
 */
package ue.core.report.asynctask.result;

import java.util.List;

import ue.core.common.asynctask.result.AsyncTaskResult;
import ue.core.report.vo.FeeDetailReportVo;

public class LoadFeeReportDetailAsyncTaskResult extends AsyncTaskResult {

    private List<FeeDetailReportVo> feeDetailReportVos;

    public LoadFeeReportDetailAsyncTaskResult(int status) {
        super(status);
    }

    public LoadFeeReportDetailAsyncTaskResult(List<FeeDetailReportVo> feeDetailReportVos) {
        super(0);
        this.feeDetailReportVos = feeDetailReportVos;
    }

    public List<FeeDetailReportVo> getFeeDetailReportVos() {
        return feeDetailReportVos;
    }
}
