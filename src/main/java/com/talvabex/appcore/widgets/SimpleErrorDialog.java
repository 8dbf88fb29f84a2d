/*
 * Shows an error message in an AlertDialog hosted by a DialogFragment, created through the nested
 * Builder. Builder.build() passes the four texts through the fragment arguments via newInstance,
 * while listeners, crid and error code are set directly on the instance as plain fields, outside
 * the arguments bundle. onCreate reads the texts back, and onCreateDialog builds the dialog, with
 * buildMessage adding styled CRID and Code lines under the message. Either button dismisses the
 * dialog first and then runs its listener, if one is set.
 */
package com.talvabex.appcore.widgets;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.talvabex.appcore.BaseActivity;
import com.talvabex.appcore.R;
import com.talvabex.appcore.extentions.AndroidExtensions;
import com.talvabex.appcore.utils.ActivityUtils;
import com.talvabex.appcore.utils.TextUtils;
import com.talvabex.core.ResponseException;
import com.talvabex.core.utils.Preconditions;

public class SimpleErrorDialog extends DialogFragment {

    /**
     * Keys under which newInstance stores the texts and onCreate reads them back, so the two must
     * stay in step.
     */
    private static final String ARGS_TITLE = "title";
    private static final String ARGS_MESSAGE = "message";
    private static final String ARGS_POSITIVE_BUTTON_TEXT = "positive_button_text";
    private static final String ARGS_NEGATIVE_BUTTON_TEXT = "negative_button_text";


    private String title;
    private String message;
    private String positiveButtonText;
    private String negativeButtonText;
    /**
     * Null listeners mean the button only dismisses the dialog.
     */
    private Runnable onPositiveButtonListener;
    private Runnable onNegativeButtonListener;
    /**
     * Used only by buildMessage to add the footer lines under the message.
     */
    private String crid;
    private String errorCode;


