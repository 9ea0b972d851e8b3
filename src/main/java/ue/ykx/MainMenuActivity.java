/*
 * Base main screen after login: it inflates the shared layout, wires the service clause and logout
 * entries, and handles their clicks. Subclasses supply the login authorization and may add their
 * own click targets, passing unknown ids back here. Logout opens the login screen with extras that
 * tell it to close this screen.
 */
package ue.ykx;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import ue.core.bas.vo.LoginAuthorization;
import ue.ykx.base.BaseActivity;
import ue.ykx.me.aboutme.ServiceClauseActivity;

/**
 * 登录后的主界面：服务条款与退出登录。
 */
public abstract class MainMenuActivity extends BaseActivity implements View.OnClickListener {

    /**
     * 本主界面对应的登录授权，退出登录时交给登录界面。
     */
    protected abstract LoginAuthorization getLoginAuthorization();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subclasses call super first, so this layout exists before they look up their own views.
        setContentView(R.layout.activity_main);
        setTitle(R.string.ykx);
        findViewById(R.id.tv_service_clause).setOnClickListener(this);
        // This activity is the listener; subclasses override onClick to add targets.
        findViewById(R.id.tv_logout).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_service_clause:
                startActivity(ServiceClauseActivity.class);
                break;
            case R.id.tv_logout:
                // 登录界面的login()据这两个值关闭本界面。
                Intent intent = new Intent(this, LoginActivity.class);
                intent.putExtra("isLogout", true);
                // Uses the subclass's authorization, so each main screen logs out to its own login
                // mode.
                intent.putExtra("login_authorization", getLoginAuthorization());
                startActivity(intent);
                break;
            default:
                // Ids not handled here are ignored.
                break;
        }
    }
}
