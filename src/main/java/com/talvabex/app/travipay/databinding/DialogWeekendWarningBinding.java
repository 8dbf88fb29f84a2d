package com.talvabex.app.travipay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvabex.app.travipay.R;

/**
 * A ViewBinding implementation for the R.layout.dialog_weekend_warning view
 * To use this class, you can:
 * <ul>
 *     <li>Call one of the static inflate methods included in this class, or</li>
 *     <li>Call the static bind method included in this class</li>
 * </ul>
 *
 * We recommend calling one of the static inflate methods, unless your use case requires one of the other methods listed above.
 */

public final class DialogWeekendWarningBinding implements ViewBinding {
  /** The view of this binding */
  @NonNull
  private final LinearLayout rootView;

  // region public fields

  @NonNull
  public final Button buttonClose;

  // endregion

  // region private constructors

  private DialogWeekendWarningBinding(
    @NonNull LinearLayout rootView,
    @NonNull Button buttonClose) {
    this.rootView = rootView;
    // This holds the view found under R.id.buttonClose, which bind() has already checked for null.
    this.buttonClose = buttonClose;
  }

  // endregion

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  // region factory methods

  /**
   * Inflates and binds a new {@link #DialogWeekendWarningBinding} instance.
   * You do not need to bind this view. You only need to bind views that are created manually, i.e. using the view constructor
   */
  @NonNull
  public static DialogWeekendWarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates and binds a new {@link #DialogWeekendWarningBinding} instance.
   * You do not need to bind this view by default. You only need to bind views that are created manually, i.e. using the view constructor
   * @param inflater The inflator to be used to retrieve the view.
   * @param parent The parent view of the layout, used so the layout params used to create the view are correct
   * @param attachToRoot Whether or not the created view should immediately be
   *                     attached to the parent
   */
  @NonNull
  public static DialogWeekendWarningBinding inflate(
    @NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent,
    boolean attachToRoot) {
    /** The view that has been inflated */
    View root = inflater.inflate(R.layout.dialog_weekend_warning, parent, false);
    // A null parent with attachToRoot true throws NullPointerException here. Otherwise root is
    // attached after inflating, so bind() still receives the layout root.
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind the specified view to a new {@link #DialogWeekendWarningBinding} instance.
   * You do not need to bind this view by default. You only need to bind views that are created manually, i.e. using the view constructor
   */
  @NonNull
  public static DialogWeekendWarningBinding bind(@NonNull View rootView) {
    int id;
    // Only one view is looked up, so a break here always means buttonClose is missing.
    missingId: {
      id = R.id.buttonClose;
      // A match that is not a Button throws ClassCastException instead of reaching the null check.
      Button buttonClose = rootView.findViewById(id);
      if (buttonClose == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new DialogWeekendWarningBinding((LinearLayout) rootView, buttonClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  // endregion
}
