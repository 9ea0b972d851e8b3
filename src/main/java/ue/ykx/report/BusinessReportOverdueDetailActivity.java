/*
 * Loads a customer's overdue orders page by page into a pull-to-refresh list. onCreate derives the
 * month from the Intent, builds the filters once, then loads page 0; pull-down reloads page 0,
 * while pull-up and reaching the last item load pageIndex. Each load's callback replaces or
 * appends rows through the adapter, advances pageIndex only on success, and on both branches ends
 * the refresh animation and the loading dialog. A failed first page shows the retry view from
 * loadErrorViewManager.
 */
package ue.ykx.report;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshSwipeMenuListView;

import java.text.DecimalFormat;
import java.util.Calendar;

import org.apache.commons.collections4.CollectionUtils;

import ue.core.common.asynctask.AsyncTaskCallback;
import ue.core.common.query.FieldFilter;
import ue.core.common.util.DateUtils;
import ue.core.common.util.NumberFormatUtils;
import ue.core.report.asynctask.LoadBusinessAnalysisFinanceDetailListAsyncTask;
import ue.core.report.asynctask.result.LoadBusinessAnalysisFinanceListAsyncTaskResult;
import ue.core.report.vo.BusinessAnalysisFinanceListVo;
import ue.ykx.R;
import ue.ykx.adapter.CommonAdapter;
import ue.ykx.adapter.ViewHolder;
import ue.ykx.base.BaseActivity;
import ue.ykx.util.AsyncTaskUtils;
import ue.ykx.util.LoadErrorViewManager;
import ue.ykx.util.ToastUtils;

/**
 * 经营分析 > 逾期应收排行 > 客户逾期订单明细
 * Intent：customer_name、customer_id、time_date（所查月份第一毫秒，0为本月）。
 */
public class BusinessReportOverdueDetailActivity extends BaseActivity {

    /**
     * 客户欠款明细的查询模式
     */
    private static final String MODE_OVERDUE = "overdue";

    /**
     * Month and customer filters, reused unchanged for every page.
     */
    private FieldFilter[] filters;

    /**
     * 下一次上拉要取的页
     */
    private int pageIndex = 0;

