/*
 * Binds the fine-success layout, whose only bound view is a finish button under a LinearLayout
 * root. Either inflate overload passes the root to bind. Bind returns the binding if the button is
 * found and otherwise throws naming its ID.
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

import com.talvabex.app.travipay.R;

public final class FragmentFineSuccessBinding implements ViewBinding {
  /**
   * Private; getRoot exposes it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonFinish;

  private FragmentFineSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonFinish) {
    this.rootView = rootView;
    this.buttonFinish = buttonFinish;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFineSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFineSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent affects only layout parameters; the manual attach below
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_fine_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFineSuccessBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, the only way to reach the error path is a missing buttonFinish, so the
    // message always names that ID.
    missingId: {
      id = R.id.buttonFinish;
      Button buttonFinish = rootView.findViewById(id);
      if (buttonFinish == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new FragmentFineSuccessBinding((LinearLayout) rootView, buttonFinish);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
