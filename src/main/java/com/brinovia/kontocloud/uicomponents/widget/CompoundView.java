/*
 * Base for widgets that inflate a subclass layout into this FrameLayout during construction and
 * hand it to onViewCreated once Android finishes inflating the widget from XML.
 */
package com.brinovia.kontocloud.uicomponents.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

/**
 * An abstract base class for views which are composed from existing Android views
 * by inflating a layout.
 *
 */
public abstract class CompoundView extends FrameLayout {
    private android.view.View view;
    /**
     * Bound to the looper of the thread that constructs the view.
     */
    private Handler uiHandler = new Handler();

    public CompoundView(Context context) {
        super(context);
        initializeViews();
    }

    public CompoundView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initializeViews();
    }

    public CompoundView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initializeViews();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Reached through onFinishInflate, so a subclass gets its children only after XML
        // inflation has completed.
        onViewCreated(view);
    }

    protected Handler getUiHandler() {
        return uiHandler;
    }

    private void initializeViews() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Called from the constructors, so getLayoutId must not rely on subclass fields, which are
        // not yet set. Inflating with this view as root attaches the layout and returns this view
        // itself.
        view = inflater.inflate(getLayoutId(), this);
    }

    protected abstract int getLayoutId();

    protected abstract void onViewCreated(View view);
}
