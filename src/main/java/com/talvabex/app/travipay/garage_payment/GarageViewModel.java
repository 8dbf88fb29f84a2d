/*
 * Holds the state of starting a garage parking session: the selected GaragePoiInfo, an origin
 * string, and one ReactiveProcess that runs the start-transaction request. Callers set the POI
 * first, subscribe to garageStatusObservable, and then call startTransaction. cancelAll, which
 * onCleared also runs, cancels that process so a request in flight is dropped when the view model
 * is discarded.
 */
package com.talvabex.app.travipay.garage_payment;

import androidx.lifecycle.ViewModel;

import com.talvabex.app.di.ViewModelScope;
import com.talvabex.app.travipay.ws.garage.GarageStatus;
import com.talvabex.appcore.token.TokenManager;
import com.talvabex.appcore.utils.process.ProcessStatus;
import com.talvabex.appcore.utils.process.ReactiveProcess;
import com.talvabex.core.model.GaragePoiInfo;
import com.talvabex.core.model.GarageTransaction;
import com.talvabex.core.model.GarageTransactionInitArgs;
import com.talvabex.core.model.ResponseWrapper;
import com.talvabex.core.providers.GarageServiceProvider;

import io.reactivex.Observable;

import java.util.Objects;

import javax.inject.Inject;

@ViewModelScope
public final class GarageViewModel extends ViewModel {

  @Inject GarageServiceProvider serviceProvider;
  @Inject TokenManager tokenManager;

  private GaragePoiInfo poiInfo;
  /**
   * A single process carries both the running request and its observable status, so a view that
   * subscribes again after a configuration change sees the same process.
   */
  private ReactiveProcess<ResponseWrapper<GarageTransaction>> garageStatusProcess =
      ReactiveProcess.create();
  private String origin;

  @Inject
  GarageViewModel() { }

  public void garagePoiInfo(GaragePoiInfo poiInfo) {
    this.poiInfo = poiInfo;
  }

  public GaragePoiInfo garagePoiInfo() {
    return poiInfo;
  }

  public Observable<ProcessStatus<ResponseWrapper<GarageTransaction>>> garageStatusObservable() {
    return garageStatusProcess.observable();
  }

  public void cancelAll() {
    garageStatusProcess.cancel();
  }

  public void startTransaction(String vehicleId) {
    // Without a prior garagePoiInfo(...) call this throws immediately, before any request is made.
    Objects.requireNonNull(poiInfo, "poiInfo == null");
    // The user id is read once, when the request starts, so the result is processed for the
    // account that was active at start even if the account changes before the response arrives.
    final String accountUserId = tokenManager.activeAccountToken().userId();
    // singleOrError requires the service stream to emit exactly one response: an empty stream
    // becomes a NoSuchElementException error, and a second item becomes an
    // IllegalArgumentException error.
    garageStatusProcess.start(
      serviceProvider.startTransactionProcess(
          GarageTransactionInitArgs.create(vehicleId, poiInfo.id(), poiInfo.parkingObjectId())
      )
      .doOnNext(
          wrapper -> {
            // Only OK responses that carry data go to GarageStatus.processGarageTransaction, and
            // that call runs before the response reaches observers of the process.
            if (wrapper.isOkAndHasData()) {
              GarageStatus.processGarageTransaction(poiInfo, wrapper.data, accountUserId);
            }
          }
      )
      .singleOrError()
    );
  }

  public void setOrigin(String origin) {
    this.origin = origin;
  }

  public String getOrigin() {
    return this.origin;
  }

  @Override
  protected void onCleared() {
    cancelAll();
  }
}