    /**
     * Private, so instances come only from Builder.build(); null texts are stored as null and read
     * back as null.
     */
    private static SimpleErrorDialog newInstance(final String title, final String message, final String positiveButtonText, final String negativeButtonText) {
        SimpleErrorDialog dialog = new SimpleErrorDialog();
        Bundle args = new Bundle();
        args.putString(ARGS_TITLE, title);
        args.putString(ARGS_MESSAGE, message);
        args.putString(ARGS_POSITIVE_BUTTON_TEXT, positiveButtonText);
        args.putString(ARGS_NEGATIVE_BUTTON_TEXT, negativeButtonText);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Reassigns the texts from the arguments, replacing any value a text setter stored
            // earlier.
            title = getArguments().getString(ARGS_TITLE);
            message = getArguments().getString(ARGS_MESSAGE);
            positiveButtonText = getArguments().getString(ARGS_POSITIVE_BUTTON_TEXT);
            negativeButtonText = getArguments().getString(ARGS_NEGATIVE_BUTTON_TEXT);
        } else {
            // Arguments are missing only when the fragment was made without newInstance, so this
            // is reported at once.
            throw new UnsupportedOperationException("SimpleErrorDialog must be instantiated using the Builder pattern! Avoid initializing using the default constructor!");
        }
    }

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The fragment is attached to a context while its dialog is being created, so this check
        // is not expected to fail.
        Context context = Preconditions.checkNotNull(getContext(), "Impossible null pointer at onCreateDialog");
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // A null title leaves out the title row; an empty string is still set.
        if (title != null) {
            builder.setTitle(title);
        }
        // The negative button exists only when its text passes isNotEmpty, so a negative listener
        // without a text is never shown.
        if (TextUtils.isNotEmpty(negativeButtonText)) {
            builder.setNegativeButton(negativeButtonText, (dialog, which) -> {
                // dismissAllowingStateLoss avoids the exception that a plain dismiss can throw
                // once the host's state has been saved.
                dismissAllowingStateLoss();
                if (onNegativeButtonListener != null)
                    onNegativeButtonListener.run();
            });
        }
        // Only null falls back to the dialog_ok string; an empty text is used as given, unlike the
        // negative button check.
        final String buttonPositiveText = positiveButtonText == null ? context.getString(R.string.dialog_ok) : positiveButtonText;
        return builder.setMessage(buildMessage(message, crid, errorCode))
                .setPositiveButton(buttonPositiveText, (dialog, which) -> {
                    dismissAllowingStateLoss();
                    if (onPositiveButtonListener != null)
                        onPositiveButtonListener.run();
                })
                .create();
    }

    public void setOnPositiveButtonText(final String text) {
        this.positiveButtonText = text;
    }

    public void setOnPositiveButtonClickListener(final Runnable listener) {
        this.onPositiveButtonListener = listener;
    }

    public void setOnNegativeButtonText(final String text) {
        this.negativeButtonText = text;
    }

    public void setOnNegativeButtonClickListener(final Runnable listener) {
        this.onNegativeButtonListener = listener;
    }

    public void setCrid(final String crid) {
        this.crid = crid;
    }

    public void setErrorCode(final String code) {
        this.errorCode = code;
    }

    /**
     * Returns false when the context does not resolve to a BaseActivity; otherwise returns what
     * showDialogFragmentIfNotAny reports.
     */
    public boolean show(final Context context) {
        final BaseActivity baseActivity = ActivityUtils.getBaseActivity(context);
        if (baseActivity != null) {
            return baseActivity.showDialogFragmentIfNotAny(this);
        }
        return false;
    }

    /**
     * Joins the message with optional footer lines. For crid "abc" and code "E42" the text is the
     * message, a blank line, "CRID: abc", a line break, then "Code: E42", with the footer at 0.7
     * size and only the labels bold.
     */
    private CharSequence buildMessage(@Nullable final String message, @Nullable final String crid, @Nullable final String errorCode) {
        // An empty or null message is replaced by the generic loading error string.
        final String _message = TextUtils.isEmpty(message) ? getString(R.string.error_generic_loading_data_toast) : message;
        final CharSequence messageText = new TextUtils.Truss().append(_message).build();

        CharSequence cridText = "";
        if (TextUtils.isNotEmpty(crid)) {
            // Spans nest: the size span covers label and value, and the bold span is popped after
            // the label, so only "CRID: " is bold; the leading line breaks come before either
            // span.
            cridText = new TextUtils.Truss()
                    .append("\n\n")
                    .pushSpan(new RelativeSizeSpan(0.7f))
                    .pushSpan(new StyleSpan(Typeface.BOLD))
                    .append("CRID: ")
                    .popSpan()
                    .append(crid)
                    .popSpan()
                    .build();
        }

        CharSequence errorCodeText = "";
        if (printableErrorCode(errorCode)) {
            final TextUtils.Truss builder = new TextUtils.Truss();
            // Without a CRID line the code line needs the blank line itself; after a CRID line,
            // one break keeps the two lines adjacent.
            if (TextUtils.isEmpty(cridText)) {
                builder.append("\n\n");
            } else {
                builder.append("\n");
            }

            errorCodeText = builder
                    .pushSpan(new RelativeSizeSpan(0.7f))
                    .pushSpan(new StyleSpan(Typeface.BOLD))
                    .append("Code: ")
                    .popSpan()
                    .append(Preconditions.checkNotNull(errorCode, "Impossible case - checked in top condition"))
                    .popSpan()
                    .build();
        }

        return new TextUtils.Truss()
                .append(messageText)
                .append(cridText)
                .append(errorCodeText)
                .build();
    }

    /**
     * Empty codes and the "no_connection" code are left out of the message.
     */
    private boolean printableErrorCode(@Nullable final String errorCode) {
        return TextUtils.isNotEmpty(errorCode) && !"no_connection".equals(errorCode);
    }


    public static class Builder {

        private final String message;
        private String title;
        private Runnable onPositive;
        private Runnable onNegative;
        private String crid;
        private String errorCode;
        /**
         * Defaults to true and is passed to setCancelable in build().
         */
        private boolean cancelable = true;
        private String onNegativeText;
        private String onPositiveText;

        public Builder(final String message) {
            this.message = message;
        }

        /**
         * Takes the throwable's message, which may be null and then becomes the generic text; a
         * ResponseException also supplies its crid and code.
         */
        public Builder(final Throwable t) {
            this.message = t.getMessage();
            if (t instanceof ResponseException) {
                final ResponseException responseException = (ResponseException)t;
                this.crid = responseException.getCrid();
                this.errorCode = responseException.getCode();
            }
        }

        public Builder title(final String title) {
            this.title = title;
            return this;
        }

        public Builder onPositiveListener(final Runnable onPositive) {
            this.onPositive = onPositive;
            return this;
        }

        /**
         * Sets the button text and its listener together; the one-argument overload leaves the
         * text unchanged.
         */
        public Builder onPositiveListener(final String text, final Runnable onPositive) {
            this.onPositive = onPositive;
            this.onPositiveText = text;
            return this;
        }

        public Builder positiveButtonText(final String text) {
            this.onPositiveText = text;
            return this;
        }

        public Builder onNegativeListener(final Runnable onNegative) {
            this.onNegative = onNegative;
            return this;
        }

        public Builder onNegativeListener(final String text, final Runnable onNegative) {
            this.onNegative = onNegative;
            this.onNegativeText = text;
            return this;
        }

        public Builder negativeButtonText(final String text) {
            this.onNegativeText = text;
            return this;
        }

        public Builder crid(final String crid) {
            this.crid = crid;
            return this;
        }

        public Builder errorCode(final String code) {
            this.errorCode = code;
            return this;
        }

        public Builder cancelable(final boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /**
         * Texts go through the arguments; listeners are only copied when non-null, while crid,
         * code and the cancelable flag are always copied.
         */
        public SimpleErrorDialog build() {
            final SimpleErrorDialog dialog = SimpleErrorDialog.newInstance(title, message, onPositiveText, onNegativeText);
            if (this.onPositive != null) {
                dialog.setOnPositiveButtonClickListener(onPositive);
            }
            if (this.onNegative != null) {
                dialog.setOnNegativeButtonClickListener(onNegative);
            }
            dialog.setCrid(crid);
            dialog.setErrorCode(errorCode);
            dialog.setCancelable(cancelable);

            return dialog;
        }

        public void show(final Context context) {
            // Unlike the dialog's own show, this throws when the context does not resolve to a
            // BaseActivity, and the result of showDialogFragmentIfNotAny is ignored.
            final BaseActivity baseActivity = Preconditions.checkNotNull(ActivityUtils.getBaseActivity(context), "Cannot show SimpleErrorDialog, provided Context is null or not BaseActivity.");
            final SimpleErrorDialog dialog = build();
            baseActivity.showDialogFragmentIfNotAny(dialog);
        }

        /**
         * Showing is left to AndroidExtensions.showDialog for the given fragment.
         */
        public void show(final Fragment fragment) {
            final SimpleErrorDialog dialog = build();
            AndroidExtensions.showDialog(fragment, dialog);
        }
    }
}
