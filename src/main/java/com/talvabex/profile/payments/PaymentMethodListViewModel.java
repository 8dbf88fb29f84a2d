/*
 * Holds the payment list state for PaymentMethodListActivity and runs the list, make-default and
 * delete requests through ProfileProvider, each through its own ReactiveCall. The list call's
 * status stream is subscribed once in the constructor. It drives the loading flag and, on success,
 * buildList, which turns options into a header and method rows posted to listLiveData.
 * Make-default and delete return their call LiveData to the activity and trigger a list reload on
 * success. The activity sets isExtraMNO and reads isOnlyMNO and the error message.
 */
package com.talvabex.profile.payments;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.talvabex.appcore.extentions.NonNullLiveData;
import com.talvabex.appcore.providers.ProfileProvider;
import com.talvabex.appcore.utils.process.Call;
import com.talvabex.appcore.utils.process.ReactiveCall;
import com.talvabex.core.model.PaymentOption;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class PaymentMethodListViewModel extends ViewModel {
  private final ProfileProvider profileProvider;

  private final ReactiveCall<List<PaymentOption>> listCall = ReactiveCall.create();
  private final Disposable listDisposable;
  private final ReactiveCall<Object> makeDefaultCall = ReactiveCall.create();
  private final ReactiveCall<Object> deleteCall = ReactiveCall.create();

  private final MutableLiveData<List<PaymentMethodItem>> listLiveData = new MutableLiveData<>();
  private final MutableLiveData<Boolean> isListLoadingLiveData = new MutableLiveData<>();
  /**
   * Last value posted to the loading LiveData. It is null before the first post and treated as
   * false.
   */
  private Boolean lastPostedLoading = null;
  /**
   * Header text for rows built from loaded data; it is stored only on the load path of
   * setCachedData.
   */
  private String errorMessage = null;

  boolean isExtraMNO = false;
  boolean isOnlyMNO = false;

  @Inject
  public PaymentMethodListViewModel(ProfileProvider profileProvider) {
    this.profileProvider = profileProvider;

    // Listen list loading status
    listDisposable = listCall.asObservable()
        .subscribe(call -> {
          switch (call.getStatus()) {
            case LOADING:
              listLoading(true);
              break;
            case ERROR:
              listLoading(false);
              break;
            case SUCCESS:
              listLoading(false);
              // Only a successful load rebuilds the rows; a failed load just stops the spinner and
              // leaves the last list in place.
              buildList(call.get(), errorMessage);
              break;
            default:
              break;
          }
        }, Timber::e);
  }

  @Override
  protected void onCleared() {
    listDisposable.dispose();
    listCall.cancel();
    makeDefaultCall.cancel();
    deleteCall.cancel();
  }

  LiveData<Boolean> isLoading() {
    return isListLoadingLiveData;
  }

  LiveData<List<PaymentMethodItem>> paymentMethodItems() {
    return listLiveData;
  }

  NonNullLiveData<Call<Object>> setAsDefault(PaymentOption option) {
    // observeOn moves the success onto the main thread before doOnSuccess reloads the list. The
    // returned LiveData is what the activity watches for progress and errors.
    return makeDefaultCall
        .start(profileProvider
                .changePreferredPaymentMethod(option)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess(ignore -> loadPaymentOptions()),
            false)
        .asLiveData();
  }

  NonNullLiveData<Call<Object>> deletePayment(PaymentOption option) {
    return deleteCall
        .start(profileProvider
                .removePaymentOption(option)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess(ignore -> loadPaymentOptions()),
            false)
        .asLiveData();
  }

  String getErrorMessage() { return errorMessage; }

  /**
   * A non-null list is built into rows at once without a request, and its error is used only for
   * that build's header. A null list stores the error for later builds and starts a load.
   */
  void setCachedData(List<PaymentOption> data, String errorMessage) {
    if (data != null)
      buildList(data, errorMessage); // Already loaded
    else {
      this.errorMessage = errorMessage;
      loadPaymentOptions();
    }
  }

  void loadPaymentOptions() {
    // Every refresh, whether from a pull, a return from the add screen or a successful change,
    // goes through here.
    listCall.start(profileProvider.paymentOptions(), false);
  }

  /**
   * Posts only changes. Example: the first LOADING posts true, because true differs from null read
   * as false; SUCCESS then posts false; a later ERROR with false stored posts nothing. It is
   * synchronized because the stored value is read and written together.
   */
  private synchronized void listLoading(boolean isLoading) {
    Boolean currentValue = lastPostedLoading;
    if (isLoading != (currentValue != null && currentValue)) {
      lastPostedLoading = isLoading;
      isListLoadingLiveData.postValue(isLoading);
    }
  }

  private void buildList(List<PaymentOption> source, String error) {
    // An empty source yields an empty list with no header, which the activity treats as its cue to
    // open the add screen.
    if (source.isEmpty()) {
      listLiveData.postValue(Collections.emptyList());
      return;
    }

    List<PaymentOption> payments = Observable.fromIterable(source)
            .filter(it -> !it.isMobileOperator())
            .toList().blockingGet();

    // Only the first isMobileOperator option is kept, and null means there is none.
    PaymentOption mno = Observable.fromIterable(source)
            .filter(PaymentOption::isMobileOperator)
            .blockingFirst(null);

    // Order by creation date descending
    Collections.sort(payments, (o1, o2) -> {
      if (o1.createdOn().before(o2.createdOn()))
        return 1;
      if (o1.createdOn().after(o2.createdOn()))
        return -1;
      return 0;
    });

    List<PaymentMethodItem> validMethodList = new ArrayList<>();
    // The header always comes first and carries the error, which may be null.
    validMethodList.add(new HeaderItem(error));
    validMethodList.addAll(Observable.fromIterable(payments).map(PaymentMethod::new).toList().blockingGet());

    if (mno != null) {
      // isOnlyMNO becomes true when the intent flag is set and the isMobileOperator option is the
      // only one.
      if (isExtraMNO && payments.isEmpty())
        isOnlyMNO = true;
      // The isMobileOperator option always goes last, after the sorted others.
      validMethodList.add(new PaymentMethod(mno));
    }

    // Post update
    listLiveData.postValue(validMethodList);
  }

}
