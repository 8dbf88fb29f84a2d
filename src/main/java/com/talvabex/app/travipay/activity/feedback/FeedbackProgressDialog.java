/*
 * Runs the feedback send as a progress fragment. newInstance puts message, email and topic into
 * the fragment arguments, onCreate injects supportFeedbackProvider and reads them back, and
 * createObservable hands them to sendFeedback. A result in onNext dismisses the dialog and reports
 * success to the host FeedbackActivity. An error goes to the base class first, and only errors
 * that are not response errors are handled here.
 */
package com.talvabex.app.travipay.activity.feedback;

import android.os.Bundle;
import android.widget.Toast;

import com.talvabex.app.di.AppComponent;
import com.talvabex.app.travipay.MyApplication;
import com.talvabex.app.travipay.R;
import com.talvabex.app.travipay.providers.SupportFeedbackProvider;
import com.talvabex.appcore.di.ActivityScope;
import com.talvabex.appcore.utils.RxProgressFragment;

import io.reactivex.Observable;

import javax.inject.Inject;

import timber.log.Timber;

public class FeedbackProgressDialog extends RxProgressFragment<Object> {

    private static final String ARGS_MESSAGE = "args_message";
    private static final String ARGS_EMAIL = "args_email";
    private static final String ARGS_TOPIC = "args_topic";

    private String message;
    private String email;
    private String topic;

    @Inject
    SupportFeedbackProvider supportFeedbackProvider;

    /**
     * The parameters come in message, email, topic order, while sendFeedback takes email, message,
     * topic, so keep the two orders matched when editing either call.
     */
    public static FeedbackProgressDialog newInstance(String message, String email, String topic) {
        FeedbackProgressDialog dialog = new FeedbackProgressDialog();
        Bundle bundle = new Bundle();
        bundle.putString(ARGS_EMAIL, email);
        bundle.putString(ARGS_MESSAGE, message);
        bundle.putString(ARGS_TOPIC, topic);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DaggerFeedbackProgressDialog_Component.builder()
                .appComponent(MyApplication.getInstance().component())
                .build().inject(this);

        Bundle arguments = getArguments();
        // Arguments are null only when the fragment was created without newInstance, so that case
        // fails immediately.
        if (arguments == null) {
            throw new IllegalArgumentException(String.format(
                    "%s must be instantiated using the `newInstance` factory method.",
                    getClass().getName()));
        }

        email = arguments.getString(ARGS_EMAIL);
        message = arguments.getString(ARGS_MESSAGE);
        topic = arguments.getString(ARGS_TOPIC);
    }

    @Override
    public void onNext(final Object o) {
        dismissAllowingStateLoss();
        // The cast assumes the host is FeedbackActivity. getActivity returns null once the
        // fragment is detached, and that case is only logged.
        FeedbackActivity activity = (FeedbackActivity) getActivity();
        if (activity != null) {
            activity.onSuccess();
        } else {
            Timber.w("Activity not present on successful feedback.");
        }
    }

    @Override
    public void onError(final Throwable e) {
        super.onError(e);
        // Nothing more is done here for errors that isResponseError accepts; every other error
        // dismisses the dialog and shows a generic toast.
        if (!super.isResponseError(e)) {
            dismissAllowingStateLoss();
            Toast.makeText(getActivity(), R.string.feedback_generic_error, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected Observable<Object> createObservable() {
        return supportFeedbackProvider.sendFeedback(email, message, topic);
    }

    @ActivityScope
    @dagger.Component(dependencies = AppComponent.class)
    public interface Component {
        void inject(FeedbackProgressDialog dialog);
    }
}
