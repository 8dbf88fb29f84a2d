/*
 * Builds the park payment object graph on top of an AppComponent. The Builder takes the
 * AppComponent, and initialize wraps each AppComponent getter it needs in a Provider. It also
 * memoizes a single ParkPayPresenter provider with DoubleCheck at this outer level.
 * provideParkPayComponent then creates one ParkPayComponentImpl per BaseActivityModule. Its member
 * injectors read the outer providers plus their own BaseActivity provider, so every child
 * component made from one instance hands out the same presenter. Calls must go builder(),
 * appComponent(...), build(), provideParkPayComponent(...), then inject(...) on each screen
 * object.
 */
package com.talvabex.travipay.park_payment.di;

import android.app.Application;

import com.talvabex.shared.BaseActivity;
import com.talvabex.shared.di.BaseActivityModule;
import com.talvabex.shared.di.BaseActivityModule_ProvidesBaseActivityFactory;
import com.talvabex.shared.profile.SessionManager;
import com.talvabex.shared.utils.SystemTimeFormat;
import com.talvabex.shared.ws.TraviPayService;
import com.talvabex.travipay.di.AppComponent;
import com.talvabex.travipay.managers.ParkNotificationManager;
import com.talvabex.travipay.managers.ReminderManager;
import com.talvabex.travipay.park_payment.ParkPayActivity;
import com.talvabex.travipay.park_payment.ParkPayActivity_MembersInjector;
import com.talvabex.travipay.park_payment.ParkPayPresenter;
import com.talvabex.travipay.park_payment.ParkPayPresenter_Factory;
import com.talvabex.travipay.park_payment.ParkPayPresenter_MembersInjector;
import com.talvabex.travipay.park_payment.PayGenericErrorDialog;
import com.talvabex.travipay.park_payment.PayGenericErrorDialog_MembersInjector;
import com.talvabex.travipay.park_payment.dialogs.ParkPayConfirmProgressDialog;
import com.talvabex.travipay.park_payment.dialogs.ParkPayConfirmProgressDialog_MembersInjector;
import com.talvabex.travipay.park_payment.dialogs.ParkPayInitProgressDialog;
import com.talvabex.travipay.park_payment.dialogs.ParkPayInitProgressDialog_MembersInjector;
import com.talvabex.travipay.park_payment.dialogs.StartStopInitCircledProgressBar;
import com.talvabex.travipay.park_payment.dialogs.StartStopInitCircledProgressBar_MembersInjector;
import com.talvabex.travipay.park_payment.dialogs.StopInfoProgressDialog;
import com.talvabex.travipay.park_payment.dialogs.StopInfoProgressDialog_MembersInjector;
import com.talvabex.travipay.park_payment.dialogs.StopProgressDialog;
import com.talvabex.travipay.park_payment.dialogs.StopProgressDialog_MembersInjector;
import com.talvabex.travipay.park_payment.ui.ParkPayButtonBarNormal;
import com.talvabex.travipay.park_payment.ui.ParkPayButtonBarNormal_MembersInjector;
import com.talvabex.travipay.park_payment.ui.ParkPayButtonBrotchentaste;
import com.talvabex.travipay.park_payment.ui.ParkPayButtonBrotchentaste_MembersInjector;
import com.talvabex.travipay.park_payment.ui.ParkPayInAdvanceConfirmView;
import com.talvabex.travipay.park_payment.ui.ParkPayInAdvanceConfirmView_MembersInjector;
import com.talvabex.travipay.park_payment.ui.ParkPayInAdvanceFormView;
import com.talvabex.travipay.park_payment.ui.ParkPayInAdvanceFormView_MembersInjector;
import com.talvabex.travipay.park_payment.ui.ParkPayStartView;
import com.talvabex.travipay.park_payment.ui.ParkPayStartView_MembersInjector;
import com.talvabex.travipay.park_payment.ui.ParkPayStopView;
import com.talvabex.travipay.park_payment.ui.ParkPayStopView_MembersInjector;
import com.talvabex.travipay.park_payment.ui.ParkPayView;
import com.talvabex.travipay.park_payment.ui.ParkPayView_MembersInjector;
import com.talvabex.travipay.providers.TravipayProvider;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * All fields are private and assigned only in initialize, so the graph is fixed once the
 * constructor returns; a different AppComponent needs a new instance built through the Builder.
 */
public final class DaggerParkPayMortarComponent implements ParkPayMortarComponent {
  private Provider<Application> provideApplicationProvider;

