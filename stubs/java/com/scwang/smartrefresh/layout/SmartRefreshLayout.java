// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), which no registry serves: a container that asks for more when its list is scrolled to the end.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

/**
 * Wraps one scrolling child (the list). When the user drags up on a list that cannot scroll further
 * down, or a RecyclerView child scrolls to its end, the load-more listener is called once and a progress bar
 * shows at the bottom until finishLoadMore. Pull-to-refresh is not offered by this stand-in, so
 * setEnableRefresh only records the flag.
 */
public class SmartRefreshLayout extends FrameLayout {

    private final ProgressBar footer;
    private final int touchSlop;
    private OnLoadMoreListener onLoadMoreListener;
    private boolean enableRefresh = true;
    private boolean loading = false;
    private float downY;
    private final Runnable finishRunnable = () -> finishLoadMore(true);

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        footer = new ProgressBar(context);
        int size = (int) (32 * getResources().getDisplayMetrics().density);
        LayoutParams params = new LayoutParams(size, size, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        params.bottomMargin = size / 4;
        footer.setVisibility(GONE);
        addView(footer, params);
    }

    public void setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        onLoadMoreListener = listener;
    }

    /**
     * Ends the load: hides the progress bar, so that reaching the end again asks for more.
     */
    public void finishLoadMore(boolean success) {
        removeCallbacks(finishRunnable);
        loading = false;
        footer.setVisibility(GONE);
    }

    /**
     * Ends the load after the given delay in milliseconds.
     */
    public void finishLoadMore(int delayed) {
        removeCallbacks(finishRunnable);
        postDelayed(finishRunnable, Math.max(0, delayed));
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) != footer) {
                return getChildAt(i);
            }
        }
        return null;
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child instanceof RecyclerView) {
            ((RecyclerView) child).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                        loadMore();
                    }
                }
            });
        }
        // Keeps the progress bar drawn above the list.
        if (child != footer && footer != null) {
            footer.bringToFront();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                View content = content();
                if (downY - ev.getY() > touchSlop && content != null && !content.canScrollVertically(1)) {
                    loadMore();
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    private void loadMore() {
        if (loading || onLoadMoreListener == null) {
            return;
        }
        loading = true;
        footer.setVisibility(VISIBLE);
        onLoadMoreListener.onLoadMore(this);
    }
}
