/*
 * Builds the benefit tab of a staff analysis screen. For one salesperson and date range it fetches
 * a report and a settings list, then fills a table of money rows, each with an amount, a
 * percentage and an Ex-prefixed comparison amount. onCreateView binds the text views, sets row
 * visibility from role permissions, starts the settings task that supplies the monthly common fee,
 * and turns the fragment arguments into query filters for the report task. When the report
 * answers, bindAnalysisVo derives net sales, profit, personal worth and per-work-day worth from
 * the report object. It also uses three shared fields: commonFeeMoney, monthCount and
 * totalWorkDay.
 */
package ue.ykx.report;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;

import ue.core.bas.asynctask.LoadSettingListAsyncTask;
import ue.core.bas.asynctask.result.LoadSettingListAsyncTaskResult;
import ue.core.bas.entity.EnterpriseUser;
import ue.core.bas.entity.RoleAppPermission;
import ue.core.bas.entity.Setting;
import ue.core.bas.vo.LoginAuthorization;
import ue.core.common.asynctask.AsyncTaskCallback;
import ue.core.common.query.FieldFilter;
import ue.core.common.util.DateUtils;
import ue.core.common.util.NumberFormatUtils;
import ue.core.common.util.NumberUtils;
import ue.core.common.util.PrincipalUtils;
import ue.core.report.asynctask.LoadSalemanAnalysisReportAsyncTask;
import ue.core.report.asynctask.result.LoadSalemanAnalysisReportAsyncTaskResult;
import ue.core.report.vo.CustomerAnalysisVo;
import ue.core.report.vo.PeopleWorkSettingVo;
import ue.ykx.R;
import ue.ykx.base.BaseActivity;
import ue.ykx.util.AsyncTaskUtils;
import ue.ykx.util.LoadErrorViewManager;
import ue.ykx.util.ToastUtils;

/**
 * 员工分析页面的效益分析页签
 */
@NBSInstrumented
public class StaffAnalysisBenefitFragment extends BaseActivity.BaseFragment {
    /**
     * Trace handle for the NBS instrumentation; nothing in this class reads or writes it.
     */
    public NBSTraceUnit _nbs_trace;
    /**
     * The four filters sent with the report request, in the order start date, end date,
     * salesperson id, report type. Each setQueryParams call rebuilds the array, and the retry
     * button reuses it unchanged, so a retry asks for the same range and salesperson.
     */
    private FieldFilter[] fieldFilters;
    /**
     * Assigned on every status-0 report answer, even when that answer holds null; a failed load
     * leaves the previous value in place.
     */
    private CustomerAnalysisVo customerAnalysisVo;
    /**
     * Settings map from the last successful settings load; only its commonFee entry is used,
     * through applySettings.
     */
    private Map<Setting.Code, Setting> settings;
    private String reportTypeIndex = "index";
    /**
     * startDate and endDate are the day-bounded forms of the mStartDate and mEndDate arguments,
     * produced in initData; they feed both the filters and the month count.
     */
    private Date startDate;
    private Date endDate;
    /**
     * Year and zero-based month (Calendar.MONTH, where January is 0) of startDate and endDate.
     * They are used to count months and are also passed to the report task's constructor.
     */
    private int startYear;
    private int startMonth;
    private int endYear;
    private int endMonth;
    /**
     * Shows an error panel with a retry action over the content view, and is hidden again after a
     * successful bind.
     */
    private LoadErrorViewManager loadErrorViewManager;
    /**
     * Read from the mSalemanId argument and sent as the salemanId filter value.
     */
    private String salemanId;
    /**
     * Stays null until a report answer carries a non-empty work-setting list; bindAnalysisVo
     * divides personal worth by it.
     */
    private BigDecimal totalWorkDay;// 员工本区间总工作日(所有月份相加)
    /**
     * Both permission flags start false and are only ever set to true while the permission list is
     * scanned in initViews.
     */
    private boolean hasProfitPermission = false;// 利润查看权限
    private boolean hasCostPricePermission = false;// 成本价查看权限

