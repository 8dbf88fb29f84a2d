/*
 * Shows the add-email form inside AddEmailActivity and prefills the email from the shared
 * AddEmailViewModel. It checks the email and password locally before asking the view model to add
 * the email. The activity observes that request and switches screens. Validation errors appear on
 * the input layouts, and both fields are checked on each press so every error shows at once. Host
 * callbacks are swapped for a stub while detached.
 */
package com.talvabex.profile.add_email;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.talvabex.appcore.analytics.Analytics;
import com.talvabex.appcore.analytics.Event;
import com.talvabex.appcore.extentions.LiveDataExtensions;
import com.talvabex.appcore.extentions.ViewExtensions;
import com.talvabex.appcore.utils.ComponentProvider;
import com.talvabex.appcore.utils.Validators;
import com.talvabex.profile.R;
import com.talvabex.profile.di.AddEmailComponent;

import javax.inject.Inject;

import kotlin.Unit;

public class AddEmailFragment extends Fragment {
  private TextInputLayout textInputEmail;
  private TextInputEditText editEmail;
  private TextInputLayout textInputPassword;
  private TextInputEditText editPassword;

  @Inject ViewModelProvider.Factory viewModelFactory;
  @Inject Analytics analytics;

  private AddEmailViewModel addEmailViewModel;
  /**
   * The stub keeps toolbar clicks harmless while no host is attached.
   */
  private AddEmailCallbacks callbacks = AddEmailCallbacks.Companion.getSTUB();

  public static AddEmailFragment newInstance() {
    AddEmailFragment fragment = new AddEmailFragment();
    // The empty Bundle lets onCreate's arguments check pass.
    fragment.setArguments(new Bundle());
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getArguments() == null) {
      throw new IllegalArgumentException(
          String.format(
              "%s must be instantiated using the `newInstance` factory method.",
              this.getClass().getName()));
    }
  }

  @Override
  public void onAttach(Context context) {
    // The host type is checked before super.onAttach, so a wrong host fails immediately.
    if (!(context instanceof AddEmailCallbacks)) {
      throw new IllegalStateException(
          context.getClass().getName()
              + " must implement "
              + AddEmailCallbacks.class.getName());
    }

    super.onAttach(context);

    AddEmailActivity activity = (AddEmailActivity) context;
    ((AddEmailComponent) ComponentProvider.from(activity)).inject(this);

    // Keying on the activity shares the view model with the activity and the confirmation
    // fragment.
    addEmailViewModel =
        ViewModelProviders.of(activity, viewModelFactory).get(AddEmailViewModel.class);
    callbacks = (AddEmailCallbacks) context;
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater,
      ViewGroup container,
      Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_auth_add_email, container, false);

    // The input views are cached here because onButtonConfirmMailClick reads them later.
    textInputEmail = view.findViewById(R.id.textInputEmail);
    editEmail = view.findViewById(R.id.editEmail);
    textInputPassword = view.findViewById(R.id.textInputPassword);
    editPassword = view.findViewById(R.id.editPassword);
    return view;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    ((Toolbar) view.findViewById(R.id.toolbar))
        .setNavigationOnClickListener(v -> callbacks.onBackButtonClick());
    view.findViewById(R.id.authButtonConfirmMail).setOnClickListener(v -> onButtonConfirmMailClick());

    // observeOnce is used to fill the email field from the view model's email value.
    LiveDataExtensions.observeOnce(
        this,
        addEmailViewModel.getEmailLiveData(),
        email -> {
          editEmail.setText(email);
          return Unit.INSTANCE;
        });
  }

  @Override
  public void onDetach() {
    callbacks = AddEmailCallbacks.Companion.getSTUB();
    super.onDetach();
  }

  private void onButtonConfirmMailClick() {
    final Editable emailText = editEmail.getText();
    final Editable passwordText = editPassword.getText();

    // Starts valid and is cleared by any failing check. All checks run before deciding, so both
    // fields can show errors together.
    boolean isFormValid = true;
    // Only EMPTY and INVALID set an error. Any other result leaves the email accepted.
    switch (Validators.validateEmail(emailText)) {
      case EMPTY:
        ViewExtensions.showError(textInputEmail, getString(R.string.profile_register_email_missing));
        isFormValid = false;
        break;
      case INVALID:
        ViewExtensions.showError(textInputEmail, getString(R.string.profile_register_email_wrong_format));
        isFormValid = false;
        break;
    }

    // The password check runs even if the email already failed.
    if (!Validators.isValidPassword(passwordText)) {
      ViewExtensions.showError(textInputPassword, getString(R.string.profile_register_pwd_missing));
      isFormValid = false;
    }

    // A failing form stops here, so no request is sent.
    if (!isFormValid) return;

    // Passing null clears the old error messages once both fields pass.
    ViewExtensions.showError(textInputEmail, null);
    ViewExtensions.showError(textInputPassword, null);

    // The Editable contents are turned into Strings before they reach the view model.
    addEmailViewModel.addEmail(String.valueOf(emailText), String.valueOf(passwordText));

    // The attempt is logged right after the request is handed off, before its outcome is known.
    analytics.anonymousEvent(Event.PROFILE_EMAIL_ATTEMPT);
  }
}
