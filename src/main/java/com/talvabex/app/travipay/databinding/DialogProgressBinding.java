package com.talvabex.app.travipay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvabex.app.travipay.R;

import java.util.Objects;

/**
 * A ViewBinding implementation for the R.layout.dialog_progress view
 * To use this class, you can:
 * <ul>
 *     <li>Call one of the static inflate methods included in this class, or</li>
 *     <li>Call the static bind method included in this class</li>
 * </ul>
 *
 * We recommend calling one of the static inflate methods, unless your use case requires one of the other methods listed above.
 */

public final class DialogProgressBinding implements ViewBinding {
  /** The view of this binding */
  @NonNull
  private final FrameLayout rootView;

  // region private constructors

  private DialogProgressBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  // endregion

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  // region factory methods

  /**
   * Inflates and binds a new {@link #DialogProgressBinding} instance.
   * You do not need to bind this view. You only need to bind views that are created manually, i.e. using the view constructor
   */
  @NonNull
  public static DialogProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned detached and without LayoutParams from any parent.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates and binds a new {@link #DialogProgressBinding} instance.
   * You do not need to bind this view by default. You only need to bind views that are created manually, i.e. using the view constructor
   * @param inflater The inflator to be used to retrieve the view.
   * @param parent The parent view of the layout, used so the layout params used to create the view are correct
   * @param attachToRoot Whether or not the created view should immediately be
   *                     attached to the parent
   */
  @NonNull
  public static DialogProgressBinding inflate(
    @NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent,
    boolean attachToRoot) {
    /** The view that has been inflated */
    View root = inflater.inflate(R.layout.dialog_progress, parent, false);
    // A null parent together with attachToRoot true throws NullPointerException here.
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind the specified view to a new {@link #DialogProgressBinding} instance.
   * You do not need to bind this view by default. You only need to bind views that are created manually, i.e. using the view constructor
   */
  @NonNull
  public static DialogProgressBinding bind(@NonNull View rootView) {
    // There are no child lookups, so this is the only null check. Casting null does not throw, so
    // without this check a null rootView would give a binding whose root is null.
    Objects.requireNonNull(rootView, "rootView");

    // The root must be a FrameLayout, or this throws ClassCastException.
    return new DialogProgressBinding((FrameLayout) rootView);
  }

  // endregion
}
