/*
 * Connects the fragment_survey_details layout to five final fields: a Button, an ImageView, a
 * LinearLayout and two TextViews, all under a ConstraintLayout root. Both inflate overloads end in
 * bind, which resolves the ids in order and builds the instance only when every lookup succeeds.
 * Otherwise it throws, naming the first id it could not find.
 */
package com.talvabex.app.travipay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talvabex.app.travipay.R;

public final class FragmentSurveyDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonClose;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout layoutPredictions;

  @NonNull
  public final TextView textViewDescription;

  @NonNull
  public final TextView textViewTitle;

  private FragmentSurveyDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonClose, @NonNull ImageView imageView,
      @NonNull LinearLayout layoutPredictions, @NonNull TextView textViewDescription,
      @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.imageView = imageView;
    this.layoutPredictions = layoutPredictions;
    this.textViewDescription = textViewDescription;
    this.textViewTitle = textViewTitle;
  }

  /**
   * Returns the root as a ConstraintLayout rather than the plain View that ViewBinding declares,
   * so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSurveyDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSurveyDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_survey_details, parent, false);
    // When attachToParent is true, parent must be non-null, because it is dereferenced here to add
    // the root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSurveyDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id before it searches, so a break here carries the failing id out of the
    // block. Searching stops at the first null; a missing imageView means layoutPredictions and
    // both TextViews are not checked.
    missingId: {
      id = R.id.buttonClose;
      Button buttonClose = (Button) rootView.findViewById(id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = (ImageView) rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.layoutPredictions;
      LinearLayout layoutPredictions = (LinearLayout) rootView.findViewById(id);
      if (layoutPredictions == null) {
        break missingId;
      }

      id = R.id.textViewDescription;
      TextView textViewDescription = (TextView) rootView.findViewById(id);
      if (textViewDescription == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = (TextView) rootView.findViewById(id);
      if (textViewTitle == null) {
        break missingId;
      }

      // rootView is cast without a check, so passing a view whose type is not ConstraintLayout
      // throws ClassCastException even when all the children are found.
      return new FragmentSurveyDetailsBinding((ConstraintLayout) rootView, buttonClose, imageView,
          layoutPredictions, textViewDescription, textViewTitle);
    }
    // getResourceName turns the int id back into its package:type/name form for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