  private Provider<SystemTimeFormat> provideSystemTimeFormatProvider;

  private Provider<TraviPayService> provideTraviPayServiceProvider;

  private Provider<TravipayProvider> provideTravipayProvider;

  private Provider<ReminderManager> reminderManagerProvider;

  private Provider<ParkNotificationManager> parkNotificationManagerProvider;

  private MembersInjector<ParkPayPresenter> parkPayPresenterMembersInjector;

  /**
   * Wrapped in DoubleCheck, so the first get() builds and injects the presenter and later calls
   * return that same object to every child component and injector of this outer instance.
   */
  private Provider<ParkPayPresenter> parkPayPresenterProvider;

  private Provider<SessionManager> provideSessionManagerProvider;

  /**
   * Reached only through Builder.build(), which has already rejected a missing AppComponent.
   */
  private DaggerParkPayMortarComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The five providers passed to ParkPayPresenter_MembersInjector.create must be assigned before
   * that call, because create receives the current field values; moving one below it would hand it
   * null. The time-format and session providers come last because only ParkPayComponentImpl reads
   * them, and none exists until the constructor returns.
   */
  private void initialize(final Builder builder) {
    this.provideTraviPayServiceProvider =
        new AppTraviPayServiceProvider(builder.appComponent);
    this.provideApplicationProvider =
        new AppApplicationProvider(builder.appComponent);
    this.provideTravipayProvider =
        new AppTravipayProviderProvider(builder.appComponent);
    this.reminderManagerProvider =
        new AppReminderManagerProvider(builder.appComponent);
    this.parkNotificationManagerProvider =
        new AppParkNotificationManagerProvider(builder.appComponent);
    this.parkPayPresenterMembersInjector =
        ParkPayPresenter_MembersInjector.create(
            provideApplicationProvider,
            provideTraviPayServiceProvider,
            provideTravipayProvider,
            reminderManagerProvider,
            parkNotificationManagerProvider);
    // The factory is given the members injector, so each presenter it builds gets its fields
    // filled from the five providers above before DoubleCheck stores it.
    this.parkPayPresenterProvider = DoubleCheck.provider(ParkPayPresenter_Factory.create(parkPayPresenterMembersInjector));
    this.provideSystemTimeFormatProvider =
        new AppSystemTimeFormatProvider(builder.appComponent);
    this.provideSessionManagerProvider =
        new AppSessionManagerProvider(builder.appComponent);
  }

  /**
   * Each call returns a new child component bound to the given module; two calls share the outer
   * presenter but each gets its own BaseActivity provider.
   */
  @Override
  public ParkPayComponent provideParkPayComponent(BaseActivityModule baseActivityModule) {
    return new ParkPayComponentImpl(baseActivityModule);
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {}

    /**
     * Fails fast when appComponent(...) was never called; for example builder().build() throws
     * IllegalStateException naming AppComponent.
     */
    public ParkPayMortarComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerParkPayMortarComponent(this);
    }

    /**
     * A null argument throws NullPointerException here rather than at build(); calling this twice
     * keeps the last value.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Non-static so initialize can read the outer providers directly; each instance holds the one
   * BaseActivityModule it was created with.
   */
  private final class ParkPayComponentImpl implements ParkPayComponent {
    private MembersInjector<StartStopInitCircledProgressBar> startStopInitCircledProgressBarMembersInjector;

    private Provider<BaseActivity> providesBaseActivityProvider;

    private MembersInjector<ParkPayView> parkPayViewMembersInjector;

    private MembersInjector<ParkPayInitProgressDialog> parkPayInitProgressDialogMembersInjector;

    private MembersInjector<ParkPayConfirmProgressDialog> parkPayConfirmProgressDialogMembersInjector;

    private MembersInjector<ParkPayActivity> parkPayActivityMembersInjector;

    private MembersInjector<ParkPayInAdvanceFormView> parkPayInAdvanceFormViewMembersInjector;

    private MembersInjector<ParkPayStartView> parkPayStartViewMembersInjector;

    private MembersInjector<ParkPayInAdvanceConfirmView> parkPayInAdvanceConfirmViewMembersInjector;

    private MembersInjector<ParkPayStopView> parkPayStopViewMembersInjector;

    private MembersInjector<StopInfoProgressDialog> stopInfoProgressDialogMembersInjector;

    private MembersInjector<StopProgressDialog> stopProgressDialogMembersInjector;

    private MembersInjector<ParkPayButtonBarNormal> parkPayButtonBarNormalMembersInjector;

