/*
 * A bottom bar with a single pay button that starts an in-advance payment through the injected
 * presenter. When inflation from XML finishes, onFinishInflate binds the click handler and fills
 * the presenter from the ParkPayComponent reached through the context. The click handler then
 * calls makeInAdvancePayment with false.
 */
package com.talvabex.travipay.park_payment.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talvabex.travipay.R;
import com.talvabex.travipay.park_payment.ParkPayPresenter;
import com.talvabex.travipay.park_payment.di.ParkPayComponent;

import dagger.utils.DaggerService;

import javax.inject.Inject;

public class ParkPayButtonBarNormal extends FrameLayout {
    // inject presenter to make payment
    @Inject ParkPayPresenter presenter;

    public ParkPayButtonBarNormal(Context context) {
        super(context);
    }

    public ParkPayButtonBarNormal(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ParkPayButtonBarNormal(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ParkPayButtonBarNormal(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    // ################ INTERNAL IMPLEMENTATION

    @Override protected void onFinishInflate() {
        super.onFinishInflate();

        // The layout editor has no component to inject from, so binding and injection are both
        // skipped there.
        if (!isInEditMode()) {
            // Inject dependencies
            ButterKnife.bind(this);
            ((ParkPayComponent)DaggerService.from(getContext())).inject(this);
        }
    }

    @OnClick(R.id.btn_pay)
    void onPayClick() {
        // Passes false, the value that the two-button bar's second button replaces with true.
        presenter.makeInAdvancePayment(false);
    }
}
