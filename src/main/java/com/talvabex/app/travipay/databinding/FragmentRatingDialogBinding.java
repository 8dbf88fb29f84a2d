/*
 * Holds typed references to the views of the fragment_rating_dialog layout: five ImageButtons, two
 * Buttons and a TextView under a ConstraintLayout root. Both inflate overloads build the view tree
 * and pass it to bind. bind looks up each child by id and calls the private constructor only after
 * all eight are found, so an instance never holds a null view. The fields are final and set once,
 * and getRoot hands back the top container.
 */
package com.talvabex.app.travipay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talvabex.app.travipay.R;

public final class FragmentRatingDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnStar1;

  @NonNull
  public final ImageButton btnStar2;

  @NonNull
  public final ImageButton btnStar3;

  @NonNull
  public final ImageButton btnStar4;

  @NonNull
  public final ImageButton btnStar5;

  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final Button buttonOk;

  @NonNull
  public final TextView textViewTitle;

  /**
   * Private, so bind is the only way to create an instance, and every argument has already passed
   * a null check there.
   */
  private FragmentRatingDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnStar1, @NonNull ImageButton btnStar2, @NonNull ImageButton btnStar3,
      @NonNull ImageButton btnStar4, @NonNull ImageButton btnStar5, @NonNull Button buttonCancel,
      @NonNull Button buttonOk, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.btnStar1 = btnStar1;
    this.btnStar2 = btnStar2;
    this.btnStar3 = btnStar3;
    this.btnStar4 = btnStar4;
    this.btnStar5 = btnStar5;
    this.buttonCancel = buttonCancel;
    this.buttonOk = buttonOk;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * unattached; the caller must add it to a view tree itself.
   */
  @NonNull
  public static FragmentRatingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRatingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's own root; with true the inflater would
    // return parent instead, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_rating_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRatingDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first and breaks out of this block on null, which skips the return.
    // Lookups run in field order, so the first missing view ends the chain. For example, with
    // btnStar3 absent, id stays R.id.btnStar3 when the break happens, and btnStar4 onward are
    // never searched.
    missingId: {
      id = R.id.btnStar1;
      ImageButton btnStar1 = (ImageButton) rootView.findViewById(id);
      if (btnStar1 == null) {
        break missingId;
      }

      id = R.id.btnStar2;
      ImageButton btnStar2 = (ImageButton) rootView.findViewById(id);
      if (btnStar2 == null) {
        break missingId;
      }

      id = R.id.btnStar3;
      ImageButton btnStar3 = (ImageButton) rootView.findViewById(id);
      if (btnStar3 == null) {
        break missingId;
      }

      id = R.id.btnStar4;
      ImageButton btnStar4 = (ImageButton) rootView.findViewById(id);
      if (btnStar4 == null) {
        break missingId;
      }

      id = R.id.btnStar5;
      ImageButton btnStar5 = (ImageButton) rootView.findViewById(id);
      if (btnStar5 == null) {
        break missingId;
      }

      id = R.id.buttonCancel;
      Button buttonCancel = (Button) rootView.findViewById(id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.buttonOk;
      Button buttonOk = (Button) rootView.findViewById(id);
      if (buttonOk == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = (TextView) rootView.findViewById(id);
      if (textViewTitle == null) {
        break missingId;
      }

      return new FragmentRatingDialogBinding((ConstraintLayout) rootView, btnStar1, btnStar2,
          btnStar3, btnStar4, btnStar5, buttonCancel, buttonOk, textViewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
