/*
 * Holds the two buttons of the confirm step of the start/stop controls. inflate does not create a
 * standalone view: it adds the layout's views into a parent the caller must supply and then binds
 * that parent. The binding's root is therefore the caller's container, not a new view.
 */
package com.talvabex.app.travipay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.talvabex.app.travipay.R;

public final class LayoutStartStopControlsConfirmBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Button buttonCancelParking;

  @NonNull
  public final Button buttonConfirmStartParking;

  private LayoutStartStopControlsConfirmBinding(@NonNull View rootView,
      @NonNull Button buttonCancelParking, @NonNull Button buttonConfirmStartParking) {
    this.rootView = rootView;
    this.buttonCancelParking = buttonCancelParking;
    this.buttonConfirmStartParking = buttonConfirmStartParking;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStartStopControlsConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent both receives the inflated views and becomes the bound root, so null is rejected
    // before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, the inflater attaches the inflated views to parent.
    inflater.inflate(R.layout.layout_start_stop_controls_confirm, parent);
    // Binding parent instead of the inflater's result means findViewById searches the whole
    // container, which may also hold views other than these buttons.
    return bind(parent);
  }

  @NonNull
  public static LayoutStartStopControlsConfirmBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup leaves id set to the button being searched for, and the code after the block
    // turns that ID into the error message.
    missingId: {
      id = R.id.buttonCancelParking;
      Button buttonCancelParking = rootView.findViewById(id);
      if (buttonCancelParking == null) {
        break missingId;
      }

      id = R.id.buttonConfirmStartParking;
      Button buttonConfirmStartParking = rootView.findViewById(id);
      if (buttonConfirmStartParking == null) {
        break missingId;
      }

      return new LayoutStartStopControlsConfirmBinding(rootView, buttonCancelParking,
          buttonConfirmStartParking);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
