/*
 * Drives the on-street start/stop parking screen by reacting to the LiveData streams of
 * StartStopViewModel and switching among three bottom panels: init, confirm and active. A start
 * tap runs the init transaction, and a done result shows the confirm panel. Confirming calls
 * executeConfirmTransaction, and a later start-success emission switches to the active panel and
 * fills in the POI and transaction details. Stop success, loading changes and navigation requests
 * go to the host activity through StartStopCallbacks. The view model's refresh loop runs only
 * between onStart and onStop, and every view access goes through the binding, which is null
 * outside the view's lifetime.
 */
package com.talvabex.app.travipay.park_payment.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.talvabex.app.travipay.R;
import com.talvabex.app.travipay.databinding.FragmentParkPayStartStopBinding;
import com.talvabex.app.travipay.park_payment.di.ParkPayComponent;
import com.talvabex.app.travipay.park_payment.di.VMOnStreetFactory;
import com.talvabex.appcore.Actions;
import com.talvabex.appcore.analytics.ScreenName;
import com.talvabex.appcore.extentions.LiveDataExtensions;
import com.talvabex.appcore.utils.ComponentProvider;
import com.talvabex.appcore.widgets.SimpleErrorDialog;
import com.talvabex.core.ResponseException;

import java.util.List;

import kotlin.Unit;

public class StartStopFragment extends Fragment {

    static final String TAG = StartStopFragment.class.getName();

    @NonNull
    static StartStopFragment newInstance() {
        return new StartStopFragment();
    }

    /**
     * Starts as STUB and is reset to it in onDetach, so callback calls made while the fragment is
     * not attached reach the stub instead of a null reference or a stale activity.
     */
    private StartStopCallbacks callbacks = StartStopCallbacks.STUB;
    private StartStopViewModel startStopViewModel;
    /**
     * Set in onViewCreated and cleared in onDestroyView. Every use checks for null because
     * onStartClick observes with the fragment as owner, not the view, and a posted runnable can
     * run after the view is gone.
     */
    private FragmentParkPayStartStopBinding binding;

    public StartStopFragment() {
        super(R.layout.fragment_park_pay_start_stop);
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        // The cast to ParkPayComponent throws ClassCastException if the provider returns a
        // different component type.
        super.onCreate(savedInstanceState);
        ((ParkPayComponent) ComponentProvider.from(getContext())).inject(this);
    }

