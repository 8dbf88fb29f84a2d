/*
 * Shows a fine's code, provider name, licence plate, price and payable-until time before payment,
 * and passes the user's choices to the host activity through FineAnnulmentCallbacks. The fine
 * arrives as a Parcelable argument set by newInstance and is read in onCreate. onAttach requires
 * the host to implement the callbacks, and onViewCreated then fills the views. An expired fine
 * gets a notice in the error color, and its confirm button opens a non-cancelable error dialog
 * instead of confirming payment.
 */
package com.talvabex.app.travipay.fines;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.talvabex.app.travipay.R;
import com.talvabex.appcore.utils.DateUtils;
import com.talvabex.appcore.utils.SystemTimeFormat;
import com.talvabex.appcore.utils.ThemeUtils;
import com.talvabex.appcore.widgets.SimpleErrorDialog;
import com.talvabex.core.model.Fine;
import com.talvabex.core.model.Price;
import com.talvabex.core.utils.Preconditions;

import java.util.Date;

public class FineConfirmFragment extends Fragment {

    /**
     * Bundle key under which newInstance stores the fine and onCreate reads it back.
     */
    private static final String ARGS_FINE = "args_fine";

    public static FineConfirmFragment newInstance(Fine fine) {
        FineConfirmFragment fragment = new FineConfirmFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARGS_FINE, fine);
        fragment.setArguments(args);
        return fragment;
    }

    private Fine fine;
    /**
     * Starts as STUB and is replaced with the host in onAttach. The toolbar and button lambdas
     * call through this field rather than holding the host themselves.
     */
    private FineAnnulmentCallbacks callbacks = FineAnnulmentCallbacks.STUB;

    public FineConfirmFragment() {
        super(R.layout.fragment_fine_confirm);
    }

    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A fragment made with the public constructor alone has no arguments and fails here.
        if (getArguments() == null) {
            throw new IllegalArgumentException(String.format(
                    "%s must be instantiated using the `newInstance` factory method.",
                    getClass().getName()));
        }

        // getParcelable returns null when the key is absent, so a bundle without a fine is caught
        // here rather than in setupUi.
        fine = Preconditions.checkNotNull(getArguments().getParcelable(ARGS_FINE));
    }

    @Override public void onAttach(@NonNull Context context) {
        // The check runs before super.onAttach, so a host lacking FineAnnulmentCallbacks fails
        // before the fragment is attached to it.
        if (!(context instanceof FineAnnulmentCallbacks)) {
            throw new IllegalStateException(context.getClass().getName() + " must implement " + FineAnnulmentCallbacks.class.getName());
        }

        super.onAttach(context);

        callbacks = (FineAnnulmentCallbacks) context;
    }

    @Override public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        setupUi(view);
    }

    private void setupUi(final View view) {
        TextView fineIdView = view.findViewById(R.id.textFineId);
        TextView locationView = view.findViewById(R.id.textFineLocation);
        TextView lpnView = view.findViewById(R.id.textFineLpn);
        TextView priceView = view.findViewById(R.id.textFinePrice);
        TextView priceLabelView = view.findViewById(R.id.textFinePaymentAmount);
        TextView expirationLabelView = view.findViewById(R.id.textFinePayableUntil);
        Button confirmButton = view.findViewById(R.id.buttonFinePaymentConfirm);

        Toolbar toolbar = view.findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener((v) -> callbacks.onBackButtonClick());

        fineIdView.setText(fine.fineExternalCode());
        locationView.setText(fine.serviceFineProviderName());
        lpnView.setText(fine.licensePlate());

        Price price = fine.price();
        // A missing price puts the placeholder "-,--€" in both the price field and the payment
        // amount label. Otherwise both show price.toString().
        String priceText = price == null ? "-,--\u20ac" : price.toString();
        priceView.setText(priceText);
        priceLabelView.setText(priceText);

        // The label is visible only for new fines, but its text and color below are set whatever
        // the visibility.
        expirationLabelView.setVisibility(fine.isNew() ? View.VISIBLE : View.GONE);
        if (fine.isExpired()) {
            expirationLabelView.setText(getString(R.string.fine_annulment_confirm_label_expired));
            expirationLabelView.setTextColor(ThemeUtils.getAttributeColor(view.getContext(), R.attr.colorError));
            // Confirming an expired fine only shows this dialog, so onFinePaymentConfirm is not
            // reached from this branch.
            confirmButton.setOnClickListener((v) -> new SimpleErrorDialog.Builder(getString(R.string.fine_annulment_confirm_expired_dialog_message))
                    .title(getString(R.string.fine_annulment_confirm_expired_dialog_title))
                    .cancelable(false)
                    .show(view.getContext()));
        } else {
            Date cancellationTime = fine.cancellationTime();
            if (cancellationTime != null) {
                SystemTimeFormat timeFormat = SystemTimeFormat.newInstance(view.getContext());
                // Inserts into the payable-until string the labeled medium date and the time in
                // the system's format, joined by a comma.
                expirationLabelView.setText(getString(
                        R.string.fine_annulment_confirm_label_payable_until,
                        String.format(
                                "%s, %s",
                                DateUtils.formatLabeledMediumDate(view.getContext(), cancellationTime),
                                timeFormat.formatTime(cancellationTime))));
                // The confirm listener is set only when a cancellation time exists. For a
                // non-expired fine without one, the button gets no click handler.
                confirmButton.setOnClickListener((v) -> callbacks.onFinePaymentConfirm(fine));
            }
        }
    }

}
