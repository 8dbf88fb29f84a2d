/*
 * Shows the app's preference screen and reacts to edits of stored preferences. onCreate injects
 * the notification and reminder managers, sets up the toolbar, adds the preference fragment on
 * first creation and registers the activity as a listener on the default SharedPreferences;
 * onDestroy unregisters it. The nested fragment loads the preference XML, shows the version string
 * and handles taps, including pushing the Appboy switch state to the current user.
 * onSharedPreferenceChanged logs an analytics event for each recognised key. For the two reminder
 * keys it cancels the ongoing notification and alarms unless the long-running option is chosen,
 * then rebuilds the alarm for an active parking that is not start-stop.
 */
package com.talvabex.travipay.preferences;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import android.preference.PreferenceScreen;
import android.preference.SwitchPreference;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.appboy.Appboy;
import com.appboy.enums.NotificationSubscriptionType;
import com.talvabex.shared.BaseActivity;
import com.talvabex.shared.di.ActivityScope;
import com.talvabex.travipay.IntroductionActivity;
import com.talvabex.travipay.MyApplication;
import com.talvabex.travipay.MyPreferences;
import com.talvabex.travipay.R;
import com.talvabex.travipay.analytics.AnalyticsHelper;
import com.talvabex.travipay.di.AppComponent;
import com.talvabex.travipay.managers.ParkNotificationManager;
import com.talvabex.travipay.managers.ReminderManager;
import com.talvabex.travipay.model.ActiveParking;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Allows user to change some preferences that are used in the App.
 */
