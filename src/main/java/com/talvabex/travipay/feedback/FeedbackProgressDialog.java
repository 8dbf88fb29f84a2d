/*
 * Progress dialog fragment that sends a feedback email and message through TraviPayService and
 * reports the outcome to its host. The two strings travel in the fragment arguments under the keys
 * "email" and "message"; newInstance writes them and createObservable reads them back, so the keys
 * must match in both places. On success it dismisses itself and notifies FeedbackActivity; on
 * failure it dismisses itself and shows a toast.
 */
package com.talvabex.travipay.feedback;

import android.os.Bundle;
import android.widget.Toast;

import com.talvabex.shared.di.ActivityScope;
import com.talvabex.shared.ws.TraviPayService;
import com.talvabex.travipay.MyApplication;
import com.talvabex.travipay.R;
import com.talvabex.travipay.di.AppComponent;

import javax.inject.Inject;

import rx.Observable;
import rx.utils.RxProgressFragment;

public class FeedbackProgressDialog extends RxProgressFragment<Void> {
    @Inject
    TraviPayService traviPayService;

    public static FeedbackProgressDialog newInstance(String message, String email) {
        FeedbackProgressDialog fragment = new FeedbackProgressDialog();
        Bundle args = new Bundle();
        args.putString("email", email);
        args.putString("message", message);
        fragment.setArguments(args);
        return fragment;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The service has to be injected here, before createObservable uses it.
        DaggerFeedbackProgressDialog_Component.builder()
                .appComponent(MyApplication.getInstance().component())
                .build()
                .inject(this);
    }

    @Override protected Observable<Void> createObservable() {
        return traviPayService.sendSupportEmail(getArguments().getString("email"), getArguments().getString("message"));
    }

    @Override public void onNext(Void aVoid) {
        dismissAllowingStateLoss();
        // The cast throws ClassCastException if any activity other than FeedbackActivity hosts
        // this dialog.
        FeedbackActivity activity = ((FeedbackActivity) getActivity());
        activity.onSuccess();
        activity.finish();
    }

    @Override public void onError(Throwable e) {
        super.onError(e);
        dismissAllowingStateLoss();
        Toast.makeText(getActivity(), R.string.feedback_generic_error, Toast.LENGTH_SHORT).show();
    }

    @ActivityScope @dagger.Component(dependencies = AppComponent.class)
    public interface Component {
        void inject(FeedbackProgressDialog dialog);
    }
}
