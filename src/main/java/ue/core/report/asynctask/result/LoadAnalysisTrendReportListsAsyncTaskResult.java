/*
 * Holds the outcome of loading growth-trend list rows: either an error status alone with a null
 * list, or status 0 with the row list exactly as passed in, which callers read through the getter.
 */
package ue.core.report.asynctask.result;

import java.util.List;

import ue.core.common.asynctask.result.AsyncTaskResult;
import ue.core.report.vo.CategoryAnalyseGrowUpVo;

public class LoadAnalysisTrendReportListsAsyncTaskResult extends AsyncTaskResult {

    private List<CategoryAnalyseGrowUpVo> categoryAnalyseGrowUpVos;

    public LoadAnalysisTrendReportListsAsyncTaskResult(int status) {
        super(status);
    }

    public LoadAnalysisTrendReportListsAsyncTaskResult(List<CategoryAnalyseGrowUpVo> categoryAnalyseGrowUpVos) {
        super(0);
        this.categoryAnalyseGrowUpVos = categoryAnalyseGrowUpVos;
    }

    public List<CategoryAnalyseGrowUpVo> getCategoryAnalyseGrowUpVos() {
        return categoryAnalyseGrowUpVos;
    }
}
