/*
 * Wraps the item_feedback_subject layout, whose root is itself a TextView, so getRoot and text1
 * return the same view. inflate always creates the view unattached, adds it to parent only when
 * asked, and then hands it to bind, which does no id lookup at all.
 */
package com.talvabex.app.travipay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvabex.app.travipay.R;

public final class ItemFeedbackSubjectBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text1;

  private ItemFeedbackSubjectBinding(@NonNull TextView rootView, @NonNull TextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedbackSubjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedbackSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_feedback_subject, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedbackSubjectBinding bind(@NonNull View rootView) {
    // Casting null would succeed silently and leave both fields null, so this check is what turns
    // a null argument into an immediate, named failure.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a TextView, otherwise this cast throws ClassCastException.
    TextView text1 = (TextView) rootView;

    return new ItemFeedbackSubjectBinding((TextView) rootView, text1);
  }
}
