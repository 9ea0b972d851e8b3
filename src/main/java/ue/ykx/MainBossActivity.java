/*
 * Management main screen: on top of the shared menu it reveals the report section and routes two
 * report entries to their activities. Other clicks fall through to the parent, so service clause
 * and logout still work.
 */
package ue.ykx;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import ue.core.bas.vo.LoginAuthorization;
import ue.ykx.report.BusinessAnalysisReportActivity;
import ue.ykx.report.PinThanAnalysisActivity;

/**
 * 管理端主界面
 */
public class MainBossActivity extends MainMenuActivity {

    /**
     * Static handle set on creation to the current instance.
     */
    public static Activity INSTANCE;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        INSTANCE = this;
        // The report layout is turned visible here, so only this subclass shows it.
        findViewById(R.id.layout_reports).setVisibility(View.VISIBLE);
        findViewById(R.id.tv_business_analysis).setOnClickListener(this);
        findViewById(R.id.tv_pin_than_analysis).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Report ids are handled first; anything else goes to the parent's handler.
        switch (v.getId()) {
            case R.id.tv_business_analysis:
                startActivity(BusinessAnalysisReportActivity.class);
                break;
            case R.id.tv_pin_than_analysis:
                startActivity(PinThanAnalysisActivity.class);
                break;
            default:
                // Needed so the parent's service clause and logout entries keep working.
                super.onClick(v);
                break;
        }
    }

    @Override
    protected LoginAuthorization getLoginAuthorization() {
        // Returned to the login screen on logout.
        return LoginAuthorization.mgmtApp;
    }
}
