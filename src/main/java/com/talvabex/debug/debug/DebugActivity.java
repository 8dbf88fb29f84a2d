/*
 * Hosts the debug preferences screen. onCreate injects through the activity component and attaches
 * a single DebugPrefFragment under the tag "pref". It then sets up a toolbar showing build info,
 * with a menu whose restart item delegates to that fragment. The activity supplies its own
 * component from onCreateActivityComponent, and the fragment later fetches that component through
 * ComponentProvider to receive its MockManager.
 */
package com.talvabex.debug.debug;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.talvabex.appcore.BaseActivity;
import com.talvabex.appcore.di.ActivityScope;
import com.talvabex.appcore.di.AppCoreComponent;
import com.talvabex.appcore.di.BaseActivityModule;
import com.talvabex.appcore.di.CoreInjectHelper;
import com.talvabex.appcore.utils.ComponentProvider;
import com.talvabex.core.AppConfig;
import com.talvabex.debug.R;

import java.util.Locale;

public class DebugActivity extends BaseActivity {

    private DebugPrefFragment debugPrefFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((Component) ComponentProvider.from(this)).inject(this);

        setContentView(R.layout._mock_activity);

        // After recreation, the fragment manager has already restored the fragment, so it is found
        // by its tag and reused instead of adding a second copy.
        debugPrefFragment = (DebugPrefFragment) getSupportFragmentManager().findFragmentByTag("pref");
        if (debugPrefFragment == null) {
            debugPrefFragment = new DebugPrefFragment();
            // commitNow attaches the fragment synchronously before onCreate returns, and allowing
            // state loss avoids an exception if state was already saved.
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, debugPrefFragment, "pref").commitNowAllowingStateLoss();
        }

        final Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(String.format("%s: %s", getString(R.string._debug_activity_title), AppConfig.targetName()));
        // For example, version name "2.1" with code 45 gives the subtitle "2.1 (45)".
        toolbar.setSubtitle(String.format(Locale.getDefault(), "%s (%d)", AppConfig.versionName(), AppConfig.versionCode()));
        toolbar.setNavigationOnClickListener(view ->  finish());
        toolbar.inflateMenu(R.menu._menu_debug);
        toolbar.setOnMenuItemClickListener(item -> {
            if (R.id.menu_restart == item.getItemId()) {
                debugPrefFragment.restartApp();
                return true;
            }
            if (R.id.menu_system_dev == item.getItemId()) {
                // Opens the system developer options screen through its settings action string.
                startActivity(new Intent("android.settings.APPLICATION_DEVELOPMENT_SETTINGS"));
                return true;
            }
            // Returning false leaves any unmatched menu item to default handling.
            return false;
        });
    }

    @Override
    public Object onCreateActivityComponent() {
        // Each call builds a new component from the app core component and a module bound to this
        // activity.
        return DaggerDebugActivity_Component.builder()
                .appCoreComponent(CoreInjectHelper.provideCoreComponent(this))
                .baseActivityModule(new BaseActivityModule(this))
                .build();
    }

    @ActivityScope
    @dagger.Component(dependencies = AppCoreComponent.class, modules = BaseActivityModule.class)
    public interface Component {
        void inject(DebugActivity activity);

        void inject(DebugPrefFragment prefFragment);
    }

    @Override
    public void hearShake() {
        // In non-debuggable builds a shake does nothing.
        if (AppConfig.debuggable())
            Toast.makeText(this, "No need to shake! Already in debug screen.", Toast.LENGTH_SHORT).show();
    }
}
