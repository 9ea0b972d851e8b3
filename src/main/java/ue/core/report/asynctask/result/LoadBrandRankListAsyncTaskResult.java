/*
 * Holds the outcome of loading a brand rank page: an error status with nothing else set, or status
 * 0 with the rank rows and a single total object kept as given.
 */
package ue.core.report.asynctask.result;

import java.util.List;

import ue.core.common.asynctask.result.AsyncTaskResult;
import ue.core.report.vo.BrandRankVo;
import ue.core.report.vo.CountVo;

public class LoadBrandRankListAsyncTaskResult extends AsyncTaskResult {

    private List<BrandRankVo> brandRankVos;
    private CountVo countVo;

    public LoadBrandRankListAsyncTaskResult(int status) {
        super(status);
    }

    public LoadBrandRankListAsyncTaskResult(List<BrandRankVo> brandRankVos, CountVo countVo) {
        super(0);
        this.brandRankVos = brandRankVos;
        this.countVo = countVo;
    }

    public List<BrandRankVo> getBrandRankVos() {
        return brandRankVos;
    }

    public CountVo getCountVo() {
        return countVo;
    }
}
