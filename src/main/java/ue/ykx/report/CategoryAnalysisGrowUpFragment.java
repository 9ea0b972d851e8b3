/*
 * Shows one goods category's growth period by period, as a list and as a line chart. When the view
 * is created, the date range and category come from the fragment arguments. applyFilters builds
 * the list query and starts loadCategoryReports, while loadTrendReport separately fetches the rows
 * that drawChart plots. Each successful list load replaces growUpVos and appends one ratio per row
 * to ringRatios, which the adapter reads by row position, so ringRatios must be emptied before
 * each reload. Pull-down, pull-up and reaching the last row all clear the ratios and rerun the
 * same list query; the chart is drawn only from the trend load, which runs once per view creation.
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
import ue.core.report.asynctask.LoadCategoryAnalysisReportListsAsyncTask;
import ue.core.report.asynctask.result.LoadAnalysisTrendReportListsAsyncTaskResult;
import ue.core.report.asynctask.result.LoadCategoryAnalysisReportListsAsyncTaskResult;
import ue.core.report.vo.CategoryAnalyseGrowUpVo;
import ue.ykx.R;
import ue.ykx.adapter.CommonAdapter;
import ue.ykx.adapter.ViewHolder;
import ue.ykx.base.BaseActivity;
import ue.ykx.util.AsyncTaskUtils;
import ue.ykx.util.LoadErrorViewManager;
import ue.ykx.util.MyXFormatters;
import ue.ykx.util.ToastUtils;

@NBSInstrumented
public class CategoryAnalysisGrowUpFragment extends BaseActivity.BaseFragment {
    public NBSTraceUnit _nbs_trace;

    private PullToRefreshSwipeMenuListView listView;
    private LoadErrorViewManager loadErrorViewManager;

    /**
     * Rows of the last successful list load, in the order the task returned them; row i is
     * compared with row i-1 to get its ratio.
     */
    private List<CategoryAnalyseGrowUpVo> growUpVos;
    private CommonAdapter<CategoryAnalyseGrowUpVo> adapter;

    /**
     * Report type for the list query, sent both as a filter value and as a task constructor
     * argument.
     */
    private String ReportType_GrowUp = "growUp";
    private Date startDate;
    private Date endDate;
    private String categoryId;
    private String categoryName;
    /**
     * Built by applyFilters and reused by every list reload, including the retry button, so
     * reloads send the same range, category and type.
     */
    private FieldFilter fieldFilters[];
    // period-over-period change of the receivable money, in percent
    private List<BigDecimal> ringRatios = new ArrayList<>();

    private LineChart lineChart;

    /**
     * Only tracing calls wrap super.onCreate here; all view and data setup happens in
     * onCreateView.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "ue.ykx.report.CategoryAnalysisGrowUpFragment", container);
        View v=inflater.inflate(R.layout.fragment_goods_analysis_grow_up, container, false);
        initViews(v);
        initData();
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "ue.ykx.report.CategoryAnalysisGrowUpFragment");
        return v;
    }

    private void initViews(View v) {
        lineChart = (LineChart) v.findViewById(R.id.line_chart2);
        listView = (PullToRefreshSwipeMenuListView) v.findViewById(R.id.lv_grow_up);
        loadErrorViewManager = new LoadErrorViewManager(getActivity(),v,listView);
    }

    private void initData() {
        // The start is moved to the first second of its day and the end to the last second of its
        // day, so both end days count in full.
        startDate = DateUtils.getFirstSecondOfTheDayReturnCalendar((Date)getArguments().getSerializable("mStartDate")).getTime();
        endDate = DateUtils.getLastSecondOfTheDay((Date)getArguments().getSerializable("mEndDate"));
        // The category id feeds the list filter, while categoryName is what the trend query
        // filters on.
        categoryId = getArguments().getString("mId");
        categoryName = getArguments().getString("categoryName");
        // The list load starts here, before initAdapter and initListView run; its callback uses
        // the adapter and listView that those methods set up, so they must be ready by the time
        // the result arrives.
        applyFilters(startDate,endDate,categoryId, ReportType_GrowUp);
        initAdapter();
        initListView();
        loadTrendReport();
    }

    /**
     * Each row shows the period, total quantity and receivable money, plus a ratio column read
     * from ringRatios at the same position; that column shows "-" for row 0, for a row whose
     * receivable money is zero, and for a ratio of exactly zero.
     */
    private void initAdapter() {
        adapter = new CommonAdapter<CategoryAnalyseGrowUpVo>(getApplication(),R.layout.item_category_analyse){
            @Override
            public void convert(int position, ViewHolder holder, CategoryAnalyseGrowUpVo item) {
                holder.setText(R.id.tv_period,item.getPeriod());
                holder.setText(R.id.tv_total_luqty,item.getTotalLuQty());
                holder.setText(R.id.tv_receivable_money,item.getReceivableMoney());
                if (NumberUtils.isNotZero(item.getReceivableMoney())) {
                    // Row 0 has no earlier period to compare with; its stored ratio is only the
                    // ZERO placeholder.
                    if (position == 0) {
                        holder.setText(R.id.tv_ring_ratio,"-");
                    } else {
                        for (int i = 0; i < ringRatios.size(); i++) {
                            // The ratio is taken at the row's position, so ringRatios must hold an
                            // entry for every row of growUpVos; for example, a stored 25.00 is
                            // shown as 25.00 followed by the per_cent string.
                            if (NumberUtils.isNotZero(ringRatios.get(position))) {
                                holder.setText(R.id.tv_ring_ratio,ringRatios.get(position) + getString(R.string.per_cent));
                            } else {
                                holder.setText(R.id.tv_ring_ratio,"-");
                            }
                        }
                    }
                } else {
                    holder.setText(R.id.tv_ring_ratio,"-");
                }
            }
        };
    }

    private void initListView() {
        // BOTH enables pull-down and pull-up; each of them, like reaching the last row, reruns the
        // same query with the same filters rather than fetching a further page.
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.setShowBackTop(true);
        listView.setOnRefreshListener(refreshListener);
        listView.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {
            @Override
            public void onLastItemVisible() {
                showLoading();
                // Emptied before reloading because computeRingRatios only appends; leftover values
                // would shift every row's ratio onto the wrong period.
                ringRatios.removeAll(ringRatios);
                loadCategoryReports();
            }
        });
        listView.setAdapter(adapter);
    }

    private PullToRefreshBase.OnRefreshListener2<SwipeMenuListView> refreshListener = new PullToRefreshBase.OnRefreshListener2<SwipeMenuListView>() {

        @Override
        public void onPullDownToRefresh(PullToRefreshBase<SwipeMenuListView> refreshView) {
            showLoading();
            ringRatios.removeAll(ringRatios);
            loadCategoryReports();
        }

        @Override
        public void onPullUpToRefresh(PullToRefreshBase<SwipeMenuListView> refreshView) {
            showLoading();
            ringRatios.removeAll(ringRatios);
            loadCategoryReports();
        }
    };

    /**
     * The four filters are static fields of the task class; the array holds copies of them, so
     * another user setting those fields later doesn't change what this fragment sends. The array
     * order is start, end, category, report type.
     */
    private void applyFilters(Date startDate,Date endDate,String categoryId,String reportType){
        // The task class's static filters first receive this fragment's values, then each one is
        // wrapped in a new FieldFilter; the dates go in as epoch milliseconds from Date.getTime.
        fieldFilters = new FieldFilter[4];
        LoadCategoryAnalysisReportListsAsyncTask.startDateFieldFilter.setValue(startDate.getTime());
        LoadCategoryAnalysisReportListsAsyncTask.endDateFieldFilter.setValue(endDate.getTime());
        // The category id, not the category name, is what goes into this filter.
        LoadCategoryAnalysisReportListsAsyncTask.goodsCategoryNameFieldFilter.setValue(categoryId);
        LoadCategoryAnalysisReportListsAsyncTask.reportTypeFieldFilter.setValue(reportType);
        fieldFilters[0] = new FieldFilter(LoadCategoryAnalysisReportListsAsyncTask.startDateFieldFilter);
        fieldFilters[1] = new FieldFilter(LoadCategoryAnalysisReportListsAsyncTask.endDateFieldFilter);
        fieldFilters[2] = new FieldFilter(LoadCategoryAnalysisReportListsAsyncTask.goodsCategoryNameFieldFilter);
        fieldFilters[3] = new FieldFilter(LoadCategoryAnalysisReportListsAsyncTask.reportTypeFieldFilter);
        // Cleared here as well, so a repeated call starts the ratios from an empty list.
        ringRatios.removeAll(ringRatios);
        loadCategoryReports();
    }

    /**
     * Starts one list query with the stored filters. The callback either shows an error view with
     * a retry button, or replaces the rows and ratios; on every path it then ends the refresh
     * animation and hides the loading indicator.
     */
    private void loadCategoryReports() {
        showLoading();
        LoadCategoryAnalysisReportListsAsyncTask task = new LoadCategoryAnalysisReportListsAsyncTask(getActivity(),0,ReportType_GrowUp,fieldFilters,null);
        task.setAsyncTaskCallback(new AsyncTaskCallback<LoadCategoryAnalysisReportListsAsyncTaskResult>() {
            @Override
            public void action(final LoadCategoryAnalysisReportListsAsyncTaskResult asyncTaskResult) {
                if (asyncTaskResult != null) {
                    // A non-zero status is a failure; the ErrorCallback passed to handleMessage
                    // puts the message into the error view when it is called.
                    if (asyncTaskResult.getStatus() != 0) {
                        AsyncTaskUtils.handleMessage(getApplication(), asyncTaskResult, 6, new AsyncTaskUtils.ErrorCallback() {
                            @Override
                            public void loadError(String message) {
                                showLoadError(message);
                            }
                        });
                    } else {
                        growUpVos = asyncTaskResult.getCategoryAnalyseGrowUpVos();
                        // Ratios are computed before the adapter is told about the new rows, so
                        // every row it binds already has its ratio.
                        computeRingRatios();
                        // An empty result clears the list but leaves the error view as it was;
                        // only a non-empty result hides it.
                        if (CollectionUtils.isEmpty(growUpVos)) {
                            adapter.notifyDataSetChanged(null);
                            listView.onRefreshComplete();
                        } else {
                            adapter.notifyDataSetChanged(growUpVos);
                        }
                        if (CollectionUtils.isNotEmpty(growUpVos)) {
                            loadErrorViewManager.hide();
                        }
                    }
                } else {
                    // With no result at all, only a toast is shown and the rows already on screen
                    // stay.
                    ToastUtils.showLong(AsyncTaskUtils.getMessageString(getApplication(), asyncTaskResult, R.string.loading_fail));
                }
                listView.onRefreshComplete();
                dismissLoading();
            }

            // The retry button reruns the list query with the same stored filters.
            public void showLoadError(String message){
                loadErrorViewManager.show(message, new View.OnClickListener(){
                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v, this);
                        showLoading();
                        loadCategoryReports();
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
            }
        });
        task.execute();
    }

    /**
     * Builds one ratio per row: a ZERO placeholder for row 0, then for each later row its change
     * from the row before, as a percentage of the earlier row's absolute value. For example, 200
     * then 250 gives (250-200)/200*100 = 25, stored as 25.00; -200 then -100 gives 100/200*100 =
     * 50.00, so a rise stays positive even when the base is negative.
     */
    private void computeRingRatios(){
        ringRatios.add(BigDecimal.ZERO);
        for (int i = 1; i<growUpVos.size(); i++){
            BigDecimal ringRatio = NumberUtils.divide(NumberUtils.subtract(growUpVos.get(i).getReceivableMoney(),growUpVos.get(i-1).getReceivableMoney()),growUpVos.get(i-1).getReceivableMoney().abs()).multiply(new BigDecimal(100));
            // Rounded half up to two places through its string form, so 12.345 becomes 12.35 and
            // 12.344 becomes 12.34.
            BigDecimal roundedRatio = new BigDecimal(String.valueOf(ringRatio)).setScale(2, BigDecimal.ROUND_HALF_UP);
            ringRatios.add(roundedRatio);
        }
    }

    /**
     * Fetches the chart rows by category name and the fixed type "category"; list refreshes do not
     * repeat this query.
     */
    private void loadTrendReport(){
        // This local array shadows the fieldFilters field, so the list query's filters are
        // untouched. The two filter objects here are copies of static fields of the trend task
        // class.
        FieldFilter[] fieldFilters = new FieldFilter[2];
        LoadAnalysisTrendReportListsAsyncTask.goodsCategoryNameFieldFilter.setValue(categoryName);
        LoadAnalysisTrendReportListsAsyncTask.reportTypeFieldFilter.setValue("category");
        fieldFilters[0] = new FieldFilter(LoadAnalysisTrendReportListsAsyncTask.goodsCategoryNameFieldFilter);
        fieldFilters[1] = new FieldFilter(LoadAnalysisTrendReportListsAsyncTask.reportTypeFieldFilter);
        LoadAnalysisTrendReportListsAsyncTask task = new LoadAnalysisTrendReportListsAsyncTask(getActivity(), fieldFilters);
        task.setAsyncTaskCallback(new AsyncTaskCallback<LoadAnalysisTrendReportListsAsyncTaskResult>() {
            @Override
            public void action(final LoadAnalysisTrendReportListsAsyncTaskResult asyncTaskResult) {
                // The fragment may have left its screen before the answer came.
                if (getActivity() == null) {
                    return;
                }
                // Any failure only shows a toast, and drawChart is not called, so the chart keeps
                // whatever it showed before.
                if (asyncTaskResult != null) {
                    if (asyncTaskResult.getStatus() != 0) {
                        ToastUtils.showLong(AsyncTaskUtils.getMessageString(getApplication(), asyncTaskResult, R.string.loading_fail));
                    } else {
                        drawChart(asyncTaskResult.getCategoryAnalyseGrowUpVos());
                    }
                } else {
                    ToastUtils.showLong(AsyncTaskUtils.getMessageString(getApplication(), asyncTaskResult, R.string.loading_fail));
                }
                dismissLoading();
            }
        });
        task.execute();
    }

    /**
     * Plots one point per row: x is the row index, labelled through MyXFormatters with a shortened
     * period, and y is receivable money in units of ten thousand. Nothing is drawn when the chart
     * view or the list is null.
     */
    private void drawChart(List<CategoryAnalyseGrowUpVo> categoryAnalyseGrowUpVos){
        if (lineChart == null || categoryAnalyseGrowUpVos == null){
            return;
        }

        // x labels keep only the part of the period after the year
        final String[] xLabels = new String[categoryAnalyseGrowUpVos.size()];
        for (int i = 0; i < categoryAnalyseGrowUpVos.size(); i ++){
            CategoryAnalyseGrowUpVo categoryAnalyseGrowUpVo = categoryAnalyseGrowUpVos.get(i);
            // A period without "年" gives lastIndexOf -1, so the substring starts at 0 and the
            // whole text is kept.
            xLabels[i] = (categoryAnalyseGrowUpVo.getPeriod()).substring(categoryAnalyseGrowUpVo.getPeriod().lastIndexOf("年") + 1 , categoryAnalyseGrowUpVo.getPeriod().length());
        }
        MyXFormatters formatter = new MyXFormatters(xLabels);
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawAxisLine(false);
        xAxis.setDrawGridLines(false);
        // One label per point, matching the entry x values 0 to n-1 set below.
        xAxis.setLabelCount(xLabels.length);
        xAxis.setValueFormatter(formatter);
        xAxis.setAvoidFirstLastClipping(true);
        // Adds extra axis range after the last point (0.8) and before the first (0.1).
        xAxis.setSpaceMax(0.8f);
        xAxis.setSpaceMin(0.1f);

        // y values in units of ten thousand
        ArrayList<Entry> yVals1 = new ArrayList<Entry>();
        for (int i = 0; i < categoryAnalyseGrowUpVos.size(); i++) {
            // For example, receivable money of 250000 divided by 10000 gives 25, which is
            // formatted to two places and parsed back as the float y value 25.0.
            String value = NumberFormatUtils.formatToDecimal(NumberUtils.divide(categoryAnalyseGrowUpVos.get(i).getReceivableMoney(),new BigDecimal(10000)),2);
            // The x value is the list index, which is also the index into xLabels for the
            // formatter and the tap toast.
            yVals1.add(new Entry(i, Float.valueOf(value)));
        }

        LineDataSet lineDataSet = new LineDataSet(yVals1, "");
        lineDataSet.setMode(LineDataSet.Mode.LINEAR);
        lineDataSet.setColor(ContextCompat.getColor(getActivity(), R.color.line_red));
        lineDataSet.setLineWidth(1f);
        lineDataSet.setCircleColor(ContextCompat.getColor(getActivity(), R.color.line_red));
        lineDataSet.setCircleColorHole(ContextCompat.getColor(getActivity(), R.color.line_red));
        lineDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
        lineDataSet.setDrawFilled(false);
        lineDataSet.setDrawValues(true);
        lineDataSet.setValueTextSize(8f);
        lineDataSet.enableDashedHighlightLine(10f, 5f, 0f);
        lineDataSet.setFormLineWidth(10f);
        lineDataSet.setFormLineDashEffect(new DashPathEffect(new float[]{10f, 5f}, 0f));
        lineDataSet.setCircleRadius(4f);
        lineDataSet.setFormSize(12f);
        lineDataSet.setForm(Legend.LegendForm.CIRCLE);

        lineChart.setDrawBorders(false);
        lineChart.setBorderColor(Color.RED);
        lineChart.setBorderWidth(1);
        lineChart.setTouchEnabled(true);
        lineChart.setDragDecelerationFrictionCoef(0.9f);
        lineChart.setDragEnabled(true);
        lineChart.setScaleEnabled(true);
        lineChart.setDoubleTapToZoomEnabled(false);
        lineChart.setDrawGridBackground(false);
        lineChart.setHighlightPerDragEnabled(true);
        lineChart.setPinchZoom(true);
        lineChart.animateX(2000);
        // Only the left axis is drawn, matching the data set's LEFT axis dependency.
        lineChart.getAxisRight().setEnabled(false);

        Description description = new Description();
        description.setEnabled(false);
        lineChart.setDescription(description);

        // Tapping a point shows a toast with the period label (as time) and the point's y value
        // (as the month's net shipment amount); that value is in ten-thousands as plotted, not the
        // raw receivable money.
        lineChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                LineData data = lineChart.getLineData();
                LineDataSet set1 = (LineDataSet) data.getDataSetByIndex(0);
                LineDataSet set2 = (LineDataSet) data.getDataSetByIndex(1);
                int selectedIndex = 0;
                if (h.getDataSetIndex() == 0){
                    selectedIndex = set1.getEntryIndex(e);
                }else {
                    selectedIndex = set2.getEntryIndex(e);
                }
                // The value is read from the first data set at the found index, and the same index
                // picks the label from xLabels.
                Entry selectedEntry = set1.getEntryForIndex(selectedIndex);
                ToastUtils.showShort("时间：" + xLabels[selectedIndex] + "\n" + "当月净出货额：" + selectedEntry.getY());
            }

            @Override
            public void onNothingSelected() {}
        });

        Legend legend = lineChart.getLegend();
        // With the legend disabled, the settings that follow have no visible effect unless it is
        // enabled again.
        legend.setEnabled(false);
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        legend.setOrientation(Legend.LegendOrientation.VERTICAL);
        legend.setForm(Legend.LegendForm.DEFAULT);
        legend.setFormSize(10f);
        legend.setFormToTextSpace(2f);
        legend.setDrawInside(false);
        legend.setWordWrapEnabled(true);
        legend.setXEntrySpace(10f);
        legend.setYEntrySpace(10f);
        legend.setYOffset(10f);
        legend.setTextSize(10f);

        ArrayList<ILineDataSet> lineDataSets = new ArrayList<>();
        lineDataSets.add(lineDataSet);
        // The single data set becomes all of the chart's data, replacing whatever was set before.
        LineData lineData = new LineData(lineDataSets);
        lineData.setDrawValues(true);
        lineChart.setData(lineData);

        lineChart.invalidate();
    }
    /**
     * Like the other lifecycle overrides here, this only brackets the super call with tracing
     * session calls.
     */
    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "ue.ykx.report.CategoryAnalysisGrowUpFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "ue.ykx.report.CategoryAnalysisGrowUpFragment");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(),  "ue.ykx.report.CategoryAnalysisGrowUpFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "ue.ykx.report.CategoryAnalysisGrowUpFragment");
    }

    /**
     * Before the normal pause, reports to the tracing session whether the fragment is visible.
     */
    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

}
