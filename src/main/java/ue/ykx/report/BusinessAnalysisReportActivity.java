/*
 * Shows a one-month business diagnosis screen with sales, receipts and arrears, and stock figures,
 * drawn as text, a line chart, a pie chart, a horizontal bar chart and two numbered customer
 * lists. onCreate builds the views, starts a settings load that fills the threshold fields, and
 * calls reloadData with the first second of the current month. Picking another month in the dialog
 * calls reloadData again with the chosen time. reloadData sets that time on each loader's static
 * date filter and starts the stock, finance and sales tasks, whose callbacks pass their result
 * objects to the matching bind method. The bind methods write texts, redraw charts and pick
 * guidance icons by comparing rates with whatever thresholds the fields hold at that moment.
 */
package ue.ykx.report;

import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ColorTemplate;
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
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;

import ue.core.bas.asynctask.LoadSettingListAsyncTask;
import ue.core.bas.asynctask.result.LoadSettingListAsyncTaskResult;
import ue.core.bas.entity.Setting;
import ue.core.common.asynctask.AsyncTaskCallback;
import ue.core.common.query.FieldFilter;
import ue.core.common.util.DateUtils;
import ue.core.common.util.NumberFormatUtils;
import ue.core.common.util.NumberUtils;
import ue.core.report.asynctask.LoadBusinessAnalysisAsyncTask;
import ue.core.report.asynctask.LoadBusinessAnalysisFinanceListAsyncTask;
import ue.core.report.asynctask.LoadBusinessAnalysisStockListAsyncTask;
import ue.core.report.asynctask.result.LoadBusinessAnalysisAsyncTaskResult;
import ue.core.report.asynctask.result.LoadBusinessAnalysisFinanceListAsyncTaskResult;
import ue.core.report.asynctask.result.LoadBusinessAnalysisStockListAsyncTaskResult;
import ue.core.report.vo.BusinessAnalysisFinanceListVo;
import ue.core.report.vo.BusinessAnalysisStockListVo;
import ue.core.report.vo.BusinessAnalysisVo;
import ue.core.report.vo.PeopleWorkSettingVo;
import ue.ykx.R;
import ue.ykx.adapter.CommonAdapter;
import ue.ykx.adapter.ViewHolder;
import ue.ykx.base.BaseActivity;
import ue.ykx.util.AsyncTaskUtils;
import ue.ykx.util.DataDeclarationActivity;
import ue.ykx.util.DialogUtils;
import ue.ykx.util.Item;
import ue.ykx.util.MyXFormatters;
import ue.ykx.util.ToastUtils;
import ue.ykx.view.HorizontalBarChartBar;

/**
 * Activity that owns every view reference and the state shared between callbacks: the year and
 * zero-based month of the shown period, selectedTime handed to detail screens, and the BigDecimal
 * thresholds read by the icon logic. It is the single click listener for every view registered in
 * initClick, so all navigation goes through onClick.
 */
@NBSInstrumented
public class BusinessAnalysisReportActivity extends BaseActivity implements View.OnClickListener {
    public NBSTraceUnit _nbs_trace;

    /**
     * Last settings map returned by the settings task. It is assigned just before applySettings
     * copies the parsed threshold values out of it; the icon logic reads those copied fields,
     * never this map.
     */
    private Map<Setting.Code, Setting> settingMap;

    // 时间
    private TextView dateText;

    // 本月回款额
    private TextView receiptsMoneyText;
    // 当前欠款额
    private TextView nowArrearsText;
    // 超期欠款额
    private TextView overdueReceivableText;

    // 回款明细adapter
    private CommonAdapter<BusinessAnalysisFinanceListVo> moneyBackCustomerAdapter;
    // 回款明细listView
    private PullToRefreshSwipeMenuListView moneyBackCustomerListView;
    // 超期欠款账户adapter
    private CommonAdapter<BusinessAnalysisFinanceListVo> overdueAccountAdapter;
    // 超期欠款账户listView
    private PullToRefreshSwipeMenuListView overdueAccountListView;

    // 存货数量
    private TextView inventoryNumText;

    // 总体动销率
    private TextView totalStockMovingPinRateText;

    // 滞销货品数
    private TextView unsalableGoodsNumText;

    // 滞销货品数占库存比
    private TextView unsalableNumRateText;

    // 滞销货品额占库存总额比
    private TextView unsalableMoneyRateText;

    // 本月回款/本月发货
    private TextView customerReceiptRateText;

    // 逾期客户数量
    private TextView overdueCustomerNumText;

    // 逾期客户数量占比
    private TextView overdueCustomerRateText;

    // 超期欠款占比
    private TextView overdueMoneyRateText;

    /**
     * Thresholds for the hb sales rate icon, parsed in applySettings from the intervalParamX
     * (high) and intervalParamY (low) settings; each stays null until the settings callback
     * delivers a non-empty value for its code.
     */
    private BigDecimal hbSalesRateHigh;
    private BigDecimal hbSalesRateLow;
    /**
     * Thresholds for the tb sales rate icon, parsed from the intervalParamP (high) and
     * intervalParamQ (low) settings and null until then.
     */
    private BigDecimal tbSalesRateHigh;
    private BigDecimal tbSalesRateLow;
    // 动销率参考值
    private BigDecimal stockPinRateHigh;
    /**
     * Lower stock pin threshold, from the intervalParamK setting; the high one on the previous
     * line comes from intervalParamS.
     */
    private BigDecimal stockPinRateLow;

    /**
     * Assigned again by findViewById on every showStockPieChart call; the clear path in
     * bindStockData looks the chart up by id instead of using this field.
     */
    private PieChart stockPieChart;

    // 本月业务额
    private TextView orderMoneyText;
    // 毛利差额参考
    private TextView grossProfitMarginText;
    // 毛利率
    private TextView grossRateText;
    // 销售额环比增加减少
    private TextView salesRoseLabelText;
    // 销售额环比增加减少
    private TextView salesRoseValueText;
    // 销售额环比增加减少率
    private TextView salesRateLabelText;
    // 销售额环比增加减少率
    private TextView salesRateValueText;
    // 销售额环比增加客户数
    private TextView roseGrowthCustomerLabelText;
    // 销售额环比增加客户数量占比
    private TextView customerGrowthRateText;
    // 销售额环比下滑客户数量
    private TextView roseGlideCustomerLabelText;
    // 销售额环比下滑客户数量占比
    private TextView glideNumberRateText;
    // 销售额同比增加减少
    private TextView salesTbLabelText;
    // 销售额同比增加减少
    private TextView salesTbValueText;
    // 销售额同比增加减少率
    private TextView tbRateLabelText;
    // 销售额同比增加减少率
    private TextView salesTbRateValueText;
    // 同比增长客户数
    private TextView tbGrowthCustomerText;
    // 同比增长客户数占比
    private TextView tbGrowthCustomerRateText;
    // 同比下滑客户数
    private TextView tbGlideCustomerText;
    // 同比下滑客户数同比率
    private TextView tbGlideCustomerRateText;
    // 本月新增客户数
    private TextView newAddCustomerNumText;
    // 本月动销客户数
    private TextView notDynamicSaleCustomerNumText;

    /**
     * Guidance icons that show praise, a smiling face or an exclamation mark depending on how a
     * rate compares with the threshold fields. For the two sales icons the enclosing view is made
     * visible by its own id; the stock icon's own visibility is set.
     */
    private ImageView salesRateIcon;
    private ImageView salesTbRateIcon;
    private ImageView stockPinRateIcon;

    /**
     * Icons for the people-effect block, chosen by how the computed values compare with the
     * benchmarks from the first PeopleWorkSettingVo.
     */
    private ImageView perCapitaYieldIcon;
    private ImageView unitTimeWorthIcon;

    /**
     * Custom bar chart for unsalable goods; bindStockData always gives it a list, possibly empty,
     * and then calls start(1500L) on it.
     */
    private HorizontalBarChartBar unsalableBarChart;

    /**
     * Per-capita and unit-time values; written only when the sales result carries a non-empty
     * people settings list.
     */
    private TextView perCapitaYieldText;
    private TextView unitTimeWorthText;
    // 人均产值 左边
    private TextView benchmarkLeftText;
    // 时间价值 右边
    private TextView benchmarkRightText;

