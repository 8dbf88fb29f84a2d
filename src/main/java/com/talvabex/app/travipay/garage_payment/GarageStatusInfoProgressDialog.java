/*
 * Shows a cancelable, indeterminate progress dialog while it fetches one garage transaction by id
 * and passes the result to its host. newInstance stores the id in the fragment arguments. onCreate
 * injects GarageServiceProvider through the nested Dagger component and reads the id back.
 * createObservable turns the service's garageTransaction call into the stream that
 * RxProgressFragment drives, and onNext, onError and onComplete receive its events. The host
 * activity must implement GarageStatusCallback. The callback points at the host only between
 * onAttach and onDetach and is the no-op STUB otherwise, so a result that arrives while detached
 * is dropped.
 */
package com.talvabex.app.travipay.garage_payment;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;

import com.talvabex.app.travipay.R;
import com.talvabex.appcore.BaseActivity;
import com.talvabex.appcore.di.ActivityScope;
import com.talvabex.appcore.di.AppCoreComponent;
import com.talvabex.appcore.di.CoreInjectHelper;
import com.talvabex.appcore.utils.RxProgressFragment;
import com.talvabex.appcore.widgets.SimpleErrorDialog;
import com.talvabex.core.model.ResponseWrapper;
import com.talvabex.core.model.Transaction;
import com.talvabex.core.providers.GarageServiceProvider;

import io.reactivex.Observable;

import javax.inject.Inject;

public class GarageStatusInfoProgressDialog extends RxProgressFragment<ResponseWrapper<Transaction>> {

  /**
   * Despite the name, the value stored under this key is the String transaction id.
   */
  private static final String EXTRA_TRANSACTION_INT = "EXTRA_TRANSACTION_INT";

  @Inject GarageServiceProvider garageServiceProvider;

  private String transactionId;
  /**
   * Starts as STUB so that onNext delivered before onAttach calls a no-op instead of dereferencing
   * null.
   */
  private GarageStatusCallback callback = GarageStatusCallback.STUB;

  public static GarageStatusInfoProgressDialog newInstance(String transactionId) {
    final GarageStatusInfoProgressDialog instance = new GarageStatusInfoProgressDialog();
    final Bundle args = new Bundle();
    args.putString(EXTRA_TRANSACTION_INT, transactionId);
    instance.setArguments(args);
    return instance;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Injection has to finish before createObservable reads garageServiceProvider, and the
    // component reaches the app-wide graph through the fragment's context.
    DaggerGarageStatusInfoProgressDialog_Component.builder()
        .appCoreComponent(CoreInjectHelper.provideCoreComponent(getContext()))
        .build()
        .inject(this);

    // getArguments() is not checked, so a dialog built without newInstance fails here.
    transactionId = getArguments().getString(EXTRA_TRANSACTION_INT);
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    final ProgressDialog progressDialog = new ProgressDialog(getActivity());
    progressDialog.setMessage(getActivity().getString(R.string.pay_garage_status_progress));
    progressDialog.setIndeterminate(true);
    progressDialog.setCancelable(true);
    progressDialog.setCanceledOnTouchOutside(true);
    return progressDialog;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Failing fast on attach shows a wrongly wired host immediately, instead of leaving results to
    // vanish silently into STUB.
    if (!(context instanceof GarageStatusCallback)) {
      throw new IllegalStateException(
          String.format(
              "%s must implement %s", context.getClass().getName(), GarageStatusCallback.class.getName()));
    }
    callback = (GarageStatusCallback) context;
  }

  @Override
  public void onDetach() {
    super.onDetach();
    callback = GarageStatusCallback.STUB;
  }

  @Override
  protected Observable<ResponseWrapper<Transaction>> createObservable() {
    return garageServiceProvider.garageTransaction(transactionId).toObservable();
  }

  @Override
  public void onNext(ResponseWrapper<Transaction> data) {
    // A response that is not OK, or that carries no data, only shows the error here; the dialog
    // closes later, in onComplete.
    if (data.isOkAndHasData()) {
      callback.onGarageTransactionStatus(data.data);
    } else {
      showError();
    }
  }

  @Override
  public void onError(Throwable t) {
    super.onError(t);
    // Errors that isResponseError recognises are left entirely to the base class handling in
    // super.onError; any other failure shows the generic garage service error and closes the
    // dialog.
    if (!super.isResponseError(t)) {
      showError();
      dismissAllowingStateLoss();
    }
  }

  @Override
  public void onComplete() {
    super.onComplete();
    // dismissAllowingStateLoss is used because completion can arrive after the host has saved its
    // state, and a plain dismiss would throw at that point.
    dismissAllowingStateLoss();
  }

  /**
   * The error dialog appears only when the host is a BaseActivity; with any other host the error
   * produces no visible message.
   */
  private void showError() {
    if (getActivity() instanceof BaseActivity) {
      new SimpleErrorDialog.Builder(getString(R.string.pay_garage_service_error))
          .show(getActivity());
    }
  }

  public interface GarageStatusCallback {
    /**
     * A no-op implementation that stands in for the host whenever the dialog is not attached.
     */
    GarageStatusCallback STUB = transaction -> { };

    void onGarageTransactionStatus(Transaction transaction);
  }

  @ActivityScope
  @dagger.Component(dependencies = AppCoreComponent.class)
  public interface Component {
    void inject(GarageStatusInfoProgressDialog dialog);
  }
}
