package com.talvabex.app.travipay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talvabex.app.travipay.R;
import com.talvabex.appcore.widgets.TintableButton;

/**
 * A ViewBinding implementation for the R.layout.dialog_lpn_selection view
 * To use this class, you can:
 * <ul>
 *     <li>Call one of the static inflate methods included in this class, or</li>
 *     <li>Call the static bind method included in this class</li>
 * </ul>
 *
 * We recommend calling one of the static inflate methods, unless your use case requires one of the other methods listed above.
 */

public final class DialogLpnSelectionBinding implements ViewBinding {
  /** The view of this binding */
  @NonNull
  private final LinearLayout rootView;

  // region public fields

  /**
   * The view with the R.id.actionAddLpn identifier; you may want to use this view directly to save calls to findViewById().
   */
  @NonNull
  public final TintableButton actionAddLpn;

  /**
   * The view with the R.id.recyclerView identifier; you may want to use this view directly to save calls to findViewById().
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The view with the R.id.title identifier; you may want to use this view directly to save calls to findViewById().
   */
  @NonNull
  public final TextView title;

  // endregion

  // region private constructors

  private DialogLpnSelectionBinding(
    @NonNull LinearLayout rootView,
    @NonNull TintableButton actionAddLpn,
    @NonNull RecyclerView recyclerView,
    @NonNull TextView title) {
    this.rootView = rootView;
    this.actionAddLpn = actionAddLpn;
    this.recyclerView = recyclerView;
    this.title = title;
  }

  // endregion

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  // region factory methods

  /**
   * Inflates and binds a new {@link #DialogLpnSelectionBinding} instance.
   * You do not need to bind this view. You only need to bind views that are created manually, i.e. using the view constructor
   */
  @NonNull
  public static DialogLpnSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes produce no LayoutParams, and the view is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates and binds a new {@link #DialogLpnSelectionBinding} instance.
   * You do not need to bind this view by default. You only need to bind views that are created manually, i.e. using the view constructor
   * @param inflater The inflator to be used to retrieve the view.
   * @param parent The parent view of the layout, used so the layout params used to create the view are correct
   * @param attachToRoot Whether or not the created view should immediately be
   *                     attached to the parent
   */
  @NonNull
  public static DialogLpnSelectionBinding inflate(
    @NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent,
    boolean attachToRoot) {
    /** The view that has been inflated */
    View root = inflater.inflate(R.layout.dialog_lpn_selection, parent, false);
    // Inflation above always passes false for attachToRoot, so the root gets LayoutParams from
    // parent but stays detached. Adding it here means bind() receives the layout root rather than
    // the parent. Passing true with a null parent throws NullPointerException here.
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind the specified view to a new {@link #DialogLpnSelectionBinding} instance.
   * You do not need to bind this view by default. You only need to bind views that are created manually, i.e. using the view constructor
   */
  @NonNull
  public static DialogLpnSelectionBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching. Breaking out leaves id naming the first view not
    // found, and the exception below reports that view by resource name.
    missingId: {
      id = R.id.actionAddLpn;
      // findViewById searches rootView and all its descendants. A view with this id but a type
      // other than TintableButton throws ClassCastException at this assignment.
      TintableButton actionAddLpn = rootView.findViewById(id);
      if (actionAddLpn == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // This assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new DialogLpnSelectionBinding((LinearLayout) rootView, actionAddLpn, recyclerView,
              title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  // endregion
}
