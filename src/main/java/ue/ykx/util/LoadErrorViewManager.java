/*
 * Replaces a content view with a failure message that retries on click. On its first call, show()
 * inflates the error view into the content's parent with the content's layout params. Each show()
 * then resets the text and listener, hides the content and shows the error view. hide() reverses
 * this only after a show().
 */
package ue.ykx.util;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ue.ykx.R;

/**
 * 加载失败页：在内容控件的位置显示失败提示，点击重试。
 */
public class LoadErrorViewManager {

    private final Activity activity;
    private final View contentView;
    private View errorView;
    private boolean shown;
    private int contentVisibility;

    public LoadErrorViewManager(Activity activity, View contentView) {
        this.activity = activity;
        this.contentView = contentView;
    }

    /**
     * rootView为contentView所在的界面根控件。
     */
    public LoadErrorViewManager(Activity activity, View rootView, View contentView) {
        this(activity, contentView);
    }

    public void show(String message, final View.OnClickListener retryListener) {
        if (errorView == null) {
            ViewGroup parent = (ViewGroup) contentView.getParent();
            errorView = LayoutInflater.from(activity).inflate(R.layout.view_load_error, parent, false);
            errorView.setLayoutParams(contentView.getLayoutParams());
            // Inserting at the content's index puts the error view in the same slot of the parent,
            // just before the content.
            parent.addView(errorView, parent.indexOfChild(contentView));
        }
        ((TextView) errorView.findViewById(R.id.tv_load_error)).setText(message);
        errorView.setOnClickListener(retryListener);
        // The content's visibility is recorded only on the first show() since the last hide(),
        // because a second show() would otherwise save GONE and hide() could never bring the
        // content back.
        if (!shown) {
            contentVisibility = contentView.getVisibility();
            shown = true;
        }
        contentView.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
    }

    /**
     * 撤销show()：内容控件恢复show()之前的可见性。
     */
    public void hide() {
        if (shown) {
            errorView.setVisibility(View.GONE);
            contentView.setVisibility(contentVisibility);
            shown = false;
        }
    }
}
