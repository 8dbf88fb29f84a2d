/*
 * Shows a confirmation screen after a payment method is added. onCreate reads the payment type and
 * a default flag from the launching intent, then initUI wires the close button and fills the logo,
 * the label and, only when the flag is set, the description. Each of these is chosen by matching
 * the type against the same five strings: paypal, sepa, mastercard, visa and dkv. An unmatched
 * type leaves that view as laid out and logs a warning.
 */
package com.talvabex.profile.payments;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvabex.appcore.BaseActivity;
import com.talvabex.profile.R;

import timber.log.Timber;

public class AddPaymentSuccessActivity extends BaseActivity {

    /**
     * Intent extra keys; the type must be one of the five lower-case strings matched below, since
     * the switches compare exactly.
     */
    public static final String EXTRA_PAYMENT_TYPE = "EXTRA_PAYMENT_TYPE";
    public static final String EXTRA_IS_DEFAULT = "EXTRA_IS_DEFAULT";

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_payment_success);
        // String.valueOf turns a missing type extra into the text "null", so the switches never
        // receive null and fall to their default instead. For example, no EXTRA_PAYMENT_TYPE gives
        // "null", which logs warnings in setLogo and setLabel. A missing EXTRA_IS_DEFAULT counts
        // as false.
        initUI(String.valueOf(getIntent().getStringExtra(EXTRA_PAYMENT_TYPE)), getIntent().getBooleanExtra(EXTRA_IS_DEFAULT, false));
    }

    private void initUI(String paymentType, boolean isDefault) {
        // Closing just finishes the activity and returns nothing to the caller.
        findViewById(R.id.btnClose).setOnClickListener(btn -> this.finish());
        setLogo(paymentType);
        setLabel(paymentType);
        // Without the flag the description view keeps whatever text its layout gives it.
        if (isDefault) {
        	setDescription(paymentType);
		}
    }

    private void setLogo(String type) {
        ImageView logo = findViewById(R.id.logoPaymentMethod);
        // Matching is case-sensitive, so "Visa" reaches the default branch and the logo stays as
        // laid out.
        switch (type) {
            case "paypal":
                logo.setImageResource(R.drawable.ic_pm_paypal);
                break;
            case "sepa":
                logo.setImageResource(R.drawable.ic_pm_sepa);
                break;
            case "mastercard":
                logo.setImageResource(R.drawable.ic_pm_mastercard);
                break;
            case "visa":
                logo.setImageResource(R.drawable.ic_pm_visa);
                break;
            case "dkv":
                logo.setImageResource(R.drawable.ic_pm_dkv);
                break;
            default:
                Timber.w("Unknown paymentType '%s'; no icon being set.", type);
        }
    }

    private void setLabel(String paymentType) {
        TextView label = findViewById(R.id.labelPaymentMethod);
        switch (paymentType) {
            case "paypal":
                // The shared added-message string is formatted with the method's display name as
                // its argument; only that argument differs between cases.
                label.setText(getString(R.string.profile_fspay_payment_added,
                        getString(R.string.payment_method_paypal)));
                break;
            case "sepa":
                label.setText(getString(R.string.profile_fspay_payment_added,
                        getString(R.string.payment_method_sepa)));
                break;
            case "mastercard":
                label.setText(getString(R.string.profile_fspay_payment_added,
                        getString(R.string.payment_method_mastercard)));
                break;
            case "visa":
                label.setText(getString(R.string.profile_fspay_payment_added,
                        getString(R.string.payment_method_visa)));
                break;
            case "dkv":
                label.setText(getString(R.string.profile_fspay_payment_added,
                        getString(R.string.payment_method_dkv)));
                break;
            default:
                Timber.w("Unknown paymentType '%s'; no icon being set.", paymentType);
        }
    }

    /**
     * Unlike setLabel, each type has its own description string rather than one formatted
     * template.
     */
    private void setDescription(String paymentType) {
        TextView label = findViewById(R.id.labelDescription);
        switch (paymentType) {
            case "paypal":
                label.setText(getString(R.string.profile_fspay_success_paypal_desc));
                break;
            case "sepa":
                label.setText(getString(R.string.profile_fspay_success_sepa_desc));
                break;
            case "mastercard":
                label.setText(getString(R.string.profile_fspay_success_mastercard_desc));
                break;
            case "visa":
                label.setText(getString(R.string.profile_fspay_success_visa_desc));
                break;
            case "dkv":
                label.setText(getString(R.string.profile_fspay_success_dkv_desc));
                break;
            default:
                Timber.w("Unknown paymentType '%s'; no icon being set.", paymentType);
        }
    }
}
