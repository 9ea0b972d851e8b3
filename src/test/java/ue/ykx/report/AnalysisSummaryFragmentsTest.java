/*
 * Robolectric tests for two report fragments run inside AnalysisFragmentHostActivity: goods
 * efficiency and staff benefit. Each test starts the host with the fragment class and its
 * arguments as intent extras. It then waits for the asynchronous load to bind or fail, and checks
 * the shown texts, row visibility and the query the test server received. The permission tests use
 * login to write a user and a disabled-permission list into PrincipalUtils, which is static state,
 * so logout clears that list after every test.
 */
package ue.ykx.report;

import static org.junit.Assert.assertEquals;
import static ue.ykx.report.AnalysisGrowUpFragmentsTest.date;
import static ue.ykx.report.AnalysisGrowUpFragmentsTest.values;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import ue.core.bas.entity.EnterpriseUser;
import ue.core.bas.entity.RoleAppPermission;
import ue.core.bas.vo.EnterpriseUserVo;
import ue.core.bas.vo.LoginAuthorization;
import ue.core.common.util.PrincipalUtils;
import ue.ykx.AppTestCase;
import ue.ykx.R;

public class AnalysisSummaryFragmentsTest extends AppTestCase {

    /**
     * Cost rows and their views that the manager test expects to be gone when profit and cost
     * price are both disabled.
     */
    private static final int[] COST_ROWS = {R.id.tr_tag32, R.id.tr_return_of_the_cost, R.id.tr_gift_cost,
            R.id.v_return_of_the_cost, R.id.v_gift_cost};

    @After
    public void logout() {
        // PrincipalUtils outlives a single test, so the list that login set is dropped here and
        // later tests do not inherit it.
        PrincipalUtils.setRoleAppPermissionList(null);
    }

