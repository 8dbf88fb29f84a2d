/*
 * Stand-in for the payment provider's form (kontocloud's PaymentForm, which shows the provider's
 * hosted card / SEPA / PayPal widget and reports its result through OnSubmitCallback). This plain
 * version lays out native fields for the payment option passed to render(), checks their format on
 * submit(), hands the entered data to onBeforeSubmit() and, unless the callback prevents it,
 * reports onSuccess(paymentOptionCode, token) with the token passed to render(). It contacts no
 * payment provider. Card number and CVC never leave the form, as with the provider's widget: when a
 * card is registered (mode 0), the masked card (brand, holder, first six and last four digits,
 * expiry) goes with the token to the merchant's backend, as the provider tells it, before success
 * is reported; here that backend is the app's own (backend.base.url, else its backend_base_url).
 */
package com.brinovia.kontocloud.uicomponents.widget;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brinovia.kontocloud.apiclient.Lookups;

import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * render and submit share state through the fields below. render resets all of them and sets
 * paymentOptionCode only after the layout for a supported option is added, so submit treats a null
 * paymentOptionCode as not rendered.
 */
public class PaymentForm extends FrameLayout {

    /** Keys of the data handed to onBeforeSubmit. */
    public static final String KEY_CARD_HOLDER = "CardHolder";
    /**
     * These keys are also the EditText tags, and submit reads the holder's key back from its
     * field's tag. A card form therefore reports the holder under CardHolder, a bank form under
     * AccountHolder.
     */
    public static final String KEY_ACCOUNT_HOLDER = "AccountHolder";
    public static final String KEY_IBAN = "Iban";

    /**
     * render tests this list before BankAccount and PayPal. Any code outside all three branches
     * gets onError and no layout.
     */
    private static final List<String> CARD_OPTIONS = Arrays.asList(
            Lookups.PaymentOptionCode.MasterCard,
            Lookups.PaymentOptionCode.Visa,
            Lookups.PaymentOptionCode.Amex,
            Lookups.PaymentOptionCode.Discover,
            Lookups.PaymentOptionCode.VisaDebit,
            Lookups.PaymentOptionCode.Maestro);

    /**
     * Receives the result of a submit. onBeforeSubmit runs first and may stop the submit.
     */
    public interface OnSubmitCallback {
        void onBeforeSubmit(OnBeforeSubmitArgs args);

        void onSuccess(String paymentOptionCode, String authorizationToken);

        void onSuccess(String paymentOptionCode, String authorizationToken, String additionalParam);

        void onCancel();

        void onError(String message);

        /**
         * The payment option and the entered data (KEY_* entries) of a submit about to happen.
         */
        class OnBeforeSubmitArgs {
            private final String paymentOptionCode;
            private final Map<String, String> data;
            /**
             * Starts false and only preventSubmit sets it. submit makes a new args object each
             * time, so a prevented submit does not carry over to the next one.
             */
            private boolean submitPrevented;

            OnBeforeSubmitArgs(String paymentOptionCode, Map<String, String> data) {
                this.paymentOptionCode = paymentOptionCode;
                // Stored as given. submit builds a fresh HashMap for each call and does not read
                // it back after the callback.
                this.data = data;
            }

            public String getPaymentOptionCode() {
                return paymentOptionCode;
            }

            public Map<String, String> getData() {
                return data;
            }

            /** Stops this submit; the form stays as it is and can be submitted again. */
            public void preventSubmit() {
                submitPrevented = true;
            }

            /**
             * Package-private, so the form reads the flag after onBeforeSubmit returns.
             */
            boolean isSubmitPrevented() {
                return submitPrevented;
            }
        }
    }

    /**
     * Final, so getOptions returns the same instance each time. Callers configure it in place, and
     * render validates it.
     */
    private final PaymentFormOptions options = new PaymentFormOptions();
    private OnSubmitCallback onSubmitCallback;
    private String paymentOptionCode;
    /**
     * The token passed to render. It is returned unchanged in onSuccess and sent as
     * authorizationToken when a card is registered.
     */
    private String token;

    /**
     * Each reference is null when the current layout lacks that input, and fieldsValid and submit
     * skip null fields. A card form has holder, cardNumber, expiry and cvc; a bank form has holder
     * and iban; PayPal has none.
     */
    private EditText holder;
    private EditText cardNumber;
    private EditText expiry;
    private EditText cvc;
    private EditText iban;

    public PaymentForm(Context context) {
        super(context);
    }

