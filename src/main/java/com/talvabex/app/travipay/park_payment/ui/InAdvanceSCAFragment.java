/*
 * Runs the card strong-customer-authentication step of a pay-in-advance payment inside an embedded
 * payment form. It is created with a token and attaches to an activity that implements the
 * callback, sharing the activity-scoped view model. Once the view exists, it sets up the form for
 * payment mode against the production or sandbox endpoint. It then loads the user's preferred
 * credit card off the main thread and renders the form with that card's code and the token. Form
 * outcomes and confirm-step results are forwarded to the host callback.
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

import com.brinovia.kontocloud.uicomponents.widget.PaymentForm;
import com.talvabex.app.travipay.R;
import com.talvabex.app.travipay.databinding.FragmentParkPayInAdvanceScaBinding;
import com.talvabex.app.travipay.park_payment.di.ParkPayComponent;
import com.talvabex.app.travipay.park_payment.di.VMOnStreetFactory;
import com.talvabex.appcore.providers.ProfileProvider;
import com.talvabex.appcore.utils.ComponentProvider;
import com.talvabex.core.AppConfig;
import com.talvabex.core.model.PaymentOption;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class InAdvanceSCAFragment extends Fragment {

    static final String TAG = InAdvanceSCAFragment.class.getName();

    /**
     * The token is stored in arguments so it survives recreation, and onCreate rejects an instance
     * created without them.
     */
    static InAdvanceSCAFragment newInstance(String token) {
        final InAdvanceSCAFragment fragment = new InAdvanceSCAFragment();
        final Bundle args = new Bundle();
        args.putString(ARG_TOKEN, token);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Holds the stub while detached, so forwarded outcomes are dropped instead of reaching a gone
     * host.
     */
    private InAdvanceSCACallback callback = InAdvanceSCACallback.STUB;
    private InAdvanceViewModel inAdvanceViewModel;
    private FragmentParkPayInAdvanceScaBinding binding;

    private InAdvanceConfirmCommonProcess confirmCommonProcess;

    @Inject
    ProfileProvider profileProvider;

    private static final String API_URL_PROD = "https://www.europe.fspay.de/web-api";
    private static final String API_URL_SANDBOX = "https://www.sandbox.europe.fspay.de/web-api";
    private static final String ARG_TOKEN = "arg_token";

    private String token;
    /**
     * Created at construction and given this fragment, so form submissions can report back through
     * it.
     */
    private final PaymentForm.OnSubmitCallback submitCallback = new InAdvanceSCASubmitCallback(this);

    /**
     * Starts empty, so disposing in onDetach is harmless even if no load ever ran.
     */
    private Disposable disposable = Disposables.empty();

    public InAdvanceSCAFragment() {
        super(R.layout.fragment_park_pay_in_advance_sca);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final ParkPayComponent component = (ParkPayComponent) ComponentProvider.from(getContext());
        component.inject(this);

        if (getArguments() == null) {
            throw new IllegalArgumentException(
                    String.format(
                            "%s must be instantiated using the `newInstance` factory method.",
                            getClass().getName()
                    )
            );
        }
        // Concatenating with a literal turns the value into a plain String.
        token = "" + getArguments().getString(ARG_TOKEN);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host activity must implement the callback, or attaching fails.
        if (!(context instanceof InAdvanceSCACallback)) {
            throw new IllegalArgumentException(
                    String.format(
                            "%s does not implement the Callback interface",
                            context.getClass().getName()
                    )
            );
        }
        this.callback = (InAdvanceSCACallback) context;
        // Same activity-scoped view model as the init screen, so the transaction state started
        // there is visible here.
        inAdvanceViewModel = ViewModelProviders
                .of(((FragmentActivity) context), VMOnStreetFactory.newInstance(context))
                .get(InAdvanceViewModel.class);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        binding = FragmentParkPayInAdvanceScaBinding.bind(view);
        // If binding fails, the method returns early, so the form, the card load and the confirm
        // helper are all skipped.
        if (null == binding) return;

        binding.toolbar.setNavigationOnClickListener(v -> callback.onSCACancel());

        // The stage picks both the endpoint and the provider mode: live with the production URL,
        // test with the sandbox URL.
        final boolean production = AppConfig.stage().isProduction();

        final PaymentForm form = binding.paymentForm;
        // mode: 0 = registration, 1 = payment
        form.getOptions().setMode(1);
        form.getOptions().setApiUrl(production ? API_URL_PROD : API_URL_SANDBOX);
        // provider mode: 0 = test, 1 = live
        form.getOptions().setPaymentProviderMode(production ? 1 : 0);
        form.setOnSubmitCallback(submitCallback);

        Timber.d("PaymentFormOptions; mode (0 reg, 1 pay) -> %d, providerMode (0 test, 1 live) -> %d apiUrl -> '%s', redirectUrl -> '%s'",
                form.getOptions().getMode(),
                form.getOptions().getPaymentProviderMode(),
                form.getOptions().getApiUrl(),
                form.getOptions().getRedirectUrl()
        );

        getDefaultPayment();

        // Confirm results go to the host as success, and failures use the same error path as the
        // card load.
        confirmCommonProcess = new InAdvanceConfirmCommonProcess(this, inAdvanceViewModel,
                model -> callback.onInAdvanceTransactionSuccess(model), this::error);
    }

    /**
     * Keeps only options that are both credit cards and preferred, then uses the first. An empty
     * list or an unknown brand fails the chain, and the failure is logged and sent to error.
     */
    private void getDefaultPayment() {
        disposable = profileProvider.paymentOptions()
                .flatMapObservable(Observable::fromIterable)
                .filter(option -> option.isCreditCard() && option.isPreferred())
                .toList()

                // throws if the list is empty
                .map(this::getDefaultOption)
                .map(this::getOptionCode)

                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

                .subscribe(this::render, e -> {
                    Timber.i(e);
                    error(e);
                });
    }

    /**
     * For a list of two matching options, the first is returned. An empty list throws, and the
     * throw ends the chain in its error handler.
     */
    private PaymentOption getDefaultOption(List<PaymentOption> paymentOptions) {
        if (paymentOptions.isEmpty()) {
            throw new IllegalStateException("impossible case - preferred payment is not a CreditCard");
        }
        return paymentOptions.get(0);
    }

    /**
     * Only Mastercard and Visa map to a form code. Any other brand throws into the error path.
     */
    private String getOptionCode(PaymentOption paymentOption) {
        if (paymentOption.isMastercard()) {
            return "MSTRCRD";
        } else if (paymentOption.isVisa()) {
            return "VISA";
        } else {
            throw new IllegalStateException("impossible case - preferred payment is not MasterCard or Visa");
        }
    }

    /**
     * The result may arrive after the view is gone, so it checks the binding. The submit button is
     * wired only after rendering, so submit can't run on an unrendered form.
     */
    private void render(String paymentMethod) {
        if (binding != null) {
            final PaymentForm paymentForm = binding.paymentForm;
            paymentForm.render(paymentMethod, token);
            binding.btnSubmit.setOnClickListener(v -> paymentForm.submit());
        }
    }

    /**
     * These package-private methods forward the outcome to whichever callback is currently held.
     */
    void cancel() {
        callback.onSCACancel();
    }

    void success() {
        callback.onSCASuccess();
    }

    void error(Throwable throwable) {
        callback.onSCAError(throwable);
    }

    @Override
    public void onDestroyView() {
        binding = null;
        if (confirmCommonProcess != null) confirmCommonProcess.clear();
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        callback = InAdvanceSCACallback.STUB;
        // Disposing here stops a pending card load from calling render or error after detachment.
        disposable.dispose();
        super.onDetach();
    }

}
