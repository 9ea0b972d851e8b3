/*
 * Displays a paged list of PinThanAnalysisVo rows, filtered by a date range and by the id of the
 * item the screen was opened from, and grouped by a dimension chosen with four tabs. readIntent
 * fills id, name, type, dimension and the dates from the Intent; onCreate defaults the dates,
 * builds the views, then loadReport builds the filters and loadPage(0) starts the async task. The
 * dimension field is shared state: selectDimension sets it, the adapter's convert reads it to pick
 * columns, and loadPage passes it to the task. Type is only set in readIntent, so it fixes which
 * filter is applied and which tabs are hidden. The footer drives paging through the pageNumber
 * field.
 */
package ue.ykx.report;

import android.content.Intent;
import android.os.Bundle;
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

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;

import ue.core.common.asynctask.AsyncTaskCallback;
import ue.core.common.asynctask.result.AsyncTaskResult;
import ue.core.common.query.FieldFilter;
import ue.core.common.util.DateUtils;
import ue.core.report.asynctask.LoadDynamicAnalysisReportAsyncTask;
import ue.core.report.asynctask.result.LoadDynamicAnalysisReportAsyncTaskResult;
import ue.core.report.vo.PinThanAnalysisVo;
import ue.ykx.R;
import ue.ykx.adapter.CommonAdapter;
import ue.ykx.adapter.ViewHolder;
import ue.ykx.base.BaseActivity;
import ue.ykx.util.AsyncTaskUtils;
import ue.ykx.util.LoadErrorViewManager;
import ue.ykx.util.ToastUtils;

/**
 * 明细分析报表页面
 */
@NBSInstrumented
public class PinThanAnalysisDetailsActivity extends BaseActivity implements View.OnClickListener{
    /**
     * Instrumentation trace handle; nothing in this class reads or writes it.
     */
    public NBSTraceUnit _nbs_trace;
    private TextView goodsTab;
    private TextView customerTab;
    private TextView userTab;
    private TextView brandTab;
    /**
     * Next page to request when the footer is clicked: loadPage sets it to 1 after page 0 succeeds
     * and adds one after each later page.
     */
    private int pageNumber;
    private TextView tagText1;
    private TextView tagText2;
    private TextView tagText3;
    private View footerView;

