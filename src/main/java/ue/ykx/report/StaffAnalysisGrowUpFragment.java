/*
 * Shows one salesperson's period-by-period figures for a date range as a list, plus a line chart
 * of receivable money. onCreateView inflates the layout, then initData reads the range and
 * salesperson from the fragment arguments, fills the shared task filters and starts two
 * independent loads: the period list through loadReportList and the chart series through
 * loadTrendReport. The list result feeds the adapter and calculateGrowthRates, and the trend
 * result goes to drawChart. Pull-down, pull-up and reaching the last row all repeat the list load
 * with the same filters, while the chart is loaded once per view creation.
 */
package ue.ykx.report;

import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshSwipeMenuListView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

import ue.core.common.asynctask.AsyncTaskCallback;
import ue.core.common.query.FieldFilter;
import ue.core.common.util.DateUtils;
import ue.core.common.util.NumberFormatUtils;
import ue.core.common.util.NumberUtils;
import ue.core.report.asynctask.LoadAnalysisTrendReportListsAsyncTask;
import ue.core.report.asynctask.LoadSalemanAnalysisReportListsAsyncTask;
import ue.core.report.asynctask.result.LoadAnalysisTrendReportListsAsyncTaskResult;
import ue.core.report.asynctask.result.LoadSalemanAnalysisReportListsAsyncTaskResult;
import ue.core.report.vo.CategoryAnalyseGrowUpVo;
import ue.ykx.R;
import ue.ykx.adapter.CommonAdapter;
import ue.ykx.adapter.ViewHolder;
import ue.ykx.base.BaseActivity;
import ue.ykx.util.AsyncTaskUtils;
import ue.ykx.util.LoadErrorViewManager;
import ue.ykx.util.MyXFormatters;
import ue.ykx.util.ToastUtils;

/**
 * Hosted as a BaseActivity.BaseFragment; the NBS annotation and the lifecycle overrides at the end
 * report creation, start, resume and pause to the NBS instrumentation.
 */
@NBSInstrumented
public class StaffAnalysisGrowUpFragment extends BaseActivity.BaseFragment{
    public NBSTraceUnit _nbs_trace;
    /**
     * Inclusive day bounds: initData moves startDate to the first second of its day and endDate to
     * the last second of its day.
     */
    private Date startDate, endDate;

    /**
     * Header over the tv_ring_ratio column, relabelled in initViews to gross profit to match the
     * gross profit rate the adapter writes there.
     */
    private TextView ringRatioText;
    private PullToRefreshSwipeMenuListView listView;
    private LineChart lineChart;

