/*
 * Shows the efficiency figures of a goods analysis report for one goods id and date range, both
 * taken from the fragment arguments. onCreateView binds the views, then initData widens the dates
 * to whole days and setQueryParams builds four filters and starts loadReport, so the request goes
 * out while the view is still being created. On a zero status, the background task's callback
 * stores the report object, writes it into the text views through bindBrandAnalysis and
 * formatMoneyText, and hides the error view; on any status it then dismisses the loading
 * indicator. The lifecycle overrides only wrap the superclass calls in tracing session calls.
 */
package ue.ykx.report;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.math.BigDecimal;
import java.util.Date;

import ue.core.common.asynctask.AsyncTaskCallback;
import ue.core.common.query.FieldFilter;
import ue.core.common.util.DateUtils;
import ue.core.common.util.NumberFormatUtils;
import ue.core.common.util.NumberUtils;
import ue.core.report.asynctask.LoadGoodsAnalysisReportAsyncTask;
import ue.core.report.asynctask.result.LoadGoodsAnalysisReportAsyncTaskResult;
import ue.core.report.vo.BrandAnalysisVo;
import ue.ykx.R;
import ue.ykx.base.BaseActivity;
import ue.ykx.util.LoadErrorViewManager;

/**
 * 商品分析 -> 效率视图.
 */


@NBSInstrumented
public class GoodsAnalysisEfficiencyFragment extends BaseActivity.BaseFragment {
    /**
     * Public trace unit; no code in this class reads or writes it.
     */
    public NBSTraceUnit _nbs_trace;

    /**
     * Built in initViews around the content view; the load callback calls hide on it after a
     * successful result.
     */
    private LoadErrorViewManager loadErrorViewManager;

    /**
     * 开始时间查询数据库
     */
    private Date startDate;

    /**
     * 结束时间查询数据库
     */
    private Date endDate;

    /**
     * 商品id
     */
    private String goodsId;

    /**
     * Holds the last report object with status 0; it is assigned only in the load callback.
     */
    private BrandAnalysisVo brandAnalysisVo;

    /**
     * 采购订单金额
     */
    private TextView purchaseOrderAmountView;

    /**
     * 实收采购金额
     */
    private TextView actualAmountReceivedView;

    /**
     * 采购退货
     */
    private TextView purchaseReturnsView;

    /**
     * 净采购金额
     */
    private TextView netPurchasesView;

    /**
     * 商品累计采购金额
     */
    private TextView totalPurchaseMoneyView;

    /**
     * 采购计划交货率
     */
    private TextView plannedDeliveryRateView;

    /**
     * 累计交货率
     */
    private TextView accumulativeDeliveryRateView;

    /**
     * 采购入库
     */
    private TextView purchaseInputView;

    /**
     * 采购退货率
     */
    private TextView purchaseReturnRateView;

    /**
     * 在库数量
     */
    private TextView inStockNumView;

    /**
     * 在库金额
     */
    private TextView stockMoneyView;

    /**
     * 在库订仓比
     */
    private TextView stockRateView;

    /**
     * 滞销数量
     */
    private TextView unsoldNumberView;

    /**
     * 滞销金额
     */
    private TextView unsoldAmountView;

    /**
     * 滞销比
     */
    private TextView unsalableRateView;

    /**
     * 平均日销售额
     */
    private TextView averageDailySalesView;

    /**
     * 周转天数
     */
    private TextView turnoverDaysView;

    /**
     * 适销天数
     */
    private TextView marketableDayView;

    /**
     * 退货数量
     */
    private TextView returnQtyView;

    /**
     * 退货金额
     */
    private TextView returnedMoneyView;

    /**
     * 退货率
     */
    private TextView salesReturnRateView;

    /**
     * 查询参数.
     */
    private FieldFilter[] fieldFilters;

    /**
     * Sent as the value of the report type filter, the fourth entry of fieldFilters.
     */
    private String ReportType_Efficiency = "efficiency";