    private CommonAdapter<PinThanAnalysisVo> adapter;
    private PullToRefreshSwipeMenuListView pullToRefreshListView;
    private LoadErrorViewManager errorViewManager;
    private TextView dateText;
    /**
     * Dimension the rows are grouped by; both the row adapter and the async task read this value,
     * and the tabs change it.
     */
    private String dimension = "goods";//维度
    /**
     * Dimension the screen was opened from; it selects which of the four field filters carries the
     * id and which tabs are hidden.
     */
    private String type = "goods";//信息的维度
    /**
     * Value matched by the type-specific filter in loadReport, for example a goods or customer
     * identifier depending on type.
     */
    private String id;
    private String name;
    private Date startDate = null;//开始时间
    private Date endDate = null;//截止时间
    private int startYear;
    private int startMonth;
    private int endYear;
    private int endMonth;
    /**
     * Holds the start filter, the end filter and one type filter; slot 2 stays null when type
     * matches none of the four known values.
     */
    private FieldFilter filters[];
    /**
     * Rows from the most recent page only; each successful load replaces it, while the adapter
     * keeps the accumulated list.
     */
    private List<PinThanAnalysisVo> analysisVos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pin_than_analysis_details);
        readIntent();

        // The dates fall back to the current month before initViews shows them.
        if (startDate == null){
            startDate = DateUtils.getFirstSecondOfThisMonth();//默认为当月的开始时间
        }
        if (endDate == null){
            endDate = DateUtils.getLastSecondOfThisMonth();//默认为当月截止时间
        }
        initViews();
        // Dates are non-null here, which loadReport needs because it calls getTime on both.
        loadReport(startDate,endDate,id);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * getStringExtra returns null for a missing extra, so a launch without dimension or type
     * replaces their "goods" defaults with null and no dimension branch below or in the adapter
     * matches.
     */
    private void readIntent() {
        Intent intent = getIntent();
        if (intent != null){
            id = intent.getStringExtra("id");// 此id非彼id，是维度type对应的值
            name = intent.getStringExtra("name");
            dimension = intent.getStringExtra("dimension");
            type = intent.getStringExtra("type");
            startDate = (Date) intent.getSerializableExtra("start_date");
            endDate = (Date) intent.getSerializableExtra("end_date");
        }
    }

    private void initViews() {
        // initHeader must run before initAdapter and initListView because selectDimension and
        // highlightTab later rely on the tab and header views it finds.
        showBackKey();
        initHeader();
        // initHeader has already run updateDateText, so these four assignments replace the year
        // and month values it derived from startDate and endDate.
        startYear = DateUtils.currentYear();
        startMonth = DateUtils.currentMonth() - 1;
        endYear = DateUtils.currentYear();
        endMonth = DateUtils.currentMonth() - 1;
        initAdapter();
        initListView();
        initClick();
        // Created last because it wraps pullToRefreshListView, which initListView assigns just
        // above.
        errorViewManager = new LoadErrorViewManager(this, pullToRefreshListView);
    }

    /**
     * Hides tabs according to type, then styles the tab and column headers for dimension; for
     * "goods" the header texts are left as the layout sets them.
     */
    private void initHeader() {
        if (StringUtils.isNotEmpty(name)){
            setTitle(name);
        }
        findViewById(R.id.iv_time_select).setVisibility(View.GONE);//隐藏右边的日期选择按钮
        dateText = (TextView) findViewById(R.id.txt_date);
        updateDateText(startDate,endDate);
        goodsTab = (TextView) findViewById(R.id.tv_tab0);
        brandTab = (TextView) findViewById(R.id.tv_tab1);
        customerTab = (TextView) findViewById(R.id.tv_tab2);
        userTab = (TextView) findViewById(R.id.tv_tab3);
        tagText1 = (TextView) findViewById(R.id.txt_tag1);
        tagText2 = (TextView) findViewById(R.id.txt_tag2);
        tagText3 = (TextView) findViewById(R.id.txt_tag3);
        //判断type
        if (StringUtils.isNotEmpty(type)){
            // Opened from goods, so the goods and brand tabs are removed, leaving customer and
            // user breakdowns of that item.
            if (type.equals("goods")){//判断传过来的type是商品
                goodsTab.setVisibility(View.GONE);
                brandTab.setVisibility(View.GONE);
            }else if (type.equals("brand")){//判断传过来的type是品牌
                brandTab.setVisibility(View.GONE);
            }else if (type.equals("customer")){//判断传过来的type是客户
                customerTab.setVisibility(View.GONE);
                userTab.setVisibility(View.GONE);
            }else if (type.equals("user")){//判断传过来的type是业务员
                userTab.setVisibility(View.GONE);
            }
        }
        if (StringUtils.isNotEmpty(dimension)){
            if ("goods".equals(dimension)){
                goodsTab.setBackgroundResource(R.drawable.underline_red_bottom);
                goodsTab.setTextColor(getColorValue(R.color.num_text));
            }else if ("brand".equals(dimension)){
                brandTab.setBackgroundResource(R.drawable.underline_red_bottom);
                brandTab.setTextColor(getColorValue(R.color.num_text));
                tagText2.setText(R.string.brand_name);
                tagText1.setVisibility(View.GONE);
                tagText3.setVisibility(View.GONE);
            }else if ("customer".equals(dimension)){
                customerTab.setBackgroundResource(R.drawable.underline_red_bottom);
                customerTab.setTextColor(getColorValue(R.color.num_text));
                tagText1.setVisibility(View.VISIBLE);
                tagText2.setVisibility(View.VISIBLE);
                tagText1.setText(R.string.customer_code);
                tagText2.setText(R.string.customer_name);
                tagText3.setVisibility(View.GONE);
            }else if ("user".equals(dimension)){
                userTab.setBackgroundResource(R.drawable.underline_red_bottom);
                userTab.setTextColor(getColorValue(R.color.num_text));
                tagText1.setVisibility(View.VISIBLE);
                tagText2.setVisibility(View.VISIBLE);
                tagText1.setText(R.string.not_dynamic_sale_staff_code);
                tagText2.setText(R.string.not_dynamic_sale_staff_name);
                tagText3.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Takes the year and zero-based Calendar.MONTH of each date and shows one month or a range.
     * Example: start month index 2 and end month index 4 in the same year give 3 and 5, joined by
     * the to_time string; equal year and month show only the start.
     */
    private void updateDateText(Date startDate, Date endDate) {//设置开始时间到截止时间
        Calendar startCalendar = Calendar.getInstance();
        startCalendar.setTimeInMillis(startDate.getTime());
        startYear = startCalendar.get(Calendar.YEAR);
        startMonth = startCalendar.get(Calendar.MONTH);
        Calendar endCalendar = Calendar.getInstance();
        endCalendar.setTimeInMillis(endDate.getTime());
        endYear = endCalendar.get(Calendar.YEAR);
        endMonth = endCalendar.get(Calendar.MONTH);
        // Both year and month must match; the same month in different years still prints as a
        // range.
        if (startYear == endYear && startMonth == endMonth){//开始时间和截止时间是同一个月
            dateText.setText(startYear + getString(R.string.year) + (startMonth + 1) + getString(R.string.month2));
        }else{
            dateText.setText(startYear + getString(R.string.year) + (startMonth + 1) + getString(R.string.month2)
                    + getString(R.string.to_time) + endYear + getString(R.string.year) + (endMonth + 1) + getString(R.string.month2));
        }
    }

    private void initAdapter() {
        // Reads dimension at bind time, so after a tab switch the rows already in the list are
        // redrawn with the new columns when the list next renders.
        adapter = new CommonAdapter<PinThanAnalysisVo>(PinThanAnalysisDetailsActivity.this,R.layout.item_pin_than_analysis_report_details){
            @Override
            public void convert(int position, ViewHolder holder, PinThanAnalysisVo item) {
            // Each branch sets all three column visibilities because row views are reused and may
            // still hold the state of another dimension.
            if ("goods".equals(dimension)){//商品维度
                holder.setText(R.id.txt_column1,item.getGoodsCode());
                holder.setText(R.id.txt_column2,item.getGoodsName());
                holder.setText(R.id.txt_column3,item.getGoodsSpec());
                holder.getView(R.id.txt_column1).setVisibility(View.VISIBLE);
                holder.getView(R.id.txt_column2).setVisibility(View.VISIBLE);
                holder.getView(R.id.txt_column3).setVisibility(View.VISIBLE);
            }else if ("brand".equals(dimension)){//品牌维度
                holder.setText(R.id.txt_column2,item.getBrandName());
                holder.getView(R.id.txt_column1).setVisibility(View.GONE);
                holder.getView(R.id.txt_column2).setVisibility(View.VISIBLE);
                holder.getView(R.id.txt_column3).setVisibility(View.GONE);
            }else if ("customer".equals(dimension)){//客户维度
                holder.setText(R.id.txt_column1,item.getCustomerCode());
                holder.setText(R.id.txt_column2,item.getCustomerName());
                holder.getView(R.id.txt_column1).setVisibility(View.VISIBLE);
                holder.getView(R.id.txt_column2).setVisibility(View.VISIBLE);
                holder.getView(R.id.txt_column3).setVisibility(View.GONE);
            }else if ("user".equals(dimension)){//业务员维度
                holder.setText(R.id.txt_column1,item.getUserCode());
                holder.setText(R.id.txt_column2,item.getUserName());
                holder.getView(R.id.txt_column1).setVisibility(View.VISIBLE);
                holder.getView(R.id.txt_column2).setVisibility(View.VISIBLE);
                holder.getView(R.id.txt_column3).setVisibility(View.GONE);
            }
            // Alternating stripes by position: position 0 and every even row use violet4, odd rows
            // violet3.
            if (position % 2 == 0){
                holder.setBackground(R.id.layout_back,R.color.violet4);
            }else{
                holder.setBackground(R.id.layout_back,R.color.violet3);
            }

            }
        };

    }

    private void initListView() {
        pullToRefreshListView = (PullToRefreshSwipeMenuListView) findViewById(R.id.lv_pin_than_analysis_details);
        // Only pull-from-start is enabled; next pages come from the footer, not a pull from the
        // end.
        pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        pullToRefreshListView.setOnRefreshListener(refreshListener);
        // The footer acts as a "load more" button, passing the pageNumber field, so its first
        // click after a fresh load asks for page 1.
        footerView = View.inflate(this, R.layout.footer_report, null);
        pullToRefreshListView.addFooterView(footerView);
        footerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                loadPage(pageNumber);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        pullToRefreshListView.setOnItemClickListener(itemClickListener);
        pullToRefreshListView.setAdapter(adapter);
    }

    /**
     * Item clicks only record instrumentation events; no navigation or selection happens.
     */
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            NBSActionInstrumentation.onItemClickEnter(view, position, this);
            NBSActionInstrumentation.onItemClickExit();
        }
    };
    /**
     * Pulling down only ends the refresh animation; it does not reload data.
     */
    private PullToRefreshBase.OnRefreshListener<SwipeMenuListView> refreshListener = new PullToRefreshBase.OnRefreshListener<SwipeMenuListView>() {
        @Override
        public void onRefresh(PullToRefreshBase<SwipeMenuListView> refreshView) {
            // Closes the pull gesture at once so the header does not stay in its refreshing state.
            pullToRefreshListView.onRefreshComplete();
        }
    };

    private void initClick() {
        setViewClickListener(R.id.txt_date, this);
        setViewClickListener(R.id.tv_tab0, this);
        setViewClickListener(R.id.tv_tab1, this);
        setViewClickListener(R.id.tv_tab2, this);
        setViewClickListener(R.id.tv_tab3, this);
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Every tab branch follows the same order: restyle the tabs, set dimension and headers,
        // make sure the dates are set, then reload from page 0 with the unchanged type filter.
        switch (v.getId()) {
            case R.id.tv_tab0:
                highlightTab(goodsTab);
                // selectDimension must run before loadReport, since loadPage reads the dimension
                // field when it builds the task.
                selectDimension(R.id.tv_tab0);
                if (startDate == null){
                    startDate = DateUtils.getFirstSecondOfThisMonth();//默认为当月的开始时间
                }
                if (endDate == null){
                    endDate = DateUtils.getLastSecondOfThisMonth();//默认为当月截止时间
                }
                loadReport(startDate,endDate,id);
                break;
            case R.id.tv_tab1:
                highlightTab(brandTab);
                selectDimension(R.id.tv_tab1);
                if (startDate == null){
                    startDate = DateUtils.getFirstSecondOfThisMonth();//默认为当月的开始时间
                }
                if (endDate == null){
                    endDate = DateUtils.getLastSecondOfThisMonth();//默认为当月截止时间
                }
                loadReport(startDate,endDate,id);
                break;
            case R.id.tv_tab2:
                highlightTab(customerTab);
                selectDimension(R.id.tv_tab2);
                if (startDate == null){
                    startDate = DateUtils.getFirstSecondOfThisMonth();//默认为当月的开始时间
                }
                if (endDate == null){
                    endDate = DateUtils.getLastSecondOfThisMonth();//默认为当月截止时间
                }
                loadReport(startDate,endDate,id);
                break;
            case R.id.tv_tab3:
                highlightTab(userTab);
                selectDimension(R.id.tv_tab3);
                if (startDate == null){
                    startDate = DateUtils.getFirstSecondOfThisMonth();//默认为当月的开始时间
                }
                if (endDate == null){
                    endDate = DateUtils.getLastSecondOfThisMonth();//默认为当月截止时间
                }
                loadReport(startDate,endDate,id);
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Changes only the dimension field and the three header labels; views for ids other than the
     * four tabs leave everything untouched.
     */
    private void selectDimension(int vid) {//选择维度
        switch (vid){
            case R.id.tv_tab0:
                dimension = "goods";
                tagText1.setText(R.string.goods_code);
                tagText2.setText(R.string.goods_name);
                tagText3.setText(R.string.goods_spec);
                tagText1.setVisibility(View.VISIBLE);
                tagText2.setVisibility(View.VISIBLE);
                tagText3.setVisibility(View.VISIBLE);
                break;
            // The brand dimension shows a single name column, matching the adapter's brand branch,
            // which hides columns 1 and 3.
            case R.id.tv_tab1:
                dimension = "brand";
                tagText2.setText(R.string.brand_name);
                tagText1.setVisibility(View.GONE);
                tagText2.setVisibility(View.VISIBLE);
                tagText3.setVisibility(View.GONE);
                break;
            case R.id.tv_tab2:
                dimension = "customer";
                tagText1.setText(R.string.customer_code);
                tagText2.setText(R.string.customer_name);
                tagText1.setVisibility(View.VISIBLE);
                tagText2.setVisibility(View.VISIBLE);
                tagText3.setVisibility(View.GONE);
                break;
            case R.id.tv_tab3:
                dimension = "user";
                tagText1.setText(R.string.not_dynamic_sale_staff_code);
                tagText2.setText(R.string.not_dynamic_sale_staff_name);
                tagText1.setVisibility(View.VISIBLE);
                tagText2.setVisibility(View.VISIBLE);
                tagText3.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Resets all four tabs to gray on the normal background before underlining the chosen one, so
     * only one tab looks selected whatever was highlighted before.
     */
    private void highlightTab(TextView textView) {//点击tab后变色
        goodsTab.setTextColor(getColorValue(R.color.gray_text));
        brandTab.setTextColor(getColorValue(R.color.gray_text));
        customerTab.setTextColor(getColorValue(R.color.gray_text));
        userTab.setTextColor(getColorValue(R.color.gray_text));
        goodsTab.setBackgroundResource(R.color.normality_color);
        brandTab.setBackgroundResource(R.color.normality_color);
        customerTab.setBackgroundResource(R.color.normality_color);
        userTab.setBackgroundResource(R.color.normality_color);
        textView.setTextColor(getColorValue(R.color.num_text));
        textView.setBackgroundResource(R.drawable.underline_red_bottom);
    }

    /**
     * 加载指定页的分析报表
     *
     * @param pageNumber the page number
     */
    private void loadPage(final int pageNumber) {
        showLoading();
        // The parameter pageNumber shadows the field; the callback below reads the parameter to
        // decide replace versus append and updates the field through
        // PinThanAnalysisDetailsActivity.this.
        LoadDynamicAnalysisReportAsyncTask task = new LoadDynamicAnalysisReportAsyncTask(this, pageNumber, filters,null, dimension, true);
        task.setAsyncTaskCallback(new AsyncTaskCallback<LoadDynamicAnalysisReportAsyncTaskResult>() {
            @Override
            public void action(LoadDynamicAnalysisReportAsyncTaskResult result) {
                if (result != null) {
                    // A status of 0 is treated as success; any other status goes to
                    // AsyncTaskUtils.handleMessage, which can call back into showLoadError.
                    if (result.getStatus() == 0) {
                        analysisVos = result.getPinThanAnalysisVos();
                        // Page 0 replaces the list and shows the footer again, even when it
                        // returned no rows.
                        if (pageNumber == 0) {
                            PinThanAnalysisDetailsActivity.this.pageNumber = 1;
                            adapter.notifyDataSetChanged(analysisVos);
                            footerView.setVisibility(View.VISIBLE);
                        } else {
                            // The field grows even when this page is empty, and the footer is
                            // hidden only in that empty case.
                            PinThanAnalysisDetailsActivity.this.pageNumber ++;
                            adapter.addItems(analysisVos);
                            // An empty later page is taken as the end of the data, so the footer
                            // goes away and no more pages can be asked for until a reload from
                            // page 0.
                            if (CollectionUtils.isEmpty(analysisVos)) {
                                footerView.setVisibility(View.GONE);
                            }
                        }

                        // Empty results on any page show a toast, whose wording depends on whether
                        // this was page 0.
                        if (CollectionUtils.isEmpty(analysisVos)) {
                            showEmptyMessage(result, pageNumber);
                        }
                        // A successful load, empty or not, clears any error view left by an
                        // earlier failure.
                        errorViewManager.hide();
                    } else {
                        AsyncTaskUtils.handleMessage(PinThanAnalysisDetailsActivity.this, result, 6,
                                new AsyncTaskUtils.ErrorCallback() {
                                    @Override
                                    public void loadError(String message) {
                                        showLoadError(message);
                                    }
                                });
                    }
                } else {
                    // A null result gets both a long toast and the error view, each with the
                    // loading_fail message or a message AsyncTaskUtils derives.
                    ToastUtils.showLong(AsyncTaskUtils.getMessageString(PinThanAnalysisDetailsActivity.this, result, R.string.loading_fail));
                    showLoadError(AsyncTaskUtils.getMessageString(PinThanAnalysisDetailsActivity.this, result, R.string.loading_fail));
                }
                // Runs on every path, success or failure, so the pull indicator and the loading
                // dialog never stay open after the task returns.
                pullToRefreshListView.onRefreshComplete();
                dismissLoading();
            }

            // The retry button reloads from page 0 with the current filters and dimension, rather
            // than retrying the page that failed.
            private void showLoadError(String errorMessage) {
                errorViewManager.show(errorMessage, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v, this);
                        loadPage(0);
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
            }
        });
        task.execute();
    }
    /**
     * Page 0 with no rows means there is no data at all; a later empty page means the list has
     * reached its end.
     */
    private void showEmptyMessage(AsyncTaskResult r, int pageNumber){
        if (pageNumber == 0) {
            ToastUtils.showShort(AsyncTaskUtils.getMessageString(PinThanAnalysisDetailsActivity.this, r, R.string.no_data));
        } else {
            ToastUtils.showShort(AsyncTaskUtils.getMessageString(PinThanAnalysisDetailsActivity.this, r, R.string.no_more_data));
        }
    }
    /**
     * The filters are static fields of LoadDynamicAnalysisReportAsyncTask and are changed in place
     * with setValue, so the values are shared with any other user of those objects, not copied per
     * call.
     */
    private void loadReport(Date startDate, Date endDate, String id) {//设置开始时间、截止时间和传入维度的筛选条件，然后加载第一页
        // A new array is built on every load, so a filter placed by an earlier call never lingers
        // in slot 2.
        this.filters = new FieldFilter[3];
        // Dates are passed as epoch milliseconds; a null date here would throw, which is why
        // onCreate and onClick default them first.
        LoadDynamicAnalysisReportAsyncTask.startDateFieldFilter.setValue(startDate.getTime());
        LoadDynamicAnalysisReportAsyncTask.endDateFieldFilter.setValue(endDate.getTime());
        filters[0] = LoadDynamicAnalysisReportAsyncTask.startDateFieldFilter;
        filters[1] = LoadDynamicAnalysisReportAsyncTask.endDateFieldFilter;
        // type, not dimension, chooses the filter, so the rows always stay limited to the item the
        // screen was opened for, whatever tab is active.
        if ("goods".equals(type)){//从商品维度过来
            LoadDynamicAnalysisReportAsyncTask.goodsFieldFilter.setValue(id);
            filters[2] = LoadDynamicAnalysisReportAsyncTask.goodsFieldFilter;
        }else if ("brand".equals(type)){//从品牌维度过来
            LoadDynamicAnalysisReportAsyncTask.brandFieldFilter.setValue(id);
            filters[2] = LoadDynamicAnalysisReportAsyncTask.brandFieldFilter;
        }else if ("customer".equals(type)){//从客户维度过来
            LoadDynamicAnalysisReportAsyncTask.customerFieldFilter.setValue(id);
            filters[2] = LoadDynamicAnalysisReportAsyncTask.customerFieldFilter;
        }else if ("user".equals(type)){//从业务员维度过来
            LoadDynamicAnalysisReportAsyncTask.userFieldFilter.setValue(id);
            filters[2] =LoadDynamicAnalysisReportAsyncTask.userFieldFilter;
        }
        // Always starts at page 0, so a new date range or dimension replaces the list and restores
        // the footer.
        loadPage(0);
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);

    }
    //自动添加埋点，请勿删除
    @Override
    protected void onRestart() {
        // Instrumentation calls bracket super.onRestart so the restart is measured around the base
        // class work.
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();

    }

    //自动添加埋点，请勿删除
    @Override
    protected void onResume() {
        // Same bracketing as onRestart, timing the base class resume.
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();

    }

    @Override
    protected void onStart() {
        // Reports the activity start to the state monitor before super.onStart, then marks the end
        // of the start.
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();

    }

    @Override
    protected void onStop() {
        // Reports the stop to the state monitor before handing the stop to the base class.
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
