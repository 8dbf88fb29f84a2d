/*
 * Runs account deletion for DeleteAccountActivity. takeView gets the activity's
 * DeleteAccountViewModel and subscribes to its call stream, and deleteAccount asks the view model
 * to start the request. Each emitted call has its response checked, and a non-ok response is
 * raised as a ResponseException. On SUCCESS the user is logged out and a logout event is sent,
 * before the result moves to the main thread. The subscriber then turns the status into progress,
 * app restart or error calls on the view, but only while a view is attached.
 */
package com.talvabex.app.travipay.gdpr;

import androidx.lifecycle.ViewModelProviders;

import com.talvabex.app.shared.ViewModelDaggerFactory;
import com.talvabex.appcore.Actions;
import com.talvabex.appcore.BasePresenter;
import com.talvabex.appcore.analytics.Analytics;
import com.talvabex.appcore.analytics.Event;
import com.talvabex.appcore.providers.LogoutProvider;
import com.talvabex.appcore.utils.process.CallStatus;
import com.talvabex.core.ResponseException;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import javax.inject.Inject;

import timber.log.Timber;

public class DeleteAccountPresenter extends BasePresenter<DeleteAccountActivity> {

  private final Analytics analytics;
  private final LogoutProvider logoutProvider;
  private DeleteAccountViewModel viewModel;

  @Inject DeleteAccountPresenter(LogoutProvider logoutProvider, Analytics analytics) {
    this.logoutProvider = logoutProvider;
    this.analytics = analytics;
  }

  @Override public void takeView(DeleteAccountActivity view) throws NullPointerException {
    super.takeView(view);

    // Bound to the activity through ViewModelProviders, so the same view model and its call
    // survive activity recreation.
    viewModel = ViewModelProviders.of(view, ViewModelDaggerFactory.newInstance())
        .get(DeleteAccountViewModel.class);

    addDisposable(viewModel.observeDeleteAccount()
        .map(call -> call.map(response -> {
          // Raised inside call.map, so a rejected response never counts as a plain success here.
          if (!response.isOk()) {
            throw new ResponseException(response);
          }
          return new Object();
        }))
        .flatMap(call -> {
          // Logout and the analytics event run here, before observeOn. They happen on the emitting
          // thread and whether or not a view is attached.
          if (CallStatus.SUCCESS == call.getStatus()) {
            logoutProvider.logout();
            analytics.anonymousEvent(Event.PROFILE_LOGOUT);
          }
          return Observable.just(call);
        })
        .observeOn(AndroidSchedulers.mainThread())

        .subscribe(call -> {
          // Statuses that arrive while no view is attached are dropped without any UI change.
          if (hasView()) {
            if (CallStatus.LOADING == call.getStatus()) {
              getViewOrThrow().showProgress();
            } else if (CallStatus.SUCCESS == call.getStatus()) {
              getViewOrThrow().hideProgress();
              // A successful deletion restarts the app instead of returning to the previous
              // screen.
              Actions.restartApp(getViewOrThrow());
            } else if (CallStatus.ERROR == call.getStatus()) {
              getViewOrThrow().hideProgress();
              getViewOrThrow().showError(call.error().getMessage());
            } else {
              // Any other status just clears the progress dialog.
              getViewOrThrow().hideProgress();
            }
          }
        }, Timber::e));
  }

  /**
   * Requires takeView to have run first, because viewModel is null until then.
   */
  public void deleteAccount() {
    viewModel.deleteAccount();
  }
}
