package com.talvabex.app.travipay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.talvabex.app.travipay.R;

/**
 * A ViewBinding implementation for the R.layout.findmycar_smart_action_selector view
 * To use this class, you can:
 * <ul>
 *     <li>Call one of the static inflate methods included in this class, or</li>
 *     <li>Call the static bind method included in this class</li>
 * </ul>
 *
 * We recommend calling one of the static inflate methods, unless your use case requires one of the other methods listed above.
 */

public final class FindmycarSmartActionSelectorBinding implements ViewBinding {
  /** The view of this binding */
  @NonNull
  private final FrameLayout rootView;

  // region public fields

  /**
   * The view with the R.id.btn_delete_car_position identifier; you may want to use this view directly to save calls to findViewById().
   */
  @NonNull
  public final FloatingActionButton btnDeleteCarPosition;

  /**
   * The view with the R.id.btn_save_location identifier; you may want to use this view directly to save calls to findViewById().
   */
  @NonNull
  public final FloatingActionButton btnSaveLocation;

  /**
   * The view with the R.id.btn_save_note identifier; you may want to use this view directly to save calls to findViewById().
   */
  @NonNull
  public final FloatingActionButton btnSaveNote;

  /**
   * The view with the R.id.btn_save_photo identifier; you may want to use this view directly to save calls to findViewById().
   */
  @NonNull
  public final FloatingActionButton btnSavePhoto;

  // endregion

  // region private constructors

  private FindmycarSmartActionSelectorBinding(
    @NonNull FrameLayout rootView,
    @NonNull FloatingActionButton btnDeleteCarPosition,
    @NonNull FloatingActionButton btnSaveLocation,
    @NonNull FloatingActionButton btnSaveNote,
    @NonNull FloatingActionButton btnSavePhoto) {
    this.rootView = rootView;
    this.btnDeleteCarPosition = btnDeleteCarPosition;
    this.btnSaveLocation = btnSaveLocation;
    this.btnSaveNote = btnSaveNote;
    this.btnSavePhoto = btnSavePhoto;
  }

  // endregion

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  // region factory methods

  /**
   * Inflates and binds a new {@link #FindmycarSmartActionSelectorBinding} instance.
   * You do not need to bind this view. You only need to bind views that are created manually, i.e. using the view constructor
   */
  @NonNull
  public static FindmycarSmartActionSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates and binds a new {@link #FindmycarSmartActionSelectorBinding} instance.
   * You do not need to bind this view by default. You only need to bind views that are created manually, i.e. using the view constructor
   * @param inflater The inflator to be used to retrieve the view.
   * @param parent The parent view of the layout, used so the layout params used to create the view are correct
   * @param attachToRoot Whether or not the created view should immediately be
   *                     attached to the parent
   */
  @NonNull
  public static FindmycarSmartActionSelectorBinding inflate(
    @NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent,
    boolean attachToRoot) {
    /** The view that has been inflated */
    View root = inflater.inflate(R.layout.findmycar_smart_action_selector, parent, false);
    // Inflation never attaches the view, so attaching happens here. If attachToRoot is true,
    // parent must be non-null, or this throws NullPointerException.
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind the specified view to a new {@link #FindmycarSmartActionSelectorBinding} instance.
   * You do not need to bind this view by default. You only need to bind views that are created manually, i.e. using the view constructor
   */
  @NonNull
  public static FindmycarSmartActionSelectorBinding bind(@NonNull View rootView) {
    int id;
    // All four floating action buttons are required. id is set before each search, so on a break
    // it names the first one not found, and the buttons after it are not searched.
    missingId: {
      id = R.id.btn_delete_car_position;
      // The search covers rootView and all its descendants. A view with this id that is not a
      // FloatingActionButton throws ClassCastException here instead of breaking out.
      FloatingActionButton btnDeleteCarPosition = rootView.findViewById(id);
      if (btnDeleteCarPosition == null) {
        break missingId;
      }

      id = R.id.btn_save_location;
      FloatingActionButton btnSaveLocation = rootView.findViewById(id);
      if (btnSaveLocation == null) {
        break missingId;
      }

      id = R.id.btn_save_note;
      // If more than one descendant carries this id, the first match found by findViewById is
      // used.
      FloatingActionButton btnSaveNote = rootView.findViewById(id);
      if (btnSaveNote == null) {
        break missingId;
      }

      id = R.id.btn_save_photo;
      FloatingActionButton btnSavePhoto = rootView.findViewById(id);
      if (btnSavePhoto == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or the cast throws ClassCastException. Each button has
      // been checked for null above, which keeps the @NonNull fields non-null.
      return new FindmycarSmartActionSelectorBinding((FrameLayout) rootView,
              btnDeleteCarPosition, btnSaveLocation, btnSaveNote, btnSavePhoto);
    }
    // getResourceName reports the missing view as a resource name rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  // endregion
}
