/*
 * Lets the user type or scan a voucher code and redeem it, with Cancel returning through the host
 * activity's back handling. On view creation it focuses the input, opens the soft keyboard,
 * applies any code the presenter stored from a deep link, and shows an error the presenter saved
 * when an automatic redeem from the list failed. Redeeming goes through redeemClick, reached from
 * the button or from the keyboard's Enter/Go action, and only passes non-empty codes to the
 * presenter. The binding lives between onViewCreated and onDestroyView, and setVoucherCode and
 * redeemClick skip their view work when it is null.
 */
package com.talvabex.app.travipay.activity.voucher;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.talvabex.app.travipay.R;
import com.talvabex.app.travipay.databinding.FragmentVoucherInputBinding;
import com.talvabex.appcore.analytics.ScreenName;
import com.talvabex.appcore.extentions.ViewExtensions;
import com.talvabex.appcore.utils.ComponentProvider;
import com.talvabex.appcore.utils.GuiUtils;
import com.talvabex.appcore.utils.TextUtils;
import com.talvabex.appcore.utils.barcode_scanner.IntentIntegrator;
import com.talvabex.core.utils.Preconditions;

import javax.inject.Inject;

import kotlin.Unit;

import timber.log.Timber;

public class VoucherInputFragment extends Fragment {

    public static final String TAG = VoucherInputFragment.class.getName();

    /**
     * The empty arguments Bundle satisfies the check in onCreate.
     */
    public static VoucherInputFragment newInstance() {
        final VoucherInputFragment fragment = new VoucherInputFragment();

        final Bundle arguments = new Bundle();
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Injected in onAttach, before onViewCreated reads stored codes and errors from it.
     */
    @Inject
    VoucherPresenter voucherPresenter;

    private FragmentVoucherInputBinding binding;

    public VoucherInputFragment() {
        super(R.layout.fragment_voucher_input);
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Rejects instances made without newInstance, since only that method sets arguments.
        if (getArguments() == null) {
            throw new IllegalArgumentException(
                    String.format("%s must be instantiated using the `newInstance` factory method.", getClass().getName())
            );
        }
    }

    @Override
    public void onAttach(@NonNull final Context context) {
        super.onAttach(context);

        // Injection happens on attach, so the presenter is available in every later lifecycle
        // callback.
        final VoucherSubcomponent subcomponent = ComponentProvider.from(context);
        subcomponent.inject(this);
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
        binding = FragmentVoucherInputBinding.bind(view);
        if (binding != null) {
            // Focus goes to the layout around the text field, and the keyboard is opened only once
            // the field is ready, since showing it on an unlaid-out view may not take effect.
            binding.voucherInputLayout.requestFocus();

            ViewExtensions.onViewReady(binding.voucherInput, () -> {
                GuiUtils.showSoftKeyboard(binding.voucherInput);
                return Unit.INSTANCE;
            });

            binding.voucherInput.setOnEditorActionListener((textView, actionId, event) -> {
                // && binds tighter than ||, so either a hardware Enter key-down or the IME Go
                // action redeems. Returning true consumes the action.
                if (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode() || EditorInfo.IME_ACTION_GO == actionId) {
                    // A hardware Enter sends both key-down and key-up; redeeming only on key-down
                    // (or on an IME action, which has no event) submits once, while the key-up is
                    // still consumed.
                    if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                        redeemClick();
                    }

                    return true;
                }
                return false;
            });

            binding.redeemButton.setOnClickListener(v -> redeemClick());
            binding.cancelButton.setOnClickListener(v -> cancelClick());
            binding.qrCamera.setOnClickListener(v -> qrCameraClick());
        }

        // popVoucherCode clears the presenter's copy, so a code from a deep link fills the field
        // once and not again on a later view recreation.
        String storedVoucherCode = voucherPresenter.popVoucherCode();
        if (TextUtils.isNotEmpty(storedVoucherCode)) {
            Timber.d("Applying stored voucher code from presenter");
            setVoucherCode(storedVoucherCode);
        }

        // isAutoRedeemError resets its flag when read, so the stored error is shown once; an empty
        // stored message falls back to the presenter's generic error.
        if (voucherPresenter.isAutoRedeemError()) {
            if (TextUtils.isNotEmpty(voucherPresenter.getRedeemError())) {
                setRedeemError(voucherPresenter.getRedeemError());
            } else {
                voucherPresenter.showGenericError();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() == null) {
            return;
        }

        ScreenName.setCurrentScreen(getActivity(), "voucher_input");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        binding = null;
    }

    /**
     * The keyboard is hidden first in both branches, so an inline empty-code error is visible as
     * well.
     */
    public void redeemClick() {
        GuiUtils.hideSoftKeyboard(Preconditions.checkNotNull(getActivity(),
                "Impossible for an activity to be null when button is clicked - not real user interacting."));

        if (binding != null) {
            final String voucherCode = binding.voucherInput.getText().toString();
            // An empty field shows the inline error instead of calling the presenter; a non-empty
            // code clears any earlier inline error before redeeming.
            if (TextUtils.isNotEmpty(voucherCode)) {
                binding.voucherInputLayout.setErrorEnabled(false);
                voucherPresenter.redeemVoucherCode(voucherCode);
            } else {
                binding.voucherInputLayout.setErrorEnabled(true);
                binding.voucherInputLayout.setError(getString(R.string.voucher_input_error));
            }
        }
    }

    /**
     * The cast requires the host to be a VoucherActivity; any other host throws ClassCastException
     * here.
     */
    public void cancelClick() {
        ((VoucherActivity) Preconditions.checkNotNull(getActivity(),
                "Impossible for an activity to be null when button is clicked - not real user interacting."))
                .onBackPressed();
    }

    /**
     * The branch only selects which line to log; the null result from initiateScan is logged as a
     * started scan and any other result as a redirect to the store.
     */
    public void qrCameraClick() {
        final FragmentActivity activity = requireActivity();
        final IntentIntegrator integrator = new IntentIntegrator(activity);
        if (integrator.initiateScan() == null) {
            Timber.d("Initiating scan with a barcode & QR code scanner app.");
        } else {
            Timber.d("No barcode & QR scanner installed, forwarding to Google Play!");
        }
    }

    /**
     * Without a view the code is not kept here; it is only logged.
     */
    public void setVoucherCode(@NonNull final String voucherCode) {
        if (binding != null) {
            binding.voucherInput.setText(voucherCode);
        } else {
            Timber.d("Unbinder is unbind, cannot apply voucherCode to view!");
        }
    }

    /**
     * The dialog needs a context, so nothing is shown when the fragment is detached.
     */
    public void setRedeemError(@NonNull final String message) {
        if (getContext() != null) {
            new AlertDialog.Builder(getContext())
                    .setMessage(message)
                    .setNegativeButton(R.string.dialog_close, (dialog, which) -> {
                        // Close the dialog automatically
                    })
                    .show();
        }
    }
}
