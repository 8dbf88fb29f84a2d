/*
 * TabLayout whose constructors chain to the three-argument one, passing the sunhillTabLayoutStyle
 * theme attribute as the default style when no other is given.
 */
package com.talvabex.app.travipay.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.tabs.TabLayout;
import com.talvabex.app.travipay.R;

public class SunhillTabLayout extends TabLayout {

    public SunhillTabLayout(Context context) {
        this(context, null);
    }

    public SunhillTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.sunhillTabLayoutStyle);
    }

    public SunhillTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
