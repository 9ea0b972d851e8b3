/*
 * Shows one month's per-goods stock detail list in one of three modes picked by the "type" intent
 * extra: stock share, days without sales, or days of sales left. onCreate reads the extras, sets
 * up the date label and the default sort, then builds the date filter, which starts the first
 * load. Each of the three load methods runs its own async task with the shared filters, orders and
 * start page. On success it replaces or appends adapter rows, tracks pageIndex and fills the three
 * summary totals. The date dialog, the sort buttons, pull-to-refresh and reaching the list end all
 * lead back to those load methods.
 */
package ue.ykx.report;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshSwipeMenuListView;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.Format;
import java.util.Calendar;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;

import ue.core.common.asynctask.AsyncTaskCallback;
import ue.core.common.query.FieldFilter;
import ue.core.common.query.FieldOrder;
import ue.core.common.util.DateUtils;
import ue.core.common.util.NumberFormatUtils;
import ue.core.report.asynctask.LoadBusinessAnalysisSellDaysDetailListAsyncTask;
import ue.core.report.asynctask.LoadBusinessAnalysisStockRateDetailListAsyncTask;
import ue.core.report.asynctask.LoadBusinessAnalysisUnsalableDaysDetailListAsyncTask;
import ue.core.report.asynctask.result.LoadBusinessAnalysisStockRateDetailListAsyncTaskResult;
import ue.core.report.vo.BusinessAnalysisStockRateDetailListVo;
import ue.ykx.R;
import ue.ykx.adapter.CommonAdapter;
import ue.ykx.adapter.ViewHolder;
import ue.ykx.base.BaseActivity;
import ue.ykx.util.AsyncTaskUtils;
import ue.ykx.util.DialogUtils;
import ue.ykx.util.LoadErrorViewManager;
import ue.ykx.util.ToastUtils;
import ue.ykx.view.OrderButton;

/**
 * 经营分析报表 > 库存占比详情
 * 
 */
@NBSInstrumented
public class BusinessReportStockRateDetailActivity extends BaseActivity implements View.OnClickListener {

    public NBSTraceUnit _nbs_trace;

    /**
     * Epoch milliseconds from the "time" extra, later replaced by the date dialog; 0 means none
     * was given, so initData falls back to the current month.
     */
    private long selectedTime = 0;

    /**
     * Report mode from the "type" extra. "inventory_proportion" and "unsalable_days" pick their
     * modes and any other value picks the sell-days mode. With a null or empty type, initData,
     * applyDateFilter and the list-end listener do nothing, while pull-to-refresh and toggleOrder
     * still fall through to loadSellDays.
     */
    private String mType;

    /**
     * Sort buttons for the three columns: quantity, money, and the mode-specific third column.
     */
    private OrderButton orderNumberButton;
    private OrderButton orderMoneyButton;
    private OrderButton orderDaysButton;
    private TextView dateText;

    // 当前选择日期
    private int year;
    /**
     * Held zero-based, the same form Calendar.MONTH gives, so every label adds one before
     * formatting.
     */
    private int month;

    /**
     * Pads the month to two digits: 2 (March) is formatted as 3 and shows "03", while 11
     * (December) shows "12".
     */
    private Format monthFormat;

    /**
     * One-element array holding the date filter, rebuilt by applyDateFilter and passed to every
     * task.
     */
    private FieldFilter[] filters;
    /**
     * Current sort, set by initOrderButtons and toggleOrder; it must be set before the first load,
     * which applyDateFilter starts.
     */
    private FieldOrder[] orders;

    /**
     * Next start value for paging. A successful first-page load sets it to 1 and each appended
     * page adds one, so the pages requested go 0, 1, 2 and so on.
     */
    private int pageIndex = 0;

