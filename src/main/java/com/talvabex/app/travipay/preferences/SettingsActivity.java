/*
 * Hosts the settings preference screen and reacts to changes in the default shared preferences.
 * onCreate injects the two managers through the activity component, adds MySettingsFragment on
 * first launch or finds it after recreation, and listens for preference changes until onDestroy.
 * Changing the reminder preferences rebuilds the alarm for the active parking. Turning on app lock
 * without a secure keyguard sends the user to the system security settings, and on return the
 * stored lock state and the fragment's switch are set to whether the device is now secure. The
 * fragment enables entries by login state, shows the app version and links to the privacy and
 * delete-account screens.
 */
package com.talvabex.app.travipay.preferences;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;
import androidx.preference.SwitchPreferenceCompat;

import com.talvabex.app.di.AppComponent;
import com.talvabex.app.travipay.MyApplication;
import com.talvabex.app.travipay.R;
import com.talvabex.app.travipay.databinding.SettingsBinding;
import com.talvabex.app.travipay.managers.ReminderManager;
import com.talvabex.app.travipay.map.MapConsts;
import com.talvabex.appcore.Actions;
import com.talvabex.appcore.BaseActivity;
import com.talvabex.appcore.di.ActivityScope;
import com.talvabex.appcore.managers.MyNotificationManagerProxy;
import com.talvabex.appcore.providers.FirebaseStorageProvider;
import com.talvabex.appcore.session.SessionManager;
import com.talvabex.appcore.storage.PreferenceProvider;
import com.talvabex.appcore.token.TokenManager;
import com.talvabex.appcore.utils.ActivityUtils;
import com.talvabex.appcore.utils.ComponentProvider;
import com.talvabex.appcore.utils.TextUtils;
import com.talvabex.appcore.utils.process.CallStatus;
import com.talvabex.core.AppConfig;
import com.talvabex.core.model.ActiveParking;
import com.talvabex.core.model.TravipayProfile;