    private CommonAdapter<BusinessAnalysisFinanceListVo> adapter;
    private PullToRefreshSwipeMenuListView listView;
    private LoadErrorViewManager loadErrorViewManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_report_overdue_detail);
        showBackKey();
        setTitle(getIntent().getStringExtra("customer_name"));

        // 0 or a missing extra means the current month.
        long time = getIntent().getLongExtra("time_date", 0);
        if (time == 0) {
            time = DateUtils.getFirstSecondOfThisMonth().getTime();
        }
        Calendar calendar = Calendar.getInstance();
        // Label is year, year text, two-digit month, month text; Calendar.MONTH is 0-based, so
        // March (2) prints as 03.
        calendar.setTimeInMillis(time);
        ((TextView) findViewById(R.id.txt_date)).setText(calendar.get(Calendar.YEAR) + getString(R.string.year)
                + new DecimalFormat("00").format(calendar.get(Calendar.MONTH) + 1) + getString(R.string.month2));

        // The date filter is a static field of the task class; setting its value and keeping that
        // same object in filters makes every page query this month.
        LoadBusinessAnalysisFinanceDetailListAsyncTask.selectDateFieldFilter.setValue(time);
        filters = new FieldFilter[]{LoadBusinessAnalysisFinanceDetailListAsyncTask.selectDateFieldFilter,
                FieldFilter.eq("customerId", getIntent().getStringExtra("customer_id"))};

        // Adapter first because initListView attaches it; list view before LoadErrorViewManager,
        // which is given it.
        initAdapter();
        initListView();
        loadErrorViewManager = new LoadErrorViewManager(this, listView);
        loadData(0);
    }

    private void initAdapter() {
        adapter = new CommonAdapter<BusinessAnalysisFinanceListVo>(this, R.layout.item_overdue_detail) {
            @Override
            public void convert(int position, ViewHolder holder, BusinessAnalysisFinanceListVo item) {
                holder.setText(R.id.txt_code, item.getCode());
                holder.setText(R.id.txt_order_date, item.getOrderDate());
                holder.setText(R.id.txt_receivable_money, NumberFormatUtils.formatToGroupDecimal(item.getReceivableMoney()));
                holder.setText(R.id.txt_overdue_money, NumberFormatUtils.formatToGroupDecimal(item.getOverdueMoney()));
                holder.setText(R.id.txt_overdue_day, NumberFormatUtils.formatToInteger(item.getOverdueDay()));
                // Striped rows: even positions bg_gray, odd bg_red, e.g. row 0 gray, row 1 red.
                holder.setBackground(R.id.layout_back, position % 2 == 0 ? R.color.bg_gray : R.color.bg_red);
            }
        };
    }

    private void initListView() {
        listView = (PullToRefreshSwipeMenuListView) findViewById(R.id.lv_overdue_detail);
        listView.setAdapter(adapter);
        listView.setShowBackTop(true);
        // BOTH enables pull-down and pull-up.
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<SwipeMenuListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<SwipeMenuListView> refreshView) {
                loadData(0);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<SwipeMenuListView> refreshView) {
                // Requests the next page without clearing existing rows.
                loadData(pageIndex);
            }
        });
        listView.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {
            @Override
            public void onLastItemVisible() {
                loadData(pageIndex);
            }
        });
    }

    /**
     * page为0时替换列表，否则追加。
     */
    private void loadData(final int page) {
        showLoading();
        LoadBusinessAnalysisFinanceDetailListAsyncTask task = new LoadBusinessAnalysisFinanceDetailListAsyncTask(this, MODE_OVERDUE,
                filters, LoadBusinessAnalysisFinanceDetailListAsyncTask.overdueDayDescOrders, page);
        task.setAsyncTaskCallback(new AsyncTaskCallback<LoadBusinessAnalysisFinanceListAsyncTaskResult>() {
            @Override
            public void action(LoadBusinessAnalysisFinanceListAsyncTaskResult result) {
                // Status 0 is success; a null result also goes to the error branch.
                if (result != null && result.getStatus() == 0) {
                    BusinessAnalysisFinanceListVo vo = result.getBusinessAnalysisFinanceListVo();
                    if (vo == null) {
                        // Whatever list the empty vo returns is handled below: CommonAdapter
                        // treats null as no rows and CollectionUtils.isEmpty counts null as empty.
                        vo = new BusinessAnalysisFinanceListVo();
                    }
                    if (page == 0) {
                        // After a fresh load the next pull-up asks for page 1; e.g. load 0, then
                        // two pull-ups request pages 1 and 2 and leave pageIndex at 3.
                        pageIndex = 1;
                        adapter.notifyDataSetChanged(vo.getOverdueCustomerDetailList());
                    } else {
                        pageIndex++;
                        adapter.addItems(vo.getOverdueCustomerDetailList());
                    }
                    if (CollectionUtils.isEmpty(vo.getOverdueCustomerDetailList())) {
                        // no_data for an empty first page, no_more_data for an empty later page.
                        ToastUtils.showShort(page == 0 ? R.string.no_data : R.string.no_more_data);
                    }
                    // Also hides the error view after a successful retry from it.
                    loadErrorViewManager.hide();
                } else {
                    // 首页加载失败时显示失败页，点击重试；后续页失败只提示。
                    AsyncTaskUtils.handleMessage(BusinessReportOverdueDetailActivity.this, result, 6, new AsyncTaskUtils.ErrorCallback() {
                        @Override
                        public void loadError(String message) {
                            // pageIndex is left unchanged on failure, so the next pull-up asks for
                            // the same page again.
                            if (page == 0) {
                                loadErrorViewManager.show(message, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        loadData(0);
                                    }
                                });
                            }
                        }
                    });
                }
                // Runs on both branches so the pull indicator and the dialog always end.
                listView.onRefreshComplete();
                dismissLoading();
            }
        });
        task.execute();
    }
}
