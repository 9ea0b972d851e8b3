/*
 * Non-cancelable dialog that shows a web page loaded by URL, with agree and disagree buttons that
 * report to a listener. Clicks do not close the dialog; the listener receives the dialog and can
 * dismiss it.
 */
package ue.ykx.util;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.webkit.WebView;

import ue.ykx.R;

/**
 * 显示一份网页通知，下有同意（which为0）与不同意（which为1）。
 */
public class LabelDialog extends Dialog implements View.OnClickListener {

    public interface SelectOnclickLister {
        void onclick(android.content.DialogInterface dialog, int which);
    }

    private final WebView webView;
    private SelectOnclickLister listener;

    public LabelDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_label);
        setCancelable(false);
        // Views are looked up after setContentView, which they come from.
        webView = (WebView) findViewById(R.id.web_view);
        findViewById(R.id.tv_agree).setOnClickListener(this);
        findViewById(R.id.tv_disagree).setOnClickListener(this);
    }

    public void loadUrl(String url) {
        webView.loadUrl(url);
    }

    public void setOnSelectClickListener(SelectOnclickLister listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Any click other than tv_agree reports 1; setOnSelectClickListener must be called before
        // a button is tapped.
        listener.onclick(this, v.getId() == R.id.tv_agree ? 0 : 1);
    }
}
