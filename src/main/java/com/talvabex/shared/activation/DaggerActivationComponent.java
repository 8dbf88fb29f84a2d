/*
 * Wires the activation screens and dialogs to objects held by a SharedAppComponent. The builder
 * must receive that component before build(). initialize() then wraps each needed getter of the
 * component in a Provider and hands those providers to per-class members injectors. Each inject()
 * call forwards its target to the matching injector. The providers keep no values of their own, so
 * every get() asks the shared component again, and any caching is up to that component.
 */
package com.talvabex.shared.activation;

import com.talvabex.shared.activation.dialogs.ActivationConfirmProgressDialog;
import com.talvabex.shared.activation.dialogs.ActivationConfirmProgressDialog_MembersInjector;
import com.talvabex.shared.activation.dialogs.OperatorsProgressDialog;
import com.talvabex.shared.activation.dialogs.OperatorsProgressDialog_MembersInjector;
import com.talvabex.shared.activation.dialogs.RegisterInitProgressDialog;
import com.talvabex.shared.activation.dialogs.RegisterInitProgressDialog_MembersInjector;
import com.talvabex.shared.activation.service.ActivationProvider;
import com.talvabex.shared.di.AppSetup;
import com.talvabex.shared.di.SharedAppComponent;
import com.talvabex.shared.profile.SessionManager;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerActivationComponent implements ActivationComponent {
  /**
   * Each field is assigned once in initialize() and not changed afterwards.
   */
  private Provider<ActivationServiceProvider> provideActivationServiceProvider;
  private Provider<ActivationProvider> provideActivationProvider;
  private MembersInjector<OperatorsProgressDialog> operatorsProgressDialogMembersInjector;
  private Provider<ActivationSetup> provideActivationSetupProvider;
  private MembersInjector<RegisterInitProgressDialog> registerInitProgressDialogMembersInjector;
  private MembersInjector<ActivationConfirmProgressDialog>
      activationConfirmProgressDialogMembersInjector;
  private MembersInjector<ActivationActivity> activationActivityMembersInjector;
  private Provider<AppSetup> provideAppSetupProvider;
  private Provider<SessionManager> provideSessionManagerProvider;
  private MembersInjector<ActivationConfirmActivity> activationConfirmActivityMembersInjector;
  private MembersInjector<RegisterProfileCheckProgressDialog>
      registerProfileCheckProgressDialogMembersInjector;

  private DaggerActivationComponent(Builder builder) {  
    // The assert runs only when assertions are enabled; this private constructor is reached only
    // from Builder.build(), which has already checked the component.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Order matters: each Provider is created before any injector that takes it, because create()
   * receives the field's current value; moving an injector above its provider would hand it null.
   */
  private void initialize(final Builder builder) {  
    this.provideActivationServiceProvider =
        new ActivationServiceProviderProvider(builder.sharedAppComponent);
    this.provideActivationProvider = new ActivationProviderProvider(builder.sharedAppComponent);
    // OperatorsProgressDialog receives only the service provider and the activation provider.
    this.operatorsProgressDialogMembersInjector =
        OperatorsProgressDialog_MembersInjector.create(
            provideActivationServiceProvider, provideActivationProvider);
    this.provideActivationSetupProvider = new ActivationSetupProvider(builder.sharedAppComponent);
    this.registerInitProgressDialogMembersInjector =
        RegisterInitProgressDialog_MembersInjector.create(
            provideActivationServiceProvider,
            provideActivationProvider,
            provideActivationSetupProvider);
    this.activationConfirmProgressDialogMembersInjector =
        ActivationConfirmProgressDialog_MembersInjector.create(
            provideActivationServiceProvider, provideActivationProvider);
    this.activationActivityMembersInjector =
        ActivationActivity_MembersInjector.create(
            provideActivationServiceProvider, provideActivationProvider);
    this.provideAppSetupProvider = new AppSetupProvider(builder.sharedAppComponent);
    this.provideSessionManagerProvider = new SessionManagerProvider(builder.sharedAppComponent);
    // ActivationConfirmActivity takes the widest set, all five providers.
    this.activationConfirmActivityMembersInjector =
        ActivationConfirmActivity_MembersInjector.create(
            provideActivationServiceProvider,
            provideAppSetupProvider,
            provideSessionManagerProvider,
            provideActivationProvider,
            provideActivationSetupProvider);
    // RegisterProfileCheckProgressDialog needs only the session manager.
    this.registerProfileCheckProgressDialogMembersInjector =
        RegisterProfileCheckProgressDialog_MembersInjector.create(provideSessionManagerProvider);
  }

  @Override
  public void inject(OperatorsProgressDialog operatorsProgressDialog) {  
    // Fills the members of an existing dialog; it does not create the dialog.
    operatorsProgressDialogMembersInjector.injectMembers(operatorsProgressDialog);
  }

  @Override
  public void inject(RegisterInitProgressDialog registerInitProgressDialog) {  
    registerInitProgressDialogMembersInjector.injectMembers(registerInitProgressDialog);
  }

  @Override
  public void inject(ActivationConfirmProgressDialog activationConfirmProgressDialog) {  
    activationConfirmProgressDialogMembersInjector.injectMembers(activationConfirmProgressDialog);
  }

  @Override
  public void inject(ActivationActivity activationActivity) {  
    activationActivityMembersInjector.injectMembers(activationActivity);
  }

  @Override
  public void inject(ActivationConfirmActivity activationConfirmActivity) {  
    activationConfirmActivityMembersInjector.injectMembers(activationConfirmActivity);
  }

  @Override
  public void inject(RegisterProfileCheckProgressDialog registerProfileCheck) {  
    registerProfileCheckProgressDialogMembersInjector.injectMembers(registerProfileCheck);
  }

  public static final class Builder {
    private SharedAppComponent sharedAppComponent;

    private Builder() {  }

    public ActivationComponent build() {  
      // Building without a component fails here with an IllegalStateException naming
      // SharedAppComponent.
      if (sharedAppComponent == null) {
        throw new IllegalStateException(
            SharedAppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerActivationComponent(this);
    }

    public Builder sharedAppComponent(SharedAppComponent sharedAppComponent) {  
      // Passing null fails at once through checkNotNull instead of at build time.
      this.sharedAppComponent = Preconditions.checkNotNull(sharedAppComponent);
      return this;
    }
  }

  /**
   * Adapts one SharedAppComponent getter to the Provider interface; the four classes below follow
   * the same pattern for their own getters.
   */
  private static class ActivationServiceProviderProvider
      implements Provider<ActivationServiceProvider> {
    private final SharedAppComponent sharedAppComponent;

    ActivationServiceProviderProvider(SharedAppComponent sharedAppComponent) {
      this.sharedAppComponent = sharedAppComponent;
    }

    @Override
    public ActivationServiceProvider get() {  
      // A null from the shared component becomes an exception with this message at each get(),
      // rather than being injected.
      return Preconditions.checkNotNull(
          sharedAppComponent.provideActivationServiceProvider(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ActivationProviderProvider implements Provider<ActivationProvider> {
    private final SharedAppComponent sharedAppComponent;

    ActivationProviderProvider(SharedAppComponent sharedAppComponent) {
      this.sharedAppComponent = sharedAppComponent;
    }

    @Override
    public ActivationProvider get() {  
      return Preconditions.checkNotNull(
          sharedAppComponent.provideActivationProvider(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ActivationSetupProvider implements Provider<ActivationSetup> {
    private final SharedAppComponent sharedAppComponent;

    ActivationSetupProvider(SharedAppComponent sharedAppComponent) {
      this.sharedAppComponent = sharedAppComponent;
    }

    @Override
    public ActivationSetup get() {  
      return Preconditions.checkNotNull(
          sharedAppComponent.provideActivationSetup(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppSetupProvider implements Provider<AppSetup> {
    private final SharedAppComponent sharedAppComponent;

    AppSetupProvider(SharedAppComponent sharedAppComponent) {
      this.sharedAppComponent = sharedAppComponent;
    }

    @Override
    public AppSetup get() {  
      return Preconditions.checkNotNull(
          sharedAppComponent.provideAppSetup(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class SessionManagerProvider implements Provider<SessionManager> {
    private final SharedAppComponent sharedAppComponent;

    SessionManagerProvider(SharedAppComponent sharedAppComponent) {
      this.sharedAppComponent = sharedAppComponent;
    }

    @Override
    public SessionManager get() {  
      return Preconditions.checkNotNull(
          sharedAppComponent.provideSessionManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
