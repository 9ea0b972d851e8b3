/*
 * A brand's growth report as a pull-to-refresh list of per-period rows above a line chart of
 * receivable money in units of ten thousand. On view creation the fragment reads a start date, end
 * date and brand name from its arguments, builds four list filters and starts the list load. It
 * then wires the adapter and refresh listeners, and starts a separate trend load whose result
 * feeds the chart. Each load runs an async task whose callback fills the list or chart, reports
 * errors and dismisses the loading indicator. The lifecycle overrides wrap their super calls with
 * NBS instrumentation hooks.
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
import ue.core.report.asynctask.LoadBrandAnalysisReportListsAsyncTask;
import ue.core.report.asynctask.result.LoadAnalysisTrendReportListsAsyncTaskResult;
import ue.core.report.asynctask.result.LoadBrandAnalysisReportListsAsyncTaskResult;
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
 * The fragment expects arguments holding "mStartDate" and "mEndDate" as serialized Date values and
 * "mBrandName" as a string, because initData reads them without a null check.
 */
@NBSInstrumented
public class BrandDialysisGrowUpFragment extends BaseActivity.BaseFragment{
    public NBSTraceUnit _nbs_trace;
    // 加载异常显示
    private LoadErrorViewManager loadErrorViewManager;
    // 下拉刷新控件
    private PullToRefreshSwipeMenuListView pullToRefreshListView;
    // adapter
    private CommonAdapter<CategoryAnalyseGrowUpVo> adapter;
    // 数据列表
    private List<CategoryAnalyseGrowUpVo> growUpVos;
    // 过滤器类型
    private String ReportType_GrowUp = "growUp";
    // LineChart
    private LineChart lineChart;
    /**
     * Set once in initData, with the start moved to the first second of its day and the end to the
     * last second of its day.
     */
    private Date startDate, endDate;
    private String brandName;
    /**
     * Built once by applyFilters and reused unchanged by every list reload, so pulls and retries
     * always repeat the same query.
     */
    private FieldFilter[] fieldFilters;
    /**
     * 下拉刷新列表的监听器
     */
    private PullToRefreshBase.OnRefreshListener2<SwipeMenuListView> refreshListener = new PullToRefreshBase.OnRefreshListener2<SwipeMenuListView>() {

        @Override
        public void onPullDownToRefresh(PullToRefreshBase<SwipeMenuListView> refreshView) {
            // Pulling down and pulling up both rerun the same full query, so neither direction
            // fetches a further page.
            loadReportList();
        }

        @Override
        public void onPullUpToRefresh(PullToRefreshBase<SwipeMenuListView> refreshView) {
            loadReportList();

        }

    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "ue.ykx.report.BrandDialysisGrowUpFragment", container);
        // The view must be inflated and bound before initData runs, since initData's helpers use
        // the list view and the error manager that initView sets.
        View view = inflater.inflate(R.layout.fragment_brand_dialysis_grow_up, container, false);
        initView(view);
        initData();
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "ue.ykx.report.BrandDialysisGrowUpFragment");
        return view;
    }

    private void initView(View view) {
        lineChart = (LineChart) view.findViewById(R.id.line_chart2);
        pullToRefreshListView = (PullToRefreshSwipeMenuListView) view.findViewById(R.id.lv_grow_up);
        // The error manager gets both the root view and the list, so it can show an error view for
        // the list and hide it again.
        loadErrorViewManager = new LoadErrorViewManager(getActivity(), view, pullToRefreshListView);
    }

    private void initData() {
        startDate = DateUtils.getFirstSecondOfTheDayReturnCalendar((Date) getArguments().getSerializable("mStartDate")).getTime();
        endDate = DateUtils.getLastSecondOfTheDay((Date) getArguments().getSerializable("mEndDate"));
        brandName = getArguments().getString("mBrandName");
        // applyFilters ends by calling loadReportList, so the first list request starts here,
        // before initAdapter and initListView have run.
        applyFilters(startDate, endDate, brandName, ReportType_GrowUp);
        initAdapter();
        initListView();
        loadTrendReport();
    }

    private void initAdapter() {
        // Each row shows period, total quantity, receivable money and gross profit as given, plus
        // the profit rate formatted to two decimals.
        adapter = new CommonAdapter<CategoryAnalyseGrowUpVo>(getApplication(), R.layout.item_brand_dialysis_grow_up) {
            @Override
            public void convert(int position, ViewHolder viewHolder, CategoryAnalyseGrowUpVo item) {
                viewHolder.setText(R.id.tv_period, item.getPeriod());        //月度
                viewHolder.setText(R.id.tv_total_luqty, item.getTotalLuQty());          //总单量
                viewHolder.setText(R.id.tv_receivable_money, item.getReceivableMoney());    //应收金额
                viewHolder.setText(R.id.txt_profit, item.getGrossProfit());  //利润额
                // The percent sign comes from the string resource appended after the formatted
                // number, not from the formatter.
                viewHolder.setText(R.id.txt_gross_profit, NumberFormatUtils.formatToDecimal(item.getGrossProfitRate(), 2) + BrandDialysisGrowUpFragment.this.getString(R.string.per_cent)); //毛利润率
            }
        };
        // 设置Adapter
        pullToRefreshListView.setAdapter(adapter);
    }

    private void initListView() {
        // 设置刷新模式为上下都可以刷新
        pullToRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        // Mode BOTH enables both pull directions, and both are routed to the same refresh
        // listener.
        pullToRefreshListView.setShowBackTop(true);
        pullToRefreshListView.setOnRefreshListener(refreshListener);
        pullToRefreshListView.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {
            @Override
            public void onLastItemVisible() {
                // Reaching the last row also reloads the whole list, so scrolling to the bottom
                // repeats the query the pulls use.
                loadReportList();


            }
        });
    }

    private void applyFilters(Date startDate, Date endDate, String brandName, String reportType) {
        // Four slots, in the order start date, end date, brand name and report type.
        fieldFilters = new FieldFilter[4];
        // The values go onto the static filters of LoadBrandAnalysisReportListsAsyncTask, and the
        // array holds copies of them, so a later setValue by another screen doesn't change what
        // this fragment sends.
        LoadBrandAnalysisReportListsAsyncTask.startDateFieldFilter.setValue(startDate.getTime());
        LoadBrandAnalysisReportListsAsyncTask.endDateFieldFilter.setValue(endDate.getTime());
        LoadBrandAnalysisReportListsAsyncTask.brandNamesFieldFilter.setValue(brandName);
        LoadBrandAnalysisReportListsAsyncTask.reportTypeFieldFilter.setValue(reportType);
        // Each slot gets a new FieldFilter built from the static filter just given its value, so
        // the values must be set before these lines run.
        fieldFilters[0] = new FieldFilter(LoadBrandAnalysisReportListsAsyncTask.startDateFieldFilter);
        fieldFilters[1] = new FieldFilter(LoadBrandAnalysisReportListsAsyncTask.endDateFieldFilter);
        fieldFilters[2] = new FieldFilter(LoadBrandAnalysisReportListsAsyncTask.brandNamesFieldFilter);
        fieldFilters[3] = new FieldFilter(LoadBrandAnalysisReportListsAsyncTask.reportTypeFieldFilter);
        loadReportList();
    }

    /**
     * 加载数据列表信息
     */
    private void loadReportList() {
        // Every path through the callback ends in dismissLoading, which balances this call.
        showLoading();
        // The report type "growUp" is passed both as a constructor argument and inside the fourth
        // filter.
        LoadBrandAnalysisReportListsAsyncTask loadBrandAnalysisListsAsyncTask = new LoadBrandAnalysisReportListsAsyncTask(getActivity(), 0, ReportType_GrowUp, fieldFilters, null);
        loadBrandAnalysisListsAsyncTask.setAsyncTaskCallback(new AsyncTaskCallback<LoadBrandAnalysisReportListsAsyncTaskResult>() {
            @Override
            public void action(LoadBrandAnalysisReportListsAsyncTaskResult result) {
                if (result != null) {
                    // Status 0 means success; any other status goes to the shared error handling
                    // below.
                    if (result.getStatus() == 0) {
                        growUpVos = result.getCategoryAnalyseGrowUpVos();

                        // An empty or null list clears the adapter with null and ends the refresh
                        // at once; the error view is left as it was.
                        if (CollectionUtils.isEmpty(growUpVos)) {
                            adapter.notifyDataSetChanged(null);
                            pullToRefreshListView.onRefreshComplete();
                        } else {
                            adapter.notifyDataSetChanged(growUpVos);
                        }
                        // The error view is hidden only when rows arrived, so an earlier error
                        // view stays visible after an empty reply.
                        if (CollectionUtils.isNotEmpty(growUpVos)) {
                            loadErrorViewManager.hide();
                        }
                    } else {
                        // The message goes through AsyncTaskUtils, which calls back into
                        // showLoadError when the list area should show an error instead of only a
                        // message.
                        AsyncTaskUtils.handleMessage(getApplication(), result, 6, new AsyncTaskUtils.ErrorCallback() {

                            @Override
                            public void loadError(String message) {
                                showLoadError(message);
                            }
                        });
                    }
                } else {
                    // With a null result there is no status to read, so only a generic
                    // load-failure toast is shown.
                    ToastUtils.showLong(AsyncTaskUtils.getMessageString(getApplication(), result, R.string.loading_fail));
                }
                // Ending the refresh here covers the error branches; on the empty path
                // onRefreshComplete has already run once.
                pullToRefreshListView.onRefreshComplete();
                dismissLoading();
            }

            // The error view's click handler reruns loadReportList, giving the user a retry with
            // the same filters.
            public void showLoadError(String message) {
                // 点击错误视图时重新加载
                loadErrorViewManager.show(message, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v, this);
                        loadReportList();
                        NBSActionInstrumentation.onClickEventExit();
                    }

                });

            }
        });
        loadBrandAnalysisListsAsyncTask.execute();
    }

    /**
     * 加载图表信息
     */
    private void loadTrendReport() {
        // This local array shadows the field, so the chart request never touches the list filters.
        FieldFilter[] fieldFilters = new FieldFilter[2];
        LoadAnalysisTrendReportListsAsyncTask.brandNamesFieldFilter.setValue(brandName);
        // The trend query filters by brand name and the fixed type "brand"; it sends no date
        // range, unlike the list query.
        LoadAnalysisTrendReportListsAsyncTask.reportTypeFieldFilter.setValue("brand");
        fieldFilters[0] = new FieldFilter(LoadAnalysisTrendReportListsAsyncTask.brandNamesFieldFilter);
        fieldFilters[1] = new FieldFilter(LoadAnalysisTrendReportListsAsyncTask.reportTypeFieldFilter);
        LoadAnalysisTrendReportListsAsyncTask loadAnalysisTrendReportListsAsyncTask = new LoadAnalysisTrendReportListsAsyncTask(getActivity(),fieldFilters);
        loadAnalysisTrendReportListsAsyncTask.setAsyncTaskCallback(new AsyncTaskCallback<LoadAnalysisTrendReportListsAsyncTaskResult>() {

            @Override
            public void action(LoadAnalysisTrendReportListsAsyncTaskResult result) {
                // The fragment may have left its screen before the answer came.
                if (getActivity() == null) {
                    return;
                }
                if (result != null) {
                    if (result.getStatus() == 0) {
                        // On success the periods and receivable money of the returned rows become
                        // the chart's labels and points.
                        showChart(result.getCategoryAnalyseGrowUpVos());
                    } else {
                        ToastUtils.showLong(AsyncTaskUtils.getMessageString(getApplication(), result, R.string.loading_fail));
                    }
                } else {
                    ToastUtils.showLong(AsyncTaskUtils.getMessageString(getApplication(), result, R.string.loading_fail));
                }
                // This dismisses the loading indicator even though loadTrendReport itself never
                // calls showLoading.
                dismissLoading();
            }

        });
        loadAnalysisTrendReportListsAsyncTask.execute();
    }


    private void showChart(final List<CategoryAnalyseGrowUpVo> categoryAnalyseGrowUpVos) {
        // A null list or missing chart view leaves the chart untouched.
        if (lineChart == null || categoryAnalyseGrowUpVos == null) {
            return;
        }
        final String[] xMonth = new String[categoryAnalyseGrowUpVos.size()];
        for (int i = 0; i < categoryAnalyseGrowUpVos.size(); i++) {
            CategoryAnalyseGrowUpVo  growUpVo = categoryAnalyseGrowUpVos.get(i);
            // Each label keeps only the text after the last 年, so a period ending in 年5月 shows as
            // 5月; with no 年, lastIndexOf gives -1, the start index becomes 0 and the whole period
            // is kept.
            xMonth[i] = growUpVo.getPeriod().substring(growUpVo.getPeriod().lastIndexOf("年") + 1, growUpVo.getPeriod().length());
        }

        // The formatter maps each x position i to xMonth[i], matching the Entry x values set in
        // the loop below.
        MyXFormatters xValueFormatter = new MyXFormatters(xMonth);
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawAxisLine(false);// 隐藏x轴线
        xAxis.setDrawGridLines(false);
        // One label per period, so every month can be drawn instead of a thinned-out set.
        xAxis.setLabelCount(xMonth.length);
        xAxis.setValueFormatter(xValueFormatter);
        xAxis.setAvoidFirstLastClipping(true);
        // Extra space after the last point and before the first, in x-axis units, keeps the end
        // points and their value labels off the edges.
        xAxis.setSpaceMax(0.8f);
        xAxis.setSpaceMin(0.1f);

        ArrayList<Entry> values = new ArrayList<>();
        for (int i = 0; i < categoryAnalyseGrowUpVos.size(); i++) {
            //万为单位
            String value = NumberFormatUtils.formatToDecimal(NumberUtils.divide(categoryAnalyseGrowUpVos.get(i).getReceivableMoney(), new BigDecimal(10000)), 2);


            // The x value is the list index, so point i lines up with label xMonth[i]; the y value
            // is receivable money divided by 10000, so 123456 becomes 12.3456 before formatting to
            // two decimals and parsing as a float.
            values.add(new Entry(i, Float.valueOf(value)));
        }
        // create a dataset and give it a type
        LineDataSet set1 = new LineDataSet(values, "");

        // 用y轴的集合来设置参数
        set1.setMode(LineDataSet.Mode.LINEAR);
        // Line, circles and circle holes share the same red, so each point is drawn as a filled
        // dot.
        set1.setColor(ContextCompat.getColor(getActivity(), R.color.line_red));
        set1.setLineWidth(1f);// 线宽
        set1.setCircleColor(ContextCompat.getColor(getActivity(), R.color.line_red));
        set1.setCircleColorHole(ContextCompat.getColor(getActivity(), R.color.line_red));
        set1.setAxisDependency((YAxis.AxisDependency.LEFT));
        set1.setDrawFilled(false);
        set1.setDrawValues(true);
        set1.setValueTextSize(8);
        // Dashes of 10 and gaps of 5 for the highlight line shown when a point is selected.
        set1.enableDashedHighlightLine(10f, 5f, 0f);
        set1.setFormLineWidth(10f);
        set1.setFormLineDashEffect(new DashPathEffect(new float[]{10f, 5f}, 0f));
        set1.setCircleRadius(4f);
        set1.setFormSize(12f);
        set1.setForm(Legend.LegendForm.CIRCLE);// 圆形

        lineChart.setDrawBorders(false);// 是否在折线图上添加边线
        lineChart.setBorderColor(Color.RED);// 边线颜色
        lineChart.setBorderWidth(1);// 线宽
        // 启用/禁用与图表的所有类型的触摸交互
        lineChart.setTouchEnabled(true);
        lineChart.setDragDecelerationFrictionCoef(0.9f);
        // 启用/禁用拖动
        lineChart.setDragEnabled(true);
        // 启用/禁用图表缩放
        lineChart.setScaleEnabled(true);
        lineChart.setDoubleTapToZoomEnabled(false);
        lineChart.setDrawGridBackground(false);
        lineChart.setHighlightPerDragEnabled(true);
        lineChart.setPinchZoom(true);// 如果禁用,扩展可以在x轴和y轴分别完成
        // The x-axis animation runs for 2000 milliseconds each time showChart runs.
        lineChart.animateX(2000);// 启动时的动画效果
        YAxis axisRight = lineChart.getAxisRight();
        // Only the left axis is shown, matching the data set's LEFT axis dependency.
        axisRight.setEnabled(false);// 不显示右侧Y轴

        // 禁用图表的描述标签
        Description description = new Description();
        description.setEnabled(false);
        lineChart.setDescription(description);

        // Tapping a point shows a toast with that point's month label and its y value, which is in
        // units of ten thousand.
        lineChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                LineData lineData = lineChart.getLineData();

                LineDataSet dataSet1 = (LineDataSet) lineData.getDataSetByIndex(0);
                LineDataSet dataSet2 = (LineDataSet) lineData.getDataSetByIndex(1);
                int entryIndex;
                // The entry index is looked up in the data set named by the highlight, so the
                // toast uses the position of the tapped point.
                if (h.getDataSetIndex() == 0) {
                    entryIndex = dataSet1.getEntryIndex(e);
                } else {
                    entryIndex = dataSet2.getEntryIndex(e);
                }
                // The shown value is always read from the first data set at that index, so it
                // matches xMonth at the same position.
                Entry entry1 = dataSet1.getEntryForIndex(entryIndex);
                ToastUtils.showShort("时间：" + xMonth[entryIndex] + "\n当月净出货额：" + entry1.getY());
            }

            @Override
            public void onNothingSelected() {
            }
        });

        // 图例
        Legend legend = lineChart.getLegend();
        //设置图例是否显示
        legend.setEnabled(false);
        // The legend is disabled above, so this and the following layout settings take effect only
        // if it is enabled again.
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);// 对齐
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);// 放置的相对位置
        legend.setOrientation(Legend.LegendOrientation.VERTICAL);// 摆放的方向
        legend.setForm(Legend.LegendForm.DEFAULT);// 样式
        // 图例形状的尺寸
        legend.setFormSize(10f);
        //形状和文本之间的间距
        legend.setFormToTextSpace(2f);
        //是否绘制在图表里面
        legend.setDrawInside(false);
        //长表格是否换行（true）或水平扩展（false）
        legend.setWordWrapEnabled(true);
        //X坐标之间的空间
        legend.setXEntrySpace(10f);
        // y坐标之间的空间
        legend.setYEntrySpace(10f);
        //Y方向的偏移
        legend.setYOffset(10f);
        //标签的大小
        legend.setTextSize(10f);
        ArrayList<ILineDataSet> lineDataSets = new ArrayList<>();
        // add the datasets
        lineDataSets.add(set1);
        // create a data object with the datasets
        LineData lineData = new LineData(lineDataSets);

        // set data
        lineData.setDrawValues(true);
        // Setting new data replaces whatever an earlier call drew, and invalidate then redraws
        // with the new axis and data settings.
        lineChart.setData(lineData);

        // refresh
        lineChart.invalidate();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate and the create-end hook runs after it, so the
        // timing includes the base class's work.
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Override
    public void onPause() {
        // The pause hook runs before super.onPause and records whether the fragment was visible at
        // that moment.
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onResume() {
        // The resume begin and end hooks bracket super.onResume, so the measured span covers the
        // base class's resume work.
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(),"ue.ykx.report.BrandDialysisGrowUpFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(),"ue.ykx.report.BrandDialysisGrowUpFragment");
    }

    @Override
    public void onStart() {
        // The start hooks bracket super.onStart in the same way as the resume hooks.
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(),"ue.ykx.report.BrandDialysisGrowUpFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(),"ue.ykx.report.BrandDialysisGrowUpFragment");
    }
}
