/*
 * Implements the activity-scoped Component declared in EditUserDataActivity. The Builder collects
 * an AppComponent and a BaseActivityModule, build() checks that both are present, and initialize()
 * wires providers into two members injectors. The ProfileProvider is fetched from the AppComponent
 * through AppComponentProfileProvider on every get(). The BaseActivity provider is wrapped in
 * DoubleCheck, so one component instance hands out a single cached BaseActivity. Each inject
 * method delegates to the matching injector, so the activity and the progress dialog draw their
 * ProfileProvider from the same source.
 */
package com.talvabex.travipay.user.userdata;

import com.talvabex.shared.BaseActivity;
import com.talvabex.shared.di.BaseActivityModule;
import com.talvabex.shared.di.BaseActivityModule_ProvidesBaseActivityFactory;
import com.talvabex.travipay.di.AppComponent;
import com.talvabex.travipay.providers.ProfileProvider;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerEditUserDataActivity_Component implements EditUserDataActivity.Component {
  private MembersInjector<EditUserDataActivity> editUserDataActivityMembersInjector;

  private Provider<ProfileProvider> profileProvider;

  private Provider<BaseActivity> providesBaseActivityProvider;

  private MembersInjector<SaveUserDataProgressDialog> saveUserDataProgressDialogMembersInjector;

  private DaggerEditUserDataActivity_Component(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Both injectors below share this provider, so it has to be created before either of them.
    this.profileProvider = new AppComponentProfileProvider(builder.appComponent);

    this.editUserDataActivityMembersInjector =
        EditUserDataActivity_MembersInjector.create(profileProvider);
    // DoubleCheck memoizes the module factory: the first get() calls the module, and later calls
    // return that same BaseActivity for the lifetime of this component.
    this.providesBaseActivityProvider =
        DoubleCheck.provider(
            BaseActivityModule_ProvidesBaseActivityFactory.create(builder.baseActivityModule));
    this.saveUserDataProgressDialogMembersInjector =
        SaveUserDataProgressDialog_MembersInjector.create(
            profileProvider, providesBaseActivityProvider);
  }

  @Override
  public void inject(EditUserDataActivity target) {
    editUserDataActivityMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(SaveUserDataProgressDialog saveUserDataProgressDialog) {
    saveUserDataProgressDialogMembersInjector.injectMembers(saveUserDataProgressDialog);
  }

  public static final class Builder {
    private BaseActivityModule baseActivityModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both setters must have been called first; a missing module or AppComponent fails here with
     * IllegalStateException rather than later during injection.
     */
    public EditUserDataActivity.Component build() {
      if (baseActivityModule == null) {
        throw new IllegalStateException(BaseActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerEditUserDataActivity_Component(this);
    }

    public Builder baseActivityModule(BaseActivityModule baseActivityModule) {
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

    /**
     * Asks the AppComponent on every call instead of caching the result, and turns a null result
     * into a NullPointerException carrying the given message.
     */
    @Override
    public ProfileProvider get() {
      return Preconditions.checkNotNull(
          appComponent.profileProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
