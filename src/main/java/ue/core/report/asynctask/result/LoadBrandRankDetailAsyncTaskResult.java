/*
 * Holds the outcome of loading a brand's rank detail: an error status with both lists null, or
 * status 0 with the detail rows and the count rows kept as given.
 */
package ue.core.report.asynctask.result;

import java.util.List;

import ue.core.common.asynctask.result.AsyncTaskResult;
import ue.core.report.vo.BrandDetailVo;
import ue.core.report.vo.CountVo;

public class LoadBrandRankDetailAsyncTaskResult extends AsyncTaskResult {

    private List<BrandDetailVo> brandDetailVos;
    private List<CountVo> countVos;

    public LoadBrandRankDetailAsyncTaskResult(int status) {
        super(status);
    }

    public LoadBrandRankDetailAsyncTaskResult(List<BrandDetailVo> brandDetailVos, List<CountVo> countVos) {
        super(0);
        this.brandDetailVos = brandDetailVos;
        this.countVos = countVos;
    }

    public List<BrandDetailVo> getBrandDetailVos() {
        return brandDetailVos;
    }

    public List<CountVo> getCountVos() {
        return countVos;
    }
}
