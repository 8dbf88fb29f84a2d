/*
 * Gives typed access to the views of the fragment_survey_positive layout: a Button, three
 * RadioButtons, a RadioGroup and a TextView, rooted in a ConstraintLayout. Control runs from
 * inflate into bind, which checks each id in turn and constructs the instance only after all six
 * are found. A missing view ends in a NullPointerException that names its id.
 */
package com.talvabex.app.travipay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talvabex.app.travipay.R;

public final class FragmentSurveyPositiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonFeedback;

  @NonNull
  public final RadioButton radioButton1;

  @NonNull
  public final RadioButton radioButton2;

  @NonNull
  public final RadioButton radioButton3;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final TextView textViewHeadline;

  private FragmentSurveyPositiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonFeedback, @NonNull RadioButton radioButton1,
      @NonNull RadioButton radioButton2, @NonNull RadioButton radioButton3,
      @NonNull RadioGroup radioGroup, @NonNull TextView textViewHeadline) {
    this.rootView = rootView;
    this.buttonFeedback = buttonFeedback;
    this.radioButton1 = radioButton1;
    this.radioButton2 = radioButton2;
    this.radioButton3 = radioButton3;
    this.radioGroup = radioGroup;
    this.textViewHeadline = textViewHeadline;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower ConstraintLayout type of the stored root.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSurveyPositiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSurveyPositiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, lets the inflater size layout params correctly, while false keeps
    // the returned view as the layout root, so attaching happens separately below.
    View root = inflater.inflate(R.layout.fragment_survey_positive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSurveyPositiveBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order and break on the first null, leaving id set to that lookup.
    // If radioButton2 is missing, id is R.id.radioButton2 and the later ids are not searched.
    // Reordering these blocks changes which missing view is reported.
    missingId: {
      id = R.id.buttonFeedback;
      Button buttonFeedback = (Button) rootView.findViewById(id);
      if (buttonFeedback == null) {
        break missingId;
      }

      id = R.id.radioButton1;
      RadioButton radioButton1 = (RadioButton) rootView.findViewById(id);
      if (radioButton1 == null) {
        break missingId;
      }

      id = R.id.radioButton2;
      RadioButton radioButton2 = (RadioButton) rootView.findViewById(id);
      if (radioButton2 == null) {
        break missingId;
      }

      id = R.id.radioButton3;
      RadioButton radioButton3 = (RadioButton) rootView.findViewById(id);
      if (radioButton3 == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = (RadioGroup) rootView.findViewById(id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.textViewHeadline;
      TextView textViewHeadline = (TextView) rootView.findViewById(id);
      if (textViewHeadline == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null; the unchecked cast still requires
      // rootView to be a ConstraintLayout.
      return new FragmentSurveyPositiveBinding((ConstraintLayout) rootView, buttonFeedback,
          radioButton1, radioButton2, radioButton3, radioGroup, textViewHeadline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
