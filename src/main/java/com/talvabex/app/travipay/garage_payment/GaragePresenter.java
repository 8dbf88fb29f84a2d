/*
 * Drives the garage payment screen. It picks which access-medium body the view shows, starts
 * ticket-code transactions and reacts to their status, then opens a success screen and logs
 * analytics. takeView must come first: it gets the activity-scoped view model and fills the garage
 * from EXTRA_POI and the origin from EXTRA_ORIGIN when they are missing. It also subscribes to the
 * transaction status stream on the main thread until dropView disposes it. When enabled, debug
 * preferences replace the garage's own access-media flags and the user's premium state.
 */
package com.talvabex.app.travipay.garage_payment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.ViewModelProviders;

import com.talvabex.app.shared.ViewModelDaggerFactory;
import com.talvabex.app.travipay.R;
import com.talvabex.appcore.Actions;
import com.talvabex.appcore.AuthChecker;
import com.talvabex.appcore.BaseActivity;
import com.talvabex.appcore.BasePresenter;
import com.talvabex.appcore.analytics.Analytics;
import com.talvabex.appcore.analytics.Event;
import com.talvabex.appcore.analytics.adjust.AdjustParamsCache;
import com.talvabex.appcore.di.ActivityScope;
import com.talvabex.appcore.session.SessionManager;
import com.talvabex.appcore.storage.PreferenceProvider;
import com.talvabex.appcore.token.TokenManager;
import com.talvabex.appcore.utils.ActivityUtils;
import com.talvabex.appcore.utils.barcode_scanner.IntentIntegrator;
import com.talvabex.appcore.utils.barcode_scanner.IntentResult;
import com.talvabex.appcore.utils.process.ProcessStatus;
import com.talvabex.core.model.GaragePoiInfo;
import com.talvabex.core.model.GarageTransaction;
import com.talvabex.core.model.ResponseWrapper;
import com.talvabex.core.utils.DebugValues;
import com.talvabex.core.utils.Preconditions;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import java.util.Calendar;
import java.util.Date;
import java.util.StringTokenizer;

import javax.inject.Inject;

import timber.log.Timber;

@ActivityScope
public class GaragePresenter extends BasePresenter<GaragePayView> {

  /**
   * Request code for the debug parameters screen started from the view's long press;
   * onActivityResult restarts the activity when that screen returns.
   */
  protected static final int RC_DEBUG_PARAMS = 16;

  @Inject BaseActivity activity;
  @Inject Analytics analytics;
  @Inject SessionManager sessionManager;
  @Inject TokenManager tokenManager;
  @Inject AdjustParamsCache adjustParamsCache;

  private GarageViewModel viewModel;
  /**
   * Starts as an empty disposable, so dropView can dispose it even if takeView never subscribed.
   */
  private Disposable garageStatusDisposable = Disposables.empty();

  @Inject
  GaragePresenter() {
  }

  @Override
  public void takeView(GaragePayView view) throws NullPointerException {
    super.takeView(view);

    // The view model belongs to the activity, so the garage and origin outlive the view and are
    // read from the intent only when missing.
    this.viewModel = ViewModelProviders.of(activity, ViewModelDaggerFactory.newInstance())
        .get(GarageViewModel.class);
    if (viewModel.garagePoiInfo() == null) {
      GaragePoiInfo info = Preconditions.checkNotNull(activity.getIntent().getParcelableExtra
          ("EXTRA_POI"), "EXTRA_POI must be supplied as extra");
      viewModel.garagePoiInfo(info);
    }

    // Runs before initialize, so the body is chosen before the header is filled.
    updateViewState();

    garageStatusDisposable = viewModel.garageStatusObservable()
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(status -> {
          // Loading shows progress, and every other status hides it first. Success goes to
          // onSuccessfulTransaction, and error shows the generic message, never text from the
          // status.
          if (ProcessStatus.Status.LOADING == status.status()) {
            if (getView() != null) {
              getView().showProgress();
            }
          } else if (ProcessStatus.Status.SUCCESS == status.status()) {
            if (getView() != null) {
              getView().hideProgress();
            }
            onSuccessfulTransaction(status.item());
          } else if (ProcessStatus.Status.ERROR == status.status()) {
            if (getView() != null) {
              getView().hideProgress();
            }
            getViewOrThrow().showError(activity.getString(R.string.pay_garage_generic_error));
          } else {
            if (getView() != null) {
              getView().hideProgress();
            }
          }
        }, Timber::e);

    // The intent's origin is copied only when the view model has none, so a value already kept
    // there wins.
    if (activity.getIntent().hasExtra("EXTRA_ORIGIN") && viewModel.getOrigin() == null) {
      viewModel.setOrigin(activity.getIntent().getStringExtra("EXTRA_ORIGIN"));
    }

    getViewOrThrow().initialize(this.viewModel.garagePoiInfo(), viewModel.getOrigin());
  }

