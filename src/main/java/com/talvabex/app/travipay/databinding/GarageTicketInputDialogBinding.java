/*
 * Holds direct references to the two views of the garage ticket input dialog layout: a floating
 * action button and an edit text under a LinearLayout root. Both inflate overloads end in bind.
 * bind looks up each view by id and stops at the first one that is missing, so a finished binding
 * never has a null field.
 */
package com.talvabex.app.travipay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.talvabex.app.travipay.R;

public final class GarageTicketInputDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FloatingActionButton btnDone;

  @NonNull
  public final EditText edit;

  private GarageTicketInputDialogBinding(@NonNull LinearLayout rootView,
      @NonNull FloatingActionButton btnDone, @NonNull EditText edit) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.edit = edit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GarageTicketInputDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GarageTicketInputDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params from parent
    // without attaching it. Attaching is done below, so attachToParent set to true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.garage_ticket_input_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GarageTicketInputDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_done;
      FloatingActionButton btnDone = rootView.findViewById(id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.edit;
      EditText edit = rootView.findViewById(id);
      if (edit == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new GarageTicketInputDialogBinding((LinearLayout) rootView, btnDone, edit);
    }
    // If btn_done is found but edit is not, id still holds R.id.edit, so the message names the
    // edit view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
