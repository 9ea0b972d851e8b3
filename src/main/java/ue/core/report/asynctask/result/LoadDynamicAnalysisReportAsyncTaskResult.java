/*
 * Holds a dynamic analysis load outcome: an error status with a null list, or status 0 with the
 * PinThanAnalysisVo rows kept as given.
 */
package ue.core.report.asynctask.result;

import java.util.List;

import ue.core.common.asynctask.result.AsyncTaskResult;
import ue.core.report.vo.PinThanAnalysisVo;

public class LoadDynamicAnalysisReportAsyncTaskResult extends AsyncTaskResult {

    private List<PinThanAnalysisVo> pinThanAnalysisVos;

    public LoadDynamicAnalysisReportAsyncTaskResult(int status) {
        super(status);
    }

    public LoadDynamicAnalysisReportAsyncTaskResult(List<PinThanAnalysisVo> pinThanAnalysisVos) {
        super(0);
        this.pinThanAnalysisVos = pinThanAnalysisVos;
    }

    public List<PinThanAnalysisVo> getPinThanAnalysisVos() {
        return pinThanAnalysisVos;
    }
}