  @Override
  public void dropView(GaragePayView view) throws NullPointerException {
    // Disposing before releasing the view stops status events from reaching a detached view.
    garageStatusDisposable.dispose();

    super.dropView(view);
  }

  /**
   * Chooses one body in priority order: licence plate, then long-range or UHF tag, then card, then
   * ticket-code imprint, otherwise the information toast. Example: a premium-medium garage with
   * both a card and a long-range tag shows the tag animation. If no known premium medium matches,
   * it logs and falls back to information. The user's premium state only decides the button.
   */
  public void updateViewState() {
    if (getView() == null) {
      return;
    }

    GaragePoiInfo garagePoiInfo = Preconditions.checkNotNull(viewModel.garagePoiInfo(),
        "GaragePoiInfo is set in takeView, it should not be null at this point.");
    if (doesGarageHavePremiumAccessMedium(garagePoiInfo)) {
      if (doesGarageHaveLicencePlateRecognition(garagePoiInfo)) {
        getView().setLicencePlateView(isUserPremiumOrBusiness());
      } else if (doesGarageHaveLongRangeTag(garagePoiInfo) || doesGarageHaveUHFTag(garagePoiInfo
      )) {
        getView().setLongRangeTagView(isUserPremiumOrBusiness());
      } else if (doesGarageHaveTravipayCard(garagePoiInfo)) {
        getView().setCardAccessView(isUserPremiumOrBusiness());
      } else {
        Timber.w("Unknown garage premium access media %s",
            garagePoiInfo.supportedIdentificationMediaTypes());
        getView().setInformationView();
      }
    } else if (doesGarageHaveTicketCodeImprint(garagePoiInfo)) {
      getView().setTicketCodeImprintView();
    } else {
      Timber.i("No access media available");
      getView().setInformationView();
    }
  }

  public void finishActivity() {
    activity.finish();
  }

  public GaragePoiInfo getPoiInfo() {
    return viewModel.garagePoiInfo();
  }

  /**
   * The debug request code is handled first; any other result is treated as a possible barcode
   * scan, and a null or empty result is ignored.
   */
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    if (GaragePresenter.RC_DEBUG_PARAMS == requestCode) {
      Actions.restartActivity(activity);
      return;
    }

    IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
    if (result != null) {
      String contents = result.getContents();
      if (!TextUtils.isEmpty(contents)) {
        Timber.d(contents);
        String ticketCode = this.parse(contents);
        if (ticketCode != null) {
          try {
            // The ticket-code view exists only after setTicketCodeImprintView, so a failure here
            // is logged instead of crashing the result handling.
            getViewOrThrow().getTicketCodeImprintView().setTicketCode(ticketCode, true);
          } catch (Exception e) {
            Timber.e(e, "Failed to set ticket code to view!");
          }
        }
      }
    }
  }

  /**
   * The action is handed to AuthChecker, so whether and when the transaction starts and the
   * attempt event is logged depends on its check.
   */
  public void onActivateClick(String ticketCode) {
    AuthChecker.prepare(activity, () -> {
          viewModel.startTransaction(ticketCode);
          Bundle params = GaragePaymentAnalyticsHelper.attemptParams(viewModel.garagePoiInfo(),
              viewModel.getOrigin());
          analytics.anonymousEvent(Event.PARKING_TRANSACTION_ATTEMPT, params);
        }
    ).noCancelAction().check();
  }

  /**
   * Marks the result OK and increments the transaction counter before logSuccess, so a user's
   * first success reads a count of 1 there.
   */
  public void openConfirmDialog(GaragePoiInfo garagePoiInfo, GarageTransaction garageTransaction) {
    activity.setResult(Activity.RESULT_OK);
    PreferenceProvider.getUserPrefs().incrementTransactionCounter();

    Date startTime = garageTransaction.startTime();
    // A missing or non-positive time falls back to now; only diff uses these values, while the
    // summary keeps the raw times.
    if (startTime == null || startTime.getTime() <= 0) {
      startTime = Calendar.getInstance().getTime();
    }

    Date endTime = garageTransaction.endTime();
    if (endTime == null || endTime.getTime() <= 0) {
      endTime = Calendar.getInstance().getTime();
    }

    // Whole minutes, truncated and absolute: 10:00:00 to 10:47:59 is 2879000 ms, /1000 = 2879 s,
    // /60 = 47.
    long diff = Math.abs((endTime.getTime() - startTime.getTime()) / 1000L / 60L);
    boolean finished = garageTransaction.isFinished();

    Intent intent = new Intent(activity, GarageTicketSuccessActivity.class);
    intent.putExtra("EXTRA_SUMMARY",
        GarageTransactionSummary.create(
            garagePoiInfo.name(),
            garagePoiInfo.cityName(),
            garageTransaction.id(),
            garageTransaction.startTime(),
            garageTransaction.endTime(),
            garageTransaction.price(),
            garageTransaction.pin(),
            garageTransaction.ticketCode(),
            diff,
            finished
        ));
    activity.startActivity(intent);

    // The Adjust parameter cache receives the same duration, price and id that go into the
    // summary.
    adjustParamsCache.setParkingSessionDuration(diff);
    adjustParamsCache.setRevenueParams(garageTransaction.price());
    adjustParamsCache.setTransactionId(garageTransaction.id());

    logSuccess();
  }

  /**
   * Behind the auth check, opens the subscription screen with the fixed arguments PREMIUM and
   * offstreet_poi; the profile must exist by then.
   */
  void onPremiumClicked() {
    AuthChecker.prepare(activity, () -> {
      Intent intent = Actions.subscriptions(Preconditions.checkNotNull(sessionManager.getProfile()),
          "PREMIUM", "offstreet_poi");
      ActivityUtils.startActivityWithAction(activity, intent);
    }).noCancelAction().check();
  }

  /**
   * Splits on both '=' and '&', so A=1&TICKETID=XYZ&B=2 gives tokens A, 1, TICKETID, XYZ, B, 2 and
   * returns XYZ. Returns null when TICKETID is absent or is the last token.
   */
  private String parse(String scanResult) {
    try {
      StringTokenizer tokenizer = new StringTokenizer(scanResult, "=&");

      while (tokenizer.hasMoreElements()) {
        String next = tokenizer.nextToken();
        Timber.d("token = %s", next);
        if ("TICKETID".equals(next) && tokenizer.hasMoreElements()) {
          return tokenizer.nextToken();
        }
      }
    } catch (Exception e) {
      Timber.e(e);
    }
    return null;
  }

  /**
   * For an OK response with data: activated or finished opens the success screen, pending shows
   * the generic error, and anything else shows the status message, or the generic one when that is
   * null. Any other response shows its translated error when available.
   */
  private void onSuccessfulTransaction(ResponseWrapper<GarageTransaction> checkTransactionResult) {
    Timber.i("on next: %s", String.valueOf(checkTransactionResult.data));
    if (checkTransactionResult.isOkAndHasData()) {
      if (checkTransactionResult.data.isActivatedOrFinished()) {
        openConfirmDialog(viewModel.garagePoiInfo(), checkTransactionResult.data);
      } else if (checkTransactionResult.data.isPending()) {
        getViewOrThrow().showError(activity.getString(R.string.pay_garage_generic_error));
      } else {
        String string = checkTransactionResult.data.statusMessage();
        if (string == null) {
          string = activity.getString(R.string.pay_garage_generic_error);
        }
        getViewOrThrow().showError(string);
      }
    } else {
      if (checkTransactionResult.hasErrorWithTranslation()) {
        getViewOrThrow().showError(checkTransactionResult.getErrorString());
      } else {
        getViewOrThrow().showError(activity.getString(R.string.pay_garage_generic_error));
      }
    }
  }

  /**
   * Debug mode depends only on the garage parameters preference; when it is on, each access-medium
   * and premium check below reads its own debug preference instead of the garage or session.
   */
  private boolean isDebug() {
    return DebugValues.isPreferenceTurnedOn(R.string.pref_debug_provider_garage,
        R.string.pref_debug_garage_pay_screen_info_parameters_enabled);
  }

  private boolean isUserPremiumOrBusiness() {
    if (isDebug()) {
      return DebugValues.isPreferenceTurnedOn(R.string.pref_debug_garage_pay_user_premium);
    }

    // Unauthenticated users never count as premium; for authenticated users the session's long
    // cache is read, and it must be present.
    if (tokenManager.isAuthenticated()) {
      return Preconditions.checkNotNull(sessionManager.getLongCache()).isPremiumOrBusiness();
    }
    return false;
  }

  private boolean doesGarageHavePremiumAccessMedium(GaragePoiInfo garagePoiInfo) {
    if (isDebug()) {
      // In debug mode, the premium-medium answer comes from the same switches updateViewState
      // checks next, so the two agree.
      return doesGarageHaveLicencePlateRecognition(garagePoiInfo)
          || doesGarageHaveLongRangeTag(garagePoiInfo)
          || doesGarageHaveTravipayCard(garagePoiInfo)
          || doesGarageHaveUHFTag(garagePoiInfo);
    }

    return garagePoiInfo.hasPremiumAccessMedium();
  }

  private boolean doesGarageHaveLicencePlateRecognition(GaragePoiInfo garagePoiInfo) {
    if (isDebug()) {
      return DebugValues.isPreferenceTurnedOn(R.string.pref_debug_garage_pay_licence_plate_recognition);
    }

    return garagePoiInfo.hasLicenceRecognition();
  }

  private boolean doesGarageHaveLongRangeTag(GaragePoiInfo garagePoiInfo) {
    if (isDebug()) {
      return DebugValues.isPreferenceTurnedOn(R.string.pref_debug_garage_pay_long_range_tag);
    }

    return garagePoiInfo.hasLongRangeTag();
  }

  private boolean doesGarageHaveUHFTag(GaragePoiInfo garagePoiInfo) {
    if (isDebug()) {
      return DebugValues.isPreferenceTurnedOn(R.string.pref_debug_garage_pay_uhf_tag);
    }

    return garagePoiInfo.hasUHFTag();
  }

  private boolean doesGarageHaveTravipayCard(GaragePoiInfo garagePoiInfo) {
    if (isDebug()) {
      return DebugValues.isPreferenceTurnedOn(R.string.pref_debug_garage_pay_travipay_card);
    }

    return garagePoiInfo.hasCardAccess();
  }

  private boolean doesGarageHaveTicketCodeImprint(GaragePoiInfo garagePoiInfo) {
    if (isDebug()) {
      return DebugValues.isPreferenceTurnedOn(R.string.pref_debug_garage_pay_code_imprint);
    }

    return garagePoiInfo.hasTicketCodeImprint();
  }

  private void logSuccess() {
    Bundle params = GaragePaymentAnalyticsHelper.successParams(viewModel.garagePoiInfo(),
        viewModel.getOrigin(), analytics.getTimeTracker().getElapsedMillis());
    // The counter was incremented in openConfirmDialog, so 1 means this is the first success and
    // both events are sent.
    if (PreferenceProvider.getUserPrefs().getTransactionCounter() == 1) {
      analytics.anonymousEvent(Event.FIRST_PARKING_TRANSACTION, params);
    }
    analytics.anonymousEvent(Event.PARKING_TRANSACTION, params);

    // Runs after the elapsed time has been read into params, so the reading is taken before the
    // tracker's start is overridden.
    analytics.getTimeTracker().overrideStartTime();
  }
}
