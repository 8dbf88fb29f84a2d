/*
 * Wraps the fragment_subscription_success_premium layout in a holder that exposes its button, two
 * labels and two nested LinearLayouts as typed fields. Inflation always goes through bind, which
 * searches the tree for five ids in a fixed order and stops at the first one not found, throwing a
 * NullPointerException that names it. A holder is built only when all five views exist, and the
 * root must be a LinearLayout or the cast in bind fails.
 */
package com.talvabex.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvabex.profile.R;

public final class FragmentSubscriptionSuccessPremiumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonNext;

  @NonNull
  public final TextView labelStart;

  @NonNull
  public final TextView labelYearly;

  @NonNull
  public final LinearLayout layoutStartTime;

  @NonNull
  public final LinearLayout layoutWelcomePackage;

  /**
   * Fields are assigned once here; the holder keeps no state beyond these view references.
   */
  private FragmentSubscriptionSuccessPremiumBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonNext, @NonNull TextView labelStart, @NonNull TextView labelYearly,
      @NonNull LinearLayout layoutStartTime, @NonNull LinearLayout layoutWelcomePackage) {
    this.rootView = rootView;
    this.buttonNext = buttonNext;
    this.labelStart = labelStart;
    this.labelYearly = labelYearly;
    this.layoutStartTime = layoutStartTime;
    this.layoutWelcomePackage = layoutWelcomePackage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubscriptionSuccessPremiumBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubscriptionSuccessPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the lines below, while parent still decides which layout params the
    // root receives.
    View root = inflater.inflate(R.layout.fragment_subscription_success_premium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubscriptionSuccessPremiumBinding bind(@NonNull View rootView) {
    int id;
    // Each step overwrites id before searching. For example, if labelStart is found but
    // labelYearly is not, the break leaves id at R.id.labelYearly and the message names that view.
    missingId: {
      id = R.id.buttonNext;
      Button buttonNext = (Button) rootView.findViewById(id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.labelStart;
      TextView labelStart = (TextView) rootView.findViewById(id);
      if (labelStart == null) {
        break missingId;
      }

      id = R.id.labelYearly;
      TextView labelYearly = (TextView) rootView.findViewById(id);
      if (labelYearly == null) {
        break missingId;
      }

      id = R.id.layoutStartTime;
      LinearLayout layoutStartTime = (LinearLayout) rootView.findViewById(id);
      if (layoutStartTime == null) {
        break missingId;
      }

      id = R.id.layoutWelcomePackage;
      LinearLayout layoutWelcomePackage = (LinearLayout) rootView.findViewById(id);
      if (layoutWelcomePackage == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; any other root type
      // throws ClassCastException here.
      return new FragmentSubscriptionSuccessPremiumBinding((LinearLayout) rootView, buttonNext,
          labelStart, labelYearly, layoutStartTime, layoutWelcomePackage);
    }
    // Reached only through a break, because the labeled block ends in a return on success.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
