/*
 * Maps the fragment_survey_negative layout onto final fields for a Button, five CheckBoxes, an
 * EditText and two TextViews under a ConstraintLayout root. The inflate overloads create the tree
 * and call bind. bind searches for the nine ids in a fixed order and builds the instance only when
 * all are present. Because the constructor is private and bind rejects nulls, code holding an
 * instance can use every field without checks.
 */
package com.talvabex.app.travipay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talvabex.app.travipay.R;

public final class FragmentSurveyNegativeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonFeedback;

  @NonNull
  public final CheckBox checkBox1;

  @NonNull
  public final CheckBox checkBox2;

  @NonNull
  public final CheckBox checkBox3;

  @NonNull
  public final CheckBox checkBox4;

  @NonNull
  public final CheckBox checkBox5;

  @NonNull
  public final EditText editText;

  @NonNull
  public final TextView textViewHeadline;

  @NonNull
  public final TextView textViewSubHeadline;

  /**
   * Only bind calls this constructor, after each view it receives has been found; it just stores
   * them.
   */
  private FragmentSurveyNegativeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonFeedback, @NonNull CheckBox checkBox1, @NonNull CheckBox checkBox2,
      @NonNull CheckBox checkBox3, @NonNull CheckBox checkBox4, @NonNull CheckBox checkBox5,
      @NonNull EditText editText, @NonNull TextView textViewHeadline,
      @NonNull TextView textViewSubHeadline) {
    this.rootView = rootView;
    this.buttonFeedback = buttonFeedback;
    this.checkBox1 = checkBox1;
    this.checkBox2 = checkBox2;
    this.checkBox3 = checkBox3;
    this.checkBox4 = checkBox4;
    this.checkBox5 = checkBox5;
    this.editText = editText;
    this.textViewHeadline = textViewHeadline;
    this.textViewSubHeadline = textViewSubHeadline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent, so layout params on the layout's root element are not applied and nothing
   * is attached; callers that need those params should use the three-argument form with a parent.
   */
  @NonNull
  public static FragmentSurveyNegativeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSurveyNegativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the inflater return the layout root itself; addView
    // then attaches it manually, so bind always receives that root and not the parent.
    View root = inflater.inflate(R.layout.fragment_survey_negative, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSurveyNegativeBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives every lookup a single exit: on null it breaks to the exception code,
    // with id still holding the id that was just tried. With checkBox4 absent, buttonFeedback and
    // checkBox1 to checkBox3 resolve, id is R.id.checkBox4, and checkBox5 through
    // textViewSubHeadline are never searched.
    missingId: {
      id = R.id.buttonFeedback;
      Button buttonFeedback = (Button) rootView.findViewById(id);
      if (buttonFeedback == null) {
        break missingId;
      }

      id = R.id.checkBox1;
      CheckBox checkBox1 = (CheckBox) rootView.findViewById(id);
      if (checkBox1 == null) {
        break missingId;
      }

      id = R.id.checkBox2;
      CheckBox checkBox2 = (CheckBox) rootView.findViewById(id);
      if (checkBox2 == null) {
        break missingId;
      }

      id = R.id.checkBox3;
      CheckBox checkBox3 = (CheckBox) rootView.findViewById(id);
      if (checkBox3 == null) {
        break missingId;
      }

      id = R.id.checkBox4;
      CheckBox checkBox4 = (CheckBox) rootView.findViewById(id);
      if (checkBox4 == null) {
        break missingId;
      }

      id = R.id.checkBox5;
      CheckBox checkBox5 = (CheckBox) rootView.findViewById(id);
      if (checkBox5 == null) {
        break missingId;
      }

      id = R.id.editText;
      EditText editText = (EditText) rootView.findViewById(id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.textViewHeadline;
      TextView textViewHeadline = (TextView) rootView.findViewById(id);
      if (textViewHeadline == null) {
        break missingId;
      }

      id = R.id.textViewSubHeadline;
      TextView textViewSubHeadline = (TextView) rootView.findViewById(id);
      if (textViewSubHeadline == null) {
        break missingId;
      }

      return new FragmentSurveyNegativeBinding((ConstraintLayout) rootView, buttonFeedback,
          checkBox1, checkBox2, checkBox3, checkBox4, checkBox5, editText, textViewHeadline,
          textViewSubHeadline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException, with the resource name of the first missing id joined to the
    // fixed message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
