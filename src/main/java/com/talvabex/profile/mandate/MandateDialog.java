/*
 * Full-screen dialog that renders HTML mandate text and reports the user's choice through optional
 * Runnable listeners, then dismisses itself. The text travels through fragment arguments:
 * newInstance stores it, onCreate copies it into a pending field, and onViewCreated applies it
 * once the text view exists. The listeners are plain fields and are not in the argument bundle, so
 * a recreated instance has none until the host sets them again.
 */
package com.talvabex.profile.mandate;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talvabex.appcore.FullScreenDialog;
import com.talvabex.profile.R;

public class MandateDialog extends FullScreenDialog {

    /**
     * Pending text from the arguments. It is held only until onViewCreated applies it, and is null
     * after that.
     */
    private String _content;

    private TextView textMandateContent;

    private static final String ARGS_CONTENT = "args_content";

    private Runnable mandateAcceptedListener;
    private Runnable mandateDeclinedListener;

    public static MandateDialog newInstance(String mandateContent) {

        MandateDialog fragment = new MandateDialog();

        Bundle args = new Bundle();
        args.putString(ARGS_CONTENT, mandateContent);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            this._content = getArguments().getString(ARGS_CONTENT);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_mandate, container, false);
        // Kept so that setContent can reach the view. It is nulled in onDestroyView, which turns
        // setContent into a no-op while there is no view.
        this.textMandateContent = view.findViewById(R.id.textMandateContent);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        view.findViewById(R.id.declineButton).setOnClickListener(v -> this.onDeclineClick());
        view.findViewById(R.id.acceptButton).setOnClickListener(v -> this.onAcceptClick());

        // Content passed via arguments is applied once, as soon as the text view exists
        if(_content != null){
            setContent(_content);
            this._content = null;
        }
    }

    @Override
    public void onDestroyView() {
        this.textMandateContent = null;
        super.onDestroyView();
    }

    public void onDeclineClick() {
        if (this.mandateDeclinedListener != null) {
            this.mandateDeclinedListener.run();
        }
        // The listener runs before dismiss(). A listener that swaps the dismiss listener, as the
        // host does on accept, therefore takes effect before the dismissal fires it.
        dismiss();
    }

    public void onAcceptClick() {
        if (this.mandateAcceptedListener != null) {
            this.mandateAcceptedListener.run();
        }
        dismiss();
    }

    /**
     * Does nothing when the view is absent. The content is parsed as HTML, so markup such as bold
     * tags becomes styled text rather than literal tags.
     */
    public void setContent(String content) {
        if (this.textMandateContent != null) {
            this.textMandateContent.setText(Html.fromHtml(content));
        }
    }

    public void setOnMandateAcceptedListener(Runnable listener) {
        this.mandateAcceptedListener = listener;
    }

    public void setOnMandateDeclinedListener(Runnable listener) {
        this.mandateDeclinedListener = listener;
    }
}