public class SettingsActivity extends BaseActivity implements
        SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Label under which analytics records this screen.
     */
    @Override
    public @Nullable String getAnalyticsScreenName() {
        return "GeneralPreferences";
    }

    /**
     * Null until inject() runs in onCreate; read only by the preference listener and the reminder
     * reload.
     */
    @Inject ParkNotificationManager parkNotificationManager;

    @Inject ReminderManager reminderManager;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.settings);

        // Injection comes before the listener is registered at the end of onCreate, so both
        // manager fields are set before any change callback can use them.
        DaggerSettingsActivity_Component.builder().appComponent(MyApplication.getInstance().component()).build().inject(this);
        // Must follow setContentView, since binding looks up R.id.toolbar in the inflated layout.
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(R.string.settings_title);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        // On recreation the FragmentManager restores the existing fragment, and adding another
        // here would place a second copy in the container.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction()
                    .add(R.id.fragment_container, new MySettingsFragment()).commit();
        }

        PreferenceManager.getDefaultSharedPreferences(this).registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        boolean ret;
        switch (item.getItemId()) {
            // The Up arrow enabled above simply closes this screen rather than navigating to a
            // parent activity.
            case android.R.id.home:
                finish();
                ret = true;
                break;
            default:
                ret = super.onOptionsItemSelected(item);
        }
        return ret;
    }

    @BindView(R.id.toolbar) Toolbar toolbar;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        PreferenceManager.getDefaultSharedPreferences(this).unregisterOnSharedPreferenceChangeListener(this);
    }

    public static class MySettingsFragment extends PreferenceFragment {

        @Override
        public void onCreate(final Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            addPreferencesFromResource(R.xml.preferences);

            // Assumes the preference XML defines the "version_name" key; its summary shows the
            // version string resource.
            final Preference prefVersion = getPreferenceManager()
                    .findPreference("version_name");
            prefVersion.setSummary(getString(R.string.version_name));
        }

        @Override
        public boolean onPreferenceTreeClick(PreferenceScreen preferenceScreen, Preference preference) {
            // Returning true marks the click as handled. The introduction and open-source keys
            // return before super is called, while the Appboy switch and every other key fall
            // through to super's result.
            boolean ret = true;
            if (preference.hasKey()) {
                if (preference.getKey().equals("pref_show_introduction")) {
                    startActivity(new Intent(getActivity(), IntroductionActivity.class));
                    return ret;
                } else if (preference.getKey().equals("pref_open_source")) {
                    return ret;
                } else if (preference.getKey().equals(getString(R.string.settings_braze_subscription_preference_name))) {
                    // The cast requires the entry under this key to be a SwitchPreference.
                    final SwitchPreference mySwitch = (SwitchPreference) preference;

                    // One subscription type is applied to both email and push, so the single
                    // switch controls both channels together.
                    final NotificationSubscriptionType subscriptionType = mySwitch.isChecked() ? NotificationSubscriptionType.SUBSCRIBED : NotificationSubscriptionType.UNSUBSCRIBED;

                    final Appboy appboy = Appboy.getInstance(getActivity());
                    appboy.getCurrentUser().setEmailNotificationSubscriptionType(subscriptionType);
                    appboy.getCurrentUser().setPushNotificationSubscriptionType(subscriptionType);
                }
            }

            ret = super.onPreferenceTreeClick(preferenceScreen, preference);
            return ret;
        }
    }

  @ActivityScope
  @dagger.Component(dependencies = { AppComponent.class})
  public interface Component {
    void inject(final SettingsActivity settingsActivity);
  }

  @Override
  public void onSharedPreferenceChanged(final SharedPreferences sharedPreferences, final String key) {
    // Keys that match no branch below are only logged here.
    Timber.d("preference changed %s", key);

    // For example, choosing the at-parking-end value logs "parkingEnd". Because that is not the
    // long-running value, the code then cancels the ongoing notification and the alarms for the
    // active parking's poiLocationID, and reloads the reminder.
    if (key.equals(getString(R.string.settings_reminder_preference_name))) {
        final MyPreferences preferences = MyPreferences.getInstance();
        final String value = preferences.getSettingsReminderTimeValue();
        if (value.equals(getString(R.string.settings_reminder_value_no_reminder))) {
          AnalyticsHelper.logEvent("Preferences", "reminderChanged", "alwaysOff");
        } else if (value.equals(getString(R.string.settings_reminder_value_long_running))) {
          AnalyticsHelper.logEvent("Preferences", "reminderChanged", "alwaysOn");
        } else if (value.equals(getString(R.string.settings_reminder_value_at_parking_end))) {
          AnalyticsHelper.logEvent("Preferences", "reminderChanged", "parkingEnd");
        } else {
          // Any value not matched above counts as "timed", so new reminder values fall into this
          // bucket.
          AnalyticsHelper.logEvent("Preferences", "reminderChanged", "timed");
        }

      // Only the long-running option keeps the ongoing notification. Every other value, timed ones
      // included, clears it before the reload.
      if (!value.equals(getString(R.string.settings_reminder_value_long_running))) {
          // stop the long running notification and its alarms
          parkNotificationManager.cancelParkingActiveNotification();
          reminderManager.cancelAllAlarms(ActiveParking.load(getApplication()).poiLocationID);
      }
      reloadParkingReminderOnSettingsChange();
    } else if (key.equals(getString(R.string.settings_reminder_start_stop_preference_name))) {
      final MyPreferences preferences = MyPreferences.getInstance();
      final String startStopReminder = preferences.getSettingsReminderStartStopValue();
      if (startStopReminder.equals(getString(R.string.settings_reminder_start_stop_value_no_reminder))) {
        AnalyticsHelper.logEvent("Preferences", "startStopReminderChanged", "alwaysOff");
      } else if (startStopReminder.equals(getString(R.string.settings_reminder_start_stop_value_long_running))) {
        AnalyticsHelper.logEvent("Preferences", "startStopReminderChanged", "alwaysOn");
      } else if (startStopReminder.equals(getString(R.string.settings_reminder_start_stop_value_at_end))) {
        AnalyticsHelper.logEvent("Preferences", "startStopReminderChanged", "parkingEnd");
      }

      if (!startStopReminder.equals(getString(R.string.settings_reminder_start_stop_value_long_running))) {
        // stop the long running notification and its alarms
        parkNotificationManager.cancelParkingActiveNotification();
        reminderManager.cancelAllAlarms(ActiveParking.load(getApplication()).poiLocationID);
      }
      // The reload skips start-stop parkings, so for those this branch only cancels.
      reloadParkingReminderOnSettingsChange();
    } else if (key.equals("settings_save_location")) {
      final MyPreferences preferences = MyPreferences.getInstance();
      final String value = preferences.getSettingsSaveLocation();
      // The setting is stored as a string, and values outside these three log nothing.
      if ("0".equals(value)) {
        AnalyticsHelper.logEvent("Preferences", "saveCarPositionChanged", "currentGPSPosition");
      } else if ("1".equals(value)) {
        AnalyticsHelper.logEvent("Preferences", "saveCarPositionChanged", "parkzonePosition");
      } else if ("2".equals(value)) {
        AnalyticsHelper.logEvent("Preferences", "saveCarPositionChanged", "disabled");
      }
    } else if (key.equals(getString(R.string.settings_analytics_preference_name))) {
      final MyPreferences preferences = MyPreferences.getInstance();
      final boolean value = preferences.isAnalyticsOn();
      // Applies the new flag to AnalyticsHelper at once rather than waiting for a restart.
      AnalyticsHelper.setEnabled(value);
    }
  }

    /**
     * Loads ActiveParking from storage again, so it sees the state left after any cancellation
     * above.
     */
    private void reloadParkingReminderOnSettingsChange() {
        final ActiveParking activeParking = ActiveParking.load(getApplication());
        // If there is no active parking, or it is start-stop, no alarm is scheduled here.
        if (activeParking.isActive() && !activeParking.isStartStop()) {
            // we need to reload the alarm
            reminderManager.makeReminderAlarm(activeParking);
        }
    }
}
