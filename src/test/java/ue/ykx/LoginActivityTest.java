/*
 * Drives the login screen under Robolectric through each path a user can take. It covers the
 * privacy gate, field checks, the password buttons and logins that lead to different main screens
 * by account kind. It also covers failed logins, picking one of several accounts, agreeing to a
 * notice, the register and reset web pages, logout with back-to-exit, and a few main-screen
 * buttons. The @Before step marks the privacy policy accepted and grants the phone-state
 * permission before any screen is built, so tests that need the gate turn it back off first.
 * Logins type a user name that picks which account the server answers with, then wait for a
 * started activity, a toast or a dialog, and check the requests the server recorded.
 */
package ue.ykx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import ue.core.bas.vo.LoginAuthorization;
import ue.core.common.util.PrincipalUtils;
import ue.core.common.util.SharedPreferencesUtils;
import ue.ykx.logistics_application.view.LogisticalMainActivity;

/**
 * The server field and the waitFor and lastRequest calls used throughout come from AppTestCase,
 * not from this class.
 */
public class LoginActivityTest extends AppTestCase {

    /**
     * Used both to seed and read the "user" shared preferences and to resolve the string resources
     * that toasts are compared against.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void consent() {
        // With this flag true, open() builds a screen without the privacy dialog; the test of the
        // gate writes false again before opening.
        SharedPreferencesUtils.putBoolean(context, "user", "privacy_policy", true);
        // Granted before any activity is built, so every screen a test creates already sees the
        // permission as held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_PHONE_STATE);
    }

    private static LoginActivity open() {
        // setup() runs the activity through create, start and resume and makes it visible, so its
        // views are laid out and clickable when it is returned.
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String text(Activity activity, int id) {
        // Works for EditText fields as well as plain labels, since EditText is a TextView.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Every account here takes the same password "123456"; the method clicks login and returns at
     * once, so each caller waits for its own outcome.
     */
    private static LoginActivity logIn(String user) {
        LoginActivity activity = open();
        type(activity, R.id.et_user, user);
        type(activity, R.id.et_password, "123456");
        activity.findViewById(R.id.tv_login).performClick();
        return activity;
    }

    private static Class<?> awaitStarted(Activity activity) {
        // peek leaves the intent queued so the wait does not use it up; the get on the next line
        // then removes it, so a later call waits for the next start.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return classOf(shadowOf(activity).getNextStartedActivity());
    }

