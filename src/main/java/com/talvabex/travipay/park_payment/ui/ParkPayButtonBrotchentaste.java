/*
 * A bottom bar with two buttons, each starting an in-advance payment through the injected
 * presenter: btn_pay passes false and brotchentaste_btn passes true to makeInAdvancePayment.
 * onFinishInflate binds both click handlers, then injects the presenter from the ParkPayComponent
 * reached through the context. Both steps are skipped in the layout editor.
 */
package com.talvabex.travipay.park_payment.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talvabex.travipay.R;
import com.talvabex.travipay.park_payment.ParkPayPresenter;
import com.talvabex.travipay.park_payment.di.ParkPayComponent;

import dagger.utils.DaggerService;

import javax.inject.Inject;

public class ParkPayButtonBrotchentaste extends LinearLayout {
    @Inject ParkPayPresenter presenter;

    public ParkPayButtonBrotchentaste(Context context) {
        super(context);
    }

    public ParkPayButtonBrotchentaste(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ParkPayButtonBrotchentaste(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ParkPayButtonBrotchentaste(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override protected void onFinishInflate() {
        super.onFinishInflate();

        if (!isInEditMode()) {
            ButterKnife.bind(this);
            ((ParkPayComponent)DaggerService.from(getContext())).inject(this);
        }
    }

    @OnClick(R.id.btn_pay)
    void onPayClick() {
        presenter.makeInAdvancePayment(false);
    }

    @OnClick(R.id.brotchentaste_btn)
    void onBrotchentasteClick() {
        // Makes the same presenter call as onPayClick, and the flag is the only difference between
        // the two buttons.
        presenter.makeInAdvancePayment(true);
    }
}
