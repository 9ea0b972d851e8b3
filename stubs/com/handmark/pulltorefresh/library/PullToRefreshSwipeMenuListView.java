// Stand-in for the pull-to-refresh list library (not served by any registry): a working list with
// the members this app calls.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.baoyz.swipemenulistview.SwipeMenuListView;

/**
 * A pull-to-refresh list: a {@link SwipeMenuListView} (a real ListView, returned by
 * {@link #getRefreshableView()}) filling this frame. No header row is added to the inner list, so
 * item-click positions are adapter positions.
 *
 * <p>How each listener is triggered (events sent with {@code dispatchTouchEvent(MotionEvent.obtain(...))}
 * on this widget; touch slop is 8dp and the pull distance 48dp, i.e. 8px and 48px at the default
 * mdpi density of a Robolectric test):
 * <ul>
 * <li>Pull down ({@code onPullDownToRefresh}, or {@code onRefresh}): either mode, the list at its
 * top (first row at the top, which is how it is first shown, or no rows / no adapter); ACTION_DOWN
 * at (x, 10), ACTION_MOVE at (x, 210), ACTION_UP at (x, 210). Any drag of 48dp or more downwards
 * from the DOWN y works; the MOVE may be left out.</li>
 * <li>Pull up ({@code onPullUpToRefresh}, or {@code onRefresh}): mode BOTH, the list at its end (its
 * last position, footers included, laid out on screen, or the adapter empty or unset); ACTION_DOWN
 * at (x, 210), ACTION_MOVE at (x, 10), ACTION_UP at (x, 10).</li>
 * <li>Last item ({@code onLastItemVisible}): the inner list reports a scroll in which its last
 * position is visible and then its scroll state goes back to IDLE, e.g. a drag that scrolls the
 * list to its end (started where the list is not at its end, so it is not a pull), or
 * {@code getRefreshableView().smoothScrollToPosition(last)} followed by running the main looper
 * until the scroll ends.</li>
 * </ul>
 * While refreshing (until {@link #onRefreshComplete()}) no new pull starts; drags then just scroll
 * the list. Top/end are read from the laid-out list at ACTION_DOWN, so after changing the adapter's
 * data let the main looper run (e.g. {@code shadowOf(getMainLooper()).idle()}) before a pull up. A
 * DOWN/UP tap on a row (no move past the touch slop) still reaches the list and clicks the row.
 */
public class PullToRefreshSwipeMenuListView extends PullToRefreshBase<SwipeMenuListView> {

    private final TextView backTopButton;
    private OnLastItemVisibleListener onLastItemVisibleListener;
    private boolean lastItemVisible;
    private boolean showBackTop;

    public PullToRefreshSwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        backTopButton = new TextView(context);
        backTopButton.setText("TOP");
        int pad = Math.round(8 * getResources().getDisplayMetrics().density);
        backTopButton.setPadding(pad, pad, pad, pad);
        backTopButton.setVisibility(GONE);
        backTopButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                getRefreshableView().setSelection(0);
            }
        });
        addView(backTopButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.END));
        getRefreshableView().setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == SCROLL_STATE_IDLE && lastItemVisible && onLastItemVisibleListener != null) {
                    onLastItemVisibleListener.onLastItemVisible();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                lastItemVisible = totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount;
                backTopButton.setVisibility(showBackTop && firstVisibleItem > 0 ? VISIBLE : GONE);
            }
        });
    }

    @Override
    protected SwipeMenuListView createRefreshableView(Context context) {
        SwipeMenuListView list = new SwipeMenuListView(context);
        list.setId(android.R.id.list);
        return list;
    }

    @Override
    protected boolean isReadyForPullStart() {
        SwipeMenuListView list = getRefreshableView();
        ListAdapter adapter = list.getAdapter();
        if (adapter == null || adapter.isEmpty() || list.getChildCount() == 0) {
            return list.getFirstVisiblePosition() <= 0;
        }
        return list.getFirstVisiblePosition() == 0 && list.getChildAt(0).getTop() >= list.getPaddingTop();
    }

    @Override
    protected boolean isReadyForPullEnd() {
        SwipeMenuListView list = getRefreshableView();
        ListAdapter adapter = list.getAdapter();
        if (adapter == null || adapter.isEmpty()) {
            return true;
        }
        return list.getChildCount() > 0 && list.getLastVisiblePosition() >= list.getCount() - 1;
    }

    public void setAdapter(ListAdapter adapter) {
        getRefreshableView().setAdapter(adapter);
    }

    public void addFooterView(View footer) {
        getRefreshableView().addFooterView(footer);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        getRefreshableView().setOnItemClickListener(listener);
    }

    public void setOnLastItemVisibleListener(OnLastItemVisibleListener listener) {
        onLastItemVisibleListener = listener;
    }

    /** Shows a "TOP" button over the list's bottom-right corner while the list is scrolled down; it scrolls back to the top. */
    public void setShowBackTop(boolean show) {
        showBackTop = show;
        if (!show) {
            backTopButton.setVisibility(GONE);
        }
    }
}
