/*
 * Drives sign-in: it restores the last user name, gates every action behind a stored
 * privacy-policy flag, validates input and runs a chain of async tasks whose callbacks each start
 * the next step. Returned accounts are filtered by app authorization, and the chosen account is
 * kept in currentUser and saved through PrincipalUtils. Then a disclaimer check may show a notice
 * dialog, and handleSync runs a data sync plus, for salesman accounts, an order download in 8-day
 * slices. A role-permission load finally opens the main screen for the account's authorization.
 * The "user" preferences file holds the privacy flag, last user name and enterprise list.
 */
package ue.ykx;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mapapi.SDKInitializer;
import com.igexin.sdk.PushManager;
import com.networkbench.agent.impl.NBSAppAgent;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.BooleanUtils;
import org.apache.commons.lang3.StringUtils;

import ue.core.bas.asynctask.LoadDeleteNoticeAsyncTask;
import ue.core.bas.asynctask.LoadNoticeExistAsyncTask;
import ue.core.bas.asynctask.LoadNoticeExistListAsyncTask;
import ue.core.bas.asynctask.LoadRoleAppPermissionListAsyncTask;
import ue.core.bas.asynctask.LoginAsyncTask;
import ue.core.bas.asynctask.result.LoadNoticeExistListAsyncTaskResult;
import ue.core.bas.asynctask.result.LoadRoleAppPermissionListAsyncTaskResult;
import ue.core.bas.asynctask.result.LoginAsyncTaskResult;
import ue.core.bas.entity.EnterpriseUser;
import ue.core.bas.entity.NoticeExist;
import ue.core.bas.entity.RoleAppPermission;
import ue.core.bas.vo.EnterpriseUserVo;
import ue.core.bas.vo.LoginAuthorization;
import ue.core.common.asynctask.AsyncTaskCallback;
import ue.core.common.asynctask.BaseAsyncTask;
import ue.core.common.asynctask.result.AsyncTaskResult;
import ue.core.common.constant.Urls;
import ue.core.common.util.ContextUtils;
import ue.core.common.util.DateUtils;
import ue.core.common.util.HttpUtils;
import ue.core.common.util.JSONUtils;
import ue.core.common.util.PrincipalUtils;
import ue.core.common.util.SharedPreferencesUtils;
import ue.core.sync.SyncAsyncTask;
import ue.ykx.base.BaseActivity;
import ue.ykx.logistics_application.view.LogisticalMainActivity;
import ue.ykx.util.AsyncTaskUtils;
import ue.ykx.util.DialogUtils;
import ue.ykx.util.LabelDialog;
import ue.ykx.util.SelectEnterpriseManager;
import ue.ykx.util.ToastUtils;
import ue.ykx.util.YkxTextWatcher;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

