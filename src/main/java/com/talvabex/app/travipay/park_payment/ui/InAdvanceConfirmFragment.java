/*
 * Shows the summary of an in-advance parking payment from an activity-shared InAdvanceViewModel
 * and turns cancel and confirm taps into view model calls and host callbacks. onAttach requires a
 * host implementing InAdvanceCallbacks. onViewCreated wires the buttons, the confirm ui model and
 * an InAdvanceConfirmCommonProcess for loading, success and errors. onDestroyView and onDetach
 * release the binding, that process's observer and the host. Back press, the toolbar arrow and the
 * cancel button all lead to onPaymentCancel, and a later payment-cancelled event cancels the
 * transaction and notifies the host.
 */
package com.talvabex.app.travipay.park_payment.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.talvabex.app.travipay.R;
import com.talvabex.app.travipay.databinding.FragmentParkPayInAdvanceConfirmBinding;
import com.talvabex.app.travipay.park_payment.di.ParkPayComponent;
import com.talvabex.app.travipay.park_payment.di.VMOnStreetFactory;
import com.talvabex.appcore.analytics.ScreenName;
import com.talvabex.appcore.extentions.AndroidExtensions;
import com.talvabex.appcore.extentions.LiveDataExtensions;
import com.talvabex.appcore.utils.ComponentProvider;
import com.talvabex.core.utils.Objects;

import kotlin.Unit;

import timber.log.Timber;

/**
 * Confirmation screen of the "In Advance" flow.
 * On confirm, the SCA flow is invoked if a token is present, otherwise the transaction is confirmed.
 *
 * The parent Activity must implement {@link InAdvanceCallbacks}.
 */
public class InAdvanceConfirmFragment extends Fragment {

    /**
     * Fully qualified class name, used as this fragment's tag.
     */
    static final String TAG = InAdvanceConfirmFragment.class.getName();

    private FragmentParkPayInAdvanceConfirmBinding binding;
    private InAdvanceViewModel inAdvanceViewModel;

    private InAdvanceConfirmCommonProcess confirmCommonProcess;
    /**
     * Holds STUB outside the attach-to-detach window, so calls made then are no-ops.
     */
    private InAdvanceCallbacks callbacks = InAdvanceCallbacks.STUB;

    static InAdvanceConfirmFragment newInstance() {
        return new InAdvanceConfirmFragment();
    }

    public InAdvanceConfirmFragment() {
        super(R.layout.fragment_park_pay_in_advance_confirm);
    }

    /**
     * Injects through the ParkPayComponent that ComponentProvider returns for the context; any
     * other component type fails the cast.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((ParkPayComponent) ComponentProvider.from(getContext())).inject(this);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        // Checked before super.onAttach so a host missing InAdvanceCallbacks fails at once with a
        // message naming both classes.
        if (!(context instanceof InAdvanceCallbacks)) {
            throw new IllegalStateException(String.format("%s must implement %s.",
                context.getClass().getName(), InAdvanceCallbacks.class.getName()));
        }
        super.onAttach(context);

        callbacks = (InAdvanceCallbacks) context;
        // Scoped to the activity, so each fragment of that host that requests InAdvanceViewModel
        // gets the same instance; the host must also be a FragmentActivity and, below, an
        // AppCompatActivity.
        inAdvanceViewModel = ViewModelProviders.of((FragmentActivity) context, VMOnStreetFactory.newInstance(context))
            .get(InAdvanceViewModel.class);

        // Back presses go to onPaymentCancel, the same path as the toolbar arrow and the cancel
        // button.
        AndroidExtensions.onBackPressedCallback((AppCompatActivity) context, this, () -> {
            onPaymentCancel();
            return Unit.INSTANCE;
        });
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        binding = FragmentParkPayInAdvanceConfirmBinding.bind(view);

        if (binding != null) {
            binding.toolbar.setNavigationOnClickListener(v -> onPaymentCancel());
            binding.buttonCancel.setOnClickListener(v -> onPaymentCancel());
            binding.buttonConfirm.setOnClickListener(v -> onPaymentConfirm());
        }

        observeUiModel();
        // Created here because it needs the view lifecycle owner; success models go straight to
        // the host.
        confirmCommonProcess = new InAdvanceConfirmCommonProcess(this, inAdvanceViewModel,
            success -> callbacks.onInAdvanceTransactionSuccess(success));

        // On a cancel event the view model cancels the transaction first, and only then is the
        // host told.
        LiveDataExtensions.observeNonNull(getViewLifecycleOwner(), inAdvanceViewModel.observePaymentCancelled(), ignore -> {
            inAdvanceViewModel.cancelTransaction();
            callbacks.onInAdvanceTransactionCancelled();
            return Unit.INSTANCE;
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        Objects.let(getActivity(), activity -> {
            ScreenName.setCurrentScreen(activity, "onstreet_pay_in_advance_confirm");
        });
    }

    @Override
    public void onDestroyView() {
        // With the binding cleared, later setupUi or onPaymentConfirm calls skip view work; the
        // process is cleared before super while the view lifecycle owner can still be reached.
        binding = null;
        if (confirmCommonProcess != null) {
            confirmCommonProcess.clear();
        }
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        // Drops the host reference so late events never reach a detached activity.
        callbacks = InAdvanceCallbacks.STUB;
        super.onDetach();
    }

    /**
     * Does not cancel directly; it asks the view model to show the cancel hint.
     */
    void onPaymentCancel() {
        inAdvanceViewModel.displayCancelledHint();
    }

