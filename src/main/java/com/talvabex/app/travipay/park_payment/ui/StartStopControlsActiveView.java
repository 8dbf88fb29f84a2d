/*
 * Shows a running parking payment: price, service fee, timer and remaining time, all taken from a
 * StartStopInitUiModel. The constructor inflates the layout into this view, and onFinishInflate
 * creates the binding, so the view is meant to be inflated from XML. setAnimationEnabled arms a
 * one-shot reveal of the price tag, which plays on the next reloadTimerAndPricing before the texts
 * are updated. A LayoutTransition animates the layout changes of the child views.
 */
package com.talvabex.app.travipay.park_payment.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.LayoutTransition;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.talvabex.app.travipay.R;
import com.talvabex.app.travipay.databinding.LayoutStartStopControlsActiveBinding;
import com.talvabex.appcore.utils.GuiUtils;

public class StartStopControlsActiveView extends FrameLayout {
    LayoutStartStopControlsActiveBinding binding;
    /**
     * One-shot flag: set by setAnimationEnabled and cleared as soon as the animation starts.
     */
    private boolean isAnimationEnabled = false;

    public StartStopControlsActiveView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The binding exists only after this runs, so reloadTimerAndPricing needs a finished
        // inflate first.
        this.binding = LayoutStartStopControlsActiveBinding.bind(this);

        setLayoutTransition(new LayoutTransition());
    }

    void reloadTimerAndPricing(StartStopInitUiModel uiModel) {
        executeAnimationIfEnabled();

        CharSequence timerValue = uiModel.timerValue(getContext().getResources());

        // With no timer value none of the four texts change, although an armed animation has
        // already started.
        if (timerValue != null) {
            binding.tagValuePrice.setText(uiModel.currentPrice(getContext().getResources()));
            binding.valueServiceFee.setText(uiModel.serviceFee(getContext().getResources()));
            binding.parkingTimer.setText(timerValue);
            binding.valueRemainingTime.setText(uiModel.remainingTime(getContext()));
        }
    }

    void setAnimationEnabled() {
        this.isAnimationEnabled = true;
    }

    private void init(@NonNull Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_start_stop_controls_active, this);
    }

    private void executeAnimationIfEnabled() {
        if (!isAnimationEnabled) {
            return;
        }

        // Cleared first, so one setAnimationEnabled call gives exactly one run, however often
        // reloadTimerAndPricing is called.
        isAnimationEnabled = false;

        binding.tagValuePrice.setVisibility(View.VISIBLE);
        binding.tagLabelPrice.setVisibility(View.VISIBLE);

        // Start state: container flat (scaleY 0, scaleX 0.1), value text 24dp up, label
        // transparent. Chain: scaleY to 1 over 500ms, then scaleX to 1 over 500ms, then the label
        // fades in over the default 300ms, then after a 1500ms delay both texts move together and
        // the label is hidden, roughly 2.8s in.
        int bottomTranslationAmount = GuiUtils.dpToPx(24);
        binding.tagValuePriceContainer.setScaleX(0.1f);
        binding.tagValuePriceContainer.setScaleY(0);
        binding.tagValuePrice.setTranslationY(-bottomTranslationAmount);
        binding.tagLabelPrice.setAlpha(0);
        binding.tagLabelPrice.setTranslationY(0);

        ObjectAnimator dropDownAnimation = ObjectAnimator.ofFloat(binding.tagValuePriceContainer, "scaleY", 0, 1).setDuration(500);
        ObjectAnimator scaleAnimation = ObjectAnimator.ofFloat(binding.tagValuePriceContainer, "scaleX", 0.1f, 1).setDuration(500);
        ObjectAnimator fadeInLabel = ObjectAnimator.ofFloat(binding.tagLabelPrice, "alpha", 0, 1);
        // With one value the animator runs from the current translation, so the label slides down
        // 24dp from 0 and the value text from -24dp back to 0.
        ObjectAnimator moveTagLabelTextAnimator = ObjectAnimator.ofFloat(binding.tagLabelPrice, "translationY", bottomTranslationAmount);
        moveTagLabelTextAnimator.setStartDelay(1500);
        ObjectAnimator moveTagValueTextAnimator = ObjectAnimator.ofFloat(binding.tagValuePrice, "translationY", 0);
        moveTagValueTextAnimator.setStartDelay(1500);

        dropDownAnimation.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                scaleAnimation.start();
            }
        });

        scaleAnimation.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                fadeInLabel.start();
            }
        });

        fadeInLabel.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                moveTagLabelTextAnimator.start();
                moveTagValueTextAnimator.start();
            }
        });

        moveTagLabelTextAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // INVISIBLE keeps the label's space, so the layout does not jump once it is
                // hidden.
                binding.tagLabelPrice.setVisibility(INVISIBLE);
            }
        });

        dropDownAnimation.start();
    }
}
