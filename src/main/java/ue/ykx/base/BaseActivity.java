/*
 * Base activity that prepares the toast helper on create, routes both the action-bar home button
 * and the system back key through onBackKey, and manages one reusable ProgressDialog. showLoading
 * creates or updates the dialog; updateLoadingMessage schedules a delayed text swap on a
 * main-thread handler; dismissLoading cancels that pending swap and hides the dialog, and
 * onDestroy calls it. The nested BaseFragment forwards loading calls to its host when the host is
 * a BaseActivity.
 */
package ue.ykx.base;

import android.Manifest;
import android.app.ActionBar;
import android.app.Activity;
import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;

import ue.ykx.util.ToastUtils;

/**
 * 界面基类：标题栏（ActionBar）、返回键、加载框及常用跳转。
 */
public class BaseActivity extends Activity {

    /**
     * Request code passed to requestPermissions; the grant result comes back to
     * onRequestPermissionsResult with this code.
     */
    private static final int REQUEST_PHONE_STATE = 101;
    /**
     * 加载框显示这么久后换成updateLoadingMessage给出的文字。
     */
    private static final long SLOW_MESSAGE_DELAY = 15000;

    private ProgressDialog loadingDialog;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * At most one pending text swap, kept so it can be removed from handler.
     */
    private Runnable slowMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Application context, so the toast helper holds no reference to this activity.
        ToastUtils.init(getApplicationContext());
    }

    @Override
    protected void onDestroy() {
        // Hides the dialog and drops the pending swap before the window goes away, so neither
        // outlives the activity.
        dismissLoading();
        super.onDestroy();
    }

    public Context getContext() {
        return this;
    }

    /**
     * 标题后接extra，如测试版标记。
     */
    public void setTitle(int titleRes, String extra) {
        // e.g. title "Report" with extra " (test)" gives "Report (test)".
        setTitle(getString(titleRes) + extra);
    }

    public void showBackKey() {
        ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackKey();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Subclasses override onBackKey to change both back routes at once.
        onBackKey();
    }

    /**
     * 标题栏返回或返回键：关闭本界面。
     */
    public void onBackKey() {
        finish();
    }

    public void setViewClickListener(int viewId, View.OnClickListener listener) {
        findViewById(viewId).setOnClickListener(listener);
    }

    public int getColorValue(int colorRes) {
        // The theme-aware getColor(int, Theme) requires API 23.
        return getResources().getColor(colorRes, getTheme());
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void startActivity(Class<?> cls, Bundle extras) {
        Intent intent = new Intent(this, cls);
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivity(intent);
    }

    public boolean hasPhoneStatePermission() {
        // Runtime permission check, available from API 23.
        return checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED;
    }

    public void requestPhoneStatePermission() {
        requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE}, REQUEST_PHONE_STATE);
    }

    /**
     * 打印机在本应用中没有接入，这里无需准备。
     */
    public void initPrintMode(Context context) {
    }

    public void showLoading() {
        showLoading(0, false);
    }

    public void showLoading(int messageRes) {
        showLoading(messageRes, false);
    }

    public void showCancelableLoading(int messageRes) {
        showLoading(messageRes, true);
    }

    /**
     * Reuses one dialog instance; a dialog already showing only gets its message and cancelable
     * flag updated.
     */
    private void showLoading(int messageRes, boolean cancelable) {
        if (isFinishing()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
        }
        loadingDialog.setCancelable(cancelable);
        // messageRes 0 means no message text.
        loadingDialog.setMessage(messageRes == 0 ? null : getString(messageRes));
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void setLoadingMessage(int messageRes) {
        if (loadingDialog != null) {
            loadingDialog.setMessage(getString(messageRes));
        }
    }

    /**
     * 加载较久时把提示换成messageRes。
     */
    public void updateLoadingMessage(final int messageRes) {
        // A new call replaces any earlier pending swap, so only the latest messageRes applies, 15
        // seconds after this call.
        cancelSlowMessage();
        slowMessage = new Runnable() {
            @Override
            public void run() {
                // Skipped if the dialog was dismissed in the meantime.
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    setLoadingMessage(messageRes);
                }
            }
        };
        handler.postDelayed(slowMessage, SLOW_MESSAGE_DELAY);
    }

    private void cancelSlowMessage() {
        if (slowMessage != null) {
            handler.removeCallbacks(slowMessage);
            slowMessage = null;
        }
    }

    public void dismissLoading() {
        // Cancelled first so a swap scheduled for this load cannot change the text of a later one.
        cancelSlowMessage();
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * 片段基类：加载框交给所在的BaseActivity。
     */
    public static class BaseFragment extends Fragment {

        public void showLoading() {
            // getActivity is null when detached, and instanceof is false for null, so nothing
            // happens then.
            if (getActivity() instanceof BaseActivity) {
                ((BaseActivity) getActivity()).showLoading();
            }
        }

        public void dismissLoading() {
            if (getActivity() instanceof BaseActivity) {
                ((BaseActivity) getActivity()).dismissLoading();
            }
        }

        public Context getApplication() {
            // Requires the fragment to be attached; getActivity is null otherwise.
            return getActivity().getApplication();
        }
    }
}
