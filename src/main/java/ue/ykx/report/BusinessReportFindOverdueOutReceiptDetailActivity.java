/*
 * Shows a paged, sortable list of per-customer finance figures (overdue money, receivable money,
 * receipt money, days without sales) for one month, with three month totals above the list.
 * initData reads the intent's type and time, picks the title and default sort, and starts the
 * first load; initView then builds the list, whose pull-down, pull-up, scroll-to-end and error
 * retry all end in loadData. The fields filters and orders are shared state read by every loadData
 * call: sort buttons replace orders, and the month picker replaces filters through
 * loadWithFilters. loadData's callback either replaces rows (page 0) or appends them, advances
 * pageIndex, and refreshes the summary texts from the same response.
 */
package ue.ykx.report;

import android.graphics.Paint;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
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
import ue.core.report.asynctask.LoadBusinessAnalysisFindOrrAsyncTask;
import ue.core.report.asynctask.result.LoadBusinessAnalysisFinanceListAsyncTaskResult;
import ue.core.report.vo.BusinessAnalysisFinanceListVo;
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
 * 经营分析逾期应收与回款排行详情页
 */
@NBSInstrumented
public class BusinessReportFindOverdueOutReceiptDetailActivity extends BaseActivity implements View.OnClickListener {

    public NBSTraceUnit _nbs_trace;

    /**
     * 逾期应收合计
     */
    private TextView overdueReceivableText;

    /**
     * 已发货金额
     */
    private TextView nowArrearsText;
    /**
     * 回款金额
     */
    private TextView receiptsMoneyText;

    private PullToRefreshSwipeMenuListView listView;

    /**
     * 逾期应收 ob_tag1
     * 未动销天数 ob_tag4
     * 未发货应收 ob_tag2
     * 回款 ob_tag3
     */

    private OrderButton overdueButton;
    private OrderButton notDynamicSaleDaysButton;
    private OrderButton outOfAccountButton;
    private OrderButton receiptsButton;

    /**
     * The button currently highlighted, kept so its highlight can be cleared when another is
     * chosen; stays null when no type is passed, until the first sort click.
     */
    private OrderButton selectedOrderButton;

    private TextView dateText;

    private CommonAdapter<BusinessAnalysisFinanceListVo> adapter;

    /**
     * year and month hold the displayed month with month zero-based like Calendar.MONTH, e.g.
     * March is 2 and is shown as 03; both seed the month picker.
     */
    private int year;
    private int month;

    /**
     * Next page to request on pull-up or reaching the list end; a successful page-0 load sets it
     * to 1 and each successful later load adds 1.
     */
    private int pageIndex = 0;

    /**
     * "receipts" selects receipt-money sorting; "overdue" also changes which row view is filled
     * and enables row clicks; any other non-empty value behaves like overdue for sorting only.
     */
    private String mType = null;

    private Format twoDigitFormat;

    private LoadErrorViewManager loadErrorManager;

