/*
 * Runs the card payment form for a fine. It reads the fine and its payment-provider auth token
 * from the arguments, configures the form for production or sandbox, loads the user's preferred
 * credit card from ProfileProvider, and renders the form with that card's code and the token. The
 * submit button calls form.submit(), and FineSCASubmitCallback routes the form's outcome to
 * cancel, success or error, which forward to the host's FineAnnulmentCallbacks. ProfileProvider is
 * injected in onCreate before onViewCreated starts loading, and the load lives until onDetach.
 */
package com.talvabex.app.travipay.fines;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.brinovia.kontocloud.uicomponents.widget.PaymentForm;
import com.talvabex.app.travipay.databinding.FragmentParkPayInAdvanceScaBinding;
import com.talvabex.appcore.providers.ProfileProvider;
import com.talvabex.appcore.utils.ComponentProvider;
import com.talvabex.core.AppConfig;
import com.talvabex.core.model.Fine;
import com.talvabex.core.model.PaymentOption;
import com.talvabex.core.utils.Preconditions;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class FineSCAFragment extends Fragment {

    /**
     * Payment web API endpoints. onViewCreated picks the production one only when the app stage is
     * production.
     */
    private static final String API_URL_SANDBOX = "https://www.sandbox.europe.fspay.de/web-api";
    private static final String API_URL_PROD = "https://www.europe.fspay.de/web-api";

    private static final String ARGS_FINE = "args_fine";

    static FineSCAFragment newInstance(Fine fine) {
        FineSCAFragment fragment = new FineSCAFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARGS_FINE, fine);
        fragment.setArguments(args);
        return fragment;
    }

    private FragmentParkPayInAdvanceScaBinding binding;

    @Inject
    ProfileProvider profileProvider;

    private FineAnnulmentCallbacks callback = FineAnnulmentCallbacks.STUB;

    /**
     * Holds this fragment so that form results can reach the package-private cancel, success and
     * error methods.
     */
    private final PaymentForm.OnSubmitCallback submitCallback = new FineSCASubmitCallback(this);

    /**
     * Starts as an empty disposable, so onDetach can dispose it even if no load was started.
     */
    private Disposable disposable = Disposables.empty();

    private Fine fine;
    /**
     * Payment-provider auth token, taken from the fine in onCreate and passed to the form in
     * render.
     */
    private String token;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ((FineAnnulmentComponent) ComponentProvider.from(getContext())).inject(this);

        if (getArguments() == null) {
            throw new IllegalArgumentException(String.format(
                    "%s must be instantiated using the `newInstance` factory method.",
                    getClass().getName()));
        }

        fine = Preconditions.checkNotNull(getArguments().getParcelable(ARGS_FINE));
        token = fine.paymentProviderDetails().authToken();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Unlike the other fragments, the host is checked after super.onAttach, and a mismatch
        // raises IllegalArgumentException.
        if (context instanceof FineAnnulmentCallbacks) {
            callback = ((FineAnnulmentCallbacks) context);
        } else {
            throw new IllegalArgumentException(String.format("%s does not implement the Callback interface", context.getClass().getName()));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = FragmentParkPayInAdvanceScaBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Without a binding, nothing is configured and no load starts.
        if (binding == null) {
            return;
        }

        binding.toolbar.setNavigationOnClickListener((v) -> callback.onSCACancel(fine));

        boolean isProduction = AppConfig.stage().isProduction();

        PaymentForm paymentForm = binding.paymentForm;
        // According to the log format below, form mode 1 means pay rather than registration, and
        // provider mode 1 means live while 0 means test. A non-production stage therefore uses the
        // sandbox URL in test mode.
        paymentForm.getOptions().setMode(1);
        paymentForm.getOptions().setApiUrl(isProduction ? API_URL_PROD : API_URL_SANDBOX);
        paymentForm.getOptions().setPaymentProviderMode(isProduction ? 1 : 0);
        paymentForm.setOnSubmitCallback(submitCallback);

        Timber.d("PaymentFormOptions; mode (0 reg, 1 pay) -> %d, providerMode (0 test, 1 live) -> %d apiUrl -> '%s', redirectUrl -> '%s'",
                paymentForm.getOptions().getMode(),
                paymentForm.getOptions().getPaymentProviderMode(),
                paymentForm.getOptions().getApiUrl(),
                paymentForm.getOptions().getRedirectUrl());

        getDefaultPayment();
    }

    private void getDefaultPayment() {
        // Flattens the stored payment options, keeps those that are both credit cards and
        // preferred, takes the first, and maps it to a card code. The work runs on the io
        // scheduler and rendering happens on the main thread. Any failure, including the
        // exceptions thrown below, is logged and passed to error.
        disposable = profileProvider.paymentOptions()
                .flatMapObservable(Observable::fromIterable)
                .filter((p) -> p.isCreditCard() && p.isPreferred())
                .toList()
                .map(this::getDefaultOption)
                .map(this::getOptionCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::render, (e) -> {
                    Timber.i(e);
                    error(e);
                });
    }

    /**
     * An empty list means no preferred credit card. It throws, which ends the stream in the error
     * handler and reports onSCAError to the host.
     */
    private PaymentOption getDefaultOption(List<PaymentOption> paymentOptions) {
        if (paymentOptions.isEmpty()) {
            throw new IllegalStateException("impossible case - preferred payment is not a CreditCard");
        }

        return paymentOptions.get(0);
    }

    /**
     * Mastercard is checked first and maps to "MSTRCRD", and Visa maps to "VISA". Any other card
     * throws into the same error path.
     */
    private String getOptionCode(PaymentOption option) {
        if (option.isMastercard()) {
            return "MSTRCRD";
        }

        if (option.isVisa()) {
            return "VISA";
        }

        throw new IllegalStateException("impossible case - preferred payment is not MasterCard or Visa");
    }

    private void render(String paymentOptionCode) {
        // The result can arrive after onDestroyView has cleared the binding, and in that case
        // nothing is rendered.
        if (binding != null) {
            PaymentForm form = binding.paymentForm;
            form.render(paymentOptionCode, token);
            // The submit button is wired only after rendering, so it cannot submit a form that has
            // not been rendered.
            binding.btnSubmit.setOnClickListener((v) -> form.submit());
        }
    }

    void cancel() {
        callback.onSCACancel(fine);
    }

    void success() {
        callback.onSCASuccess(fine);
    }

    void error(Throwable e) {
        callback.onSCAError(e);
    }

    @Override
    public void onDestroyView() {
        // Cleared so that a late load result skips render instead of touching a destroyed view.
        binding = null;
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        // After detaching, later calls from the submit callback go to STUB rather than the old
        // host, and the pending load is disposed.
        this.callback = FineAnnulmentCallbacks.STUB;
        disposable.dispose();
        super.onDetach();
    }

}