    private CommonAdapter<BusinessAnalysisStockRateDetailListVo> adapter;
    private PullToRefreshSwipeMenuListView listView;
    /**
     * The button currently highlighted, so toggleOrder can switch off the previous one.
     */
    private OrderButton selectedOrderButton;
    /**
     * Shows an error view with a retry action over the list when a first-page load returns no
     * result.
     */
    private LoadErrorViewManager loadErrorViewManager;

    /**
     * Summary fields for total stock money, total stock quantity and total sell days, filled by
     * showSummary or refreshSummary.
     */
    private TextView qtyMoneyText;
    private TextView inventoryNumberText;
    private TextView saleDayText;

    /**
     * Routes the list's pull gestures to the load method that matches mType.
     */
    private PullToRefreshBase.OnRefreshListener2<SwipeMenuListView> refreshListener = new PullToRefreshBase.OnRefreshListener2<SwipeMenuListView>() {
        @Override
        public void onPullDownToRefresh(
                PullToRefreshBase<SwipeMenuListView> refreshView) {
            // Pulling down always reloads from start 0, which replaces the rows and resets
            // pageIndex.
            if ("inventory_proportion".equals(mType)){
                loadStockRate(0);
            }else if ("unsalable_days".equals(mType)){
                loadUnsalableDays(0);
            }else {
                loadSellDays(0);
            }
        }

        @Override
        public void onPullUpToRefresh(
                PullToRefreshBase<SwipeMenuListView> refreshView) {
            // Pulling up asks for the page at pageIndex, which the callback appends.
            if ("inventory_proportion".equals(mType)){
                loadStockRate(pageIndex);
            }else if ("unsalable_days".equals(mType)){
                loadUnsalableDays(pageIndex);
            }else {
                loadSellDays(pageIndex);
            }
        }
    };
    /**
     * initData already starts the first load, and its callback uses adapter, listView and
     * loadErrorViewManager. Those are created in initView, so the callback must not run before
     * onCreate has returned.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_report_stock_rate_detail);
        initData();
        initView();

        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * Reads the extras and finds the sort buttons, then sets the sort, the date label, the date
     * filter and the title. The order matters: initOrderButtons needs mType and the buttons first,
     * and applyDateFilter needs orders because it starts a load.
     */
    private void initData() {
        selectedTime = getIntent().getLongExtra("time",0);
        mType = getIntent().getStringExtra("type");
        orderNumberButton = (OrderButton) findViewById(R.id.ob_tag1);
        orderNumberButton.setText(R.string.number);

        orderMoneyButton = (OrderButton) findViewById(R.id.ob_tag2);
        orderMoneyButton.setText(R.string.money_wan);

        orderDaysButton = (OrderButton) findViewById(R.id.ob_tag3);
        initOrderButtons();

        dateText = (TextView) findViewById(R.id.txt_date);
        monthFormat = new DecimalFormat("00");

        if (selectedTime == 0) {
            year = DateUtils.currentYear();
            // Subtracting one keeps month in the same zero-based form as the branch below, which
            // reads Calendar.MONTH.
            month = DateUtils.currentMonth() - 1;

            dateText.setText(year + getString(R.string.year) + monthFormat.format(month + 1) + getString(R.string.month2));

            // With no time passed, the filter uses the first moment of the current month.
            applyDateFilter(DateUtils.getFirstSecondOfThisMonth().getTime());
        } else {
            // A passed time is split into year and zero-based month only for the label and the
            // dialog; the filter gets the raw millisecond value.
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(selectedTime);

            int selectedYear = calendar.get(Calendar.YEAR);
            int selectedMonth = calendar.get(Calendar.MONTH);
            year = selectedYear;
            month = selectedMonth;

            dateText.setText(selectedYear + getString(R.string.year) + monthFormat.format(selectedMonth + 1) + getString(R.string.month2));

            applyDateFilter(selectedTime);
        }
        // Each mode gets its own fixed title and its own label for the third sort button; with an
        // empty type neither is set.
        if (StringUtils.isNotEmpty(mType)){
            if ("inventory_proportion".equals(mType)){
                setTitle("\u5e93\u5b58\u5360\u6bd4\u8be6\u60c5");
                orderDaysButton.setText(R.string.qty_oc);
            }else if ("unsalable_days".equals(mType)){
                setTitle("\u6ede\u9500\u5929\u6570\u8be6\u60c5");
                orderDaysButton.setText(R.string.unsold_days);
            }else {
                setTitle("\u53ef\u9500\u5929\u6570\u8be6\u60c5");
                orderDaysButton.setText(R.string.sale_day);
            }
        }
    }

