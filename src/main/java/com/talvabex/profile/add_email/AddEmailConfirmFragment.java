/*
 * Shows the sent-email confirmation screen inside AddEmailActivity. It displays the email held by
 * the shared AddEmailViewModel and asks the view model to poll the profile while started. After a
 * three-second delay it reveals a retry area. Clicking the email returns to the form, and Close
 * goes back through the host callbacks. The callbacks hold a stub whenever the fragment is not
 * attached, so clicks never reach a stale activity.
 */
package com.talvabex.profile.add_email;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.talvabex.appcore.extentions.AndroidExtensions;
import com.talvabex.appcore.utils.ComponentProvider;
import com.talvabex.profile.R;
import com.talvabex.profile.di.AddEmailComponent;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import kotlin.Unit;

public class AddEmailConfirmFragment extends Fragment {
  private AddEmailViewModel addEmailViewModel;

  @Inject ViewModelProvider.Factory viewModelFactory;

  /**
   * The stub stands in for the host before onAttach and after onDetach.
   */
  private AddEmailCallbacks callbacks = AddEmailCallbacks.Companion.getSTUB();

  private Handler animationHandler;

  public static AddEmailConfirmFragment newInstance() {
    AddEmailConfirmFragment fragment = new AddEmailConfirmFragment();
    // The empty Bundle exists only so that onCreate's arguments check passes.
    fragment.setArguments(new Bundle());
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // A null arguments Bundle means the fragment was built without newInstance.
    if (getArguments() == null) {
      throw new IllegalArgumentException(
          String.format(
              "%s must be instantiated using the `newInstance` factory method.",
              this.getClass().getName()));
    }
  }

  @Override
  public void onAttach(Context context) {
    // The host is checked before super.onAttach, so a wrong host fails before any setup.
    if (!(context instanceof AddEmailCallbacks)) {
      throw new IllegalStateException(
          context.getClass().getName()
              + " must implement "
              + AddEmailCallbacks.class.getName());
    }

    super.onAttach(context);

    // The cast means the host must be AddEmailActivity itself, not just any AddEmailCallbacks
    // implementer. The component lookup and the shared view model depend on it.
    AddEmailActivity activity = (AddEmailActivity) context;
    ((AddEmailComponent) ComponentProvider.from(activity)).inject(this);

    // Keying on the activity returns the same view model the activity and the form fragment use.
    addEmailViewModel =
        ViewModelProviders.of(activity, viewModelFactory).get(AddEmailViewModel.class);
    callbacks = (AddEmailCallbacks) context;
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater,
      ViewGroup container,
      Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_auth_email_confirm, container, false);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    view.findViewById(R.id.btnEditInformation).setOnClickListener(v -> onLabelEmailClick());
    view.findViewById(R.id.btnClose).setOnClickListener(v -> onCloseButtonClick());
    ((TextView) view.findViewById(R.id.btnClose)).setText(R.string.dialog_close);

    observeEmail();

    // After 3 seconds on the main looper the retry area becomes visible. The handler is kept so
    // the pending task can be cancelled.
    animationHandler =
        AndroidExtensions.delay(
            3L,
            TimeUnit.SECONDS,
            Looper.getMainLooper(),
            () -> {
              view.findViewById(R.id.retryLayout).setVisibility(View.VISIBLE);
              return Unit.INSTANCE;
            });
  }

  @Override
  public void onStart() {
    super.onStart();
    // Profile fetching runs only between onStart and onStop, so it pauses while the screen is not
    // visible.
    addEmailViewModel.startFetchingProfile();
  }

  @Override
  public void onStop() {
    addEmailViewModel.stopFetchingProfile();
    super.onStop();
  }

  @Override
  public void onDestroyView() {
    // Cancelling stops the delayed task from touching a view that has already been torn down.
    if (animationHandler != null) AndroidExtensions.cancelAll(animationHandler);
    super.onDestroyView();
  }

  @Override
  public void onDetach() {
    super.onDetach();
    callbacks = AddEmailCallbacks.Companion.getSTUB();
  }

  private void observeEmail() {
    addEmailViewModel
        .getEmailLiveData()
        .observe(
            this,
            email -> {
              // The observer is tied to the fragment's lifecycle, not the view's, so getView can
              // be null when an email arrives.
              View view = getView();
              if (view != null) {
                ((Button) view.findViewById(R.id.btnEditInformation)).setText(email);
              }
            });
  }

  private void onLabelEmailClick() {
    callbacks.onEmailEditClick();
  }

  private void onCloseButtonClick() {
    // Close goes to the host's back handling, not the activity's onCloseButtonClick, so no
    // RESULT_OK is set here.
    callbacks.onBackButtonClick();
  }
}
