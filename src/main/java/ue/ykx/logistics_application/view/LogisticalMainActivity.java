/*
 * Logistics main screen: reuses MainMenuActivity, changes only which login authorization it
 * reports, and records the latest created instance in a static field.
 */
package ue.ykx.logistics_application.view;

import android.app.Activity;
import android.os.Bundle;

import ue.core.bas.vo.LoginAuthorization;
import ue.ykx.MainMenuActivity;

/**
 * 物流端主界面
 */
public class LogisticalMainActivity extends MainMenuActivity {

    /**
     * Holds the most recently created instance, set in onCreate after super.onCreate.
     */
    public static Activity INSTANCE;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        INSTANCE = this;
    }

    @Override
    protected LoginAuthorization getLoginAuthorization() {
        // Supplies the logistics authorization in place of the base class's value.
        return LoginAuthorization.logisticsApp;
    }
}
