/*
 * Hosts a registration or password web page in a WebView. The page reports completion by calling
 * the JavaScript bridge named ykx, which returns the phone number to the caller and closes the
 * screen. The URL and title come from the launching intent.
 */
package ue.ykx;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import ue.ykx.base.BaseActivity;

/**
 * 显示注册或重置密码的网页（extra url，标题为extra title的字符串资源）。网页完成后调用
 * ykx.registered(手机号)，本界面以RESULT_OK和phoneNumber返回。
 */
public class RegisterActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the service clause layout, which must contain a WebView with id web_view.
        setContentView(R.layout.activity_service_clause);
        // Falls back to R.string.ykx when no title extra is given.
        setTitle(getIntent().getIntExtra("title", R.string.ykx));
        showBackKey();
        WebView webView = (WebView) findViewById(R.id.web_view);
        // Without JavaScript the page could not call the bridge, and the screen would never return
        // a result.
        webView.getSettings().setJavaScriptEnabled(true);
        // A WebViewClient keeps link navigation inside this WebView instead of opening a browser.
        webView.setWebViewClient(new WebViewClient());
        // Only methods marked @JavascriptInterface are visible to the page.
        webView.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void registered(final String phoneNumber) {
                // Bridge calls arrive off the UI thread, so setting the result and finishing are
                // posted to it.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        setResult(RESULT_OK, new Intent().putExtra("phoneNumber", phoneNumber));
                        finish();
                    }
                });
            }
        }, "ykx");
        // A missing url extra gives null here; nothing checks for it.
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
