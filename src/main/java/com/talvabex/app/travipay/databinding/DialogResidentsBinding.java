package com.talvabex.app.travipay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvabex.app.travipay.R;

/**
 * A ViewBinding implementation for the R.layout.dialog_residents view
 * To use this class, you can:
 * <ul>
 *     <li>Call one of the static {@link #inflate} methods included in this class, or</li>
 *     <li>Call the static {@link #bind} method included in this class</li>
 * </ul>
 *
 * We recommend calling one of the static inflate methods, unless your use case requires one of the other methods listed above.
 */

public final class DialogResidentsBinding implements ViewBinding {
  /** The view of this binding */
  @NonNull
  private final LinearLayout rootView;

  // region public fields

  /**
   * The view with the R.id.btn_close identifier; you may want to use this view directly to save calls to findViewById().
   */
  @NonNull
  public final Button btnClose;

  /**
   * The view with the R.id.checkbox identifier; you may want to use this view directly to save calls to findViewById().
   */
  @NonNull
  public final CheckBox checkbox;

  /**
   * The view with the R.id.residentsDialogMessage identifier; you may want to use this view directly to save calls to findViewById().
   */
  @NonNull
  public final TextView residentsDialogMessage;

  // endregion

  // region private constructors

  private DialogResidentsBinding(
    @NonNull LinearLayout rootView,
    @NonNull Button btnClose,
    @NonNull CheckBox checkbox,
    @NonNull TextView residentsDialogMessage) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.checkbox = checkbox;
    this.residentsDialogMessage = residentsDialogMessage;
  }

  // endregion

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  // region factory methods

  /**
   * Inflates and binds a new {@link #DialogResidentsBinding} instance.
   * You do not need to bind this view. You only need to bind views that are created manually, i.e. using the view constructor
   */
  @NonNull
  public static DialogResidentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates and binds a new {@link #DialogResidentsBinding} instance.
   * You do not need to bind this view by default. You only need to bind views that are created manually, i.e. using the view constructor
   * @param inflater The inflator to be used to retrieve the view.
   * @param parent The parent view of the layout, used so the layout params used to create the view are correct
   * @param attachToRoot Whether or not the created view should immediately be
   *                     attached to the parent
   */
  @NonNull
  public static DialogResidentsBinding inflate(
    @NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent,
    boolean attachToRoot) {
    /** The view that has been inflated */
    View root = inflater.inflate(R.layout.dialog_residents, parent, false);
    // The view is added here rather than by the inflater, so bind() always gets the layout root.
    // If attachToRoot is true, parent must be non-null.
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind the specified view to a new {@link #DialogResidentsBinding} instance.
   * You do not need to bind this view by default. You only need to bind views that are created manually, i.e. using the view constructor
   */
  @NonNull
  public static DialogResidentsBinding bind(@NonNull View rootView) {
    int id;
    // On any break, id names the first view not found. The lookup order btn_close, checkbox,
    // residentsDialogMessage therefore decides which view is reported when several are missing.
    missingId: {
      id = R.id.btn_close;
      // The search covers rootView and all its descendants. A view with this id that is not a
      // Button throws ClassCastException here.
      Button btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.checkbox;
      // If more than one descendant carries this id, the first match found by findViewById is
      // used.
      CheckBox checkbox = rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.residentsDialogMessage;
      TextView residentsDialogMessage = rootView.findViewById(id);
      if (residentsDialogMessage == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this throws ClassCastException.
      return new DialogResidentsBinding((LinearLayout) rootView, btnClose, checkbox,
              residentsDialogMessage);
    }
    // getResourceName turns the numeric id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  // endregion
}