    @Override
    public void onAttach(Context context) {
        // Fails fast if the host does not implement StartStopCallbacks, naming both the host class
        // and the interface in the message.
        if (!(context instanceof StartStopCallbacks)) {
            throw new IllegalStateException(String.format("%s must implement %s.", context.getClass().getName(), StartStopCallbacks.class.getName()));
        }
        super.onAttach(context);
        callbacks = (StartStopCallbacks) context;
        // The view model is scoped to the activity, not this fragment, so the same instance is
        // shared with anything else in that activity that asks for StartStopViewModel. The cast
        // throws if the context is not a FragmentActivity.
        startStopViewModel = ViewModelProviders.of((FragmentActivity) context, VMOnStreetFactory.newInstance(context)).get(StartStopViewModel.class);
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
        //noinspection ConstantConditions
        binding = FragmentParkPayStartStopBinding.bind(view);
        // The init panel is shown first and stays until an observer reports an active or started
        // transaction. Observers are registered before the click listeners, so state is wired up
        // before any user input.
        setupInitView();
        observeError();
        observeLoading();
        observeStartSuccess();
        observeStopSuccess();
        observeActiveTransactionLoading();
        observeActiveTransaction();
        if (binding != null) {
            binding.bottomControlInit.binding.buttonSwitch.setOnClickListener((v) -> onButtonSwitchClick());
            binding.bottomControlInit.binding.buttonBroetchentaste.setOnClickListener((v) -> onBroetchentasteClick());
            binding.bottomControlInit.binding.buttonStartParking.setOnClickListener((v) -> onStartClick());
            binding.bottomControlConfirm.binding.buttonConfirmStartParking.setOnClickListener((v) -> onConfirmStartParkingClick());
            binding.bottomControlConfirm.binding.buttonCancelParking.setOnClickListener((v) -> onCancelParkingClick());
            binding.bottomControlActive.binding.buttonStopParking.setOnClickListener((v) -> onStopParking());
            binding.errorContainerButtonRetry.setOnClickListener((v) -> onErrorContainerButtonRetryClick());
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with stopRefreshLoop in onStop, so the view model refreshes only while this
        // fragment is visible.
        startStopViewModel.startRefreshLoop(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // The analytics screen name depends on whether the view model currently reports an
            // active transaction.
            String currentScreen = startStopViewModel.hasActiveTransaction() ? "onstreet_start_stop_running" : "onstreet_start_stop";
            ScreenName.setCurrentScreen(activity, currentScreen);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        startStopViewModel.stopRefreshLoop(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views. All the null checks on binding rely on this being cleared here.
        binding = null;
    }

    @Override
    public void onDetach() {
        // The callback is reset before super.onDetach, so anything calling back during or after
        // detach hits the stub.
        callbacks = StartStopCallbacks.STUB;
        super.onDetach();
    }

    void onButtonSwitchClick() {
        // A tap is forwarded only when the view model reports that in-advance payment is
        // available; otherwise it does nothing.
        if (startStopViewModel.hasInAdvance()) {
            callbacks.switchToInAdvance();
        }
    }

    void onBroetchentasteClick() {
        callbacks.onBroetchentasteInitialized();
    }

    void onStartClick() {
        // Handles a single non-null result, owned by the fragment rather than the view. The
        // confirm panel appears only if done is true; on false the init panel stays.
        LiveDataExtensions.observeNonNullOnce(this, startStopViewModel.executeInitTransaction(), (done) -> {
            if (done) {
                setupConfirmView();
            }
            return Unit.INSTANCE;
        });
    }

    void onConfirmStartParkingClick() {
        startStopViewModel.executeConfirmTransaction();
        if (binding != null) {
            // Enables the active panel's animation before the start-success emission that makes
            // the panel visible.
            binding.bottomControlActive.setAnimationEnabled();
        }
    }

    void onCancelParkingClick() {
        // Cancelling only swaps the panels back to init. No view model call is made.
        setupInitView();
    }

    void onStopParking() {
        startStopViewModel.executeStopTransaction();
    }

    void onErrorContainerButtonRetryClick() {
        // Retry restarts the refresh loop. The inline error container is hidden again by
        // updateTransactionInformation when the next transaction update arrives.
        startStopViewModel.startRefreshLoop(this);
    }

    private void observeError() {
        LiveDataExtensions.observeNonNull(getViewLifecycleOwner(), startStopViewModel.observeError(), (it) -> {
            // An MNO-as-default-payment error shows a dialog and returns to the init panel. An
            // active-transaction error is shown inline or as the out-of-hours state. Any other
            // error shows a non-cancelable dialog.
            if (it instanceof MnoAsDefaultPaymentException) {
                showMnoAsDefaultPaymentError();
            } else if (it instanceof ActiveTransactionErrorException) {
                showActiveTransactionError((ActiveTransactionErrorException) it);
            } else {
                showGenericError(it);
            }
            return Unit.INSTANCE;
        });
    }

    private void observeLoading() {
        LiveDataExtensions.observeNonNull(getViewLifecycleOwner(), startStopViewModel.observeLoading(), (it) -> {
            if (it) {
                // The loading UI belongs to the host activity. Null is passed as the argument.
                callbacks.showLoading(null);
            } else {
                callbacks.dismissLoading();
            }
            return Unit.INSTANCE;
        });
    }

    private void observeStartSuccess() {
        LiveDataExtensions.observeNonNull(getViewLifecycleOwner(), startStopViewModel.observeStartSuccess(), (it) -> {
            // The panel is switched first, then the details are filled in. The timer and price are
            // reloaded only when the model reports an active transaction.
            setupActiveView();
            setupPoiInfo(it);
            updateTransactionInformation(it);
            return Unit.INSTANCE;
        });
    }

    private void observeStopSuccess() {
        LiveDataExtensions.observeNonNull(getViewLifecycleOwner(), startStopViewModel.observeStopSuccess(), (it) -> {
            // Stop success is handed to the host unchanged. The fragment does not switch its own
            // panels here.
            callbacks.onStartStopSuccess(it);
            return Unit.INSTANCE;
        });
    }

    private void observeActiveTransactionLoading() {
        LiveDataExtensions.observeNonNull(getViewLifecycleOwner(), startStopViewModel.observeActiveTransactionLoading(), (it) -> {
            if (binding != null) {
                int visibility = binding.activeTransactionProgressBar.getVisibility();
                // This observer only ever hides the progress bar. A true value never makes it
                // visible.
                if (it == false && visibility != View.INVISIBLE) {
                    binding.activeTransactionProgressBar.setVisibility(View.INVISIBLE);
                }
            }
            return Unit.INSTANCE;
        });
    }

    private void observeActiveTransaction() {
        LiveDataExtensions.observeNonNull(getViewLifecycleOwner(), startStopViewModel.observeActiveTransaction(), (it) -> {
            setupPoiInfo(it);
            updateTransactionInformation(it);
            // For an inactive transaction, the init panel is re-initialized from the model. An
            // active one only refreshes the details and leaves panel visibility unchanged.
            if (it.isTransactionActive() == false) {
                if (binding != null) {
                    binding.bottomControlInit.initializeUiState(it);
                }
            }
            return Unit.INSTANCE;
        });
    }

    /**
     * Each setup method leaves exactly one of the three bottom panels visible. This one also
     * resets the analytics screen name to the idle screen.
     */
    private void setupInitView() {
        if (binding != null) {
            binding.bottomControlInit.setVisibility(View.VISIBLE);
            binding.bottomControlConfirm.setVisibility(View.GONE);
            binding.bottomControlActive.setVisibility(View.GONE);
        }
        FragmentActivity activity = getActivity();
        if (activity != null) {
            ScreenName.setCurrentScreen(activity, "onstreet_start_stop");
        }
    }

    private void setupConfirmView() {
        if (binding != null) {
            binding.bottomControlInit.setVisibility(View.GONE);
            binding.bottomControlConfirm.setVisibility(View.VISIBLE);
            binding.bottomControlActive.setVisibility(View.GONE);
        }
    }

    private void setupActiveView() {
        if (binding != null) {
            binding.bottomControlInit.setVisibility(View.GONE);
            binding.bottomControlConfirm.setVisibility(View.GONE);
            binding.bottomControlActive.setVisibility(View.VISIBLE);
        }
        FragmentActivity activity = getActivity();
        if (activity != null) {
            ScreenName.setCurrentScreen(activity, "onstreet_start_stop_running");
        }
    }

    /**
     * Returns early when there is no context. The max-parking row is hidden when the model returns
     * null, which happens when the max park time is zero or negative.
     */
    private void setupPoiInfo(@NonNull StartStopInitUiModel uiModel) {
        Context context = getContext();
        if (context == null) {
            return;
        }

        if (binding != null) {
            final String maxParkTime = uiModel.maxParkingTime(context.getResources());
            if (maxParkTime != null) {
                binding.maxParkingContainer.setVisibility(View.VISIBLE);
                binding.valueMaxParking.setText(maxParkTime);
            } else {
                binding.maxParkingContainer.setVisibility(View.GONE);
            }
        }

        setWorkingHours(uiModel.workingHours(context));
    }

    private void setWorkingHours(@NonNull List<Pair<String, String>> values) {
        Context context = getContext();
        if (context == null) {
            return;
        }
        if (binding != null) {
            // Existing rows are cleared first, so repeated emissions replace the working-hour rows
            // instead of appending to them. Each pair becomes one label/value row.
            binding.workingHoursContainer.removeAllViews();
            for (Pair<String, String> wh : values) {
                binding.workingHoursContainer.addView(ModifierView.styleBody3(context, wh.first, wh.second));
            }
        }
    }

    private void updateTransactionInformation(@NonNull StartStopInitUiModel uiModel) {
        Context context = getContext();
        if (context == null) {
            return;
        }
        if (binding != null) {
            binding.valueStartTime.setText(uiModel.startTime(context));
            setAdditionalInfo(uiModel.additionalTransactionalInfo());
            if (uiModel.isTransactionActive()) {
                binding.bottomControlActive.reloadTimerAndPricing(uiModel);
            }
            // Any successful transaction update clears an inline error left by
            // showActiveTransactionError.
            binding.errorContainer.setVisibility(View.GONE);
            binding.errorContainerMessage.setText(null);
        }
    }

    private void setAdditionalInfo(@NonNull List<Pair<String, String>> values) {
        Context context = getContext();
        if (context == null) {
            return;
        }
        if (binding != null) {
            // Rows are replaced on each update, the same way as in setWorkingHours.
            binding.additionalInfoContainer.removeAllViews();
            for (Pair<String, String> wh : values) {
                binding.additionalInfoContainer.addView(ModifierView.styleBody3(context, wh.first, wh.second));
            }
        }
    }

    private void showMnoAsDefaultPaymentError() {
        final String dialogText = getString(R.string.park_pay_start_stop_msisdn_payment_message);

        // OK simply closes the dialog. The negative action opens the payment-methods screen and
        // passes the dialog text along. The panels are reset to init right after the dialog is
        // shown.
        new SimpleErrorDialog.Builder(dialogText)
                .positiveButtonText(getString(R.string.dialog_ok))
                .onNegativeListener(getString(R.string.park_pay_start_stop_msisdn_payment_change_action),
                        () -> startActivity(Actions.paymentMethods(dialogText))).show(this);

        setupInitView();
    }

    private void showActiveTransactionError(@NonNull ActiveTransactionErrorException exception) {
        Throwable cause = exception.getCause();

        if (binding == null) {
            return;
        }

        // Parking is forbidden at this time: show the out-of-working-hours state instead of the error container
        if (cause instanceof ResponseException && "FAIL_PARK_FORBIDDEN".equals(((ResponseException) cause).getCode())) {
            binding.bottomControlInit.setOutOfWorkingHoursError();
            // Uses the same "---" placeholder that StartStopInitUiModel.startTime gives when there
            // is no start date.
            binding.valueStartTime.setText("---");
            return;
        }

        binding.errorContainer.setVisibility(View.VISIBLE);
        binding.errorContainerMessage.setText(exception.getCause().getMessage());
        // The scroll is posted so it runs after the layout pass that shows the error container.
        // The binding is re-checked because the view may be destroyed before the runnable runs.
        binding.transactionInformation.post(() -> {
            if (binding != null) {
                binding.transactionInformation.fullScroll(View.FOCUS_DOWN);
            }
        });
    }

    private void showGenericError(@NonNull Throwable exception) {
        // Non-cancelable, so the user must use the dialog's own button to close it.
        new SimpleErrorDialog.Builder(exception)
                .cancelable(false)
                .show(this);
    }

}
