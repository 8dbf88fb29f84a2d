/*
 * Bottom-sheet dialog for picking a license plate. It opens fully expanded, lists the plates from
 * the activity-scoped ParkPaymentViewModel, and on a tap calls updateLpn and then dismisses. The
 * add button forwards to the host activity, which must implement LicensePlateBottomCallbacks, and
 * then dismisses. onCreate injects the repo that the adapter reads the current plate from, and
 * onAttach obtains the view model before onViewCreated uses it.
 */
package com.talvabex.app.travipay.park_payment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.talvabex.app.travipay.R;
import com.talvabex.app.travipay.databinding.DialogLpnSelectionBinding;
import com.talvabex.app.travipay.park_payment.di.ParkPayComponent;
import com.talvabex.app.travipay.park_payment.di.VMOnStreetFactory;
import com.talvabex.appcore.BaseActivity;
import com.talvabex.appcore.extentions.LiveDataExtensions;
import com.talvabex.appcore.utils.ComponentProvider;

import javax.inject.Inject;

import kotlin.Unit;

public class LicensePlateSelectionBottomSheet extends BottomSheetDialogFragment {

    /**
     * Starts as STUB and goes back to STUB in onDetach, so an add click that arrives with no host
     * attached does nothing.
     */
    private LicensePlateBottomCallbacks callbacks = LicensePlateBottomCallbacks.STUB;

    @Inject
    OnStreetDataRepo dataRepo;

    private ParkPaymentViewModel viewModel;
    private DialogLpnSelectionBinding binding = null;

    public static void show(@NonNull BaseActivity activity) {
        activity.showDialogFragmentIfNotAny(new LicensePlateSelectionBottomSheet());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set here, before onCreateDialog builds the dialog, so that the theme
        // applies. The component cast throws ClassCastException if the provider does not return a
        // ParkPayComponent.
        setStyle(STYLE_NORMAL, R.style.DialogThemeOverlay_BottomSheetDialog);
        ((ParkPayComponent)ComponentProvider.from(getContext())).inject(this);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        final BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        // Expanding on show and skipping the collapsed state makes the sheet open at full height
        // and, when dragged down, go to hidden rather than stopping halfway.
        dialog.setOnShowListener(dialogInterface -> {
            BottomSheetDialog currentDialog = (BottomSheetDialog) dialogInterface;
            FrameLayout bottomSheet = currentDialog.findViewById(R.id.design_bottom_sheet);
            BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            behavior.setSkipCollapsed(true);
        });
        return dialog;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        // Checked before super.onAttach so that a wrong host fails at once with a message naming
        // both classes.
        if (!(context instanceof LicensePlateBottomCallbacks)) {
            throw new IllegalStateException(
                    String.format("%s must implement %s.",
                            context.getClass().getName(),
                            LicensePlateBottomCallbacks.class.getName()));
        }

        super.onAttach(context);
        callbacks = (LicensePlateBottomCallbacks) context;
        // The context, cast to ViewModelStoreOwner, owns the view model, so the sheet shares the
        // activity's ParkPaymentViewModel instead of creating its own.
        viewModel = new ViewModelProvider((ViewModelStoreOwner)context, VMOnStreetFactory.newInstance(context)).get(ParkPaymentViewModel.class);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DialogLpnSelectionBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        final LicensePlateBottomAdapter adapter = new LicensePlateBottomAdapter(dataRepo);
        // The plate is updated in the view model before dismissing. dismissAllowingStateLoss lets
        // the dismiss go ahead even after the host has saved its state.
        LiveDataExtensions.observeNonNull(this, adapter.onItemClicked(), license -> {
            viewModel.updateLpn(license.value());
            dismissAllowingStateLoss();
            return Unit.INSTANCE;
        });
        // The plate list is read once when the view is created; later changes are not shown until
        // the sheet opens again.
        adapter.addAll(viewModel.getLicensePlates());
        binding.recyclerView.setAdapter(adapter);
        binding.actionAddLpn.setOnClickListener(v -> onAddButtonClick());
    }

    @Override
    public void onDetach() {
        callbacks = LicensePlateBottomCallbacks.STUB;
        super.onDetach();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The view is gone while the fragment may live on, so the binding is dropped here.
        binding = null;
    }

    private void onAddButtonClick() {
        callbacks.onAddNewLpn();
        dismissAllowingStateLoss();
    }
}