import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class SettingsActivity extends BaseActivity implements SharedPreferences.OnSharedPreferenceChangeListener {
  /**
   * Request code that onActivityResult matches to recognise the return from the security settings.
   */
  public static final int RC_SYSTEM_SETTINGS = 4235;

  private SettingsBinding binding;
  /**
   * Stays null if findFragmentById finds nothing after recreation, so updateState checks it before
   * use.
   */
  @Nullable private MySettingsFragment settingsFragment;

  @Inject MyNotificationManagerProxy myNotificationManager;
  @Inject ReminderManager reminderManager;

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = SettingsBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());

    ((DaggerSettingsActivity_Component) ComponentProvider.from(this)).inject(this);

    binding.toolbar.setNavigationOnClickListener(v -> finish());

    // Adds the fragment only on first creation; after recreation the fragment manager has already
    // restored it, so adding again would create a duplicate.
    if (savedInstanceState == null) {
      settingsFragment = new MySettingsFragment();
      getSupportFragmentManager().beginTransaction()
          .add(R.id.fragment_container, settingsFragment)
          .commit();
    } else {
      settingsFragment = (MySettingsFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    PreferenceManager.getDefaultSharedPreferences(this).registerOnSharedPreferenceChangeListener(this);
  }

  @Override public Object onCreateActivityComponent() {
    return DaggerSettingsActivity_Component.builder()
        .appComponent(MyApplication.getInstance().component())
        .build();
  }

  @Override
  protected void onDestroy() {
    PreferenceManager.getDefaultSharedPreferences(this).unregisterOnSharedPreferenceChangeListener(this);
    super.onDestroy();
  }

  @Override
  public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
    Timber.d("preference changed %s", key);
    if (key.equals(getString(R.string.settings_reminder_preference_name))) {
      reloadParkingReminderOnSettingsChange();
    } else if (key.equals(getString(R.string.settings_reminder_show_permanent_preference_name))) {
      //Update parking reminder; close old one.
      myNotificationManager.cancelParkingActiveNotification();
      // Alarms for the stored parking's poiId are cancelled even when the parking is inactive; the
      // reload below rebuilds them only when it is active.
      reminderManager.cancelAllAlarms(PreferenceProvider.getUserPrefs().getActiveParking().poiId);
      reloadParkingReminderOnSettingsChange();
    } else if (key.equals(getString(R.string.settings_app_lock_preference))) {
      // Acts only when the lock is on and the device has no secure keyguard; turning the lock off
      // needs no action here.
      if (PreferenceProvider.getSettingsPrefs().isAppLocked() && !isSecure()) {
        // Keeps the stored value and the switch on while the user is away in the system settings.
        updateState(true);
        // direct user to the system settings page to setup the security
        Intent intent = new Intent(Settings.ACTION_SECURITY_SETTINGS);
        startActivityForResult(intent, RC_SYSTEM_SETTINGS);
      }
    }
  }

  private boolean isSecure() {
    KeyguardManager km = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
    // A missing KeyguardManager counts as not secure.
    return km != null && km.isKeyguardSecure(); // check if security is enabled by user
  }

  private void reloadParkingReminderOnSettingsChange() {
    ActiveParking activeParking = PreferenceProvider.getUserPrefs().getActiveParking();
    // Builds a new alarm only for an active parking, so settings changes while nothing is parked
    // leave no alarm.
    if (activeParking.isActive()) {
      reminderManager.makeReminderAlarm(activeParking);
    }
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    if (requestCode != RC_SYSTEM_SETTINGS) {
      // This is not the reply for security settings
    } else {
      // check the result but we can't trust it. Just check if the system is secure or not
      boolean isSecured = isSecure();
      // The stored lock now follows the device state: if the user set a screen lock, it stays on;
      // if they backed out, it becomes false and the switch unchecks.
      updateState(isSecured);
    }
    super.onActivityResult(requestCode, resultCode, data);
  }

  private void updateState(boolean isChecked) {
    PreferenceProvider.getSettingsPrefs().setAppLocked(isChecked); // save the updated state in SharedPreferences
    if (settingsFragment != null) { // To make sure the fragment has already been created
      // update the state of the UI
      settingsFragment.updateLock(isChecked);
    }
  }

  /**
   * The preference screen. Its fields are filled in onAttach, before onCreatePreferences reads the
   * session and token managers.
   */
  public static class MySettingsFragment extends PreferenceFragmentCompat {
    @Inject TokenManager tokenManager;
    @Inject SessionManager sessionManager;
    @Inject FirebaseStorageProvider firebaseStorageProvider;
    /**
     * Tap count on the version entry that must be reached before the hidden check runs; see the
     * click listener below.
     */
    private final int HIDDEN_FEATURE_COUNTER_THRESHOLD = 7;
    /**
     * Counts version taps. It survives only as long as this fragment instance.
     */
    private int clickCounter = 0;
    private boolean hasExecutedHiddenFeature = false;

    @Override
    public void onAttach(@NonNull Context context) {
      super.onAttach(context);
      ((DaggerSettingsActivity_Component) ComponentProvider.from(context)).inject(this);
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
      setPreferencesFromResource(R.xml.preferences, rootKey);

      TravipayProfile profile = sessionManager.getLongCache();
      // A missing cached profile counts as not registered, which disables the app lock entry.
      boolean isUserRegistered = profile != null && profile.isRegistered();
      boolean isUserAuthenticated = tokenManager.isAuthenticated();

      //Toggle app lock preference
      Preference appLockPref = getPreferenceManager().findPreference(getString(R.string.settings_app_lock_preference));
      if (appLockPref != null) {
        appLockPref.setEnabled(isUserRegistered);
      }

      //Toggle delete account preference
      Preference deleteAccountPref = getPreferenceManager().findPreference("settings_delete_account");
      if (deleteAccountPref != null) {
        deleteAccountPref.setVisible(isUserAuthenticated);
      }

      // Builds the version summary as name followed by the code in parentheses.
      CharSequence summary = new TextUtils.Truss()
          .append(AppConfig.versionName())
          .append(" (")
          .append(AppConfig.versionCode())
          .append(")")
          .build();
      Preference versionName = getPreferenceManager().findPreference("version_name");
      if (versionName != null) {
        versionName.setSummary(summary);
        versionName.setOnPreferenceClickListener(p -> {
          // The post-increment compares the old count, so the check runs on the eighth tap: taps 1
          // to 7 see 0 to 6, and tap 8 sees 7. After that, hasExecutedHiddenFeature blocks further
          // runs, and the counter reset only restarts counting.
          if (clickCounter++ == HIDDEN_FEATURE_COUNTER_THRESHOLD && !hasExecutedHiddenFeature) {
            checkUserForMockLocation();
            hasExecutedHiddenFeature = true;
            clickCounter = 0;
          }

          // Every tap is reported as handled, whether or not the check ran.
          return true;
        });
      }

      Preference consentMenuPreferences = getPreferenceManager().findPreference(getString(R.string.settings_consent_menu));
      if (consentMenuPreferences != null) {
        consentMenuPreferences.setOnPreferenceClickListener(
            p -> {
              // Resolves the hosting BaseActivity; when none is found the click is reported as not
              // handled.
              BaseActivity context = ActivityUtils.getBaseActivity(getContext());
              if (context != null) {
                return ActivityUtils.startActivityWithAction(context, Actions.ACTION_PRIVACY_SETTINGS);
              }
              Timber.w("Null context on user interaction!");

              return false;
            }
        );
      }

      Preference deleteAccount = getPreferenceManager().findPreference(getString(R.string.settings_delete_account));
      if (deleteAccount != null) {
        deleteAccount.setOnPreferenceClickListener(
            p -> {
              BaseActivity context = ActivityUtils.getBaseActivity(getContext());
              if (context != null) {
                return ActivityUtils.startActivityWithAction(context, Actions.ACTION_DELETE_ACCOUNT);
              }
              Timber.w("Null context on user interaction!");

              return false;
            }
        );
      }
    }

    private void checkUserForMockLocation() {
      Timber.d("Checking if user has production debug options enabled..");
      // Observed with the fragment as lifecycle owner. Only a SUCCESS status is handled; any other
      // status is ignored without feedback.
      firebaseStorageProvider.getMockLocationUserIds().observe(this, userIds -> {
        if (userIds.getStatus() == CallStatus.SUCCESS) {
          List<String> ids = userIds.get();
          Timber.d("Got user ids: %s", ids.toString());
          if (ids.contains(PreferenceProvider.getUserIdStore().getActiveId())) {
            Toast.makeText(getContext(), "Activated debug options", Toast.LENGTH_SHORT).show();
            // Sets a static flag that is shared across the process; nothing here resets it.
            MapConsts.IS_PRODUCTION_MOCK_LOCATION_ENABLED = true;
          }
        }
      });
    }

    void updateLock(boolean isLocked) {
      // Finds the switch under the same key as the app lock preference and does nothing when it is
      // absent.
      SwitchPreferenceCompat lockSwitch = (SwitchPreferenceCompat) getPreferenceManager().findPreference(getString(R.string.settings_app_lock_preference));
      if (lockSwitch != null) {
        lockSwitch.setChecked(isLocked);
      }
    }
  }

  /**
   * Activity-scoped component that depends on AppComponent. Its two inject methods fill the
   * activity's fields and the fragment's fields.
   */
  @ActivityScope
  @dagger.Component(dependencies = AppComponent.class)
  public interface Component {
    void inject(SettingsActivity activity);
    void inject(MySettingsFragment fragment);
  }
}
