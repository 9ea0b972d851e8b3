/*
 * Shows one report in four views, goods, brand, customer and user, over a date range built from
 * whole months. Goods and user fill a tree list: a tap on a top row loads its child rows once,
 * caches them on that row, and inserts them after it; later taps fold and unfold the cached rows.
 * Brand and customer fill a flat list with a sortable ratio column and underlined count cells that
 * open PinThanAnalysisDetailsActivity. A tab change, a date choice or a sort tap calls
 * refreshReport, which writes the view name and dates into static filter objects on
 * LoadDynamicAnalysisReportAsyncTask. loadReport then runs the task and rebuilds whichever list
 * matches the current view. The fields dimension, startDate, endDate, departmentId, filters and
 * orders are the shared state that every reload reads.
 */
package ue.ykx.report;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshSwipeMenuListView;

import java.text.DecimalFormat;
import java.text.Format;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;

import ue.core.common.asynctask.AsyncTaskCallback;
import ue.core.common.asynctask.result.AsyncTaskResult;
import ue.core.common.query.FieldFilter;
import ue.core.common.query.FieldOrder;
import ue.core.common.util.DateUtils;
import ue.core.common.util.NumberFormatUtils;
import ue.core.report.asynctask.LoadDynamicAnalysisReportAsyncTask;
import ue.core.report.asynctask.result.LoadDynamicAnalysisReportAsyncTaskResult;
import ue.core.report.vo.PinThanAnalysisVo;
import ue.ykx.R;
import ue.ykx.adapter.CommonAdapter;
import ue.ykx.adapter.ViewHolder;
import ue.ykx.base.BaseActivity;
import ue.ykx.util.AsyncTaskUtils;
import ue.ykx.util.DialogUtils;
import ue.ykx.util.HierachAdapter;
import ue.ykx.util.HierachModel;
import ue.ykx.util.LoadErrorViewManager;
import ue.ykx.util.ScreenInfo;
import ue.ykx.util.ToastUtils;
import ue.ykx.view.OrderButton;

