/*
 * A frame that inflates the introduction item layout into itself and exposes its image and
 * description views for callers to fill.
 */
package com.talvabex.travipay.widgets;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talvabex.travipay.R;

public class SliderItemView extends FrameLayout {
    @BindView(R.id.image) public ImageView imageView;
    @BindView(R.id.description) public TextView descriptionText;

    public SliderItemView(Context context) {
        super(context);
        inflate(context, R.layout.introduction_item, this);
        // Binding must come after inflate, because the views only exist once the layout is
        // attached to this frame.
        ButterKnife.bind(this);
    }

}