    private MembersInjector<ParkPayButtonBrotchentaste> parkPayButtonBrotchentasteMembersInjector;

    private MembersInjector<PayGenericErrorDialog> payGenericErrorDialogMembersInjector;

    private final BaseActivityModule baseActivityModule;

    private ParkPayComponentImpl(BaseActivityModule baseActivityModule) {
      // The module must be stored before initialize(), which passes it to the BaseActivity
      // factory; a null module throws NullPointerException at this point.
      this.baseActivityModule = Preconditions.checkNotNull(baseActivityModule);
      initialize();
    }

    /**
     * providesBaseActivityProvider is assigned before the ParkPayView and ParkPayInAdvanceFormView
     * injectors that capture it; the progress bar injector can come first because it needs only
     * outer providers.
     */
    private void initialize() {
      this.startStopInitCircledProgressBarMembersInjector =
          StartStopInitCircledProgressBar_MembersInjector.create(
              provideTraviPayServiceProvider, parkPayPresenterProvider);
      // DoubleCheck keeps the module's BaseActivity as one instance per child component, so the
      // two views injected through the same child receive the same activity reference.
      this.providesBaseActivityProvider =
          DoubleCheck.provider(
              BaseActivityModule_ProvidesBaseActivityFactory.create(
                  baseActivityModule));
      this.parkPayViewMembersInjector =
          ParkPayView_MembersInjector.create(
              parkPayPresenterProvider, providesBaseActivityProvider);
      this.parkPayInitProgressDialogMembersInjector =
          ParkPayInitProgressDialog_MembersInjector.create(
              parkPayPresenterProvider, provideTraviPayServiceProvider);
      this.parkPayConfirmProgressDialogMembersInjector =
          ParkPayConfirmProgressDialog_MembersInjector.create(
              parkPayPresenterProvider, provideTraviPayServiceProvider, provideTravipayProvider);
      this.parkPayActivityMembersInjector =
          ParkPayActivity_MembersInjector.create(parkPayPresenterProvider);
      // Takes three providers, the most of any injector here: time format, presenter and the
      // per-child BaseActivity.
      this.parkPayInAdvanceFormViewMembersInjector =
          ParkPayInAdvanceFormView_MembersInjector.create(
              provideSystemTimeFormatProvider,
              parkPayPresenterProvider,
              providesBaseActivityProvider);
      this.parkPayStartViewMembersInjector =
          ParkPayStartView_MembersInjector.create(
              provideSystemTimeFormatProvider, parkPayPresenterProvider);
      this.parkPayInAdvanceConfirmViewMembersInjector =
          ParkPayInAdvanceConfirmView_MembersInjector.create(
              provideSystemTimeFormatProvider, parkPayPresenterProvider);
      this.parkPayStopViewMembersInjector =
          ParkPayStopView_MembersInjector.create(
              provideSystemTimeFormatProvider, parkPayPresenterProvider);
      // Gets only the service provider, so this target receives no presenter.
      this.stopInfoProgressDialogMembersInjector =
          StopInfoProgressDialog_MembersInjector.create(provideTraviPayServiceProvider);
      this.stopProgressDialogMembersInjector =
          StopProgressDialog_MembersInjector.create(
              provideTraviPayServiceProvider, parkPayPresenterProvider);
      this.parkPayButtonBarNormalMembersInjector =
          ParkPayButtonBarNormal_MembersInjector.create(parkPayPresenterProvider);
      this.parkPayButtonBrotchentasteMembersInjector =
          ParkPayButtonBrotchentaste_MembersInjector.create(parkPayPresenterProvider);
      // Like the StopInfoProgressDialog injector, this one receives no presenter; it gets only the
      // session manager from the outer component.
      this.payGenericErrorDialogMembersInjector =
          PayGenericErrorDialog_MembersInjector.create(provideSessionManagerProvider);
    }

    /**
     * Each inject overload fills the target's fields through the injector prepared in initialize;
     * Java picks the overload by the argument's static type, and injecting the same object again
     * refills its fields with the same shared presenter.
     */
    @Override
    public void inject(StartStopInitCircledProgressBar startStopInitCircledProgressBar) {
      startStopInitCircledProgressBarMembersInjector.injectMembers(startStopInitCircledProgressBar);
    }

    @Override
    public void inject(ParkPayView parkPayView) {
      parkPayViewMembersInjector.injectMembers(parkPayView);
    }

    @Override
    public void inject(ParkPayInitProgressDialog parkPayInitProgressDialog) {
      parkPayInitProgressDialogMembersInjector.injectMembers(parkPayInitProgressDialog);
    }

