/*
 * Wires the edit-profile screen's dependencies. The Builder collects a BaseActivityModule and an
 * AppComponent, build checks that both are set, and initialize chains the providers and members
 * injectors. Each inject method hands its target to the matching members injector. The
 * BaseActivity and EditProfilePresenter providers are wrapped in DoubleCheck, so each component
 * holds one of each. SessionManager and ProfileProvider are asked from the AppComponent on every
 * get.
 */
package com.talvabex.travipay.user.editprofile;

import com.talvabex.shared.BaseActivity;
import com.talvabex.shared.di.BaseActivityModule;
import com.talvabex.shared.di.BaseActivityModule_ProvidesBaseActivityFactory;
import com.talvabex.shared.profile.SessionManager;
import com.talvabex.travipay.di.AppComponent;
import com.talvabex.travipay.providers.ProfileProvider;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerEditProfileComponent implements EditProfileComponent {
   private Provider<BaseActivity> providesBaseActivityProvider;
   private Provider<SessionManager> provideSessionManagerProvider;
   private MembersInjector<EditProfilePresenter> editProfilePresenterMembersInjector;
   private Provider<EditProfilePresenter> editProfilePresenterProvider;
   private MembersInjector<EditProfileActivity> editProfileActivityMembersInjector;
   private MembersInjector<EditProfileView> editProfileViewMembersInjector;
   private Provider<ProfileProvider> profileProvider;
   private MembersInjector<SavePreferredPaymentProgressDialog> savePreferredPaymentProgressDialogMembersInjector;

   private DaggerEditProfileComponent(DaggerEditProfileComponent.Builder builder) {
      assert builder != null;

      this.initialize(builder);
   }

   public static DaggerEditProfileComponent.Builder builder() {
      return new DaggerEditProfileComponent.Builder();
   }

   /**
    * Fields are assigned in dependency order: the presenter provider is built from its members
    * injector, and the activity, view and dialog injectors are built from the presenter provider.
    * Moving a line above the field it reads would pass null into the factory.
    */
   private void initialize(final DaggerEditProfileComponent.Builder builder) {
      this.providesBaseActivityProvider = DoubleCheck.provider(BaseActivityModule_ProvidesBaseActivityFactory.create(builder.baseActivityModule));
      this.provideSessionManagerProvider = new DaggerEditProfileComponent.AppComponentSessionManagerProvider(builder.appComponent);
      this.editProfilePresenterMembersInjector = EditProfilePresenter_MembersInjector.create(this.providesBaseActivityProvider, this.provideSessionManagerProvider);
      // DoubleCheck caches the first presenter, so the activity, view and dialog injected from
      // this component all share one presenter.
      this.editProfilePresenterProvider = DoubleCheck.provider(EditProfilePresenter_Factory.create(this.editProfilePresenterMembersInjector));
      this.editProfileActivityMembersInjector = EditProfileActivity_MembersInjector.create(this.editProfilePresenterProvider);
      this.editProfileViewMembersInjector = EditProfileView_MembersInjector.create(this.editProfilePresenterProvider);
      // This is the same AppComponent the session manager adapter reads, so both delegate to the
      // application graph.
      this.profileProvider = new DaggerEditProfileComponent.AppComponentProfileProvider(builder.appComponent);
      // The dialog receives both the profile provider and the shared presenter.
      this.savePreferredPaymentProgressDialogMembersInjector = SavePreferredPaymentProgressDialog_MembersInjector.create(this.profileProvider, this.editProfilePresenterProvider);
   }

   public void inject(EditProfileActivity editProfileActivity) {
      this.editProfileActivityMembersInjector.injectMembers(editProfileActivity);
   }

   public void inject(EditProfileView editProfileView) {
      this.editProfileViewMembersInjector.injectMembers(editProfileView);
   }

   public void inject(SavePreferredPaymentProgressDialog savePreferredPaymentProgressDialog) {
      this.savePreferredPaymentProgressDialogMembersInjector.injectMembers(savePreferredPaymentProgressDialog);
   }

   /**
    * Adapts AppComponent.profileProvider() to a Provider. Each get asks the AppComponent again,
    * and checkNotNull turns a null result into a NullPointerException.
    */
   private static class AppComponentProfileProvider implements Provider<ProfileProvider> {
      private final AppComponent appComponent;

      AppComponentProfileProvider(AppComponent appComponent) {
         this.appComponent = appComponent;
      }

      public ProfileProvider get() {
         return Preconditions.checkNotNull(this.appComponent.profileProvider(), "Cannot return null from a non-@Nullable component method");
      }
   }

   /**
    * Works like AppComponentProfileProvider, but reads provideSessionManager() from the
    * AppComponent.
    */
   private static class AppComponentSessionManagerProvider implements Provider<SessionManager> {
      private final AppComponent appComponent;

      AppComponentSessionManagerProvider(AppComponent appComponent) {
         this.appComponent = appComponent;
      }

      public SessionManager get() {
         return Preconditions.checkNotNull(this.appComponent.provideSessionManager(), "Cannot return null from a non-@Nullable component method");
      }
   }

   public static final class Builder {
      private BaseActivityModule baseActivityModule;
      private AppComponent appComponent;

      private Builder() {
      }

      /**
       * Both dependencies are mandatory. A missing module is reported before a missing
       * AppComponent, each with an IllegalStateException naming the missing type.
       */
      public EditProfileComponent build() {
         if(this.baseActivityModule == null) {
            throw new IllegalStateException(BaseActivityModule.class.getCanonicalName() + " must be set");
         } else if(this.appComponent == null) {
            throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
         } else {
            return new DaggerEditProfileComponent(this);
         }
      }

      public DaggerEditProfileComponent.Builder baseActivityModule(BaseActivityModule baseActivityModule) {
         // checkNotNull rejects null when it is passed in, so build only has to detect setters
         // that were never called.
         this.baseActivityModule = Preconditions.checkNotNull(baseActivityModule);
         return this;
      }

      public DaggerEditProfileComponent.Builder appComponent(AppComponent appComponent) {
         this.appComponent = Preconditions.checkNotNull(appComponent);
         return this;
      }
   }
}
