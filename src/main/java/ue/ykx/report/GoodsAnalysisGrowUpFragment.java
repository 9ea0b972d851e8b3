/*
 * Shows growth analysis for one goods item. It renders a list of per-period rows with quantity,
 * receivable money and a period-on-period ratio, plus a line chart of the trend. On view creation,
 * the date range and goods id come from the fragment arguments and are written into the list
 * task's filters; the first list load then starts, and a separate trend task fills the chart. Each
 * list result is stored in categoryAnalyseVos, and calculateRingRatios appends one percentage per
 * row to ringRatios. The adapter reads ringRatios by row position, so both lists must stay
 * index-aligned. Pull down, pull up and reaching the last item clear ringRatios and then repeat
 * the same full request with the unchanged filters.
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
import ue.core.report.asynctask.LoadGoodsAnalysisReportListsAsyncTask;
import ue.core.report.asynctask.result.LoadAnalysisTrendReportListsAsyncTaskResult;
import ue.core.report.asynctask.result.LoadGoodsAnalysisReportListsAsyncTaskResult;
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
 * 货品增长分析
 */
@NBSInstrumented
public class GoodsAnalysisGrowUpFragment extends BaseActivity.BaseFragment {

    public NBSTraceUnit _nbs_trace;

    /**
     * startDate is moved to the first second of its day and endDate to the last second of its day,
     * so both chosen days are covered in full.
     */
    private Date startDate;
    private Date endDate;

    private String goodsId; //货品id
    /**
     * Sent both as the list task's report type argument and as the value of the report type
     * filter.
     */
    private String ReportType_GrowUp = "growUp";    //货品增长分析的reportType

    /**
     * Built once by applyFilters and reused unchanged by every later list load, including
     * refreshes and error retries.
     */
    private FieldFilter[] fieldFilters; //筛选条件
    /**
     * Replaced whole by each successful list load; a null or empty result clears the adapter.
     */
    private List<CategoryAnalyseGrowUpVo> categoryAnalyseVos;   //货品增长分析VO列表

    private CommonAdapter<CategoryAnalyseGrowUpVo> adapter; //Adapter

    private LineChart lineChart;
    private PullToRefreshSwipeMenuListView listView; //列表控件
    private LoadErrorViewManager loadErrorViewManager;