    /**
     * Year of the shown period, set from the current date in initTextViews and replaced after each
     * month pick; the month dialog opens on it and the sales task receives it.
     */
    private int year;
    // 查询条件
    private FieldFilter[] dateFilters;
    /**
     * Stock money label, written through formatMoneySpan so a trailing unit character is drawn
     * smaller.
     */
    private TextView qtyMoneyText;
    // 库存周转
    private TextView saleDayText;
    /**
     * Zero-based month, January being 0 as in Calendar.MONTH, so it can go to the month dialog and
     * be taken from a Calendar result without conversion; the date label adds 1 before printing.
     */
    private int month;
    /**
     * Two-digit month formatter for the date label: the zero-based month 2 prints as 03.
     */
    private Format monthFormat;
    /**
     * Stays 0 until a month is picked in the dialog, so detail screens opened before any pick
     * receive 0 rather than the first-second-of-month time used by the initial load.
     */
    private long selectedTime = 0; // 用于传递选中的时间

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The NBS trace starts before super.onCreate and activityCreateEndIns is called last, so
        // layout inflation and initView run between the two hooks.
        NBSTraceEngine.startTracing(this.getClass().getName());

        super.onCreate(savedInstanceState);
        // Must come before initView, because every findViewById there needs this layout to be
        // inflated.
        setContentView(R.layout.activity_new_business_report);
        setTitle("生意诊断");
        initView();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * 初始化视图
     */
    private void initView() {
        // Step order in initView matters: initTextViews sets year and month before reloadData's
        // sales load reads them, and initListView must find the lists before initListAdapters
        // attaches adapters to them.
        unsalableBarChart = (HorizontalBarChartBar) findViewById(R.id.bar_chart);
        showBackKey();
        initTextViews();
        initImageViews();
        initListView();
        initListAdapters();
        initClick();
        // The settings load is started before the data load, but both run as separate tasks;
        // bindSalesData and bindStockData read the threshold fields as they stand when their
        // callbacks run, so the icons follow whichever values have arrived by then.
        loadSettings();
        // 默认加载本月数据
        reloadData(DateUtils.getFirstSecondOfThisMonth().getTime());
    }

    /**
     * Looks up the five guidance icons whose images the bind methods set later.
     */
    private void initImageViews() {
        // 销售额环比增加减少率
        salesRateIcon = (ImageView) findViewById(R.id.iv_sales_increase_decrease_rate);
        // 销售额同比增加减少率
        salesTbRateIcon = (ImageView) findViewById(R.id.iv_sales_tb_increase_decrease_rate);
        // 总体动销/总存货占比
        stockPinRateIcon = (ImageView) findViewById(R.id.iv_total_stock_moving_pin_rate);

        // 人均产值
        perCapitaYieldIcon = (ImageView) findViewById(R.id.iv_per_capita_yield_money);
        unitTimeWorthIcon = (ImageView) findViewById(R.id.iv_unit_time_worth_days);
    }

    /**
     * Finds the two pull-to-refresh lists; initListAdapters calls setAdapter on these fields, so
     * this must run first.
     */
    private void initListView() {
        // 回款明细
        moneyBackCustomerListView = (PullToRefreshSwipeMenuListView) findViewById(R.id.lv_money_back_customer);
        // 超期欠款账户
        overdueAccountListView = (PullToRefreshSwipeMenuListView) findViewById(R.id.lv_rs_overdue_account);
    }

    /**
     * Creates one adapter per list and attaches it at once; bindFinanceData later replaces their
     * rows through notifyDataSetChanged with each new finance result.
     */
    private void initListAdapters() {
        // 回款明细
        moneyBackCustomerAdapter = new CommonAdapter<BusinessAnalysisFinanceListVo>(BusinessAnalysisReportActivity.this, R.layout.item_money_back_customer) {
            // Rows are numbered from 1, so position 0 prints "1." before the name. The return rate
            // is receipt money divided by receivable money times 100, printed with two decimals:
            // 3000 received against 12000 receivable shows 25.00%.
            @Override
            public void convert(int position, ViewHolder holder, BusinessAnalysisFinanceListVo item) {
                // 客户名称
                holder.setText(R.id.txt_customer_name, (position + 1) + "." + item.getName());
                // 本月回款额
                holder.setText(R.id.txt_amount_received_money, NumberFormatUtils.formatToGroupThousandDecimal(item.getTotalReceiptMoney(), false));
                // 累计发货应收
                holder.setText(R.id.txt_accumulated_shipping_receivable, NumberFormatUtils.formatToGroupThousandDecimal(item.getTotalReceivableMoney(), false));
                // 回款率
                holder.setText(R.id.txt_returned_money_reta, NumberFormatUtils.formatToGroupDecimal(
                        NumberUtils.multiply(NumberUtils.divide(item.getTotalReceiptMoney(), item.getTotalReceivableMoney()), new BigDecimal(100)), 2) + "%");
                // Even positions, starting with the first row, get bg_gray and odd positions
                // bg_red, so rows alternate; the background is set on every bind, so a recycled
                // row never keeps the wrong stripe.
                if (position % 2 == 0) {
                    holder.setBackground(R.id.layout_back, R.color.bg_gray);
                } else {
                    holder.setBackground(R.id.layout_back, R.color.bg_red);
                }
            }
        };
        moneyBackCustomerListView.setAdapter(moneyBackCustomerAdapter);
        // 超期欠款账户
        overdueAccountAdapter = new CommonAdapter<BusinessAnalysisFinanceListVo>(BusinessAnalysisReportActivity.this, R.layout.item_rs_overdue_account) {
            // Same numbering and striping as the receipts list; overdue money is shown with
            // thousand grouping and the longest overdue day count as an integer.
            @Override
            public void convert(int position, ViewHolder holder, BusinessAnalysisFinanceListVo item) {
                // 客户名称
                holder.setText(R.id.txt_customer_name, (position + 1) + "." + item.getName());
                // 超期欠款金额
                holder.setText(R.id.txt_overdue_amount, NumberFormatUtils.formatToGroupThousandDecimal(item.getOverdueMoney(), false));
                // 最长单逾期天数
                holder.setText(R.id.txt_longest_order_overdue_date, NumberFormatUtils.formatToInteger(item.getMaxOverdueDay()));
                if (position % 2 == 0) {
                    holder.setBackground(R.id.layout_back, R.color.bg_gray);
                } else {
                    holder.setBackground(R.id.layout_back, R.color.bg_red);
                }
            }
        };
        overdueAccountListView.setAdapter(overdueAccountAdapter);
    }

