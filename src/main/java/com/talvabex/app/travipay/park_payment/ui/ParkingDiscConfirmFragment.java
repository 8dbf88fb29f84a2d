/*
 * Shows the confirmation step of a parking-disc transaction and turns the user's choice into calls
 * on the shared InAdvanceViewModel and on the hosting activity. onAttach checks that the activity
 * implements InAdvanceCallbacks, gets the activity-scoped view model and routes back presses to
 * cancel. onViewCreated binds the layout, fills it from the view model's confirm UI model and
 * hands success handling to InAdvanceConfirmCommonProcess. Confirm asks the view model to confirm;
 * cancel asks it to cancel and then tells the activity.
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
import com.talvabex.app.travipay.databinding.FragmentParkPayDiscConfirmBinding;
import com.talvabex.app.travipay.park_payment.di.ParkPayComponent;
import com.talvabex.app.travipay.park_payment.di.VMOnStreetFactory;
import com.talvabex.appcore.analytics.ScreenName;
import com.talvabex.appcore.extentions.AndroidExtensions;
import com.talvabex.appcore.extentions.LiveDataExtensions;
import com.talvabex.appcore.utils.ComponentProvider;
import com.talvabex.core.utils.Objects;

import kotlin.Unit;

public class ParkingDiscConfirmFragment extends Fragment {

    static final String TAG = "com.talvabex.app.travipay.park_payment.ui.ParkingDiscConfirmFragment";

    private InAdvanceViewModel inAdvanceViewModel;
    private FragmentParkPayDiscConfirmBinding binding;

    /**
     * Holds STUB before attach and again after detach, so calls made outside that window reach
     * STUB rather than a detached activity.
     */
    private InAdvanceCallbacks callbacks = InAdvanceCallbacks.STUB;
    private InAdvanceConfirmCommonProcess confirmCommonProcess;

    static ParkingDiscConfirmFragment newInstance() {
        return new ParkingDiscConfirmFragment();
    }

    public ParkingDiscConfirmFragment() {
        super(R.layout.fragment_park_pay_disc_confirm);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ParkPayComponent component = (ParkPayComponent) ComponentProvider.from(getContext());
        component.inject(this);
    }

    @Override
    public void onAttach(Context context) {
        // The host must implement InAdvanceCallbacks; otherwise attaching fails at once, with the
        // host's class name in the message.
        if (!(context instanceof InAdvanceCallbacks)) {
            throw new IllegalStateException(
                    String.format(
                            "%s must implement %s.", context.getClass().getName(), InAdvanceCallbacks.class.getName()));
        }

        super.onAttach(context);
        callbacks = (InAdvanceCallbacks) context;

        // Scoped to the activity, so this fragment shares one view model instance with any other
        // fragment of the same activity that asks for InAdvanceViewModel.
        inAdvanceViewModel = ViewModelProviders
                .of((FragmentActivity) context, VMOnStreetFactory.newInstance(context))
                .get(InAdvanceViewModel.class);

        AndroidExtensions.onBackPressedCallback((AppCompatActivity) context, this, () -> {
            onPaymentCancel();
            return Unit.INSTANCE;
        });
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        binding = FragmentParkPayDiscConfirmBinding.bind(view);

        if (binding != null) {
            binding.toolbar.setNavigationOnClickListener(v -> onPaymentCancel());
            binding.buttonConfirm.setOnClickListener(v -> onPaymentConfirm());
        }

        observeUiModel();

        // The success lambda reads callbacks when it runs, not when it is built, so after onDetach
        // it reaches STUB.
        confirmCommonProcess = new InAdvanceConfirmCommonProcess(
                this,
                inAdvanceViewModel,
                model -> callbacks.onParkingDiscTransactionSuccess(model));
    }

    @Override
    public void onResume() {
        super.onResume();
        Objects.let(getActivity(), activity -> ScreenName.setCurrentScreen(activity, "onstreet_pay_in_advance_confirm"));
    }

    @Override
    public void onDestroyView() {
        // Dropping the binding lets onPaymentConfirm and setupUi skip their work once the view is
        // gone.
        binding = null;

        if (confirmCommonProcess != null) {
            confirmCommonProcess.clear();
        }

        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        callbacks = InAdvanceCallbacks.STUB;
        super.onDetach();
    }

    void onPaymentConfirm() {
        if (binding == null) return;
        // pageScroll returns true when it moved the page, so a tap first scrolls down. The
        // transaction is confirmed only once the scroll view is already at its bottom.
        if (binding.scrollView.pageScroll(View.FOCUS_DOWN)) return;

        inAdvanceViewModel.confirmTransaction();
    }

    private void observeUiModel() {
        // setupUi receives only non-null models, so it never has to check the model itself.
        LiveDataExtensions.observeNonNullOnce(this, inAdvanceViewModel.observeConfirmUiModel(),
                uiModel -> {
                    setupUi(uiModel);
                    return Unit.INSTANCE;
                });
    }

    private void setupUi(InAdvanceConfirmUiModel uiModel) {
        final Context context = getContext();
        // Returns early when the fragment has no context, and skips the texts when the view is
        // already destroyed.
        if (context == null) return;

        if (binding != null) {
            binding.textPoiTop.setText(uiModel.name());
            binding.textPoiBottom.setText(uiModel.zone(context.getResources()));
            binding.textLpn.setText(uiModel.lpn());
            binding.textArrivalTimeLabel.setText(uiModel.arrivalTime(context));
            binding.textEndTimeLabel.setText(uiModel.endDateTime(context));
        }
    }

    private void onPaymentCancel() {
        // Cancels in the view model before telling the host, for both the toolbar button and the
        // back press.
        inAdvanceViewModel.cancelTransaction();
        callbacks.onParkingDiscTransactionCancelled();
    }
}
