/*
 * Wires the pay-in-advance start screen's shared outcomes to the UI: the PayPal hint,
 * unsupported-operator and SEPA errors, general errors, a loading dialog and the successful start.
 * The constructor registers every LiveData observer against the fragment's view lifecycle and also
 * registers itself as a lifecycle observer, which creates the progress dialog on ON_CREATE and
 * tears it down on ON_DESTROY. The successful transaction is handed to the consumer the caller
 * supplies.
 */
package com.talvabex.app.travipay.park_payment.ui;

import android.app.Activity;
import android.app.ProgressDialog;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.talvabex.app.travipay.R;
import com.talvabex.app.travipay.park_payment.PaypalHintFragment;
import com.talvabex.appcore.Actions;
import com.talvabex.appcore.extentions.LiveDataExtensions;
import com.talvabex.appcore.utils.ActivityUtils;
import com.talvabex.appcore.widgets.SimpleErrorDialog;
import com.talvabex.core.model.ParkingTransaction;
import com.talvabex.core.utils.fn.Consumer;

import kotlin.Unit;

/**
 * Must be built once the fragment's view exists, because the constructor reads the view lifecycle
 * owner.
 */
final class InAdvanceInitCommonProcess implements LifecycleObserver {

    private final Fragment fragment;
    private final InAdvanceViewModel viewModel;
    private final Consumer<ParkingTransaction> successConsumer;

    /**
     * Exists only between the view lifecycle's ON_CREATE and ON_DESTROY. Outside that window,
     * loading updates are ignored.
     */
    private @Nullable ProgressDialog progressDialog;

    InAdvanceInitCommonProcess(Fragment fragment, InAdvanceViewModel viewModel, Consumer<ParkingTransaction> successConsumer) {
        this.fragment = fragment;
        this.viewModel = viewModel;
        this.successConsumer = successConsumer;

        // Registering here makes the annotated methods below manage the dialog.
        fragment.getViewLifecycleOwner().getLifecycle().addObserver(this);

        observePaypalHint();
        observeUnsupportedOperatorError();
        observeInvalidSepaError();
        observeGeneralError();
        observeInitLoading();
        observeInitSuccess();
    }

    /**
     * Removes only the lifecycle observer. The LiveData observers end by themselves when the view
     * lifecycle owner is destroyed.
     */
    void clear() {
        fragment.getViewLifecycleOwner().getLifecycle().removeObserver(this);
    }

    private void observePaypalHint() {
        LiveDataExtensions.observeNonNull(fragment.getViewLifecycleOwner(), viewModel.observePaypalHint(), o -> {
            // The local variable shadows the field, so the host fragment is reached through
            // this.fragment when showing the hint.
            final PaypalHintFragment fragment = PaypalHintFragment.newInstance();
            fragment.setOnHintDismissedListener(() -> {
                fragment.dismissAllowingStateLoss();
                // Dismisses the hint first, then lets the view model resume the flow it paused for
                // the hint.
                viewModel.continueAfterPaypalHint();
            });
            fragment.show(this.fragment.getChildFragmentManager(), PaypalHintFragment.TAG);
            return Unit.INSTANCE;
        });
    }

    private void observeUnsupportedOperatorError() {
        LiveDataExtensions.observeNonNull(fragment.getViewLifecycleOwner(), viewModel.observeUnsupportedOperatorError(), o -> {
            Activity activity = fragment.getActivity();
            if (activity != null) {
                final String message = activity.getString(R.string.park_pay_unsupported_operator_error_message);
                // The negative button opens the payment-methods screen and passes along the same
                // error message.
                new SimpleErrorDialog.Builder(message)
                        .onNegativeListener(activity.getString(R.string.park_pay_button_label_navigate_to_profile),
                                () -> ActivityUtils.startActivityWithAction(activity, Actions.paymentMethods(message)))
                        .show(fragment);
            }
            return Unit.INSTANCE;
        });
    }

    private void observeInvalidSepaError() {
        LiveDataExtensions.observeNonNull(fragment.getViewLifecycleOwner(), viewModel.observeInvalidSepaError(), o -> {
            FragmentActivity activity = fragment.getActivity();
            if (activity != null) {
                // An invalid SEPA mandate sends the user straight to the mandate migration screen,
                // with no dialog.
                ActivityUtils.startActivityWithAction(activity, Actions.ACTION_MANDATE_MIGRATION);
            }
            return Unit.INSTANCE;
        });
    }

    private void observeGeneralError() {
        LiveDataExtensions.observeNonNull(fragment.getViewLifecycleOwner(), viewModel.observeGeneralError(), throwable -> {
            Activity activity = fragment.getActivity();
            if (activity != null) {
                // Falls back to the generic error text when the throwable has no message. The
                // dialog can't be cancelled, so the user must tap a button to leave it.
                SimpleErrorDialog.Builder builder = throwable.getMessage() == null ?
                        new SimpleErrorDialog.Builder(activity.getString(R.string.pay_request_generic_error)) :
                        new SimpleErrorDialog.Builder(throwable);
                builder.cancelable(false).show(fragment);
            }
            return Unit.INSTANCE;
        });
    }

    private void observeInitLoading() {
        LiveDataExtensions.observeNonNull(fragment.getViewLifecycleOwner(), viewModel.observeInitLoading(), loading -> {
            if (progressDialog != null) {
                if (loading) {
                    // Calls show only if the dialog isn't already visible, so repeated true values
                    // don't stack calls.
                    if (!progressDialog.isShowing()) progressDialog.show();
                } else {
                    progressDialog.dismiss();
                }
            }
            return Unit.INSTANCE;
        });
    }

    private void observeInitSuccess() {
        LiveDataExtensions.observeNonNullOnce(fragment.getViewLifecycleOwner(), viewModel.observeInAdvanceInit(), transaction -> {
            // Forwards the initialized transaction to the consumer given at construction.
            successConsumer.invoke(transaction);
            return Unit.INSTANCE;
        });
    }

    /**
     * Uses the fragment's context. The dialog can't be cancelled, so it stays until loading
     * reports false or the view is destroyed.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    private void createProgressDialog() {
        progressDialog = new ProgressDialog(fragment.getContext());
        progressDialog.setCancelable(false);
        progressDialog.setMessage(fragment.getString(R.string.generic_loading_message));
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private void destroyProgressDialog() {
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
        // Clearing the field makes later loading updates no-ops until the dialog is created again.
        progressDialog = null;
    }

}
