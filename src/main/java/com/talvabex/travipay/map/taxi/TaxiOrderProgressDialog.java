/*
 * Shows a non-cancelable progress fragment for a taxi order and routes each TaxiRide it receives
 * through TaxiRideStatusProcessor to choose the follow-up. A success result is passed to the
 * target fragment, which must be a TaxiOrderDialog. Failures show an error alert, and some
 * outcomes offer to dial a phone number instead. Completion and error both dismiss the progress
 * fragment, allowing state loss.
 */
package com.talvabex.travipay.map.taxi;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.v4.app.Fragment;

import com.talvabex.travipay.R;
import com.talvabex.travipay.model.TaxiRide;

import java.util.List;

import rx.Observable;
import rx.utils.RxProgressFragment;

import timber.log.Timber;

public class TaxiOrderProgressDialog extends RxProgressFragment<TaxiRide> {

  /**
   * Stores the target with request code 0 so onNext can reach it later through getTargetFragment.
   * Turning off cancelling keeps the back key from closing the progress fragment while the order
   * runs.
   */
  public static TaxiOrderProgressDialog newInstance(Fragment target, TaxiOrderArgs args) {
    final TaxiOrderProgressDialog dialog = new TaxiOrderProgressDialog();
    dialog.setArgs(args);
    dialog.setTargetFragment(target, 0);
    dialog.setCancelable(false);
    return dialog;
  }

  @Override protected Observable<TaxiRide> createObservable() {
    // The args must be the TaxiOrderArgs set in newInstance, or this cast throws.
    final TaxiOrderArgs args = (TaxiOrderArgs) getArgs();
    TaxiRide.create(args.startLatLng, args.startAddress, args.destLatLng, args.destAddress, args.seats);
    return null;
  }

  /**
   * Any action other than the three named ones, which includes DO_NOTHING for unknown status
   * codes, falls through to the final else and shows the same generic error as ADD_NOT_OK_STATUS.
   */
  @Override public void onNext(TaxiRide taxiRide) {
    Timber.d(taxiRide.toString());
    TaxiRideStatusProcessor.Result result = TaxiRideStatusProcessor.processStatus(getActivity(), taxiRide);

    if(result.nextAction == TaxiRideStatusProcessor.NextAction.ADD_OK_STATUS) {
      // Throws ClassCastException if newInstance was given a target that is not a TaxiOrderDialog.
      TaxiOrderDialog fragment = (TaxiOrderDialog) getTargetFragment();
      fragment.onSuccess();
    }
    else if(result.nextAction == TaxiRideStatusProcessor.NextAction.ADD_NOT_OK_STATUS){
      showErrorDialog(getString(R.string.taxi_generic_error));
    }
    else if(result.nextAction == TaxiRideStatusProcessor.NextAction.OFFER_LOCAL_SERVICE){
      showLocalServiceDialog();
    }
    else {
      showErrorDialog(getString(R.string.taxi_generic_error));
    }
  }

  @Override public void onCompleted() {
    // Allowing state loss lets the dismiss go through even after the host has saved its instance
    // state.
    dismissAllowingStateLoss();
  }

  @Override public void onError(Throwable e) {
    // The superclass handles the error first, and only then is the progress fragment dismissed.
    super.onError(e);
    e.printStackTrace();
    dismissAllowingStateLoss();
  }

  private void showErrorDialog(String message){
    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
    AlertDialog alertDialog = builder.setMessage(message)
        .setCancelable(true)
        .setNegativeButton(R.string.pay_park_dialog_ok, new DialogInterface.OnClickListener() {
          @Override public void onClick(DialogInterface dialog, int which) {
          }
        })
        .create();
    alertDialog.show();
  }

  private void showLocalServiceDialog(){
    final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
    builder.setCancelable(true)
        .setMessage(getActivity().getString(R.string.taxi_error_offer_local_service))
        .setPositiveButton(getActivity().getString(R.string.dialog_yes), new DialogInterface.OnClickListener() {
          @Override public void onClick(DialogInterface dialog, int which) {
            Intent dialIntent = new Intent(Intent.ACTION_DIAL);
            dialIntent.setData(Uri.parse("tel:" + "22456"));
            PackageManager manager = getActivity().getPackageManager();
            // The dial intent is started only when at least one activity can handle it, which
            // avoids ActivityNotFoundException on devices without a dialer.
            List<ResolveInfo> infos = manager.queryIntentActivities(dialIntent, 0);
            if (infos.size() > 0) {
              getActivity().startActivity(dialIntent);
            }
          }
        }).setNegativeButton(getActivity().getString(R.string.dialog_no), new DialogInterface.OnClickListener() {
      @Override public void onClick(DialogInterface dialog, int which) {
      }
    });
    AlertDialog alert11 = builder.create();
    alert11.show();
  }

}
