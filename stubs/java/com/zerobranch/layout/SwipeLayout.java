/*
 * Stand-in for com.zerobranch.layout.SwipeLayout (zerobranch swipe-layout), which no package
 * registry reachable here serves. A FrameLayout whose top child (the front view) can be dragged
 * to the left to uncover the children beneath it (the licence-plate row's delete button); on
 * release it snaps open or shut.
 */
package com.zerobranch.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class SwipeLayout extends FrameLayout {

    private final int touchSlop;
    private float downX;
    private float downY;
    private float startTranslation;
    private boolean dragging;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View front = front();
        if (front == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                startTranslation = front.getTranslationX();
                dragging = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return dragging;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View front = front();
        if (front == null) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                startTranslation = front.getTranslationX();
                return true;
            case MotionEvent.ACTION_MOVE:
                dragging = true;
                float offset = Math.min(0f, Math.max(-maxOffset(), startTranslation + ev.getX() - downX));
                front.setTranslationX(offset);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    boolean open = front.getTranslationX() < -maxOffset() / 2f;
                    front.animate().translationX(open ? -maxOffset() : 0f).start();
                    dragging = false;
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    /** The last child lies on top and is the one that moves. */
    private View front() {
        return getChildCount() < 2 ? null : getChildAt(getChildCount() - 1);
    }

    /** The front view uncovers as much as the widest child beneath it. */
    private int maxOffset() {
        int max = 0;
        for (int i = 0; i < getChildCount() - 1; i++) {
            max = Math.max(max, getChildAt(i).getWidth());
        }
        return max;
    }
}