    @Test
    public void goodsEfficiencyFillsFiguresAndComputedRates() {
        Activity activity = AnalysisGrowUpFragmentsTest.start(GoodsAnalysisEfficiencyFragment.class, "mId", "G42");
        // The load runs in the background, so the test polls until the first checked figure has
        // text before asserting anything.
        waitFor(() -> text(activity, R.id.txt_purchase_order_amount).length() > 0);
        assertEquals("10.00万", text(activity, R.id.txt_purchase_order_amount));
        Spanned money = (Spanned) ((TextView) activity.findViewById(R.id.txt_purchase_order_amount)).getText();
        // The single AbsoluteSizeSpan starts at the last character, so only the trailing unit sign
        // of the money text is sized apart from the digits.
        assertEquals(money.length() - 1, money.getSpanStart(money.getSpans(0, money.length(), AbsoluteSizeSpan.class)[0]));
        assertEquals("83%", text(activity, R.id.txt_planned_delivery_rate));
        assertEquals("97%", text(activity, R.id.txt_accumulative_delivery_rate));
        assertEquals("3%", text(activity, R.id.txt_purchase_return_rate));
        assertEquals("2,550.00", text(activity, R.id.txt_purchase_returns));
        assertEquals("8.50万", text(activity, R.id.txt_purchase_input));
        assertEquals("35%", text(activity, R.id.txt_qty_oc));
        assertEquals("12件", text(activity, R.id.txt_number_of_unsold));
        assertEquals("21天", text(activity, R.id.txt_turnover_days));
        assertEquals("76.50%", text(activity, R.id.txt_rate_of_pin));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_eight_line).getVisibility());
        // values returns every value sent for the parameter, so "[G42]" also shows that goodsId
        // was sent exactly once.
        assertEquals("[G42]", values(lastRequest("/report/goods_analysis"), "goodsId").toString());
        assertEquals("[efficiency]", values(lastRequest("/report/goods_analysis"), "reportType").toString());
    }

    /** The efficiency view binds only on success: a failed load leaves it blank and closes the loading box. */
    @Test
    public void goodsEfficiencyFailureLeavesFiguresBlank() {
        server.fail("GET /report/goods_analysis", 503);
        Activity activity = AnalysisGrowUpFragmentsTest.start(GoodsAnalysisEfficiencyFragment.class, "mId", "G42");
        // A failed load fills no figure to wait for, so the test waits until the request has been
        // made and the loading dialog is no longer showing.
        waitFor(() -> lastRequest("/report/goods_analysis") != null && !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("", text(activity, R.id.txt_purchase_order_amount));
        // Unlike the staff benefit fragment, this fragment keeps its content visible on failure;
        // only the figures stay blank.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.content).getVisibility());
    }

    /** February 10 to March 20 spans two months: twice the 6000 monthly common fee, 22 work days. */
    @Test
    public void staffBenefitFillsRowsWithCommonFeeOverTheMonths() {
        Activity activity = startBenefit();
        // Worked ratios from these figures: 33000 profit over 93000 sales is 35.5%, and the 12000
        // common fee over 93000 is 12.9%.
        assertEquals("9.30万", text(activity, R.id.txt_sale_purity_money));
        assertEquals("3.30万", text(activity, R.id.txt_sale_profit));
        assertEquals("35.5%", text(activity, R.id.txt_sale_profit_ratio));
        assertEquals("1.20万", text(activity, R.id.txt_common_fee_money));
        assertEquals("12.9%", text(activity, R.id.txt_common_fee_ratio));
        assertEquals("--", text(activity, R.id.txt_common_fee_same));
        assertEquals("1.50万", text(activity, R.id.txt_personal_worth_money));
        assertEquals("1.40万", text(activity, R.id.txt_personal_worth_same));
        // Time value divides by the 22 work days: 15000 personal worth / 22 = 681.82, and the
        // comparison value 14000 / 22 = 636.36.
        assertEquals("681.82", text(activity, R.id.txt_unit_time_worth_money));
        assertEquals("636.36", text(activity, R.id.txt_unit_time_worth_same));
        assertEquals("[U9]", values(lastRequest("/report/saleman_analysis"), "salemanId").toString());
        // The month range requested for work settings follows the start and end date extras that
        // startBenefit passes.
        assertEquals("2", lastRequest("/report/business_analysis/people_work_setting").param("startMonth"));
        assertEquals("3", lastRequest("/report/business_analysis/people_work_setting").param("endMonth"));
        // This test makes no login call, and the profit row is still shown.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tr_sale_profit).getVisibility());
    }

    @Test
    public void staffBenefitHidesProfitAndCostRowsForManagerWithoutThem() {
        // A manager whose profit and cost price permissions are both disabled.
        login(EnterpriseUser.Role.manager, RoleAppPermission.Code.profit, RoleAppPermission.Code.costPrice);
        Activity activity = startBenefit();
        assertEquals(View.GONE, activity.findViewById(R.id.tr_sale_profit).getVisibility());
        for (int id : COST_ROWS) {
            assertEquals(View.GONE, activity.findViewById(id).getVisibility());
        }
    }

    /** A boss sees every row, whatever the permission list holds. */
    @Test
    public void staffBenefitRowRuleSparesBoss() {
        // Uses the same disabled codes as the manager test, so the role is the only difference.
        login(EnterpriseUser.Role.boss, RoleAppPermission.Code.profit, RoleAppPermission.Code.costPrice);
        Activity boss = startBenefit();
        assertEquals(View.VISIBLE, boss.findViewById(R.id.tr_sale_profit).getVisibility());
        assertEquals(View.VISIBLE, boss.findViewById(R.id.tr_gift_cost).getVisibility());
    }

    @Test
    public void staffBenefitFailureShowsErrorViewThatRetries() {
        server.fail("GET /report/saleman_analysis", 503);
        Activity activity = startBenefit();
        View content = activity.findViewById(R.id.content);
        // Unlike the efficiency fragment, a failed staff load hides the whole content and shows an
        // error view in its place.
        assertEquals(View.GONE, content.getVisibility());
        TextView error = activity.findViewById(R.id.tv_load_error);
        assertEquals("服务器错误（503）", error.getText().toString());
        assertEquals("", text(activity, R.id.txt_sale_purity_money));

        // Failures are cleared first so the retry reaches a working endpoint; the click goes to
        // the error text's parent, which carries the retry.
        server.clearFailures();
        ((View) error.getParent()).performClick();
        waitFor(() -> content.getVisibility() == View.VISIBLE);
        assertEquals("9.30万", text(activity, R.id.txt_sale_purity_money));
    }

    /**
     * Opens the host on the staff benefit fragment for salesman U9 over the period set by the two
     * date extras.
     */
    private static Activity startBenefit() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AnalysisFragmentHostActivity.class);
        intent.putExtra(AnalysisFragmentHostActivity.EXTRA_FRAGMENT, StaffAnalysisBenefitFragment.class.getName());
        intent.putExtra("mStartDate", date(2024, 2, 10));
        intent.putExtra("mEndDate", date(2024, 3, 20));
        intent.putExtra("mSalemanId", "U9");
        Activity activity = Robolectric.buildActivity(AnalysisFragmentHostActivity.class, intent).setup().get();
        // Waits for either outcome: the last figure filled on success, or the content hidden on
        // failure, so both kinds of test can share this helper.
        waitFor(() -> text(activity, R.id.txt_unit_time_worth_money).length() > 0
                || activity.findViewById(R.id.content).getVisibility() == View.GONE);
        return activity;
    }

    /** A management-app login with this role, whose disabled permissions are these codes. */
    private static void login(EnterpriseUser.Role role, RoleAppPermission.Code... disabled) {
        // The user id is fixed; only the role and the disabled codes change between tests.
        EnterpriseUserVo user = new EnterpriseUserVo();
        user.setId("U1");
        user.setRole(role);
        user.setAppLoginAuthorization(LoginAuthorization.mgmtApp);
        PrincipalUtils.save(RuntimeEnvironment.getApplication(), user, false);
        List<RoleAppPermission> list = new ArrayList<RoleAppPermission>();
        // Each disabled code becomes a RoleAppPermission that carries only that code; with no
        // codes the list is empty, not null.
        for (RoleAppPermission.Code code : disabled) {
            RoleAppPermission permission = new RoleAppPermission();
            permission.setCode(code);
            list.add(permission);
        }
        PrincipalUtils.setRoleAppPermissionList(list);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
