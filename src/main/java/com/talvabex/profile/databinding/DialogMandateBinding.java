/*
 * Inflates or wraps the dialog_mandate layout and keeps typed references to its LinearLayout root,
 * two Buttons, a TextView and a MenuToolbar. Both inflate overloads route through bind, which
 * looks up the four children in order: accept button, decline button, text, toolbar. It builds the
 * holder only if all are present and otherwise throws naming the first absent ID.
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

import com.talvabex.appcore.widgets.MenuToolbar;
import com.talvabex.profile.R;

public final class DialogMandateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button acceptButton;

  @NonNull
  public final Button declineButton;

  @NonNull
  public final TextView textMandateContent;

  @NonNull
  public final MenuToolbar toolbar;

  /**
   * Private; its arguments come from bind, which has already ensured none is null.
   */
  private DialogMandateBinding(@NonNull LinearLayout rootView, @NonNull Button acceptButton,
      @NonNull Button declineButton, @NonNull TextView textMandateContent,
      @NonNull MenuToolbar toolbar) {
    this.rootView = rootView;
    this.acceptButton = acceptButton;
    this.declineButton = declineButton;
    this.textMandateContent = textMandateContent;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMandateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMandateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so bind gets the layout's own root. If attachToParent is true
    // and parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_mandate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMandateBinding bind(@NonNull View rootView) {
    int id;
    // Because id is reassigned before each lookup, breaking out leaves it at the failing lookup.
    // If declineButton and toolbar are both missing, only declineButton is reported.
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

      id = R.id.toolbar;
      MenuToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // ClassCastException results if rootView is not a LinearLayout.
      return new DialogMandateBinding((LinearLayout) rootView, acceptButton, declineButton,
          textMandateContent, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
