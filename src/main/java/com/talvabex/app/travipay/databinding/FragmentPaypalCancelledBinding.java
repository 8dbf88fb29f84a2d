/*
 * Binds the fragment_paypal_cancelled layout, exposing a close Button and an AppCompatCheckBox
 * under a LinearLayout root. Inflating goes through bind, which looks up buttonClose and then
 * dismissCheckBox and throws with the resource name of whichever is missing first.
 */
package com.talvabex.app.travipay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;

import com.talvabex.app.travipay.R;

public final class FragmentPaypalCancelledBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonClose;

  @NonNull
  public final AppCompatCheckBox dismissCheckBox;

  /**
   * Reached only from bind, once both views have been found.
   */
  private FragmentPaypalCancelledBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonClose, @NonNull AppCompatCheckBox dismissCheckBox) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.dismissCheckBox = dismissCheckBox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaypalCancelledBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaypalCancelledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root is returned; attaching below requires a non-null
    // parent when the flag is true.
    View root = inflater.inflate(R.layout.fragment_paypal_cancelled, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaypalCancelledBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.buttonClose;
      Button buttonClose = rootView.findViewById(id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.dismissCheckBox;
      AppCompatCheckBox dismissCheckBox = rootView.findViewById(id);
      if (dismissCheckBox == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentPaypalCancelledBinding((LinearLayout) rootView, buttonClose,
          dismissCheckBox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
