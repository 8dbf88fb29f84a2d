/*
 * Lets the user enter a garage ticket code, either by typing it into a dialog or by starting a
 * barcode scan, and passes it to the injected GaragePresenter for activation. onFinishInflate
 * injects the presenter and activity, binds the layout and wires the four click handlers. Every
 * later method reads or writes the ticket field through that binding, so none may run before
 * inflation finishes. setTicketCode can lock the field, and the remove button unlocks and clears
 * it again.
 */
package com.talvabex.app.travipay.garage_payment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Point;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.talvabex.app.travipay.R;
import com.talvabex.app.travipay.databinding.LayoutGarageTicketCodeImprintBinding;
import com.talvabex.appcore.BaseActivity;
import com.talvabex.appcore.utils.ComponentProvider;
import com.talvabex.appcore.utils.GuiUtils;
import com.talvabex.appcore.utils.barcode_scanner.IntentIntegrator;
import com.talvabex.core.model.GaragePoiInfo;

import java.util.Locale;

import javax.inject.Inject;

import timber.log.Timber;

public class TicketCodeImprintView extends FrameLayout {

    @Inject
    GaragePresenter presenter;
    @Inject
    BaseActivity activity;
    private LayoutGarageTicketCodeImprintBinding binding;
    private AlertDialog dialog;

    public TicketCodeImprintView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * readOnly can only disable the field; passing false leaves the current enabled state
     * unchanged rather than enabling it.
     */
    public void setTicketCode(String ticketCode, boolean readOnly) {
        if (readOnly) {
            binding.ticket.setEnabled(false);
        }

        binding.ticket.setText(ticketCode);
    }


    // Always clips to padding, whatever value is requested
    @Override
    public void setClipToPadding(boolean clipToPadding) {
        super.setClipToPadding(true);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Skipped in the layout editor preview, so there the binding and both injected fields stay
        // null.
        if (!isInEditMode()) {
            ((GarageComponent) ComponentProvider.from(getContext()))
                    .inject(this);
            binding = LayoutGarageTicketCodeImprintBinding.bind(this);

            // Goes through the override above, so the argument has no effect.
            setClipToPadding(true);

            final GaragePoiInfo poiInfo = presenter.getPoiInfo();
            // The scan button is visible only when the garage info reports QR support, the same
            // check that onScanButton repeats.
            binding.qrCodeButton.setVisibility(poiInfo.hasQrCode() ? VISIBLE : GONE);
            binding.qrCodeButton.setOnClickListener(v -> onScanButton());
            binding.btnRemoveTicket.setOnClickListener(v -> onRemoveTicket());
            binding.ticket.setOnClickListener(v -> onTicket());
            binding.btnActivate.setOnClickListener(v -> onActivateClick());
        }
    }

    /**
     * The check is repeated here because this method is public and can be called while the button
     * is hidden; without QR support it shows a toast instead of scanning.
     */
    public void onScanButton() {
        GaragePoiInfo poiInfo = presenter.getPoiInfo();
        if (poiInfo.hasQrCode()) {
            IntentIntegrator integrator = new IntentIntegrator(activity);
            integrator.initiateScan();
        } else
            Toast.makeText(getContext(), getContext().getString(R.string.pay_garage_no_barcode_scanning), Toast.LENGTH_SHORT).show();

    }

    /**
     * Undoes a read-only setTicketCode by enabling the field and clearing its text.
     */
    void onRemoveTicket() {
        binding.ticket.setEnabled(true);
        binding.ticket.setText("");
    }

    void onTicket() {
        showInputDialog();
    }

    void onActivateClick() {
        // getTicket trims the text, so a code made only of spaces counts as empty and is rejected;
        // the trimmed value is what the presenter receives.
        if (TextUtils.isEmpty(getTicket())) {
            Toast.makeText(getContext(), getContext().getString(R.string.pay_error_empty_ticket), Toast.LENGTH_SHORT).show();
        } else {
            GuiUtils.hideSoftKeyboard(this);

            presenter.onActivateClick(getTicket());
        }
    }

    void showInputDialog() {
        // Only one input dialog is kept; any earlier one is dismissed before the field reference
        // is replaced.
        if (dialog != null)
            dialog.dismiss();

        String oldValue = getTicket();

        @SuppressLint("InflateParams")
        ViewGroup layout = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.garage_ticket_input_dialog, null);
        EditText edit = layout.findViewById(R.id.edit);
        // Prefills the editor with the current code, so the user edits it instead of retyping it.
        if (!TextUtils.isEmpty(oldValue))
            edit.setText(oldValue);
        edit.setImeOptions(EditorInfo.IME_ACTION_DONE);
        edit.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // Trims the input, then upper-cases it with Locale.ROOT so the result does not
                // depend on the device language; for example " ab12 " becomes "AB12". Passing
                // false leaves the enabled state as it is.
                TicketCodeImprintView.this.setTicketCode(edit.getText().toString().trim().toUpperCase(Locale.ROOT), false);
                dialog.dismiss();
                return true;
            }
            return false;
        });

        // The cancel listener hides the keyboard when the dialog is cancelled, for example by
        // back. The Done paths call dismiss, which does not trigger it.
        dialog = new AlertDialog.Builder(getContext(), R.style.MyDialogFragmentThemeV2)
                .setView(layout)
                .setOnCancelListener((dialog) -> GuiUtils.hideSoftKeyboard(activity))
                .create();
        dialog.show();

        // Make the dialog nearly as wide as the screen
        try {
            Display display = activity.getWindowManager().getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            int width = size.x;
            WindowManager.LayoutParams wlp = new WindowManager.LayoutParams();
            wlp.copyFrom(dialog.getWindow().getAttributes());
            // Width is 95 percent of the screen: on a 1080 px wide display, 1080 - 54 = 1026 px,
            // and the cast drops any fraction. Any failure is only logged and the default size
            // stays.
            wlp.width = (int) (width - 0.05f * width);
            wlp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setAttributes(wlp);
        } catch (Exception ex) {
            Timber.e(ex);
        }

        // Asks for the keyboard to be visible and the window to resize around it, then focuses the
        // field and toggles the keyboard so typing can start at once.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE |
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        edit.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);

        // Same normalisation and dismissal as the keyboard Done action above.
        dialog.findViewById(R.id.btn_done).setOnClickListener(v -> {
            TicketCodeImprintView.this.setTicketCode(edit.getText().toString().trim().toUpperCase(Locale.ROOT), false);
            dialog.dismiss();
        });
    }

    /**
     * Trims the text but keeps its case; case is only normalised for values entered through the
     * input dialog.
     */
    private String getTicket() {
        return binding.ticket.getText().toString().trim();
    }

}
