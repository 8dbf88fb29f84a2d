/*
 * Collects a fine ID from the user and hands it to the host activity through
 * FineAnnulmentCallbacks. The host is checked in onAttach, the toolbar back arrow and both submit
 * paths are wired in onViewCreated, and submitting hides the soft keyboard before passing the raw
 * input text on. The input view reference lives only between onViewCreated and onDestroyView.
 */
package com.talvabex.app.travipay.fines;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.talvabex.app.travipay.R;
import com.talvabex.appcore.utils.GuiUtils;

public class FineCheckFragment extends Fragment {
  /**
   * Starts as the no-op STUB, so events before attach are dropped.
   */
  private FineAnnulmentCallbacks callbacks = FineAnnulmentCallbacks.STUB;
  private EditText fineIdInput;

  public static FineCheckFragment newInstance() {
    final FineCheckFragment fragment = new FineCheckFragment();
    final Bundle args = new Bundle();
    fragment.setArguments(args);
    return fragment;
  }

  public FineCheckFragment() {
    super(R.layout.fragment_fine_check);
  }

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // newInstance always sets a Bundle, even an empty one, so null arguments mark a fragment built
    // another way.
    if (getArguments() == null) {
      throw new IllegalArgumentException(
          String.format("%s must be instantiated using the `newInstance` factory method.",
              getClass().getName()));
    }
  }

  @Override public void onAttach(@NonNull Context context) {
    // Fails fast when the host activity cannot receive the callbacks, before the base attach runs.
    if (!(context instanceof FineAnnulmentCallbacks)) {
      throw new IllegalStateException(
          context.getClass().getName() + " must implement " + FineAnnulmentCallbacks.class.getName());
    }
    super.onAttach(context);
    callbacks = (FineAnnulmentCallbacks) context;
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    final Toolbar toolbar = view.findViewById(R.id.toolbar);
    toolbar.setNavigationOnClickListener(v -> callbacks.onBackButtonClick());

    fineIdInput = view.findViewById(R.id.fineIdInput);
    fineIdInput.setOnEditorActionListener((v, actionId, event) -> {
      // Fires on a hardware Enter key-down or the keyboard's Go action. Other actions return
      // false and get default handling.
      if ((event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode()) ||
          (EditorInfo.IME_ACTION_GO == actionId)) {
        if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
          checkFine();
        }
        // Returns true for an Enter key-up as well, so the release is consumed without submitting
        // a second time.
        return true;
      }
      return false;
    });
    view.findViewById(R.id.buttonCheckFine).setOnClickListener(v -> checkFine());
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    fineIdInput = null;
  }

  private void checkFine() {
    // Guards against a submit that arrives after onDestroyView cleared the input.
    if (fineIdInput == null) {
      return;
    }
    if (getActivity() != null) {
      GuiUtils.hideSoftKeyboard(getActivity());
    }
    // The text is passed on as typed, with no trimming or empty check here.
    final String fineId = fineIdInput.getText().toString();
    callbacks.onCheckFineClick(fineId);
  }

}
