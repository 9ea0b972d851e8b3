/*
 * Shows one month's sales per customer against either last month or the same month last year, as a
 * ranked list loaded once. onCreate reads the Intent, picks the comparison mode, labels the header
 * and date, builds the adapter and calls loadData; the task's callback fills the adapter with the
 * list matching the mode or reports an error. yearOnYear is read again inside convert, so it picks
 * both the compared amount and the rate for each row.
 */
package ue.ykx.report;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

import ue.core.common.asynctask.AsyncTaskCallback;
import ue.core.common.query.FieldFilter;
import ue.core.common.util.DateUtils;
import ue.core.common.util.NumberFormatUtils;
import ue.core.report.asynctask.LoadBusinessAnalysisSaleDetailAsyncTask;
import ue.core.report.asynctask.result.LoadBusinessAnalysisSaleDetailAsyncTaskResult;
import ue.core.report.vo.BusinessAnalysisSaleDetailVo;
import ue.ykx.R;
import ue.ykx.adapter.CommonAdapter;
import ue.ykx.adapter.ViewHolder;
import ue.ykx.base.BaseActivity;
import ue.ykx.util.AsyncTaskUtils;
import ue.ykx.util.ToastUtils;

/**
 * 生意诊断销售明细：按客户列出本月与上月（环比）或去年同月（同比）的销售额。
 * Intent带"statistics"（hb环比、tb同比）、"trend"（空为全部、up增长、down下滑）和"time"（月份第一毫秒，0为本月）。
 */
public class BusinessReportSaleDetailActivity extends BaseActivity {

    /**
     * True only when statistics is "tb"; null or any other value means month-on-month.
     */
    private boolean yearOnYear;
    private String statistics;
    /**
     * Passed to the task as given and may be null.
     */
    private String trend;
    private CommonAdapter<BusinessAnalysisSaleDetailVo> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_report_sale_detail);
        showBackKey();
        statistics = getIntent().getStringExtra("statistics");
        trend = getIntent().getStringExtra("trend");
        long time = getIntent().getLongExtra("time", 0);
        if (time == 0) {
            time = DateUtils.getFirstSecondOfThisMonth().getTime();
        }
        yearOnYear = "tb".equals(statistics);
        // Title and the compare column header follow the same mode.
        setTitle(yearOnYear ? R.string.business_sale_detail_tb : R.string.business_sale_detail_hb);
        ((TextView) findViewById(R.id.tv_compare_money)).setText(yearOnYear ? R.string.business_last_year_month : R.string.business_last_month);

        Calendar calendar = Calendar.getInstance();
        // Month printed two-digit from the 0-based Calendar.MONTH, e.g. 0 gives 01.
        calendar.setTimeInMillis(time);
        ((TextView) findViewById(R.id.txt_date)).setText(calendar.get(Calendar.YEAR) + getString(R.string.year)
                + new DecimalFormat("00").format(calendar.get(Calendar.MONTH) + 1) + getString(R.string.month2));

        adapter = new CommonAdapter<BusinessAnalysisSaleDetailVo>(this, R.layout.item_business_sale_detail) {
            @Override
            public void convert(int position, ViewHolder holder, BusinessAnalysisSaleDetailVo item) {
                // Rank starts at 1, e.g. position 0 shows "1.name".
                holder.setText(R.id.txt_customer_name, (position + 1) + "." + item.getName());
                holder.setText(R.id.txt_this_month_money, NumberFormatUtils.formatToGroupDecimal(item.getCreceivableMoney()));
                holder.setText(R.id.txt_compare_money, NumberFormatUtils.formatToGroupDecimal(
                        yearOnYear ? item.getYreceivableMoney() : item.getLreceivableMoney()));
                holder.setText(R.id.txt_rate, NumberFormatUtils.formatToDecimal(
                        yearOnYear ? item.getTbMonthSaleOrderRate() : item.getHbMonthSaleOrderRate(), 2) + getString(R.string.per_cent));
            }
        };
        ((ListView) findViewById(R.id.lv_sale_customer)).setAdapter(adapter);
        // Loaded once; this screen has no paging or refresh.
        loadData(time);
    }

    private void loadData(long time) {
        showLoading();
        // Sets the static date filter on the task class and sends it as the only filter.
        LoadBusinessAnalysisSaleDetailAsyncTask.selectDateFieldFilter.setValue(time);
        FieldFilter[] filters = {LoadBusinessAnalysisSaleDetailAsyncTask.selectDateFieldFilter};
        LoadBusinessAnalysisSaleDetailAsyncTask task = new LoadBusinessAnalysisSaleDetailAsyncTask(this, filters, statistics, trend);
        task.setAsyncTaskCallback(new AsyncTaskCallback<LoadBusinessAnalysisSaleDetailAsyncTaskResult>() {
            @Override
            public void action(LoadBusinessAnalysisSaleDetailAsyncTaskResult result) {
                if (result == null) {
                    // A null result gets the generic loading_fail text.
                    ToastUtils.showShort(AsyncTaskUtils.getMessageString(BusinessReportSaleDetailActivity.this, null, R.string.loading_fail));
                } else if (result.getStatus() != 0) {
                    // A non-zero status gets the status-based toast from AsyncTaskUtils.
                    AsyncTaskUtils.handleMessage(BusinessReportSaleDetailActivity.this, result, 6);
                } else {
                    BusinessAnalysisSaleDetailVo vo = result.getBusinessAnalysisSaleDetailVo();
                    List<BusinessAnalysisSaleDetailVo> rows = vo == null ? null
                            : yearOnYear ? vo.getTbCustomerList() : vo.getHbCustomerList();
                    adapter.notifyDataSetChanged(rows);
                    if (CollectionUtils.isEmpty(rows)) {
                        ToastUtils.showShort(R.string.no_data);
                    }
                }
                // Runs on every branch.
                dismissLoading();
            }
        });
        task.execute();
    }
}