    public PaymentForm(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PaymentForm(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public PaymentFormOptions getOptions() {
        return options;
    }

    public void setOnSubmitCallback(OnSubmitCallback onSubmitCallback) {
        this.onSubmitCallback = onSubmitCallback;
    }

    /**
     * Shows the fields for the payment option; the token is reported back on success. Throws
     * IllegalStateException when the options are incomplete (see PaymentFormOptions).
     */
    public void render(String paymentOptionCode, String token) {
        // Validation runs before anything is reset, so an IllegalStateException leaves the
        // previous layout and state in place.
        options.validateState(Collections.singletonList(paymentOptionCode));
        removeAllViews();
        // Clears the old references so checks for the previous option's fields don't run on the
        // new layout.
        holder = cardNumber = expiry = cvc = iban = null;
        // Set again only at the end, so an unsupported option, which returns early, leaves the
        // form unrendered and submit does nothing.
        this.paymentOptionCode = null;
        this.token = token;

        LinearLayout content = new LinearLayout(getContext());
        content.setOrientation(LinearLayout.VERTICAL);
        if (CARD_OPTIONS.contains(paymentOptionCode)) {
            holder = addField(content, KEY_CARD_HOLDER, "Card holder", InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PERSON_NAME);
            cardNumber = addField(content, "CardNumber", "Card number", InputType.TYPE_CLASS_NUMBER);
            expiry = addField(content, "Expiry", "MM/YY", InputType.TYPE_CLASS_DATETIME | InputType.TYPE_DATETIME_VARIATION_DATE);
            cvc = addField(content, "Cvc", "CVC", InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        } else if (Lookups.PaymentOptionCode.BankAccount.equals(paymentOptionCode)) {
            holder = addField(content, KEY_ACCOUNT_HOLDER, "Account holder", InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PERSON_NAME);
            iban = addField(content, KEY_IBAN, "IBAN", InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
        } else if (Lookups.PaymentOptionCode.PayPal.equals(paymentOptionCode)) {
            TextView info = new TextView(getContext());
            info.setText("You continue with PayPal to confirm this payment method.");
            content.addView(info);
            Button payPal = new Button(getContext());
            payPal.setText("Continue with PayPal");
            // PayPal has no fields, so the button submits at once: fieldsValid passes with every
            // field null, and data stays empty.
            payPal.setOnClickListener(v -> submit());
            content.addView(payPal);
        } else {
            // With no callback set yet, an unsupported option produces no report.
            // setOnSubmitCallback must come before render to hear about it.
            if (onSubmitCallback != null) {
                onSubmitCallback.onError("Unsupported payment option: " + paymentOptionCode);
            }
            return;
        }
        addView(content);
        this.paymentOptionCode = paymentOptionCode;
    }

    /**
     * Checks the fields and reports the result to the callback. Does nothing before render().
     */
    public void submit() {
        // fieldsValid shows the field errors itself; a failed check just ends the submit.
        if (paymentOptionCode == null || !fieldsValid()) {
            return;
        }
        Map<String, String> data = new HashMap<>();
        if (holder != null) {
            // The holder field's tag is its key, so this one line stores either CardHolder or
            // AccountHolder.
            data.put((String) holder.getTag(), text(holder));
        }
        if (iban != null) {
            data.put(KEY_IBAN, normalizedIban());
        }
        OnSubmitCallback.OnBeforeSubmitArgs args = new OnSubmitCallback.OnBeforeSubmitArgs(paymentOptionCode, data);
        // The callback check comes after the fields are checked, so without a callback a submit
        // still validates and marks errors but reports nothing.
        if (onSubmitCallback == null) {
            return;
        }
        onSubmitCallback.onBeforeSubmit(args);
        if (args.isSubmitPrevented()) {
            return;
        }
        // Only a card form with mode 0 registers the card. A null or other mode, or a non-card
        // option, reports success at once with the token from render.
        if (cardNumber == null || options.getMode() == null || options.getMode() != 0) {
            onSubmitCallback.onSuccess(paymentOptionCode, token);
            return;
        }
        // Copies the callback and state into locals, so the background work uses this submit's
        // values even if render or setOnSubmitCallback changes the fields before it finishes.
        OnSubmitCallback callback = onSubmitCallback;
        // fieldsValid guaranteed 12 to 19 digits after removing spaces, so both substrings below
        // fit. For 4111 1111 1111 1111, bin is 411111 and last4 is 1111.
        String code = paymentOptionCode, authorizationToken = token, number = text(cardNumber).replace(" ", "");
        // expiry already passed expiryValid, so it has the form MM/YY: for 07/28, month is 07 and
        // year is 2028.
        String name = text(holder), month = text(expiry).substring(0, 2), year = "20" + text(expiry).substring(3);
        // merchantBackendUrl ends with a slash, so the path is appended directly. With no base
        // configured, the URL is /v2/fspay/provider/registeredCard, which new URL rejects for
        // lacking a protocol, and the callback gets onError.
        String url = merchantBackendUrl() + "v2/fspay/provider/registeredCard";
        // The POST runs on the io scheduler, and both outcomes are delivered on the main thread.
        // onSuccess comes only after the backend answers 200; otherwise onError gets the exception
        // message.
        Completable.fromAction(() -> post(url, new JSONObject().put("authorizationToken", authorizationToken)
                        .put("paymentOption", code).put("holder", name).put("bin", number.substring(0, 6))
                        .put("last4", number.substring(number.length() - 4))
                        .put("expiryMonth", month).put("expiryYear", year).toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> callback.onSuccess(code, authorizationToken), e -> callback.onError(e.getMessage()));
    }

    private String merchantBackendUrl() {
        // getIdentifier returns 0 when the app defines no backend_base_url string resource, and
        // the empty string is then the default.
        int id = getResources().getIdentifier("backend_base_url", "string", getContext().getPackageName());
        // A backend.base.url system property takes precedence over the resource.
        String base = System.getProperty("backend.base.url", id == 0 ? "" : getResources().getString(id));
        // A base without a trailing slash gets one added; a base that has one is kept as is.
        return base.endsWith("/") ? base : base + "/";
    }

    private static void post(String url, String json) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        try {
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            // The body is written and the stream closed before getResponseCode, which reads the
            // reply.
            try (OutputStream out = c.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
            // Any status other than 200 throws, including other 2xx codes such as 201.
            if (c.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("The card could not be registered (" + c.getResponseCode() + ").");
            }
        } finally {
            // Runs on both the success and the failure path.
            c.disconnect();
        }
    }

    private boolean fieldsValid() {
        // Every check runs even after one fails, so all invalid fields show their errors at once.
        boolean valid = true;
        if (holder != null && text(holder).isEmpty()) {
            valid = fail(holder, "Please enter the holder's name");
        }
        // Spaces are stripped before the length check, so 4111 1111 1111 1111 passes as 16 digits;
        // other separators such as dashes fail.
        if (cardNumber != null && !text(cardNumber).replace(" ", "").matches("\\d{12,19}")) {
            valid = fail(cardNumber, "Please enter a valid card number");
        }
        if (expiry != null && !expiryValid(text(expiry))) {
            valid = fail(expiry, "Please enter a valid expiry date (MM/YY)");
        }
        if (cvc != null && !text(cvc).matches("\\d{3,4}")) {
            valid = fail(cvc, "Please enter a valid CVC");
        }
        // Requires two letters, two digits, then 11 to 30 letters or digits, so 15 to 34
        // characters in all. Only this shape is checked.
        if (iban != null && !normalizedIban().matches("[A-Z]{2}\\d{2}[A-Z0-9]{11,30}")) {
            valid = fail(iban, "Please enter a valid IBAN");
        }
        return valid;
    }

    private static boolean expiryValid(String value) {
        // The month must be 01 to 12 and the year two digits, so 13/25 and 7/25 both fail here.
        if (!value.matches("(0[1-9]|1[0-2])/\\d{2}")) {
            return false;
        }
        int month = Integer.parseInt(value.substring(0, 2));
        // Two-digit years map to 2000 through 2099.
        int year = 2000 + Integer.parseInt(value.substring(3));
        Calendar now = Calendar.getInstance();
        int currentYear = now.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, hence the +1. A card whose month equals the current month
        // of the current year still passes, and the month before it fails.
        return year > currentYear || (year == currentYear && month >= now.get(Calendar.MONTH) + 1);
    }

    private String normalizedIban() {
        // Removes spaces and upper-cases with Locale.ROOT, so a lower-case entry still matches the
        // pattern and no locale-specific case rule changes the letters.
        return text(iban).replace(" ", "").toUpperCase(Locale.ROOT);
    }

    /**
     * Returns false so callers can write valid = fail(...).
     */
    private static boolean fail(EditText field, String message) {
        field.setError(message);
        return false;
    }

    private static String text(EditText field) {
        // Trimmed, so a holder of only spaces counts as empty.
        return field.getText().toString().trim();
    }

    private EditText addField(LinearLayout parent, String key, String hint, int inputType) {
        EditText field = new EditText(getContext());
        // The tag carries the field's key; submit reads it back for the holder field.
        field.setTag(key);
        field.setHint(hint);
        // The content description repeats the hint so accessibility services can name the field.
        field.setContentDescription(hint);
        field.setSingleLine(true);
        field.setInputType(inputType);
        parent.addView(field, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return field;
    }
}