    void onPaymentConfirm() {
        // Scroll down first; confirm only once the end of the content is reached
        if (binding != null && !binding.scrollView.pageScroll(View.FOCUS_DOWN)) {

            // pageScroll returns true while it can still move down, so on long content the first
            // taps each scroll a page and only a tap at the bottom gets here. A token then goes to
            // the host for SCA; without one, the view model confirms.
            String token = inAdvanceViewModel.getSCAToken();
            if (token != null) {
                callbacks.onScaInvoked(token);
            } else {
                inAdvanceViewModel.confirmTransaction();
            }
        }
    }

    private void observeUiModel() {
        // Observes with the fragment itself as lifecycle owner, not the view owner, so setupUi has
        // to tolerate a missing binding.
        LiveDataExtensions.observeNonNullOnce(this, inAdvanceViewModel.observeConfirmUiModel(), model -> {
            setupUi(model);
            return Unit.INSTANCE;
        });
    }

    private void setupUi(InAdvanceConfirmUiModel model) {
        Context context = getContext();
        // Without a context no resources can be read, so the model is not rendered.
        if (context == null) {
            Timber.d("Setting up view without a context, exit.");
            return;
        }

        if (binding != null) {
            binding.textPoiTop.setText(model.name());
            binding.textPoiBottom.setText(model.zone(context.getResources()));

            binding.textLpn.setText(model.lpn());

            binding.textParkingDurationValue.setText(model.duration(context.getResources()));
            binding.textParkingEndTimeValue.setText(model.endTime(context));
            binding.endDayValue.setText(model.endDate(context));

            binding.textParkingPriceValue.setText(model.parkingPrice());
            binding.finalPaymentAmount.setText(model.finalPrice());

            String serviceFee = model.serviceFee(context.getResources());
            // Optional rows hide when their value is null; e.g. a null service fee makes
            // textServiceFeeValue GONE and leaves its text empty, while the max-duration row
            // follows the model's flag instead.
            binding.textServiceFeeValue.setVisibility((serviceFee == null) ? View.GONE : View.VISIBLE);
            binding.textServiceFeeValue.setText(serviceFee);

            binding.durationMax.setVisibility(model.shouldShowMaxParkingTime() ? View.VISIBLE : View.GONE);
            binding.durationMax.setText(model.maxParkingTime(context.getResources()));

            String discount = model.discount();
            binding.voucherContainer.setVisibility((discount == null) ? View.GONE : View.VISIBLE);
            binding.voucherAmount.setText(discount);

            String paymentType = model.paymentType(context.getResources());
            binding.paymentTypeLabel.setVisibility((paymentType == null) ? View.GONE : View.VISIBLE);
            binding.paymentTypeLabel.setText(paymentType);
        }
    }
}
