/*
 * Wraps the BusinessAnalysisFinanceListVo that BusinessAnalysisFinanceListDao's queries return.
 * The status-only constructor carries an error code and leaves the object null; the other sets
 * status 0 and keeps the object as given for the getter.
 */
package ue.core.report.asynctask.result;

import ue.core.common.asynctask.result.AsyncTaskResult;
import ue.core.report.vo.BusinessAnalysisFinanceListVo;

/**
 * 资金回笼的加载结果：汇总、回款/逾期排行及客户欠款明细共用。
 */
public class LoadBusinessAnalysisFinanceListAsyncTaskResult extends AsyncTaskResult {

    private BusinessAnalysisFinanceListVo businessAnalysisFinanceListVo;

    public LoadBusinessAnalysisFinanceListAsyncTaskResult(int status) {
        super(status);
    }

    public LoadBusinessAnalysisFinanceListAsyncTaskResult(BusinessAnalysisFinanceListVo businessAnalysisFinanceListVo) {
        super(0);
        this.businessAnalysisFinanceListVo = businessAnalysisFinanceListVo;
    }

    public BusinessAnalysisFinanceListVo getBusinessAnalysisFinanceListVo() {
        return businessAnalysisFinanceListVo;
    }
}