    private TextView saleIncomeMoneyText;// 销售收入
    private TextView saleIncomeRatioText;
    private TextView saleIncomeSameText;
    private TextView saleReturnMoneyText;// 销售退货
    private TextView saleReturnRatioText;
    private TextView saleReturnSameText;
    private TextView saleAllowanceMoneyText;// 销售折让
    private TextView saleAllowanceRatioText;
    private TextView saleAllowanceSameText;
    private TextView salePurityMoneyText;// 净销售额
    private TextView salePurityMoneyRatioText;
    private TextView salePurityMoneySameText;
    private TextView saleCostMoneyText;// 销售成本
    private TextView saleCostRatioText;
    private TextView saleCostSameText;
    private TextView returnCostMoneyText;// 退货成本
    private TextView returnCostRatioText;
    private TextView returnCostSameText;
    private TextView giftCostMoneyText;// 赠品成本
    private TextView giftCostRatioText;
    private TextView giftCostSameText;
    private TextView saleProfitText;// 销售利润(毛利)
    private TextView saleProfitRatioText;
    private TextView saleProfitSameText;
    private TextView customerFeeMoneyText;// 客户费用
    private TextView customerFeeRatioText;
    private TextView customerFeeSameText;
    private TextView paidFeeMoneyText;// 已谨慎付款
    private TextView paidFeePeriodText;
    private TextView paidFeeSameText;
    private TextView factoryUndertakeMoneyText;// 工厂承担
    private TextView factoryUndertakePeriodText;
    private TextView factoryUndertakeSameText;
    private TextView insideFeeMoneyText;// 内部费用
    private TextView insideFeeRatioText;
    private TextView insideFeeSameText;
    private TextView unpaidFeeMoneyText;// 未付款费用
    private TextView unpaidFeeRatioText;
    private TextView unpaidFeeSameText;
    private TextView commonFeeMoneyText;// 公共费用
    /**
     * Monthly common fee parsed from the commonFee setting; bindAnalysisVo multiplies it by
     * monthCount to get the total for the range. It stays null until applySettings parses a value.
     */
    private BigDecimal commonFeeMoney;// 公共费用
    /**
     * This defaults to one month until setQueryParams computes the real span.
     */
    private int monthCount = 1;
    private TextView commonFeeRatioText;// 公共费用占比
    private TextView commonFeeSameText;
    private TextView personalWorthMoneyText;// 个人价值
    private TextView personalWorthRatioText;// 个人价值占比
    private TextView personalWorthSameText;
    private TextView unitTimeWorthMoneyText;// 单位时间价值
    private TextView unitTimeWorthRatioText;// 单位时间价值占比
    private TextView unitTimeWorthSameText;

