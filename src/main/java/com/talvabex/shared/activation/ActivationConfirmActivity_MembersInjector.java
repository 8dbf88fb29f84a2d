/*
 * Fills the activity's five injectable fields, each from its own Provider. injectMembers sets all
 * five in one call, while the static inject methods each set a single field on a given instance.
 * Each injection calls get() again, so whether instances are shared depends on how each Provider
 * is scoped.
 */
package com.talvabex.shared.activation;

import com.talvabex.shared.activation.service.ActivationProvider;
import com.talvabex.shared.di.AppSetup;
import com.talvabex.shared.profile.SessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds one Provider for each injected field of ActivationConfirmActivity; the fields are final
 * and set only in the constructor.
 */
public final class ActivationConfirmActivity_MembersInjector implements MembersInjector<ActivationConfirmActivity> {
  private final Provider<ActivationServiceProvider> moduleProvider;
  private final Provider<AppSetup> appSetupProvider;
  private final Provider<SessionManager> sessionManagerProvider;
  private final Provider<ActivationProvider> activationProvider;
  private final Provider<ActivationSetup> activationSetupProvider;

  /**
   * The null checks run only when Java assertions are enabled; when they are off, a null provider
   * fails later, at injection time.
   */
  public ActivationConfirmActivity_MembersInjector(Provider<ActivationServiceProvider> moduleProvider, Provider<AppSetup> appSetupProvider, Provider<SessionManager> sessionManagerProvider, Provider<ActivationProvider> activationProvider, Provider<ActivationSetup> activationSetupProvider) {  
      assert moduleProvider != null;
    this.moduleProvider = moduleProvider;
      assert appSetupProvider != null;
    this.appSetupProvider = appSetupProvider;
      assert sessionManagerProvider != null;
    this.sessionManagerProvider = sessionManagerProvider;
      assert activationProvider != null;
    this.activationProvider = activationProvider;
      assert activationSetupProvider != null;
    this.activationSetupProvider = activationSetupProvider;
  }

  public static MembersInjector<ActivationConfirmActivity> create(Provider<ActivationServiceProvider> moduleProvider, Provider<AppSetup> appSetupProvider, Provider<SessionManager> sessionManagerProvider, Provider<ActivationProvider> activationProvider, Provider<ActivationSetup> activationSetupProvider) {  
      return new ActivationConfirmActivity_MembersInjector(moduleProvider, appSetupProvider, sessionManagerProvider, activationProvider, activationSetupProvider);
  }

  @Override
  public void injectMembers(ActivationConfirmActivity instance) {  
    // Rejects a null target before any provider is called, so no get() runs for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set in a fixed order, one get() each; a provider that throws leaves the later
    // fields unset.
    instance.module = moduleProvider.get();
    instance.appSetup = appSetupProvider.get();
    instance.sessionManager = sessionManagerProvider.get();
    instance.activationProvider = activationProvider.get();
    instance.activationSetup = activationSetupProvider.get();
  }

  /**
   * Sets only the module field; the other static setters work the same way for their own field.
   */
  public static void injectModule(ActivationConfirmActivity instance, Provider<ActivationServiceProvider> moduleProvider) {  
    instance.module = moduleProvider.get();
  }

  public static void injectAppSetup(ActivationConfirmActivity instance, Provider<AppSetup> appSetupProvider) {  
    instance.appSetup = appSetupProvider.get();
  }

  public static void injectSessionManager(ActivationConfirmActivity instance, Provider<SessionManager> sessionManagerProvider) {  
    instance.sessionManager = sessionManagerProvider.get();
  }

  public static void injectActivationProvider(ActivationConfirmActivity instance, Provider<ActivationProvider> activationProvider) {  
    instance.activationProvider = activationProvider.get();
  }

  public static void injectActivationSetup(ActivationConfirmActivity instance, Provider<ActivationSetup> activationSetupProvider) {  
    instance.activationSetup = activationSetupProvider.get();
  }
}
