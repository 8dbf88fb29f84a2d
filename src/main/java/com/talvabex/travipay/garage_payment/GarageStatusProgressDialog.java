/*
 * A non-cancelable progress dialog that polls GarageService for a transaction's status until it
 * succeeds, fails or runs out of retries. newInstance packs the transaction id and the PoiInfo, as
 * JSON, into the arguments. onCreate injects the service and GaragePresenter from the context's
 * GarageComponent and restores both values. In createObservable a successful response is saved as
 * an ActiveParking before onNext runs. onNext then tells the presenter and dismisses, schedules
 * another poll on the Handler, or shows an error alert; onStop drops any scheduled poll.
 */
package com.talvabex.travipay.garage_payment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;

import com.talvabex.shared.entity.PoiInfo;
import com.talvabex.shared.utils.GsonParceler;
import com.talvabex.shared.ws.garagepayment.GarageService;
import com.talvabex.shared.ws.garagepayment.GarageStatusResponse;
import com.talvabex.travipay.MyApplication;
import com.talvabex.travipay.R;
import com.talvabex.travipay.model.ActiveParking;
import com.talvabex.travipay.ws.ApiStatus;

import dagger.utils.DaggerService;

import java.util.Date;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Action1;
import rx.utils.RxProgressFragment;

import timber.log.Timber;

public class GarageStatusProgressDialog extends RxProgressFragment<GarageStatusResponse> {
  private static final String EXTRA_TRANSACTION_INT = "EXTRA_TRANSACTION_INT";
  private static final String EXTRA_POI_INFO = "EXTRA_POI_INFO";

  /**
   * With 10 retries 6000 ms apart, a pending status gets 11 requests, the first plus 10 retries,
   * over about a minute before the timeout message appears.
   */
  private static final int RETRY_COUNT_MAX = 10;

  private long mTransactionId;
  private PoiInfo mPoiInfo;

  /**
   * Counts the polls scheduled so far; nothing in this class resets it.
   */
  int mRetryCount = 0;
  long RETRY_DELAY = 6 * 1000;
  private Handler   mHandler;
  @Inject GarageService mGarageService;
  @Inject GaragePresenter presenter;

  private boolean finished;

  public static GarageStatusProgressDialog newInstance(long transactionId, PoiInfo poiInfo) {
    GarageStatusProgressDialog dialog = new GarageStatusProgressDialog();
    // Together with the dialog settings and the isCancelable override below, this keeps back
    // presses and outside taps from abandoning the poll.
    dialog.setCancelable(false);
    Bundle args = new Bundle();
    args.putLong(EXTRA_TRANSACTION_INT, transactionId);
    // PoiInfo is stored as a JSON string so the Bundle can hold it; onCreate parses it back.
    args.putString(EXTRA_POI_INFO, GsonParceler.gson().toJson(poiInfo));

    dialog.setArguments(args);
    return dialog;
  }

  public GarageStatusProgressDialog() {
    // The Handler binds to the thread that constructs the fragment, and retries run on that
    // thread's looper.
    mHandler = new Handler();
    finished = false;
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The GarageComponent taken from the context supplies the service and the presenter that
    // onNext reports to.
    GarageComponent component = DaggerService.from(getContext());
    component.inject(this);

    mTransactionId = getArguments().getLong(EXTRA_TRANSACTION_INT);
    mPoiInfo = GsonParceler.gson().fromJson(getArguments().getString(EXTRA_POI_INFO), PoiInfo.class);
  }

  @Override public Dialog onCreateDialog(Bundle savedInstanceState) {
    ProgressDialog dialog = new ProgressDialog(getActivity());
    dialog.setMessage(getActivity().getString(R.string.pay_garage_status_progress));
    dialog.setIndeterminate(true);
    dialog.setCancelable(false);
    dialog.setCanceledOnTouchOutside(false);

    return dialog;
  }

  @Override public boolean isCancelable() {
    return false;
  }

  @Override protected Observable<GarageStatusResponse> createObservable() {
    return mGarageService.garageStatus(mTransactionId)
        .doOnNext(new Action1<GarageStatusResponse>() {
          @Override public void call(GarageStatusResponse response) {
            // Runs for every non-null response, pending ones included, before onNext sees it. A
            // success (activated or obsolete ticket) stores the new active garage parking.
            if (response != null && ApiStatus.processGarageStatusForInit(response.apiReturnStatus).isSuccess()) {
              // A missing or non-positive entry time falls back to now, so a timeEntry of 0
              // becomes the current date; a missing or non-positive exit time leaves the end as
              // null.
              Date start = response.timeEntry != null && response.timeEntry.getTime() > 0 ? response.timeEntry : new Date();
              Date end = response.timeExit != null && response.timeExit.getTime() > 0 ? response.timeExit : null;
              // Reads mPoiInfo from the arguments, so onCreate must have run before the first
              // response arrives.
              ActiveParking.createNewGarage(mPoiInfo.poiLocationId, mTransactionId, mPoiInfo.name, mPoiInfo.cityName,
                  start, end, mPoiInfo.position()).save(MyApplication.getInstance());
            }
          }
        });
  }

  @Override public void onStop() {
    // Stops a queued poll once the fragment stops; the retry is dropped, and this class does not
    // resume it.
    mHandler.removeCallbacks(mRunnable);
    super.onStop();
  }

  @Override public void onError(Throwable e) {
    super.onError(e);
    showErrorDialog(getActivity().getString(R.string.pay_garage_generic_error));
  }

  @Override
  public void onNext(GarageStatusResponse response) {
    Timber.d("onNext > " + GsonParceler.gson().toJson(response));
    // The same status mapping as in createObservable decides between success, pending and error.
    ApiStatus.GarageStatusResult result = ApiStatus.processGarageStatusForInit(response.apiReturnStatus);
    if (result.isSuccess()) {
      presenter.onSuccess(response);
      // Dismisses only after the presenter has received the response and opened the confirmation.
      dismissAllowingStateLoss();
    } else if (result.isPending()) {
      if (mRetryCount >= RETRY_COUNT_MAX) {
        // Once RETRY_COUNT_MAX retries have been used, polling stops and only the timeout alert
        // remains.
        showErrorDialog(getString(R.string.pay_tran_status_retry_timeout));
      } else {
        // poll the status again after a delay
        mRetryCount++;
        // Removing the callback first keeps at most one poll queued.
        mHandler.removeCallbacks(mRunnable);
        mHandler.postDelayed(mRunnable, RETRY_DELAY);
      }
    } else {
      showErrorDialog(result.errorMessage);
    }
  }

  public Runnable mRunnable = new Runnable() {
    @Override public void run() {
      // Issues a new status request through the base class.
      startObservable(true);
    }
  };

  private void showErrorDialog(String errorMessage) {
    finished = true;

    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
    // Not cancelable, so the close button is the only exit, and it also dismisses this progress
    // fragment.
    builder.setCancelable(false)
        .setMessage(errorMessage)
        .setNegativeButton(getActivity().getString(R.string.dialog_close),
            new DialogInterface.OnClickListener() {
              @Override public void onClick(DialogInterface dialog, int which) {
                dismiss();
              }
            });
    AlertDialog alertDialog = builder.create();
    alertDialog.show();
  }

}
