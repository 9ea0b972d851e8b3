/*
 * Shows a list dialog of enterprise accounts and hands the tapped one to a callback.
 * setEnterpriseUsers must be called before the dialog is shown, because onCreateDialog reads both
 * fields to build the labels and the click handler indexes the same list. The tapped row index
 * equals the list index, so each label maps back to its EnterpriseUserVo.
 */
package ue.ykx;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

import java.util.List;

import ue.core.bas.vo.EnterpriseUserVo;

/**
 * 一个用户名有多个企业账号时选择其一。
 */
public class SelectEnterpriseFragment extends DialogFragment {

    /**
     * 选中账号后回调（选择框随即关闭）。
     */
    public interface Callback {
        boolean callback(EnterpriseUserVo enterpriseUser);
    }

    /**
     * Set only through setEnterpriseUsers; onCreateDialog needs it non-null.
     */
    private List<EnterpriseUserVo> enterpriseUsers;
    private Callback callback;

    public void setEnterpriseUsers(List<EnterpriseUserVo> enterpriseUsers, Callback callback) {
        this.enterpriseUsers = enterpriseUsers;
        this.callback = callback;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        String[] labels = new String[enterpriseUsers.size()];
        for (int i = 0; i < labels.length; i++) {
            // Label is enterprise name, two spaces, then user name, e.g. "A" and "B" give "A  B".
            labels[i] = enterpriseUsers.get(i).getEnterpriseName() + "  " + enterpriseUsers.get(i).getName();
        }
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.select_enterprise)
                .setItems(labels, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.callback(enterpriseUsers.get(which));
                    }
                })
                .create();
    }
}