    /**
     * 时间戳
     */
    private long selectedTime;
    /**
     * Passed unchanged to every loadData call; orders stays null if no type is passed and no sort
     * button has been clicked.
     */
    private FieldFilter[] filters;
    private FieldOrder[] orders;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        // initData runs before initView and starts the first load, while listView, adapter and
        // loadErrorManager are only created in initView; the load's callback uses all three, so
        // initView must have assigned them before that callback runs.
        setContentView(R.layout.activity_business_report_find_overdue_receipt_detail);
        initData();
        initView();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    private void initData() {

        //Intent传过来的type
        mType = getIntent().getStringExtra("type");
        //时间戳 未传时为0
        selectedTime = getIntent().getLongExtra("time", 0);

        // The buttons are looked up here because their highlight depends on mType, which is read
        // just above.
        initOrderButtons();
        if (StringUtils.isNotEmpty(mType)) {
            // "receipts" sorts by receipt money descending and any other non-empty type by overdue
            // money descending; an empty or missing type sets neither a title nor an order.
            if ("receipts".equals(mType)) {
                setTitle("\u56de\u6b3e\u5ba2\u6237\u6392\u884c\u8be6\u60c5");
                orders = LoadBusinessAnalysisFindOrrAsyncTask.totalReceiptMoneyDescOrders;
            } else {
                setTitle("\u903e\u671f\u5e94\u6536\u6392\u884c\u8be6\u60c5");
                orders = LoadBusinessAnalysisFindOrrAsyncTask.overdueMoneyDescOrders;
            }
        }

        //日期显示
        dateText = (TextView) findViewById(R.id.txt_date);
        // Pads month numbers to two digits, e.g. 3 becomes "03".
        twoDigitFormat = new DecimalFormat("00");

        //时间戳为0时默认查询本月
        if (selectedTime == 0) {
            // Without a passed time the current month is shown; the month number is reduced by one
            // so it matches the zero-based Calendar.MONTH used in the other branch, and raised by
            // one again for display.
            year = DateUtils.currentYear();
            month = DateUtils.currentMonth() - 1;
            dateText.setText(year + getString(R.string.year) + twoDigitFormat.format(month + 1) + getString(R.string.month2));
            // The filter value is the first second of this month, and it is stored so later item
            // clicks pass the same month on.
            selectedTime = DateUtils.getFirstSecondOfThisMonth().getTime();
            loadWithFilters(selectedTime, null, null);
        } else {
            //取出传入时间戳对应的年月进行查询
            Calendar calendar = Calendar.getInstance();
            // Calendar.MONTH is zero-based, e.g. a time in December gives 11, displayed as "12".
            calendar.setTimeInMillis(selectedTime);
            int thisYear = calendar.get(Calendar.YEAR);
            int thisMonth = calendar.get(Calendar.MONTH);
            year = thisYear;
            month = thisMonth;
            dateText.setText(thisYear + getString(R.string.year) + twoDigitFormat.format(thisMonth + 1) + getString(R.string.month2));
            // Here the passed time is used as the filter value as it is, not moved to the start of
            // its month as the default branch does.
            loadWithFilters(selectedTime, null, null);
        }

    }

    private void initView() {
        initTextViews();
        showBackKey();
        initClick();
        initAdapter();
        initListView();

        // Shows an error view with a retry action over the list; created after initListView
        // because it needs listView.
        loadErrorManager = new LoadErrorViewManager(this, listView);

    }

    /**
     * Highlights the button matching mType with a descending arrow and turns the other three off;
     * with no type nothing is highlighted and selectedOrderButton stays null.
     */
    private void initOrderButtons() {
        overdueButton = (OrderButton) findViewById(R.id.ob_tag1);
        overdueButton.setText(R.string.overdue_accounts_receivable_wan);

        outOfAccountButton = (OrderButton) findViewById(R.id.ob_tag2);
        outOfAccountButton.setText(R.string.out_of_account_receivable_wan);

        receiptsButton = (OrderButton) findViewById(R.id.ob_tag3);
        receiptsButton.setText(R.string.receipts_money_wan);

        notDynamicSaleDaysButton = (OrderButton) findViewById(R.id.ob_tag4);
        notDynamicSaleDaysButton.setText(R.string.not_dynamic_sale_days);

        if (StringUtils.isNotEmpty(mType)) {

            if ("receipts".equals(mType)) {
                orders = LoadBusinessAnalysisFindOrrAsyncTask.totalReceiptMoneyDescOrders;
                receiptsButton.orderSelectColorOn(R.mipmap.arrow_desc, R.color.green, R.drawable.underline_orange_red_bg_green_bottom);
                receiptsButton.setChecked(true);
                selectedOrderButton = receiptsButton;
                overdueButton.orderSelectOrangeRedOff();
            } else {
                orders = LoadBusinessAnalysisFindOrrAsyncTask.overdueMoneyDescOrders;
                overdueButton.orderSelectColorOn(R.mipmap.arrow_desc, R.color.green, R.drawable.underline_orange_red_bg_green_bottom);
                overdueButton.setChecked(true);
                selectedOrderButton = overdueButton;
                receiptsButton.orderSelectOrangeRedOff();
            }
            outOfAccountButton.orderSelectOrangeRedOff();
            notDynamicSaleDaysButton.orderSelectOrangeRedOff();

        }
    }

