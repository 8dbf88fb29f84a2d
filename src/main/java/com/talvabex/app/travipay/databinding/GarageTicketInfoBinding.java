/*
 * Holds typed references to the views of the garage ticket info card. These are a close button, a
 * title, and label and value text views for ticket code, pin, price, parking zone, start time, end
 * time and duration. inflate loads the layout and passes its root to bind, which can also be
 * called directly on an existing root. bind searches all sixteen children by id in order and
 * builds the binding only when none is missing, so the public fields are never null.
 */
package com.talvabex.app.travipay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.talvabex.app.travipay.R;

public final class GarageTicketInfoBinding implements ViewBinding {
  /**
   * Private; getRoot returns it as the CardView that the layout root must be.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button buttonClose;

  @NonNull
  public final TextView labelDuration;

  @NonNull
  public final TextView labelEndTime;

  @NonNull
  public final TextView labelParkingZone;

  @NonNull
  public final TextView labelPin;

  @NonNull
  public final TextView labelPrice;

  @NonNull
  public final TextView labelStartTime;

  @NonNull
  public final TextView labelTicketCode;

  @NonNull
  public final TextView textDuration;

  @NonNull
  public final TextView textEndTime;

  @NonNull
  public final TextView textParkingZone;

  @NonNull
  public final TextView textPin;

  @NonNull
  public final TextView textPrice;

  @NonNull
  public final TextView textStartTime;

  @NonNull
  public final TextView textTicketCode;

  @NonNull
  public final TextView textTitle;

  /**
   * Private, with bind as its only caller, so each final field is set once with a view that bind
   * has already checked.
   */
  private GarageTicketInfoBinding(@NonNull CardView rootView, @NonNull Button buttonClose,
      @NonNull TextView labelDuration, @NonNull TextView labelEndTime,
      @NonNull TextView labelParkingZone, @NonNull TextView labelPin, @NonNull TextView labelPrice,
      @NonNull TextView labelStartTime, @NonNull TextView labelTicketCode,
      @NonNull TextView textDuration, @NonNull TextView textEndTime,
      @NonNull TextView textParkingZone, @NonNull TextView textPin, @NonNull TextView textPrice,
      @NonNull TextView textStartTime, @NonNull TextView textTicketCode,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.labelDuration = labelDuration;
    this.labelEndTime = labelEndTime;
    this.labelParkingZone = labelParkingZone;
    this.labelPin = labelPin;
    this.labelPrice = labelPrice;
    this.labelStartTime = labelStartTime;
    this.labelTicketCode = labelTicketCode;
    this.textDuration = textDuration;
    this.textEndTime = textEndTime;
    this.textParkingZone = textParkingZone;
    this.textPin = textPin;
    this.textPrice = textPrice;
    this.textStartTime = textStartTime;
    this.textTicketCode = textTicketCode;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static GarageTicketInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so nothing is attached and no container shapes the root's layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GarageTicketInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but with attach set to false lets the parent supply layout
    // parameters, while adding stays under the control of attachToParent.
    View root = inflater.inflate(R.layout.garage_ticket_info, parent, false);
    // When true, the root is added as the last child of parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GarageTicketInfoBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    // Lookups run in field name order and stop at the first null, so only one view is reported.
    // With labelPin and textPrice both absent, id stays at R.id.labelPin.
    missingId: {
      id = R.id.buttonClose;
      // The result takes the variable's type, so a view with this id but of another class throws a
      // ClassCastException instead of the missing-view error.
      Button buttonClose = rootView.findViewById(id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.labelDuration;
      TextView labelDuration = rootView.findViewById(id);
      if (labelDuration == null) {
        break missingId;
      }

      id = R.id.labelEndTime;
      TextView labelEndTime = rootView.findViewById(id);
      if (labelEndTime == null) {
        break missingId;
      }

      id = R.id.labelParkingZone;
      TextView labelParkingZone = rootView.findViewById(id);
      if (labelParkingZone == null) {
        break missingId;
      }

      id = R.id.labelPin;
      TextView labelPin = rootView.findViewById(id);
      if (labelPin == null) {
        break missingId;
      }

      id = R.id.labelPrice;
      TextView labelPrice = rootView.findViewById(id);
      if (labelPrice == null) {
        break missingId;
      }

      id = R.id.labelStartTime;
      TextView labelStartTime = rootView.findViewById(id);
      if (labelStartTime == null) {
        break missingId;
      }

      id = R.id.labelTicketCode;
      TextView labelTicketCode = rootView.findViewById(id);
      if (labelTicketCode == null) {
        break missingId;
      }

      id = R.id.textDuration;
      TextView textDuration = rootView.findViewById(id);
      if (textDuration == null) {
        break missingId;
      }

      id = R.id.textEndTime;
      TextView textEndTime = rootView.findViewById(id);
      if (textEndTime == null) {
        break missingId;
      }

      id = R.id.textParkingZone;
      TextView textParkingZone = rootView.findViewById(id);
      if (textParkingZone == null) {
        break missingId;
      }

      id = R.id.textPin;
      TextView textPin = rootView.findViewById(id);
      if (textPin == null) {
        break missingId;
      }

      id = R.id.textPrice;
      TextView textPrice = rootView.findViewById(id);
      if (textPrice == null) {
        break missingId;
      }

      id = R.id.textStartTime;
      TextView textStartTime = rootView.findViewById(id);
      if (textStartTime == null) {
        break missingId;
      }

      id = R.id.textTicketCode;
      TextView textTicketCode = rootView.findViewById(id);
      if (textTicketCode == null) {
        break missingId;
      }

      // Checked last; its absence is reported only after all fifteen other children were found.
      id = R.id.textTitle;
      TextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      // The root passed in must be a CardView itself; any other type fails this cast even after
      // every child lookup has passed.
      return new GarageTicketInfoBinding((CardView) rootView, buttonClose, labelDuration,
          labelEndTime, labelParkingZone, labelPin, labelPrice, labelStartTime, labelTicketCode,
          textDuration, textEndTime, textParkingZone, textPin, textPrice, textStartTime,
          textTicketCode, textTitle);
    }
    // getResourceName expands the id into its package:type/entry name, which ends the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
