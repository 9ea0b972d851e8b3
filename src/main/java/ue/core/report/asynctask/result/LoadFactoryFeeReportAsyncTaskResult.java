/*
 * Holds a factory fee report load outcome: an error status with nothing else set, or status 0 with
 * the fee rows and a single total object kept as given.
 */
package ue.core.report.asynctask.result;

import java.util.List;

import ue.core.common.asynctask.result.AsyncTaskResult;
import ue.core.report.vo.CountVo;
import ue.core.report.vo.FeeReportVo;

public class LoadFactoryFeeReportAsyncTaskResult extends AsyncTaskResult {

    private List<FeeReportVo> feeReportVos;
    private CountVo countVo;

    public LoadFactoryFeeReportAsyncTaskResult(int status) {
        super(status);
    }

    public LoadFactoryFeeReportAsyncTaskResult(List<FeeReportVo> feeReportVos, CountVo countVo) {
        super(0);
        this.feeReportVos = feeReportVos;
        this.countVo = countVo;
    }

    public List<FeeReportVo> getFeeReportVos() {
        return feeReportVos;
    }

    public CountVo getCountVo() {
        return countVo;
    }
}