    /**
     * 动销相关的三项内容
     */
    private LinearLayout eightLineLayout;
    /**
     * These three views sit inside eightLineLayout, which bindBrandAnalysis shows or hides as one
     * row.
     */
    private TextView notDynamicSaleCustomerNumView;
    private TextView notDynamicSaleStaffNumView;
    private TextView dynamicPinRateView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initViews must run before initData, because initData starts the load and its callback
        // writes into the bound views and loadErrorViewManager.
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(),
                "ue.ykx.report.GoodsAnalysisEfficiencyFragment", container);
        View view = inflater.inflate(R.layout.fragment_goods_dialysis_efficiency, container, false);
        initViews(view);
        initData();
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(),
                "ue.ykx.report.GoodsAnalysisEfficiencyFragment");
        return view;
    }

    private void initViews(View view) {
        // The view with id content is the area LoadErrorViewManager manages, so the layout must
        // contain that id.
        View errorView = view.findViewById(R.id.content);
        loadErrorViewManager = new LoadErrorViewManager(getActivity(), errorView);
        bindViews(view);
    }

    /**
     * 数据初始化, 上个页面参数传递过来 商品id，开始时间，结束时间.
     */
    private void initData() {
        // The caller must put Date values under mStartDate and mEndDate and the goods id under
        // mId; the casts expect exactly these types.
        Date mStartDate = (Date) getArguments().getSerializable("mStartDate");
        // The start becomes the first second of its day and the end the last second of its day, so
        // picking the same day at 15:30 for both still queries that whole day.
        startDate = DateUtils.getFirstSecondOfTheDayReturnCalendar(mStartDate).getTime();
        Date mEndDate = (Date) getArguments().getSerializable("mEndDate");
        endDate = DateUtils.getLastSecondOfTheDay(mEndDate);

        // The same goods id and both normalized dates are passed straight on, and setQueryParams
        // immediately triggers the load.
        goodsId = getArguments().getString("mId");
        setQueryParams(startDate, endDate, goodsId, ReportType_Efficiency);
    }

    /**
     * 初始化视图.
     *
     * @param view 视图
     */
    private void bindViews(View view) {
        //采购订单金额
        purchaseOrderAmountView = (TextView) view.findViewById(R.id.txt_purchase_order_amount);
        //实收采购金额
        actualAmountReceivedView = (TextView) view.findViewById(R.id.txt_actual_amount_received);
        //采购退货
        purchaseReturnsView = (TextView) view.findViewById(R.id.txt_purchase_returns);
        //净采购金额
        netPurchasesView = (TextView) view.findViewById(R.id.txt_net_purchases);
        //采购退货率
        purchaseReturnRateView = (TextView) view.findViewById(R.id.txt_purchase_return_rate);
        //在库数量
        inStockNumView = (TextView) view.findViewById(R.id.txt_in_stock_num);
        //在库金额
        stockMoneyView = (TextView) view.findViewById(R.id.txt_qty_money);
        //在库订仓比
        stockRateView = (TextView) view.findViewById(R.id.txt_qty_oc);
        //滞销数量
        unsoldNumberView = (TextView) view.findViewById(R.id.txt_number_of_unsold);
        //滞销金额
        unsoldAmountView = (TextView) view.findViewById(R.id.txt_unsold_amount);
        //滞销比
        unsalableRateView = (TextView) view.findViewById(R.id.txt_poor_proportion);
        //平均日销售额
        averageDailySalesView = (TextView) view.findViewById(R.id.txt_average_daily_sales);
        //周转天数
        turnoverDaysView = (TextView) view.findViewById(R.id.txt_turnover_days);
        //适销天数
        marketableDayView = (TextView) view.findViewById(R.id.txt_sale_day);
        //退货数量
        returnQtyView = (TextView) view.findViewById(R.id.txt_returns_the_number);
        //退货金额
        returnedMoneyView = (TextView) view.findViewById(R.id.txt_returned_money);
        //退货率
        salesReturnRateView = (TextView) view.findViewById(R.id.txt_sales_return_rate);
        //商品累计采购金额
        totalPurchaseMoneyView = (TextView) view.findViewById(R.id.txt_goods_have_been_accumulated);
        //采购计划交货率
        plannedDeliveryRateView = (TextView) view.findViewById(R.id.txt_planned_delivery_rate);
        //累计交货率
        accumulativeDeliveryRateView = (TextView) view.findViewById(R.id.txt_accumulative_delivery_rate);
        //采购入库
        purchaseInputView = (TextView) view.findViewById(R.id.txt_purchase_input);

        /**
         * 动销相关的三项内容
         */
        eightLineLayout = (LinearLayout) view.findViewById(R.id.layout_eight_line);
        // These three lookups fill the views that share eightLineLayout; their texts are set
        // whether the row ends up visible or hidden.
        dynamicPinRateView = (TextView) view.findViewById(R.id.txt_rate_of_pin);
        notDynamicSaleCustomerNumView = (TextView) view.findViewById(R.id.txt_not_dynamic_sale_customer_num);
        notDynamicSaleStaffNumView = (TextView) view.findViewById(R.id.txt_not_dynamic_sale_staff_num);
    }

    /**
     * 设置请求参数.
     *
     * @param startDate 开始日期
     * @param endDate   结束日期
     * @param goodsId   商品id
     */
    private void setQueryParams(Date startDate, Date endDate, String goodsId, String type) {
        // One slot per filter, in the fixed order start date, end date, goods id, report type; the
        // task receives the array in this order.
        fieldFilters = new FieldFilter[4];

        // These filters are static fields of the task class, shared by every user of them, so the
        // array holds copies taken right after the values are set.
        LoadGoodsAnalysisReportAsyncTask.startDateFieldFilter.setValue(startDate.getTime());
        LoadGoodsAnalysisReportAsyncTask.endDateFieldFilter.setValue(endDate.getTime());
        LoadGoodsAnalysisReportAsyncTask.goodsIdFieldFilter.setValue(goodsId);
        LoadGoodsAnalysisReportAsyncTask.reportTypeFieldFilter.setValue(type);

        fieldFilters[0] = new FieldFilter(LoadGoodsAnalysisReportAsyncTask.startDateFieldFilter);
        fieldFilters[1] = new FieldFilter(LoadGoodsAnalysisReportAsyncTask.endDateFieldFilter);
        fieldFilters[2] = new FieldFilter(LoadGoodsAnalysisReportAsyncTask.goodsIdFieldFilter);
        fieldFilters[3] = new FieldFilter(LoadGoodsAnalysisReportAsyncTask.reportTypeFieldFilter);

        // loadReport reads fieldFilters, so it has to run after all four entries are filled.
        loadReport();
    }

    /**
     * 加载请求数据.
     */
    private void loadReport() {
        // The loading indicator appears before the task starts, and the callback dismisses it on
        // every path that gets past the activity check.
        showLoading();
        LoadGoodsAnalysisReportAsyncTask asyncTask = new LoadGoodsAnalysisReportAsyncTask(getActivity(), fieldFilters, null);
        // The callback runs when the task finishes and is the only place the report reaches the
        // views.
        asyncTask.setAsyncTaskCallback(new AsyncTaskCallback<LoadGoodsAnalysisReportAsyncTaskResult>() {
            @Override
            public void action(LoadGoodsAnalysisReportAsyncTaskResult loadGoodsAnalysisReportAsyncTaskResult) {
                // The fragment may have left its screen before the answer came.
                if (getActivity() == null) {
                    return;
                }
                // Only status 0 fills the views; any other status leaves the earlier texts and the
                // error view as they were and just dismisses loading.
                if (loadGoodsAnalysisReportAsyncTaskResult.getStatus() == 0) {
                    brandAnalysisVo = loadGoodsAnalysisReportAsyncTaskResult.getBrandAnalysisVo();
                    // The views are written before the error view is hidden, so the content
                    // appears already filled.
                    bindBrandAnalysis(brandAnalysisVo);
                    loadErrorViewManager.hide();
                }
                dismissLoading();
            }
        });
        asyncTask.execute();
    }

    /**
     * 绑定数据.
     * @param brandAnalysisVo 商品品牌数据
     */
    private void bindBrandAnalysis(BrandAnalysisVo brandAnalysisVo) {
        //采购计划交货率
        BigDecimal purchasePlanRate = NumberUtils.divide((brandAnalysisVo.getPurchasePlanMoney()), (brandAnalysisVo.getBillingPurchaseMoney())).multiply(new BigDecimal(100));
        //累计交货率
        BigDecimal purchaseTotalRate = NumberUtils.divide((brandAnalysisVo.getPurchaseTotalMoney()), (brandAnalysisVo.getBillingPurchaseMoney())).multiply(new BigDecimal(100));
        //采购退货率
        BigDecimal purchaseReturnRate = NumberUtils.divide((brandAnalysisVo.getReturnPurchaseMoney()), (brandAnalysisVo.getPurchaseInMoney())).multiply(new BigDecimal(100));
        //采购金额
        purchaseOrderAmountView.setText(formatMoneyText(brandAnalysisVo.getBillingPurchaseMoney()));
        // The three rates above are each the NumberUtils.divide quotient multiplied by 100; the
        // two delivery rates share the billing purchase money as their divisor. For example, with
        // billing 1000, plan 800 and total 900, quotients of 0.8 and 0.9 become 80 and 90, shown
        // with a percent sign.
        totalPurchaseMoneyView.setText(formatMoneyText(brandAnalysisVo.getPurchaseTotalMoney()));
        //实收采购金额
        actualAmountReceivedView.setText(formatMoneyText(brandAnalysisVo.getPurchaseInMoney()));
        //采购退货
        purchaseReturnsView.setText(formatMoneyText(brandAnalysisVo.getReturnPurchaseMoney()));
        //应付金额
        netPurchasesView.setText(formatMoneyText(brandAnalysisVo.getPayableMoney()));
        //采购计划交货率
        plannedDeliveryRateView.setText(NumberFormatUtils.formatToInteger(purchasePlanRate) + "%");
        //累计交货率
        accumulativeDeliveryRateView.setText(NumberFormatUtils.formatToInteger(purchaseTotalRate) + "%");
        //采购入库
        purchaseInputView.setText(formatMoneyText(brandAnalysisVo.getPurchaseInMoney()));
        //采购退货率
        purchaseReturnRateView.setText(NumberFormatUtils.formatToInteger(purchaseReturnRate) + "%");
        //在库数量
        inStockNumView.setText(NumberFormatUtils.formatToInteger(brandAnalysisVo.getStockQty()));
        //在库金额
        stockMoneyView.setText(formatMoneyText(brandAnalysisVo.getStockMoney()));
        //在库订仓比
        stockRateView.setText(NumberFormatUtils.formatToInteger(brandAnalysisVo.getStockRate()) + "%");
        //滞销数量
        unsoldNumberView.setText(NumberFormatUtils.formatToInteger(brandAnalysisVo.getUnsalableQty()) + "件");
        //滞销金额
        unsoldAmountView.setText(formatMoneyText(brandAnalysisVo.getUnsalableMoney()));
        //滞销比
        unsalableRateView.setText(NumberFormatUtils.formatToInteger(brandAnalysisVo.getUnsalableRate()) + "%");
        //平均日销售额
        averageDailySalesView.setText(formatMoneyText(brandAnalysisVo.getAveCost()));
        //周转天数
        turnoverDaysView.setText(NumberFormatUtils.formatToInteger(brandAnalysisVo.getTurnoverDay()) + "天");
        //适销天数
        marketableDayView.setText(NumberFormatUtils.formatToInteger(brandAnalysisVo.getMarketableDay()) + "天");
        //退货数量
        returnQtyView.setText(NumberFormatUtils.formatToInteger(brandAnalysisVo.getReturnQty()) + "件");
        //退货金额
        returnedMoneyView.setText(formatMoneyText(brandAnalysisVo.getReturnMoney()));
        //退货率
        salesReturnRateView.setText(NumberFormatUtils.formatToInteger(brandAnalysisVo.getReturnRate()) + "%");

        /**
         * 只要这三项有一项不为空, eightLineLayout就显示
         */
        if (brandAnalysisVo.getDynamicPinRatio() == null && brandAnalysisVo.getUnDynamicPinCustomerNum() == null && brandAnalysisVo.getUnDynamicPinEnterpriseUserNum() == null) {
            // The row is hidden only when all three values are null.
            eightLineLayout.setVisibility(View.GONE);
        }else{
            // A single non-null value, such as only the customer count, is enough to show the
            // whole row; the three texts below are set on both branches.
            eightLineLayout.setVisibility(View.VISIBLE);
        }

        //动销占比
        dynamicPinRateView.setText(NumberFormatUtils.formatToGroupDecimal(brandAnalysisVo.getDynamicPinRatio()) + "%");
        //未动销客户数
        notDynamicSaleCustomerNumView.setText(NumberFormatUtils.formatToInteger(brandAnalysisVo.getUnDynamicPinCustomerNum()));
        //未动销业务员数
        notDynamicSaleStaffNumView.setText(NumberFormatUtils.formatToInteger(brandAnalysisVo.getUnDynamicPinEnterpriseUserNum()));
    }

    /**
     * 频齐表格中包含金额字体处理.
     *
     * @param money 金额
     * @return SpannableStringBuilder
     */
    private SpannableStringBuilder formatMoneyText(BigDecimal money) {
        // The formatter alone decides whether the value carries the ten-thousand unit; this method
        // only restyles the result.
        final String text = NumberFormatUtils.formatToSmartGroupThousandDecimal(money);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);

        // The unit string comes from resources, so the check follows the current locale's text for
        // that unit.
        String unitText = getString(R.string.ten_thousand); // 万
        // Only the final character is made smaller, so this relies on the unit being one character
        // at the very end. For a five-character text ending in the unit, the span covers index 4
        // to 5.
        if (text.contains(unitText)) {
            spannableStringBuilder.setSpan(new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.text_small)), spannableStringBuilder.length() - 1, spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // A SpannableStringBuilder is returned instead of a String, so setText keeps the smaller
        // size span.
        return spannableStringBuilder;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate and the create-end mark follows it, so the
        // superclass work falls inside the trace.
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Override
    public void onPause() {
        // The pause is reported with the current visibility before the superclass pauses.
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onResume() {
        // Begin and end marks bracket super.onResume so that only the superclass resume is
        // measured.
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "ue.ykx.report.GoodsAnalysisEfficiencyFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "ue.ykx.report.GoodsAnalysisEfficiencyFragment");
    }

    @Override
    public void onStart() {
        // Start is reported before super.onStart and its end mark after, in the same bracketing
        // pattern as resume.
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "ue.ykx.report.GoodsAnalysisEfficiencyFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "ue.ykx.report.GoodsAnalysisEfficiencyFragment");
    }
}