    /**
     * Runs after initData, so the listeners, adapter and list exist before the first load's
     * callback arrives.
     */
    private void initView() {
        showBackKey();
        initTextViews();
        bindClickListeners();
        initAdapter();
        initListView();
        // Must come after initListView because it wraps the list view found there.
        loadErrorViewManager = new LoadErrorViewManager(this, listView);
    }

    private void initTextViews() {
        qtyMoneyText = (TextView) findViewById(R.id.txt_qty_money);
        inventoryNumberText = (TextView) findViewById(R.id.txt_inventory_number);
        saleDayText = (TextView) findViewById(R.id.txt_sale_day);
    }

    private void bindClickListeners() {
        setViewClickListener(R.id.iv_time_select, this);
        setViewClickListener(R.id.ob_tag1, this);
        setViewClickListener(R.id.ob_tag2, this);
        setViewClickListener(R.id.ob_tag3, this);
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // The date icon opens the month picker; each of the three tags re-sorts by its own column.
        switch (v.getId()) {
            case R.id.iv_time_select:
                showDateDialog();
                break;
            case R.id.ob_tag1:
                toggleOrder(orderNumberButton);
                break;
            case R.id.ob_tag2:
                toggleOrder(orderMoneyButton);
                break;
            case R.id.ob_tag3:
                toggleOrder(orderDaysButton);
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Row binder. Name, quantity and money are the same in every mode, and the last column shows
     * the value for the current mode.
     */
    private void initAdapter() {
        adapter = new CommonAdapter<BusinessAnalysisStockRateDetailListVo>(this, R.layout.item_stock_rate_detail) {
            @Override
            public void convert(final int position, ViewHolder itemHolder, final BusinessAnalysisStockRateDetailListVo item) {
                itemHolder.setText(R.id.txt_goods_name, item.getName());
                itemHolder.setText(R.id.txt_number, item.getMixQty());
                // Money is formatted with thousands grouping through NumberFormatUtils.
                itemHolder.setText(R.id.txt_money_wan, NumberFormatUtils.formatToGroupThousandDecimal(item.getEndMoney(), false));
                if (StringUtils.isNotEmpty(mType)){
                    if ("inventory_proportion".equals(mType)){
                        // In stock-share mode the rate is shown with two decimals plus the percent
                        // string; the other two modes show whole-number day counts.
                        itemHolder.setText(R.id.txt_qty_rate, NumberFormatUtils.formatToDecimal(item.getStockRate(), 2) + getString(R.string.per_cent));
                    }else if ("unsalable_days".equals(mType)){
                        itemHolder.setText(R.id.txt_qty_rate, NumberFormatUtils.formatToInteger(item.getNoOrderDays()));
                    }else {
                        itemHolder.setText(R.id.txt_qty_rate, NumberFormatUtils.formatToInteger(item.getSellDays()));
                    }
                }

                // Rows alternate backgrounds by position: row 0 is gray, row 1 green, row 2 gray
                // again.
                if (position % 2 == 0) {
                    itemHolder.setBackground(R.id.layout_back, R.color.bg_gray);
                } else {
                    itemHolder.setBackground(R.id.layout_back, R.color.bg_detail_green);
                }
            }
        };
    }

    /**
     * Binds the adapter and enables both pull directions, so one list supports refreshing and
     * paging.
     */
    private void initListView() {
        listView = (PullToRefreshSwipeMenuListView) findViewById(R.id.lv_stock_rate_detail);
        listView.setAdapter(adapter);
        listView.setShowBackTop(true);
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.setOnRefreshListener(refreshListener);
        // Reaching the last visible row also loads the page at pageIndex, but only when mType is
        // non-empty.
        listView.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {
            @Override
            public void onLastItemVisible() {
                if (StringUtils.isNotEmpty(mType)){
                    if ("inventory_proportion".equals(mType)){
                        loadStockRate(pageIndex);
                    }else if ("unsalable_days".equals(mType)){
                        loadUnsalableDays(pageIndex);
                    }else {
                        loadSellDays(pageIndex);
                    }
                }
            }
        });
    }

    /**
     * Opens the month picker at the current year and zero-based month. A non-zero pick updates the
     * label, year, month and selectedTime, then rebuilds the filter, which reloads page 0.
     */
    public void showDateDialog() {
        DialogUtils.showSelectMonth(this, year, this.month, new DialogUtils.SelectMonthCallback() {
            @Override
            public void callback(long selectedTime) {
                // A zero time means no month was chosen, so the current state and list stay as
                // they are.
                if (selectedTime != 0) {
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(selectedTime);

                    int selectedYear = calendar.get(Calendar.YEAR);
                    int selectedMonth = calendar.get(Calendar.MONTH);

                    dateText.setText(selectedYear + getString(R.string.year) + monthFormat.format(selectedMonth + 1) + getString(R.string.month2));

                    BusinessReportStockRateDetailActivity.this.year = selectedYear;
                    BusinessReportStockRateDetailActivity.this.month = selectedMonth;
                    BusinessReportStockRateDetailActivity.this.selectedTime = selectedTime;
                    applyDateFilter(selectedTime);
                }
            }
        });
    }

    /**
     * Picks the date filter object held in a static field of the task class for the current mode,
     * sets its value to the given time and wraps it in a new one-element array. It then reloads
     * from start 0. For an empty mType, filters is left as it was and nothing loads.
     */
    private void applyDateFilter(long time) {
        if (StringUtils.isNotEmpty(mType)) {
            if ("inventory_proportion".equals(mType)) {
                filters = new FieldFilter[1];
                // The value is written onto the shared static filter object itself, not a copy, so
                // the array holds that same object.
                LoadBusinessAnalysisStockRateDetailListAsyncTask.selectDateFieldFilter.setValue(time);
                filters[0] = LoadBusinessAnalysisStockRateDetailListAsyncTask.selectDateFieldFilter;
                loadStockRate(0);
            } else if ("unsalable_days".equals(mType)) {
                filters = new FieldFilter[1];
                LoadBusinessAnalysisUnsalableDaysDetailListAsyncTask.selectDateFieldFilter.setValue(time);
                filters[0] = LoadBusinessAnalysisUnsalableDaysDetailListAsyncTask.selectDateFieldFilter;
                loadUnsalableDays(0);
            } else {
                filters = new FieldFilter[1];
                LoadBusinessAnalysisSellDaysDetailListAsyncTask.selectDateFieldFilter.setValue(time);
                filters[0] = LoadBusinessAnalysisSellDaysDetailListAsyncTask.selectDateFieldFilter;
                loadSellDays(0);
            }
        }
    }
    /**
     * Sets the default sort to quantity descending: the quantity button is checked and shown with
     * the down arrow, and the other two are switched off. Nothing happens for an empty mType.
     */
    private void initOrderButtons() {
        if (StringUtils.isNotEmpty(mType)) {
            if ("inventory_proportion".equals(mType)) {
                orders = LoadBusinessAnalysisStockRateDetailListAsyncTask.endQtyDescOrders;
            } else if ("unsalable_days".equals(mType)) {
                orders = LoadBusinessAnalysisUnsalableDaysDetailListAsyncTask.endQtyDescOrders;
            } else {
                orders = LoadBusinessAnalysisSellDaysDetailListAsyncTask.endQtyDescOrders;
            }
            orderNumberButton.orderSelectColorOn(R.mipmap.red_arrow_down, R.color.red, R.drawable.underline_red_bg_green_bottom);
            orderNumberButton.setChecked(true);
            selectedOrderButton = orderNumberButton;
            orderMoneyButton.orderSelectRedOff();
            orderDaysButton.orderSelectRedOff();
        }
    }

    /**
     * Chooses the sort from the button's checked state. Checked gives descending with a down
     * arrow, unchecked gives ascending with an up arrow. The button id picks the column: quantity
     * for tag1, money for tag2, and for tag3 the constant named in the mode's branch. It then
     * moves the highlight and reloads from start 0.
     */
    private void toggleOrder(OrderButton button) {
        int resId;
        if (button.isChecked()) {
            resId = R.mipmap.red_arrow_down;
            switch (button.getId()) {
                case R.id.ob_tag1:
                    if ("inventory_proportion".equals(mType)) {
                        orders = LoadBusinessAnalysisStockRateDetailListAsyncTask.endQtyDescOrders;
                    }else if ("unsalable_days".equals(mType)){
                        orders = LoadBusinessAnalysisUnsalableDaysDetailListAsyncTask.endQtyDescOrders;
                    }else {
                        orders = LoadBusinessAnalysisSellDaysDetailListAsyncTask.endQtyDescOrders;
                    }
                    break;
                case R.id.ob_tag2:
                    if ("inventory_proportion".equals(mType)) {
                        orders = LoadBusinessAnalysisStockRateDetailListAsyncTask.endMoneyDescOrders;
                    }else if ("unsalable_days".equals(mType)){
                        orders = LoadBusinessAnalysisUnsalableDaysDetailListAsyncTask.endMoneyDescOrders;
                    }else {
                        orders = LoadBusinessAnalysisSellDaysDetailListAsyncTask.endMoneyDescOrders;
                    }
                    break;
                case R.id.ob_tag3:
                    if ("inventory_proportion".equals(mType)) {
                        orders = LoadBusinessAnalysisStockRateDetailListAsyncTask.endMoneyDescOrders;
                    }else if ("unsalable_days".equals(mType)){
                        orders = LoadBusinessAnalysisUnsalableDaysDetailListAsyncTask.noOrderDaysDescOrders;
                    }else {
                        orders = LoadBusinessAnalysisSellDaysDetailListAsyncTask.sellDaysDescOrders;
                    }
                    break;
                default:
                    break;
            }
        } else {
            resId = R.mipmap.red_arrow_up;
            switch (button.getId()) {
                case R.id.ob_tag1:
                    if ("inventory_proportion".equals(mType)) {
                        orders = LoadBusinessAnalysisStockRateDetailListAsyncTask.endQtyAscOrders;
                    }else if ("unsalable_days".equals(mType)){
                        orders = LoadBusinessAnalysisUnsalableDaysDetailListAsyncTask.endQtyAscOrders;
                    }else {
                        orders = LoadBusinessAnalysisSellDaysDetailListAsyncTask.endQtyAscOrders;
                    }
                    break;
                case R.id.ob_tag2:
                    if ("inventory_proportion".equals(mType)) {
                        orders = LoadBusinessAnalysisStockRateDetailListAsyncTask.endMoneyAscOrders;
                    }else if ("unsalable_days".equals(mType)){
                        orders = LoadBusinessAnalysisUnsalableDaysDetailListAsyncTask.endMoneyAscOrders;
                    }else {
                        orders = LoadBusinessAnalysisSellDaysDetailListAsyncTask.endMoneyAscOrders;
                    }
                    break;
                case R.id.ob_tag3:
                    if ("inventory_proportion".equals(mType)) {
                        orders = LoadBusinessAnalysisStockRateDetailListAsyncTask.endMoneyAscOrders;
                    }else if ("unsalable_days".equals(mType)){
                        orders = LoadBusinessAnalysisUnsalableDaysDetailListAsyncTask.noOrderDaysAscOrders;
                    }else {
                        orders = LoadBusinessAnalysisSellDaysDetailListAsyncTask.sellDaysAscOrders;
                    }
                    break;
                default:
                    break;
            }
        }
        // Switches off the earlier button only when it differs from the one pressed, so a button
        // pressed twice keeps its highlight and just swaps its arrow.
        if (selectedOrderButton != null && !selectedOrderButton.equals(button)) {
            selectedOrderButton.orderSelectRedOff();
        }

        button.orderSelectColorOn(resId, R.color.red, R.drawable.underline_red_bg_green_bottom);
        selectedOrderButton = button;
        if ("inventory_proportion".equals(mType)){
            loadStockRate(0);
        }else if ("unsalable_days".equals(mType)){
            loadUnsalableDays(0);
        }else {
            loadSellDays(0);
        }
    }

    /**
     * Loads one page of the days-without-sales list. start 0 replaces all rows and any other value
     * appends.
     */
    private void loadUnsalableDays(final int start) {
        showLoading();
        LoadBusinessAnalysisUnsalableDaysDetailListAsyncTask task = new LoadBusinessAnalysisUnsalableDaysDetailListAsyncTask(this, filters, orders, start);
        task.setAsyncTaskCallback(new AsyncTaskCallback<LoadBusinessAnalysisStockRateDetailListAsyncTaskResult>() {
            @Override
            public void action(LoadBusinessAnalysisStockRateDetailListAsyncTaskResult result) {
                // A null result counts as a failure. A non-null result with a non-zero status
                // skips the list and summary update, and only the refresh and loading indicators
                // are cleared below.
                if (result != null) {
                    if (result.getStatus() == 0) {

                        BusinessAnalysisStockRateDetailListVo businessAnalysisStockRateDetailListVo = result.getBusinessAnalysisStockRateDetailListVo();

                        // On the first page pageIndex becomes 1; each appended page adds one, even
                        // when that page is empty.
                        if (start == 0) {
                            pageIndex = 1;
                            adapter.notifyDataSetChanged(businessAnalysisStockRateDetailListVo.getUnsalableList());
                        } else {
                            pageIndex++;
                            adapter.addItems(businessAnalysisStockRateDetailListVo.getUnsalableList());
                        }
                        // An empty first page toasts the no-data message and an empty later page
                        // the no-more-data message. AsyncTaskUtils builds the text from the result
                        // and the fallback string.
                        if (CollectionUtils.isEmpty(businessAnalysisStockRateDetailListVo.getUnsalableList())) {
                            if (start == 0) {
                                ToastUtils.showShort(AsyncTaskUtils.getMessageString(BusinessReportStockRateDetailActivity.this, result,
                                        R.string.no_data));
                            } else {
                                ToastUtils.showShort(AsyncTaskUtils.getMessageString(BusinessReportStockRateDetailActivity.this, result,
                                        R.string.no_more_data));
                            }
                        }
                        // The summary is refreshed on every successful page, including appended
                        // ones.
                        showSummary(businessAnalysisStockRateDetailListVo);
                        loadErrorViewManager.hide();
                    }
                } else {
                    // Only a failed first page shows the error view, whose retry reloads page 0.
                    // Every failure still toasts the loading-failure message.
                    if (start == 0) {
                        showLoadError(AsyncTaskUtils.getMessageString(BusinessReportStockRateDetailActivity.this, null,
                                R.string.loading_fail));
                    }
                    ToastUtils.showShort(AsyncTaskUtils.getMessageString(BusinessReportStockRateDetailActivity.this, null,
                            R.string.loading_fail));
                }

                // Runs on every path so the pull indicator and loading dialog close even after a
                // failure.
                listView.onRefreshComplete();
                dismissLoading();
            }

            public void showLoadError(String reminderStr) {
                loadErrorViewManager.show(reminderStr, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v, this);
                        loadUnsalableDays(0);
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
            }
        });

        task.execute();
    }

    /**
     * Writes the totals into the three summary fields. A null value object is replaced by a new
     * empty one before the getters are called.
     */
    private void showSummary(BusinessAnalysisStockRateDetailListVo analysisVo) {
        if (analysisVo == null) {
            analysisVo = new BusinessAnalysisStockRateDetailListVo();
        }

        qtyMoneyText.setText(formatQtyMoney(analysisVo.getTotalStockMoney()));
        inventoryNumberText.setText(NumberFormatUtils.formatToGroupDecimal(analysisVo.getTotalStockQty()));
        saleDayText.setText(NumberFormatUtils.formatToSmartGroupNoDecimalPlaceDecimal(analysisVo.getTotalSellDays()));
    }

    /**
     * Loads one page of the stock-share list. It uses the same paging, toast and error handling as
     * loadUnsalableDays but reads the record list, and its retry reloads this mode from page 0.
     */
    private void loadStockRate(final int start) {
        showLoading();
        LoadBusinessAnalysisStockRateDetailListAsyncTask task = new LoadBusinessAnalysisStockRateDetailListAsyncTask(this, filters, orders, start);
        task.setAsyncTaskCallback(new AsyncTaskCallback<LoadBusinessAnalysisStockRateDetailListAsyncTaskResult>() {
            @Override
            public void action(LoadBusinessAnalysisStockRateDetailListAsyncTaskResult result) {
                if (result != null) {
                    if (result.getStatus() == 0) {
                        BusinessAnalysisStockRateDetailListVo businessAnalysisStockRateDetailListVo = result.getBusinessAnalysisStockRateDetailListVo();

                        if (start == 0) {
                            pageIndex = 1;
                            adapter.notifyDataSetChanged(businessAnalysisStockRateDetailListVo.getRecordList());
                        } else {
                            pageIndex++;
                            adapter.addItems(businessAnalysisStockRateDetailListVo.getRecordList());
                        }
                        if (CollectionUtils.isEmpty(businessAnalysisStockRateDetailListVo.getRecordList())) {
                            if (start == 0) {
                                ToastUtils.showShort(AsyncTaskUtils.getMessageString(BusinessReportStockRateDetailActivity.this, result,
                                        R.string.no_data));
                            } else {
                                ToastUtils.showShort(AsyncTaskUtils.getMessageString(BusinessReportStockRateDetailActivity.this, result,
                                        R.string.no_more_data));
                            }
                        }
                        refreshSummary(businessAnalysisStockRateDetailListVo);
                        loadErrorViewManager.hide();
                    }
                } else {
                    if (start == 0) {
                        showLoadError(AsyncTaskUtils.getMessageString(BusinessReportStockRateDetailActivity.this, null,
                                R.string.loading_fail));
                    }
                    ToastUtils.showShort(AsyncTaskUtils.getMessageString(BusinessReportStockRateDetailActivity.this, null,
                            R.string.loading_fail));
                }

                listView.onRefreshComplete();
                dismissLoading();
            }

            public void showLoadError(String reminderStr) {
                loadErrorViewManager.show(reminderStr, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v, this);
                        loadStockRate(0);
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
            }
        });

        task.execute();
    }

    /**
     * Fills the three summary fields the same way as showSummary, including the null fallback;
     * loadStockRate and loadSellDays call it.
     */
    private void refreshSummary(BusinessAnalysisStockRateDetailListVo analysisVo){
        if (analysisVo == null) {
            analysisVo = new BusinessAnalysisStockRateDetailListVo();
        }

        qtyMoneyText.setText(formatQtyMoney(analysisVo.getTotalStockMoney()));
        inventoryNumberText.setText(NumberFormatUtils.formatToGroupDecimal(analysisVo.getTotalStockQty()));
        saleDayText.setText(NumberFormatUtils.formatToSmartGroupNoDecimalPlaceDecimal(analysisVo.getTotalSellDays()));
    }

    /**
     * Loads one page of the sell-days list. It uses the same paging, toast and error handling as
     * the other two loaders but reads the sell-days list, and its retry reloads this mode from
     * page 0.
     */
    private void loadSellDays(final int start) {
        showLoading();
        LoadBusinessAnalysisSellDaysDetailListAsyncTask task = new LoadBusinessAnalysisSellDaysDetailListAsyncTask(this, filters, orders, start);
        task.setAsyncTaskCallback(new AsyncTaskCallback<LoadBusinessAnalysisStockRateDetailListAsyncTaskResult>() {
            @Override
            public void action(LoadBusinessAnalysisStockRateDetailListAsyncTaskResult result) {
                if (result != null) {
                    if (result.getStatus() == 0) {
                        BusinessAnalysisStockRateDetailListVo businessAnalysisStockRateDetailListVo = result.getBusinessAnalysisStockRateDetailListVo();

                        if (start == 0) {
                            pageIndex = 1;
                            adapter.notifyDataSetChanged(businessAnalysisStockRateDetailListVo.getSellDaysList());
                        } else {
                            pageIndex++;
                            adapter.addItems(businessAnalysisStockRateDetailListVo.getSellDaysList());
                        }
                        if (CollectionUtils.isEmpty(businessAnalysisStockRateDetailListVo.getSellDaysList())) {
                            if (start == 0) {
                                ToastUtils.showShort(AsyncTaskUtils.getMessageString(BusinessReportStockRateDetailActivity.this, result,
                                        R.string.no_data));
                            } else {
                                ToastUtils.showShort(AsyncTaskUtils.getMessageString(BusinessReportStockRateDetailActivity.this, result,
                                        R.string.no_more_data));
                            }
                        }
                        refreshSummary(businessAnalysisStockRateDetailListVo);
                        loadErrorViewManager.hide();
                    }
                } else {
                    if (start == 0) {
                        showLoadError(AsyncTaskUtils.getMessageString(BusinessReportStockRateDetailActivity.this, null,
                                R.string.loading_fail));
                    }
                    ToastUtils.showShort(AsyncTaskUtils.getMessageString(BusinessReportStockRateDetailActivity.this, null,
                            R.string.loading_fail));
                }

                listView.onRefreshComplete();
                dismissLoading();
            }

            public void showLoadError(String reminderStr) {
                loadErrorViewManager.show(reminderStr, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v, this);
                        loadSellDays(0);
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
            }
        });

        task.execute();
    }

    /**
     * Formats total money with NumberFormatUtils' smart grouping. If the result contains the
     * ten-thousand unit string, only the last character gets the small text size.
     */
    private SpannableStringBuilder formatQtyMoney(BigDecimal qtyMoney) {
        String qtyMoneyStr = NumberFormatUtils.formatToSmartGroupThousandDecimal(qtyMoney);
        SpannableStringBuilder sb = new SpannableStringBuilder(qtyMoneyStr);
        // The span always covers the final character, whatever position the unit string was found
        // at.
        if (qtyMoneyStr.contains(getString(R.string.ten_thousand))) {
            sb.setSpan(new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.text_small)), sb.length() - 1,
                    sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return sb;
    }

    /**
     * Reports the key press to the instrumentation, then leaves the handling to the base class.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Each lifecycle override wraps the super call with instrumentation begin and end hooks and
     * adds no behavior of its own.
     */
    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    /**
     * The start is reported before super.onStart, and the end hook runs after it.
     */
    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    /**
     * The stop is reported to the state monitor before the base class handles it.
     */
    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
