/*
 * Carries both halves of the salesman analysis load: the summary object and the work-setting list
 * for the month range. LoadSalemanAnalysisReportAsyncTask builds it with status 0 only after both
 * queries succeed, and with a status alone when either fails, which leaves both fields null.
 */
package ue.core.report.asynctask.result;

import java.util.List;

import ue.core.common.asynctask.result.AsyncTaskResult;
import ue.core.report.vo.CustomerAnalysisVo;
import ue.core.report.vo.PeopleWorkSettingVo;

public class LoadSalemanAnalysisReportAsyncTaskResult extends AsyncTaskResult {

    private CustomerAnalysisVo customerAnalysisVo;
    private List<PeopleWorkSettingVo> peopleWorkSettingVoList;

    public LoadSalemanAnalysisReportAsyncTaskResult(int status) {
        super(status);
    }

    public LoadSalemanAnalysisReportAsyncTaskResult(CustomerAnalysisVo customerAnalysisVo,
                                                    List<PeopleWorkSettingVo> peopleWorkSettingVoList) {
        super(0);
        this.customerAnalysisVo = customerAnalysisVo;
        this.peopleWorkSettingVoList = peopleWorkSettingVoList;
    }

    public CustomerAnalysisVo getCustomerAnalysisVo() {
        return customerAnalysisVo;
    }

    public List<PeopleWorkSettingVo> getPeopleWorkSettingVoList() {
        return peopleWorkSettingVoList;
    }
}
