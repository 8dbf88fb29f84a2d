/*
 * Binds the fine-check form: a check button, the fineIdInput edit field, its fineIdInputLayout,
 * and a toolbar under a LinearLayout root. Callers inflate with or without a parent, and both
 * paths hand the root to bind. Bind resolves each view by ID and fails on the first one that is
 * absent.
 */
package com.talvabex.app.travipay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.talvabex.app.travipay.R;
import com.talvabex.appcore.widgets.MenuToolbar;

public final class FragmentFineCheckBinding implements ViewBinding {
  /**
   * Private; getRoot returns it already typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonCheckFine;

  /**
   * The edit field and its surrounding TextInputLayout are stored separately, each under its own
   * layout ID, so both must exist in the layout.
   */
  @NonNull
  public final TextInputEditText fineIdInput;

  @NonNull
  public final TextInputLayout fineIdInputLayout;

  @NonNull
  public final MenuToolbar toolbar;

  private FragmentFineCheckBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonCheckFine, @NonNull TextInputEditText fineIdInput,
      @NonNull TextInputLayout fineIdInputLayout, @NonNull MenuToolbar toolbar) {
    this.rootView = rootView;
    this.buttonCheckFine = buttonCheckFine;
    this.fineIdInput = fineIdInput;
    this.fineIdInputLayout = fineIdInputLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFineCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFineCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; attachToParent true is honored below and requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_fine_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFineCheckBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow field order and the first null exits with id set to that view's ID. A missing
    // fineIdInputLayout is therefore reported only when buttonCheckFine and fineIdInput were both
    // found.
    missingId: {
      id = R.id.buttonCheckFine;
      Button buttonCheckFine = rootView.findViewById(id);
      if (buttonCheckFine == null) {
        break missingId;
      }

      id = R.id.fineIdInput;
      TextInputEditText fineIdInput = rootView.findViewById(id);
      if (fineIdInput == null) {
        break missingId;
      }

      id = R.id.fineIdInputLayout;
      TextInputLayout fineIdInputLayout = rootView.findViewById(id);
      if (fineIdInputLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MenuToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all four views were found; the root must be a LinearLayout for the cast
      // to succeed.
      return new FragmentFineCheckBinding((LinearLayout) rootView, buttonCheckFine, fineIdInput,
          fineIdInputLayout, toolbar);
    }
    // The resource name, not the raw integer ID, goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