    private void initAdapter() {
        adapter = new CommonAdapter<BusinessAnalysisFinanceListVo>(this, R.layout.item_business_analsis_find_ood_details) {
            @Override
            public void convert(int position, ViewHolder holder, BusinessAnalysisFinanceListVo item) {

                // Rows are numbered from 1, e.g. position 0 shows "1." before the customer name.
                holder.setText(R.id.txt_customer_name, (position + 1) + "." + item.getName());
                //逾期应收详情
                if ("overdue".equals(mType)) {
                    holder.getView(R.id.v_overdue_accounts_receivable).setVisibility(View.VISIBLE);
                    holder.getView(R.id.txt_overdue_accounts_receivables).setVisibility(View.VISIBLE);
                    holder.setText(R.id.txt_overdue_accounts_receivables, NumberFormatUtils.formatToGroupThousandDecimal(item.getOverdueMoney(), false));
                    TextView textView = (TextView) holder.getView(R.id.txt_overdue_accounts_receivables);
                    //下划线
                    textView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                    // setFlags replaces every paint flag, including anti-aliasing, so
                    // anti-aliasing is switched back on right after the underline is set.
                    textView.getPaint().setAntiAlias(true);

                } else {

                    //其他类型
                    holder.getView(R.id.v_overdue_accounts_receivable).setVisibility(View.VISIBLE);
                    holder.getView(R.id.txt_overdue_accounts_receivable).setVisibility(View.VISIBLE);
                    holder.setText(R.id.txt_overdue_accounts_receivable, NumberFormatUtils.formatToGroupThousandDecimal(item.getOverdueMoney(), false));
                }

                holder.setText(R.id.txt_out_of_account_receivable, NumberFormatUtils.formatToGroupThousandDecimal(item.getTotalReceivableMoney(), false));
                holder.setText(R.id.txt_receipts_money, NumberFormatUtils.formatToGroupThousandDecimal(item.getTotalReceiptMoney(), false));
                // Days without sales are formatted with no decimal places, unlike the three money
                // columns.
                holder.setText(R.id.txt_not_dynamic_sale_days, NumberFormatUtils.formatToSmartGroupNoDecimalPlaceDecimal(item.getUnDynamicPinDay()));

                // Alternates row colours: even positions (the 1st, 3rd, ... rows) get bg_gray, odd
                // ones bg_red.
                if(position % 2 == 0)
                    holder.setBackground(R.id.layout_back, R.color.bg_gray);
                else
                    holder.setBackground(R.id.layout_back, R.color.bg_red);
            }
        };
    }