    /**
     * Holds one percentage per row of categoryAnalyseVos at the same index, with a zero
     * placeholder at index 0. calculateRingRatios only appends, so the list must be emptied before
     * each recalculation, or the adapter's get(position) would read older values.
     */
    private List<BigDecimal> ringRatios = new ArrayList<>();  //环比比率

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The instrumentation begin and end calls bracket the inflate and all setup, so the
        // measured span covers the whole of view creation.
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "ue.ykx.report.GoodsAnalysisGrowUpFragment",
                container);
        View view = inflater.inflate(R.layout.fragment_goods_analysis_grow_up, container, false);

        //初始化
        initViews(view);
        // initData uses lineChart, listView and loadErrorViewManager, which initViews assigns, so
        // these two calls must stay in this order.
        initData();

        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "ue.ykx.report.GoodsAnalysisGrowUpFragment");
        return view;
    }

    /**
     * 初始化视图
     */
    private void initViews(View view) {
        lineChart = (LineChart) view.findViewById(R.id.line_chart2);
        listView = (PullToRefreshSwipeMenuListView) view.findViewById(R.id.lv_grow_up);
        // Gets both the root view and the list; the list load's callback later shows it on failure
        // or hides it once rows arrive.
        loadErrorViewManager = new LoadErrorViewManager(getActivity(),view, listView);
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // The arguments must carry mStartDate and mEndDate as Date values and mId as a String; the
        // two dates are widened to whole days before they become filter values.
        startDate = DateUtils.getFirstSecondOfTheDayReturnCalendar((Date) (getArguments()
                        .getSerializable("mStartDate")))
                        .getTime();
        endDate = DateUtils.getLastSecondOfTheDay((Date) getArguments()
                .getSerializable("mEndDate"));

        goodsId = getArguments().getString("mId");

        // This already starts the first list load, before createAdapter and initListView below;
        // that load's callback uses adapter and listView when it runs.
        applyFilters(startDate, endDate, goodsId, ReportType_GrowUp);

        createAdapter();
        initListView();

        // The chart load is independent of the list load, and each of their callbacks calls
        // dismissLoading when it finishes.
        loadTrendReport();
    }

    /**
     * 创建Adapter
     */
    private void createAdapter() {
        // Rows bind period, total quantity and receivable money directly; the ratio column depends
        // on ringRatios having been filled by calculateRingRatios for the same list.
        adapter = new CommonAdapter<CategoryAnalyseGrowUpVo>(getApplication(), R.layout.item_category_analyse) {
            @Override
            public void convert(final int position, ViewHolder holder, CategoryAnalyseGrowUpVo categoryAnalyseGrowUpVo) {
                holder.setText(R.id.tv_period, categoryAnalyseGrowUpVo.getPeriod());
                holder.setText(R.id.tv_total_luqty, categoryAnalyseGrowUpVo.getTotalLuQty());
                holder.setText(R.id.tv_receivable_money, categoryAnalyseGrowUpVo.getReceivableMoney());

                // The ratio shows "-" when this row's money is zero, for the first row, or when
                // the stored ratio is zero. Otherwise it shows the stored percentage followed by
                // the per_cent string, so a stored 25.00 gives 25.00 then that string.
                if (NumberUtils.isNotZero(categoryAnalyseGrowUpVo.getReceivableMoney())) {  //不为0才显示环比值
                    if (position == 0) {    //第一条记录没有环比值
                        holder.setText(R.id.tv_ring_ratio, "-");
                    } else {    //从第二条记录开始有环比值

                        // The body reads ringRatios.get(position), not index i, so every pass
                        // writes the same text, and text is set only when ringRatios has at least
                        // one entry.
                        for (int i = 0; i < ringRatios.size(); ++i) {
                            if (NumberUtils.isNotZero(ringRatios.get(position))) {
                                holder.setText(R.id.tv_ring_ratio, String.valueOf(ringRatios.get(position)) + getString(R.string.per_cent));
                            } else {
                                holder.setText(R.id.tv_ring_ratio, "-");
                            }
                        }
                    }
                } else {
                    holder.setText(R.id.tv_ring_ratio, "-");
                }
            }
        };
    }

    /**
     * 初始化ListView
     */
    private void initListView() {
        // Mode BOTH enables both the pull-down and pull-up gestures, and each is routed to
        // refreshListener.
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.setShowBackTop(true);
        listView.setOnRefreshListener(refreshListener);
        // 加载更多
        listView.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {
            @Override
            public void onLastItemVisible() {
                showLoading();
                // ringRatios is emptied first because calculateRingRatios appends, which keeps its
                // indexes aligned with the rows that come back.
                ringRatios.removeAll(ringRatios);
                loadGoodsAnalysisData();
            }
        });
        // set adapter
        listView.setAdapter(adapter);
    }

    /**
     * 下拉刷新Listener
     */
    private PullToRefreshBase.OnRefreshListener2<SwipeMenuListView> refreshListener =
            new PullToRefreshBase.OnRefreshListener2<SwipeMenuListView>() {
                @Override
                public void onPullDownToRefresh(PullToRefreshBase<SwipeMenuListView> refreshView) {
                    // Pull down and pull up behave the same: they clear the ratios and reload the
                    // whole list with the unchanged fieldFilters.
                    showLoading();
                    ringRatios.removeAll(ringRatios);
                    loadGoodsAnalysisData();
                }

                @Override
                public void onPullUpToRefresh(PullToRefreshBase<SwipeMenuListView> refreshView) {
                    showLoading();
                    ringRatios.removeAll(ringRatios);
                    loadGoodsAnalysisData();
                }
            };

    /**
     * 应用筛选条件
     */
    private void applyFilters(Date startDate, Date endDate, String goodsId, String reportType) {
        // The four filters are static members of the task class. This array holds copies of them,
        // so the values set here are what this fragment's later loads send.
        fieldFilters = new FieldFilter[4];
        // Each static filter gets its value before it is copied; start and end are sent as epoch
        // milliseconds from getTime().
        LoadGoodsAnalysisReportListsAsyncTask.startDateFieldFilter.setValue(startDate.getTime());
        LoadGoodsAnalysisReportListsAsyncTask.endDateFieldFilter.setValue(endDate.getTime());
        LoadGoodsAnalysisReportListsAsyncTask.goodsIdFieldFilter.setValue(goodsId);
        LoadGoodsAnalysisReportListsAsyncTask.reportTypeFieldFilter.setValue(reportType);

        fieldFilters[0] = new FieldFilter(LoadGoodsAnalysisReportListsAsyncTask.startDateFieldFilter);
        fieldFilters[1] = new FieldFilter(LoadGoodsAnalysisReportListsAsyncTask.endDateFieldFilter);
        fieldFilters[2] = new FieldFilter(LoadGoodsAnalysisReportListsAsyncTask.goodsIdFieldFilter);
        fieldFilters[3] = new FieldFilter(LoadGoodsAnalysisReportListsAsyncTask.reportTypeFieldFilter);

        // Earlier ratios are cleared, then the first load starts with the filters just built.
        ringRatios.removeAll(ringRatios);
        loadGoodsAnalysisData();
    }

    /**
     * 加载分析数据
     */
    private void loadGoodsAnalysisData() {
        // Callers also call showLoading, and dismissLoading runs once at the end of the callback
        // on every path through it.
        showLoading();
        // The constructor arguments are the same on every call, so each load asks for the full
        // report again.
        LoadGoodsAnalysisReportListsAsyncTask task = new LoadGoodsAnalysisReportListsAsyncTask(
                getActivity(), 0, ReportType_GrowUp, fieldFilters, null);

        task.setAsyncTaskCallback(new AsyncTaskCallback<LoadGoodsAnalysisReportListsAsyncTaskResult>() {
            @Override
            public void action(LoadGoodsAnalysisReportListsAsyncTaskResult result) {

                if (result != null) {
                    // Status 0 is treated as success; any other status is passed to
                    // AsyncTaskUtils.handleMessage with an error callback.
                    if (result.getStatus() == 0) {
                        // The new rows replace the old ones, and ratios are computed right after,
                        // before the adapter is notified, because row binding reads ringRatios by
                        // position.
                        categoryAnalyseVos = result.getCategoryAnalyseGrowUpVos();

                        //计算环比比率
                        calculateRingRatios();

                        // A null or empty list clears the adapter. The error view is hidden only
                        // when rows arrived, so for an empty result it is left as it was.
                        if (CollectionUtils.isEmpty(categoryAnalyseVos)) {
                            adapter.notifyDataSetChanged(null);
                            listView.onRefreshComplete();
                        } else {
                            adapter.notifyDataSetChanged(categoryAnalyseVos);
                        }

                        if(CollectionUtils.isNotEmpty(categoryAnalyseVos)){
                            loadErrorViewManager.hide();
                        }
                    } else {
                        // The callback given here routes an error message to showLoadError, which
                        // puts a retry view in place of the list.
                        AsyncTaskUtils.handleMessage(getApplication(), result, 6,
                                new AsyncTaskUtils.ErrorCallback() {
                                    @Override
                                    public void loadError(String errorMsg) {
                                        showLoadError(errorMsg);
                                  }
                                });
                    }
                } else {
                    // A null result only shows a toast with the loading_fail text, and the adapter
                    // keeps its previous rows.
                    ToastUtils.showLong(AsyncTaskUtils.getMessageString(getApplication(), result,
                            R.string.loading_fail));
                }

                // Reached after success, failure and a null result alike, so the refresh indicator
                // and loading state end after each load.
                listView.onRefreshComplete();
                dismissLoading();
            }

            public void showLoadError(String messages) {
                // Tapping the error view runs the same list load again with the existing
                // fieldFilters.
                loadErrorViewManager.show(messages, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        NBSActionInstrumentation.onClickEventEnter(view, this);
                        showLoading();
                        loadGoodsAnalysisData();
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
            }
        });
        task.execute();
    }

    /**
     * 计算环比比率
     */
    private void calculateRingRatios() {
        // Index 0 holds a zero placeholder so that each later ratio sits at the same index as its
        // row; the adapter shows "-" for row 0 and for any zero ratio.
        ringRatios.add(BigDecimal.ZERO);// 第一条记录没有环比值

        for (int i = 1; i < categoryAnalyseVos.size(); ++i) {
            BigDecimal current = categoryAnalyseVos.get(i).getReceivableMoney();
            BigDecimal previous = categoryAnalyseVos.get(i - 1).getReceivableMoney();
            // Dividing by the absolute previous value keeps a positive result meaning growth. A
            // previous value of -100 and a current value of 50 give a difference of 150, a ratio
            // of 1.5 and 150.00 percent, not -150.
            BigDecimal previousAbs = previous.abs();

            BigDecimal difference = NumberUtils.subtract(current, previous);
            BigDecimal ratio = NumberUtils.divide(difference, previousAbs);

            BigDecimal percent = ratio.multiply(new BigDecimal("100"));
            // As a worked example, a previous value of 200 and a current value of 250 give a
            // difference of 50 and a ratio of 0.25. Times 100 this is 25, and setScale(2, HALF_UP)
            // stores 25.00.
            BigDecimal roundedPercent = new BigDecimal(String.valueOf(percent)).setScale(2, BigDecimal.ROUND_HALF_UP);

            ringRatios.add(roundedPercent);
        }
    }

    /**
     * 加载趋势图报表
     */
    private void loadTrendReport() {
        // This local array shadows the fieldFilters field, so the list load's filters are left
        // untouched.
        FieldFilter[] fieldFilters = new FieldFilter[2];

        LoadAnalysisTrendReportListsAsyncTask.goodsIdFieldFilter.setValue(goodsId);
        // The trend report is requested with report type "goods" and the goods id only, without
        // the date range.
        LoadAnalysisTrendReportListsAsyncTask.reportTypeFieldFilter.setValue("goods");
        fieldFilters[0] = new FieldFilter(LoadAnalysisTrendReportListsAsyncTask.goodsIdFieldFilter);
        fieldFilters[1] = new FieldFilter(LoadAnalysisTrendReportListsAsyncTask.reportTypeFieldFilter);

        final LoadAnalysisTrendReportListsAsyncTask task = new LoadAnalysisTrendReportListsAsyncTask(getActivity(), fieldFilters);
        task.setAsyncTaskCallback(new AsyncTaskCallback<LoadAnalysisTrendReportListsAsyncTaskResult>() {
            @Override
            public void action(LoadAnalysisTrendReportListsAsyncTaskResult result) {
                // The fragment may have left its screen before the answer came.
                if (getActivity() == null) {
                    return;
                }
                if (result != null) {
                    if (result.getStatus() == 0) {
                        // Only a status-0 result draws the chart; a failure status or a null
                        // result just shows a toast.
                        showChart(result.getCategoryAnalyseGrowUpVos());
                    } else {
                        ToastUtils.showLong(AsyncTaskUtils.getMessageString(getApplication(),
                                result, R.string.loading_fail));
                    }
                } else {
                    ToastUtils.showLong(AsyncTaskUtils.getMessageString(getApplication(),
                            result, R.string.loading_fail));
                }

                // Both this callback and the list load's callback dismiss the loading indicator,
                // in whichever order they finish.
                dismissLoading();
            }
        });

        task.execute();
    }

    /**
     * 显示图表
     */
    private void showChart(List<CategoryAnalyseGrowUpVo> list) {
        // Nothing is drawn for a null list or before the chart view has been found.
        if (lineChart == null || list == null) {
            return;
        }

        // X轴标签：取period中“年”之后的部分
        String[] xLabels = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            CategoryAnalyseGrowUpVo vo = list.get(i);
            // Labels keep only the text after the last 年. When a period has none, lastIndexOf
            // gives -1, beginIndex becomes 0 and the whole period becomes the label.
            int beginIndex = vo.getPeriod().lastIndexOf("年") + 1;
            int endIndex = vo.getPeriod().length();
            xLabels[i] = vo.getPeriod().substring(beginIndex, endIndex);
        }

        MyXFormatters formatter = new MyXFormatters(xLabels);

        // 设置X轴在图表底部
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);// 设置标签的显示位置
        xAxis.setDrawAxisLine(false); // 不绘制坐标轴线
        xAxis.setDrawGridLines(false); // 不显示图表内部的网格线
        // One label is requested per period, so the label count grows with the list length.
        xAxis.setLabelCount(xLabels.length); // 设置标签的数量
        xAxis.setValueFormatter(formatter);// 显示文本为String，而不是double
        xAxis.setAvoidFirstLastClipping(true);  //避免X轴的第一个值和最后一个值会被截断
        // Extra axis range of 0.8 after the last index and 0.1 before the first, in x-value units,
        // keeps the end points and their labels off the chart edges.
        xAxis.setSpaceMax(0.8f);
        xAxis.setSpaceMin(0.1f);

        //获取所有的Entry
        ArrayList<Entry> yValues = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            CategoryAnalyseGrowUpVo vo = list.get(i);
            // Money is plotted in units of ten thousand with two decimals: 123456 becomes 12.3456
            // before formatting, and the formatted text is parsed back to a float for the point.
            String receivableMoney = NumberFormatUtils.formatToDecimal(NumberUtils.divide(vo.getReceivableMoney(), new BigDecimal("10000")), 2);
            // The x value is the list index, which ties each point to xLabels[i] for both the
            // axis formatter and the tap toast.
            yValues.add(new Entry(i, Float.valueOf(receivableMoney)));  //（数字X轴的下标,Y轴的值）
        }

        /**
         * 创建LineDataSet——-对应一组Entry
         */
        LineDataSet set1 = new LineDataSet(yValues, ""); //第二个参数用来指定折线的标题

        //设置折线的样式
        set1.setMode(LineDataSet.Mode.LINEAR);  //线的模式为直线，如果使用CUBIC_BEZIER，线就会曲线
        set1.setColor(ContextCompat.getColor(getActivity(), R.color.line_red));
        set1.setLineWidth(1f);  //设置线宽
        set1.setCircleColor(ContextCompat.getColor(getActivity(), R.color.line_red));    //设置绘制圆环的颜色
        set1.setCircleColorHole(ContextCompat.getColor(getActivity(), R.color.line_red));    //设置绘制圆孔的颜色
        set1.setAxisDependency(YAxis.AxisDependency.LEFT);
        set1.setDrawFilled(false);  //折线下方不填充颜色
        // The values drawn over the points are these ten-thousand-unit figures, not the raw money.
        set1.setDrawValues(true);  //数据点上面显示文字

        //字体样式可以通过paint来对图表相应区域的画笔设置，来设置字体样式，这里只设置了字体大小
        set1.setValueTextSize(8f);  //在折线图上，设置对应数据点的文字 大小

        // draw dashed line
        set1.enableDashedHighlightLine(10f, 5f, 0f);
        set1.setFormLineWidth(10f);
        set1.setFormLineDashEffect(new DashPathEffect(new float[]{10f, 5f}, 0f));

        set1.setCircleRadius(4);    //设置点圆的大小
        set1.setFormSize(12f);  //设置标签Form的大小
        set1.setForm(Legend.LegendForm.CIRCLE);

        lineChart.setDrawBorders(false);    //是否绘制边线
        lineChart.setBorderColor(Color.RED); //边线的颜色
        lineChart.setBorderWidth(1f);   //边线的粗细

        //触屏设置
        lineChart.setTouchEnabled(true); // 设置是否可以触摸
        lineChart.setDragDecelerationFrictionCoef(0.9f);

        //拖拽操作
        lineChart.setDragEnabled(true);// 设置是否可以拖拽
        lineChart.setScaleEnabled(true);// 设置是否可以缩放
        lineChart.setDoubleTapToZoomEnabled(false);//双击是否可以放大
        lineChart.setDrawGridBackground(false);
        lineChart.setHighlightPerDragEnabled(true);

        lineChart.setPinchZoom(true);   //若设置为true，则图表的y轴和x轴都可以被放大缩小，若设置为false，则图表的y轴和x轴的比例保持不变

        lineChart.animateX(2000);   //立即执行的动画,x轴

        lineChart.getAxisRight().setEnabled(false);   //不显示y轴右边的值

        Description description = new Description();
        description.setEnabled(false);
        lineChart.setDescription(description);

        //将数据显示到折线图中……点击折线图点时提示
        lineChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                LineData lineData = lineChart.getLineData();

                // Only set1 is added to the chart, so highlights report data set 0, and dataSet1
                // resolves the entry's index.
                LineDataSet dataSet1 = (LineDataSet) lineData.getDataSetByIndex(0);
                LineDataSet dataSet2 = (LineDataSet) lineData.getDataSetByIndex(1);

                int xIndex = 0;
                if (h.getDataSetIndex() == 0) {
                    xIndex = dataSet1.getEntryIndex(e);
                } else {
                    xIndex = dataSet2.getEntryIndex(e);
                }
                Entry entry = dataSet1.getEntryForIndex(xIndex);
                // The toast pairs the label at the same index with the point's y value, which is
                // in ten-thousand units.
                ToastUtils.showShort("时间：" + xLabels[xIndex] + "\n" + "当月净出货额：" + entry.getY());
            }

            @Override
            public void onNothingSelected() {

            }
        });

        /***设置图例开始***/
        Legend mLegend = lineChart.getLegend();  //设置比例图标示，就是那个一组Entry的标示
        //不显示Legend图例
        mLegend.setEnabled(false);

        mLegend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);  //垂直方向靠边
        mLegend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);    ////水平方向靠边
        mLegend.setOrientation(Legend.LegendOrientation.VERTICAL);
        mLegend.setForm(Legend.LegendForm.DEFAULT); //标示样式
        mLegend.setFormSize(10f);   //标示块大小
        mLegend.setFormToTextSpace(2f); // 设置比例块与字体间隔的距离
        mLegend.setDrawInside(false);

        mLegend.setWordWrapEnabled(true);//设置自动换行,这个仅在水平显示的时候才会生效

        mLegend.setXEntrySpace(10f);    //设置横向相邻legend entry之间的距离
        mLegend.setYEntrySpace(10f);    //设置竖直相邻legend entry之间的距离
        mLegend.setYOffset(10f);   //设置比例块Y轴偏移量
        mLegend.setTextSize(10f); //设置字体大小

        ArrayList<ILineDataSet> dataSets = new ArrayList<>();

        /**
         * 将LineDataSet转成接口ILineDataSet——-对应多个线
         */
        dataSets.add(set1);

        /**
         * 创建折线数据并将接口ILineDataSet传入
         */
        LineData data = new LineData(dataSets);
        data.setDrawValues(true);   //是否显示折线上的点的数据
        // The data is set last, so every axis, style and listener setting above is in place before
        // invalidate requests the redraw.
        lineChart.setData(data); //设置数据
        lineChart.invalidate(); //刷新显示
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate and the end mark follows it, so the instrumentation
        // covers the whole creation step.
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Override
    public void onPause() {
        // The pause is reported together with whether the fragment was visible, before
        // super.onPause runs.
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onResume() {
        // The begin and end calls bracket super.onResume, so the recorded resume span includes it.
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "ue.ykx.report.GoodsAnalysisGrowUpFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "ue.ykx.report.GoodsAnalysisGrowUpFragment");
    }

    @Override
    public void onStart() {
        // The session start is reported before super.onStart and the end mark after it, in the
        // same bracketing pattern as onResume.
        NBSFragmentSession.getInstance()
                .fragmentSessionStarted(getClass().getName(), "ue.ykx.report.GoodsAnalysisGrowUpFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "ue.ykx.report.GoodsAnalysisGrowUpFragment");
    }
}
