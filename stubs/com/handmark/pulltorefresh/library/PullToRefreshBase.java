// Stand-in for the pull-to-refresh list library (not served by any registry): a working pull
// gesture with only the members, Mode constants and listener interfaces this app and its tests call.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * A frame around one refreshable view (T, filling the frame) that turns vertical drags into
 * refresh requests.
 *
 * <p>Gesture (handled in {@link #dispatchTouchEvent}, before the inner view sees the events):
 * <ul>
 * <li>At ACTION_DOWN the widget notes y and whether a pull may start: from the start (either mode)
 * if the content is at its top; from the end if the mode is BOTH and the content is at its end. No
 * pull starts while refreshing.</li>
 * <li>A MOVE (or the UP itself) more than the touch slop away from the DOWN y, mostly vertical and
 * in an allowed direction, starts the pull: the inner view gets ACTION_CANCEL and sees nothing more
 * of this gesture (so no row click and no list scroll).</li>
 * <li>At ACTION_UP, if y moved at least 48dp from the DOWN y (down for a
 * pull from the start, up for one from the end), the widget enters the refreshing state and calls
 * the listener: {@link OnRefreshListener#onRefresh}, or {@link OnRefreshListener2#onPullDownToRefresh}
 * / {@link OnRefreshListener2#onPullUpToRefresh}. A shorter pull does nothing.</li>
 * </ul>
 * {@link #onRefreshComplete()} ends the refreshing state.
 */
public abstract class PullToRefreshBase<T extends View> extends FrameLayout {

    /** Which pulls the widget accepts. */
    public enum Mode {
        PULL_FROM_START, BOTH
    }

    /** Called for a pull in either direction. */
    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    /** Called with the direction of the pull. */
    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    /** Called when the list comes to rest with its last row visible. */
    public interface OnLastItemVisibleListener {
        void onLastItemVisible();
    }

    /** Distance (dp) from DOWN to UP that a pull must cover to start a refresh. */
    private static final int PULL_DISTANCE_DP = 48;

    private static final int NO_PULL = 0;
    private static final int PULL_START = 1;
    private static final int PULL_END = 2;

    private final T refreshableView;
    private final ProgressBar startIndicator;
    private final ProgressBar endIndicator;
    private final int touchSlop;
    private final float pullDistance;

    private Mode mode = Mode.PULL_FROM_START;
    private OnRefreshListener<T> onRefreshListener;
    private OnRefreshListener2<T> onRefreshListener2;
    private boolean refreshing;

    private float downX;
    private float downY;
    private boolean canPullStart;
    private boolean canPullEnd;
    private int pull = NO_PULL;

    protected PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        pullDistance = PULL_DISTANCE_DP * getResources().getDisplayMetrics().density;
        refreshableView = createRefreshableView(context);
        addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        startIndicator = addIndicator(context, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        endIndicator = addIndicator(context, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
    }

    /** Creates the inner view; called once from the constructor. */
    protected abstract T createRefreshableView(Context context);

    /** Whether the content is at its top, so a drag down is a pull. */
    protected abstract boolean isReadyForPullStart();

    /** Whether the content is at its end, so a drag up is a pull. */
    protected abstract boolean isReadyForPullEnd();

    private ProgressBar addIndicator(Context context, int gravity) {
        ProgressBar bar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        bar.setIndeterminate(true);
        bar.setVisibility(GONE);
        addView(bar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, gravity));
        return bar;
    }

    public final T getRefreshableView() {
        return refreshableView;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public void setOnRefreshListener(OnRefreshListener<T> listener) {
        onRefreshListener = listener;
        onRefreshListener2 = null;
    }

    public void setOnRefreshListener(OnRefreshListener2<T> listener) {
        onRefreshListener2 = listener;
        onRefreshListener = null;
    }

    /** Ends the refreshing state. */
    public void onRefreshComplete() {
        refreshing = false;
        startIndicator.setVisibility(GONE);
        endIndicator.setVisibility(GONE);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (!isEnabled()) {
            return super.dispatchTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                pull = NO_PULL;
                canPullStart = !refreshing && isReadyForPullStart();
                canPullEnd = !refreshing && mode == Mode.BOTH && isReadyForPullEnd();
                super.dispatchTouchEvent(ev);
                return true; // keep receiving the gesture even where no child takes it
            case MotionEvent.ACTION_MOVE:
                if (pull == NO_PULL) {
                    startPullIfDragged(ev);
                }
                if (pull != NO_PULL) {
                    refreshableView.setTranslationY((ev.getY() - downY) / 2f);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (pull == NO_PULL) {
                    startPullIfDragged(ev);
                }
                if (pull != NO_PULL) {
                    finishPull(ev.getY() - downY);
                    return true;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                if (pull != NO_PULL) {
                    refreshableView.setTranslationY(0f);
                    pull = NO_PULL;
                    return true;
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    private void startPullIfDragged(MotionEvent ev) {
        float dy = ev.getY() - downY;
        if (Math.abs(dy) <= touchSlop || Math.abs(dy) <= Math.abs(ev.getX() - downX)) {
            return;
        }
        if (dy > 0 && canPullStart) {
            pull = PULL_START;
        } else if (dy < 0 && canPullEnd) {
            pull = PULL_END;
        } else {
            return;
        }
        // The inner view gives up this gesture, as when a parent intercepts it.
        MotionEvent cancel = MotionEvent.obtain(ev);
        cancel.setAction(MotionEvent.ACTION_CANCEL);
        super.dispatchTouchEvent(cancel);
        cancel.recycle();
    }

    private void finishPull(float dy) {
        refreshableView.setTranslationY(0f);
        boolean fromStart = pull == PULL_START;
        pull = NO_PULL;
        if (Math.abs(dy) >= pullDistance && (fromStart ? dy > 0 : dy < 0)) {
            startRefreshing(fromStart);
        }
    }

    private void startRefreshing(boolean fromStart) {
        refreshing = true;
        (fromStart ? startIndicator : endIndicator).setVisibility(VISIBLE);
        if (onRefreshListener != null) {
            onRefreshListener.onRefresh(this);
        } else if (onRefreshListener2 != null) {
            if (fromStart) {
                onRefreshListener2.onPullDownToRefresh(this);
            } else {
                onRefreshListener2.onPullUpToRefresh(this);
            }
        }
    }
}
