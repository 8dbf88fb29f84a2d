/*
 * Holds the account deletion request in a ReactiveCall, which lives as long as the view model.
 * deleteAccount starts the profile deletion, and observeDeleteAccount exposes the call's status
 * stream to subscribers.
 */
package com.talvabex.app.travipay.gdpr;

import androidx.lifecycle.ViewModel;

import com.talvabex.appcore.providers.ProfileProvider;
import com.talvabex.appcore.utils.process.Call;
import com.talvabex.appcore.utils.process.ReactiveCall;
import com.talvabex.core.model.ResponseWrapper;
import com.talvabex.core.utils.transformers.ResponseWrapperTransformers;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class DeleteAccountViewModel extends ViewModel {

  /**
   * Created once per view model, so a deletion started before activity recreation can still be
   * observed after it.
   */
  private final ReactiveCall<ResponseWrapper<Object>> deleteAccountCall = ReactiveCall.create();
  private final ProfileProvider profileProvider;

  @Inject DeleteAccountViewModel(ProfileProvider profileProvider) {
    this.profileProvider = profileProvider;
  }

  public Observable<Call<ResponseWrapper<Object>>> observeDeleteAccount() {
    return deleteAccountCall.asObservable();
  }

  public void deleteAccount() {
    // Subscribes the deletion on the IO scheduler so the request stays off the main thread, then
    // applies the shared ok-response transformer before handing it to the call.
    deleteAccountCall.start(profileProvider.deleteProfile()
        .subscribeOn(Schedulers.io())
        .compose(ResponseWrapperTransformers.singleBasicOkResponseTransformer()), false);
  }
}
