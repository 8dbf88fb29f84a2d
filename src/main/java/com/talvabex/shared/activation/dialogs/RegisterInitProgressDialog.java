/*
 * Runs the registration-start web call behind a progress dialog that cannot be cancelled, then
 * routes the result. onCreate injects dependencies and restores the phone number and operator from
 * the arguments. createObservable builds either a mock response or the service call, and onNext or
 * onError receives the outcome. Success stores the user ID and moves the host ActivationActivity
 * on. A failed response or an error opens a retry/cancel alert, which onDestroy dismisses.
 */
package com.talvabex.shared.activation.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.WindowManager;

import com.talvabex.shared.R;
import com.talvabex.shared.activation.ActivationActivity;
import com.talvabex.shared.activation.ActivationComponent;
import com.talvabex.shared.activation.ActivationConsts;
import com.talvabex.shared.activation.ActivationServiceProvider;
import com.talvabex.shared.activation.ActivationSetup;
import com.talvabex.shared.activation.data.RegisterInitResponse;
import com.talvabex.shared.activation.service.ActivationProvider;
import com.talvabex.shared.utils.GsonParceler;
import com.talvabex.shared.utils.LocaleManager;
import com.talvabex.shared.ws.RxTransformWsResponseWrapper;

import dagger.utils.DaggerService;

import javax.inject.Inject;

import rx.Observable;
import rx.utils.RxProgressFragment;

import timber.log.Timber;

public class RegisterInitProgressDialog extends RxProgressFragment<RegisterInitResponse> {

	@Inject
	ActivationServiceProvider mModule;
	@Inject
	ActivationProvider activationProvider;
	@Inject ActivationSetup activationSetup;

	private AlertDialog alertDialog;
	private ActivationActivity mActivity;

	/**
	 * Phone number and operator ID for the call. They travel in the fragment arguments as a
	 * Gson-wrapped parcelable under the "args" key and are read back in onCreate.
	 */
	public static class Args {
		public String mMsisdn;
		public String mOperatorID;

		public Args(String mMsisdn, String mOperatorID) {
			this.mMsisdn = mMsisdn;
			this.mOperatorID = mOperatorID;
		}
	}

	private Args mArgs;

	public static RegisterInitProgressDialog newInstance(Args args) {
		RegisterInitProgressDialog dialog = new RegisterInitProgressDialog();
		// Not cancellable, so the back key or an outside tap cannot close the dialog while the
		// request is pending.
		dialog.setCancelable(false);
		Bundle bundle = new Bundle();
		bundle.putParcelable("args", GsonParceler.instance().wrap(args));
		dialog.setArguments(bundle);
		return dialog;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		((ActivationComponent) DaggerService.from(getContext())).inject(this);
		mArgs = GsonParceler.instance().unwrap(getArguments().getParcelable("args"));
		mActivity = (ActivationActivity) getActivity();
		super.onCreate(savedInstanceState);
	}

	@NonNull
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Dialog dialog = super.onCreateDialog(savedInstanceState);
		// Keeps the screen awake while the dialog's window is showing.
		dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		return dialog;
	}

	@Override
	protected Observable<RegisterInitResponse> createObservable() {
		// When mockValues reports true, the canned RegisterInitResponse.mock() is returned and no
		// service call is made. Otherwise the call sends a fixed 2, the current locale string and
		// the partner key, and its result passes through the wrapper transform.
		return ActivationConsts.mockValues(getContext()) ? RegisterInitResponse.mock() : mModule
				.service()
				.activate(mArgs.mMsisdn, mArgs.mOperatorID, 2, LocaleManager.getLocaleString(getActivity()),
						activationSetup.partnerKey())
				.compose(new RxTransformWsResponseWrapper<RegisterInitResponse>());
	}

	@Override
	public void onNext(RegisterInitResponse response) {
		if (response.isOk()) {
			// In mock mode the registration is not stored, but the activity still advances.
			if (!ActivationConsts.mockValues(getContext()))
				activationProvider.initRegister(response.userID, mArgs.mMsisdn);

			// The reference URL is passed only when it is non-empty and showDebugDialog is true.
			// An empty URL or a false flag both give null.
			mActivity
					.skipToNextActivity(!TextUtils.isEmpty(response.referenceUrl) && activationSetup.showDebugDialog()
							                    ? response.referenceUrl
							                    : null);
		} else {
			showErrorDialog();
		}
	}

	@Override
	public void onError(Throwable e) {
		super.onError(e);
		Timber.d(e, "");
		showErrorDialog();
	}

	/**
	 * Retry calls the base class's startObservable with true. Cancel clears the stored activation
	 * and finishes the host activity. The alert is not cancellable, so one of the two buttons must
	 * be chosen.
	 */
	private void showErrorDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setCancelable(false)
				.setMessage(getActivity().getString(R.string.activation_error_register))
				.setPositiveButton(getActivity().getString(R.string.activation_try_again),
				                   new DialogInterface.OnClickListener() {
					                   @Override
					                   public void onClick(DialogInterface dialog, int which) {
						                   startObservable(true);
					                   }
				                   })
				.setNegativeButton(getActivity().getString(R.string.dialog_cancel), new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						activationProvider.clearActivation();
						getActivity().finish();
					}
				});

		alertDialog = builder.create();
		alertDialog.show();
	}

	@Override
	public void onDestroy() {
		// Dismisses an error alert that is still visible, so it does not outlive the fragment.
		if (alertDialog != null && alertDialog.isShowing())
			alertDialog.dismiss();
		super.onDestroy();
	}
}
