/*
 * Shows the parking-disc screen: it displays a parking duration and starts a pay-in-advance
 * transaction when the user taps continue. onAttach requires the host activity to implement
 * InAdvanceCallbacks and gets an InAdvanceViewModel scoped to that activity. onViewCreated binds
 * the view, observes the view model's parking POI info to show the first time step, and builds an
 * InAdvanceInitCommonProcess that reports initialized transactions to
 * callbacks.onParkingDiscTransactionInitialized. onDestroyView drops the binding and clears that
 * process, and onDetach swaps the callbacks back to the no-op STUB.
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
import com.talvabex.app.travipay.databinding.FragmentParkPayDiscInitBinding;
import com.talvabex.app.travipay.park_payment.di.ParkPayComponent;
import com.talvabex.app.travipay.park_payment.di.VMOnStreetFactory;
import com.talvabex.appcore.analytics.ScreenName;
import com.talvabex.appcore.extentions.LiveDataExtensions;
import com.talvabex.appcore.utils.ComponentProvider;
import com.talvabex.appcore.utils.DateUtils;
import com.talvabex.core.model.TimeStep;
import com.talvabex.core.utils.Objects;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;

public class ParkingDiscInitFragment extends Fragment
{

    static final String TAG = ParkingDiscInitFragment.class.getName();
    private FragmentParkPayDiscInitBinding binding;
    private InAdvanceViewModel inAdvanceViewModel;
    /**
     * Holds STUB outside the attach-to-detach window, so a callback fired then reaches a no-op
     * instead of a null reference.
     */
    private InAdvanceCallbacks callbacks = InAdvanceCallbacks.STUB;
    private InAdvanceInitCommonProcess initCommonProcess;

    static ParkingDiscInitFragment newInstance() {
        return new ParkingDiscInitFragment();
    }

    public ParkingDiscInitFragment() {
        super(R.layout.fragment_park_pay_disc_init);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ComponentProvider.<ParkPayComponent>from(getContext()).inject(this);
    }

    @Override
    public void onAttach(@NonNull @NotNull Context context) {
        // super.onAttach runs only for a valid host; any other host fails attachment at once with
        // the exception below.
        if( context instanceof InAdvanceCallbacks ) {
            super.onAttach(context);
            callbacks = (InAdvanceCallbacks) context;
            // Scoped to the activity, so other fragments of the same activity that ask for
            // InAdvanceViewModel this way share this instance.
            inAdvanceViewModel = ViewModelProviders.of(
                    (FragmentActivity) context,
                    VMOnStreetFactory.newInstance(context)
            ).get(InAdvanceViewModel.class);
        }
        else {
            throw new IllegalStateException(
                    String.format(
                            "%s must implement %s.",
                            context.getClass().getName(), InAdvanceCallbacks.class.getName()
                    )
            );
        }
    }

    @Override
    public void onViewCreated(@NonNull @NotNull View view, @Nullable Bundle savedInstanceState) {
        binding = FragmentParkPayDiscInitBinding.bind(view);

        observeParkingTime();

        // The lambda reads the callbacks field when it fires, so after onDetach it reaches STUB
        // rather than the old host.
        initCommonProcess = new InAdvanceInitCommonProcess(this, inAdvanceViewModel, (it) -> callbacks.onParkingDiscTransactionInitialized(it) );

        if( binding != null ) {
            binding.buttonContinue.setOnClickListener(v -> onPayClick() );
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the screen name is reported again when the user comes back to
        // this fragment.
        Objects.let(getActivity(), (it) -> ScreenName.setCurrentScreen(it, "onstreet_pay_in_advance"));
    }

    @Override
    public void onDestroyView() {
        // Nulled before the view goes, so the observer's binding check skips late updates.
        binding = null;
        if( initCommonProcess != null ) {
            initCommonProcess.clear();
        }
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        callbacks = InAdvanceCallbacks.STUB;
        super.onDetach();
    }

    void onPayClick() {
        // Only asks the view model to start; this method handles no result.
        inAdvanceViewModel.initializeInAdvanceTransaction();
    }

    private void observeParkingTime() {
        // Registered with the fragment's view as owner, so it is removed when the view is
        // destroyed; binding is still checked below.
        LiveDataExtensions.observeNonNull(getViewLifecycleOwner(), inAdvanceViewModel.observeParkingPoiInfo(), poiInfo -> {
            // Stays 0 when the POI info has no time step at index 0, so a zero duration is
            // formatted and shown.
            int totalTime = 0;
            TimeStep step = poiInfo.getTimeStepForIndex(0);
            if( step != null ) {
                totalTime = step.time();
            }

            if( binding != null ) {
                binding.parkPayParkingDiscTime.setText( DateUtils.toFormattedTimeString(getResources(), totalTime) );
            }

            return Unit.INSTANCE;
        });
    }
}
