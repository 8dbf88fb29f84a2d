/*
 * Runs the add-SEPA request as a progress fragment and sends the outcome to AddSEPAActivity.
 * newInstance stores the IBAN, the BIC and the preferred flag as arguments. onCreate injects the
 * fields from the host activity's component, and createObservable builds the
 * profileProvider.addSepa call from the arguments. onNext and onError each route the result and
 * then dismiss the dialog.
 */
package com.talvabex.travipay.user.sepa;

import android.os.Bundle;

import com.talvabex.shared.BaseActivity;
import com.talvabex.shared.widgets.SimpleErrorDialog;
import com.talvabex.shared.ws.WsWrapper;
import com.talvabex.travipay.R;
import com.talvabex.travipay.providers.ProfileProvider;

import dagger.utils.DaggerService;

import javax.inject.Inject;

import rx.Observable;
import rx.utils.RxProgressFragment;

public class AddSEPAProgressDialog extends RxProgressFragment<WsWrapper<Void>> {

    @Inject
    BaseActivity activity;

    @Inject
    ProfileProvider profileProvider;


    public static AddSEPAProgressDialog newInstance(String iban, String bic, boolean markAsPreferred) {

        Bundle args = new Bundle();
        args.putString("iban", iban);
        args.putString("bic", bic);
        // This key, spelled "markAsPreffered", must match the one read in createObservable.
        args.putBoolean("markAsPreffered", markAsPreferred);


        AddSEPAProgressDialog fragment = new AddSEPAProgressDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host context must supply an AddSEPAActivity.Component, or the cast fails. This
        // injection fills profileProvider, which createObservable needs.
        AddSEPAActivity.Component component = (AddSEPAActivity.Component) DaggerService.from(getContext());
        component.inject(this);
    }

    @Override
    protected Observable<WsWrapper<Void>> createObservable() {
        // The preferred flag defaults to false if the argument is absent.
        return profileProvider.addSepa(getArguments().getString("iban"), getArguments().getString("bic"), getArguments().getBoolean("markAsPreffered", false));
    }

    @Override
    public void onNext(WsWrapper<Void> booleanWsWrapper) {
        // There are three outcomes. An OK response means success. A failed response with errors
        // goes to the activity to map onto its fields. A failed response with no errors gets the
        // generic retry dialog.
        if (booleanWsWrapper.isOk()) {
            AddSEPAActivity activity = (AddSEPAActivity) getActivity();
            activity.onAddSepaSuccess();
        } else {

            AddSEPAActivity activity = (AddSEPAActivity) getActivity();

            if (booleanWsWrapper.hasErrors()) {
                activity.onErrorResponse(booleanWsWrapper);
            } else {
                showError();
            }
        }

        // The allowing-state-loss variant avoids an exception when the result arrives after the
        // host has saved its state.
        dismissAllowingStateLoss();
    }

    private void showError() {

        // Shows the dialog through the injected activity rather than getActivity().
        activity.showDialogFragmentIfNotAny(SimpleErrorDialog.newInstance(null, getContext().getString(R.string.error_generic_try_again)));
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);

        showError();

        dismissAllowingStateLoss();
    }


}
