/*
 * Hosts one analysis fragment chosen at run time by class name from the Intent, passes all Intent
 * extras as its arguments and adds it over the whole content area.
 */
package ue.ykx.report;

import android.app.Fragment;
import android.os.Bundle;

import ue.ykx.base.BaseActivity;

/**
 * 显示Intent所指的分析片段：extra EXTRA_FRAGMENT为片段类名，Intent的全部extras作为片段参数
 * （如mStartDate、mEndDate、mCustomerId、mBrandName、mId、categoryName、mSalemanId）。
 */
public class AnalysisFragmentHostActivity extends BaseActivity {

    public static final String EXTRA_FRAGMENT = "fragment";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the fragment manager restores the fragment itself, so adding again would
        // stack a second copy.
        if (savedInstanceState == null) {
            // The arguments bundle also contains EXTRA_FRAGMENT itself.
            Fragment fragment = Fragment.instantiate(this, getIntent().getStringExtra(EXTRA_FRAGMENT),
                    getIntent().getExtras());
            getFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
        }
    }
}