public class PinThanAnalysisActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Header button for the ratio column, and the only header that changes the query order
     * (through its ob_tag2 id); it is sortable only in the brand and customer views.
     */
    private OrderButton ratioOrderButton;
    /**
     * Header labels for the count columns; switchTab rewrites their text for each view, and
     * tag5Button is hidden in the goods and customer views.
     */
    private OrderButton tag3Button;
    private OrderButton tag4Button;
    private OrderButton tag5Button;
    /**
     * Tab headers for the four views; selectTab highlights one of them and switchTab applies the
     * matching view.
     */
    private TextView tabGoods;
    private TextView tabBrand;
    private TextView tabCustomer;
    private TextView tabUser;
    /**
     * First column header; it names the current view (goods, brand, customer or staff).
     */
    private TextView dimensionTitleText;

    // 日期选择对话框部分
    private Dialog dialog;
    /**
     * These views belong to the date dialog and are looked up again each time showDialog builds a
     * new dialog, so they are null until the dialog is first opened.
     */
    private TextView startMonthText;
    private TextView endMonthText;
    private TextView monthButton;
    private TextView lastMonthButton;
    private TextView seasonButton;
    private TextView yearButton;
    private TextView lastYearButton;
    /**
     * Label above the list that shows the applied range, written by showDateRange.
     */
    private TextView dateText;
    private TextView confirmButton;

    // 列表部分
    private FieldFilter[] filters;
    /**
     * Sort order for the query: null in the goods and user views, and the ascending or descending
     * ratio order in the brand and customer views.
     */
    private FieldOrder[] orders;
    private PullToRefreshSwipeMenuListView reportListView;
    /**
     * Adapter for the flat list, used only in the brand and customer views; its rows are bound by
     * the convert method in initReportAdapter.
     */
    private CommonAdapter<PinThanAnalysisVo> reportAdapter;
    private LoadErrorViewManager errorViewManager;

    /**
     * Tree list for the goods and user views; its adapter is created again on each first-page load
     * in those views.
     */
    private ListView hierarchyListView;
    private HierachAdapter hierarchyAdapter;
    /**
     * Rows from the most recent load; both loadReport and loadChildren overwrite it.
     */
    private List<PinThanAnalysisVo> reportVos;

    /**
     * Rows currently visible in the tree list, in display order; a row's children sit right after
     * it, so folding and unfolding insert or remove a contiguous block.
     */
    private List<HierachModel> hierarchyModels;
    /**
     * Year and zero-based Calendar month of the applied range ends; the text labels add 1 to the
     * month, so month index 0 is shown as 1.
     */
    private int startYear;
    private int startMonth;
    private int endYear;
    private int endMonth;

    /**
     * Current view, one of "goods", "brand", "customer" or "user"; it is sent as the report type
     * and chooses the list, the row layout and the header texts.
     */
    private String dimension = "goods";
    /**
     * Range that is applied and used by every reload, and also by the details screen bundles.
     */
    private Date startDate = null;
    private Date endDate = null;
    /**
     * Range picked in the dialog but not yet applied; the confirm button copies it into startDate
     * and endDate.
     */
    private Date selectedStartDate = null;
    private Date selectedEndDate = null;
    /**
     * Only the customer tab sets this, to "root"; when it is non-empty refreshReport adds a fourth
     * filter for department id.
     */
    private String departmentId = null;
    /**
     * Header button that currently shows the sort arrow, so changeOrder can turn it off when
     * another button takes over.
     */
    private OrderButton selectedOrderButton;
    /**
     * Pads numbers to two digits, for example 5 becomes "05".
     */
    private Format decimalFormat;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pin_than_analysis);
        // Views, adapters and listeners must exist first, because refreshReport reads the header
        // state and the load callback fills these adapters.
        initViews();
        // The first load covers the current month, in the default goods view with no department
        // filter, so it sends three filters.
        startDate = DateUtils.getFirstSecondOfThisMonth();
        endDate = DateUtils.getLastSecondOfThisMonth();
        refreshReport(startDate, endDate, departmentId);

        // This lookup runs after the first load has started; the load reads the field only in its
        // callback.
        hierarchyListView = (ListView) findViewById(R.id.hierarchy_main);
        // Tapping a tree row toggles it: an unfolded row with no cached children fetches them, one
        // with cached children shows them again, and a folded row hides its whole visible subtree.
        hierarchyListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Taps on positions past the model list, such as header or footer rows, are
                // ignored.
                if (position < hierarchyModels.size()) {
                    HierachModel hm = hierarchyModels.get(position);
                    // The row's position is refreshed on every tap because unfolding rows above it
                    // shifts it; children are inserted at this index plus one.
                    hm.currentIndex = position;
                    if ("goods".equals(dimension)) {

                        // In the goods view, id and name both hold the brand name; rows lacking
                        // either cannot be unfolded.
                        if (hm != null && StringUtils.isNotEmpty(hm.getName()) && StringUtils.isNotEmpty(hm.getId())) {

                            hm.setUnfold(!hm.isUnfold());
                            if (hm.isUnfold()) {
                                // Only the first unfold of a row goes to the server; after that,
                                // the cached childs list is reinserted together with any
                                // grandchildren that were left unfolded.
                                if (CollectionUtils.isEmpty(hm.childs)) {
                                    loadChildren(0, hm);
                                } else {
                                    hierarchyModels.addAll(hm.currentIndex + 1, getAllChildren(hm));
                                    hierarchyAdapter.reloadData(hierarchyModels);
                                }
                            } else {
                                // getAllChildren covers nested unfolded rows, so a fold removes
                                // the whole visible subtree. The child rows keep their own unfold
                                // flag, so unfolding again restores the same nested state.
                                List<HierachModel> allChild = new ArrayList<HierachModel>();
                                allChild.addAll(getAllChildren(hm));
                                hierarchyModels.removeAll(allChild);
                                hierarchyAdapter.reloadData(hierarchyModels);
                            }
                        }
                    } else if ("user".equals(dimension)) {
                        // User rows are departments, so only the department id is needed to load
                        // their children.
                        if (StringUtils.isNotEmpty(hm.getId())) {
                            hm.setUnfold(!hm.isUnfold());
                            if (hm.isUnfold()) {
                                if (CollectionUtils.isEmpty(hm.childs)) {
                                    loadChildren(0, hm);
                                } else {
                                    hierarchyModels.addAll(hm.currentIndex + 1, getAllChildren(hm));
                                    hierarchyAdapter.reloadData(hierarchyModels);
                                }
                            } else {
                                List<HierachModel> allChild = new ArrayList<HierachModel>();
                                allChild.addAll(getAllChildren(hm));
                                hierarchyModels.removeAll(allChild);
                                hierarchyAdapter.reloadData(hierarchyModels);
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * 获取所有的子对象（包含已展开的下级）
     */
    private List<HierachModel> getAllChildren(HierachModel hm) {
        // Collects descendants in display order, depth first. For example, if child A is unfolded
        // with children a1 and a2, and child B is folded, the result is [A, a1, a2, B]. A row with
        // a null or empty childs list gives an empty list.
        List<HierachModel> allChild = new ArrayList<HierachModel>();
        if (CollectionUtils.isNotEmpty(hm.childs)) {
            for (int i = 0; i < hm.childs.size(); i++) {
                HierachModel child = hm.childs.get(i);
                allChild.add(child);
                // Children of a folded child are left out because they are not on screen; this
                // keeps the result equal to the rows to insert or remove.
                if (child.childs != null && child.childs.size() > 0 && child.isUnfold()) {
                    allChild.addAll(getAllChildren(child));
                }
            }
        }
        return allChild;

    }

    private void initViews() {
        showBackKey();
        initTabViews();

        setTitle(R.string.pin_than_analysis);
        // The -1 turns DateUtils' month into a zero-based Calendar month. These lines run after
        // initTabViews has already set the same fields through showDateRange, so their values are
        // the ones kept.
        startYear = DateUtils.currentYear();
        startMonth = DateUtils.currentMonth() - 1;
        endYear = DateUtils.currentYear();
        endMonth = DateUtils.currentMonth() - 1;

        // The adapter is built before initListView, which attaches it to the list.
        initReportAdapter();
        initListView();
        initClick();
        // At startup dimension is "goods", so this clears the sort order and the arrow on the
        // ratio header.
        resetOrderButtons();
        // The error view manager wraps reportListView, so it has to be created after initListView
        // has found that list.
        errorViewManager = new LoadErrorViewManager(this, reportListView);
    }

    private void initTabViews() {
        // The format is set up before any other view so that it exists from the start.
        decimalFormat = new DecimalFormat("00");
        // dateText has to be found before showDateRange, which writes into it.
        dateText = (TextView) findViewById(R.id.txt_date);
        showDateRange(DateUtils.getFirstSecondOfThisMonth(), DateUtils.getLastSecondOfThisMonth());

        tabGoods = (TextView) findViewById(R.id.tv_tab0);
        tabBrand = (TextView) findViewById(R.id.tv_tab1);
        tabCustomer = (TextView) findViewById(R.id.tv_tab2);
        tabUser = (TextView) findViewById(R.id.tv_tab3);

        dimensionTitleText = (TextView) findViewById(R.id.txt_tag1);
        ratioOrderButton = (OrderButton) findViewById(R.id.ob_tag2);
        tag3Button = (OrderButton) findViewById(R.id.ob_tag3);
        tag4Button = (OrderButton) findViewById(R.id.ob_tag4);
        tag5Button = (OrderButton) findViewById(R.id.ob_tag5);

        // Highlights the goods tab to match the default view; selectTab does the same later for
        // any tab.
        tabGoods.setBackgroundResource(R.drawable.underline_red_bottom);
        tabGoods.setTextColor(getColorValue(R.color.num_text));

        dimensionTitleText.setText(R.string.pin_than_analysis_goods);
        ratioOrderButton.setText(R.string.rate_of_pin_percent);
        tag3Button.setText(R.string.not_dynamic_sale_customer_num);
        tag4Button.setText(R.string.not_dynamic_sale_staff_num);
        tag5Button.setText(R.string.not_dynamic_sale_brand_num);
        // The goods view has only two count columns, so the fifth header is hidden; switchTab
        // changes this per view.
        tag5Button.setVisibility(View.GONE);
    }

    /**
     * Splits both ends of the range into year and zero-based month and stores them for the dialog
     * labels. If both fall in the same month, one "year month" label is shown; otherwise two
     * labels are joined by the to_time string.
     */
    private void showDateRange(Date startDate, Date endDate) {
        Calendar c1 = Calendar.getInstance();
        c1.setTimeInMillis(startDate.getTime());
        startYear = c1.get(Calendar.YEAR);
        startMonth = c1.get(Calendar.MONTH);

        Calendar c2 = Calendar.getInstance();
        c2.setTimeInMillis(endDate.getTime());
        endYear = c2.get(Calendar.YEAR);
        endMonth = c2.get(Calendar.MONTH);
        if (startYear == endYear && startMonth == endMonth) {
            dateText.setText(startYear + getString(R.string.year) + (startMonth + 1) + getString(R.string.month2));
        } else {
            dateText.setText(startYear + getString(R.string.year) + (startMonth + 1) + getString(R.string.month2) + getString(R.string.to_time) + endYear + getString(R.string.year) + (endMonth + 1) + getString(R.string.month2));
        }
    }

    private void initReportAdapter() {
        // Binds flat-list rows, which are shown only in the brand and customer views; goods and
        // user rows are drawn by HierachAdapter.
        reportAdapter = new CommonAdapter<PinThanAnalysisVo>(this, R.layout.item_pin_than_analysis_report) {

            @Override
            public void convert(int position, ViewHolder holder, final PinThanAnalysisVo entity) {
                // A brand row has the brand name and three counts, and hides the tr_row1 name
                // line. A customer row shows its name on that line, its code in column1 and two
                // counts, and hides column5. Because views are recycled, each branch sets
                // visibility explicitly.
                if ("brand".equals(dimension)) {
                    holder.setText(R.id.txt_column1, entity.getBrandName());
                    holder.setText(R.id.txt_column3, NumberFormatUtils.formatToInteger(entity.getUnDynamicPinGoodsNum()));
                    holder.setText(R.id.txt_column4, NumberFormatUtils.formatToInteger(entity.getUnDynamicPinCustomerNum()));
                    holder.setText(R.id.txt_column5, NumberFormatUtils.formatToInteger(entity.getUnDynamicPinEnterpriseUserNum()));
                    holder.getView(R.id.txt_column5).setVisibility(View.VISIBLE);
                    holder.getView(R.id.tr_row1).setVisibility(View.GONE);
                } else if ("customer".equals(dimension)) {
                    holder.getView(R.id.tr_row1).setVisibility(View.VISIBLE);
                    holder.setText(R.id.txt_name, entity.getCustomerName());
                    holder.setText(R.id.txt_column1, entity.getCustomerCode());
                    holder.setText(R.id.txt_column3, NumberFormatUtils.formatToInteger(entity.getUnDynamicPinGoodsNum()));
                    holder.setText(R.id.txt_column4, NumberFormatUtils.formatToInteger(entity.getUnDynamicPinBrandNum()));
                    holder.getView(R.id.txt_column5).setVisibility(View.GONE);
                }
                // Both views show the ratio in column2 as a decimal.
                holder.setText(R.id.txt_column2, NumberFormatUtils.formatToDecimal(entity.getDynamicPinRatio()));
                // Even and odd positions alternate between two background colors.
                if (position % 2 == 0) {
                    holder.setBackground(R.id.layout_back, R.color.violet4);
                } else {
                    holder.setBackground(R.id.layout_back, R.color.violet3);
                }

                TextView text_value3 = (TextView) holder.getView(R.id.txt_column3);
                TextView text_value4 = (TextView) holder.getView(R.id.txt_column4);
                TextView text_value5 = (TextView) holder.getView(R.id.txt_column5);

                // setFlags replaces every paint flag, so anti-aliasing is put back in the same
                // mask; the underline marks these count cells as tappable.
                text_value3.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                text_value3.getPaint().setAntiAlias(true);

                text_value4.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                text_value4.getPaint().setAntiAlias(true);

                text_value5.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                text_value5.getPaint().setAntiAlias(true);

                // The click listeners read the startDate, endDate and dimension fields when
                // tapped, not when bound, so they always pass the range and view that are current
                // at tap time.
                text_value3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("start_date", startDate);
                        bundle.putSerializable("end_date", endDate);
                        bundle.putString("type", dimension);
                        // Column3 always opens the details screen in the goods dimension, filtered
                        // by the tapped brand or customer.
                        bundle.putString("dimension", "goods");

                        if ("brand".equals(dimension)) {
                            bundle.putString("name", entity.getBrandName());
                            // In the brand view the brand name serves as both id and name, as with
                            // the goods tree rows.
                            bundle.putString("id", entity.getBrandName());
                        } else if ("customer".equals(dimension)) {
                            bundle.putString("id", entity.getCustomerId());
                            bundle.putString("name", entity.getCustomerName());
                        }
                        startActivity(PinThanAnalysisDetailsActivity.class, bundle);
                    }
                });

                // Column4 opens the other list: a brand row opens customers and a customer row
                // opens brands.
                text_value4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("start_date", startDate);
                        bundle.putSerializable("end_date", endDate);
                        bundle.putString("type", dimension);

                        if ("brand".equals(dimension)) {
                            bundle.putString("id", entity.getBrandName());
                            bundle.putString("name", entity.getBrandName());
                            bundle.putString("dimension", "customer");
                        } else if ("customer".equals(dimension)) {
                            bundle.putString("id", entity.getCustomerId());
                            bundle.putString("name", entity.getCustomerName());
                            bundle.putString("dimension", "brand");
                        }
                        startActivity(PinThanAnalysisDetailsActivity.class, bundle);
                    }
                });

                // Column5 is visible only on brand rows, so only the brand branch sets an id and
                // the "user" dimension.
                text_value5.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("start_date", startDate);
                        bundle.putSerializable("end_date", endDate);
                        bundle.putString("type", dimension);
                        if ("brand".equals(dimension)) {
                            bundle.putString("id", entity.getBrandName());
                            bundle.putString("name", entity.getBrandName());
                            bundle.putString("dimension", "user");
                        }
                        startActivity(PinThanAnalysisDetailsActivity.class, bundle);
                    }
                });
            }
        };
    }

    private void initListView() {
        reportListView = (PullToRefreshSwipeMenuListView) findViewById(R.id.lv_pin_than_analysis);
        // The list only refreshes from the top; nothing here loads further pages, so every call in
        // this class asks for page 0.
        reportListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        // Both listeners are fields declared at the end of the class.
        reportListView.setOnRefreshListener(refreshListener);
        reportListView.setOnItemClickListener(itemClickListener);
        reportListView.setAdapter(reportAdapter);
    }

    private void initClick() {
        // The dialog's buttons are wired in showDialog instead, because those views exist only
        // after a dialog is built.
        setViewClickListener(R.id.txt_date, this);
        setViewClickListener(R.id.tv_tab0, this);
        setViewClickListener(R.id.tv_tab1, this);
        setViewClickListener(R.id.tv_tab2, this);
        setViewClickListener(R.id.tv_tab3, this);
        setViewClickListener(R.id.iv_time_select, this);
        setViewClickListener(R.id.ob_tag2, this);
    }

    @Override
    public void onClick(View view) {
        // One handler serves the tabs, the ratio header and every button in the date dialog.
        switch (view.getId()) {
            case R.id.iv_time_select:
                showDialog();
                break;
            // Each tab case highlights its tab, switches the view (which also resets sorting),
            // sets the department filter and reloads with the applied range, falling back to the
            // current month if no range is set.
            case R.id.tv_tab0:
                selectTab(tabGoods);
                switchTab(R.id.tv_tab0);
                departmentId = null;
                if (startDate == null) {
                    startDate = DateUtils.getFirstSecondOfThisMonth();
                }
                if (endDate == null) {
                    endDate = DateUtils.getLastSecondOfThisMonth();
                }
                refreshReport(startDate, endDate, departmentId);
                break;
            case R.id.tv_tab1:
                selectTab(tabBrand);
                switchTab(R.id.tv_tab1);
                departmentId = null;
                if (startDate == null) {
                    startDate = DateUtils.getFirstSecondOfThisMonth();
                }
                if (endDate == null) {
                    endDate = DateUtils.getLastSecondOfThisMonth();
                }
                refreshReport(startDate, endDate, departmentId);
                break;
            case R.id.tv_tab2:
                selectTab(tabCustomer);
                switchTab(R.id.tv_tab2);
                // Only the customer view queries with a department id, which makes refreshReport
                // send four filters.
                departmentId = "root";
                if (startDate == null) {
                    startDate = DateUtils.getFirstSecondOfThisMonth();
                }
                if (endDate == null) {
                    endDate = DateUtils.getLastSecondOfThisMonth();
                }
                refreshReport(startDate, endDate, departmentId);
                break;
            case R.id.tv_tab3:
                selectTab(tabUser);
                switchTab(R.id.tv_tab3);
                departmentId = null;
                if (startDate == null) {
                    startDate = DateUtils.getFirstSecondOfThisMonth();
                }
                if (endDate == null) {
                    endDate = DateUtils.getLastSecondOfThisMonth();
                }
                refreshReport(startDate, endDate, departmentId);
                break;
            case R.id.ob_tag2:
                // Sorting applies only in the brand and customer views; a tap in the goods or user
                // view does nothing.
                if ((StringUtils.isNotEmpty(dimension) && dimension.equals("brand")) || dimension.equals("customer")) {
                    changeOrder(ratioOrderButton);
                }
                break;
            // The preset ranges take effect at once and close the dialog. They are also stored as
            // the pending selection, so a later confirm without new month picks keeps the same
            // range.
            case R.id.tv_month:
                startDate = DateUtils.getFirstSecondOfThisMonth();
                endDate = DateUtils.getLastSecondOfThisMonth();
                selectedStartDate = startDate;
                selectedEndDate = endDate;
                showDateRange(startDate, endDate);
                refreshReport(startDate, endDate, departmentId);
                dialog.dismiss();
                break;
            case R.id.tv_last_month:
                startDate = DateUtils.getFirstSecondOfUpMonth();
                endDate = DateUtils.getLastSecondOfUpMonth();
                selectedStartDate = startDate;
                selectedEndDate = endDate;
                showDateRange(startDate, endDate);
                refreshReport(startDate, endDate, departmentId);
                dialog.dismiss();
                break;
            case R.id.tv_season:
                startDate = DateUtils.getFirstSecondOfThisSeason();
                endDate = DateUtils.getLastSecondOfThisSeason();
                selectedStartDate = startDate;
                selectedEndDate = endDate;
                showDateRange(startDate, endDate);
                refreshReport(startDate, endDate, departmentId);
                dialog.dismiss();
                break;
            case R.id.tv_year:
                startDate = DateUtils.getFirstSecondOfThisYear();
                endDate = DateUtils.getLastSecondOfThisYear();
                selectedStartDate = startDate;
                selectedEndDate = endDate;
                showDateRange(startDate, endDate);
                refreshReport(startDate, endDate, departmentId);
                dialog.dismiss();
                break;
            case R.id.tv_last_year:
                startDate = DateUtils.getFirstSecondOfLastYear();
                endDate = DateUtils.getLastSecondOfLastYear();
                selectedStartDate = startDate;
                selectedEndDate = endDate;
                showDateRange(startDate, endDate);
                refreshReport(startDate, endDate, departmentId);
                dialog.dismiss();
                break;
            // Confirm applies the months picked in the dialog, with the current month for any end
            // not picked. Both ends are snapped to the bounds of their day before the check.
            case R.id.tv_confirm:
                startDate = selectedStartDate;
                endDate = selectedEndDate;
                if (startDate == null) {
                    startDate = DateUtils.getFirstSecondOfThisMonth();
                }
                if (endDate == null) {
                    endDate = DateUtils.getLastSecondOfThisMonth();
                }
                startDate = DateUtils.getFirstSecondOfTheDay(startDate);
                endDate = DateUtils.getLastSecondOfTheDay(endDate);
                if (startDate != null && endDate != null) {
                    // A start after the end shows a toast and returns without reloading; the
                    // dialog stays open so the months can be changed.
                    if (startDate.getTime() > endDate.getTime()) {
                        ToastUtils.showShort(R.string.screening_stime_gt_etime_info);
                        return;
                    }
                }
                showDateRange(startDate, endDate);
                refreshReport(startDate, endDate, departmentId);
                dialog.dismiss();
                break;
            // The month pickers open on the year and month of the applied range and only change
            // the pending selection.
            case R.id.txt_start_month:
                showMonthSelector(view, startYear, startMonth);
                break;
            case R.id.txt_end_month:
                showMonthSelector(view, endYear, endMonth);
                break;
        }
    }

    private void resetOrderButtons() {
        // Brand and customer default to ascending ratio with the up arrow shown and the button
        // unchecked; the goods and user views have no order and no arrow.
        if ((StringUtils.isNotEmpty(dimension) && dimension.equals("brand")) || dimension.equals("customer")) {
            orders = LoadDynamicAnalysisReportAsyncTask.dynamicPinRatioAscOrders;
            ratioOrderButton.orderSelectColorOn(R.mipmap.red_arrow_up, R.color.red, R.drawable.underline_red_bg_violet_bottom);
            ratioOrderButton.setChecked(false);
            selectedOrderButton = ratioOrderButton;
        } else {
            orders = null;
            ratioOrderButton.orderSelectOff();
            ratioOrderButton.setChecked(false);
            selectedOrderButton = null;
        }
        // Every header goes back to the same text color; changeOrder then colors only the active
        // sort button.
        ratioOrderButton.setTextColor(getResources().getColor(R.color.title_bar));
        tag3Button.setTextColor(getResources().getColor(R.color.title_bar));
        tag4Button.setTextColor(getResources().getColor(R.color.title_bar));
        tag5Button.setTextColor(getResources().getColor(R.color.title_bar));
    }

    private void changeOrder(OrderButton orderButton) {
        int imageResourceId = 0;
        // A checked button sorts in descending order with a down arrow, an unchecked one ascending
        // with an up arrow. Only the ob_tag2 id changes orders; any other button changes only its
        // arrow.
        if (orderButton.isChecked()) {
            imageResourceId = R.mipmap.red_arrow_down;
            if (orderButton.getId() == R.id.ob_tag2) {
                orders = LoadDynamicAnalysisReportAsyncTask.dynamicPinRatioDescOrders;
            }
        } else {
            imageResourceId = R.mipmap.red_arrow_up;
            if (orderButton.getId() == R.id.ob_tag2) {
                orders = LoadDynamicAnalysisReportAsyncTask.dynamicPinRatioAscOrders;
            }
        }
        // The previous button loses its arrow only if it is a different button, so tapping the
        // active one again just flips its arrow.
        if (selectedOrderButton != null && !selectedOrderButton.equals(orderButton)) {
            selectedOrderButton.orderSelectOff();
        }
        orderButton.orderSelectColorOn(imageResourceId, R.color.main_text, R.drawable.underline_red_bg_violet_bottom);
        selectedOrderButton = orderButton;
        // Reloads with the current range and department so the list comes back sorted in the new
        // order.
        refreshReport(startDate, endDate, departmentId);
    }

    private void showDialog() {
        // A new dialog is built on each open; it has to be shown before its window attributes and
        // content can be changed.
        dialog = new AlertDialog.Builder(this).create();
        dialog.show();
        // Clearing these flags lets the dialog window take focus and the soft keyboard.
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        dialog.setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        dialog.getWindow().setAttributes(layoutParams);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // The dialog is 90% of the screen width, for example 972 pixels on a 1080-pixel screen.
        params.width = (int) (ScreenInfo.WIDTH * 0.9);
        window.setAttributes(params);
        window.setGravity(Gravity.CENTER);
        window.setContentView(R.layout.item_month_date);
        window.setBackgroundDrawableResource(R.drawable.frame);

        startMonthText = (TextView) window.findViewById(R.id.txt_start_month);
        endMonthText = (TextView) window.findViewById(R.id.txt_end_month);
        // The labels start from the applied range, not the pending picks, so reopening the dialog
        // shows what is currently applied.
        startMonthText.setText(startYear + getString(R.string.year) + (startMonth + 1) + getString(R.string.month2));
        endMonthText.setText(endYear + getString(R.string.year) + (endMonth + 1) + getString(R.string.month2));
        monthButton = (TextView) window.findViewById(R.id.tv_month);
        lastMonthButton = (TextView) window.findViewById(R.id.tv_last_month);
        seasonButton = (TextView) window.findViewById(R.id.tv_season);
        yearButton = (TextView) window.findViewById(R.id.tv_year);
        lastYearButton = (TextView) window.findViewById(R.id.tv_last_year);
        confirmButton = (TextView) window.findViewById(R.id.tv_confirm);

        // Every button routes to this activity's onClick, keyed by view id.
        startMonthText.setOnClickListener(this);
        endMonthText.setOnClickListener(this);
        monthButton.setOnClickListener(this);
        lastMonthButton.setOnClickListener(this);
        seasonButton.setOnClickListener(this);
        yearButton.setOnClickListener(this);
        lastYearButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
    }

    private void showMonthSelector(final View anchorView, int year, int month) {
        // The picker returns a time in milliseconds; 0 means nothing was chosen, and the pick is
        // ignored.
        DialogUtils.showSelectMonth(this, year, month, new DialogUtils.SelectMonthCallback() {
            @Override
            public void callback(long time) {
                if (time != 0) {
                    Calendar cd = Calendar.getInstance();
                    cd.setTimeInMillis(time);
                    int theYear = cd.get(Calendar.YEAR);
                    int theMonth = cd.get(Calendar.MONTH);
                    // A start pick stores the returned time as is. If no end has been picked yet,
                    // the end defaults to the last second of the current month so that confirm has
                    // both ends.
                    if (anchorView != null && anchorView.getId() == R.id.txt_start_month) {
                        startMonthText.setText(theYear + getString(R.string.year) + (theMonth + 1) + getString(R.string.month2));
                        selectedStartDate = cd.getTime();
                        if (selectedEndDate == null) {
                            selectedEndDate = DateUtils.getLastSecondOfThisMonth();
                        }
                    } else {
                        endMonthText.setText(theYear + getString(R.string.year) + (theMonth + 1) + getString(R.string.month2));
                        // 结束日期取所选月份的最后一秒
                        Calendar calForEndDate = Calendar.getInstance();
                        calForEndDate.setTimeInMillis(time);
                        calForEndDate.add(Calendar.MONTH, 1);
                        calForEndDate.add(Calendar.MILLISECOND, -1000);
                        selectedEndDate = calForEndDate.getTime();
                        if (selectedStartDate == null) {
                            selectedStartDate = DateUtils.getFirstSecondOfThisMonth();
                        }
                    }
                }
            }
        });
    }

    private void switchTab(int id) {
        // Goods and user show the tree list and hide the flat list; brand and customer do the
        // reverse. Each case also sets the count headers that view uses.
        switch (id) {
            case R.id.tv_tab0:
                dimension = "goods";
                dimensionTitleText.setText(R.string.pin_than_analysis_goods);
                reportListView.setVisibility(View.GONE);
                hierarchyListView.setVisibility(View.VISIBLE);
                tag3Button.setText(R.string.not_dynamic_sale_customer_num);
                tag4Button.setText(R.string.not_dynamic_sale_staff_num);
                tag5Button.setVisibility(View.GONE);
                break;
            case R.id.tv_tab1:
                dimension = "brand";
                dimensionTitleText.setText(R.string.brand);
                reportListView.setVisibility(View.VISIBLE);
                hierarchyListView.setVisibility(View.GONE);
                tag3Button.setText(R.string.not_dynamic_sale_goods_num);
                tag4Button.setText(R.string.not_dynamic_sale_customer_num);
                tag5Button.setText(R.string.not_dynamic_sale_staff_num);
                tag5Button.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_tab2:
                dimension = "customer";
                dimensionTitleText.setText(R.string.customer);
                reportListView.setVisibility(View.VISIBLE);
                hierarchyListView.setVisibility(View.GONE);
                tag3Button.setText(R.string.not_dynamic_sale_goods_num);
                tag4Button.setText(R.string.not_dynamic_sale_brand_num);
                tag5Button.setVisibility(View.GONE);
                break;
            case R.id.tv_tab3:
                dimension = "user";
                dimensionTitleText.setText(R.string.staff);
                reportListView.setVisibility(View.GONE);
                hierarchyListView.setVisibility(View.VISIBLE);
                tag3Button.setText(R.string.not_dynamic_sale_customer_num);
                tag4Button.setText(R.string.not_dynamic_sale_goods_num);
                tag5Button.setText(R.string.not_dynamic_sale_brand_num);
                tag5Button.setVisibility(View.VISIBLE);
                break;
        }
        // This runs after dimension is set because resetOrderButtons chooses the default order
        // from it.
        resetOrderButtons();
    }

    private void selectTab(TextView tab) {
        // All four tabs go back to the normal style before the chosen one is highlighted, so
        // exactly one tab stays marked.
        tabGoods.setTextColor(getColorValue(R.color.gray_text));
        tabBrand.setTextColor(getColorValue(R.color.gray_text));
        tabCustomer.setTextColor(getColorValue(R.color.gray_text));
        tabUser.setTextColor(getColorValue(R.color.gray_text));
        tabGoods.setBackgroundResource(R.color.normality_color);
        tabBrand.setBackgroundResource(R.color.normality_color);
        tabCustomer.setBackgroundResource(R.color.normality_color);
        tabUser.setBackgroundResource(R.color.normality_color);
        tab.setTextColor(getColorValue(R.color.num_text));
        tab.setBackgroundResource(R.drawable.underline_red_bottom);
    }

    /**
     * 加载报表信息
     *
     * @param pageNo
     */
    private void loadReport(final int pageNo) {
        // Sends the current filters, orders and dimension. Page 0 replaces the shown data and any
        // later page appends to the flat list.
        showLoading();
        LoadDynamicAnalysisReportAsyncTask asyncTask = new LoadDynamicAnalysisReportAsyncTask(PinThanAnalysisActivity.this, pageNo, filters, orders, dimension, false);
        asyncTask.setAsyncTaskCallback(new AsyncTaskCallback<LoadDynamicAnalysisReportAsyncTaskResult>() {
            @Override
            public void action(LoadDynamicAnalysisReportAsyncTaskResult result) {
                if (result != null) {
                    switch (result.getStatus()) {
                        // Status 0 carries the rows in the result.
                        case 0:
                            reportVos = result.getPinThanAnalysisVos();
                            // The tree model is rebuilt on every successful load, so all unfolded
                            // rows and cached children are dropped.
                            hierarchyModels = new ArrayList<HierachModel>();
                            if (pageNo == 0) {
                                // Goods top rows are brands, using the brand name as both name and
                                // id, and their list positions as their starting indexes.
                                if ("goods".equals(dimension)) {
                                    if (reportVos != null) {
                                        for (int i = 0; i < reportVos.size(); i++) {
                                            HierachModel hm = new HierachModel();
                                            hm.name = reportVos.get(i).getBrandName();
                                            hm.id = reportVos.get(i).getBrandName();
                                            hm.currentIndex = i;
                                            hierarchyModels.add(hm);
                                        }
                                        hierarchyListView.setVisibility(View.VISIBLE);
                                        // A fresh tree adapter is attached on each load, with
                                        // child-row colouring off until loadChildren turns it on.
                                        hierarchyAdapter = new HierachAdapter(PinThanAnalysisActivity.this, hierarchyModels);
                                        hierarchyAdapter.setIsDynamicAnalysis(true);
                                        hierarchyAdapter.setIsChangeColor(false);
                                        hierarchyAdapter.setIsShowColumn5Value(false);
                                        hierarchyListView.setAdapter(hierarchyAdapter);
                                    }
                                } else if ("user".equals(dimension)) {
                                    if (reportVos != null) {
                                        for (int i = 0; i < reportVos.size(); i++) {
                                            HierachModel hm = new HierachModel();
                                            hm.name = reportVos.get(i).getDepartmentName();
                                            hm.id = reportVos.get(i).getDepartmentId();
                                            hm.currentIndex = i;
                                            hierarchyModels.add(hm);
                                        }
                                        hierarchyListView.setVisibility(View.VISIBLE);
                                        hierarchyAdapter = new HierachAdapter(PinThanAnalysisActivity.this, hierarchyModels);
                                        hierarchyAdapter.setIsDynamicAnalysis(true);
                                        hierarchyAdapter.setIsChangeColor(false);
                                        hierarchyAdapter.setIsShowColumn5Value(false);
                                        hierarchyListView.setAdapter(hierarchyAdapter);
                                    }
                                } else {
                                    // For the brand and customer views, page 0 replaces the flat
                                    // list contents.
                                    reportAdapter.notifyDataSetChanged(reportVos);
                                }
                            } else {
                                reportAdapter.addItems(reportVos);
                            }
                            // An empty or null result still clears the error view and shows a
                            // no-data toast.
                            if (CollectionUtils.isEmpty(reportVos)) {
                                showEmptyMessage(result, pageNo);
                            }
                            errorViewManager.hide();
                            break;
                        // Status 2 shows a tips dialog about the current period not being closed
                        // yet; its button does nothing beyond closing it.
                        case 2:
                            DialogUtils.showDialog(getContext(), R.string.tips, "当前期间未结账，请先完成结账。", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            });
                            break;
                        default:
                            // Any other status goes to AsyncTaskUtils.handleMessage, which reports
                            // load errors through showError so the error view gets a retry action.
                            AsyncTaskUtils.handleMessage(PinThanAnalysisActivity.this, result, 6, new AsyncTaskUtils.ErrorCallback() {
                                @Override
                                public void loadError(String message) {
                                    showError(message);
                                }
                            });
                            break;
                    }
                } else {
                    // A null result both shows a toast and shows the error view with a retry
                    // action.
                    ToastUtils.showLong(AsyncTaskUtils.getMessageString(PinThanAnalysisActivity.this, result, R.string.loading_fail));
                    showError(AsyncTaskUtils.getMessageString(PinThanAnalysisActivity.this, result, R.string.loading_fail));
                }
                // Runs on every outcome so the pull-to-refresh header and loading indicator never
                // stay visible.
                reportListView.onRefreshComplete();
                dismissLoading();
            }

            private void showError(String errorInfo) {
                errorViewManager.show(errorInfo, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A retry reloads page 0 using whatever filters and orders the activity
                        // holds at that moment.
                        loadReport(0);
                    }
                });
            }
        });
        asyncTask.execute();
    }

    /**
     * 加载下级报表信息
     *
     * @param pageNo
     */
    private void loadChildren(final int pageNo, final HierachModel parent) {
        // Builds four filters: type, start and end of the applied range, and the parent's key,
        // which is the brand name in the goods view or the department id in the user view. It
        // replaces the activity's filters field.
        showLoading();
        filters = new FieldFilter[4];
        // These static filter objects are the same ones refreshReport fills, so their values are
        // set again here just before this load.
        LoadDynamicAnalysisReportAsyncTask.reportTypeFieldFilter.setValue(dimension);
        LoadDynamicAnalysisReportAsyncTask.startDateFieldFilter.setValue(startDate.getTime());
        LoadDynamicAnalysisReportAsyncTask.endDateFieldFilter.setValue(endDate.getTime());

        filters[0] = LoadDynamicAnalysisReportAsyncTask.reportTypeFieldFilter;
        filters[1] = LoadDynamicAnalysisReportAsyncTask.startDateFieldFilter;
        filters[2] = LoadDynamicAnalysisReportAsyncTask.endDateFieldFilter;
        if ("goods".equals(dimension)) {
            LoadDynamicAnalysisReportAsyncTask.brandFieldFilter.setValue(parent.getName());
            filters[3] = LoadDynamicAnalysisReportAsyncTask.brandFieldFilter;
        } else if ("user".equals(dimension)) {
            LoadDynamicAnalysisReportAsyncTask.departmentIdFieldFilter.setValue(parent.getId());
            filters[3] = LoadDynamicAnalysisReportAsyncTask.departmentIdFieldFilter;
        }
        showLoading();
        LoadDynamicAnalysisReportAsyncTask asyncTask = new LoadDynamicAnalysisReportAsyncTask(PinThanAnalysisActivity.this, pageNo, filters, orders, dimension, false);
        asyncTask.setAsyncTaskCallback(new AsyncTaskCallback<LoadDynamicAnalysisReportAsyncTaskResult>() {
            @Override
            public void action(LoadDynamicAnalysisReportAsyncTaskResult result) {
                if (result != null) {
                    switch (result.getStatus()) {
                        case 0:
                            reportVos = result.getPinThanAnalysisVos();
                            // An answer without a child list adds no rows and says there is no data.
                            if (pageNo == 0 && reportVos != null) {
                                // Child rows are built as a list, cached on the parent and
                                // inserted after it in a single step.
                                List<HierachModel> items = new ArrayList<HierachModel>();
                                HierachModel hm;

                                for (int i = 0; i < reportVos.size(); i++) {
                                    hm = new HierachModel();
                                    // Each level is indented two more than its parent, for example
                                    // a top row at 0 gives its children 2.
                                    hm.space = parent.space + 2;
                                    if ("goods".equals(dimension)) {
                                        hm.name = reportVos.get(i).getGoodsName();
                                        hm.childId = reportVos.get(i).getGoodsId();
                                        // A goods code, if present, is appended to the name after
                                        // a slash, as in "name/code".
                                        if (StringUtils.isNotEmpty(reportVos.get(i).getGoodsCode())) {
                                            hm.name = reportVos.get(i).getGoodsName() + "/" + reportVos.get(i).getGoodsCode();
                                        }
                                        // Goods children fill the ratio and two count columns,
                                        // with column5 hidden.
                                        hm.column2_value = NumberFormatUtils.formatToDecimal(reportVos.get(i).getDynamicPinRatio());
                                        hm.column3_value = NumberFormatUtils.formatToInteger(reportVos.get(i).getUnDynamicPinCustomerNum());
                                        hm.column4_value = NumberFormatUtils.formatToInteger(reportVos.get(i).getUnDynamicPinEnterpriseUserNum());
                                        hierarchyAdapter.setIsDynamicAnalysis(true);
                                        hierarchyAdapter.setIsShowColumn5Value(false);
                                        hierarchyAdapter.setDimension(dimension);
                                        hierarchyAdapter.setStartAndEndDate(startDate, endDate);
                                    } else if ("user".equals(dimension)) {
                                        // User children are staff members and fill all four value
                                        // columns, so column5 is shown.
                                        hm.name = reportVos.get(i).getUserName();
                                        hm.childId = reportVos.get(i).getUserId();
                                        hm.column2_value = NumberFormatUtils.formatToDecimal(reportVos.get(i).getDynamicPinRatio());
                                        hm.column3_value = NumberFormatUtils.formatToInteger(reportVos.get(i).getUnDynamicPinCustomerNum());
                                        hm.column4_value = NumberFormatUtils.formatToInteger(reportVos.get(i).getUnDynamicPinGoodsNum());
                                        hm.column5_value = NumberFormatUtils.formatToInteger(reportVos.get(i).getUnDynamicPinBrandNum());
                                        hierarchyAdapter.setIsDynamicAnalysis(true);
                                        hierarchyAdapter.setIsShowColumn5Value(true);
                                        hierarchyAdapter.setDimension(dimension);
                                        hierarchyAdapter.setStartAndEndDate(startDate, endDate);
                                    }
                                    items.add(hm);
                                }
                                // Caching the children lets later unfolds reinsert them without
                                // another load.
                                parent.setChilds(items);
                                // Children are inserted right after the parent at the index taken
                                // from its last tap.
                                hierarchyModels.addAll(parent.currentIndex + 1, items);
                                // Colouring is turned on once child rows exist, so they can be
                                // styled apart from the top rows.
                                hierarchyAdapter.setIsChangeColor(true);
                                hierarchyAdapter.reloadData(hierarchyModels);
                            }

                            if (CollectionUtils.isEmpty(reportVos)) {
                                showEmptyMessage(result, pageNo);
                            }
                            errorViewManager.hide();
                            break;
                        default:
                            AsyncTaskUtils.handleMessage(PinThanAnalysisActivity.this, result, 6, new AsyncTaskUtils.ErrorCallback() {
                                @Override
                                public void loadError(String message) {
                                    showError(message);
                                }
                            });
                            break;
                    }
                } else {
                    ToastUtils.showLong(AsyncTaskUtils.getMessageString(PinThanAnalysisActivity.this, result, R.string.loading_fail));
                    showError(AsyncTaskUtils.getMessageString(PinThanAnalysisActivity.this, result, R.string.loading_fail));
                }
                reportListView.onRefreshComplete();
                dismissLoading();
            }

            // A retry loads the same parent's children again.
            private void showError(String errorInfo) {
                errorViewManager.show(errorInfo, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadChildren(0, parent);
                    }
                });
            }
        });
        asyncTask.execute();
    }

    private void showEmptyMessage(AsyncTaskResult result, int pageNo) {
        // Page 0 reports no data and later pages report no more data; the chosen string resource
        // is passed along with the result to getMessageString.
        if (pageNo == 0) {
            ToastUtils.showShort(AsyncTaskUtils.getMessageString(PinThanAnalysisActivity.this, result, R.string.no_data));
        } else {
            ToastUtils.showShort(AsyncTaskUtils.getMessageString(PinThanAnalysisActivity.this, result, R.string.no_more_data));
        }
    }

    /**
     * The parameters shadow the fields of the same names; callers pass the fields themselves.
     */
    private void refreshReport(Date startDate, Date endDate, String departmentId) {
        // A non-empty department id adds a fourth filter. In the goods, brand and user tabs it is
        // null, so only the type and date filters are sent.
        if (StringUtils.isNotEmpty(departmentId)) {
            filters = new FieldFilter[4];
            LoadDynamicAnalysisReportAsyncTask.reportTypeFieldFilter.setValue(dimension);
            LoadDynamicAnalysisReportAsyncTask.startDateFieldFilter.setValue(startDate.getTime());
            LoadDynamicAnalysisReportAsyncTask.endDateFieldFilter.setValue(endDate.getTime());
            LoadDynamicAnalysisReportAsyncTask.departmentIdFieldFilter.setValue(departmentId);
            filters[0] = LoadDynamicAnalysisReportAsyncTask.reportTypeFieldFilter;
            filters[1] = LoadDynamicAnalysisReportAsyncTask.startDateFieldFilter;
            filters[2] = LoadDynamicAnalysisReportAsyncTask.endDateFieldFilter;
            filters[3] = LoadDynamicAnalysisReportAsyncTask.departmentIdFieldFilter;
        } else {
            filters = new FieldFilter[3];
            LoadDynamicAnalysisReportAsyncTask.reportTypeFieldFilter.setValue(dimension);
            LoadDynamicAnalysisReportAsyncTask.startDateFieldFilter.setValue(startDate.getTime());
            LoadDynamicAnalysisReportAsyncTask.endDateFieldFilter.setValue(endDate.getTime());
            filters[0] = LoadDynamicAnalysisReportAsyncTask.reportTypeFieldFilter;
            filters[1] = LoadDynamicAnalysisReportAsyncTask.startDateFieldFilter;
            filters[2] = LoadDynamicAnalysisReportAsyncTask.endDateFieldFilter;
        }
        // A refresh always asks for the first page, so the shown data is replaced, not appended.
        loadReport(0);

    }

    /**
     * Flat-list row taps do nothing; navigation goes through the count-cell listeners set in
     * convert.
     */
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
        }
    };

    /**
     * Pulling down only ends the refresh animation and does not reload; reloading is done by tabs,
     * dates and sorting.
     */
    private PullToRefreshBase.OnRefreshListener<SwipeMenuListView> refreshListener = new PullToRefreshBase.OnRefreshListener<SwipeMenuListView>() {
        @Override
        public void onRefresh(final PullToRefreshBase<SwipeMenuListView> refreshView) {
            reportListView.onRefreshComplete();
        }
    };
}
