/*
 * Implements AddSEPAActivity.Component. The Builder must be given both a BaseActivityModule and an
 * AppComponent before build, or build throws IllegalStateException. initialize wires a cached
 * BaseActivity provider from the module and a ProfileProvider that delegates to the AppComponent.
 * It then combines the two into the dialog's members injector. inject(dialog) fills the dialog's
 * fields, while inject(activity) changes nothing.
 */
package com.talvabex.travipay.user.sepa;

import com.talvabex.shared.BaseActivity;
import com.talvabex.shared.di.BaseActivityModule;
import com.talvabex.shared.di.BaseActivityModule_ProvidesBaseActivityFactory;
import com.talvabex.travipay.di.AppComponent;
import com.talvabex.travipay.providers.ProfileProvider;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAddSEPAActivity_Component implements AddSEPAActivity.Component {
  private Provider<BaseActivity> providesBaseActivityProvider;

  private Provider<ProfileProvider> profileProvider;

  private MembersInjector<AddSEPAProgressDialog> addSEPAProgressDialogMembersInjector;

  private DaggerAddSEPAActivity_Component(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // DoubleCheck keeps the first value returned, so every dialog injected through this component
    // gets the same activity instance.
    this.providesBaseActivityProvider = DoubleCheck.provider(BaseActivityModule_ProvidesBaseActivityFactory.create(builder.baseActivityModule));
    // Not cached: each get() calls appComponent.profileProvider() again, so whether instances are
    // shared depends on the AppComponent.
    this.profileProvider = new AppComponentProfileProvider(builder.appComponent);
    this.addSEPAProgressDialogMembersInjector = AddSEPAProgressDialog_MembersInjector.create(providesBaseActivityProvider, profileProvider);
  }

  @Override
  public void inject(AddSEPAProgressDialog fragment) {
    addSEPAProgressDialogMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(AddSEPAActivity activity) {
    // AddSEPAActivity has no injected fields, so this call is a no-op.
    MembersInjectors.<AddSEPAActivity>noOp().injectMembers(activity);
  }

  public static final class Builder {
    private BaseActivityModule baseActivityModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Both dependencies are checked here, because the setters can be skipped entirely.
     */
    public AddSEPAActivity.Component build() {
      if (baseActivityModule == null) {
        throw new IllegalStateException(BaseActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAddSEPAActivity_Component(this);
    }

    public Builder baseActivityModule(BaseActivityModule baseActivityModule) {
      // A null argument is rejected at once, rather than at build time.
      this.baseActivityModule = Preconditions.checkNotNull(baseActivityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  private static class AppComponentProfileProvider implements Provider<ProfileProvider> {
    private final AppComponent appComponent;

    AppComponentProfileProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ProfileProvider get() {
      // A null returned by the AppComponent raises a NullPointerException with this message
      // instead of being injected.
      return Preconditions.checkNotNull(appComponent.profileProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
