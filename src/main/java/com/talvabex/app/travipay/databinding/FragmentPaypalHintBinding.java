/*
 * Binds the fragment_paypal_hint layout: a confirm Button, an AppCompatCheckBox and a TextView
 * under a LinearLayout root. The inflate overloads create the tree and defer to bind, which
 * resolves the three ids in order and builds the binding only when none is missing.
 */
package com.talvabex.app.travipay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;

import com.talvabex.app.travipay.R;

public final class FragmentPaypalHintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonConfirm;

  @NonNull
  public final AppCompatCheckBox dismissCheckBox;

  @NonNull
  public final TextView durationMax;

  /**
   * Called only by bind, with views already checked for null.
   */
  private FragmentPaypalHintBinding(@NonNull LinearLayout rootView, @NonNull Button buttonConfirm,
      @NonNull AppCompatCheckBox dismissCheckBox, @NonNull TextView durationMax) {
    this.rootView = rootView;
    this.buttonConfirm = buttonConfirm;
    this.dismissCheckBox = dismissCheckBox;
    this.durationMax = durationMax;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaypalHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaypalHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the return value is the layout root; attaching happens below when
    // requested, and then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_paypal_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaypalHintBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.buttonConfirm;
      Button buttonConfirm = rootView.findViewById(id);
      if (buttonConfirm == null) {
        break missingId;
      }

      id = R.id.dismissCheckBox;
      AppCompatCheckBox dismissCheckBox = rootView.findViewById(id);
      if (dismissCheckBox == null) {
        break missingId;
      }

      // The resource id is duration_max while the field is durationMax, so a rename in the layout
      // must be matched here, not in the field name.
      id = R.id.duration_max;
      TextView durationMax = rootView.findViewById(id);
      if (durationMax == null) {
        break missingId;
      }

      return new FragmentPaypalHintBinding((LinearLayout) rootView, buttonConfirm, dismissCheckBox,
          durationMax);
    }
    // If duration_max is the missing view, the message carries that resource name with its
    // underscore, not the field name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
