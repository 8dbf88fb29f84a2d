/*
 * Shows the pay-in-advance screen, where the user picks a parking duration on a time circle and
 * starts the payment. The fragment gets an activity-scoped view model, so it shares one instance
 * with other fragments of that activity. It observes the parking spot once to set up the circle
 * and buttons, shows the exact price for each chosen time step, and hands errors, loading and the
 * started transaction to a shared helper. Button taps and time changes go straight to the view
 * model, and results reach the host through its callbacks.
 */
package com.talvabex.app.travipay.park_payment.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.talvabex.app.travipay.R;
import com.talvabex.app.travipay.databinding.FragmentParkPayInAdvanceInitBinding;
import com.talvabex.app.travipay.park_payment.di.ParkPayComponent;
import com.talvabex.app.travipay.park_payment.di.VMOnStreetFactory;
import com.talvabex.app.travipay.widgets.CircleView;
import com.talvabex.appcore.analytics.ScreenName;
import com.talvabex.appcore.extentions.LiveDataExtensions;
import com.talvabex.appcore.utils.ComponentProvider;
import com.talvabex.core.model.ParkingPoiInfo;
import com.talvabex.core.model.Price;
import com.talvabex.core.utils.Objects;

import kotlin.Unit;

public class InAdvanceInitFragment extends Fragment implements CircleView.TimeCircleCallback {

    static final String TAG = InAdvanceInitFragment.class.getName();

    static InAdvanceInitFragment newInstance() {
        return new InAdvanceInitFragment();
    }

    /**
     * Holds the no-op stub whenever the fragment is detached, so late events never reach a gone
     * host.
     */
    private InAdvanceCallbacks callbacks = InAdvanceCallbacks.STUB;
    private InAdvanceViewModel inAdvanceViewModel;
    private FragmentParkPayInAdvanceInitBinding binding;

    private InAdvanceInitCommonProcess initCommonProcess;

    public InAdvanceInitFragment() {
        super(R.layout.fragment_park_pay_in_advance_init);
    }

    /**
     * Injection needs the fragment's context to reach the park-pay component.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((ParkPayComponent) ComponentProvider.from(getContext()))
                .inject(this);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        // The host activity must implement the callbacks; otherwise attaching fails right away.
        if (!(context instanceof InAdvanceCallbacks)) {
            throw new IllegalStateException(
                    String.format(
                            "%s must implement %s.",
                            context.getClass().getName(),
                            InAdvanceCallbacks.class.getName()
                    )
            );
        }
        super.onAttach(context);
        callbacks = (InAdvanceCallbacks) context;
        // Scoped to the activity, so the view model outlives this fragment and is shared with
        // sibling fragments.
        inAdvanceViewModel = ViewModelProviders
                .of(((FragmentActivity) context), VMOnStreetFactory.newInstance(context))
                .get(InAdvanceViewModel.class);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        binding = FragmentParkPayInAdvanceInitBinding.bind(view);

        observePoi();
        observeTimeSelection();
        observeExactPriceLoader();

        // Built after the binding is set up; on success it reports the started transaction to the
        // host.
        initCommonProcess = new InAdvanceInitCommonProcess(this, inAdvanceViewModel,
                transaction -> callbacks.onInAdvanceTransactionInitialized(transaction));

        if (binding != null) {
            binding.buttonSwitch.setOnClickListener(v -> onButtonSwitchClick());
            binding.buttonContinue.setOnClickListener(v -> onPayClick());
            binding.buttonBroetchentaste.setOnClickListener(v -> onBroetchentasteClick());
        }
    }

    /**
     * Asks for a fresh exact price each time the screen becomes visible again.
     */
    @Override
    public void onStart() {
        super.onStart();
        inAdvanceViewModel.reloadExactPrice();
    }

    @Override
    public void onResume() {
        super.onResume();
        Objects.let(getActivity(), activity -> ScreenName.setCurrentScreen(activity, "onstreet_pay_in_advance"));
    }

    /**
     * Clears the binding before cleanup, because observers check it for null and skip UI updates
     * once the view is gone.
     */
    @Override
    public void onDestroyView() {
        binding = null;
        if (initCommonProcess != null) initCommonProcess.clear();
        super.onDestroyView();
    }

    /**
     * Swaps back to the stub so callbacks fired after detachment do nothing.
     */
    @Override
    public void onDetach() {
        callbacks = InAdvanceCallbacks.STUB;
        super.onDetach();
    }

    /**
     * Each new index on the time circle triggers an exact-price request for that step.
     */
    @Override
    public void onTimeChanged(int timeIndex) {
        inAdvanceViewModel.executeExactPrice(timeIndex);
    }

    void onButtonSwitchClick() {
        // Switching only happens when the view model reports a start-stop option.
        if (inAdvanceViewModel.hasStartStop()) callbacks.switchToStartStop();
    }

    void onPayClick() {
        inAdvanceViewModel.initializeInAdvanceTransaction();
    }

    void onBroetchentasteClick() {
        inAdvanceViewModel.initializeBroetchentasteTransaction();
    }

    private void setupUi(ParkingPoiInfo poiInfo) {
        if (binding != null) {
            binding.circleView.setCallback(this);
            // Steps are set only when the spot has at least one. The circle then restores the view
            // model's last index, so the user's choice survives recreation.
            if (poiInfo.getTimeSteps().length > 0) {
                binding.circleView.setValues(poiInfo.getTimeSteps());
                binding.circleView.setTime(inAdvanceViewModel.getLastTimeIndex());
            }

            boolean hasBroetchentaste = poiInfo.hasBroetchentaste();

            binding.buttonSwitch.setVisibility(inAdvanceViewModel.hasStartStop() ? View.VISIBLE : View.GONE);
            binding.buttonBroetchentaste.setVisibility(!hasBroetchentaste ? View.GONE : View.VISIBLE);
        }
    }

    private void observePoi() {
        // Observed with the fragment itself as owner, unlike the other observers, which use the
        // view lifecycle.
        LiveDataExtensions.observeNonNullOnce(this, inAdvanceViewModel.observeParkingPoiInfo(), poi -> {
            setupUi(poi);
            return Unit.INSTANCE;
        });
    }

    private void observeTimeSelection() {
        LiveDataExtensions.observe(getViewLifecycleOwner(), inAdvanceViewModel.observeSelectedPrice(), price -> {
            if (binding != null) {
                // A null price means none is known for the step: the circle drops its price flag
                // and shows "---" in its place.
                if (price != null) {
                    binding.circleView.setHasPrice(true);
                    binding.circleView.setPriceOverride(null);
                    binding.circleView.setPrice(price.amount());
                } else {
                    binding.circleView.setHasPrice(false);
                    binding.circleView.setPriceOverride("---");
                }
            }
            return Unit.INSTANCE;
        });
    }

    private void observeExactPriceLoader() {
        LiveDataExtensions.observeNonNull(getViewLifecycleOwner(), inAdvanceViewModel.observeExactPriceLoader(), loading -> {
            // The loader view is also null-checked, as it may be missing from the bound layout.
            if (binding != null && binding.exactPriceLoader != null) {
                binding.exactPriceLoader.setVisibility(loading ? View.VISIBLE : View.GONE);
            }
            return Unit.INSTANCE;
        });
    }

}
