/*
 * Holds the start controls shown before parking begins. The constructor inflates the layout into
 * this view, and onFinishInflate binds it and adds a LayoutTransition so visibility changes
 * animate. initializeUiState sets the in-advance and broetchentaste buttons and the working-hours
 * notice from a StartStopInitUiModel and enables the buttons. setOutOfWorkingHoursError only shows
 * the notice and changes nothing else.
 */
package com.talvabex.app.travipay.park_payment.ui;

import android.animation.LayoutTransition;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.talvabex.app.travipay.R;
import com.talvabex.app.travipay.databinding.LayoutStartStopControlsInitBinding;

public class StartStopControlsInitView extends FrameLayout {
    LayoutStartStopControlsInitBinding binding;

    public StartStopControlsInitView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        this.binding = LayoutStartStopControlsInitBinding.bind(this);

        setLayoutTransition(new LayoutTransition());
    }

    void initializeUiState(StartStopInitUiModel uiModel) {
        // Set visibility of 'VorabBezahlen'
        binding.buttonSwitch.setVisibility(uiModel.hasInAdvance() ? VISIBLE : GONE);

        // Set visibility of 'Broetchentaste'
        binding.buttonBroetchentaste.setVisibility(uiModel.hasBroetchentaste() ? VISIBLE : GONE);

        // Both buttons are enabled on every call, whatever state they were left in before.
        binding.buttonBroetchentaste.setEnabled(true);
        binding.buttonStartParking.setEnabled(true);

        // Set visibility of the text indicating that you are not inside working hours
        binding.tagWorkingHoursNotice.setVisibility(uiModel.isInsideBillableTimes() ? GONE : VISIBLE);
    }

    /**
     * Only shows the notice; the next initializeUiState hides it again when the model is inside
     * billable times.
     */
    void setOutOfWorkingHoursError() {
        binding.tagWorkingHoursNotice.setVisibility(VISIBLE);
    }

    private void init(@NonNull Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_start_stop_controls_init, this);
    }
}
