/*
 * Progress fragment that sends the edited user data and reports the result back to
 * EditUserDataActivity. newInstance stores the form model in the arguments, onCreate injects the
 * fragment from the activity's component, and createObservable reads the model back to call
 * profileProvider.editUserData. onNext routes success to onEditSuccess, field errors to
 * onErrorsRecieved and any other failure to a generic error dialog. Both onNext and onError
 * dismiss the fragment afterwards.
 */
package com.talvabex.travipay.user.userdata;

import android.os.Bundle;

import com.talvabex.shared.BaseActivity;
import com.talvabex.shared.entity.ProfileUserDataModel;
import com.talvabex.shared.widgets.SimpleErrorDialog;
import com.talvabex.shared.ws.WsWrapper;
import com.talvabex.travipay.R;
import com.talvabex.travipay.providers.ProfileProvider;

import dagger.utils.DaggerService;

import javax.inject.Inject;

import rx.Observable;
import rx.utils.RxProgressFragment;

public class SaveUserDataProgressDialog extends RxProgressFragment<WsWrapper<Void>> {
    @Inject ProfileProvider profileProvider;
    @Inject BaseActivity baseActivity;
    public static SaveUserDataProgressDialog newInstance(ProfileUserDataModel model) {
        Bundle args = new Bundle();
        args.putParcelable("model", model);
        SaveUserDataProgressDialog fragment = new SaveUserDataProgressDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The context must carry an EditUserDataActivity.Component, because createObservable and
        // showError use the injected profileProvider and baseActivity.
        EditUserDataActivity.Component component = DaggerService.from(getContext());
        component.inject(this);
    }

    @Override
    protected Observable<WsWrapper<Void>> createObservable() {
        // Taking the model from the arguments lets it survive the fragment being recreated.
        ProfileUserDataModel model = getArguments().getParcelable("model");
        return profileProvider.editUserData(model);
    }

    @Override
    public void onNext(WsWrapper<Void> response) {
        if (response.isOk()) {
            EditUserDataActivity activity = (EditUserDataActivity) getActivity();
            activity.onEditSuccess();
        } else {
            EditUserDataActivity activity = (EditUserDataActivity) getActivity();
            if (response.hasErrors()) {
                activity.onErrorsRecieved(response.errors);
            } else {
                showError();
            }
        }
        // dismissAllowingStateLoss lets the dialog close even after the activity has saved its
        // state.
        dismissAllowingStateLoss();
    }

    private void showError() {
        baseActivity.showDialogFragmentIfNotAny(SimpleErrorDialog.newInstance(null, getContext().getString(R.string.error_generic_try_again)));
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        showError();
        dismissAllowingStateLoss();
    }
}