    private static Class<?> classOf(Intent intent) {
        try {
            // Needs an explicit intent: an implicit one has no component and fails with a
            // NullPointerException here, and an unknown class name becomes an assertion failure.
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void opensWithTitleAndLastUserName() {
        // The stored name has spaces around it and the field is expected to show "boss", so the
        // screen trims the name it restores.
        SharedPreferencesUtils.putString(context, "user", "last_time_user_name", " boss ");
        LoginActivity activity = open();
        assertEquals(context.getString(R.string.ykx), activity.getTitle().toString());
        assertEquals("boss", text(activity, R.id.et_user));
    }

    @Test
    public void privacyDialogGatesLoginUntilAgreed() {
        // Overrides the @Before value so this screen opens with the privacy dialog showing.
        SharedPreferencesUtils.putBoolean(context, "user", "privacy_policy", false);
        LoginActivity activity = open();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_no).performClick();
        assertFalse(dialog.isShowing());
        // Declining only closes the dialog; the login screen is not finished.
        assertFalse(activity.isFinishing());

        activity.findViewById(R.id.tv_register).performClick();
        Dialog again = ShadowDialog.getLatestDialog();
        // The identity check proves that register opened a new dialog instead of showing the old
        // one again, and no activity was started.
        assertTrue(again != dialog && again.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());

        again.findViewById(R.id.tv_yes).performClick();
        // Agreeing stores the flag, so later screens skip the dialog.
        assertTrue(SharedPreferencesUtils.getBoolean(context, "user", "privacy_policy", false));
        activity.findViewById(R.id.tv_login).performClick();
        // With the gate passed and the fields empty, login now reaches the name check, which shows
        // the user_not_null toast.
        assertEquals(context.getString(R.string.user_not_null), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyNameThenEmptyPasswordAreRefused() {
        LoginActivity activity = open();
        // The name is checked before the password: an empty form gives the name toast, and only
        // once a name is typed does the password toast appear.
        activity.findViewById(R.id.tv_login).performClick();
        assertEquals(context.getString(R.string.user_not_null), ShadowToast.getTextOfLatestToast());
        type(activity, R.id.et_user, "boss");
        activity.findViewById(R.id.tv_login).performClick();
        assertEquals(context.getString(R.string.password_not_null), ShadowToast.getTextOfLatestToast());
        // Neither refusal sent a login request to the server.
        assertNull(lastRequest("/login"));
    }

    @Test
    public void passwordShowHideAndClearButtons() {
        // Prefills the user field so the later clear of the user name has something to remove.
        SharedPreferencesUtils.putString(context, "user", "last_time_user_name", "boss");
        LoginActivity activity = open();
        EditText password = (EditText) activity.findViewById(R.id.et_password);
        password.setText("123");
        // Typing a password shows its clear button.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_cancel_password).getVisibility());
        // The toggle alternates: the first click reveals the text, the second hides it again.
        activity.findViewById(R.id.iv_show_password).performClick();
        assertFalse(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        activity.findViewById(R.id.iv_show_password).performClick();
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);

        activity.findViewById(R.id.iv_cancel_password).performClick();
        assertEquals("", password.getText().toString());
        // Clearing the password also hides its own clear button.
        assertEquals(View.GONE, activity.findViewById(R.id.iv_cancel_password).getVisibility());
        activity.findViewById(R.id.iv_cancel).performClick();
        assertEquals("", text(activity, R.id.et_user));
        // Clearing the user name also removes the remembered last_time_user_name preference.
        assertNull(SharedPreferencesUtils.getString(context, "user", "last_time_user_name", null));
    }

    @Test
    public void managementAccountSyncsLoadsPermissionsAndOpensMainBoss() {
        LoginActivity activity = logIn("boss");
        assertEquals(MainBossActivity.class, awaitStarted(activity));
        // A successful login finishes the login screen after starting the next one.
        assertTrue(activity.isFinishing());
        // The principal id comes from the login answer for this account.
        assertEquals("u-boss", PrincipalUtils.getId(context));
        assertEquals("boss", lastRequest("/login").param("userName"));
        // The brand list and the role's app permissions have already been requested by the time
        // the main screen starts.
        assertNotNull(lastRequest("/goods/brands"));
        assertNotNull(lastRequest("/roles/boss/app_permissions"));
        // The activity record arrives later than the screen change, so it is awaited on its own;
        // it is sent as JSON holding the user id and app version.
        waitFor(() -> lastRequest("/activity_records") != null);
        assertTrue(lastRequest("/activity_records").param("activityRecord").contains("\"enterpriseUser\":\"u-boss\""));
        assertTrue(lastRequest("/activity_records").param("activityRecord").contains("\"appVersion\":\"1.0\""));
        // A management account does not sync orders, unlike the salesman account in the next test.
        assertNull(lastRequest("/orders"));
    }

    @Test
    public void salesmanOpensMainAndSyncsOrdersInEightDaySlices() {
        LoginActivity activity = logIn("salesman");
        assertEquals(MainActivity.class, awaitStarted(activity));
        // At least three order slices must have been requested before the slice chain is checked.
        waitFor(() -> server.getRequests().stream().filter(r -> r.path.equals("/orders")).count() >= 3);
        // -1 means no earlier slice has been seen yet, so the first slice only gets the length
        // check.
        long previousStart = -1;
        // The chain check relies on getRequests listing requests in the order they arrived.
        for (server.StandInServer.Request r : server.getRequests()) {
            if (r.path.equals("/orders")) {
                long start = Long.parseLong(r.param("startDate"));
                long end = Long.parseLong(r.param("endDate"));
                // Each slice spans at most 8 days in milliseconds: 8 × 24 × 60 × 60 × 1000 =
                // 691,200,000.
                assertTrue(end - start <= 8L * 24 * 60 * 60 * 1000);
                if (previousStart >= 0) {
                    // Slices run backwards in time with no gap or overlap: a slice starting at S
                    // is followed by one ending at S − 1.
                    assertEquals(previousStart - 1, end);
                }
                previousStart = start;
            }
        }
    }

    @Test
    public void logisticsAccountOpensLogisticalMain() {
        assertEquals(LogisticalMainActivity.class, awaitStarted(logIn("logistics")));
    }

    @Test
    public void wrongPasswordAndCustomerOnlyAccountStayOnLogin() {
        LoginActivity activity = open();
        type(activity, R.id.et_user, "boss");
        type(activity, R.id.et_password, "wrong");
        activity.findViewById(R.id.tv_login).performClick();
        waitFor(() -> context.getString(R.string.user_or_password_incorrect).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
        // Making POST /login answer 500 turns the next attempt into a server failure, which shows
        // the db_login_fail toast instead of the wrong-password one.
        server.fail("POST /login", 500);
        activity.findViewById(R.id.tv_login).performClick();
        waitFor(() -> context.getString(R.string.db_login_fail).equals(ShadowToast.getTextOfLatestToast()));
        // Removes the injected failure so the customer login below reaches the server normally.
        server.clearFailures();

        LoginActivity customer = logIn("customer");
        waitFor(() -> context.getString(R.string.no_login_authorization).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(customer.isFinishing());
        // An account without a login authorization stays on the login screen and never starts the
        // brand sync.
        assertNull(lastRequest("/goods/brands"));
    }

    @Test
    public void severalAccountsArePickedFrom() {
        LoginActivity activity = logIn("multi");
        // ProgressDialog is a subclass of AlertDialog, so it is excluded to avoid matching the
        // loading dialog instead of the account picker.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && !(ShadowDialog.getLatestDialog() instanceof android.app.ProgressDialog));
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(2, picker.getListView().getAdapter().getCount());
        assertTrue(picker.getListView().getAdapter().getItem(1).toString().contains("乙公司"));
        // Choosing the second account logs in as that account, which the stored principal id then
        // shows.
        shadowOf(picker).clickOnItem(1);
        assertEquals(MainActivity.class, awaitStarted(activity));
        assertEquals("u-multi-b", PrincipalUtils.getId(context));
    }

    @Test
    public void unreadNoticeMustBeAgreedTo() {
        LoginActivity activity = logIn("notice");
        // The notice appears as a LabelDialog after the login request, so it is awaited rather
        // than read at once.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ue.ykx.util.LabelDialog);
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(shadowOf((android.webkit.WebView) notice.findViewById(R.id.web_view)).getLastLoadedUrl().contains("企业使用告知书"));
        notice.findViewById(R.id.tv_disagree).performClick();
        assertFalse(notice.isShowing());
        // Disagreeing closes the notice and stops the login before any brand sync.
        assertNull(lastRequest("/goods/brands"));

        activity.findViewById(R.id.tv_login).performClick();
        // A second login attempt shows a new notice dialog, told apart from the first by identity.
        waitFor(() -> ShadowDialog.getLatestDialog() != notice && ShadowDialog.getLatestDialog() instanceof ue.ykx.util.LabelDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_agree).performClick();
        assertEquals(MainBossActivity.class, awaitStarted(activity));
        // Agreeing lets the login go on and deletes the notice on the server with type
        // "disclaimer".
        assertEquals("disclaimer", lastRequest("/notices/u-notice/delete").param("type"));
    }

    @Test
    public void registerAndResetOpenTheWebPageAndReturnThePhoneNumber() throws Exception {
        LoginActivity activity = open();
        activity.findViewById(R.id.tv_forget_paw).performClick();
        // Forgot-password starts an activity for a result, carrying the reset URL and the title's
        // string resource id as extras.
        Intent reset = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(ue.core.common.constant.Urls.PASSWORD_RESET_URL, reset.getStringExtra("url"));
        assertEquals(R.string.reset_password, reset.getIntExtra("title", 0));
        activity.findViewById(R.id.tv_register).performClick();
        Intent register = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(RegisterActivity.class, classOf(register));

        // Builds the register page from the exact intent the login screen sent, so its extras are
        // the ones under test.
        RegisterActivity page = Robolectric.buildActivity(RegisterActivity.class, register).setup().get();
        assertEquals(context.getString(R.string.enterprise_register), page.getTitle().toString());
        android.webkit.WebView web = (android.webkit.WebView) page.findViewById(R.id.web_view);
        assertEquals(register.getStringExtra("url"), shadowOf(web).getLastLoadedUrl());
        Object bridge = shadowOf(web).getJavascriptInterface("ykx");
        // The page's JavaScript interface is reached through reflection by its name, "ykx", and
        // its registered(String) method, as page script would call it.
        bridge.getClass().getMethod("registered", String.class).invoke(bridge, "13912345678");
        waitFor(page::isFinishing);
        // The page finishes itself with RESULT_OK after the registered call.
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());

        // Passes the page's result back to the login screen as the answer to the register request,
        // after which the user field shows the registered phone number.
        shadowOf(activity).receiveResult(register, Activity.RESULT_OK, shadowOf(page).getResultIntent());
        waitFor(() -> "13912345678".equals(text(activity, R.id.et_user)));
    }

    @Test
    public void logoutReturnsToLoginWhichFinishesTheMainScreenAndBackEndsTheApp() {
        MainBossActivity main = Robolectric.buildActivity(MainBossActivity.class).setup().get();
        main.findViewById(R.id.tv_logout).performClick();
        Intent logout = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class, classOf(logout));
        // Logout passes the current login authorization back to the login screen as a serializable
        // extra.
        assertEquals(LoginAuthorization.mgmtApp, logout.getSerializableExtra("login_authorization"));

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, logout).setup().get();
        // The main screen is still open until the login screen handles back.
        assertFalse(main.isFinishing());
        SecurityManager previous = System.getSecurityManager();
        // A one-element array lets the anonymous manager record the status; -1 stays if
        // System.exit is never called.
        int[] exitStatus = {-1};
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(java.security.Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                exitStatus[0] = status;
                // Throwing here stops System.exit from ending the test JVM; the status is already
                // recorded.
                throw new SecurityException("exit");
            }
        });
        try {
            login.onBackPressed();
        } catch (SecurityException expected) {
            // System.exit was called
        } finally {
            // Restores the previous manager even when the exception is thrown, so later tests run
            // unaffected.
            System.setSecurityManager(previous);
        }
        assertEquals(0, exitStatus[0]);
        // Back on the login screen both exits the app with status 0 and finishes the main screen
        // it came from.
        assertTrue(main.isFinishing());
    }