    /**
     * Sets up the view, then starts the settings load and the report load, in that order.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The begin and end instrumentation calls bracket all the view work, so the measured span
        // covers inflation, binding and the start of both loads.
        NBSFragmentSession.fragmentOnCreateViewBegin(this.getClass().getName(),"ue.ykx.report.StaffAnalysisBenefitFragment",
                container);
        // Inflated with attachToRoot false, because the fragment framework attaches the returned
        // view itself.
        View rootView = inflater.inflate(R.layout.fragment_staff_analysis_benefit,container,false);
        // initViews must come first: it binds the text views and creates loadErrorViewManager,
        // which the report callback uses.
        initViews(rootView);
        // 加载公共费用
        loadSettings();
        // initData reads the arguments and ends by calling loadReport, so the report request
        // starts right after the settings request; the two tasks run independently of each other.
        initData();
        NBSFragmentSession.fragmentOnCreateViewEnd(this.getClass().getName(),"ue.ykx.report.StaffAnalysisBenefitFragment");
        return rootView;
    }

    /**
     * Creates the error panel manager, binds every text view, then adjusts the visibility of the
     * profit and cost rows from the current login's permissions.
     */
    private void initViews(View rootView) {
        loadErrorViewManager = new LoadErrorViewManager(getActivity(),
                rootView.findViewById(R.id.content));
        bindViews(rootView);
        // Row visibility is changed only for users with the mgmtApp authorization whose last role
        // is not boss; every other user keeps the visibility set in the layout file.
        if (PrincipalUtils.isLoginAuthorizationIn(getActivity(),
                LoginAuthorization.mgmtApp)) {
            if (!EnterpriseUser.Role.boss.equals(PrincipalUtils
                    .getLastRole(getActivity()))) {
                // Each permission whose code matches only sets a flag to true, so duplicate codes
                // in the list change nothing.
                List<RoleAppPermission> roleAppPermissionList = PrincipalUtils
                        .getRoleAppPermissionList();
                if (CollectionUtils.isNotEmpty(roleAppPermissionList ) && roleAppPermissionList .size()>0) {
                    for (RoleAppPermission r : roleAppPermissionList) {

                        if (r.getCode().equals(RoleAppPermission.Code.profit)) {// 利润权限
                            hasProfitPermission = true;
                        }
                        if (r.getCode().equals(RoleAppPermission.Code.costPrice)) {// 成本权限
                            hasCostPricePermission = true;
                        }
                    }
                    if (hasProfitPermission ) {// 利润行的显示
                        rootView.findViewById(R.id.tr_sale_profit).setVisibility(View.GONE);
                    }else{
                        rootView.findViewById(R.id.tr_sale_profit).setVisibility(View.VISIBLE);
                    }

                    // The cost-price flag switches five views together: the return-cost row, the
                    // gift-cost row, their two v_ views and tr_tag32.
                    if (hasCostPricePermission) {// 成本相关行的显示
                        rootView.findViewById(R.id.v_return_of_the_cost).setVisibility(View.GONE);
                        rootView.findViewById(R.id.v_gift_cost).setVisibility(View.GONE);
                        rootView.findViewById(R.id.tr_tag32).setVisibility(View.GONE);
                        rootView.findViewById(R.id.tr_return_of_the_cost).setVisibility(View.GONE);
                        rootView.findViewById(R.id.tr_gift_cost).setVisibility(View.GONE);
                    }else{
                        rootView.findViewById(R.id.v_return_of_the_cost).setVisibility(View.VISIBLE);
                        rootView.findViewById(R.id.v_gift_cost).setVisibility(View.VISIBLE);
                        rootView.findViewById(R.id.tr_tag32).setVisibility(View.VISIBLE);
                        rootView.findViewById(R.id.tr_return_of_the_cost).setVisibility(View.VISIBLE);
                        rootView.findViewById(R.id.tr_gift_cost).setVisibility(View.VISIBLE);
                    }
                }else{
                    // With an empty or null permission list, the profit row and three cost rows
                    // are made visible, while the two v_ views keep their layout visibility.
                    rootView.findViewById(R.id.tr_sale_profit).setVisibility(View.VISIBLE);
                    rootView.findViewById(R.id.tr_tag32).setVisibility(View.VISIBLE);
                    rootView.findViewById(R.id.tr_return_of_the_cost).setVisibility(View.VISIBLE);
                    rootView.findViewById(R.id.tr_gift_cost).setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Looks up each text view of the table once. Every id must exist in
     * fragment_staff_analysis_benefit, because findViewById returns null for a missing id and the
     * later setText call would then throw a NullPointerException.
     */
    private void bindViews(View rootView) {
        saleIncomeMoneyText = (TextView) rootView.findViewById(R.id.txt_sale_income_money);
        saleIncomeRatioText = (TextView) rootView.findViewById(R.id.txt_sale_income_ratio);
        saleIncomeSameText = (TextView) rootView.findViewById(R.id.txt_sale_income_same);
        saleReturnMoneyText = (TextView) rootView.findViewById(R.id.txt_sale_return_money);
        saleReturnRatioText = (TextView) rootView.findViewById(R.id.txt_sale_return_ratio);
        saleReturnSameText = (TextView) rootView.findViewById(R.id.txt_sale_return_same);
        saleAllowanceMoneyText= (TextView) rootView.findViewById(R.id.txt_sale_allowance_money);
        saleAllowanceRatioText= (TextView) rootView.findViewById(R.id.txt_sale_allowance_ratio);
        saleAllowanceSameText= (TextView) rootView.findViewById(R.id.txt_sale_allowance_same);
        salePurityMoneyText= (TextView) rootView.findViewById(R.id.txt_sale_purity_money);
        salePurityMoneyRatioText= (TextView) rootView.findViewById(R.id.txt_sale_purity_money_ratio);
        salePurityMoneySameText= (TextView) rootView.findViewById(R.id.txt_sale_purity_money_same);
        saleCostMoneyText= (TextView) rootView.findViewById(R.id.txt_sale_cost_money);
        saleCostRatioText= (TextView) rootView.findViewById(R.id.txt_sale_cost_ratio);
        saleCostSameText= (TextView) rootView.findViewById(R.id.txt_sale_cost_same);
        returnCostMoneyText= (TextView) rootView.findViewById(R.id.txt_return_of_the_cost_money);
        returnCostRatioText= (TextView) rootView.findViewById(R.id.txt_return_of_the_cost_ratio);
        returnCostSameText= (TextView) rootView.findViewById(R.id.txt_return_of_the_cost_same);
        giftCostMoneyText= (TextView) rootView.findViewById(R.id.txt_gift_cost_money);
        giftCostRatioText= (TextView) rootView.findViewById(R.id.txt_gift_cost_ratio);
        giftCostSameText= (TextView) rootView.findViewById(R.id.txt_gift_cost_same);
        saleProfitText= (TextView) rootView.findViewById(R.id.txt_sale_profit);
        saleProfitRatioText= (TextView) rootView.findViewById(R.id.txt_sale_profit_ratio);
        saleProfitSameText= (TextView) rootView.findViewById(R.id.txt_sale_profit_same);
        customerFeeMoneyText= (TextView) rootView.findViewById(R.id.txt_customer_fee_money);
        customerFeeRatioText= (TextView) rootView.findViewById(R.id.txt_customer_fee_ratio);
        customerFeeSameText= (TextView) rootView.findViewById(R.id.txt_customer_fee_same);
        // The paid-fee and factory rows use Period instead of Ratio in their field names, but they
        // hold the same kind of percentage text as the other ratio cells.
        paidFeeMoneyText= (TextView) rootView.findViewById(R.id.txt_has_been_careful_to_pay_money);
        paidFeePeriodText= (TextView) rootView.findViewById(R.id.txt_has_been_careful_to_pay_period);
        paidFeeSameText= (TextView) rootView.findViewById(R.id.txt_has_been_careful_to_pay_same);
        factoryUndertakeMoneyText= (TextView) rootView.findViewById(R.id.txt_factory_to_undertake_money);
        factoryUndertakePeriodText= (TextView) rootView.findViewById(R.id.txt_factory_to_undertake_period);
        factoryUndertakeSameText= (TextView) rootView.findViewById(R.id.txt_factory_to_undertake_same);
        insideFeeMoneyText= (TextView) rootView.findViewById(R.id.txt_inside_fee_money);
        insideFeeRatioText= (TextView) rootView.findViewById(R.id.txt_inside_fee_ratio);
        insideFeeSameText= (TextView) rootView.findViewById(R.id.txt_inside_fee_same);
        unpaidFeeMoneyText= (TextView) rootView.findViewById(R.id.txt_has_been_careful_not_to_pay_money);
        unpaidFeeRatioText= (TextView) rootView.findViewById(R.id.txt_has_been_careful_not_to_pay_ratio);
        unpaidFeeSameText= (TextView) rootView.findViewById(R.id.txt_has_been_careful_not_to_pay_same);
        commonFeeMoneyText= (TextView) rootView.findViewById(R.id.txt_common_fee_money);
        commonFeeRatioText= (TextView) rootView.findViewById(R.id.txt_common_fee_ratio);
        commonFeeSameText= (TextView) rootView.findViewById(R.id.txt_common_fee_same);
        personalWorthMoneyText= (TextView) rootView.findViewById(R.id.txt_personal_worth_money);
        personalWorthRatioText= (TextView) rootView.findViewById(R.id.txt_personal_worth_ratio);
        personalWorthSameText= (TextView) rootView.findViewById(R.id.txt_personal_worth_same);
        unitTimeWorthMoneyText= (TextView) rootView.findViewById(R.id.txt_unit_time_worth_money);
        unitTimeWorthRatioText= (TextView) rootView.findViewById(R.id.txt_unit_time_worth_ratio);
        unitTimeWorthSameText= (TextView) rootView.findViewById(R.id.txt_unit_time_worth_same);
    }

    private void initData() {
        // getArguments must be non-null and hold Date values under mStartDate and mEndDate. The
        // start goes through the first-second-of-day helper and the end through the
        // last-second-of-day helper before either is used.
        startDate = DateUtils.getFirstSecondOfTheDayReturnCalendar(
                (Date) getArguments().getSerializable("mStartDate")).getTime();

        endDate = DateUtils.getLastSecondOfTheDay((Date) getArguments()
                .getSerializable("mEndDate"));
        // A missing mSalemanId argument yields null, which is then set as the salemanId filter
        // value.
        salemanId = getArguments().getString("mSalemanId");
        // reportTypeIndex ("index") is passed through as the value of the report-type filter.
        setQueryParams(startDate, endDate, salemanId, reportTypeIndex);
    }

    //注入查询参数
    private void setQueryParams(Date startDate, Date endDate, String salemanId,
                                String reportType) {
        // Always four slots, filled in the fixed order that loadReport's task receives them.
        fieldFilters = new FieldFilter[4];
        // These filters are class-level objects on the task class; the array holds copies of them,
        // so a later setValue by another holder doesn't change what this fragment's retry sends.
        LoadSalemanAnalysisReportAsyncTask.startDateFieldFilter
                .setValue(startDate.getTime());
        LoadSalemanAnalysisReportAsyncTask.endDateFieldFilter.setValue(endDate
                .getTime());
        LoadSalemanAnalysisReportAsyncTask.salemanIdFieldFilter
                .setValue(salemanId);
        LoadSalemanAnalysisReportAsyncTask.reportTypeFieldFilter.setValue(reportType);

        fieldFilters[0] = new FieldFilter(LoadSalemanAnalysisReportAsyncTask.startDateFieldFilter);
        fieldFilters[1] = new FieldFilter(LoadSalemanAnalysisReportAsyncTask.endDateFieldFilter);
        fieldFilters[2] = new FieldFilter(LoadSalemanAnalysisReportAsyncTask.salemanIdFieldFilter);
        fieldFilters[3] = new FieldFilter(LoadSalemanAnalysisReportAsyncTask.reportTypeFieldFilter);

        // Calendar.getInstance uses the device's default time zone, so the year and month come
        // from local time.
        Calendar startDateCalendar = Calendar.getInstance();
        startDateCalendar.setTimeInMillis(startDate.getTime());
        startYear = startDateCalendar.get(Calendar.YEAR);
        startMonth = startDateCalendar.get(Calendar.MONTH);

        Calendar endDateCalendar = Calendar.getInstance();
        endDateCalendar.setTimeInMillis(endDate.getTime());
        endYear = endDateCalendar.get(Calendar.YEAR);
        endMonth = endDateCalendar.get(Calendar.MONTH);

        // A range that stays inside one calendar month counts as one month.
        if (startYear == endYear && startMonth == endMonth) {
            monthCount = 1;
        } else {
            // Otherwise the count includes both end months: (endYear*12 + endMonth + 2) -
            // (startYear*12 + startMonth + 1). For example, from month 10 of year Y to month 1 of
            // year Y+1 this is (12Y+15) - (12Y+11) = 4, covering the last two months of one year
            // and the first two of the next.
            monthCount = NumberUtils.subtract(NumberUtils.add(
                            NumberUtils.multiply(endYear, 12), endMonth + 1 + 1),
                    NumberUtils.add(NumberUtils.multiply(startYear, 12), startMonth + 1));
        }

        // loadReport reads the filters and year/month fields set above, so it must stay the last
        // step here.
        loadReport();
    }

    //加载所选员工分析数据
    private void loadReport() {
        // Shows the loading indicator. Callback paths that get past the activity check end with
        // dismissLoading.
        showLoading();
        // The year and month pairs are passed alongside the date filters. They come from
        // setQueryParams, which must run before this method.
        LoadSalemanAnalysisReportAsyncTask task = new LoadSalemanAnalysisReportAsyncTask(
                getActivity(), fieldFilters, null, startYear, startMonth, endYear, endMonth);
        // The callback chooses one of three outcomes: the status is non-zero, the status is zero
        // but the report object may be null, or the result is null. Only the middle outcome with a
        // non-null report fills the table.
        task.setAsyncTaskCallback(new AsyncTaskCallback<LoadSalemanAnalysisReportAsyncTaskResult>() {

            @Override
            public void action(LoadSalemanAnalysisReportAsyncTaskResult result) {
                // The fragment may have left its screen before the answer came.
                if (getActivity() == null) {
                    return;
                }

                if (result != null) {
                    // A non-zero status is a failure. handleMessage reports it and hands message
                    // text back through the ErrorCallback, which opens the error panel with a
                    // retry.
                    if (result.getStatus() != 0) {
                        AsyncTaskUtils.handleMessage(getActivity(), result,
                                6,
                                new AsyncTaskUtils.ErrorCallback() {

                                    @Override
                                    public void loadError(String message) {
                                        showError(message);
                                    }
                                });
                    } else {
                        // On status 0, the report object and the work settings are read from the
                        // same result.
                        customerAnalysisVo = result.getCustomerAnalysisVo();
                        List<PeopleWorkSettingVo> peopleWorkSettingVoList = result.getPeopleWorkSettingVoList();
                        // Work days are summed over every non-null entry; an empty or null list
                        // leaves totalWorkDay as it was. For example, entries of 22, 20 and 21
                        // days give 63.
                        if(CollectionUtils.isNotEmpty(peopleWorkSettingVoList)){
                            totalWorkDay = BigDecimal.ZERO;
                            for(PeopleWorkSettingVo peopleWorkSettingVo : peopleWorkSettingVoList){
                                if(peopleWorkSettingVo != null){
                                    totalWorkDay = NumberUtils.add(totalWorkDay, new BigDecimal(peopleWorkSettingVo.getWorkDay()));
                                }
                            }
                        }
                        // Only a non-null report object fills the table and hides the error panel.
                        // A status-0 answer without one is shown as a loading_fail error.
                        if (customerAnalysisVo != null) {
                            bindAnalysisVo(customerAnalysisVo);
                            loadErrorViewManager.hide();
                        } else {
                            showError(AsyncTaskUtils.getMessageString(
                                    getActivity(), result,
                                    R.string.loading_fail));
                        }
                    }
                } else {
                    // A null result shows the loading_fail text twice: in the error panel and as a
                    // long toast.
                    showError(AsyncTaskUtils.getMessageString(getActivity(),
                            result, R.string.loading_fail));
                    ToastUtils.showLong(AsyncTaskUtils.getMessageString(
                            getActivity(), result, R.string.loading_fail));
                }
                dismissLoading();
            }

            // The retry listener reruns loadReport with the same fieldFilters, so no arguments are
            // read again.
            private void showError(String message) {
                loadErrorViewManager.show(message, new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        // The instrumentation enter and exit calls wrap the retry so the click is
                        // measured around the reload.
                        NBSActionInstrumentation.onClickEventEnter(view, this);
                        showLoading();
                        loadReport();
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
            }
        });
        task.execute();
    }

    //绑定数据
    private void bindAnalysisVo(CustomerAnalysisVo customerAnalysisVo) {
        // Net sales is order money minus returns minus allowances. Every ratio below except the
        // return and allowance ratios is divided by this value.
        BigDecimal saleNetMoney = NumberUtils.subtract(NumberUtils.subtract(customerAnalysisVo.getSaleOrderMoney(),
                customerAnalysisVo.getSaleReturnMoney()), customerAnalysisVo.getSaleAllowancesMoney());// 净销售额 = 销售收入-销售退货-销售折让
        BigDecimal exsaleNetMoney = NumberUtils.subtract(NumberUtils.subtract(customerAnalysisVo.getExsaleOrderMoney(),
                customerAnalysisVo.getExsaleReturnMoney()), customerAnalysisVo.getExsaleAllowancesMoney());// 同期（上一年）净销售额 = 销售收入-销售退货-销售折让

        // Each percentage is computed as part divided by base, multiplied by 100, formatted with 1
        // as the formatter's last argument, then followed by the per_cent string. For example,
        // returns of 50 on orders of 1000 give 5 before formatting.
        String saleReturnRatio = NumberFormatUtils.formatToGroupDecimal(NumberUtils.multiply(NumberUtils.divide(
                customerAnalysisVo.getSaleReturnMoney(),customerAnalysisVo.getSaleOrderMoney()) ,new BigDecimal(100)) ,  1) + getString(R.string.per_cent);//销售退货占比 = 销售退货/销售收入

        String saleAllowanceRatio = NumberFormatUtils.formatToGroupDecimal(NumberUtils.multiply(NumberUtils.divide(
                customerAnalysisVo.getSaleAllowancesMoney(),customerAnalysisVo.getSaleOrderMoney()) ,new BigDecimal(100)) ,  1) + getString(R.string.per_cent);//销售折让占比 = 销售折让/销售额
        String saleCostRatio = NumberFormatUtils.formatToGroupDecimal(NumberUtils.multiply(NumberUtils.divide(
                customerAnalysisVo.getSaleCostMoney(),saleNetMoney) ,new BigDecimal(100)) ,  1) + getString(R.string.per_cent);//销售成本占比 = 销售成本/净销售额
        String returnCostRatio = NumberFormatUtils.formatToGroupDecimal(NumberUtils.multiply(NumberUtils.divide(
                customerAnalysisVo.getReturnCostMoney(),saleNetMoney) ,new BigDecimal(100)) ,  1) + getString(R.string.per_cent);//退货成本占比 = 退货成本/净销售额
        String giftCostRatio = NumberFormatUtils.formatToGroupDecimal(NumberUtils.multiply(NumberUtils.divide(
                customerAnalysisVo.getGiftCostMoney(),saleNetMoney) ,new BigDecimal(100)) ,  1) + getString(R.string.per_cent);//赠品成本占比 = 赠品成本/净销售额
        // Profit subtracts only the sale cost from net sales; return cost and gift cost are shown
        // but not subtracted. The Ex profit is built the same way from the Ex fields.
        BigDecimal saleProfit = NumberUtils.subtract(saleNetMoney, customerAnalysisVo.getSaleCostMoney());//销售利润=净销售-销售成本
        BigDecimal exsaleProfit = NumberUtils.subtract(exsaleNetMoney, customerAnalysisVo.getExsaleCostMoney());//同期（上一年）销售利润=同期（上一年）净销售-同期（上一年）销售成本
        String saleProfitRatio = NumberFormatUtils.formatToGroupDecimal(NumberUtils.multiply(NumberUtils.divide(
                saleProfit,saleNetMoney) ,new BigDecimal(100)) ,  1) + getString(R.string.per_cent);//销售利润占比=销售利润/净销售额
        String customerFeeRatio = NumberFormatUtils.formatToGroupDecimal(NumberUtils.multiply(NumberUtils.divide(
                customerAnalysisVo.getApprovedFeeMoney(),saleNetMoney) ,new BigDecimal(100)) ,  1) + getString(R.string.per_cent);//客户费用占比=客户费用/净销售额
        String paidFeePeriod = NumberFormatUtils.formatToGroupDecimal(NumberUtils.multiply(NumberUtils.divide(
                customerAnalysisVo.getUnFinishedFeeMoney(),saleNetMoney)  ,new BigDecimal(100)) ,  1) + getString(R.string.per_cent);//已谨慎付款占比=已谨慎付款/净销售额
        String factoryUndertakePeriod = NumberFormatUtils.formatToGroupDecimal(NumberUtils.multiply(NumberUtils.divide(
                customerAnalysisVo.getFactoryMoney(),saleNetMoney) ,new BigDecimal(100)) ,  1) + getString(R.string.per_cent);//工厂承担占比=工厂承担/净销售额
        String insideFeeRatio = NumberFormatUtils.formatToGroupDecimal(NumberUtils.multiply(NumberUtils.divide(
                customerAnalysisVo.getInnerFeeMoney(),saleNetMoney) ,new BigDecimal(100)) ,  1) + getString(R.string.per_cent);//内部费用占比=内部费用/净销售额
        // The monthly common fee is scaled by monthCount before dividing. For example, a fee of
        // 2000 over 3 months with net sales of 60000 gives 6000 / 60000 * 100 = 10.
        String commonFeeRatio = NumberFormatUtils.formatToGroupDecimal(NumberUtils.multiply(NumberUtils.divide(
                NumberUtils.multiply(commonFeeMoney, new BigDecimal(monthCount)), saleNetMoney) ,new BigDecimal(100)) ,  1) + getString(R.string.per_cent);//公共费用（按月数合计）/净销售额
        // Personal worth = profit - approved customer fee - inner fee - common fee × monthCount.
        // For example, a profit of 20000 with fees of 3000 and 1000 and a common fee of 2000 × 3
        // gives 10000.
        BigDecimal personalWorth = NumberUtils.subtract(NumberUtils.subtract(NumberUtils.subtract(
                saleProfit, customerAnalysisVo.getApprovedFeeMoney()), customerAnalysisVo.getInnerFeeMoney()), NumberUtils.multiply(commonFeeMoney, new BigDecimal(monthCount)));
        String personalWorthRatio = NumberFormatUtils.formatToGroupDecimal(NumberUtils.multiply(NumberUtils.divide(
                personalWorth, saleNetMoney), new BigDecimal(100)), 1) + getString(R.string.per_cent);//个人价值
        // The Ex personal worth subtracts the same current common fee total, because no Ex common
        // fee is read from the report.
        BigDecimal exPersonalWorth = NumberUtils.subtract(NumberUtils.subtract(NumberUtils.subtract(
                exsaleProfit, customerAnalysisVo.getExapprovedFeeMoney()), customerAnalysisVo.getExinnerFeeMoney()), NumberUtils.multiply(commonFeeMoney, new BigDecimal(monthCount)));
        //同期（上一年）个人价值=同期（上一年）销售利润-同期（上一年）客户费用-同期（上一年）内部费用-公共费用
        BigDecimal unitTimeWorth = NumberUtils.divide(personalWorth, totalWorkDay);//个人价值合计/工作天数合计
        BigDecimal exUnitTimeWorth = NumberUtils.divide(exPersonalWorth,totalWorkDay);//同期（上一年）个人价值合计/工作天数合计

        // Each money cell goes through formatMoneyText. The income ratio is fixed at 100 because
        // income is the base of the return and allowance ratios.
        saleIncomeMoneyText.setText(formatMoneyText(customerAnalysisVo.getSaleOrderMoney()));//销售收入
        saleIncomeRatioText.setText(NumberFormatUtils.formatToGroupDecimal(100, 2)+ getString(R.string.per_cent));//销售收入占比
        saleIncomeSameText.setText(formatMoneyText(customerAnalysisVo.getExsaleOrderMoney()));//同期（上一年）销售收入
        saleReturnMoneyText.setText(formatMoneyText(customerAnalysisVo.getSaleReturnMoney()));//销售退货
        saleReturnRatioText.setText(saleReturnRatio);//销售退货占比
        saleReturnSameText.setText(formatMoneyText(customerAnalysisVo.getExsaleReturnMoney()));//同期（上一年）销售退货
        saleAllowanceMoneyText.setText(formatMoneyText(customerAnalysisVo.getSaleAllowancesMoney()));//销售折让
        saleAllowanceRatioText.setText(saleAllowanceRatio);//销售折让占比
        saleAllowanceSameText.setText(formatMoneyText(customerAnalysisVo.getExsaleAllowancesMoney()));//同期（上一年）销售折让
        salePurityMoneyText.setText(formatMoneyText(saleNetMoney));//净销售额
        // The net sales ratio is fixed at 100 because net sales is the base of every later ratio;
        // it uses 1 as the formatter argument where the income cell uses 2.
        salePurityMoneyRatioText.setText(NumberFormatUtils.formatToGroupDecimal(100, 1)+ getString(R.string.per_cent));//净销售额占比
        salePurityMoneySameText.setText(formatMoneyText(exsaleNetMoney));//同期（上一年）净销售额
        saleCostMoneyText.setText(formatMoneyText(customerAnalysisVo.getSaleCostMoney()));//销售成本
        saleCostRatioText.setText(saleCostRatio);//销售成本占比
        saleCostSameText.setText(formatMoneyText(customerAnalysisVo.getExsaleCostMoney()));//同期（上一年）销售成本
        returnCostMoneyText.setText(formatMoneyText(customerAnalysisVo.getReturnCostMoney()));//退货成本
        returnCostRatioText.setText(returnCostRatio);//退货成本占比
        returnCostSameText.setText(formatMoneyText(customerAnalysisVo.getExreturnCostMoney()));//同期（上一年）退货成本
        giftCostMoneyText.setText(formatMoneyText(customerAnalysisVo.getGiftCostMoney()));//赠品成本
        giftCostRatioText.setText(giftCostRatio);//赠品成本占比
        giftCostSameText.setText(formatMoneyText(customerAnalysisVo.getExgiftCostMoney()));//同期（上一年）赠品成本
        saleProfitText.setText(formatMoneyText(saleProfit));//销售利润(毛利)
        saleProfitRatioText.setText(saleProfitRatio);//销售利润占比
        saleProfitSameText.setText(formatMoneyText(exsaleProfit));//同期（上一年）销售利润
        customerFeeMoneyText.setText(formatMoneyText(customerAnalysisVo.getApprovedFeeMoney()));//客户费用
        customerFeeRatioText.setText(customerFeeRatio);//客户费用占比
        customerFeeSameText.setText(formatMoneyText(customerAnalysisVo.getExapprovedFeeMoney()));//同期（上一年）客户费用
        paidFeeMoneyText.setText(formatMoneyText(customerAnalysisVo.getUnFinishedFeeMoney()));//已谨慎付款
        paidFeePeriodText.setText(paidFeePeriod);//已谨慎付款占比
        paidFeeSameText.setText(formatMoneyText(customerAnalysisVo.getExunFinishedFeeMoney()));//同期（上一年）已谨慎付款
        factoryUndertakeMoneyText.setText(formatMoneyText(customerAnalysisVo.getFactoryMoney()));//工厂承担
        factoryUndertakePeriodText.setText(factoryUndertakePeriod);//工厂承担占比
        factoryUndertakeSameText.setText(formatMoneyText(customerAnalysisVo.getExfactoryMoney()));//同期（上一年）工厂承担
        insideFeeMoneyText.setText(formatMoneyText(customerAnalysisVo.getInnerFeeMoney()));//内部费用期间
        insideFeeRatioText.setText(insideFeeRatio);//内部费用占比
        insideFeeSameText.setText(formatMoneyText(customerAnalysisVo.getExinnerFeeMoney()));//同期(上一年)内部费用期间
        unpaidFeeMoneyText.setText(formatMoneyText(customerAnalysisVo.getInnerFeeMoney()));//未付款（取内部费用）
        unpaidFeeRatioText.setText(insideFeeRatio);//内部费用占比
        unpaidFeeSameText.setText(formatMoneyText(customerAnalysisVo.getExinnerFeeMoney()));//同期(上一年)内部费用期间
        // The common fee cell shows the range total (monthly fee × monthCount), matching the
        // amount used in the ratio and in personal worth.
        commonFeeMoneyText.setText(formatMoneyText(NumberUtils.multiply(commonFeeMoney, new BigDecimal(monthCount))));//公共费用期间
        commonFeeRatioText.setText(commonFeeRatio);//公共费用占比
        // Cells without an Ex or percentage figure show a literal double dash.
        commonFeeSameText.setText("--");//同期（上一年）公共费用
        personalWorthMoneyText.setText(formatMoneyText(personalWorth));//个人价值
        personalWorthRatioText.setText(personalWorthRatio);//个人价值占比
        personalWorthSameText.setText(formatMoneyText(exPersonalWorth));//同期（上一年）个人价值
        unitTimeWorthMoneyText.setText(formatMoneyText(unitTimeWorth));//单位时间价值
        unitTimeWorthRatioText.setText("--");//单位时间价值占比
        unitTimeWorthSameText.setText(formatMoneyText(exUnitTimeWorth));//同期（上一年）单位时间价值
    }

    /**
     * Formats an amount with the smart thousand-grouping formatter. When the result contains the
     * ten_thousand string, only the final character is drawn at the text_small size, so this
     * relies on that unit being the last single character.
     */
    private SpannableStringBuilder formatMoneyText(BigDecimal money) {
        String moneyText = NumberFormatUtils.formatToSmartGroupThousandDecimal(money);
        SpannableStringBuilder spannableString = new SpannableStringBuilder(moneyText);
        if (moneyText.contains(getString(R.string.ten_thousand))) {
            // SPAN_EXCLUSIVE_EXCLUSIVE covers exactly the range from length minus one to length,
            // so text appended later would not take the small size.
            spannableString.setSpan(
                    new AbsoluteSizeSpan(getResources().getDimensionPixelSize(
                            R.dimen.text_small)),
                    spannableString.length() - 1, spannableString.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    /**
     * Loads the enterprise settings list; in this class it is used only to obtain the common fee.
     */
    private void loadSettings() {
        LoadSettingListAsyncTask task = new LoadSettingListAsyncTask(
                getActivity());
        task.setAsyncTaskCallback(new AsyncTaskCallback<LoadSettingListAsyncTaskResult>() {
            @Override
            public void action(LoadSettingListAsyncTaskResult result) {
                // A non-zero status goes to handleMessage without an error callback, so the table
                // is not replaced by the error panel. A null result only shows a short
                // loading_user_fail toast.
                if (result != null) {
                    if (result.getStatus() != 0) {
                        AsyncTaskUtils.handleMessage(getActivity(), result,
                                6);
                    } else {
                        // Keeps the whole map in the settings field, then parses the common fee
                        // from it.
                        settings = result.getSettings();// 属性列表
                        applySettings(settings);
                    }
                } else {
                    ToastUtils.showShort(AsyncTaskUtils.getMessageString(
                            getActivity(), result,
                            R.string.loading_user_fail));
                }
                // Runs whatever the outcome, separately from the report callback's own
                // dismissLoading.
                dismissLoading();
            }
        });
        task.execute();
    }

    /**
     * Only the commonFee key is acted on; other keys pass through the switch untouched. A null
     * settings map, entry or string value leaves commonFeeMoney as it was. The BigDecimal string
     * constructor throws NumberFormatException for non-numeric text.
     */
    private void applySettings(Map<Setting.Code, Setting> settings) {
        if (settings != null) {
            for (Map.Entry<Setting.Code, Setting> entry : settings.entrySet()) {
                switch (entry.getKey()) {
                    case commonFee:
                        // 公共费用
                        if (entry.getValue() != null && entry.getValue().getStringValue() != null) {
                            commonFeeMoney = new BigDecimal(entry.getValue().getStringValue());
                        }
                        break;
                }
            }
        }
    }

    /**
     * The lifecycle overrides only surround the superclass call with instrumentation calls and add
     * no behaviour of their own.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so the measured span includes the base fragment's
        // creation.
        NBSTraceEngine.startTracingInFragment(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSFragmentSession.fragmentOnCreateEnd(this.getClass().getName());
    }

    @Override
    public void onPause() {
        // The pause is reported with the current isVisible value before the superclass pauses the
        // fragment.
        NBSFragmentSession.getInstance().fragmentSessionPause(this.getClass().getName(),this.isVisible());
        super.onPause();
    }

    @Override
    public void onResume() {
        // The resume begin and end calls bracket super.onResume.
        NBSFragmentSession.fragmentSessionResumeBegin(this.getClass().getName(),"ue.ykx.report.StaffAnalysisBenefitFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(this.getClass().getName(),"ue.ykx.report.StaffAnalysisBenefitFragment");
    }

    @Override
    public void onStart() {
        // The start begin and end calls bracket super.onStart in the same way.
        NBSFragmentSession.getInstance().fragmentSessionStarted(this.getClass().getName(),"ue.ykx.report.StaffAnalysisBenefitFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(this.getClass().getName(),"ue.ykx.report.StaffAnalysisBenefitFragment");
    }
}