    /**
     * All four sort buttons and the date icon share this activity's onClick, which tells them
     * apart by view id.
     */
    private void initClick() {
        setViewClickListener(R.id.iv_time_select, this);
        setViewClickListener(R.id.ob_tag1, this);
        setViewClickListener(R.id.ob_tag2, this);
        setViewClickListener(R.id.ob_tag3, this);
        setViewClickListener(R.id.ob_tag4, this);
    }


    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.iv_time_select:
                showDateDialog();
                break;
            case R.id.ob_tag1:
                onOrderButtonSelected(overdueButton);
                break;
            case R.id.ob_tag4:
                onOrderButtonSelected(notDynamicSaleDaysButton);
                break;
            case R.id.ob_tag2:
                onOrderButtonSelected(outOfAccountButton);
                break;
            case R.id.ob_tag3:
                onOrderButtonSelected(receiptsButton);
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * The checked state selects a descending arrow and descending order, unchecked selects
     * ascending; each button id maps to its own pair of order arrays. The new order is then loaded
     * from page 0, so rows in the old order are replaced rather than appended to.
     */
    private void onOrderButtonSelected(OrderButton button) {
        int arrow = 0;
        if (button.isChecked()) {
            arrow = R.mipmap.arrow_desc;
            switch (button.getId()) {
                case R.id.ob_tag1:
                    orders = LoadBusinessAnalysisFindOrrAsyncTask.overdueMoneyDescOrders;
                    break;
                case R.id.ob_tag4:
                    orders = LoadBusinessAnalysisFindOrrAsyncTask.unDynamicPinDayDescOrders;
                    break;
                case R.id.ob_tag2:
                    orders = LoadBusinessAnalysisFindOrrAsyncTask.totalReceivableMoneyDescOrders;
                    break;
                case R.id.ob_tag3:
                    orders = LoadBusinessAnalysisFindOrrAsyncTask.totalReceiptMoneyDescOrders;
                    break;

            }
        } else {
            arrow = R.mipmap.arrow_asc;
            switch (button.getId()) {
                case R.id.ob_tag1:
                    orders = LoadBusinessAnalysisFindOrrAsyncTask.overdueMoneyAscOrders;
                    break;
                case R.id.ob_tag4:
                    orders = LoadBusinessAnalysisFindOrrAsyncTask.unDynamicPinDayAscOrders;
                    break;
                case R.id.ob_tag2:
                    orders = LoadBusinessAnalysisFindOrrAsyncTask.totalReceivableMoneyAscOrders;
                    break;
                case R.id.ob_tag3:
                    orders = LoadBusinessAnalysisFindOrrAsyncTask.totalReceiptMoneyAscOrders;
                    break;
            }
        }

        // Only a different, previously selected button is turned off; clicking the same button
        // again just redraws it with the flipped arrow.
        if (this.selectedOrderButton != null && !this.selectedOrderButton.equals(button)) {
            this.selectedOrderButton.orderSelectOrangeRedOff();
        }
        button.orderSelectColorOn(arrow, R.color.green, R.drawable.underline_orange_red_bg_green_bottom);

        this.selectedOrderButton = button;
        loadData(0);
    }

    private void initTextViews() {
        overdueReceivableText = (TextView) findViewById(R.id.txt_overdue_receivable);

        nowArrearsText = (TextView) findViewById(R.id.txt_now_arrears);
        receiptsMoneyText = (TextView) findViewById(R.id.txt_receipts_money);
    }

