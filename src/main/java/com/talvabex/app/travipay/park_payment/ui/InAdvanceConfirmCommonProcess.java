/*
 * Ties an InAdvanceViewModel's confirmation streams to a fragment's view lifecycle. The loading
 * flag drives a progress dialog, success models go to a supplied consumer, and general errors go
 * to a replaceable error consumer. A PayPal-cancelled hint opens a dialog whose dismissal notifies
 * the view model of the cancel. The progress dialog is created on the view lifecycle's ON_CREATE
 * and destroyed on its ON_DESTROY through this observer.
 */
package com.talvabex.app.travipay.park_payment.ui;

import android.app.Activity;
import android.app.ProgressDialog;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.talvabex.app.travipay.R;
import com.talvabex.app.travipay.park_payment.PaypalHintCancelledFragment;
import com.talvabex.appcore.extentions.LiveDataExtensions;
import com.talvabex.appcore.widgets.SimpleErrorDialog;
import com.talvabex.core.utils.fn.Consumer;

import kotlin.Unit;

final class InAdvanceConfirmCommonProcess implements LifecycleObserver {
    private final Fragment fragment;
    private final InAdvanceViewModel viewModel;
    private final Consumer<InAdvanceSuccessUiModel> successConsumer;

    /**
     * Shows a non-cancelable SimpleErrorDialog, using the generic pay error text when the
     * throwable has no message, and does nothing when the fragment has no activity. It is not
     * final so the four-argument constructor can replace it, and observeGeneralError reads the
     * field on each error, so the replacement takes effect.
     */
    private Consumer<Throwable> errorConsumer = new Consumer<Throwable>() {
        @Override
        public void invoke(Throwable error) {
            Activity activity = fragment.getActivity();

            if (activity != null) {
                SimpleErrorDialog.Builder dialogBuilder = (error.getMessage() == null)
                    ? new SimpleErrorDialog.Builder(activity.getString(R.string.pay_request_generic_error))
                    : new SimpleErrorDialog.Builder(error);

                dialogBuilder.cancelable(false)
                    .show(fragment);
            }
        }
    };

    /**
     * Exists only between the view lifecycle's ON_CREATE and ON_DESTROY; the loading observer
     * treats null as nothing to show.
     */
    private ProgressDialog progressDialog;

    InAdvanceConfirmCommonProcess(Fragment eventFragment, InAdvanceViewModel inAdvanceViewModel, Consumer<InAdvanceSuccessUiModel> successCallback) {
        fragment = eventFragment;
        viewModel = inAdvanceViewModel;
        successConsumer = successCallback;

        // getViewLifecycleOwner throws when the fragment has no view, so this object must be built
        // while a view exists.
        eventFragment.getViewLifecycleOwner().getLifecycle().addObserver(this);
        observeConfirmationLoading();
        observeConfirmationSuccess();
        observePaypalCancelHint();
        observeGeneralError();
    }

    InAdvanceConfirmCommonProcess(Fragment eventFragment, InAdvanceViewModel inAdvanceViewModel, Consumer<InAdvanceSuccessUiModel> successCallback, Consumer<Throwable> errorCallback) {
        this(eventFragment, inAdvanceViewModel, successCallback);

        this.errorConsumer = errorCallback;
    }

    private void observePaypalCancelHint() {
        LiveDataExtensions.observeNonNull(fragment.getViewLifecycleOwner(), viewModel.observePaypalCancelledHint(), ignore -> {
            PaypalHintCancelledFragment dialog = PaypalHintCancelledFragment.newInstance();
            dialog.setOnHintDismissedListener(() -> {
                // dismissAllowingStateLoss lets the hint close even after the host has saved its
                // state; the view model hears of the cancel only after the dialog closes.
                dialog.dismissAllowingStateLoss();
                viewModel.notifyPaymentCancel();
            });
            dialog.show(fragment.getChildFragmentManager(), PaypalHintCancelledFragment.TAG);
            return Unit.INSTANCE;
        });
    }

    /**
     * Only unregisters the lifecycle observer that creates and destroys the dialog; the LiveData
     * observers are not removed here.
     */
    void clear() {
        fragment.getViewLifecycleOwner().getLifecycle().removeObserver(this);
    }

    private void observeConfirmationLoading() {
        LiveDataExtensions.observeNonNull(fragment.getViewLifecycleOwner(), viewModel.observeConfirmationLoading(), loading -> {
            // true shows the dialog unless it is already visible, and false dismisses it; with no
            // dialog, e.g. before ON_CREATE or after ON_DESTROY, the event is dropped.
            if (progressDialog != null) {
                if (loading) {
                    if (!progressDialog.isShowing()) {
                        progressDialog.show();
                    }
                } else {
                    progressDialog.dismiss();
                }
            }
            return Unit.INSTANCE;
        });
    }

    private void observeConfirmationSuccess() {
        LiveDataExtensions.observeNonNullOnce(fragment.getViewLifecycleOwner(), viewModel.observeInAdvanceSuccess(), model -> {
            successConsumer.invoke(model);
            return Unit.INSTANCE;
        });
    }

    private void observeGeneralError() {
        LiveDataExtensions.observeNonNull(fragment.getViewLifecycleOwner(), viewModel.observeGeneralError(), error -> {
            errorConsumer.invoke(error);
            return Unit.INSTANCE;
        });
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    private void createProgressDialog() {
        progressDialog = new ProgressDialog(fragment.getContext());
        progressDialog.setCancelable(false);
        progressDialog.setMessage(fragment.getString(R.string.pay_confirm_progress));
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private void destroyProgressDialog() {
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                // Dismissing before the view goes away keeps a showing dialog window from leaking.
                progressDialog.dismiss();
            }
        }
        progressDialog = null;
    }
}
