/*
 * Wires the dependencies of the settings screens. AppCoreComponent supplies the Application,
 * SettingsModule turns it into a Context, that Context feeds AppLockManager, and the manager feeds
 * AppLockViewModel. Builder collects the core component and an optional module, and the
 * constructor then runs initialize once to chain the providers. Later, the inject methods give the
 * app lock activity, fingerprint fragment and pin fragment a ViewModelInjectFactory whose map
 * holds only the AppLockViewModel provider, while InsecureFragment gets nothing.
 */
package com.talvabex.settings.di;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.talvabex.appcore.di.AppCoreComponent;
import com.talvabex.appcore.di.ViewModelInjectFactory;
import com.talvabex.settings.manager.AppLockManager;
import com.talvabex.settings.manager.AppLockManager_Factory;
import com.talvabex.settings.ui.AppLockActivity;
import com.talvabex.settings.ui.AppLockActivity_MembersInjector;
import com.talvabex.settings.ui.AppLockViewModel;
import com.talvabex.settings.ui.AppLockViewModel_Factory;
import com.talvabex.settings.ui.FingerprintFragment;
import com.talvabex.settings.ui.FingerprintFragment_MembersInjector;
import com.talvabex.settings.ui.InsecureFragment;
import com.talvabex.settings.ui.PinFragment;
import com.talvabex.settings.ui.PinFragment_MembersInjector;

import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

public final class DaggerSettingsComponent implements SettingsComponent {
    private Provider<Application> applicationProvider;

    private Provider<Context> provideContext$settings_releaseProvider;

    private Provider<AppLockManager> appLockManagerProvider;

    private Provider<AppLockViewModel> appLockViewModelProvider;

    private DaggerSettingsComponent(SettingsModule settingsModuleParam,
                                AppCoreComponent appCoreComponentParam) {

        initialize(settingsModuleParam, appCoreComponentParam);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Maps AppLockViewModel.class to its provider. The raw Provider cast is needed because Java
     * generics don't treat Provider<AppLockViewModel> as a Provider<ViewModel>. A singleton map is
     * immutable, so no other view model class can be added to it.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel() {
        return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(AppLockViewModel.class, ((Provider) appLockViewModelProvider));
    }


    /**
     * Builds a new factory on every call, so each injected screen gets its own
     * ViewModelInjectFactory over the same providers.
     */
    private ViewModelInjectFactory viewModelInjectFactory() {
        return new ViewModelInjectFactory(
                mapOfClassOfAndProviderOfViewModel());
    }

    /**
     * Order matters here: each provider is built from the one assigned just before it, so moving a
     * line would pass a still-null field. The application and context providers only store their
     * inputs, so nothing is resolved until a view model is requested.
     */
    private void initialize(final SettingsModule settingsModuleParam,
                            final AppCoreComponent appCoreComponentParam) {
        applicationProvider= new com_talvabex_appcore_di_AppCoreComponent_application(appCoreComponentParam);
        provideContext$settings_releaseProvider= SettingsModule_ProvideContext$settings_releaseFactory.create(settingsModuleParam,applicationProvider);
        appLockManagerProvider= AppLockManager_Factory.create(provideContext$settings_releaseProvider);
        appLockViewModelProvider= AppLockViewModel_Factory.create(appLockManagerProvider);
    }

    @Override
    public void inject(AppLockActivity activity) {
        injectAppLockActivity(activity);
    }

    /**
     * Empty: this fragment receives no members from the component.
     */
    @Override
    public void inject(InsecureFragment fragment) {
    }

    @Override
    public void inject(FingerprintFragment fragment) {
        injectFingerprintFragment(fragment);
    }

    @Override
    public void inject(PinFragment fragment) {
        injectPinFragment(fragment);
    }

    private AppLockActivity injectAppLockActivity(AppLockActivity instance) {
        AppLockActivity_MembersInjector.injectViewModelFactory(instance, viewModelInjectFactory());
        return instance;
    }

    private FingerprintFragment injectFingerprintFragment(FingerprintFragment instance) {
        FingerprintFragment_MembersInjector.injectViewModelFactory(instance, viewModelInjectFactory());
        return instance;
    }

    private PinFragment injectPinFragment(PinFragment instance) {
        PinFragment_MembersInjector.injectViewModelFactory(instance, viewModelInjectFactory());
        return instance;
    }

    public static final class Builder {
        private AppCoreComponent appCoreComponent;

        private SettingsModule settingsModule;

        private Builder() {}

        public Builder appCoreComponent(AppCoreComponent appCoreComponentParam) {
            // Rejects a null argument here instead of waiting for build.
            this.appCoreComponent = Preconditions.checkNotNull(appCoreComponentParam);
            return this;
        }

        public Builder settingsModule(SettingsModule settingsModuleParam) {
            this.settingsModule = Preconditions.checkNotNull(settingsModuleParam);
            return this;
        }

        public SettingsComponent build() {
            // The settings module is optional; a default instance is made when none was given.
            if(settingsModule == null) {
                this.settingsModule = new SettingsModule();
            }
            // The core component is required, and build fails here if it was never set.
            Preconditions.checkBuilderRequirement(appCoreComponent,
                    AppCoreComponent.class);
            return new DaggerSettingsComponent(settingsModule,appCoreComponent);
        }
    }

    private static class com_talvabex_appcore_di_AppCoreComponent_application implements Provider<Application> {
        private final AppCoreComponent appCoreComponent;

        com_talvabex_appcore_di_AppCoreComponent_application(AppCoreComponent appCoreComponent) {
            this.appCoreComponent = appCoreComponent;
        }

        @Override
        public Application get() {
            // Asks the core component for the application on every get() and fails if it returns
            // null.
            Application instance = appCoreComponent.application();
            return Preconditions.checkNotNullFromComponent(instance);
        }
    }
}
