/*
 * Holds a goods analysis load outcome: an error status with a null object, or status 0 with the
 * BrandAnalysisVo kept as given.
 */
package ue.core.report.asynctask.result;

import ue.core.common.asynctask.result.AsyncTaskResult;
import ue.core.report.vo.BrandAnalysisVo;

public class LoadGoodsAnalysisReportAsyncTaskResult extends AsyncTaskResult {

    private BrandAnalysisVo brandAnalysisVo;

    public LoadGoodsAnalysisReportAsyncTaskResult(int status) {
        super(status);
    }

    public LoadGoodsAnalysisReportAsyncTaskResult(BrandAnalysisVo brandAnalysisVo) {
        super(0);
        this.brandAnalysisVo = brandAnalysisVo;
    }

    public BrandAnalysisVo getBrandAnalysisVo() {
        return brandAnalysisVo;
    }
}
