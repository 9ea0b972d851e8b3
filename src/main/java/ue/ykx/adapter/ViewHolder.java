/*
 * Caches the child views of one row by id so repeated binds skip findViewById, and offers text and
 * background setters built on that cache.
 */
package ue.ykx.adapter;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import java.math.BigDecimal;

/**
 * 一行的控件缓存。
 */
public class ViewHolder {

    private final View convertView;
    private final SparseArray<View> views = new SparseArray<View>();

    public ViewHolder(View convertView) {
        this.convertView = convertView;
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            // Looked up once per id, then served from the SparseArray.
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (V) view;
    }

    public void setText(int viewId, CharSequence text) {
        TextView textView = getView(viewId);
        textView.setText(text);
    }

    /**
     * 数字原样显示（不分组、不补小数位）；null显示为空。
     */
    public void setText(int viewId, BigDecimal value) {
        // toPlainString avoids exponent form, e.g. 1E+3 shows as 1000, and 12.50 keeps its
        // trailing zero.
        setText(viewId, value == null ? "" : value.toPlainString());
    }

    /**
     * 以颜色资源设置背景。
     */
    public void setBackground(int viewId, int colorRes) {
        getView(viewId).setBackgroundResource(colorRes);
    }
}
