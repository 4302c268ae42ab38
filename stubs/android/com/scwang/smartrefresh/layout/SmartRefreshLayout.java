// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh:SmartRefreshLayout; no registry serves it), written
// from the app's callers, not from the library: a layout around one content child (declared in XML). Pulled down
// while the content is at its top, a header shows; pulled up while the content is at its end, a footer shows. The
// content follows the finger at half its travel. Let go with the header (footer) fully shown, i.e. after a drag of
// twice its 60dp height, the layout calls OnRefreshListener.onRefresh (OnLoadMoreListener.onLoadMore) and stays open
// until finishRefresh (finishLoadMore). A pull in a direction whose listener is unset or that is disabled is ignored.
// After finishLoadMoreWithNoMoreData the footer says so and pulls up call nothing until resetNoMoreData or a refresh
// (a refresh starts the list over).
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private static final int IDLE = 0, REFRESHING = 1, LOADING = 2;
    private final int barHeight;
    private final int touchSlop;
    private final TextView header;
    private final TextView footer;
    private View content;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableRefresh = true;
    private boolean enableLoadMore = true;
    private boolean noMoreData;
    private int state = IDLE;
    /** 1 while pulling down for a refresh, -1 while pulling up for more, 0 otherwise. */
    private int dragDirection;
    private float downX;
    private float downY;
    /** Content offset: above 0 the header shows, below 0 the footer. */
    private float offset;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        barHeight = (int) (60 * getResources().getDisplayMetrics().density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        header = bar(context);
        footer = bar(context);
    }

    private TextView bar(Context context) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.GRAY);
        view.setTextSize(14);
        return view;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        content = getChildAt(0);
        addView(header, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, barHeight));
        addView(footer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, barHeight));
        applyOffset(0);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int width = right - left, height = bottom - top;
        header.layout(0, -barHeight, width, 0);
        footer.layout(0, height, width, height + barHeight);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
    }

    public void setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
    }

    @Override
    public void finishRefresh() {
        if (state == REFRESHING) {
            state = IDLE;
            applyOffset(0);
        }
    }

    public void finishLoadMore() {
        if (state == LOADING) {
            state = IDLE;
            applyOffset(0);
        }
    }

    @Override
    public void finishLoadMoreWithNoMoreData() {
        noMoreData = true;
        finishLoadMore();
        applyOffset(offset);
    }

    public void resetNoMoreData() {
        noMoreData = false;
        applyOffset(offset);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            down(ev);
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            return startDrag(ev);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                down(ev);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (startDrag(ev)) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                    drag(ev);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragDirection != 0) {
                    drag(ev);
                    release();
                }
                return true;
            default:
                return true;
        }
    }

    private void down(MotionEvent ev) {
        downX = ev.getX();
        downY = ev.getY();
        dragDirection = 0;
    }

    /** Decides, once the finger has moved past the touch slop, whether this gesture is a pull. */
    private boolean startDrag(MotionEvent ev) {
        if (dragDirection != 0) {
            return true;
        }
        float dy = ev.getY() - downY;
        if (state != IDLE || content == null || Math.abs(dy) <= touchSlop || Math.abs(dy) <= Math.abs(ev.getX() - downX)) {
            return false;
        }
        if (dy > 0 && enableRefresh && refreshListener != null && !canScroll(content, -1)) {
            dragDirection = 1;
        } else if (dy < 0 && enableLoadMore && loadMoreListener != null && !canScroll(content, 1)) {
            dragDirection = -1;
        }
        return dragDirection != 0;
    }

    private void drag(MotionEvent ev) {
        float pulled = (ev.getY() - downY) / 2;
        applyOffset(dragDirection > 0 ? Math.max(0, pulled) : Math.min(0, pulled));
    }

    private void release() {
        int direction = dragDirection;
        dragDirection = 0;
        if (direction > 0 && offset >= barHeight) {
            state = REFRESHING;
            noMoreData = false;
            applyOffset(barHeight);
            refreshListener.onRefresh(this);
        } else if (direction < 0 && -offset >= barHeight && !noMoreData) {
            state = LOADING;
            applyOffset(-barHeight);
            loadMoreListener.onLoadMore(this);
        } else {
            applyOffset(0);
        }
    }

    /** True when the view or one of its shown descendants can still scroll that way (-1 up, 1 down). */
    private static boolean canScroll(View view, int direction) {
        if (view.getVisibility() != VISIBLE) {
            return false;
        }
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (canScroll(group.getChildAt(i), direction)) {
                    return true;
                }
            }
        }
        return false;
    }

    private void applyOffset(float value) {
        offset = value;
        if (content != null) {
            content.setTranslationY(value);
        }
        header.setTranslationY(value);
        footer.setTranslationY(value);
        header.setText(state == REFRESHING ? "刷新中" : value >= barHeight ? "松手刷新" : "下拉刷新");
        footer.setText(noMoreData ? "已经到底了" : state == LOADING ? "加载中"
                : -value >= barHeight ? "松手加载" : "上拉加载");
    }
}