@NBSInstrumented
public class LoginActivity extends BaseActivity implements OnClickListener {
    private EditText userNameEdit;
    private EditText passwordEdit;
    private ImageView cancelUserIv;
    private ImageView showPasswordIv;
    private ImageView cancelPasswordIv;
    private TextView loginTv;
    private TextView registerTv;
    private TextView forgetPasswordTv;
    /**
     * Assigned to this activity in onCreate so the running login screen can be reached statically.
     */
    public static Activity INSTANCE;
    /**
     * Filled from the register or reset screen's result in onActivityResult and copied into the
     * user field by the handler. Starts empty so the handler's isNotEmpty check skips it until a
     * value arrives.
     */
    private String phoneNumber = "";
    /**
     * Tracks whether the password field masks its text. It starts true to match the masked default
     * and flips on each eye-icon click.
     */
    private boolean passwordHidden = true;
    /**
     * Created the first time a login returns more than one eligible account, then reused on later
     * attempts.
     */
    private SelectEnterpriseManager selectEnterpriseManager;
    /**
     * Account chosen at login, set just before PrincipalUtils.save. handleSync, syncOrderData,
     * loadRolePermissions and enterMainActivity all read it, so those steps assume it has been
     * set.
     */
    private EnterpriseUserVo currentUser;
    private String lastTimeUserName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        INSTANCE = this;
        initViews();
    }

    public void initViews() {
        // When Urls.HOST equals this fixed host string, the title gets the develop_version suffix;
        // any other host shows the plain title.
        if (Urls.HOST.equals("sit.sales.example")) {
            setTitle(R.string.ykx, getString(R.string.develop_version));
        } else {
            setTitle(R.string.ykx);
        }
        userNameEdit = (EditText) findViewById(R.id.et_user);
        passwordEdit = (EditText) findViewById(R.id.et_password);
        // setRawInputType offers a numeric keyboard without touching the field's password
        // transformation, so the text stays masked.
        passwordEdit.setRawInputType(InputType.TYPE_CLASS_NUMBER);
        cancelUserIv = (ImageView) findViewById(R.id.iv_cancel);
        showPasswordIv = (ImageView) findViewById(R.id.iv_show_password);
        cancelPasswordIv = (ImageView) findViewById(R.id.iv_cancel_password);
        // The name stored by initLogin on the previous attempt pre-fills the field. trimToEmpty
        // turns a null or padded value into a plain string.
        lastTimeUserName = SharedPreferencesUtils.getString(this, "user", "last_time_user_name", "");
        userNameEdit.setText(StringUtils.trimToEmpty(lastTimeUserName));
        loginTv = (TextView) findViewById(R.id.tv_login);
        registerTv = (TextView) findViewById(R.id.tv_register);
        forgetPasswordTv = (TextView) findViewById(R.id.tv_forget_paw);
        initClick();

        /** 是否阅读过 隐私政策*/
        if (BooleanUtils.isFalse(SharedPreferencesUtils.getBoolean(this, "user", "privacy_policy", false))) {
            showPrivacyPolicyDialog();
        } else {
            if (!hasPhoneStatePermission()) {
                requestPhoneStatePermission();
            }
        }
        // The listeners are attached after the setText above, so the prefilled name never reaches
        // the watcher. The check below sets the clear icon by hand for that case.
        initTextListeners();
        if (userNameEdit.getText().length() > 0) {
            cancelUserIv.setVisibility(VISIBLE);
        }
    }

    private void initClick() {
        loginTv.setOnClickListener(this);
        showPasswordIv.setOnClickListener(this);
        registerTv.setOnClickListener(this);
        forgetPasswordTv.setOnClickListener(this);
    }

    /**
     * 隐私政策提示框
     */
    private void showPrivacyPolicyDialog() {
        // Used by initViews and by the login, register and reset clicks whenever the stored flag
        // is false. The message text is fixed and the title argument is null.
        DialogUtils.showDefinedDialog(LoginActivity.this,
                "\u6b22\u8fce\u4f7f\u7528\u4e00\u5321\u5feb\u9500\uff01\u4e00\u5321\u5feb\u9500\u975e\u5e38\u91cd\u89c6\u60a8\u7684\u9690\u79c1\u548c\u4e2a\u4eba\u4fe1\u606f\u4fdd\u62a4\u3002\u5728\u60a8\u4f7f\u7528\u4e00\u5321\u5feb\u9500\u5e94\u7528\u524d\uff0c\u8bf7\u8ba4\u771f\u9605\u8bfb\u300a\u670d\u52a1\u6761\u6b3e\u300b\u548c\u300a\u9690\u79c1\u653f\u7b56\u300b\uff0c\u60a8\u540c\u610f\u5e76\u63a5\u53d7\u5168\u90e8\u6761\u6b3e\u540e\u65b9\u53ef\u4f7f\u7528\u4e00\u5321\u5feb\u9500\u3002",
                null, R.string.consent_and_use, R.string.no_agree, new DialogUtils.ExecuteInOnClickListener() {
                    @Override
                    public void onClick(int viewId) {
                        switch (viewId) {
                            case R.id.tv_yes:
                                // Accepting stores true, calls HttpUtils.refresh, closes the
                                // loading indicator and then asks for the phone-state permission
                                // if it is not yet granted.
                                SharedPreferencesUtils.putBoolean(LoginActivity.this, "user", "privacy_policy", true);
                                HttpUtils.refresh(LoginActivity.this);
                                dismissLoading();
                                if (!hasPhoneStatePermission()) {
                                    requestPhoneStatePermission();
                                }
                                break;
                            case R.id.tv_no:
                                // Declining stores false explicitly, so the dialog comes back on
                                // the next launch and on the next guarded click.
                                SharedPreferencesUtils.putBoolean(LoginActivity.this, "user", "privacy_policy", false);
                                dismissLoading();
                                break;
                            default:
                                break;
                        }
                    }
                });
    }

    private void initTextListeners() {
        // The user clear icon is visible only while the field holds text.
        userNameEdit.addTextChangedListener(new YkxTextWatcher() {
            @Override
            public void input(String s, int start, int before, int count) {
                if (s.length() > 0) {
                    cancelUserIv.setVisibility(VISIBLE);
                } else {
                    cancelUserIv.setVisibility(GONE);
                }
            }
        });

        // The icon also needs focus, so leaving the field hides it even when text remains;
        // regaining focus with text shows it again.
        userNameEdit.setOnFocusChangeListener(new OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus && userNameEdit.getText().length() > 0) {
                    cancelUserIv.setVisibility(VISIBLE);
                } else {
                    cancelUserIv.setVisibility(GONE);
                }

            }
        });

        cancelUserIv.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Clearing also removes the saved name, so the next launch starts with an empty
                // user field instead of restoring it.
                userNameEdit.setText("");
                SharedPreferencesUtils.remove(LoginActivity.this, "user", "last_time_user_name");
            }
        });

        // The password field follows the same watcher and focus rules, but clearing it touches no
        // stored value.
        passwordEdit.addTextChangedListener(new YkxTextWatcher() {
            @Override
            public void input(String s, int start, int before, int count) {
                if (s.length() > 0) {
                    cancelPasswordIv.setVisibility(VISIBLE);
                } else {
                    cancelPasswordIv.setVisibility(GONE);
                }
            }
        });

        passwordEdit.setOnFocusChangeListener(new OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus && passwordEdit.getText().length() > 0) {
                    cancelPasswordIv.setVisibility(VISIBLE);
                } else {
                    cancelPasswordIv.setVisibility(GONE);
                }

            }
        });

        cancelPasswordIv.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                passwordEdit.setText("");
            }
        });

    }

    @Override
    public void onClick(View v) {
        // The flag is read on every click rather than cached, so an acceptance made in the dialog
        // applies to the very next click.
        Boolean privacyPolicy = SharedPreferencesUtils.getBoolean(this, "user", "privacy_policy", false);
        // Built up front for the register and reset cases, which both open RegisterActivity with
        // different url and title extras. The title extra is a string resource id, not text.
        Intent intent = new Intent(this, RegisterActivity.class);

        switch (v.getId()) {
            case R.id.iv_show_password:
                if (passwordHidden) {
                    // HideReturnsTransformationMethod shows the characters as typed. In both
                    // branches the cursor is placed back at the end of the text after the swap, so
                    // typing continues from there.
                    passwordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    showPasswordIv.setImageDrawable(getResources().getDrawable(R.mipmap.eyes_blue));

                    passwordEdit.setSelection(passwordEdit.getText().length());
                    passwordHidden = false;
                } else {
                    passwordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    showPasswordIv.setImageDrawable(getResources().getDrawable(R.mipmap.eyes_gray));
                    passwordEdit.setSelection(passwordEdit.getText().length());
                    passwordHidden = true;
                }
                break;
            case R.id.tv_login:
                if (BooleanUtils.isFalse(privacyPolicy)) {
                    showPrivacyPolicyDialog();
                } else {

                    /** 获取电话状态权限 */
                    if (!hasPhoneStatePermission()) {
                        // The permission request is only started here; initLogin runs straight
                        // after it without waiting for the user's answer.
                        requestPhoneStatePermission();
                    }

                    initLogin();

                }
                break;
            case R.id.tv_register:
                if (BooleanUtils.isFalse(privacyPolicy)) {
                    showPrivacyPolicyDialog();
                } else {
                    intent.putExtra("url", Urls.ENTERPRISE_REGESTER_URL);
                    intent.putExtra("title", R.string.enterprise_register);
                    // Request code 1 is used by both register and reset, and onActivityResult
                    // handles a RESULT_OK from either the same way.
                    startActivityForResult(intent, 1);
                }
                break;
            case R.id.tv_forget_paw:
                if (BooleanUtils.isFalse(privacyPolicy)) {
                    showPrivacyPolicyDialog();
                } else {
                    intent.putExtra("url", Urls.PASSWORD_RESET_URL);
                    intent.putExtra("title", R.string.reset_password);
                    startActivityForResult(intent, 1);
                }
                break;
            default:
                break;

        }
    }

    public void initLogin() {
        String userName = userNameEdit.getText().toString();
        String password = passwordEdit.getText().toString();
        // The checks run in order, so a blank user name is reported even when the password is also
        // blank. Neither value is trimmed, so a field holding only spaces passes.
        if (StringUtils.isEmpty(userName)) {
            ToastUtils.showLong(R.string.user_not_null);
        } else if (StringUtils.isEmpty(password)) {
            ToastUtils.showLong(R.string.password_not_null);
        } else {
            // The name is stored before the request runs, so it is remembered even when the login
            // fails.
            SharedPreferencesUtils.putString(this, "user", "last_time_user_name", userName);
            showCancelableLoading(R.string.common_login);
            login(userName, password);
        }
    }

    public void login(final String userName, final String password) {
        LoginAsyncTask task = new LoginAsyncTask(this, userName, password);
        task.setAsyncTaskCallback(new AsyncTaskCallback<LoginAsyncTaskResult>() {
            @Override
            public void action(LoginAsyncTaskResult result) {
                // Status 0 continues the flow, and 100 and 2 each show their own message. Any
                // other status goes to AsyncTaskUtils.handleMessage. Every branch except the
                // single-account and chooser paths dismisses the loading indicator here.
                switch (result.getStatus()) {
                    case 0:
                        List<EnterpriseUserVo> resultList = result.getEnterpriseUsers();
                        List<EnterpriseUserVo> list = new ArrayList<EnterpriseUserVo>();
                        // Only accounts whose app login authorization is one of the four app kinds
                        // are kept, and the size of the filtered list picks the branch below. For
                        // example, three returned accounts with two eligible lead to the chooser.
                        for (EnterpriseUserVo enterpriseUserVo : resultList) {
                            if (LoginAuthorization.mgmtApp.equals(enterpriseUserVo.getAppLoginAuthorization())
                                    || LoginAuthorization.salesmanApp.equals(enterpriseUserVo
                                    .getAppLoginAuthorization())
                                    || LoginAuthorization.logisticsApp.equals(enterpriseUserVo
                                    .getAppLoginAuthorization())
                                    || LoginAuthorization.customerApp.equals(enterpriseUserVo
                                    .getAppLoginAuthorization())) {
                                list.add(enterpriseUserVo);
                            }

                        }

                        // A single eligible account skips the chooser. The loading indicator stays
                        // up because checkDisclaimer carries the flow on.
                        if (list.size() == 1) {
                            currentUser = list.get(0);
                            PrincipalUtils.save(getApplication(), currentUser, false);
                            checkDisclaimer(currentUser.getId(), list, result);
                        } else if (list.size() > 1) {
                            if (selectEnterpriseManager == null) {
                                selectEnterpriseManager = new SelectEnterpriseManager(
                                        LoginActivity.this);
                            }
                            // The chooser callback saves the picked account and continues with the
                            // same filtered list and login result, returning true in both cases. A
                            // null pick only shows an error toast, so the flow ends there.
                            selectEnterpriseManager.show(list, new SelectEnterpriseFragment.Callback() {
                                @Override
                                public boolean callback(EnterpriseUserVo enterpriseUser) {
                                    if (enterpriseUser != null) {
                                        currentUser = enterpriseUser;
                                        PrincipalUtils.save(getApplication(), currentUser, false);

                                        checkDisclaimer(currentUser.getId(), list, result);
                                    } else {
                                        ToastUtils.showShort(R.string.toast_load_enterprise_error);
                                    }
                                    return true;
                                }
                            });
                            // Dismissed right after the chooser opens because the next step waits
                            // for the user's pick.
                            dismissLoading();
                        } else {
                            // No eligible account: the toast text comes from
                            // AsyncTaskUtils.getMessageString with no_login_authorization, and the
                            // flow ends.
                            ToastUtils.showShort(AsyncTaskUtils.getMessageString(LoginActivity.this, result,
                                    R.string.no_login_authorization));
                            dismissLoading();
                        }
                        break;
                    case 100:
                        ToastUtils.showLong(AsyncTaskUtils.getMessageString(LoginActivity.this, result, R.string.user_or_password_incorrect));
                        dismissLoading();
                        break;
                    case 2:
                        ToastUtils.showLong(AsyncTaskUtils.getMessageString(LoginActivity.this, result, R.string.db_login_fail));
                        dismissLoading();
                        break;
                    default:
                        AsyncTaskUtils.handleMessage(LoginActivity.this, result, 6);
                        dismissLoading();
                        break;
                }
            }
        });
        task.execute();
    }

    private void checkDisclaimer(String id, final List<EnterpriseUserVo> list, final LoginAsyncTaskResult loginResult) {

        // Queries disclaimer-type notices for the chosen account's id; the callback below decides
        // whether a dialog is needed first.
        LoadNoticeExistListAsyncTask task = new LoadNoticeExistListAsyncTask(this, id, NoticeExist.Type.disclaimer);
        task.setAsyncTaskCallback(new AsyncTaskCallback<LoadNoticeExistListAsyncTaskResult>() {
            @Override
            public void action(LoadNoticeExistListAsyncTaskResult result) {
                // An answer of "true" means a disclaimer is pending and must be shown first. Any
                // other non-empty value goes straight to sync. A null result or empty answer runs
                // neither branch, so the login flow stops here.
                if (result != null && StringUtils.isNotEmpty(result.getAnswer())) {
                    String answer = result.getAnswer();
                    switch (answer) {
                        case "true":
                            loadDisclaimerNotice(id, list, loginResult);
                            break;
                        default:
                            handleSync(list, loginResult);
                            break;
                    }
                }
            }
        });
        task.execute();
    }

    /**
     * 进入企业使用协议dialog
     */
    private void loadDisclaimerNotice(final String id, final List<EnterpriseUserVo> list, final LoginAsyncTaskResult loginResult) {
        // A non-empty answer is passed to showDisclaimerDialog as the address the dialog loads. A
        // null result or empty answer goes no further.
        LoadNoticeExistAsyncTask task = new LoadNoticeExistAsyncTask(this);
        task.setAsyncTaskCallback(new AsyncTaskCallback<LoadNoticeExistListAsyncTaskResult>() {
            @Override
            public void action(LoadNoticeExistListAsyncTaskResult result) {
                if (result != null && StringUtils.isNotEmpty(result.getAnswer())) {
                    showDisclaimerDialog(id, list, loginResult, result.getAnswer());
                }
            }
        });
        task.execute();
    }

    private void showDisclaimerDialog(final String id, final List<EnterpriseUserVo> list, final LoginAsyncTaskResult loginResult, String noticeUrl) {
        LabelDialog dialog = new LabelDialog(this);
        dialog.loadUrl(noticeUrl);
        dialog.setOnSelectClickListener(new LabelDialog.SelectOnclickLister() {
            @Override
            public void onclick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Choice 0 starts the delete task for the notice and then handleSync at once,
                // without waiting for the delete's callback. Any other choice only dismisses the
                // loading indicator, leaving the user on the login screen.
                if (which == 0) {
                    deleteDisclaimerNotice(id); /** 删除  企業使用告知書 */
                    handleSync(list, loginResult);
                } else {
                    dismissLoading();
                }
            }
        });
        dialog.show();
    }

    /**
     * 同步数据
     */
    private void handleSync(List<EnterpriseUserVo> list, LoginAsyncTaskResult result) {
        showCancelableLoading(R.string.common_sync);
        // Both branches first call finishPreviousMainScreen() so a main screen left over from a
        // logout is finished before a new one opens.
        if (list.size() == 1) {
            finishPreviousMainScreen();
            // Customer accounts pass the login filter but stop here with a toast, so no sync runs
            // for them.
            if (LoginAuthorization.customerApp.equals(currentUser.getAppLoginAuthorization())) {
                ToastUtils.showShort(AsyncTaskUtils.getMessageString(LoginActivity.this, result,
                        R.string.no_login_authorization));
                dismissLoading();
            } else {
                setLoadingMessage(R.string.common_sync_data);
                updateLoadingMessage(R.string.common_sync_data_slow);
                // syncData and syncOrderData are started back to back. Only syncData's success
                // moves on toward the main screen, and the order download only reports its
                // failures.
                syncData();
                syncOrderData();
            }
            // With one account the stored enterprise list is emptied. With several it holds the
            // filtered list as JSON.
            SharedPreferencesUtils.putString(this, "user", "enterprise_array", "");
        } else {
            finishPreviousMainScreen();
            if (LoginAuthorization.customerApp.equals(currentUser.getAppLoginAuthorization())) {
                ToastUtils.showShort(R.string.no_login_authorization);
                dismissLoading();
            } else {
                showCancelableLoading(R.string.common_sync_data);
                updateLoadingMessage(R.string.common_sync_data_slow);
                syncData();
                syncOrderData();
            }
            SharedPreferencesUtils.putString(this, "user", "enterprise_array",
                    JSONUtils.toJSONString(list));
        }
    }

    private void deleteDisclaimerNotice(String id) {
        LoadDeleteNoticeAsyncTask task = new LoadDeleteNoticeAsyncTask(this, id, NoticeExist.Type.disclaimer);
        task.setAsyncTaskCallback(new AsyncTaskCallback<LoadNoticeExistListAsyncTaskResult>() {
            @Override
            public void action(LoadNoticeExistListAsyncTaskResult result) {
                if (result != null && StringUtils.isNotEmpty(result.getAnswer())) {
                    String answer = result.getAnswer();
                    switch (answer) {
                        case "删除成功":
                            break;
                        default:
                            break;
                    }
                }
            }
        });
        task.execute();
    }

    private void syncOrderData() {
        // The order download runs only for salesman accounts; any other kind returns without
        // syncing orders.
        if (currentUser.getAppLoginAuthorization().equals(LoginAuthorization.salesmanApp)) {
            Date startDate = DateUtils.getFirstSecondOfSevenMonth();
            Date endDate = DateUtils.getLastSecondOfToday();

            SharedPreferences preferences = getSharedPreferences("temp_automatic_download", MODE_PRIVATE);
            String temp_automatic_download = preferences.getString("temp_automatic_download", "");
            // A non-blank temp_automatic_download value replaces the default start with
            // DateUtils.getFirstSecondOfAnyDay of that integer. Integer.parseInt throws
            // NumberFormatException if the stored text is not a number.
            if (StringUtils.isNotBlank(temp_automatic_download)) {
                startDate = DateUtils.getFirstSecondOfAnyDay(Integer.parseInt(temp_automatic_download));
                endDate = DateUtils.getLastSecondOfToday();
            }
            syncOrdersByRange(startDate.getTime(), endDate.getTime());
        }
    }

    // 按最多8天一段，从后往前分段下载订单
    private void syncOrdersByRange(final long start, final long end) {
        // Recursion ends once the remaining range is empty, that is when start has passed end.
        if (start > end) {
            return;
        }

        long sliceStart;
        // Eight days is 691,200,000 ms, which fits in an int, so the product does not overflow.
        // Slices run backwards from end. For a 20-day range from 0, the first slice is [12d, 20d]
        // and the next is [4d−1ms, 12d−1ms]. The last is [0, 4d−2ms], after which the call (0, −1)
        // stops.
        if (end - start <= 8 * 24 * 60 * 60 * 1000) {
            sliceStart = start;
        } else {
            sliceStart = end - 8 * 24 * 60 * 60 * 1000;
        }

        SyncAsyncTask syncAsyncTask = new SyncAsyncTask(this, sliceStart, end);
        syncAsyncTask.setAsyncTaskCallback(new AsyncTaskCallback<AsyncTaskResult>() {
            @Override
            public void action(AsyncTaskResult result) {
                switch (result.getStatus()) {
                    case 0:
                        // The next, older slice is requested only after this one succeeds. A
                        // network or database error shows a toast and leaves the older slices
                        // undownloaded.
                        syncOrdersByRange(start, sliceStart - 1);
                        break;
                    case BaseAsyncTask.STATUS_NETWORK_ERROR:
                        ToastUtils.showShort(AsyncTaskUtils.getMessageString(LoginActivity.this, result, R.string.network_req_error_order_download_fail));
                        break;
                    case 1:
                        ToastUtils.showShort(AsyncTaskUtils.getMessageString(LoginActivity.this, result, R.string.db_error_order_download_fail));
                        break;
                    default:
                        break;
                }
            }
        });
        syncAsyncTask.execute();
    }

    public void syncData() {
        // Passes the boolean constructor form, unlike the start and end form used for the order
        // slices.
        SyncAsyncTask syncAsyncTask = new SyncAsyncTask(this, true);
        syncAsyncTask.setAsyncTaskCallback(new AsyncTaskCallback<AsyncTaskResult>() {
            @Override
            public void action(AsyncTaskResult result) {
                // The loading indicator is dismissed for every status, before status 0 goes on
                // to load role permissions, which shows its own, and then open the main screen.
                dismissLoading();
                switch (result.getStatus()) {
                    case BaseAsyncTask.STATUS_NETWORK_ERROR:
                        ToastUtils.showShort(AsyncTaskUtils.getMessageString(LoginActivity.this, result, R.string.toast_network_error));
                        break;
                    case 0:
                        ToastUtils.showShort(AsyncTaskUtils.getMessageString(LoginActivity.this, result, R.string.sync_success));
                        loadRolePermissions();
                        break;
                    case 1:
                        ToastUtils.showShort(AsyncTaskUtils.getMessageString(LoginActivity.this, result, R.string.toast_sync_fail));
                        break;
                    default:
                        break;
                }
            }
        });
        syncAsyncTask.execute();
    }

    private void loadRolePermissions() {

        // Shows its own indicator because syncData has just dismissed the sync one.
        showLoading(R.string.common_loading_permission);

        EnterpriseUser.Role role = currentUser.getRole();
        // Permissions are requested for currentUser's role.
        LoadRoleAppPermissionListAsyncTask task = new LoadRoleAppPermissionListAsyncTask(this, role);
        task.setAsyncTaskCallback(new AsyncTaskCallback<LoadRoleAppPermissionListAsyncTaskResult>() {
            @Override
            public void action(LoadRoleAppPermissionListAsyncTaskResult result) {
                dismissLoading();
                // A null result goes straight to the main screen. Status 0 stores the list when it
                // is non-null and enters. Every other status shows the same toast and leaves the
                // user on the login screen.
                if (result != null) {
                    switch (result.getStatus()) {
                        case 0:
                            List<RoleAppPermission> list = result.getRoleAppPermissions();
                            if (list != null) {
                                PrincipalUtils.setRoleAppPermissionList(list);
                            }
                            enterMainActivity();
                            break;
                        case 1:
                            ToastUtils.showLocation("获取禁用列表失败,请重新登录");
                            break;
                        case BaseAsyncTask.STATUS_NETWORK_ERROR:
                            ToastUtils.showLocation("获取禁用列表失败,请重新登录");
                            break;
                        default:
                            ToastUtils.showLocation("获取禁用列表失败,请重新登录");
                            break;
                    }
                } else {
                    enterMainActivity();
                }
            }
        });
        task.execute();
    }

    private void enterMainActivity() {

        // The map SDK and the push manager are initialized here with the application context, once
        // login has finished, rather than in onCreate.
        SDKInitializer.initialize(getApplicationContext());
        PushManager.getInstance().initialize(getApplicationContext());
        // The mobile number becomes the monitoring agent's user identifier only when it is
        // non-empty.
        if (currentUser != null && StringUtils.isNotEmpty(currentUser.getMobile())) {
            NBSAppAgent.setUserIdentifier(currentUser.getMobile());
        }
        initPrintMode(LoginActivity.this);
        // Each of the three authorization kinds records user activity, opens its own main screen
        // and finishes this one. Any other kind shows a toast and stays here.
        if (currentUser.getAppLoginAuthorization().equals(LoginAuthorization.mgmtApp)) {
            ContextUtils.saveUserActivityRecord(LoginActivity.this);
            startActivity(MainBossActivity.class);
            finish();
        } else if (currentUser.getAppLoginAuthorization().equals(LoginAuthorization.salesmanApp)) {
            ContextUtils.saveUserActivityRecord(LoginActivity.this);

            startActivity(MainActivity.class);
            finish();
        } else if (currentUser.getAppLoginAuthorization().equals(LoginAuthorization.logisticsApp)) {
            ContextUtils.saveUserActivityRecord(LoginActivity.this);

            startActivity(LogisticalMainActivity.class);
            finish();

        } else {
            ToastUtils.showShort(R.string.no_login_authorization);
        }
    }

    @Override
    public void onBackKey() {
        // Back first finishes any main screen left over from a logout, then ends the process with
        // System.exit(0).
        super.onBackKey();
        finishPreviousMainScreen();
        System.exit(0);
        finish();
    }

    /**
     * 退出登录时关闭之前的主界面
     */
    public void finishPreviousMainScreen() {
        // Both values come from the intent that started this screen. Without isLogout set to true
        // nothing is finished.
        Intent intent = getIntent();
        boolean isLogout = intent.getBooleanExtra("isLogout", false);
        LoginAuthorization loginAuthorization = (LoginAuthorization) intent
                .getSerializableExtra("login_authorization");

        if (isLogout) {
            // Each authorization kind maps to its own main screen's static INSTANCE, and a null
            // INSTANCE is skipped.
            if (LoginAuthorization.mgmtApp.equals(loginAuthorization)) {
                if (MainBossActivity.INSTANCE != null) {
                    MainBossActivity.INSTANCE.finish();
                }
            } else if (LoginAuthorization.salesmanApp.equals(loginAuthorization)) {
                if (MainActivity.INSTANCE != null) {
                    MainActivity.INSTANCE.finish();
                }
            } else if (LoginAuthorization.logisticsApp.equals(loginAuthorization)) {
                if (LogisticalMainActivity.INSTANCE != null) {
                    LogisticalMainActivity.INSTANCE.finish();
                }
            } else if (LoginAuthorization.customerApp.equals(loginAuthorization)) {
                if (NewMainCustomerActivity.INSTANCE != null) {
                    NewMainCustomerActivity.INSTANCE.finish();
                }
            }
        }
    }

    /**
     * Created with the no-argument constructor, so it binds to the looper of the thread that
     * builds this activity. It handles only message 123, posted by onActivityResult.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 123) {
                // When a phone number came back, it becomes the user name and the password is
                // cleared so the user types a fresh one.
                if (StringUtils.isNotEmpty(phoneNumber)) {
                    userNameEdit.setText(phoneNumber);
                    passwordEdit.setText("");
                }
            }

        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1 with RESULT_OK is handled. If the result carries no phoneNumber
        // extra, the field becomes null and the handler's isNotEmpty check skips the update.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            ToastUtils.showShort(R.string.operation_complete);
            phoneNumber = data.getStringExtra("phoneNumber");
            handler.sendEmptyMessage(123);
        }
    }

}