    private LoadErrorViewManager loadErrorViewManager;
    /**
     * Latest list result; it is replaced on every successful load and read by
     * calculateGrowthRates.
     */
    private List<CategoryAnalyseGrowUpVo> categoryAnalyseGrowUpVos;
    private CommonAdapter<CategoryAnalyseGrowUpVo> adapter;
    /**
     * Copies of the four shared filters built by setFilters; every list task is given this array.
     */
    private FieldFilter[] fieldFilters;
    private TextView profitText;
    private String salesmanId;
    /**
     * Report type sent both as a filter value and as a task constructor argument.
     */
    private String ReportType_GrowUp = "growUp";
    /**
     * Period-over-period percentages, one per row of the last list with 0 for the first row;
     * calculateGrowthRates only appends, so the reload triggers empty it first.
     */
    private List<BigDecimal> growthRates = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "ue.ykx.report.StaffAnalysisGrowUpFragment", container);
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_staff_analysis_grow_up, container, false);
        initViews(view);
        // Runs after initViews because initAdapter and initListView use listView and the error
        // view manager.
        initData();
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "ue.ykx.report.StaffAnalysisGrowUpFragment");
        return view;
    }

    private void initViews(View view) {
        lineChart = (LineChart) view.findViewById(R.id.line_chart2);
        profitText = (TextView) view.findViewById(R.id.tv_profit);
        ringRatioText = (TextView) view.findViewById(R.id.tv_ring_ratio);
        profitText.setVisibility(View.VISIBLE);
        // profitText is made visible because rows on this screen carry a gross profit column.
        ringRatioText.setText(R.string.gross_profit);

        listView = (PullToRefreshSwipeMenuListView) view.findViewById(R.id.lv_grow_up);
        loadErrorViewManager = new LoadErrorViewManager(getActivity(), view, listView);
    }

    private void initData() {
        // The arguments must carry mStartDate and mEndDate as serialized Dates and mSalemanId as a
        // string; the start is widened back to the start of its day and the end forward to the end
        // of its day, so both whole days fall in the range.
        startDate = DateUtils.getFirstSecondOfTheDayReturnCalendar(((Date) getArguments().getSerializable("mStartDate"))).getTime();
        endDate = DateUtils.getLastSecondOfTheDay((Date) getArguments().getSerializable("mEndDate"));
        salesmanId = getArguments().getString("mSalemanId");
        // setFilters also starts the first list load; the adapter and list listeners its callback
        // relies on are set up just after it.
        setFilters(startDate, endDate, salesmanId, ReportType_GrowUp);
        initAdapter();
        initListView();
        // The chart series is requested with only the salesperson and a fixed report type, so it
        // does not follow the date range.
        loadTrendReport();
    }

    private void initAdapter() {
        adapter = new CommonAdapter<CategoryAnalyseGrowUpVo>(getApplication(), R.layout.item_category_analyse_grow_up) {
            @Override
            public void convert(int position, ViewHolder holder, CategoryAnalyseGrowUpVo categoryAnalyseGrowUpVo) {
                // Each row shows period, quantity, receivable money, gross profit and gross profit
                // rate, with the customer count formatted as an integer; tv_profit is set visible
                // in every row.
                holder.setText(R.id.tv_period, categoryAnalyseGrowUpVo.getPeriod());
                holder.setText(R.id.tv_total_luqty, categoryAnalyseGrowUpVo.getTotalLuQty());
                holder.setText(R.id.tv_receivable_money, categoryAnalyseGrowUpVo.getReceivableMoney());
                holder.getView(R.id.tv_profit).setVisibility(View.VISIBLE);
                holder.setText(R.id.tv_profit, categoryAnalyseGrowUpVo.getGrossProfit());
                holder.setText(R.id.tv_ring_ratio, categoryAnalyseGrowUpVo.getGrossProfitRate());
                holder.setText(R.id.tv_customer_order_num, NumberFormatUtils.formatToInteger(categoryAnalyseGrowUpVo.getCustomerNum()));
            }
        };
        listView.setAdapter(adapter);
    }

    private void initListView() {
        //上下拉刷新模式
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        // Same as both pull gestures, reaching the last row does not page forward but reloads the
        // whole list from the same fieldFilters.
        listView.setShowBackTop(true);
        listView.setOnRefreshListener(refreshListener);
        listView.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {
            @Override
            public void onLastItemVisible() {
                showLoading();
                // removeAll with the list itself empties it, so the next calculateGrowthRates
                // starts from an empty list.
                growthRates.removeAll(growthRates);
                loadReportList();
            }
        });
    }

    private PullToRefreshBase.OnRefreshListener2<SwipeMenuListView> refreshListener = new PullToRefreshBase.OnRefreshListener2<SwipeMenuListView>() {
        @Override
        public void onPullDownToRefresh(PullToRefreshBase<SwipeMenuListView> refreshView) {
            showLoading();
            growthRates.removeAll(growthRates);
            loadReportList();
        }

        @Override
        public void onPullUpToRefresh(PullToRefreshBase<SwipeMenuListView> refreshView) {
            showLoading();
            growthRates.removeAll(growthRates);
            loadReportList();
        }
    };

    /**
     * Writes the range, salesperson and report type into the task class's static filters and
     * snapshots them into fieldFilters; it then empties growthRates and starts a list load, so one
     * call is enough to refresh the list for new criteria.
     */
    private void setFilters(Date startDate, Date endDate, String salesmanId, String reportTypeGrowUp) {
        fieldFilters = new FieldFilter[4];
        // These filters are static fields of the task class. The values are written onto those
        // shared objects, and the array below holds copies of them.
        LoadSalemanAnalysisReportListsAsyncTask.startDateFieldFilter.setValue(startDate.getTime());
        LoadSalemanAnalysisReportListsAsyncTask.endDateFieldFilter.setValue(endDate.getTime());
        LoadSalemanAnalysisReportListsAsyncTask.salemanIdFieldFilter.setValue(salesmanId);
        LoadSalemanAnalysisReportListsAsyncTask.reportTypeFieldFilter.setValue(reportTypeGrowUp);
        fieldFilters[0] = new FieldFilter(LoadSalemanAnalysisReportListsAsyncTask.startDateFieldFilter);
        fieldFilters[1] = new FieldFilter(LoadSalemanAnalysisReportListsAsyncTask.endDateFieldFilter);
        fieldFilters[2] = new FieldFilter(LoadSalemanAnalysisReportListsAsyncTask.salemanIdFieldFilter);
        fieldFilters[3] = new FieldFilter(LoadSalemanAnalysisReportListsAsyncTask.reportTypeFieldFilter);
        growthRates.removeAll(growthRates);
        loadReportList();
    }

    private void loadReportList() {
        showLoading();
        // The page argument is always 0 and the last argument null, so every call fetches the same
        // first result set for the current fieldFilters.
        LoadSalemanAnalysisReportListsAsyncTask task = new LoadSalemanAnalysisReportListsAsyncTask(getActivity(), 0, ReportType_GrowUp, fieldFilters, null);
        task.setAsyncTaskCallback(new AsyncTaskCallback<LoadSalemanAnalysisReportListsAsyncTaskResult>() {

            @Override
            public void action(LoadSalemanAnalysisReportListsAsyncTaskResult result) {
                // A null result only shows a toast; a non-zero status is passed to
                // AsyncTaskUtils.handleMessage, whose error callback leads to showLoadError;
                // status 0 is the success path.
                if (result != null) {
                    if (result.getStatus() != 0) {
                        AsyncTaskUtils.handleMessage(getApplication(), result, 6, new AsyncTaskUtils.ErrorCallback() {
                            @Override
                            public void loadError(String message) {
                                showLoadError(message);
                            }
                        });
                    } else {
                       // calculateGrowthRates appends to growthRates, so it relies on the list
                       // having been emptied before this load.
                       categoryAnalyseGrowUpVos = result.getCategoryAnalyseGrowUpVos();
                       calculateGrowthRates();
                        // An empty or null result clears the adapter and leaves any shown error
                        // view as it was; only a non-empty result hides it.
                        if (CollectionUtils.isEmpty(categoryAnalyseGrowUpVos)) {
                            adapter.notifyDataSetChanged(null);
                            listView.onRefreshComplete();
                        } else {
                            adapter.notifyDataSetChanged(categoryAnalyseGrowUpVos);
                        }
                        if(CollectionUtils.isNotEmpty(categoryAnalyseGrowUpVos)) {
                            loadErrorViewManager.hide();
                        }
                    }
                } else {
                    ToastUtils.showLong(AsyncTaskUtils.getMessageString(getApplication(), result, R.string.loading_fail));
                }
                // Reached on every path, so the pull indicator and the loading dialog are always
                // dismissed.
                listView.onRefreshComplete();
                dismissLoading();
            }

            // Shows the error view with a retry click that re-runs loadReportList with the current
            // fieldFilters.
            public void showLoadError(String message) {
                loadErrorViewManager.show(message, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v, this);
                        showLoading();
                        loadReportList();
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
            }
        });
        task.execute();
    }

    /**
     * 计算环比
     */
    private void calculateGrowthRates() {
            // The first period has no predecessor, so it gets 0 and growthRates stays
            // index-aligned with the rows; for an empty or null list only this 0 is added, since
            // CollectionUtils.size returns 0 for both.
            growthRates.add(BigDecimal.ZERO);
            for (int j = 1; j < CollectionUtils.size(categoryAnalyseGrowUpVos); j++) {
                // Dividing by the absolute previous amount keeps the sign tied to the direction of
                // change: from 200 to 250 gives 50 / 200 = 0.25, times 100 = 25.00; from -200 to
                // -100 gives 100 / 200, so 50.00, a rise although both amounts are negative.
                BigDecimal previousAmount = categoryAnalyseGrowUpVos.get(j - 1).getReceivableMoney().abs();
                BigDecimal growthRate = NumberUtils.subtract(categoryAnalyseGrowUpVos.get(j).getReceivableMoney(), categoryAnalyseGrowUpVos.get(j - 1).getReceivableMoney());
                growthRate = NumberUtils.divide(growthRate, previousAmount);
                growthRate = growthRate.multiply(new BigDecimal(100));
                // Rounded half-up to two decimals, so 12.345 becomes 12.35.
                growthRates.add(new BigDecimal(String.valueOf(growthRate)).setScale(2, BigDecimal.ROUND_HALF_UP));
            }
    }


    private void loadTrendReport() {
        // Uses the trend task's own static filters, copied the same way as in setFilters; the
        // report type here is the fixed value saleman, not ReportType_GrowUp.
        FieldFilter[]  mFieldFilters = new FieldFilter[2];
        LoadAnalysisTrendReportListsAsyncTask.salesmanIdFieldFilter.setValue(salesmanId);
        LoadAnalysisTrendReportListsAsyncTask.reportTypeFieldFilter.setValue("saleman");
        mFieldFilters[0] = new FieldFilter(LoadAnalysisTrendReportListsAsyncTask.salesmanIdFieldFilter);
        mFieldFilters[1] = new FieldFilter(LoadAnalysisTrendReportListsAsyncTask.reportTypeFieldFilter);
        LoadAnalysisTrendReportListsAsyncTask task = new LoadAnalysisTrendReportListsAsyncTask(getActivity(), mFieldFilters);
        task.setAsyncTaskCallback(new AsyncTaskCallback<LoadAnalysisTrendReportListsAsyncTaskResult>() {

            @Override
            public void action(LoadAnalysisTrendReportListsAsyncTaskResult result) {
                // The fragment may have left its screen before the answer came.
                if (getActivity() == null) {
                    return;
                }
                // A null result or non-zero status only shows a toast and leaves the chart as it
                // was; dismissLoading runs in every case except when the activity is gone.
                if (result != null) {
                    if (result.getStatus() != 0) {
                        ToastUtils.showLong(AsyncTaskUtils.getMessageString(getApplication(), result, R.string.loading_fail));
                    } else {
                        drawChart(result.getCategoryAnalyseGrowUpVos());
                    }
                } else {
                    ToastUtils.showLong(AsyncTaskUtils.getMessageString(getApplication(), result, R.string.loading_fail));
                }
                dismissLoading();
            }

        });
        task.execute();
    }


    private void drawChart(List<CategoryAnalyseGrowUpVo> vos) {
        // Returns without drawing when the chart view or the result is missing; an empty list
        // still configures the chart with no points.
        if (lineChart == null || vos == null)   return;
        String[] periods = new String[vos.size()];
        for (int i = 0; i < vos.size(); i++) {
            CategoryAnalyseGrowUpVo vo = vos.get(i);
            // The X label is the text after the last 年 in the period, or the whole period when it
            // has none, because lastIndexOf gives -1 and the substring starts at 0; periods[i]
            // lines up with entry x = i below.
            periods[i] = vo.getPeriod().substring(vo.getPeriod().lastIndexOf("年") + 1, vo.getPeriod().length());
        }

        MyXFormatters xAxisFormatter = new MyXFormatters(periods);
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM); // 在底部显示X轴
        xAxis.setDrawAxisLine(false);  //是否绘制坐标轴的线
        xAxis.setDrawGridLines(false);
        xAxis.setLabelCount(periods.length); //设置X轴上标签的个数
        xAxis.setValueFormatter(xAxisFormatter); //设置 X 轴上 value 的标签
        xAxis.setAvoidFirstLastClipping(true); //避免两端标签被表格线覆盖一部分
        xAxis.setSpaceMax(0.8f); //值范围的最大可用空间
        xAxis.setSpaceMin(0.1f);//值范围的最小可用空间

        ArrayList<Entry> lineEntries = new ArrayList<>();
        for (int x = 0; x < vos.size(); x++) {
            // Y values are receivable money in units of 10,000, formatted to two decimals and
            // parsed back to a float, so 123456 becomes 12.3456 before formatting.
            String amount = NumberFormatUtils.formatToDecimal(NumberUtils.divide(vos.get(x).getReceivableMoney(), new BigDecimal(10000)), 2);
            lineEntries.add(new Entry(x, Float.parseFloat(amount)));
        }

        //对折线进行设置
        LineDataSet lineDataSet = new LineDataSet(lineEntries, "");
        lineDataSet.setMode(LineDataSet.Mode.LINEAR); // 折线
        lineDataSet.setColor(ContextCompat.getColor(getActivity(), R.color.line_red));
        lineDataSet.setLineWidth(1f); //绘制此数据集中所有值的线时使用的线宽(以DP为单位)。
        lineDataSet.setCircleColor(ContextCompat.getColor(getActivity(), R.color.line_red));//设置小圆点的颜色
        lineDataSet.setCircleColorHole(ContextCompat.getColor(getActivity(), R.color.line_red));//设置小圆点空心颜色
        lineDataSet.setAxisDependency(YAxis.AxisDependency.LEFT); // 折线依赖于左边Y轴
        lineDataSet.setDrawFilled(false); //曲线下填充
        lineDataSet.setDrawValues(true); // 是否显示数值
        lineDataSet.setValueTextSize(8f);//更改此数据集的所有Y-值标签的文本大小
        lineDataSet.enableDashedHighlightLine(10f, 5f, 0f);   //虚线突出显示。
        lineDataSet.setFormLineWidth(10);   //图例线宽
        lineDataSet.setFormLineDashEffect(new DashPathEffect(new float[]{10f, 5f}, 0f)); //虚线显示方式
        lineDataSet.setCircleRadius(4f);     //数据点圆的半径
        lineDataSet.setFormSize(12f);
        lineDataSet.setForm(Legend.LegendForm.CIRCLE);//设置图例样式

        //LineChart 的设置
        lineChart.setDrawBorders(false);
        lineChart.setBorderColor((Color.RED));
        lineChart.setBorderWidth(1f);
        lineChart.setTouchEnabled(true); // 设置是否可以触摸
        lineChart.setDragDecelerationFrictionCoef(0.9f); // 拖拽后是否有惯性效果, 如果不需要惯性效果可以设置为0
        lineChart.setDragEnabled(true); // 是否可以拖拽
        lineChart.setScaleEnabled(true);  // 是否可以缩放
        lineChart.setDoubleTapToZoomEnabled(false); // 是否开启双击缩放功能
        lineChart.setDrawGridBackground(false); // 不显示表格颜色
        lineChart.setHighlightPerDragEnabled(true);
        lineChart.setPinchZoom(true);
        lineChart.animateX(2000);
        YAxis rightYAxis = lineChart.getAxisRight();
        rightYAxis.setEnabled(false);

        //不显示描述
        Description description = new Description();
        description.setEnabled(false);
        lineChart.setDescription(description);

        //添加点击监听
        lineChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // Only one data set is added to the chart below, so h.getDataSetIndex() is 0 and
                // the entry index comes from dataSet1; the toast shows the period label and the
                // plotted value in units of 10,000.
                LineData data = lineChart.getLineData();
                LineDataSet dataSet1 = (LineDataSet) data.getDataSetByIndex(0);
                LineDataSet dataSet2 = (LineDataSet) data.getDataSetByIndex(1);
                //点击的是左侧数据集则去dataSet1中取,否则去dataSet2中取
                int entryIndex;
                if (h.getDataSetIndex() == 0) {
                    entryIndex = dataSet1.getEntryIndex(e);
                } else {
                    entryIndex = dataSet2.getEntryIndex(e);
                }
                Entry entry = dataSet1.getEntryForIndex(entryIndex);
                ToastUtils.showShort("时间：" + periods[entryIndex] + "\n" + "当月净出货额：" + entry.getY());
            }

            @Override
            public void onNothingSelected() {

            }
        });

        // The legend is disabled, so the settings below have no visible effect while it stays off.
        Legend legend = lineChart.getLegend();
        legend.setEnabled(false);//是否显示
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP); //垂直对齐
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);//水平对齐方式
        legend.setOrientation(Legend.LegendOrientation.VERTICAL); //图例数组的方向
        legend.setForm(Legend.LegendForm.DEFAULT);           //设置形状
        legend.setFormSize(10f);             //形状大小
        legend.setFormToTextSpace(2f);      //形状与文本之间的距离
        legend.setDrawInside(false);         //在图表外部绘制图例
        legend.setWordWrapEnabled(true);   //是否自动换行
        legend.setXEntrySpace(10f);           //图例条目之间的水平间距
        legend.setYEntrySpace(10f);            //图例条目之间的垂直间距
        legend.setYOffset(10f);              //偏移设置图例键与图表的边缘
        legend.setTextSize(10f);   //设置文字大小

        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(lineDataSet);
        // The chart receives its data only here, after axes, styling and the listener are set, and
        // invalidate redraws it.
        LineData lineData = new LineData(dataSets);
        lineData.setDrawValues(true); //设置是否显示数据点的值
        lineChart.setData(lineData);
        lineChart.invalidate(); // 刷新数据和界面
    }

    /**
     * Each lifecycle override wraps the super call with NBS session reports and adds no behavior
     * of its own.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "ue.ykx.report.StaffAnalysisGrowUpFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "ue.ykx.report.StaffAnalysisGrowUpFragment");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "ue.ykx.report.StaffAnalysisGrowUpFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "ue.ykx.report.StaffAnalysisGrowUpFragment");
    }
}