    /**
     * 初始化TextView
     */
    private void initTextViews() {
        // Reads the current date once; year and month set here are the defaults the month dialog
        // opens on and the period the first sales load receives.
        monthFormat = new DecimalFormat("00");
        year = DateUtils.currentYear();
        // 与Calendar.MONTH一致，月份从0开始
        month = DateUtils.currentMonth() - 1;
        dateText = (TextView) findViewById(R.id.txt_date);
        // The label is year, the year string, the two-digit month and the month string; the
        // zero-based month 0 is printed as 01.
        dateText.setText(year + getString(R.string.year) + monthFormat.format(month + 1)
                + getString(R.string.month2));
        // 本月业务额
        orderMoneyText = (TextView) findViewById(R.id.txt_order_money);
        // 毛利差额参考
        grossProfitMarginText = (TextView) findViewById(R.id.txt_gross_profit_margin);
        // 销售额环比增加减少
        salesRoseLabelText = (TextView) findViewById(R.id.tv_sales_rose_increase_decrease);
        salesRoseValueText = (TextView) findViewById(R.id.txt_sales_rose_increase_decrease);
        // 销售额环比增加减少率
        salesRateLabelText = (TextView) findViewById(R.id.tv_sales_increase_decrease_rate);
        salesRateValueText = (TextView) findViewById(R.id.txt_sales_increase_decrease_rate);
        // 销售额环比增加客户数
        roseGrowthCustomerLabelText = (TextView) findViewById(R.id.txt_rose_growth_customer);
        // 销售额环比增加客户数量占比
        customerGrowthRateText = (TextView) findViewById(R.id.txt_customer_growth_rate);
        // 销售额环比下滑客户数量
        roseGlideCustomerLabelText = (TextView) findViewById(R.id.txt_rose_glide_customer);
        // 销售额环比下滑客户数量占比
        glideNumberRateText = (TextView) findViewById(R.id.txt_glide_number_rate);
        // 销售额同比增加减少
        salesTbLabelText = (TextView) findViewById(R.id.tv_sales_tb_increase_decrease);
        // 销售额同比增加减少
        salesTbValueText = (TextView) findViewById(R.id.txt_sales_tb_increase_decrease);
        // 销售额同比增加减少率
        tbRateLabelText = (TextView) findViewById(R.id.tv_sales_tb_increase_decrease_rate);
        // 销售额同比增加减少率
        salesTbRateValueText = (TextView) findViewById(R.id.txt_sales_tb_increase_decrease_rate);
        // 同比增长客户数
        tbGrowthCustomerText = (TextView) findViewById(R.id.txt_tb_growth_customer);
        // 同比增长客户数占比
        tbGrowthCustomerRateText = (TextView) findViewById(R.id.txt_tb_growth_customer_rate);
        // 同比下滑客户数
        tbGlideCustomerText = (TextView) findViewById(R.id.txt_tb_glide_customer);
        // 同比下滑客户数同比率
        tbGlideCustomerRateText = (TextView) findViewById(R.id.txt_tb_glide_customer_rate);
        // 本月新增客户数
        newAddCustomerNumText = (TextView) findViewById(R.id.txt_new_add_customer_num);
        // 本月动销客户数
        notDynamicSaleCustomerNumText = (TextView) findViewById(R.id.txt_not_dynamic_sale_customer_num);

        // 毛利率
        grossRateText = (TextView) findViewById(R.id.txt_gross_rate);
        // 本月回款额
        receiptsMoneyText = (TextView) findViewById(R.id.txt_receipts_money);
        // 当前欠款额
        nowArrearsText = (TextView) findViewById(R.id.txt_now_arrears);
        // 超期欠款额
        overdueReceivableText = (TextView) findViewById(R.id.txt_overdue_receivable);
        // 存货金额
        qtyMoneyText = (TextView) findViewById(R.id.txt_qty_money);
        // 存货数量
        inventoryNumText = (TextView) findViewById(R.id.txt_inventory_number);
        // 库存周转
        saleDayText = (TextView) findViewById(R.id.txt_sale_day);
        // 总体动销率
        totalStockMovingPinRateText = (TextView) findViewById(R.id.txt_total_stock_moving_pin_rate);
        // 滞销货品数
        unsalableGoodsNumText = (TextView) findViewById(R.id.txt_unsalable_goods_num);
        // 货品数占库存比
        unsalableNumRateText = (TextView) findViewById(R.id.txt_num_unsalable_rate);
        // 金额占存货总金额比
        unsalableMoneyRateText = (TextView) findViewById(R.id.txt_money_unsalable_rate);
        // 本月回款/本月发货
        customerReceiptRateText = (TextView) findViewById(R.id.txt_customer_receipt_rate);
        // 逾期客户数量
        overdueCustomerNumText = (TextView) findViewById(R.id.txt_overdue_customer_num);
        // 逾期客户数量占比
        overdueCustomerRateText = (TextView) findViewById(R.id.txt_overdue_customer_rate);
        // 超期欠款占比
        overdueMoneyRateText = (TextView) findViewById(R.id.txt_overdue_money_rate);


        // 人均产值
        perCapitaYieldText = (TextView) findViewById(R.id.txt_per_capita_yield_money);
        unitTimeWorthText = (TextView) findViewById(R.id.txt_unit_time_worth_days);

        // Benchmark labels, written only when the first people setting has a non-zero benchmark
        // and the computed value is also non-zero.
        benchmarkLeftText = (TextView) findViewById(R.id.txt_benchmarking_value_left);
        benchmarkRightText = (TextView) findViewById(R.id.txt_benchmarking_value_right);


        // Underlined because this text is also a click target, registered in initClick, that opens
        // the stock detail screen with type sale_day.
        saleDayText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        saleDayText.getPaint().setAntiAlias(true);//抗锯齿
    }

    /**
     * 初始化点击
     */
    private void initClick() {
        // 时间选择
        setViewClickListener(R.id.iv_time_select, this);
        // 环比销售额增加减少情况明细
        setViewClickListener(R.id.sales_rose_increase_decrease_detail, this);
        // 环比增长客户数
        setViewClickListener(R.id.txt_rose_growth_customer_detail, this);
        // 环比下滑客户数
        setViewClickListener(R.id.txt_rose_glide_customer_detail, this);
        // 同比销售额增加减少情况明细
        setViewClickListener(R.id.txt_sales_tb_increase_decrease_detail, this);
        // 同比增长客户数
        setViewClickListener(R.id.txt_tb_growth_customer_detail, this);
        // 同比下滑客户数
        setViewClickListener(R.id.txt_tb_glide_customer_detail, this);
        // 等待回款客户数明细
        setViewClickListener(R.id.txt_receivable_customer_detail, this);
        // 超期欠款账户
        setViewClickListener(R.id.txt_overdue_receivable_detail, this);
        // 存货金额占比情况明细
        setViewClickListener(R.id.txt_inventory_proportion_detail, this);
        // 各滞销货品滞销天数对比
        setViewClickListener(R.id.txt_unsalable_days_detail, this);
        // 库存周转
        setViewClickListener(R.id.txt_sale_day, this);


        // 销售问号
        setViewClickListener(R.id.tv_sale_explain, this);
        // 存货金额问号
        setViewClickListener(R.id.tv_qty_explain, this);
        // 资金回笼问号
        setViewClickListener(R.id.tv_receipts_explain, this);
        // 人效评估问号
        setViewClickListener(R.id.tv_people_effect, this);
    }

    @Override
    public void onClick(View v) {
        // Every registered view routes here. The NBS enter and exit hooks wrap the whole switch,
        // so a new case has to end with break rather than return, or onClickEventExit is never
        // reached.
        NBSActionInstrumentation.onClickEventEnter(v, this);

        // A fresh Bundle is built on each click; the time-select and default cases leave it empty
        // and unused.
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            // 选择时间
            case R.id.iv_time_select:
                showDateDialog();
                break;
            // 环比销售额增加减少情况明细
            case R.id.sales_rose_increase_decrease_detail:
                // The six sales links differ only in statistics (hb or tb) and trend (empty, up or
                // down); all of them open BusinessReportSaleDetailActivity and pass selectedTime
                // under the key time.
                bundle.putString("statistics", "hb");
                bundle.putString("trend", "");
                bundle.putLong("time", selectedTime);
                startActivity(BusinessReportSaleDetailActivity.class,bundle);
                break;

            // 环比增长客户数
            case R.id.txt_rose_growth_customer_detail:
                bundle.putString("statistics", "hb");
                bundle.putString("trend", "up");
                bundle.putLong("time", selectedTime);
                startActivity(BusinessReportSaleDetailActivity.class,bundle);
                break;


            // 环比下滑客户数
            case R.id.txt_rose_glide_customer_detail:
                bundle.putString("statistics", "hb");
                bundle.putString("trend", "down");
                bundle.putLong("time", selectedTime);
                startActivity(BusinessReportSaleDetailActivity.class,bundle);
                break;


            // 同比销售额增加减少情况明细
            case R.id.txt_sales_tb_increase_decrease_detail:
                bundle.putString("statistics", "tb");
                bundle.putString("trend", "");
                bundle.putLong("time", selectedTime);
                startActivity(BusinessReportSaleDetailActivity.class,bundle);
                break;

            // 同比增长客户数
            case R.id.txt_tb_growth_customer_detail:
                bundle.putString("statistics", "tb");
                bundle.putString("trend", "up");
                bundle.putLong("time", selectedTime);
                startActivity(BusinessReportSaleDetailActivity.class,bundle);
                break;

            // 同比下滑客户数
            case R.id.txt_tb_glide_customer_detail:
                bundle.putString("statistics", "tb");
                bundle.putString("trend", "down");
                bundle.putLong("time", selectedTime);
                startActivity(BusinessReportSaleDetailActivity.class,bundle);
                break;
            // 等待回款客户数明细
            case R.id.txt_receivable_customer_detail:
                // The receipts and overdue links open the same detail screen and are told apart
                // only by the type string.
                bundle.putString("type", "receipts");
                bundle.putLong("time", selectedTime);
                startActivity(BusinessReportFindOverdueOutReceiptDetailActivity.class,bundle);
                break;
            // 超期欠款账户
            case R.id.txt_overdue_receivable_detail:
                bundle.putString("type", "overdue");
                bundle.putLong("time", selectedTime);
                startActivity(BusinessReportFindOverdueOutReceiptDetailActivity.class,bundle);
                break;
            // 存货金额占比情况明细
            case R.id.txt_inventory_proportion_detail:
                // The three stock links share BusinessReportStockRateDetailActivity and differ
                // only by type: inventory_proportion, unsalable_days or sale_day.
                bundle.putString("type", "inventory_proportion");
                bundle.putLong("time", selectedTime);
                startActivity(BusinessReportStockRateDetailActivity.class,bundle);
                break;
            // 各滞销货品滞销天数对比
            case R.id.txt_unsalable_days_detail:
                bundle.putString("type", "unsalable_days");
                bundle.putLong("time", selectedTime);
                startActivity(BusinessReportStockRateDetailActivity.class,bundle);
                break;
            // 库存周转
            case R.id.txt_sale_day:
                bundle.putString("type", "sale_day");
                bundle.putLong("time", selectedTime);
                startActivity(BusinessReportStockRateDetailActivity.class,bundle);
                break;

            // 销售额解释
            case R.id.tv_sale_explain:
                // The question-mark links pass only a string resource under explain to
                // DataDeclarationActivity; no time is sent for these.
                bundle.putString("explain", getString(R.string.install_sale_explain));
                startActivity(DataDeclarationActivity.class,bundle);
                break;
            // 存货解释
            case R.id.tv_qty_explain:
                bundle.putString("explain", getString(R.string.install_qty_explain));
                startActivity(DataDeclarationActivity.class,bundle);
                break;
            // 资金回笼解释
            case R.id.tv_receipts_explain:
                bundle.putString("explain", getString(R.string.install_receipts_explain));
                startActivity(DataDeclarationActivity.class,bundle);
                break;
            // 人效评估解释
            case R.id.tv_people_effect:
                bundle.putString("explain", getString(R.string.install_people_effect));
                startActivity(DataDeclarationActivity.class,bundle);
                break;
            default:
                break;
        }

        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * 显示月销售额趋势图
     */
    private void showSalesTrendChart(BusinessAnalysisVo b) {
        // Builds one x label per item of the current-month trend list by appending 月 to its
        // period; the Lmonth list is plotted against the same indices, so the two lists are
        // assumed to be in the same month order.
        LineChart lineChart = (LineChart) findViewById(R.id.line_chart2);

        String[] xLabels = new String[b.getMonthSalesTrendList().size()];
        for (int i = 0; i < b.getMonthSalesTrendList().size(); i++) {
            xLabels[i] = b.getMonthSalesTrendList().get(i).getPeriod() + "月";
        }

        // The formatter receives the label array; the entries below use the list index as x, so
        // the point at index i lines up with xLabels[i].
        MyXFormatters myXFormatter = new MyXFormatters(xLabels);

        XAxis xAxis = lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM_INSIDE);
        xAxis.setDrawAxisLine(false);
        xAxis.setDrawGridLines(false);
        // One label per month, so each point can be given its own label.
        xAxis.setLabelCount(xLabels.length);
        xAxis.setValueFormatter(myXFormatter);
        xAxis.setAvoidFirstLastClipping(true);
        // Extra room in x-axis units after the last point (0.7) and before the first (0.1),
        // keeping the end points and their value texts inside the chart area.
        xAxis.setSpaceMax(0.7f);
        xAxis.setSpaceMin(0.1f);