    private void initListView() {
        listView = (PullToRefreshSwipeMenuListView) findViewById(R.id.lv_sale_detail);
        listView.setAdapter(adapter);
        listView.setShowBackTop(true);
        // BOTH enables pull-down, which reloads page 0, and pull-up, which requests the next page.
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        // 只有逾期详情有点击事件
        if ("overdue".equals(mType))
            listView.setOnItemClickListener(onItemClickListener);

        listView.setOnRefreshListener(onRefreshListener);
        // Reaching the last item requests the next page, the same as a pull-up.
        listView.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {

            @Override
            public void onLastItemVisible() {
                loadData(pageIndex);
            }

        });
    }

    /**
     * Builds filters from the date plus salesman and/or category when those are non-empty, e.g.
     * only a salesman gives [date, salesman]; every call in this class passes null for both, so
     * only the date branch runs. The filter objects are static fields of the task class, so
     * setValue changes those shared objects, not copies. Always reloads from page 0.
     */
    private void loadWithFilters(long time, String salesmanId, String categoryId) {
        if (StringUtils.isEmpty(salesmanId) && StringUtils.isEmpty(categoryId)) {
            filters = new FieldFilter[1];
            LoadBusinessAnalysisFindOrrAsyncTask.selectDateFieldFilter.setValue(time);
            filters[0] = LoadBusinessAnalysisFindOrrAsyncTask.selectDateFieldFilter;
        } else if (StringUtils.isNotEmpty(salesmanId) && StringUtils.isEmpty(categoryId)) {
            filters = new FieldFilter[2];
            LoadBusinessAnalysisFindOrrAsyncTask.selectDateFieldFilter.setValue(time);
            LoadBusinessAnalysisFindOrrAsyncTask.salesmanIdFieldFilter.setValue(salesmanId);
            filters[0] = LoadBusinessAnalysisFindOrrAsyncTask.selectDateFieldFilter;
            filters[1] = LoadBusinessAnalysisFindOrrAsyncTask.salesmanIdFieldFilter;
        } else if (StringUtils.isNotEmpty(categoryId) && StringUtils.isEmpty(salesmanId)) {
            filters = new FieldFilter[2];
            LoadBusinessAnalysisFindOrrAsyncTask.selectDateFieldFilter.setValue(time);
            LoadBusinessAnalysisFindOrrAsyncTask.categoryNameFieldFilter.setValue(categoryId);
            filters[0] = LoadBusinessAnalysisFindOrrAsyncTask.selectDateFieldFilter;
            filters[1] = LoadBusinessAnalysisFindOrrAsyncTask.categoryNameFieldFilter;
        } else {
            filters = new FieldFilter[3];
            LoadBusinessAnalysisFindOrrAsyncTask.selectDateFieldFilter.setValue(time);
            LoadBusinessAnalysisFindOrrAsyncTask.salesmanIdFieldFilter.setValue(salesmanId);
            LoadBusinessAnalysisFindOrrAsyncTask.categoryNameFieldFilter.setValue(categoryId);
            filters[0] = LoadBusinessAnalysisFindOrrAsyncTask.selectDateFieldFilter;
            filters[1] = LoadBusinessAnalysisFindOrrAsyncTask.salesmanIdFieldFilter;
            filters[2] = LoadBusinessAnalysisFindOrrAsyncTask.categoryNameFieldFilter;
        }
        loadData(0);
    }


    private AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            NBSActionInstrumentation.onItemClickEnter(view, position, this);
            Bundle bundle = new Bundle();
            // The detail screen receives the customer's name and id and selectedTime, so it opens
            // on the month currently shown here.
            BusinessAnalysisFinanceListVo item = adapter.getItem(position);
            bundle.putString("customer_name", item.getName());
            bundle.putString("customer_id", item.getId());
            bundle.putLong("time_date", selectedTime);
            startActivity(BusinessReportOverdueDetailActivity.class, bundle);
            NBSActionInstrumentation.onItemClickExit();
        }
    };

    private PullToRefreshBase.OnRefreshListener2<SwipeMenuListView> onRefreshListener = new PullToRefreshBase.OnRefreshListener2<SwipeMenuListView>() {
        @Override
        public void onPullDownToRefresh(PullToRefreshBase<SwipeMenuListView> refreshView) {
            // Pull-down always restarts from page 0, which replaces the rows and resets pageIndex.
            loadData(0);
        }

        @Override
        public void onPullUpToRefresh(PullToRefreshBase<SwipeMenuListView> refreshView) {
            loadData(pageIndex);
        }
    };

    /**
     * The parameter shadows the pageIndex field; the callback reads the parameter to know which
     * page this was and reaches the field through the outer class reference.
     */
    private void loadData(final int pageIndex) {
        showLoading();
        LoadBusinessAnalysisFindOrrAsyncTask task = new LoadBusinessAnalysisFindOrrAsyncTask(this, pageIndex, filters, orders);
        task.setAsyncTaskCallback(new AsyncTaskCallback<LoadBusinessAnalysisFinanceListAsyncTaskResult>() {
            @Override
            public void action(LoadBusinessAnalysisFinanceListAsyncTaskResult result) {
                // A null result is treated as a load failure; a result with a non-zero status or
                // no list object leaves rows and totals unchanged and only ends the refresh.
                if (result != null) {
                    if (result.getStatus() == 0) {
                        BusinessAnalysisFinanceListVo businessAnalysisFinanceListVo = result.getBusinessAnalysisFinanceListVo();
                        if (businessAnalysisFinanceListVo != null) {
                            // Page 0 replaces the rows and sets the next page to 1; later pages
                            // append and advance, e.g. after pages 0 and 1 load, pageIndex is 2.
                            if (pageIndex == 0) {
                                BusinessReportFindOverdueOutReceiptDetailActivity.this.pageIndex = 1;
                                adapter.notifyDataSetChanged(businessAnalysisFinanceListVo.getOverdueOutReceiptList());
                            } else {
                                BusinessReportFindOverdueOutReceiptDetailActivity.this.pageIndex++;
                                adapter.addItems(businessAnalysisFinanceListVo.getOverdueOutReceiptList());
                            }
                            // An empty list gives "no data" on the first page and "no more data"
                            // on later ones; pageIndex was already advanced above either way.
                            if (CollectionUtils.isEmpty(businessAnalysisFinanceListVo.getOverdueOutReceiptList())) {
                                if (pageIndex == 0) {
                                    ToastUtils.showShort(AsyncTaskUtils.getMessageString(BusinessReportFindOverdueOutReceiptDetailActivity.this, result, R.string.no_data));
                                } else {
                                    ToastUtils.showShort(AsyncTaskUtils.getMessageString(BusinessReportFindOverdueOutReceiptDetailActivity.this, result, R.string.no_more_data));
                                }
                            }
                            // Every successful page, not just the first, refreshes the three
                            // totals from its response.
                            updateSummary(businessAnalysisFinanceListVo);
                            loadErrorManager.hide();
                        }
                    }
                } else {
                    // The error view with retry is shown only for a failed first page, so rows
                    // already loaded stay visible when a later page fails; a toast is shown in
                    // both cases.
                    if (pageIndex == 0) showLoadError(AsyncTaskUtils.getMessageString(BusinessReportFindOverdueOutReceiptDetailActivity.this, null, R.string.loading_fail));
                    ToastUtils.showShort(AsyncTaskUtils.getMessageString(BusinessReportFindOverdueOutReceiptDetailActivity.this, null, R.string.loading_fail));
                }

                // Runs on every outcome so the refresh indicator and loading dialog never stay on
                // screen.
                listView.onRefreshComplete();
                dismissLoading();
            }

            // The retry action reloads from page 0 with the current filters and orders.
            public void showLoadError(String errorMessage) {
                loadErrorManager.show(errorMessage, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v, this);
                        loadData(0);
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
            }
        });
        task.execute();
    }


    private void updateSummary(BusinessAnalysisFinanceListVo model) {
        // A null model is replaced by an empty object so all three labels are still set instead of
        // the call failing.
        if (model == null) model = new BusinessAnalysisFinanceListVo();
        overdueReceivableText.setText(this.formatMoneyText(model.getOverdueMoney()));
        nowArrearsText.setText(this.formatMoneyText(model.getShippedOrderMoney()));
        receiptsMoneyText.setText(this.formatMoneyText(model.getReceiptMoney()));
    }


    public void showDateDialog() {
        // The picker opens on the month shown, using the zero-based month held in the field.
        DialogUtils.showSelectMonth(this, year, month, new DialogUtils.SelectMonthCallback() {
            @Override
            public void callback(long pickedTime) {

                // A picked time of 0 is ignored, leaving the shown month and list unchanged.
                if (pickedTime == 0) return;

                //取出选择的年月
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(pickedTime);
                int thisYear = calendar.get(Calendar.YEAR);
                int thisMonth = calendar.get(Calendar.MONTH);
                dateText.setText(thisYear + getString(R.string.year) + twoDigitFormat.format(thisMonth + 1) + getString(R.string.month2));

                year = thisYear;
                month = thisMonth;
                // Stored so later item clicks pass the newly chosen month to the detail screen.
                selectedTime = pickedTime;

               /*
                * 按选择的月份重新查询
                * */
                loadWithFilters(pickedTime, null, null);
            }
        });
    }

    /**
     * When the formatted amount contains the ten-thousand unit string, the final character is
     * drawn at the smaller text_small size; this relies on that unit being the last character of
     * the text.
     */
    private SpannableStringBuilder formatMoneyText(BigDecimal money) {
        String text = NumberFormatUtils.formatToSmartGroupThousandDecimal(money);
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        if (text.contains(getString(R.string.ten_thousand))) {
            // 如果有“万”字，将最后一个字的字号设置得更小
            builder.setSpan(
                    new AbsoluteSizeSpan(
                            getResources().getDimensionPixelSize(R.dimen.text_small)),
                    builder.length() - 1,
                    builder.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    /**
     * This and the remaining lifecycle overrides only wrap the superclass behaviour in the
     * monitoring agent's begin and end calls.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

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

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

}
