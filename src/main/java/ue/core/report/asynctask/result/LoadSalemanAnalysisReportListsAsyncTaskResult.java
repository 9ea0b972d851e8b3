/*
 * Holds the outcome of loading salesman analysis list rows. The status-only constructor leaves the
 * list null, while the other sets status 0 and turns the JSON text from
 * LoadSalemanAnalysisReportListsAsyncTask into growth-trend rows.
 */
package ue.core.report.asynctask.result;

import java.util.List;

import ue.core.common.asynctask.result.AsyncTaskResult;
import ue.core.common.util.JSONUtils;
import ue.core.report.vo.CategoryAnalyseGrowUpVo;

public class LoadSalemanAnalysisReportListsAsyncTaskResult extends AsyncTaskResult {

    private List<CategoryAnalyseGrowUpVo> categoryAnalyseGrowUpVos;

    public LoadSalemanAnalysisReportListsAsyncTaskResult(int status) {
        super(status);
    }

    /**
     * @param reportType 报表类型
     * @param lists      服务器lists的JSON文本，按增长趋势的行解析；空串时行为null
     */
    public LoadSalemanAnalysisReportListsAsyncTaskResult(String reportType, String lists) {
        super(0);
        // Parsing runs once here; an empty string from the task yields a null list.
        this.categoryAnalyseGrowUpVos = JSONUtils.parseArray(lists, CategoryAnalyseGrowUpVo.class);
    }

    public List<CategoryAnalyseGrowUpVo> getCategoryAnalyseGrowUpVos() {
        return categoryAnalyseGrowUpVos;
    }
}
