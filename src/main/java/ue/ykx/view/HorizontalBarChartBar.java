/*
 * Draws one row per item: the label at the left, a bar scaled against the largest value, and the
 * formatted value after the bar. setData() copies the items and requests layout, so onMeasure
 * sizes the height to the row count; onDraw recomputes the maximum and the widest label and value
 * texts on every draw. Progress starts at 1, so bars are full until start() runs a ValueAnimator
 * that drives progress from 0 and redraws each frame.
 */
package ue.ykx.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import ue.ykx.R;
import ue.ykx.util.Item;

/**
 * 横向条形图：每项一行，左边标签，中间条（长度按最大值的比例），条后数值。start()让条从0长到全长。
 */
public class HorizontalBarChartBar extends View {

    private final List<Item> items = new ArrayList<Item>();
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Groups thousands and keeps up to two decimals, so 12345.678 prints as 12,345.68 and 5.0
     * prints as 5.
     */
    private final DecimalFormat valueFormat = new DecimalFormat("#,##0.##");
    private final float rowHeight;
    private final float barHeight;
    private final float spacing;
    /**
     * 条长的动画进度，0到1。
     */
    private float progress = 1f;
    /**
     * Kept so that a new start() can cancel a running animation before replacing it.
     */
    private ValueAnimator animator;

    public HorizontalBarChartBar(Context context) {
        this(context, null);
    }

    public HorizontalBarChartBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalBarChartBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        rowHeight = dp(32);
        barHeight = dp(16);
        spacing = dp(8);
        barPaint.setColor(ContextCompat.getColor(context, R.color.bar_chart_bar));
        textPaint.setColor(ContextCompat.getColor(context, R.color.common_text_black));
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
    }

    private float dp(int value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * 替换全部项；null或空表清空图。
     */
    public void setData(List<Item> items) {
        this.items.clear();
        if (items != null) {
            // The entries are copied into this view's own list, so later changes to the caller's
            // list don't reach the chart until setData is called again.
            this.items.addAll(items);
        }
        // The row count changes the measured height, so layout is requested as well as a redraw.
        requestLayout();
        invalidate();
    }

    /**
     * 在duration毫秒内把条从0长到全长。
     */
    public void start(long duration) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                progress = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is the row count times rowHeight plus vertical padding, so 5 items with 32dp rows
        // give 160dp plus padding; resolveSize then fits this to the parent's spec.
        int height = Math.round(items.size() * rowHeight) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (items.isEmpty()) {
            return;
        }
        float max = 0;
        float labelWidth = 0;
        float valueWidth = 0;
        for (Item item : items) {
            // max starts at 0, so if every value is zero or negative, max stays 0 and every bar is
            // drawn with zero width.
            max = Math.max(max, item.getValue());
            labelWidth = Math.max(labelWidth, textPaint.measureText(String.valueOf(item.getLabel())));
            valueWidth = Math.max(valueWidth, textPaint.measureText(valueFormat.format(item.getValue())));
        }
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        // Labels get at most half of the inner width, and this width decides where the bars begin.
        labelWidth = Math.min(labelWidth, width / 2f);
        float barLeft = getPaddingLeft() + labelWidth + spacing;
        // Bar room is what remains between barLeft and the space kept for the widest value text,
        // clamped at 0 on narrow views. For example, width 400px with no padding, label 80, value
        // 60 and spacing 16 give barLeft 96 and a maximum bar of 228.
        float barMaxWidth = Math.max(0, getWidth() - getPaddingRight() - barLeft - valueWidth - spacing);
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        for (int i = 0; i < items.size(); i++) {
            Item item = items.get(i);
            float centerY = getPaddingTop() + rowHeight * i + rowHeight / 2;
            // Shifting by half of ascent plus descent centres the text vertically on the row
            // centre.
            float textY = centerY - (metrics.ascent + metrics.descent) / 2;
            canvas.drawText(String.valueOf(item.getLabel()), getPaddingLeft(), textY, textPaint);
            // Bar length is value divided by max times the available room, scaled by progress, and
            // negative values draw as 0. For example, value 50, max 200, room 228 and progress 0.5
            // give 28.5px.
            float barWidth = max > 0 ? barMaxWidth * Math.max(0, item.getValue()) / max * progress : 0;
            canvas.drawRect(barLeft, centerY - barHeight / 2, barLeft + barWidth, centerY + barHeight / 2, barPaint);
            // The value text follows the bar's current end, so it slides along while the animation
            // runs.
            canvas.drawText(valueFormat.format(item.getValue()), barLeft + barWidth + spacing / 2, textY, textPaint);
        }
    }
}
