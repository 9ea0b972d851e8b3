/*
 * Salesman main screen: it reuses the shared main menu and only supplies its login authorization.
 * The created instance is published through a static field.
 */
package ue.ykx;

import android.app.Activity;
import android.os.Bundle;

import ue.core.bas.vo.LoginAuthorization;

/**
 * 业务员端主界面
 */
public class MainActivity extends MainMenuActivity {

    /**
     * Static handle to the latest created instance, assigned after the layout is set up.
     */
    public static Activity INSTANCE;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        INSTANCE = this;
    }

    @Override
    protected LoginAuthorization getLoginAuthorization() {
        // The logout flow passes this value to the login screen.
        return LoginAuthorization.salesmanApp;
    }
}
