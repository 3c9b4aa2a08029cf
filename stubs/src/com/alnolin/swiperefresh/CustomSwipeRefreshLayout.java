package com.alnolin.swiperefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * Stands in for the maker's pull-to-refresh layout library (not served by any registry): one content
 * child under a custom head view. Pulling the content down past the head's height and letting go starts
 * a refresh, when the check handler allows it; the head view hears each state change.
 */
public class CustomSwipeRefreshLayout extends ViewGroup {
    public static final int STATE_PULLING = 0;
    public static final int STATE_READY = 1;
    public static final int STATE_REFRESHING = 2;
    public static final int STATE_COMPLETE = 3;

    private static final float DRAG_RATE = 0.5f;

    private View headView;
    private View target;
    private OnRefreshListener onRefreshListener;
    private RefreshCheckHandler refreshCheckHandler;
    private int refreshCompleteTimeout = 1000;
    private RefreshState state = new RefreshState(STATE_COMPLETE);
    private boolean refreshing;
    private int offset;
    private float downY;
    private float lastY;
    private boolean dragging;
    private final int touchSlop;

    public CustomSwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public CustomSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setCustomHeadview(View view) {
        if (headView != null) {
            removeView(headView);
        }
        headView = view;
        addView(view, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        onRefreshListener = listener;
    }

    public void setRefreshCheckHandler(RefreshCheckHandler handler) {
        refreshCheckHandler = handler;
    }

    public void setRefreshCompleteTimeout(int timeout) {
        refreshCompleteTimeout = timeout;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    /** Shows the head as refreshing, or, after the complete timeout, hides it again. */
    public void setRefreshing(boolean refreshing) {
        if (this.refreshing == refreshing) {
            return;
        }
        this.refreshing = refreshing;
        if (refreshing) {
            changeState(STATE_REFRESHING);
            moveTo(headHeight());
        } else {
            changeState(STATE_COMPLETE);
            postDelayed(() -> {
                if (!this.refreshing) {
                    moveTo(0);
                }
            }, refreshCompleteTimeout);
        }
    }

    private View target() {
        if (target == null) {
            for (int i = 0; i < getChildCount(); i++) {
                if (getChildAt(i) != headView) {
                    target = getChildAt(i);
                    break;
                }
            }
        }
        return target;
    }

    private int headHeight() {
        return headView == null ? 0 : headView.getMeasuredHeight();
    }

    private void changeState(int newState) {
        if (state.state == newState) {
            return;
        }
        RefreshState last = state;
        state = new RefreshState(newState);
        if (headView instanceof StateChangeListener) {
            ((StateChangeListener) headView).onStateChanged(state, last);
        }
    }

    private void moveTo(int newOffset) {
        offset = Math.max(0, newOffset);
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
        int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int height = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        View content = target();
        if (content != null) {
            content.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        if (headView != null) {
            headView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        View content = target();
        if (content != null) {
            content.layout(left, top + offset, left + content.getMeasuredWidth(), top + offset + content.getMeasuredHeight());
        }
        if (headView != null) {
            int headTop = top + offset - headView.getMeasuredHeight();
            headView.layout(left, headTop, left + headView.getMeasuredWidth(), headTop + headView.getMeasuredHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View content = target();
        if (!isEnabled() || refreshing || content == null || content.canScrollVertically(-1)) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (ev.getY() - downY > touchSlop) {
                    dragging = true;
                    lastY = ev.getY();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isEnabled() || refreshing) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                moveTo(offset + (int) ((ev.getY() - lastY) * DRAG_RATE));
                lastY = ev.getY();
                changeState(offset >= headHeight() && headHeight() > 0 ? STATE_READY : STATE_PULLING);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                boolean allowed = refreshCheckHandler == null || refreshCheckHandler.canRefresh();
                if (state.state == STATE_READY && allowed) {
                    setRefreshing(true);
                    if (onRefreshListener != null) {
                        onRefreshListener.onRefresh();
                    }
                } else {
                    changeState(STATE_COMPLETE);
                    moveTo(0);
                }
                return true;
        }
        return false;
    }

    /** One state of the layout: STATE_PULLING, STATE_READY, STATE_REFRESHING or STATE_COMPLETE. */
    public static class RefreshState {
        public final int state;

        public RefreshState(int state) {
            this.state = state;
        }
    }

    public interface OnRefreshListener {
        void onRefresh();
    }

    public interface RefreshCheckHandler {
        boolean canRefresh();
    }

    public interface StateChangeListener {
        void onStateChanged(RefreshState currentState, RefreshState lastState);
    }
}
