/*
 * Layout for the registration screen with two stages, an email and password form and a
 * mail-confirmation panel, and it switches their visibility when the presenter asks. Its presenter
 * comes by injection from the context's RegistrationComponent. Button clicks go to the presenter,
 * and the view drops itself from it when detached from the window. Input is read into a FormModel,
 * and validation errors show on the fields.
 */
package com.talvabex.travipay.user.register;

import android.content.Context;
import android.support.design.widget.TextInputLayout;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talvabex.travipay.R;
import com.talvabex.travipay.analytics.AnalyticsHelper;

import dagger.utils.DaggerService;

import javax.inject.Inject;

public class RegistrationView extends LinearLayout {
    @BindView(R.id.edit_email)
    EditText editEmail;
    @BindView(R.id.text_input_email)
    TextInputLayout textInputEmail;
    @BindView(R.id.edit_password)
    EditText editPassword;
    @BindView(R.id.text_input_password)
    TextInputLayout textInputPassword;
    @BindView(R.id.agb_hint)
    TextView agbHint;
    @BindView(R.id.main_content)
    ViewGroup containerMain;
    @BindView(R.id.mail_confirm_content)
    ViewGroup containerMailConfirm;

    @Inject
    RegisterPresenter presenter;

    public RegistrationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // In the layout editor there is no injection graph, so a bare presenter is created and
        // binding, injection and listeners are skipped.
        if (isInEditMode()) {
            presenter = new RegisterPresenter();
        } else {
            // Views must be bound before anything below touches them; the cast expects the
            // context's DaggerService entry to be a RegistrationComponent.
            ButterKnife.bind(this);
            ((RegistrationComponent) DaggerService.from(getContext())).inject(this);

            // The form stage is visible right after inflation; the presenter switches stages later
            // through showMailConfirm or showFormInput.
            containerMain.setVisibility(VISIBLE);
            containerMailConfirm.setVisibility(GONE);
            agbHint.setClickable(true);
            // The hint string is parsed as HTML, and LinkMovementMethod makes its links respond to
            // taps.
            agbHint.setText(Html.fromHtml(getContext().getString(R.string.profile_accept_toc)));
            agbHint.setMovementMethod(LinkMovementMethod.getInstance());
            agbHint.setLinksClickable(true);
            // Losing focus is logged as the field being filled in, whether or not anything was
            // typed.
            editEmail.setOnFocusChangeListener(new OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if(!hasFocus){
                        AnalyticsHelper.logEvent("Registration", "emailFilledIn");
                    }
                }
            });

            // Same focus-loss logging for the password field.
            editPassword.setOnFocusChangeListener(new OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if(!hasFocus){
                        AnalyticsHelper.logEvent("Registration", "passwordFilledIn");
                    }
                }
            });
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (isInEditMode()) {
            return;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Releases the view from the presenter; skipped in the layout editor.
        if (!isInEditMode()) {
            presenter.dropView(this);
        }
    }

    @OnClick(R.id.button_register)
    void onRegisterClick() {
        presenter.register(getInput());
    }

    /**
     * An empty email gets the missing message and a malformed one the wrong-format message, each
     * only if validateEmail fails; passing null clears an error already shown. The password gets
     * its one message whenever validatePassword fails.
     */
    public void validateInput(final FormModel input) {
        //check email
        if (TextUtils.isEmpty(input.email)) {
            editEmail.setError(input.validateEmail() ? null : getContext().getString(R.string.profile_register_email_missing));
        } else {
            editEmail.setError(input.validateEmail() ? null : getContext().getString(R.string.profile_register_email_wrong_format));
        }
        //check password
        editPassword.setError(input.validatePassword() ? null : getContext().getString(R.string.profile_register_pwd_missing));
    }

    @OnClick(R.id.button_input_other_email)
    void onInputEmailAgain() {
        presenter.onInputEmailAgain();
    }

    public void showMailConfirm() {
        containerMain.setVisibility(GONE);
        containerMailConfirm.setVisibility(VISIBLE);
    }

    public void showFormInput() {
        containerMain.setVisibility(VISIBLE);
        containerMailConfirm.setVisibility(GONE);
    }

    public FormModel getInput() {
        // Builds a fresh model from the fields' current text on each call.
        return new FormModel(editEmail.getText().toString(), editPassword.getText().toString());
    }


}
