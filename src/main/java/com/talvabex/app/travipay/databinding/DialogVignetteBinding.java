package com.talvabex.app.travipay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvabex.app.travipay.R;

/**
 * A ViewBinding implementation for the R.layout.dialog_vignette view
 * To use this class, you can:
 * <ul>
 *     <li>Call one of the static inflate methods included in this class, or</li>
 *     <li>Call the static bind method included in this class</li>
 * </ul>
 *
 * We recommend calling one of the static inflate methods, unless your use case requires one of the other methods listed above.
 */

public final class DialogVignetteBinding implements ViewBinding {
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
   * The view with the R.id.btn_download identifier; you may want to use this view directly to save calls to findViewById().
   */
  @NonNull
  public final Button btnDownload;

  /**
   * The view with the R.id.checkbox identifier; you may want to use this view directly to save calls to findViewById().
   */
  @NonNull
  public final CheckBox checkbox;

  // endregion

  // region private constructors

  private DialogVignetteBinding(
    @NonNull LinearLayout rootView,
    @NonNull Button btnClose,
    @NonNull Button btnDownload,
    @NonNull CheckBox checkbox) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnDownload = btnDownload;
    this.checkbox = checkbox;
  }

  // endregion

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  // region factory methods

  /**
   * Inflates and binds a new {@link #DialogVignetteBinding} instance.
   * You do not need to bind this view. You only need to bind views that are created manually, i.e. using the view constructor
   */
  @NonNull
  public static DialogVignetteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates and binds a new {@link #DialogVignetteBinding} instance.
   * You do not need to bind this view by default. You only need to bind views that are created manually, i.e. using the view constructor
   * @param inflater The inflator to be used to retrieve the view.
   * @param parent The parent view of the layout, used so the layout params used to create the view are correct
   * @param attachToRoot Whether or not the created view should immediately be
   *                     attached to the parent
   */
  @NonNull
  public static DialogVignetteBinding inflate(
    @NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent,
    boolean attachToRoot) {
    /** The view that has been inflated */
    View root = inflater.inflate(R.layout.dialog_vignette, parent, false);
    // Inflation never attaches the view, so attaching happens here when requested. A null parent
    // with attachToRoot true throws NullPointerException.
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind the specified view to a new {@link #DialogVignetteBinding} instance.
   * You do not need to bind this view by default. You only need to bind views that are created manually, i.e. using the view constructor
   */
  @NonNull
  public static DialogVignetteBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so on a break it names the first view not found, which the
    // exception below reports.
    missingId: {
      id = R.id.btn_close;
      Button btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_download;
      // btn_close and btn_download are both Buttons but need distinct ids; each is required.
      Button btnDownload = rootView.findViewById(id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.checkbox;
      // A view with this id that is not a CheckBox throws ClassCastException at this assignment.
      CheckBox checkbox = rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new DialogVignetteBinding((LinearLayout) rootView, btnClose, btnDownload, checkbox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  // endregion
}
