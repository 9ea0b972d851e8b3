/*
 * Shows one customer's growth figures as a refreshable list and as a line chart, both loaded by
 * background tasks. onCreateView binds the views, then initData reads the date range and customer
 * id from the fragment arguments, builds the shared filters array and starts the list load. It
 * then wires the adapter and refresh listeners and starts a separate trend load whose result goes
 * only to renderChart. The list load can run again after a pull in either direction, after the
 * last row becomes visible, or after a retry tap, and it reuses the same filters each time. The
 * lifecycle overrides wrap each superclass call in the monitoring agent's begin and end calls.
 */
package ue.ykx.report;

import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import ue.core.report.asynctask.LoadCustomerAnalysisReportListsAsyncTask;
import ue.core.report.asynctask.result.LoadAnalysisTrendReportListsAsyncTaskResult;
import ue.core.report.asynctask.result.LoadCustomerAnalysisReportListsAsyncTaskResult;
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
 * 增长趋势Fragment
 */
@NBSInstrumented
public class CustomerAnalysisGrowUpFragment extends BaseActivity.BaseFragment {

    public NBSTraceUnit _nbs_trace;
    /**
     * 起始时期
     */
    private Date startDate;
    /**
     * 结束时期
     */
    private Date endDate;
    /**
     * 客戶ID
     */
    private String customerId;
    /**
     * 报表筛选条件
     */
    private FieldFilter[] filters;
    /**
     * 加载失败管理器
     */
    private LoadErrorViewManager loadErrorManager;
    /**
     * 下拉刷新listView
     */
    private PullToRefreshSwipeMenuListView listView;
    /**
     * 列表适配器
     */
    private CommonAdapter<CategoryAnalyseGrowUpVo> adapter;
    /**
     * Line图
     */
    private LineChart lineChart;
    /**
     * 报表增长趋势报表缓存vo类
     */

