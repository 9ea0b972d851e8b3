/*
 * A CheckBox with its check mark removed, used as a sortable column header. The constructor saves
 * the layout's text colors and background, so orderSelectOff() can restore them after
 * orderSelectColorOn() has applied an arrow, a color and a background.
 */
package ue.ykx.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.CheckBox;

/**
 * 可排序的列头：点击切换选中（降序/升序由调用方决定），选中的列显示箭头、文字颜色和下划线背景。
 */
public class OrderButton extends CheckBox {

    private final ColorStateList normalTextColors;
    private final Drawable normalBackground;

    public OrderButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setButtonDrawable(null);
        // Captured after super() has applied the XML attributes, so these are the styled values
        // from the layout.
        normalTextColors = getTextColors();
        normalBackground = getBackground();
    }

    /**
     * 作为当前排序列显示：右侧箭头arrowRes、文字颜色colorRes、背景backgroundRes。
     */
    public void orderSelectColorOn(int arrowRes, int colorRes, int backgroundRes) {
        setCompoundDrawablesWithIntrinsicBounds(0, 0, arrowRes, 0);
        setTextColor(getContext().getColor(colorRes));
        setBackgroundResource(backgroundRes);
    }

    /**
     * 恢复为布局中的未选样式。
     */
    public void orderSelectOff() {
        setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        setTextColor(normalTextColors);
        setBackground(normalBackground);
    }

    /**
     * The colored variant resets exactly as orderSelectOff() does.
     */
    public void orderSelectRedOff() {
        orderSelectOff();
    }

    public void orderSelectOrangeRedOff() {
        orderSelectOff();
    }
}
