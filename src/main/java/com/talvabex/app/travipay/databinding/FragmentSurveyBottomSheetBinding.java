/*
 * Wraps the fragment_survey_bottom_sheet layout in an object with one final field for each view it
 * needs: a FrameLayout, two TintableButtons, an ImageButton and four TextViews. inflate creates
 * the tree, adds it to a parent if asked, and passes it to bind. bind resolves every id against
 * the root before it constructs anything, so no field is ever null. The root ConstraintLayout can
 * only be reached through getRoot.
 */
package com.talvabex.app.travipay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talvabex.app.travipay.R;
import com.talvabex.appcore.widgets.TintableButton;

public final class FragmentSurveyBottomSheetBinding implements ViewBinding {
  /**
   * Top of the inflated tree; it is private because ViewBinding exposes it through getRoot rather
   * than as a field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout buttonLayout;

  @NonNull
  public final TintableButton buttonNo;

  @NonNull
  public final TintableButton buttonYes;

  @NonNull
  public final ImageButton imageButtonClose;

  @NonNull
  public final TextView textViewLearnMore;

  @NonNull
  public final TextView textViewMerci;

  @NonNull
  public final TextView textViewMessage;

  @NonNull
  public final TextView textViewTitle;

  private FragmentSurveyBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout buttonLayout, @NonNull TintableButton buttonNo,
      @NonNull TintableButton buttonYes, @NonNull ImageButton imageButtonClose,
      @NonNull TextView textViewLearnMore, @NonNull TextView textViewMerci,
      @NonNull TextView textViewMessage, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.buttonLayout = buttonLayout;
    this.buttonNo = buttonNo;
    this.buttonYes = buttonYes;
    this.imageButtonClose = imageButtonClose;
    this.textViewLearnMore = textViewLearnMore;
    this.textViewMerci = textViewMerci;
    this.textViewMessage = textViewMessage;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSurveyBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSurveyBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build matching layout params; attaching is left
    // to the addView call below, so the returned view is always the layout root.
    View root = inflater.inflate(R.layout.fragment_survey_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSurveyBottomSheetBinding bind(@NonNull View rootView) {
    // Declared before the labeled block so that the failure path after the block can still read
    // the id that was tried last.
    int id;
    // A break from inside this block jumps past the return to the exception code, and id then
    // holds the id that failed. If textViewMerci is missing, buttonLayout through
    // textViewLearnMore have already been found, id equals R.id.textViewMerci, and the last two
    // TextViews are never looked up.
    missingId: {
      id = R.id.buttonLayout;
      FrameLayout buttonLayout = (FrameLayout) rootView.findViewById(id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.buttonNo;
      // findViewById searches rootView and all of its descendants; if a view with this id exists
      // but is not a TintableButton, the cast throws ClassCastException instead of reaching the
      // null check.
      TintableButton buttonNo = (TintableButton) rootView.findViewById(id);
      if (buttonNo == null) {
        break missingId;
      }

      id = R.id.buttonYes;
      TintableButton buttonYes = (TintableButton) rootView.findViewById(id);
      if (buttonYes == null) {
        break missingId;
      }

      id = R.id.imageButtonClose;
      ImageButton imageButtonClose = (ImageButton) rootView.findViewById(id);
      if (imageButtonClose == null) {
        break missingId;
      }

      id = R.id.textViewLearnMore;
      TextView textViewLearnMore = (TextView) rootView.findViewById(id);
      if (textViewLearnMore == null) {
        break missingId;
      }

      id = R.id.textViewMerci;
      TextView textViewMerci = (TextView) rootView.findViewById(id);
      if (textViewMerci == null) {
        break missingId;
      }

      id = R.id.textViewMessage;
      TextView textViewMessage = (TextView) rootView.findViewById(id);
      if (textViewMessage == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = (TextView) rootView.findViewById(id);
      if (textViewTitle == null) {
        break missingId;
      }

      return new FragmentSurveyBottomSheetBinding((ConstraintLayout) rootView, buttonLayout,
          buttonNo, buttonYes, imageButtonClose, textViewLearnMore, textViewMerci, textViewMessage,
          textViewTitle);
    }
    // Converts the numeric id into its resource name, so the message names the missing view rather
    // than an opaque integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
