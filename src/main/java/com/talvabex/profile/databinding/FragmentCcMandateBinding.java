/*
 * Binds the three required children of the fragment_cc_mandate layout (acceptButton, declineButton
 * and textMandateContent) to final fields under a LinearLayout root. inflate builds the tree and
 * passes it to bind, which looks the views up in that order and throws on the first one absent, so
 * a returned instance never holds a null view.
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

public final class FragmentCcMandateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button acceptButton;

  @NonNull
  public final Button declineButton;

  @NonNull
  public final TextView textMandateContent;

  private FragmentCcMandateBinding(@NonNull LinearLayout rootView, @NonNull Button acceptButton,
      @NonNull Button declineButton, @NonNull TextView textMandateContent) {
    this.rootView = rootView;
    this.acceptButton = acceptButton;
    this.declineButton = declineButton;
    this.textMandateContent = textMandateContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCcMandateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCcMandateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. When attachToParent is true, parent must be
    // non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_cc_mandate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCcMandateBinding bind(@NonNull View rootView) {
    int id;
    // For example, if declineButton is absent, id is left at R.id.declineButton,
    // textMandateContent is never searched, and the exception names declineButton.
    missingId: {
      id = R.id.acceptButton;
      Button acceptButton = rootView.findViewById(id);
      if (acceptButton == null) {
        break missingId;
      }

      id = R.id.declineButton;
      Button declineButton = rootView.findViewById(id);
      if (declineButton == null) {
        break missingId;
      }

      id = R.id.textMandateContent;
      TextView textMandateContent = rootView.findViewById(id);
      if (textMandateContent == null) {
        break missingId;
      }

      // The root cast runs only after every lookup succeeds.
      return new FragmentCcMandateBinding((LinearLayout) rootView, acceptButton, declineButton,
          textMandateContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