    @Test
    public void managementMainScreenOpensTheReports() {
        MainBossActivity main = Robolectric.buildActivity(MainBossActivity.class).setup().get();
        main.findViewById(R.id.tv_business_analysis).performClick();
        // Each report button starts its own report activity; each intent is taken from the queue
        // in turn.
        assertEquals(ue.ykx.report.BusinessAnalysisReportActivity.class, classOf(shadowOf(main).getNextStartedActivity()));
        main.findViewById(R.id.tv_pin_than_analysis).performClick();
        assertEquals(ue.ykx.report.PinThanAnalysisActivity.class, classOf(shadowOf(main).getNextStartedActivity()));
    }

    @Test
    public void serviceTermsOpenFromAMainScreen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_service_clause).performClick();
        Intent terms = shadowOf(main).getNextStartedActivity();
        ue.ykx.me.aboutme.ServiceClauseActivity page =
                Robolectric.buildActivity(ue.ykx.me.aboutme.ServiceClauseActivity.class, terms).setup().get();
        assertEquals(context.getString(R.string.service_clause), page.getTitle().toString());
        // The terms are loaded as HTML data with a base URL, not from a URL, so the last loaded
        // data is read.
        String html = shadowOf((android.webkit.WebView) page.findViewById(R.id.web_view)).getLastLoadDataWithBaseURL().data;
        assertTrue(html.startsWith("<html>") && html.contains("服务条款的确认和接纳"));
    }
}
