/*
 * A scrolling debug panel that shows six on/off switches, each backed by a boolean in the private
 * "debug_options" SharedPreferences file. When inflation finishes, each switch is found by id and
 * set from its stored value, which is false when the key is absent. Each switch then gets a
 * listener that writes every later change back through store. The preferences field is assigned
 * only there, so value and store work only after onFinishInflate has run outside edit mode.
 * getApplyButton lets package code reach the child button; this class attaches no behavior to it.
 */
package com.talvabex.debug.debug;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.StringRes;
import androidx.appcompat.widget.SwitchCompat;

import com.talvabex.debug.R;

public class GaragePayParametersView extends ScrollView {
    /**
     * Null until onFinishInflate runs outside edit mode, and always null in the layout editor.
     */
    private SharedPreferences debugPreferences;

    public GaragePayParametersView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // The layout preview has no real app preferences, so the editor only gets the inflated
        // switches with their default state and no listeners.
        if (!isInEditMode()) {
            debugPreferences = getContext().getSharedPreferences("debug_options", Context.MODE_PRIVATE);

            SwitchCompat userPremiumSwitch = findViewById(R.id.debug_userPremiumSwitch);
            // The switch is set before its listener is attached, so loading the stored state does
            // not write the same value back.
            userPremiumSwitch.setChecked(value(R.string.pref_debug_garage_pay_user_premium));
            userPremiumSwitch.setOnCheckedChangeListener((view, b) -> setUserPremiumChecked(b));

            SwitchCompat licencePlateRecognitionSwitch = findViewById(R.id.debug_licencePlateRecognitionSwitch);
            licencePlateRecognitionSwitch
                    .setChecked(value(R.string.pref_debug_garage_pay_licence_plate_recognition));
            licencePlateRecognitionSwitch.setOnCheckedChangeListener((view, b) -> setLicencePlateRecognitionChecked(b));

            SwitchCompat longRangeTagSwitch = findViewById(R.id.debug_longRangeTagSwitch);
            longRangeTagSwitch.setChecked(value(R.string.pref_debug_garage_pay_long_range_tag));
            longRangeTagSwitch.setOnCheckedChangeListener((view, b) -> setLongRangeTagChecked(b));

            SwitchCompat uhfTagSwitch = findViewById(R.id.debug_UHFTagSwitch);
            uhfTagSwitch.setChecked(value(R.string.pref_debug_garage_pay_uhf_tag));
            uhfTagSwitch.setOnCheckedChangeListener((view, b) -> setUHFTagChecked(b));

            SwitchCompat travipayCardSwitch = findViewById(R.id.debug_travipayCardSwitch);
            travipayCardSwitch.setChecked(value(R.string.pref_debug_garage_pay_travipay_card));
            travipayCardSwitch.setOnCheckedChangeListener((view, b) -> setTravipayCardChecked(b));

            SwitchCompat ticketCodeImprintSwitch = findViewById(R.id.debug_ticketCodeImprintSwitch);
            ticketCodeImprintSwitch.setChecked(value(R.string.pref_debug_garage_pay_code_imprint));
            ticketCodeImprintSwitch.setOnCheckedChangeListener((view, b) -> setTicketCodeImprintChecked(b));
        }
    }

    Button getApplyButton() {
        return findViewById(R.id.applyButton);
    }

    private void setUserPremiumChecked(boolean checked) {
        store(R.string.pref_debug_garage_pay_user_premium, checked);
    }

    private void setLicencePlateRecognitionChecked(boolean checked) {
        store(R.string.pref_debug_garage_pay_licence_plate_recognition, checked);
    }

    private void setLongRangeTagChecked(boolean checked) {
        store(R.string.pref_debug_garage_pay_long_range_tag, checked);
    }

    private void setUHFTagChecked(boolean checked) {
        store(R.string.pref_debug_garage_pay_uhf_tag, checked);
    }

    private void setTravipayCardChecked(boolean checked) {
        store(R.string.pref_debug_garage_pay_travipay_card, checked);
    }

    private void setTicketCodeImprintChecked(boolean checked) {
        store(R.string.pref_debug_garage_pay_code_imprint, checked);
    }

    /**
     * The key is the text of the string resource, not its int id, so the key matches what store
     * writes. An unset key reads as false.
     */
    private boolean value(@StringRes int key) {
        return debugPreferences.getBoolean(getContext().getString(key), false);
    }

    /**
     * apply commits to memory at once and writes to disk in the background. A quick series of
     * toggles leaves the last value stored.
     */
    private void store(@StringRes int key, boolean value) {
        debugPreferences.edit()
                .putBoolean(getContext().getString(key), value)
                .apply();
    }
}
