/*
 * Bottom sheet offering actions on one saved payment option: make it the default or delete it.
 * newInstance stores the option in the arguments bundle, and onCreate reads it back and refuses to
 * run without it. onViewCreated fills the icon and labels and shows only the buttons the option
 * allows. Each button reports to the registered Callbacks and then dismisses the sheet; with no
 * listener registered the no-op STUB receives the calls.
 */
package com.talvabex.profile.payments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.talvabex.core.model.PaymentOption;
import com.talvabex.core.model.enums.PaymentType;
import com.talvabex.core.utils.Preconditions;
import com.talvabex.profile.R;

public class PaymentMethodBottomSheetDialog extends BottomSheetDialogFragment {

    private static final String PAYMENT_OPTION = "payment_option";

    /**
     * Listener for the two actions; STUB does nothing and stands in whenever no listener is set,
     * so callbacks is never null.
     */
    interface Callbacks {
        void onDelete(PaymentOption option);
        void onMakeDefault(PaymentOption option);

        Callbacks STUB = new Callbacks() {
            @Override public void onDelete(PaymentOption option) {}
            @Override public void onMakeDefault(PaymentOption option) {}
        };
    }

    /**
     * Not kept in the arguments, so a fragment recreated by the system reverts to STUB until
     * setOnItemActionCallbacks is called again.
     */
    private Callbacks callbacks = Callbacks.STUB;
    private PaymentOption paymentOption;

    /**
     * Creates a usable instance: the option travels in the arguments so it survives recreation of
     * the fragment.
     */
    static PaymentMethodBottomSheetDialog newInstance(PaymentOption paymentOption) {
        PaymentMethodBottomSheetDialog dialog = new PaymentMethodBottomSheetDialog();
        Bundle args = new Bundle();
        args.putParcelable(PAYMENT_OPTION, paymentOption);
        dialog.setArguments(args);
        return dialog;
    }

    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Fails fast when the sheet was created through the plain constructor, which leaves
        // arguments null.
        if (getArguments() == null) {
            throw new IllegalArgumentException(String.format(
                    "%s must be instantiated using the `newInstance` factory method.",
                    getClass().getName()));
        }

        // A bundle without the option, as from newInstance(null), is passed through checkNotNull
        // here.
        this.paymentOption = Preconditions.checkNotNull(getArguments().getParcelable(PAYMENT_OPTION));
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Inflates with an inflater bound to the fragment's own context rather than the one passed
        // in.
        LayoutInflater bsInflater = inflater.cloneInContext(getContext());
        return bsInflater.inflate(R.layout.dialog_payment_method_options, container, false);
    }

    @Override public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        applyItem(paymentOption);

        View makeDefaultButton = view.findViewById(R.id.btnMakeDefault);
        makeDefaultButton.setOnClickListener(v -> onMakeItemDefault());

        View deleteButton = view.findViewById(R.id.btnDelete);
        deleteButton.setOnClickListener(v -> onDeleteItem());
        // A blocked option cannot be made default, so its button is removed from the layout.
        makeDefaultButton.setVisibility(
                !paymentOption.isBlocked() ? View.VISIBLE : View.GONE);

        // Mobile operator and preferred options cannot be removed
        boolean showRemoveButton = !(PaymentType.isMobileOperator(paymentOption.paymentType())
                || paymentOption.isPreferred());
        // Example: a preferred card shows only Make default; a blocked mobile-operator option
        // shows neither button.
        deleteButton.setVisibility(showRemoveButton ? View.VISIBLE : View.GONE);
    }

    public void show(FragmentManager fragmentManager) {
        // Uses the class name as the fragment tag.
        show(fragmentManager, getClass().getName());
    }

    void setOnItemActionCallbacks(Callbacks callbacks) {
        if (callbacks == null) {
            this.callbacks = Callbacks.STUB;
        } else {
            this.callbacks = callbacks;
        }
    }

    private void onDeleteItem() {
        callbacks.onDelete(paymentOption);
        // The callback runs before dismissal; dismissAllowingStateLoss avoids an exception if the
        // tap arrives after state was saved.
        dismissAllowingStateLoss();
    }

    private void onMakeItemDefault() {
        callbacks.onMakeDefault(paymentOption);
        dismissAllowingStateLoss();
    }

    private void applyItem(PaymentOption item) {
        // Returns without effect when no view exists, so calling this before onCreateView or after
        // the view is destroyed does nothing.
        if (getView() == null) {
            return;
        }

        TextView labelDetails = getView().findViewById(R.id.labelPaymentMethodDetails);
        labelDetails.setText(item.getDisplayDetails());

        TextView labelPaymentMethod = getView().findViewById(R.id.labelPaymentMethod);
        labelPaymentMethod.setText(item.getDisplayName());
        // Hides the name when it matches the details text so it isn't shown twice; for example,
        // name and details both "PayPal" leave only the details visible.
        labelPaymentMethod.setVisibility(
                labelPaymentMethod.getText().equals(labelDetails.getText()) ? View.GONE : View.VISIBLE);

        ImageView image = getView().findViewById(R.id.paymentIcon);
        image.setImageResource(getPaymentMethodIcon(item));
    }

    @DrawableRes private int getPaymentMethodIcon(PaymentOption item) {
        // The first matching check wins, so an option answering true to several gets the
        // mobile-operator icon before any other.
        if (item.isMobileOperator()) {
            return R.drawable.ic_pm_mno;
        } else if (item.isPayPal()) {
            return R.drawable.ic_pm_paypal;
        } else if (item.isBankAccount()) {
            return R.drawable.ic_pm_sepa;
        } else if (item.isMastercard()) {
            return R.drawable.ic_pm_mastercard;
        } else if (item.isVisa()) {
            return R.drawable.ic_pm_visa;
        } else if (item.isDKV()) {
            return R.drawable.ic_pm_dkv;
        } else {
            // 0 is not a valid resource id, so an option matching none of the checks is shown with
            // no icon.
            return 0;
        }
    }
}
