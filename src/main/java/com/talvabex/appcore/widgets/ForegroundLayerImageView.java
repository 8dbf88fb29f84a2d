/*
 * Draws an optional drawable over the normal image content: the drawable is read once from the
 * fliv_foreground XML attribute, sized to the whole view in onLayout, and painted after the image
 * in onDraw. Without XML attributes no drawable is set, and the view behaves as a plain image
 * view.
 */
package com.talvabex.appcore.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.talvabex.appcore.R;

public class ForegroundLayerImageView extends AppCompatImageView {
    private Drawable foregroundDrawable;

    public ForegroundLayerImageView(Context context) {
        super(context);
        init(context, null, 0);
    }

    public ForegroundLayerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public ForegroundLayerImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Bounds are reset only when the layout changed, and they span the view from its own
        // origin; e.g. left 10 and right 110 give a drawable width of 100.
        if (foregroundDrawable != null && changed) {
            foregroundDrawable.setBounds(0, 0, right - left, bottom - top);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Drawing after super puts the drawable on top of the image.
        super.onDraw(canvas);
        if (foregroundDrawable != null) {
            foregroundDrawable.draw(canvas);
        }
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (attrs != null) {
            final TypedArray a = context.obtainStyledAttributes(
                    attrs, R.styleable.ForegroundLayerImageView, defStyleAttr, 0);

            foregroundDrawable = a.getDrawable(R.styleable.ForegroundLayerImageView_fliv_foreground);

            a.recycle();
        }
    }
}
