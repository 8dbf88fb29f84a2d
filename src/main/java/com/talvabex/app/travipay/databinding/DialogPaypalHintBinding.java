package com.talvabex.app.travipay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;

import com.talvabex.app.travipay.R;

/**
 * A ViewBinding implementation for the R.layout.dialog_paypal_hint view
 * To use this class, you can:
 * <ul>
 *     <li>Call one of the static {@link #inflate} methods included in this class, or</li>
 *     <li>Call the static {@link #bind} method included in this class</li>
 * </ul>
 *
 * We recommend calling one of the static inflate methods, unless your use case requires one of the other methods listed above.
 */

public final class DialogPaypalHintBinding implements ViewBinding {
  /** The view of this binding */
  @NonNull
  private final LinearLayout rootView;

  // region public fields

  /**
   * The view with the R.id.dismissCheckBox identifier; you may want to use this view directly to save calls to findViewById().
   */
  @NonNull
  public final AppCompatCheckBox dismissCheckBox;

  /**
   * The view with the R.id.paypalHintContent identifier; you may want to use this view directly to save calls to findViewById().
   */
  @NonNull
  public final TextView paypalHintContent;

  // endregion

  // region private constructors

  private DialogPaypalHintBinding(
    @NonNull LinearLayout rootView,
    @NonNull AppCompatCheckBox dismissCheckBox,
    @NonNull TextView paypalHintContent) {
    this.rootView = rootView;
    this.dismissCheckBox = dismissCheckBox;
    this.paypalHintContent = paypalHintContent;
  }

  // endregion

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  // region factory methods

  /**
   * Inflates and binds a new {@link #DialogPaypalHintBinding} instance.
   * You do not need to bind this view. You only need to bind views that are created manually, i.e. using the view constructor
   */
  @NonNull
  public static DialogPaypalHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates and binds a new {@link #DialogPaypalHintBinding} instance.
   * You do not need to bind this view by default. You only need to bind views that are created manually, i.e. using the view constructor
   * @param inflater The inflator to be used to retrieve the view.
   * @param parent The parent view of the layout, used so the layout params used to create the view are correct
   * @param attachToRoot Whether or not the created view should immediately be
   *                     attached to the parent
   */
  @NonNull
  public static DialogPaypalHintBinding inflate(
    @NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent,
    boolean attachToRoot) {
    /** The view that has been inflated */
    View root = inflater.inflate(R.layout.dialog_paypal_hint, parent, false);
    // parent may be null only while attachToRoot is false; otherwise this call throws
    // NullPointerException.
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind the specified view to a new {@link #DialogPaypalHintBinding} instance.
   * You do not need to bind this view by default. You only need to bind views that are created manually, i.e. using the view constructor
   */
  @NonNull
  public static DialogPaypalHintBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first miss, so only one missing view is ever
    // reported even when several are absent.
    missingId: {
      id = R.id.dismissCheckBox;
      // A view found under this id must be an AppCompatCheckBox or a subclass, or the assignment
      // throws ClassCastException.
      AppCompatCheckBox dismissCheckBox = rootView.findViewById(id);
      if (dismissCheckBox == null) {
        break missingId;
      }

      id = R.id.paypalHintContent;
      TextView paypalHintContent = rootView.findViewById(id);
      if (paypalHintContent == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new DialogPaypalHintBinding((LinearLayout) rootView, dismissCheckBox,
              paypalHintContent);
    }
    // The name comes from the view's resources, so the message shows the id as package:type/name
    // rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  // endregion
}
