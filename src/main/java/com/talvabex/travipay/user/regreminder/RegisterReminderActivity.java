/*
 * Shows a registration reminder screen that closes only through one of its three buttons, since
 * back presses are swallowed. Sign up finishes the screen and opens RegisterActivity. Remind me
 * later stores the current time under one preference key. Not interested stores the current time
 * under a second key and sets notInterestedPressed, so finishScreen skips the remind-later write.
 * Each button logs its own Mint event and flushes right after.
 */
package com.talvabex.travipay.user.regreminder;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;

import com.splunk.mint.Mint;
import com.talvabex.shared.BaseActivity;
import com.talvabex.shared.utils.MintUtility;
import com.talvabex.travipay.R;
import com.talvabex.travipay.managers.RegisterReminderManager;
import com.talvabex.travipay.user.register.RegisterActivity;

public class RegisterReminderActivity extends BaseActivity {


    /**
     * Starts false and is set only by the not-interested button, just before finishScreen runs, so
     * that finishScreen writes only the not-interested timestamp.
     */
    boolean notInterestedPressed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.register_reminder);

        // Runs on every creation of the screen, before any button is pressed.
        RegisterReminderManager.resetReminder(this);

        findViewById(R.id.btn_sign_up).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This path writes neither preference, so no reminder timestamp is updated when
                // the user goes to sign up.
                finish();
                startActivity(new Intent(RegisterReminderActivity.this, RegisterActivity.class));
                Mint.logEvent("EVENT_REG_SIGN_UP");
                Mint.flush();
            }
        });

        findViewById(R.id.btn_remind_me_later).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finishScreen();

                Mint.logEvent(MintUtility.EVENT_REG_REMIND_ME_LATER);
                Mint.flush();
            }
        });
        findViewById(R.id.btn_not_interested).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The order matters: the timestamp and the flag must both be set before
                // finishScreen, otherwise the remind-later time would also be stored.
                saveNotInterestedOption();
                notInterestedPressed = true;
                finishScreen();

                Mint.logEvent(MintUtility.EVENT_REG_NOT_INTERESTED);
                Mint.flush();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // back is ignored, user must press one of the buttons on this screen
    }

    /**
     * Shared exit for the two dismiss buttons. It records the remind-later time unless
     * not-interested was chosen, then closes the screen.
     */
    private void finishScreen() {
        if (!notInterestedPressed)
            saveRemindMeLaterTime();
        finish();
    }

    /**
     * Stores milliseconds since the epoch. commit writes synchronously, so the value is saved
     * before finish runs.
     */
    private void saveRemindMeLaterTime() {
        // User decided to leave the screen
        PreferenceManager.getDefaultSharedPreferences(this).edit()
                .putLong("PREF_REG_REMINDER_LAST_TIME_PRESSED", System.currentTimeMillis())
                .commit();
    }


    /**
     * Records when the choice was made as a timestamp rather than a boolean, under its own key.
     */
    private void saveNotInterestedOption() {
        // User decided that he's not interested
        PreferenceManager.getDefaultSharedPreferences(this).edit()
                .putLong("PREF_REG_REMINDER_NOT_INTERESTED", System.currentTimeMillis())
                .commit();
    }

}