        ArrayList<Entry> values1 = new ArrayList<>();
        ArrayList<Entry> values2 = new ArrayList<>();
        for (int i = 0; i < b.getMonthSalesTrendList().size(); i++) {// 当月销售
            // Money is plotted in units of ten thousand as a whole number: 123456 becomes 12.3456,
            // is formatted with no decimals and parsed back to a float such as 12.
            BigDecimal tenThousands = NumberUtils.divide(b.getMonthSalesTrendList().get(i).getReceivableMoney(), new BigDecimal(10000));
            float val = Float.parseFloat(NumberFormatUtils.formatToDecimal(tenThousands, 0));
            values1.add(new Entry(i, val));
        }
        // Entries for the Lmonth list are built from that list's own size, so its line may be
        // shorter or longer than the month labels.
        for (int i = 0; i < b.getLmonthSalesTrendList().size(); i++) {// 同比销售
            BigDecimal tenThousands = NumberUtils.divide(b.getLmonthSalesTrendList().get(i).getReceivableMoney(), new BigDecimal(10000));
            float val = Float.parseFloat(NumberFormatUtils.formatToDecimal(tenThousands, 0));
            values2.add(new Entry(i, val));
        }
        LineDataSet set1, set2;

        // The labels given here are the legend texts for the two lines.
        set1 = new LineDataSet(values1, "当月销售");

        set2 = new LineDataSet(values2, "同比销售");

        // Both sets share one style and differ only in colour; both depend on the left axis
        // because the right axis is disabled below.
        set1.setMode(LineDataSet.Mode.LINEAR);
        set1.setColor(ContextCompat.getColor(this, R.color.line_red));
        set1.setLineWidth(1f);
        set1.setCircleColor(ContextCompat.getColor(this, R.color.line_red));
        set1.setCircleColorHole(ContextCompat.getColor(this, R.color.line_red));
        set1.setAxisDependency(YAxis.AxisDependency.LEFT);
        set1.setDrawFilled(false);
        set1.setDrawValues(true);
        set1.setValueTextSize(8f);
        // Dashed highlight line drawn 10 on and 5 off, with no phase offset; the legend form uses
        // the same dash pattern.
        set1.enableDashedHighlightLine(10f, 5f, 0f);
        set1.setFormLineWidth(10f);
        set1.setFormLineDashEffect(new DashPathEffect(new float[]{10f, 5f}, 0f));
        set1.setCircleRadius(4f);
        set1.setFormSize(12f);
        set1.setForm(Legend.LegendForm.CIRCLE);


        set2.setMode(LineDataSet.Mode.LINEAR);
        set2.setColor(ContextCompat.getColor(this, R.color.line_blue));
        set2.setLineWidth(1f);
        set2.setCircleColor(ContextCompat.getColor(this, R.color.line_blue));
        set2.setCircleColorHole(ContextCompat.getColor(this, R.color.line_blue));
        set2.setAxisDependency(YAxis.AxisDependency.LEFT);
        set2.setDrawFilled(false);
        set2.setDrawValues(true);
        set2.setValueTextSize(8f);
        set2.enableDashedHighlightLine(10f, 5f, 0f);
        set2.setFormLineWidth(10f);
        set2.setFormLineDashEffect(new DashPathEffect(new float[]{10f, 5f}, 0f));
        set2.setCircleRadius(4f);
        set2.setFormSize(12f);
        set2.setForm(Legend.LegendForm.CIRCLE);