    private List<CategoryAnalyseGrowUpVo> growUpVos;
    /**
     * 报表类型
     */
    private String ReportType_GrowUp = "groupUp";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Keep view inflation and setup between this begin call and the matching end call so both
        // calls still wrap that work.
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(),
                "ue.ykx.report.CustomerAnalysisGrowUpFragment", container);
        // The last argument is false because the fragment framework attaches the returned view to
        // the container itself.
        View view = inflater.inflate(R.layout.fragment_customer_analysis_grow_up, container, false);
        // 绑定布局中的控件
        bindViews(view);
        // 初始化其它数据和控件属性
        initData();
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "ue.ykx.report.CustomerAnalysisGrowUpFragment");
        return view;
    }

    /**
     * 绑定布局中的控件
     */
    private void bindViews(View view) {
        lineChart = (LineChart) view.findViewById(R.id.line_chart2);
        listView = (PullToRefreshSwipeMenuListView) view.findViewById(R.id.lv_grow_up);
        // The error view manager needs both the root view and the list. loadListData's callback
        // uses it, so bindViews must run before any load is started.
        loadErrorManager = new LoadErrorViewManager(getActivity(), view, listView);
    }

    /**
     * 初始化其它数据和控件属性
     */
    private void initData() {
        // The start date is moved to the first second of its day and the end date to the last
        // second of its day. If both arguments are the same day, the query covers that whole day.
        // The arguments must hold Dates under "mStartDate" and "mEndDate" and a String under
        // "mCustomerId".
        startDate = DateUtils.getFirstSecondOfTheDayReturnCalendar(
                (Date) getArguments().getSerializable("mStartDate")).getTime();
        endDate = DateUtils.getLastSecondOfTheDay(
                (Date) getArguments().getSerializable("mEndDate"));
        customerId = getArguments().getString("mCustomerId");
        //设置筛选条件并加载列表
        applyFilters(startDate, endDate, customerId);
        //获取adapter
        setupAdapter();
        //获取listView
        initListView();
        // The trend load runs independently of the list load, uses its own filter array and fills
        // only the chart.
        loadTrendData();
    }

    /**
     * 获取adapter
     */
    private void setupAdapter() {
        // Each row shows period, quantity, receivable money, gross profit and gross profit rate.
        // The rate is formatted to two decimal places and followed by the per_cent string
        // resource.
        adapter = new CommonAdapter<CategoryAnalyseGrowUpVo>(getApplication(),R.layout.item_customer_analysis_grow_up) {
            @Override
            public void convert(int position, ViewHolder holder, CategoryAnalyseGrowUpVo vo) {
                holder.setText(R.id.tv_period, vo.getPeriod());
                holder.setText(R.id.tv_total_luqty, vo.getTotalLuQty());
                holder.setText(R.id.tv_receivable_money, vo.getReceivableMoney());
                holder.setText(R.id.txt_profit, vo.getGrossProfit());
                holder.setText(R.id.txt_gross_profit, NumberFormatUtils.formatToDecimal(vo.getGrossProfitRate(),
                        2)+ CustomerAnalysisGrowUpFragment.this.getString(R.string.per_cent));
            }
        };
        listView.setAdapter(adapter);
    }
    /**
     * 获取并初始化listView
     */
    private void initListView() {

        // 设置加载方式为上下两者都可以
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        // 底部显示返回顶部
        listView.setShowBackTop(true);
        // listView上下滑刷新
        listView.setOnRefreshListener(refreshListener);
        // 添加滚动到底部的监听
        listView.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {

            @Override
            public void onLastItemVisible() {
                loadListData();
            }
        });
    }

    /**
     * 刷新
     */
    private PullToRefreshBase.OnRefreshListener2<SwipeMenuListView> refreshListener = new PullToRefreshBase.OnRefreshListener2<SwipeMenuListView>() {

        @Override
        public void onPullDownToRefresh(PullToRefreshBase<SwipeMenuListView> refreshView) {
            loadListData();
        }

        @Override
        public void onPullUpToRefresh(PullToRefreshBase<SwipeMenuListView> refreshView) {
            loadListData();
        }
    };

    /**
     * 设置筛选条件并加载列表
     *
     * @param customerId 客戶ID
     */
    private void applyFilters(Date startDate, Date endDate, String customerId) {

        // There are three slots: start date, end date and customer id, in that order.
        filters = new FieldFilter[3];
        // The array holds copies of the task class's static filter objects, so a later setValue on
        // those filters elsewhere doesn't change what this fragment sends.
        LoadCustomerAnalysisReportListsAsyncTask.startDateFieldFilter.setValue(startDate.getTime());
        LoadCustomerAnalysisReportListsAsyncTask.endDateFieldFilter.setValue(endDate.getTime());
        LoadCustomerAnalysisReportListsAsyncTask.customerIdFieldFilter.setValue(customerId);
        filters[0] = new FieldFilter(LoadCustomerAnalysisReportListsAsyncTask.startDateFieldFilter);
        filters[1] = new FieldFilter(LoadCustomerAnalysisReportListsAsyncTask.endDateFieldFilter);
        filters[2] = new FieldFilter(LoadCustomerAnalysisReportListsAsyncTask.customerIdFieldFilter);
        // loadListData reads the filters field, so it must be called only after all three slots
        // are filled.
        loadListData();
    }

    /**
     * 加载数据
     */
    private void loadListData() {
        // The loading indicator shown here is closed by dismissLoading at the end of the callback,
        // whatever the result.
        showLoading();
        // Every trigger builds a new task from the stored filters field, so all refreshes reuse
        // the range and customer set in initData.
        LoadCustomerAnalysisReportListsAsyncTask task = new LoadCustomerAnalysisReportListsAsyncTask(
                getActivity(), 0, ReportType_GrowUp, filters, null);
        task.setAsyncTaskCallback(new AsyncTaskCallback<LoadCustomerAnalysisReportListsAsyncTaskResult>() {
            @Override
            public void action(LoadCustomerAnalysisReportListsAsyncTaskResult result) {
                if (result != null) {
                    // A nonzero status means failure. handleMessage receives the result and
                    // reports back through loadError, which shows the error view with a retry
                    // action.
                    if (result.getStatus() != 0) {
                        AsyncTaskUtils.handleMessage(getApplication(), result, 6, new AsyncTaskUtils.ErrorCallback() {
                            @Override
                            public void loadError(String errorMsg) {
                                showLoadError(errorMsg);
                            }
                        });
                    } else {
                        // The field is replaced by the latest list result. The chart does not read
                        // it, because renderChart gets the trend result as its parameter.
                        growUpVos = result.getCategoryAnalyseGrowUpVos();
                        // A null or empty list clears the adapter by passing null. The error view
                        // is hidden only when rows came back, so an error view shown earlier stays
                        // visible over an empty list.
                        if (CollectionUtils.isEmpty(growUpVos)) {
                            adapter.notifyDataSetChanged(null);
                            listView.onRefreshComplete();
                        } else {
                            adapter.notifyDataSetChanged(growUpVos);
                        }
                        if (CollectionUtils.isNotEmpty(growUpVos)) {
                            loadErrorManager.hide();
                        }
                    }
                }else {
                    // A null result only produces a toast, and the rows already in the list stay
                    // unchanged.
                    ToastUtils.showLong(AsyncTaskUtils.getMessageString(getApplication(), result, R.string.loading_fail));
                }
                // This runs on both the success and failure paths, so a pull gesture always stops
                // its refresh indicator.
                listView.onRefreshComplete();
                dismissLoading();
            }

            public void showLoadError(String errorMsg) {
                // The retry click shows the indicator and then reruns loadListData with the same
                // filters. loadListData also calls showLoading itself.
                loadErrorManager.show(errorMsg, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v, this);
                        showLoading();
                        loadListData();
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
            }
        });
        task.execute();
    }

    /**
     * 加载增长趋势数据来展示
     */
    private void loadTrendData() {
        // This local array shadows the filters field, so the list filters stay untouched. The
        // trend query filters only by customer id and the fixed report type "customer"; no dates
        // are sent.
        FieldFilter[] filters = new FieldFilter[2];
        LoadAnalysisTrendReportListsAsyncTask.customerIdFieldFilter.setValue(customerId);
        LoadAnalysisTrendReportListsAsyncTask.reportTypeFieldFilter.setValue("customer");
        filters[0] = new FieldFilter(LoadAnalysisTrendReportListsAsyncTask.customerIdFieldFilter);
        filters[1] = new FieldFilter(LoadAnalysisTrendReportListsAsyncTask.reportTypeFieldFilter);

        LoadAnalysisTrendReportListsAsyncTask task = new LoadAnalysisTrendReportListsAsyncTask(getActivity(), filters);
        task.setAsyncTaskCallback(new AsyncTaskCallback<LoadAnalysisTrendReportListsAsyncTaskResult>() {
            @Override
            public void action(LoadAnalysisTrendReportListsAsyncTaskResult result) {
                // The fragment may have left its screen before the answer came.
                if (getActivity() == null) {
                    return;
                }
                if (result != null) {
                    if (result.getStatus() != 0) {
                        // A failure only produces a toast and leaves whatever the chart already
                        // shows.
                        ToastUtils.showLong(AsyncTaskUtils.getMessageString(getApplication(), result, R.string.loading_fail));
                    } else {
                        renderChart(result.getCategoryAnalyseGrowUpVos());
                    }
                } else {
                    ToastUtils.showLong(AsyncTaskUtils.getMessageString(getApplication(), result, R.string.loading_fail));
                }
                dismissLoading();
            }
        });
        task.execute();
    }

    /**
     * 增长趋势Line图
     *
     * @param growUpVos 报表增长趋势报表缓存vo类
     */
    private void renderChart(List<CategoryAnalyseGrowUpVo> growUpVos) {

        // If either the chart or the list is null, the method returns without touching the chart.
        // An empty list still runs through and sets a data set with no entries.
        if (lineChart == null || growUpVos == null) {
            return;
        }

        // Each label keeps the text after the last occurrence of the separator character in the
        // period. If that character is missing, lastIndexOf returns -1, so the start index becomes
        // 0 and the whole period is kept. A null period would fail here.
        final String[] periodLabels = new String[growUpVos.size()];//X轴每个坐标显示的内容
        for (int i = 0; i < growUpVos.size(); i++) {
            CategoryAnalyseGrowUpVo categoryAnalyseGrowUpVo = growUpVos.get(i);
            periodLabels[i] = categoryAnalyseGrowUpVo.getPeriod().substring(categoryAnalyseGrowUpVo.getPeriod().lastIndexOf("\u5e74") + 1, categoryAnalyseGrowUpVo.getPeriod().length());
        }

        // The formatter receives the same array the entries are indexed by, so the entry with x
        // value i is paired with periodLabels[i].
        MyXFormatters xAxisFormatter = new MyXFormatters(periodLabels);//自定义X轴格式
        XAxis xAxis = lineChart.getXAxis();//获取X轴
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);//设置X轴坐标在底部
        xAxis.setDrawAxisLine(false);//不绘制轴线
        xAxis.setDrawGridLines(false);//不绘制网格线
        // The label count is set to one label per period.
        xAxis.setLabelCount(periodLabels.length);//标签个数
        xAxis.setValueFormatter(xAxisFormatter);//设置X坐标值格式
        xAxis.setAvoidFirstLastClipping(true);
        // These settings add padding at both ends of the x axis so the first and last points sit
        // away from the edges.
        xAxis.setSpaceMax(0.8f);
        xAxis.setSpaceMin(0.1f);

        ArrayList<Entry> values = new ArrayList<>();//创建节点集合
        for (int i = 0; i < growUpVos.size(); i++) {
            // Receivable money is divided by 10000, formatted to two decimals, and the text is
            // then parsed back to a float. For example, 250000 becomes "25.00" and is plotted at y
            // = 25. The formatted text must be parseable by Float.valueOf.
            String amount = NumberFormatUtils.formatToDecimal(NumberUtils.divide(growUpVos.get(i).getReceivableMoney(),
                    new BigDecimal(10000)), 2);
            // The x value is the list position, which is what lets the selection listener use the
            // entry index as an index into periodLabels.
            values.add(new Entry(i, Float.valueOf(amount)));
        }
        LineDataSet lineDataSet = new LineDataSet(values, "");//集合管理器

        lineDataSet.setMode(LineDataSet.Mode.LINEAR);//线型
        lineDataSet.setColor(ContextCompat.getColor(getActivity(),R.color.line_red));//线条颜色
        lineDataSet.setLineWidth(1f);//线条宽度
        lineDataSet.setCircleColor(ContextCompat.getColor(getActivity(),R.color.line_red));//圆圈颜色
        lineDataSet.setCircleColorHole(ContextCompat.getColor(getActivity(),R.color.line_red));//圆圈洞洞颜色
        // The right axis is disabled further down, so only the left axis scales this line.
        lineDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);//线条依赖左轴 也就是说另外一条轴忽略此线条
        lineDataSet.setDrawFilled(false);//不填充线条下部
        lineDataSet.setDrawValues(true);//绘制线条上面的值
        lineDataSet.setValueTextSize(8f);//值的字体大小
        lineDataSet.enableDashedHighlightLine(10f, 5f, 0f);//高亮线为虚线
        lineDataSet.setFormLineWidth(10f);//图例线的宽度
        lineDataSet.setFormLineDashEffect(new DashPathEffect(new float[]{10f, 5f}, 0f));//虚线段
        lineDataSet.setCircleRadius(4f);//圆圈大小
        lineDataSet.setFormSize(12f);//设置标签的大小
        lineDataSet.setForm(Legend.LegendForm.CIRCLE);//标签样式为圆形

        // Borders are turned off, so the border colour and width set next have no visible effect
        // while they stay off.
        lineChart.setDrawBorders(false);//不绘制外边框
        lineChart.setBorderColor(Color.RED);//设置外边框颜色(样式)
        lineChart.setBorderWidth(1f);//设置外边框粗细
        lineChart.setTouchEnabled(true);//可触摸
        lineChart.setDragDecelerationFrictionCoef(0.9f);//拖动减速摩擦系数

        lineChart.setDragEnabled(true);//可拖动
        lineChart.setScaleEnabled(true);//可缩放
        lineChart.setDoubleTapToZoomEnabled(false);// 不能双击放大缩小
        lineChart.setDrawGridBackground(false);
        lineChart.setHighlightPerDragEnabled(true);
        lineChart.setPinchZoom(true);//双指缩放

        lineChart.animateX(2000);//X轴方向动画

        YAxis rightYAxis = lineChart.getAxisRight();
        rightYAxis.setEnabled(false);//不显示右轴

        Description description = new Description();
        description.setEnabled(false);//不显示描述
        lineChart.setDescription(description);

        //设置图标触摸事件监听。
        lineChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // The selected entry's index in its data set is used both to read the y value from
                // data set 0 and as the index into periodLabels. The toast therefore shows the
                // period label and the amount in units of 10000, matching how the entries were
                // built.
                LineData lineData = lineChart.getLineData();
                LineDataSet lineDataSet0 = (LineDataSet) lineData.getDataSetByIndex(0);//获取第一条线的数据集
                LineDataSet lineDataSet1 = (LineDataSet) lineData.getDataSetByIndex(1);//获取第二条线的数据集
                int positionIndex = 0;//定义索引
                if (h.getDataSetIndex() == 0) {
                    positionIndex = lineDataSet0.getEntryIndex(e);
                } else {
                    positionIndex = lineDataSet1.getEntryIndex(e);
                }
                Entry entry = lineDataSet0.getEntryForIndex(positionIndex);//获取数据索引
                ToastUtils.showShort("\u65f6\u95f4\uff1a" + periodLabels[positionIndex]
                        + "\n\u5f53\u6708\u51c0\u51fa\u8d27\u989d\uff1a" + entry.getY());
            }

            @Override
            public void onNothingSelected() {

            }
        });

        Legend legend = lineChart.getLegend();//图例
        // The legend is disabled, so the settings that follow only matter if it is enabled again.
        legend.setEnabled(false);//不显示图例
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);//垂直对齐
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);//水平对齐
        legend.setOrientation(Legend.LegendOrientation.VERTICAL);//方向排列
        legend.setForm(Legend.LegendForm.DEFAULT);//填充形状
        legend.setFormSize(10f);//填充形状大小
        legend.setFormToTextSpace(2f);//形状和文字间隔
        legend.setDrawInside(false);
        legend.setWordWrapEnabled(true);
        legend.setXEntrySpace(10f);//横向间隔
        legend.setYEntrySpace(10f);
        legend.setYOffset(10f);//偏移宽度
        legend.setTextSize(10f);//文字大小

        List<ILineDataSet> dataSetList = new ArrayList<>();
        dataSetList.add(lineDataSet);
        // The styled data set is attached only here, after all settings are in place, and
        // invalidate then redraws the chart with the new data.
        LineData data = new LineData(dataSetList);
        data.setDrawValues(true);//是否绘制曲线值(点集合上边的描述)
        lineChart.setData(data);//设置数据
        lineChart.invalidate();//刷新
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate and the session end call comes after it, so the
        // superclass work falls inside the measured span.
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Override
    public void onPause() {
        // The pause, including whether the fragment is visible, is reported to the agent before
        // super.onPause runs.
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onResume() {
        // As in onStart below, the begin and end calls surround the superclass call so the agent
        // times it.
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "ue.ykx.report.CustomerAnalysisGrowUpFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "ue.ykx.report.CustomerAnalysisGrowUpFragment");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "ue.ykx.report.CustomerAnalysisGrowUpFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "ue.ykx.report.CustomerAnalysisGrowUpFragment");
    }
}