    @Override
    public void inject(ParkPayConfirmProgressDialog parkPayConfirmProgressDialog) {
      parkPayConfirmProgressDialogMembersInjector.injectMembers(parkPayConfirmProgressDialog);
    }

    @Override
    public void inject(ParkPayActivity parkPayActivity) {
      parkPayActivityMembersInjector.injectMembers(parkPayActivity);
    }

    @Override
    public void inject(ParkPayInAdvanceFormView parkPayInAdvanceFormView) {
      parkPayInAdvanceFormViewMembersInjector.injectMembers(parkPayInAdvanceFormView);
    }

    @Override
    public void inject(ParkPayStartView parkPayStartView) {
      parkPayStartViewMembersInjector.injectMembers(parkPayStartView);
    }

    @Override
    public void inject(ParkPayInAdvanceConfirmView parkPayInAdvanceConfirmView) {
      parkPayInAdvanceConfirmViewMembersInjector.injectMembers(parkPayInAdvanceConfirmView);
    }

    @Override
    public void inject(ParkPayStopView parkPayStopView) {
      parkPayStopViewMembersInjector.injectMembers(parkPayStopView);
    }

    /**
     * Despite the parameter name, this overload takes a StopInfoProgressDialog and uses the
     * injector that supplies only the service.
     */
    @Override
    public void inject(StopInfoProgressDialog stopProgressDialog) {
      stopInfoProgressDialogMembersInjector.injectMembers(stopProgressDialog);
    }

    @Override
    public void inject(StopProgressDialog stopProgressDialog) {
      stopProgressDialogMembersInjector.injectMembers(stopProgressDialog);
    }

    @Override
    public void inject(ParkPayButtonBarNormal parkPayButtonBarNormal) {
      parkPayButtonBarNormalMembersInjector.injectMembers(parkPayButtonBarNormal);
    }

    @Override
    public void inject(ParkPayButtonBrotchentaste parkPayButtonBrotchentaste) {
      parkPayButtonBrotchentasteMembersInjector.injectMembers(parkPayButtonBrotchentaste);
    }

    @Override
    public void inject(PayGenericErrorDialog payGenericErrorDialog) {
      payGenericErrorDialogMembersInjector.injectMembers(payGenericErrorDialog);
    }
  }

  /**
   * Each App* provider class below calls its AppComponent getter on every get() without caching,
   * so any sharing depends on AppComponent; a null result throws NullPointerException with the
   * given message.
   */
  private static class AppTraviPayServiceProvider implements Provider<TraviPayService> {
    private final AppComponent appComponent;

    AppTraviPayServiceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public TraviPayService get() {
      return Preconditions.checkNotNull(appComponent.provideTraviPayService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    AppApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(appComponent.provideApplication(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the TravipayProvider to the presenter and to ParkPayConfirmProgressDialog.
   */
  private static class AppTravipayProviderProvider implements Provider<TravipayProvider> {
    private final AppComponent appComponent;

    AppTravipayProviderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public TravipayProvider get() {
      return Preconditions.checkNotNull(appComponent.provideTravipayProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Used only by the presenter's members injector, so it is read when the presenter is first
   * built.
   */
  private static class AppReminderManagerProvider implements Provider<ReminderManager> {
    private final AppComponent appComponent;

    AppReminderManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ReminderManager get() {
      return Preconditions.checkNotNull(appComponent.reminderManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Also read only while the presenter is built, through the DoubleCheck provider, so it is
   * fetched at most once per outer instance.
   */
  private static class AppParkNotificationManagerProvider implements Provider<ParkNotificationManager> {
    private final AppComponent appComponent;

    AppParkNotificationManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ParkNotificationManager get() {
      return Preconditions.checkNotNull(appComponent.parkNotificationManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Fetched each time one of the four time-formatting views (form, start, in-advance confirm,
   * stop) is injected.
   */
  private static class AppSystemTimeFormatProvider implements Provider<SystemTimeFormat> {
    private final AppComponent appComponent;

    AppSystemTimeFormatProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public SystemTimeFormat get() {
      return Preconditions.checkNotNull(appComponent.provideSystemTimeFormat(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Read only when a PayGenericErrorDialog is injected, not when this component is built.
   */
  private static class AppSessionManagerProvider implements Provider<SessionManager> {
    private final AppComponent appComponent;

    AppSessionManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public SessionManager get() {
      return Preconditions.checkNotNull(appComponent.provideSessionManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
