/*
 * Fills the three injected fields of RegisterInitProgressDialog from providers. The component
 * obtains an instance through create and then calls injectMembers, which pulls one value from each
 * provider on every call. Each static inject method sets a single field from its provider.
 */
package com.talvabex.shared.activation.dialogs;

import com.talvabex.shared.activation.ActivationServiceProvider;
import com.talvabex.shared.activation.ActivationSetup;
import com.talvabex.shared.activation.service.ActivationProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked,AccessStaticViaInstance")
public final class RegisterInitProgressDialog_MembersInjector implements MembersInjector<RegisterInitProgressDialog> {

	  private final Provider<ActivationServiceProvider> mModuleProvider;

	  private final Provider<ActivationProvider> activationProvider;

	  private final Provider<ActivationSetup> activationSetupProvider;

	  public RegisterInitProgressDialog_MembersInjector(
	      Provider<ActivationServiceProvider> mModuleProvider,
	      Provider<ActivationProvider> activationProvider,
	      Provider<ActivationSetup> activationSetupProvider) {  
	    // These null checks run only when Java assertions are enabled. Otherwise a null provider
	    // shows up later as a NullPointerException inside injectMembers.
	    assert mModuleProvider != null;
	    this.mModuleProvider = mModuleProvider;
	    assert activationProvider != null;
	    this.activationProvider = activationProvider;
	    assert activationSetupProvider != null;
	    this.activationSetupProvider = activationSetupProvider;
	  }

	  public static MembersInjector<RegisterInitProgressDialog> create(
	      Provider<ActivationServiceProvider> mModuleProvider,
	      Provider<ActivationProvider> activationProvider,
	      Provider<ActivationSetup> activationSetupProvider) {  
	    return new RegisterInitProgressDialog_MembersInjector(mModuleProvider, activationProvider, activationSetupProvider);
	  }

	  @Override
	  public void injectMembers(RegisterInitProgressDialog instance) {
	    // A null target fails at once with an explicit message instead of at the first field
	    // write.
	    if (instance == null) {
	      throw new NullPointerException("Cannot inject members into a null reference");
	    }
	    // Direct assignment works because the dialog's fields are package-private and this class
	    // shares their package.
	    instance.mModule = mModuleProvider.get();
	    instance.activationProvider = activationProvider.get();
	    instance.activationSetup = activationSetupProvider.get();
	  }

	  /**
	   * Sets only mModule and leaves the other two fields as they are.
	   */
	  public static void injectMModule(RegisterInitProgressDialog instance, Provider<ActivationServiceProvider> mModuleProvider) {
	    instance.mModule = mModuleProvider.get();
	  }

	  public static void injectActivationProvider(RegisterInitProgressDialog instance, Provider<ActivationProvider> activationProvider) {
	    instance.activationProvider = activationProvider.get();
	  }

	  public static void injectActivationSetup(RegisterInitProgressDialog instance, Provider<ActivationSetup> activationSetupProvider) {
	    instance.activationSetup = activationSetupProvider.get();
	  }
	}
