/*
 * Runs the four fine requests for the annulment screen through FinesProvider, each tracked by its
 * own ReactiveCall whose LiveData the activity observes. Each request result is delivered on the
 * main thread, and all four calls are cancelled when the view model is cleared.
 */
package com.talvabex.app.travipay.fines;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.talvabex.appcore.providers.FinesProvider;
import com.talvabex.appcore.utils.TextUtils;
import com.talvabex.appcore.utils.process.Call;
import com.talvabex.appcore.utils.process.ReactiveCall;
import com.talvabex.core.model.Fine;

import io.reactivex.android.schedulers.AndroidSchedulers;

import javax.inject.Inject;

public final class FineAnnulmentViewModel extends ViewModel {
  private final FinesProvider finesProvider;
  /**
   * One call per operation, so a pending check, init, confirm or cancel keeps its own state apart
   * from the others.
   */
  private final ReactiveCall<Fine> checkFineCall = ReactiveCall.create();
  private final ReactiveCall<Fine> confirmFineCall = ReactiveCall.create();
  private final ReactiveCall<Fine> cancelFineCall = ReactiveCall.create();
  private final ReactiveCall<Fine> initFineCall = ReactiveCall.create();

  @Inject
  FineAnnulmentViewModel(FinesProvider finesProvider) {
    this.finesProvider = finesProvider;
  }

  /**
   * Cancels any request still running once the owning activity is finished for good, so no result
   * arrives after that.
   */
  @Override protected void onCleared() {
    checkFineCall.cancel();
    confirmFineCall.cancel();
    cancelFineCall.cancel();
    initFineCall.cancel();
  }

  LiveData<Call<Fine>> initFine(Fine fine) {
    final String fineId = TextUtils.stringOrEmpty(fine.transactionId());
    // Sends the whole fine, unlike confirm and cancel, which pass only its transaction ID.
    initFineCall.start(finesProvider.initFine(fine).observeOn(AndroidSchedulers.mainThread()));
    return initFineCall.asLiveData();
  }

  LiveData<Call<Fine>> confirmFine(Fine fine) {
    final String fineId = TextUtils.stringOrEmpty(fine.transactionId());
    confirmFineCall.start(
        finesProvider.confirmFine(fineId).observeOn(AndroidSchedulers.mainThread()));
    return confirmFineCall.asLiveData();
  }

  LiveData<Call<Fine>> cancelFine(Fine fine) {
    final String fineId =  TextUtils.stringOrEmpty(fine.transactionId());
    cancelFineCall.start(finesProvider.cancelFine(fineId).observeOn(AndroidSchedulers.mainThread()));
    return cancelFineCall.asLiveData();
  }

  LiveData<Call<Fine>> checkFine(String fineId) {
    checkFineCall.start(finesProvider.getFine(fineId).observeOn(AndroidSchedulers.mainThread()));
    return checkFineCall.asLiveData();
  }


}
