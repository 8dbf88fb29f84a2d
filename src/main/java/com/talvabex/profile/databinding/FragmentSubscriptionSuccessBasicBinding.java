/*
 * Inflates or wraps the fragment_subscription_success_basic layout and gives typed access to its
 * root LinearLayout, a Button and a TextView. Both inflate overloads end in bind, which looks up
 * each required child by id and throws if one is absent. Any instance that exists therefore holds
 * non-null views.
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

public final class FragmentSubscriptionSuccessBasicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonNext;

  @NonNull
  public final TextView labelStart;

  /**
   * Private, so instances come only from bind, after every child view has been found.
   */
  private FragmentSubscriptionSuccessBasicBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonNext, @NonNull TextView labelStart) {
    this.rootView = rootView;
    this.buttonNext = buttonNext;
    this.labelStart = labelStart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubscriptionSuccessBasicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubscriptionSuccessBasicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build the root's layout params for
    // that parent, and leaves attaching to the next step; attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_subscription_success_basic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubscriptionSuccessBasicBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id tried, so a break out of this block reports exactly the view
    // that was not found.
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

      return new FragmentSubscriptionSuccessBasicBinding((LinearLayout) rootView, buttonNext,
          labelStart);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