        // Chart-wide behaviour: touch, drag and pinch zoom on, double-tap zoom off, no borders or
        // grid background.
        lineChart.setDrawBorders(false);
        lineChart.setBorderColor(Color.RED);
        lineChart.setBorderWidth(1f);
        lineChart.setTouchEnabled(true);
        lineChart.setDragDecelerationFrictionCoef(0.9f);
        lineChart.setDragEnabled(true);
        lineChart.setScaleEnabled(true);
        lineChart.setDoubleTapToZoomEnabled(false);
        lineChart.setDrawGridBackground(false);
        lineChart.setHighlightPerDragEnabled(true);
        lineChart.setPinchZoom(true);
        // Animates the lines along the x axis over 2500 ms each time the chart is bound.
        lineChart.animateX(2500);
        lineChart.getAxisRight().setEnabled(false);
        // A disabled Description hides the default description text in the chart corner.
        Description description = new Description();
        description.setEnabled(false);
        lineChart.setDescription(description);
        // On a tap, finds the index of the touched entry in whichever data set was hit and reads
        // both sets at that index, so the toast shows both values for the same month; this
        // requires both sets to have an entry at that index.
        lineChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // Data is read back from the chart by data-set index, which relies on set1 being
                // added first and set2 second further down.
                LineData lineData = lineChart.getLineData();
                LineDataSet set1 = (LineDataSet) lineData.getDataSetByIndex(0);
                LineDataSet set2 = (LineDataSet) lineData.getDataSetByIndex(1);
                int index = 0;
                if (h.getDataSetIndex() == 0) {
                    index = set1.getEntryIndex(e);
                } else {
                    index = set2.getEntryIndex(e);
                }
                Entry e1 = set1.getEntryForIndex(index);
                Entry e2 = set2.getEntryForIndex(index);
                ToastUtils.showShort("时间：" + xLabels[index] + "\n当月销售：" + e1.getY() + "\n同比销售：" + e2.getY());
            }

            @Override
            public void onNothingSelected() {

            }
        });

        // Legend sits at the top right, stacked vertically outside the plotting area.
        Legend l = lineChart.getLegend();

        l.setEnabled(true);

        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setOrientation(Legend.LegendOrientation.VERTICAL);
        l.setForm(Legend.LegendForm.DEFAULT);
        l.setFormSize(10f);
        l.setFormToTextSpace(2f);
        l.setDrawInside(false);


        // forms, labels
        l.setWordWrapEnabled(true);
        l.setXEntrySpace(0f);
        l.setYEntrySpace(10f);
        l.setYOffset(10f);
        l.setTextSize(10f);
        // The add order fixes the data-set indices: set1 is 0 and set2 is 1, as the selection
        // listener expects.
        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1);
        dataSets.add(set2);
        LineData data = new LineData(dataSets);
        data.setDrawValues(true);
        lineChart.setData(data);
        // invalidate forces a redraw with the newly set data.
        lineChart.invalidate();
    }

    /**
     * 显示存货占比
     */
    private void showStockPieChart(BusinessAnalysisStockListVo b) {
        // Each slice's value is its share of the summed end money in percent, with two decimals:
        // end money of 300 and 100 give a total of 400 and slices of 75.00 and 25.00.
        stockPieChart = (PieChart) findViewById(R.id.pie_chart);

        List<PieEntry> entries = new ArrayList<PieEntry>();
        // total starts null and is built through NumberUtils.add over every row before any share
        // is taken, so the shares use the full sum.
        BigDecimal total = null;
        for (BusinessAnalysisStockListVo e : b.getStockRateList()) {
            total = NumberUtils.add(total, e.getEndMoney());
        }
        for (BusinessAnalysisStockListVo e : b.getStockRateList()) {
            // 比例
            BigDecimal percent = NumberUtils.divide(e.getEndMoney(), total).multiply(new BigDecimal(100));
            // Rounded to two decimals by formatting, then parsed back to a float because the pie
            // entry takes a float value.
            float val = Float.parseFloat(NumberFormatUtils.formatToGroupDecimal(percent, 2));
            // The legend text joins name, formatted money and share in full-width parentheses;
            // concatenating into a String keeps only the text of formatMoneySpan's result, not its
            // smaller-unit styling.
            String desc = e.getName() + formatMoneySpan(e.getEndMoney()) + "（" + val + "%" + "）";
            entries.add(new PieEntry(val, desc));
        }
        // Six fixed slice colours; the chart library reuses them in order when there are more than
        // six slices.
        int[] sliceColors = {ColorTemplate.rgb("#FF6C60"), ColorTemplate.rgb("#57C8F2"), ColorTemplate.rgb("#F8D347"),
                ColorTemplate.rgb("#796AEE"), ColorTemplate.rgb("#FFAD38"), ColorTemplate.rgb("#75C83E")};
        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setColors(sliceColors);
        dataSet.setDrawValues(true);
        dataSet.setValueTextSize(14f);
        dataSet.setValueTextColor(Color.BLACK);
        dataSet.setValueTypeface(Typeface.DEFAULT_BOLD);

        stockPieChart.getDescription().setEnabled(false);

        // 扇区标签字体加粗
        stockPieChart.setEntryLabelTypeface(Typeface.DEFAULT_BOLD);

        stockPieChart.setDrawHoleEnabled(true);

        PieData pieData = new PieData(dataSet);

        pieData.setDrawValues(true);
        // PercentFormatter prints slice values with a percent sign; entry labels are switched off
        // below, so names appear only in the legend.
        pieData.setValueFormatter(new PercentFormatter());

        // 不显示扇区标签
        stockPieChart.setDrawEntryLabels(false);

        Legend l = stockPieChart.getLegend();
        l.setEnabled(true);
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.CENTER);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setOrientation(Legend.LegendOrientation.VERTICAL);
        l.setForm(Legend.LegendForm.SQUARE);
        l.setFormSize(10f);
        l.setFormToTextSpace(2f);
        l.setDrawInside(false);

        // forms, labels
        l.setWordWrapEnabled(true);
        l.setXEntrySpace(0f);
        l.setYEntrySpace(3f);
        l.setYOffset(0f);
        l.setTextSize(10f);
        l.setTextColor(Color.parseColor("#ff9933"));

        // Extra offsets of 9 on the left and 4 on the right keep space around the pie next to the
        // right-hand legend.
        stockPieChart.setExtraOffsets(9f, 0f, 4f, 0f);
        stockPieChart.setData(pieData);
        stockPieChart.invalidate();
    }

    /**
     * 显示日期对话框
     */
    public void showDateDialog() {
        // Opens the month picker on the current year and zero-based month. A callback value of 0
        // is ignored; any other value is treated as a time in milliseconds.
        DialogUtils.showSelectMonth(this, year, month, new DialogUtils.SelectMonthCallback() {
            @Override
            public void callback(long selected) {
                if (selected != 0) {
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(selected);
                    // These locals shadow the fields, which is why the assignments below are
                    // qualified with the activity name.
                    int year = calendar.get(Calendar.YEAR);
                    int month = calendar.get(Calendar.MONTH);
                    dateText.setText(year + getString(R.string.year) + monthFormat.format(month + 1)
                            + getString(R.string.month2));
                    BusinessAnalysisReportActivity.this.year = year;
                    BusinessAnalysisReportActivity.this.month = month;
                    // selectedTime is stored before reloadData so detail screens opened afterwards
                    // get the picked month.
                    selectedTime = selected;
                    // 重新绑定数据
                    reloadData(selected);
                }
            }
        });
    }

    /**
     * Each task class exposes a static date filter. The time is set on it and the filter is
     * wrapped in a new one-element array assigned to dateFilters just before the matching load
     * call, because each load method reads the dateFilters field when it constructs its task.
     * Loads start in the order stock, finance, sales.
     */
    private void reloadData(long time) {
        // 存货信息
        dateFilters = new FieldFilter[1];
        LoadBusinessAnalysisStockListAsyncTask.selectDateFieldFilter.setValue(time);
        dateFilters[0] = LoadBusinessAnalysisStockListAsyncTask.selectDateFieldFilter;
        loadStockData();

        // 财务信息
        dateFilters = new FieldFilter[1];
        LoadBusinessAnalysisFinanceListAsyncTask.selectDateFieldFilter.setValue(time);
        dateFilters[0] = LoadBusinessAnalysisFinanceListAsyncTask.selectDateFieldFilter;
        loadFinanceData();

        // 销售信息
        dateFilters = new FieldFilter[1];
        // The sales task also receives the year and month fields, so those must already match the
        // picked time, as showDateDialog ensures by setting them first.
        LoadBusinessAnalysisAsyncTask.selectDateFieldFilter.setValue(time);
        dateFilters[0] = LoadBusinessAnalysisAsyncTask.selectDateFieldFilter;
        loadSalesData();
    }

    /**
     * 销售信息
     */
    private void loadSalesData() {
        // Every callback below calls dismissLoading, whatever its result.
        showLoading();
        // Passes the current year and month for both year and month argument pairs, together with
        // the filter array prepared in reloadData.
        LoadBusinessAnalysisAsyncTask loadBusinessAnalysisAsyncTask =
                new LoadBusinessAnalysisAsyncTask(this, dateFilters, year, month, year, month);
        loadBusinessAnalysisAsyncTask.setAsyncTaskCallback(new AsyncTaskCallback<LoadBusinessAnalysisAsyncTaskResult>() {
            @Override
            public void action(LoadBusinessAnalysisAsyncTaskResult result) {
                // A null result means failure and shows a toast. A non-zero status or a null vo
                // skips binding without any message, leaving the previous month's values on
                // screen.
                if (result != null) {
                    if (result.getStatus() == 0) {
                        BusinessAnalysisVo b = result.getBusinessAnalysisVo();
                        if (b != null) {
                            bindSalesData(b);
                        }
                    }
                } else {
                    ToastUtils.showLong(AsyncTaskUtils.getMessageString(BusinessAnalysisReportActivity.this, null, R.string.loading_fail));
                }
                dismissLoading();
            }
        });
        loadBusinessAnalysisAsyncTask.execute();
    }

    /**
     * Fills the sales card, then the trend chart, the two sales guidance icons and the
     * people-effect block. A null argument is replaced by an empty vo, so every getter returns
     * whatever an empty vo holds and the formatters decide how those values are shown.
     */
    private void bindSalesData(BusinessAnalysisVo b) {
        if (b == null) {
            b = new BusinessAnalysisVo();
        }
        // 本月订单(应收）
        orderMoneyText.setText(formatMoneySpan(b.getMonthReceivableMoney()));
        // 毛利差额参考
        grossProfitMarginText.setText(formatMoneySpan(b.getMonthProfitMoney()));
        // 毛利率
        grossRateText.setText(NumberFormatUtils.formatToDecimal(b.getMonthProfitRate(), 2) + getString(R.string.per_cent));
        // 销售额环比增加减少：
        salesRoseLabelText.setText(getString(R.string.sales_rose_increase_decrease_colon));
        // 销售额环比增加减少数量
        salesRoseValueText.setText(NumberFormatUtils.formatToSmartGroupThousandDecimalS(b.getHbMonthSaleOrder()));

        // 销售额环比增加减少率
        salesRateLabelText.setText(getString(R.string.increase_decrease_rate_colon));
        // 销售额环比增加减少率数值
        salesRateValueText.setText(NumberFormatUtils.formatToDecimal(b.getHbMonthSaleOrderRate(), 2) + getString(R.string.per_cent));

        // 销售额环比增加客户数
        roseGrowthCustomerLabelText.setText(getString(R.string.rose_growth_customer_colon) + NumberFormatUtils.formatToInteger(b.getHbGrowthCustomerCount()));
        // 销售额环比增加客户数量占比
        customerGrowthRateText.setText(getString(R.string.growth_number_rate_colon) + NumberFormatUtils.formatToDecimal(b.getHbGrowthCustomerCountRate(), 2) + getString(R.string.per_cent));

        // 销售额环比下滑客户数量
        roseGlideCustomerLabelText.setText(getString(R.string.rose_glide_customer_colon) + NumberFormatUtils.formatToInteger(b.getHbDownCustomerCount()));
        // 销售额环比下滑客户数量占比
        glideNumberRateText.setText(getString(R.string.glide_number_rate_colon) + NumberFormatUtils.formatToDecimal(b.getHbDownCustomerCountRate(), 2) + getString(R.string.per_cent));

        // 销售额同比增加减少数量
        salesTbLabelText.setText(getString(R.string.sales_tb_increase_decrease_colon));
        salesTbValueText.setText(NumberFormatUtils.formatToSmartGroupThousandDecimalS(b.getTbMonthSaleOrder()));

        // 销售额同比增加减少率
        tbRateLabelText.setText(getString(R.string.increase_decrease_rate_colon));
        // 销售额同比增加减少率值
        salesTbRateValueText.setText(NumberFormatUtils.formatToDecimal(b.getTbMonthSaleOrderRate(), 2) + getString(R.string.per_cent));

        // 销售额同比增加客户数
        tbGrowthCustomerText.setText(getString(R.string.tb_growth_customer_colon) + NumberFormatUtils.formatToInteger(b.getTbGrowthCustomerCount()));
        // 销售额同比增加客户数量占比
        tbGrowthCustomerRateText.setText(getString(R.string.growth_number_rate_colon) + NumberFormatUtils.formatToDecimal(b.getTbGrowthCustomerCountRate(), 2) + getString(R.string.per_cent));

        // 销售额同比下滑客户数量
        tbGlideCustomerText.setText(getString(R.string.tb_glide_customer_colon) + NumberFormatUtils.formatToInteger(b.getTbDownCustomerCount()));
        // 销售额同比下滑客户数量占比
        tbGlideCustomerRateText.setText(getString(R.string.glide_number_rate_colon) + NumberFormatUtils.formatToDecimal(b.getTbDownCustomerCountRate(), 2) + getString(R.string.per_cent));

        // 本月新增客户数
        newAddCustomerNumText.setText(NumberFormatUtils.formatToInteger(b.getCreatedCustomerCount()));
        // 本月动销客户数量
        notDynamicSaleCustomerNumText.setText(NumberFormatUtils.formatToInteger(b.getBillOrderCustomerNum()));

        // 显示月销售额趋势表数据
        if (CollectionUtils.isNotEmpty(b.getMonthSalesTrendList()) && CollectionUtils.isNotEmpty(b.getLmonthSalesTrendList())) {
            // The chart is drawn only when both trend lists have data; otherwise it is cleared so
            // no earlier month's lines remain.
            showSalesTrendChart(b);
        } else {
            ((LineChart) findViewById(R.id.line_chart2)).clear();
        }

        // 环比销售增加减少率生意指导图标
        if (b.getHbMonthSaleOrderRate() != null) {
            // With both thresholds set, for example high 20 and low 5: a rate of 25 gets praise, 5
            // up to just under 20 the smiling face, and below 5 the exclamation mark, and the
            // icon's enclosing view is made visible. Without a non-zero high threshold only the
            // below-low warning is possible.
            if (NumberUtils.isNotZero(hbSalesRateHigh)) {
                // BigDecimal.compareTo returns exactly -1, 0 or 1, so == 1 and == -1 are strict
                // greater-than and less-than tests; it ignores scale, so 20 and 20.00 compare
                // equal.
                if (b.getHbMonthSaleOrderRate().compareTo(hbSalesRateHigh) == 1) {
                    salesRateIcon.setImageResource(R.mipmap.icon_praise);
                    findViewById(R.id.v_sales_increase_decrease_rate).setVisibility(View.VISIBLE);
                }
                // The smiling-face and exclamation checks run only when a non-zero low threshold
                // is set, and only inside the branch for a non-zero high threshold.
                if (NumberUtils.isNotZero(hbSalesRateLow)) {
                    if ((b.getHbMonthSaleOrderRate().compareTo(hbSalesRateLow) == 1
                            || b.getHbMonthSaleOrderRate().compareTo(hbSalesRateLow) == 0)
                            && (b.getHbMonthSaleOrderRate().compareTo(hbSalesRateHigh) == -1)) {
                        salesRateIcon.setImageResource(R.mipmap.icon_smiling_face);
                        findViewById(R.id.v_sales_increase_decrease_rate).setVisibility(View.VISIBLE);
                    }
                    if (b.getHbMonthSaleOrderRate().compareTo(hbSalesRateLow) == -1) {
                        salesRateIcon.setImageResource(R.mipmap.icon_exclamation_mark);
                        findViewById(R.id.v_sales_increase_decrease_rate).setVisibility(View.VISIBLE);
                    }
                }
            } else {
                // With no non-zero high threshold, only a rate below a non-zero low threshold sets
                // an icon, the exclamation mark.
                if (NumberUtils.isNotZero(hbSalesRateLow) && b.getHbMonthSaleOrderRate().compareTo(hbSalesRateLow) == -1) {
                    salesRateIcon.setImageResource(R.mipmap.icon_exclamation_mark);
                    findViewById(R.id.v_sales_increase_decrease_rate).setVisibility(View.VISIBLE);
                }
            }
        }

        // 同比销售增加减少率生意指导图标
        if (b.getTbMonthSaleOrderRate() != null) {
            // Same three-way rule as the hb icon, applied to the tb rate with tbSalesRateHigh and
            // tbSalesRateLow.
            if (NumberUtils.isNotZero(tbSalesRateHigh)) {
                if (b.getTbMonthSaleOrderRate().compareTo(tbSalesRateHigh) == 1) {
                    salesTbRateIcon.setImageResource(R.mipmap.icon_praise);
                    findViewById(R.id.v_sales_tb_increase_decrease_rate).setVisibility(View.VISIBLE);
                }
                if (NumberUtils.isNotZero(tbSalesRateLow)) {
                    if ((b.getTbMonthSaleOrderRate().compareTo(tbSalesRateLow) == 1
                            || b.getTbMonthSaleOrderRate().compareTo(tbSalesRateLow) == 0)
                            && (b.getTbMonthSaleOrderRate().compareTo(tbSalesRateHigh) == -1)) {
                        salesTbRateIcon.setImageResource(R.mipmap.icon_smiling_face);
                        findViewById(R.id.v_sales_tb_increase_decrease_rate).setVisibility(View.VISIBLE);
                    }
                    if (b.getTbMonthSaleOrderRate().compareTo(tbSalesRateLow) == -1) {
                        salesTbRateIcon.setImageResource(R.mipmap.icon_exclamation_mark);
                        findViewById(R.id.v_sales_tb_increase_decrease_rate).setVisibility(View.VISIBLE);
                    }
                }
            } else {
                if (NumberUtils.isNotZero(tbSalesRateLow) && b.getTbMonthSaleOrderRate().compareTo(tbSalesRateLow) == -1) {
                    salesTbRateIcon.setImageResource(R.mipmap.icon_exclamation_mark);
                    findViewById(R.id.v_sales_tb_increase_decrease_rate).setVisibility(View.VISIBLE);
                }
            }
        }

        // 人效评估
        List<PeopleWorkSettingVo> peopleWorkSettingVoList = b.getPeopleWorkSettingVoList();
        // Only the first PeopleWorkSettingVo is used. With no list, or a null first item, the
        // people-effect texts and icons keep whatever they showed before.
        if (CollectionUtils.isNotEmpty(peopleWorkSettingVoList) && peopleWorkSettingVoList.get(0) != null) {
            // 人均产值
            BigDecimal perCapitaYieldMoney = NumberUtils.divide(b.getSalePurityMoney(), new BigDecimal(peopleWorkSettingVoList.get(0).getPeopleNum()));
            perCapitaYieldText.setText(NumberFormatUtils.formatToGroupDecimal(perCapitaYieldMoney));
            // 时间价值
            BigDecimal profitPerWorkDay = NumberUtils.divide(b.getPurityProfitsMoney(), new BigDecimal(peopleWorkSettingVoList.get(0).getWorkDay()));
            // Time value is profit per work day, then per person: 60000 over 20 work days is 3000,
            // and over 3 people that is 1000.
            BigDecimal unitTimeWorthDays = NumberUtils.divide(profitPerWorkDay, new BigDecimal(peopleWorkSettingVoList.get(0).getPeopleNum()));
            unitTimeWorthText.setText(NumberFormatUtils.formatToGroupDecimal(unitTimeWorthDays));

            // Without a non-zero benchmark or a non-zero computed value, the icon shows the
            // exclamation mark and the benchmark text is left unchanged.
            if (NumberUtils.isNotZero(peopleWorkSettingVoList.get(0).getYieldPerUnit()) && NumberUtils.isNotZero(perCapitaYieldMoney)) {
                // 对标值
                benchmarkLeftText.setText(NumberFormatUtils.formatToGroupDecimal(peopleWorkSettingVoList.get(0).getYieldPerUnit()));
                // Per cent of benchmark: 9000 against 10000 gives 90, which is not below 90, so
                // the smiling face; 100 or more gives praise and anything below 90 the exclamation
                // mark. The test != -1 means greater than or equal.
                BigDecimal percentOfBenchmark = NumberUtils.multiply(NumberUtils.divide(perCapitaYieldMoney, peopleWorkSettingVoList.get(0).getYieldPerUnit()), new BigDecimal(100));
                if (percentOfBenchmark.compareTo(new BigDecimal(100)) != -1) {
                    perCapitaYieldIcon.setImageResource(R.mipmap.icon_praise);
                } else if (percentOfBenchmark.compareTo(new BigDecimal(90)) != -1) {
                    perCapitaYieldIcon.setImageResource(R.mipmap.icon_smiling_face);
                } else {
                    perCapitaYieldIcon.setImageResource(R.mipmap.icon_exclamation_mark);
                }
            } else {
                perCapitaYieldIcon.setImageResource(R.mipmap.icon_exclamation_mark);
            }
            // Same 100/90 rule for the time value against the unit time value benchmark, shown in
            // the right-hand benchmark text.
            if (NumberUtils.isNotZero(peopleWorkSettingVoList.get(0).getUnitTimeValue()) && NumberUtils.isNotZero(unitTimeWorthDays)) {
                benchmarkRightText.setText(NumberFormatUtils.formatToGroupDecimal(peopleWorkSettingVoList.get(0).getUnitTimeValue()));
                BigDecimal percentOfBenchmark = NumberUtils.multiply(NumberUtils.divide(unitTimeWorthDays, peopleWorkSettingVoList.get(0).getUnitTimeValue()), new BigDecimal(100));
                if (percentOfBenchmark.compareTo(new BigDecimal(100)) != -1) {
                    unitTimeWorthIcon.setImageResource(R.mipmap.icon_praise);
                } else if (percentOfBenchmark.compareTo(new BigDecimal(90)) != -1) {
                    unitTimeWorthIcon.setImageResource(R.mipmap.icon_smiling_face);
                } else {
                    unitTimeWorthIcon.setImageResource(R.mipmap.icon_exclamation_mark);
                }
            } else {
                unitTimeWorthIcon.setImageResource(R.mipmap.icon_exclamation_mark);
            }
        }
    }

    /**
     * 财务信息
     */
    private void loadFinanceData() {
        showLoading();
        // The task receives the finance filter array that reloadData assigned just before this
        // call.
        LoadBusinessAnalysisFinanceListAsyncTask loadBusinessAnalysisFinanceListAsyncTask = new LoadBusinessAnalysisFinanceListAsyncTask(this, dateFilters);
        loadBusinessAnalysisFinanceListAsyncTask.setAsyncTaskCallback(new AsyncTaskCallback<LoadBusinessAnalysisFinanceListAsyncTaskResult>() {
            @Override
            public void action(LoadBusinessAnalysisFinanceListAsyncTaskResult result) {
                // Same handling as the sales load: toast on a null result, silent skip on a
                // non-zero status or a null vo.
                if (result != null) {
                    if (result.getStatus() == 0) {
                        BusinessAnalysisFinanceListVo b = result.getBusinessAnalysisFinanceListVo();
                        if (b != null) {
                            bindFinanceData(b);
                        }
                    }
                } else {
                    ToastUtils.showLong(AsyncTaskUtils.getMessageString(BusinessAnalysisReportActivity.this, null, R.string.loading_fail));
                }
                dismissLoading();
            }
        });
        loadBusinessAnalysisFinanceListAsyncTask.execute();
    }

    /**
     * Fills the receipts card; the current-arrears text is fed from getShippedOrderMoney. Both
     * lists are then replaced, or emptied with null, on every bind.
     */
    private void bindFinanceData(BusinessAnalysisFinanceListVo b) {
        if (b == null) {
            b = new BusinessAnalysisFinanceListVo();
        }
        // 本月回款额：
        receiptsMoneyText.setText(formatMoneySpan(b.getReceiptMoney()));
        // 当前欠款额
        nowArrearsText.setText(formatMoneySpan(b.getShippedOrderMoney()));
        // 超期欠款额
        overdueReceivableText.setText(formatMoneySpan(b.getOverdueMoney()));
        // 本月回款/本月发货
        customerReceiptRateText.setText(NumberFormatUtils.formatToDecimal(b.getMoneyBackRate(), 2) + getString(R.string.per_cent));
        // 逾期客户数量
        overdueCustomerNumText.setText(NumberFormatUtils.formatToInteger(b.getOverdueCustomerNum()) + " 个");
        // 逾期客户数量占比
        overdueCustomerRateText.setText(NumberFormatUtils.formatToDecimal(b.getOverdueCustomerNumRate(), 2) + getString(R.string.per_cent));
        // 超期欠款占比
        overdueMoneyRateText.setText(NumberFormatUtils.formatToDecimal(b.getOverdueMoneyRate(), 2) + getString(R.string.per_cent));

        // 显示回款明细数据
        if (CollectionUtils.isNotEmpty(b.getMoneyBackCustomerList())) {
            // Lists are replaced by the new result's rows; an empty result clears them, so no
            // earlier month's rows stay on screen.
            moneyBackCustomerAdapter.notifyDataSetChanged(b.getMoneyBackCustomerList());
        } else {
            moneyBackCustomerAdapter.notifyDataSetChanged(null);
        }
        // 显示超期欠款账户数据
        if (CollectionUtils.isNotEmpty(b.getRsOverdueAccountList())) {
            overdueAccountAdapter.notifyDataSetChanged(b.getRsOverdueAccountList());
        } else {
            overdueAccountAdapter.notifyDataSetChanged(null);
        }
    }

    /**
     * 存货信息
     */
    private void loadStockData() {
        // Reads the stock filter array assigned just before in reloadData; the callback handling
        // matches the sales and finance loads.
        LoadBusinessAnalysisStockListAsyncTask loadBusinessAnalysisStockListAsyncTask = new LoadBusinessAnalysisStockListAsyncTask(this, dateFilters);
        loadBusinessAnalysisStockListAsyncTask.setAsyncTaskCallback(new AsyncTaskCallback<LoadBusinessAnalysisStockListAsyncTaskResult>() {
            @Override
            public void action(LoadBusinessAnalysisStockListAsyncTaskResult result) {
                if (result != null) {
                    if (result.getStatus() == 0) {
                        BusinessAnalysisStockListVo b = result.getBusinessAnalysisStockListVo();
                        if (b != null) {
                            bindStockData(b);
                        }
                    }
                } else {
                    ToastUtils.showLong(AsyncTaskUtils.getMessageString(BusinessAnalysisReportActivity.this, null, R.string.loading_fail));
                }
                dismissLoading();
            }
        });
        loadBusinessAnalysisStockListAsyncTask.execute();
    }

    /**
     * Fills the stock card, the share pie, the unsalable bar chart and the stock pin icon; a null
     * argument is replaced by an empty vo.
     */
    private void bindStockData(BusinessAnalysisStockListVo b) {
        if (b == null) {
            b = new BusinessAnalysisStockListVo();
        }
        // 存货金额
        qtyMoneyText.setText(formatMoneySpan(b.getTotalStockMoney()));
        // 存货数量：
        inventoryNumText.setText(NumberFormatUtils.formatToGroupDecimal(b.getTotalStockQty()));
        // 库存周转
        saleDayText.setText(NumberFormatUtils.formatToGroupDecimal(b.getTotalSellDays()));

        // 总体动销率
        totalStockMovingPinRateText.setText(NumberFormatUtils.formatToDecimal(b.getDynamicPinRatio(), 2) + getString(R.string.per_cent));
        // 滞销货品数量
        unsalableGoodsNumText.setText(NumberFormatUtils.formatToSmartGroupNoDecimalPlaceDecimal(b.getUnsalableGoodsNum()) + " 个");
        // 货品数占库存比
        unsalableNumRateText.setText(NumberFormatUtils.formatToDecimal(b.getUnsalableGoodsNumRate(), 2) + getString(R.string.per_cent));
        // 金额占存货总金额比
        unsalableMoneyRateText.setText(NumberFormatUtils.formatToDecimal(b.getUnsalableGoodsMoneyRate(), 2) + getString(R.string.per_cent));

        // 存货占比
        if (CollectionUtils.isNotEmpty(b.getStockRateList())) {
            // The pie is drawn only when the share list has rows; otherwise it is cleared by
            // looking it up by id.
            showStockPieChart(b);
        } else {
            ((PieChart) findViewById(R.id.pie_chart)).clear();
        }

        // 显示滞销货品数据
        if (CollectionUtils.isNotEmpty(b.getUnsalableList())) {
            // Each unsalable good becomes one bar: its length is the no-order days and its label
            // is the name followed by quantity and unit in parentheses. getNoOrderDays must hold a
            // numeric string, since Float.parseFloat throws on null or non-numeric text.
            List<Item> items = new ArrayList<>();
            for (int i = 0; i < b.getUnsalableList().size(); i++) {
                BusinessAnalysisStockListVo goods = b.getUnsalableList().get(i);
                Item item = new Item(Float.parseFloat(goods.getNoOrderDays()), goods.getName() + "(" + goods.getLuQty() + goods.getLuUnit() + ")");
                items.add(item);
            }
            unsalableBarChart.setData(items);
            unsalableBarChart.start(1500L);
        } else {
            // An empty list still goes through setData and start, so bars from the previous month
            // disappear.
            ArrayList<Item> items = new ArrayList<>();
            unsalableBarChart.setData(items);
            unsalableBarChart.start(1500L);
        }

        // 动销率生意指导图标
        if (b.getDynamicPinRatio() != null) {
            // Unlike the sales icons, the lower checks sit in the else branch of the above-high
            // test and the icon's own visibility is set. With high 60 and low 30: 75 gets praise,
            // 45 the smiling face, 20 the exclamation mark. Without a non-zero high threshold only
            // the below-low warning applies.
            if (NumberUtils.isNotZero(stockPinRateHigh)) {
                if (b.getDynamicPinRatio().compareTo(stockPinRateHigh) == 1) {
                    stockPinRateIcon.setImageResource(R.mipmap.icon_praise);
                    stockPinRateIcon.setVisibility(View.VISIBLE);
                } else {
                    if (NumberUtils.isNotZero(stockPinRateLow)) {
                        if ((b.getDynamicPinRatio().compareTo(stockPinRateLow) == 1
                                || b.getDynamicPinRatio().compareTo(stockPinRateLow) == 0)
                                && (b.getDynamicPinRatio().compareTo(stockPinRateHigh) == -1)) {
                            stockPinRateIcon.setImageResource(R.mipmap.icon_smiling_face);
                            stockPinRateIcon.setVisibility(View.VISIBLE);
                        }

                        if (b.getDynamicPinRatio().compareTo(stockPinRateLow) == -1) {
                            stockPinRateIcon.setImageResource(R.mipmap.icon_exclamation_mark);
                            stockPinRateIcon.setVisibility(View.VISIBLE);
                        }
                    }
                }
            } else {
                if (NumberUtils.isNotZero(stockPinRateLow) && b.getDynamicPinRatio().compareTo(stockPinRateLow) == -1) {
                    stockPinRateIcon.setImageResource(R.mipmap.icon_exclamation_mark);
                    stockPinRateIcon.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * 初始化设置数据
     */
    private void loadSettings() {
        // On status 0 the map is stored and its thresholds are copied into fields; any other
        // status goes to AsyncTaskUtils.handleMessage, and a null result shows a loading_user_fail
        // toast.
        LoadSettingListAsyncTask loadSettingListAsyncTask = new LoadSettingListAsyncTask(this);
        loadSettingListAsyncTask.setAsyncTaskCallback(new AsyncTaskCallback<LoadSettingListAsyncTaskResult>() {
            @Override
            public void action(LoadSettingListAsyncTaskResult result) {
                if (result != null) {
                    if (result.getStatus() != 0) {
                        AsyncTaskUtils.handleMessage(BusinessAnalysisReportActivity.this, result, 6);
                    } else {
                        settingMap = result.getSettings();
                        applySettings(settingMap);
                    }
                } else {
                    ToastUtils.showShort(AsyncTaskUtils.getMessageString(BusinessAnalysisReportActivity.this, result, R.string.loading_user_fail));
                }
                dismissLoading();
            }
        });
        loadSettingListAsyncTask.execute();
    }

    /**
     * 设置数据
     */
    private void applySettings(Map<Setting.Code, Setting> settingMap) {
        // A null map leaves every threshold as it was. intervalParamX and intervalParamY fill the
        // hb high and low thresholds, P and Q the tb ones, S and K the stock pin ones. An empty
        // value leaves its field unchanged, and text that BigDecimal cannot parse throws
        // NumberFormatException.
        if (settingMap != null) {
            String value;
            for (Map.Entry<Setting.Code, Setting> entry : settingMap.entrySet()) {
                // The switch is on the enum key; codes other than the six threshold codes fall
                // through to default and are ignored.
                switch (entry.getKey()) {
                    case intervalParamX:
                        value = entry.getValue().getValue();
                        if (StringUtils.isNotEmpty(value)) {
                            hbSalesRateHigh = new BigDecimal(value);
                        }
                        break;
                    case intervalParamY:
                        value = entry.getValue().getValue();
                        if (StringUtils.isNotEmpty(value)) {
                            hbSalesRateLow = new BigDecimal(value);
                        }
                        break;
                    case intervalParamP:
                        value = entry.getValue().getValue();
                        if (StringUtils.isNotEmpty(value)) {
                            tbSalesRateHigh = new BigDecimal(value);
                        }
                        break;
                    case intervalParamQ:
                        value = entry.getValue().getValue();
                        if (StringUtils.isNotEmpty(value)) {
                            tbSalesRateLow = new BigDecimal(value);
                        }
                        break;
                    case intervalParamS:
                        value = entry.getValue().getValue();
                        if (StringUtils.isNotEmpty(value)) {
                            stockPinRateHigh = new BigDecimal(value);
                        }
                        break;
                    case intervalParamK:
                        value = entry.getValue().getValue();
                        if (StringUtils.isNotEmpty(value)) {
                            stockPinRateLow = new BigDecimal(value);
                        }
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * 格式化金额，含“万”单位时末尾单位字体变小
     */
    private SpannableStringBuilder formatMoneySpan(BigDecimal value) {
        // Only the last character is shrunk to text_small, so this relies on the unit being the
        // final character, as in a value like 12.35万; strings without the unit are returned
        // unstyled.
        String v = NumberFormatUtils.formatToSmartGroupThousandDecimal(value);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(v);
        if (v.contains(getString(R.string.ten_thousand))) {
            AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(
                    getResources().getDimensionPixelSize(R.dimen.text_small));
            spannableStringBuilder.setSpan(absoluteSizeSpan, spannableStringBuilder.length() - 1,
                    spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableStringBuilder;
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Reports the key code to NBS, then returns the superclass's handling unchanged.
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        // The NBS restart hooks bracket super.onRestart; the resume and start overrides below
        // follow the same begin-super-end pattern.
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        // The state monitor is told of the start before super.onStart, and the end hook runs after
        // it.
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        // The stop is reported to the state monitor before super.onStop runs.
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
