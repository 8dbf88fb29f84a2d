/*
 * Dialog fragment for an authentication failure. When its dialog is built, it records two
 * anonymous analytics events, logs out the stored user id if there is one, cancels the push
 * provider, and shows a message whose only button restarts the app. The message and user id travel
 * in the argument Bundle written by newInstance and are read back in onCreate. The injected fields
 * are filled in onAttach, which the fragment lifecycle runs before onCreateDialog, so they are set
 * by the time the dialog is built. Debuggable builds append the reason and user id in smaller
 * text.
 */
package com.talvabex.appcore.widgets;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.talvabex.appcore.Actions;
import com.talvabex.appcore.R;
import com.talvabex.appcore.analytics.Analytics;
import com.talvabex.appcore.analytics.Event;
import com.talvabex.appcore.di.CoreInjectHelper;
import com.talvabex.appcore.di.DaggerAuthenticationErrorComponent;
import com.talvabex.appcore.providers.FirebasePushProvider;
import com.talvabex.appcore.providers.LogoutProvider;
import com.talvabex.appcore.utils.TextUtils;
import com.talvabex.core.AppConfig;

import javax.inject.Inject;

public class AuthenticationErrorDialog extends DialogFragment {

    /**
     * The fully qualified class name serves as the fragment tag in show(FragmentManager).
     */
    private static final String TAG = AuthenticationErrorDialog.class.getName();

    /**
     * These keys are shared by newInstance, which writes them, and onCreate, which reads them, so
     * both sides must use the same constants.
     */
    private static final String ARG_USER_ID = "userId";
    private static final String ARG_MESSAGE = "message";

    /**
     * These fields are package-private so the members injector in this package can assign them
     * directly.
     */
    @Inject
    FirebasePushProvider firebaseInitProvider;

    @Inject
    LogoutProvider logoutProvider;

    @Inject
    Analytics analytics;

    private String userId;
    private String message;

    /**
     * The message comes first and the user id second. A null userId is accepted here and skipped
     * later when logging out.
     */
    public static AuthenticationErrorDialog newInstance(String message, String userId) {
        AuthenticationErrorDialog dialog = new AuthenticationErrorDialog();

        Bundle args = new Bundle();
        args.putString(ARG_MESSAGE, message);
        args.putString(ARG_USER_ID, userId);

        dialog.setArguments(args);

        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Arguments are null only when the fragment was built without newInstance, so this fails
        // fast instead of reading missing values.
        if (getArguments() == null) {
            throw new IllegalArgumentException(String.format("%s must be instantiated using the `newInstance` factory method.", getClass().getName()));
        }

        userId = getArguments().getString(ARG_USER_ID);
        // A missing message falls back to "Unknown message", but userId has no default and may
        // stay null.
        message = getArguments().getString(ARG_MESSAGE, "Unknown message");
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // A new component is built on each attach and fills the three @Inject fields, which
        // onCreateDialog relies on.
        DaggerAuthenticationErrorComponent.builder()
                                          .appCoreComponent(CoreInjectHelper.provideCoreComponent(context))
                                          .build()
                                          .inject(this);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // These side effects sit in onCreateDialog, so they repeat every time the dialog is
        // created again.
        analytics.anonymousEvent(Event.AUTH_ERROR);
        analytics.anonymousEvent(Event.PROFILE_LOGOUT);

        // Without a user id the logout is skipped, but the push provider is still cancelled below.
        if (userId != null) {
            logoutProvider.logout(userId);
        }
        firebaseInitProvider.cancel();

        CharSequence messageSequence = getString(R.string.error_message_authentication_error);

        // The 0.7 relative-size span covers all the appended detail, while the bold spans cover
        // only the two labels.
        if (AppConfig.debuggable()) {
            //@formatter:off
            messageSequence = new TextUtils.Truss()
                .append(messageSequence)
                .append("\n\n")
                .pushSpan(new RelativeSizeSpan(0.7f))
                    .pushSpan(new StyleSpan(Typeface.BOLD))
                    .append("REASON: ")
                    .popSpan()
                    .append(message)
                    .append("\n\n")
                    .pushSpan(new StyleSpan(Typeface.BOLD))
                    .append("userId: ")
                    .popSpan()
                    .append(userId != null ? userId : "No userId available")
                .popSpan()
                .build();
            //@formatter:on
        }

        // Because the dialog is not cancelable, the neutral button is the only way to leave it,
        // and that button restarts the app from the hosting activity.
        return new AlertDialog.Builder(requireActivity()).setCancelable(false)
                                                         .setMessage(messageSequence)
                                                         .setNeutralButton(R.string.dialog_ok,
                                                                           (dialog, which) -> Actions.restartApp(requireActivity()))
                                                         .create();
    }

    /**
     * Shows the dialog under TAG so it can be found again through the fragment manager.
     */
    public void show(FragmentManager fragmentManager) {
        show(fragmentManager, TAG);
    }

}
