/*
 * Shows the enterprise-account picker: each show() builds a fresh SelectEnterpriseFragment, hands
 * it the user list and callback, and shows it through the activity's fragment manager under one
 * fixed tag.
 */
package ue.ykx.util;

import android.app.Activity;

import java.util.List;

import ue.core.bas.vo.EnterpriseUserVo;
import ue.ykx.SelectEnterpriseFragment;

/**
 * 显示企业账号选择框。
 */
public class SelectEnterpriseManager {

    private final Activity activity;

    public SelectEnterpriseManager(Activity activity) {
        this.activity = activity;
    }

    public void show(List<EnterpriseUserVo> enterpriseUsers, SelectEnterpriseFragment.Callback callback) {
        SelectEnterpriseFragment fragment = new SelectEnterpriseFragment();
        fragment.setEnterpriseUsers(enterpriseUsers, callback);
        fragment.show(activity.getFragmentManager(), "select_enterprise");
    }
}
