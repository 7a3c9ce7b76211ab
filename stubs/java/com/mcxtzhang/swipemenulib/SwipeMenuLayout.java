package com.mcxtzhang.swipemenulib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.OverScroller;

/**
 * Stand-in for the SwipeMenuLayout library's SwipeMenuLayout (not served by a registry): a row
 * whose first child is the content, as wide as the row, and whose other children are the menu,
 * laid out to the right of it. A left swipe reveals the menu, a right swipe or a tap on the
 * content hides it again; on release the row settles open or closed, whichever is nearer.
 * quickClose hides the menu at once.
 */
public class SwipeMenuLayout extends ViewGroup {

    private final int touchSlop;
    private final OverScroller scroller;
    private float downX;
    private float downY;
    private float lastX;
    private boolean dragging;
    private boolean downOnOpenContent;

    public SwipeMenuLayout(Context context) {
        this(context, null);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The library reads swipeEnable, ios and leftSwipe from the row's XML attributes. This stub
     * ignores attrs, so the swipe is always enabled and always opens the menu to the right with a
     * left swipe, whatever the layout sets.
     */
    public SwipeMenuLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        scroller = new OverScroller(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (getChildCount() == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        View content = getChildAt(0);
        measureChild(content, widthMeasureSpec, heightMeasureSpec);
        int contentHeight = content.getMeasuredHeight();
        int horizontalPadding = getPaddingLeft() + getPaddingRight();
        for (int i = 1; i < getChildCount(); i++) {
            View menu = getChildAt(i);
            if (menu.getVisibility() == GONE) {
                continue;
            }
            LayoutParams params = menu.getLayoutParams();
            int childWidthSpec = getChildMeasureSpec(widthMeasureSpec, horizontalPadding, params.width);
            int childHeightSpec = params.height == LayoutParams.MATCH_PARENT
                    ? MeasureSpec.makeMeasureSpec(contentHeight, MeasureSpec.EXACTLY)
                    : getChildMeasureSpec(heightMeasureSpec, getPaddingTop() + getPaddingBottom(), params.height);
            menu.measure(childWidthSpec, childHeightSpec);
        }
        setMeasuredDimension(resolveSize(content.getMeasuredWidth() + horizontalPadding, widthMeasureSpec),
                resolveSize(contentHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            left += child.getMeasuredWidth();
        }
    }

    private int menuWidth() {
        int width = 0;
        for (int i = 1; i < getChildCount(); i++) {
            View menu = getChildAt(i);
            if (menu.getVisibility() != GONE) {
                width += menu.getMeasuredWidth();
            }
        }
        return width;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                lastX = downX;
                dragging = false;
                // While the menu is open, a touch on the visible part of the content closes it.
                downOnOpenContent = getScrollX() > 0 && downX < getWidth() - getScrollX();
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                }
                return downOnOpenContent;
            case MotionEvent.ACTION_MOVE:
                return startDragIfSwiped(ev);
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragging || startDragIfSwiped(ev)) {
                    int scrollX = (int) (getScrollX() + lastX - ev.getX());
                    scrollTo(Math.max(0, Math.min(scrollX, menuWidth())), 0);
                    lastX = ev.getX();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    settle(getScrollX() > menuWidth() / 2);
                } else if (downOnOpenContent) {
                    settle(false);
                }
                dragging = false;
                downOnOpenContent = false;
                return true;
            default:
                return true;
        }
    }

    private boolean startDragIfSwiped(MotionEvent ev) {
        float dx = ev.getX() - downX;
        float dy = ev.getY() - downY;
        if (!dragging && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
            dragging = true;
            lastX = ev.getX();
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return dragging;
    }

    private void settle(boolean open) {
        int target = open ? menuWidth() : 0;
        scroller.startScroll(getScrollX(), 0, target - getScrollX(), 0);
        postInvalidateOnAnimation();
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), 0);
            postInvalidateOnAnimation();
        }
    }

    /**
     * Hides the menu at once, without animation.
     */
    public void quickClose() {
        if (!scroller.isFinished()) {
            scroller.abortAnimation();
        }
        scrollTo(0, 0);
    }
}
