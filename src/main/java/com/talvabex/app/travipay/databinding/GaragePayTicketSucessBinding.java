/*
 * Holds typed references to the views of the garage ticket success layout. These are close and
 * share buttons, a success image, a title, an explanation, a garage name and a city, plus label
 * and value text views for the ticket code, pin, price, start time, end time and time. Loading
 * goes through inflate, which always ends in bind. bind resolves every child by id in a fixed
 * order and builds the binding only when none is missing, so callers can use each public field
 * without null checks.
 */
package com.talvabex.app.travipay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvabex.app.travipay.R;
import com.talvabex.appcore.widgets.TintableButton;

public final class GaragePayTicketSucessBinding implements ViewBinding {
  /**
   * Private; it is read through getRoot, which returns it as the LinearLayout that the layout's
   * root must be.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnClose;

  /**
   * Typed as the app core TintableButton, so the view with this id must be that class or a
   * subclass of it.
   */
  @NonNull
  public final TintableButton btnShare;

  @NonNull
  public final ImageView imageSuccess;

  @NonNull
  public final TextView labelEndTime;

  @NonNull
  public final TextView labelPin;

  @NonNull
  public final TextView labelPrice;

  @NonNull
  public final TextView labelStartTime;

  @NonNull
  public final TextView labelTicketCode;

  @NonNull
  public final TextView labelTime;

  @NonNull
  public final TextView textCity;

  @NonNull
  public final TextView textEndTime;

  @NonNull
  public final TextView textExplain;

  @NonNull
  public final TextView textGarageName;

  @NonNull
  public final TextView textPin;

  @NonNull
  public final TextView textPrice;

  @NonNull
  public final TextView textStartTime;

  @NonNull
  public final TextView textTicketCode;

  @NonNull
  public final TextView textTime;

  @NonNull
  public final TextView textTitle;

  /**
   * Private and reached only from bind after every lookup has passed, so each field is assigned
   * exactly once with a non-null view.
   */
  private GaragePayTicketSucessBinding(@NonNull LinearLayout rootView, @NonNull Button btnClose,
      @NonNull TintableButton btnShare, @NonNull ImageView imageSuccess,
      @NonNull TextView labelEndTime, @NonNull TextView labelPin, @NonNull TextView labelPrice,
      @NonNull TextView labelStartTime, @NonNull TextView labelTicketCode,
      @NonNull TextView labelTime, @NonNull TextView textCity, @NonNull TextView textEndTime,
      @NonNull TextView textExplain, @NonNull TextView textGarageName, @NonNull TextView textPin,
      @NonNull TextView textPrice, @NonNull TextView textStartTime, @NonNull TextView textTicketCode,
      @NonNull TextView textTime, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnShare = btnShare;
    this.imageSuccess = imageSuccess;
    this.labelEndTime = labelEndTime;
    this.labelPin = labelPin;
    this.labelPrice = labelPrice;
    this.labelStartTime = labelStartTime;
    this.labelTicketCode = labelTicketCode;
    this.labelTime = labelTime;
    this.textCity = textCity;
    this.textEndTime = textEndTime;
    this.textExplain = textExplain;
    this.textGarageName = textGarageName;
    this.textPin = textPin;
    this.textPrice = textPrice;
    this.textStartTime = textStartTime;
    this.textTicketCode = textTicketCode;
    this.textTime = textTime;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GaragePayTicketSucessBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GaragePayTicketSucessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attach is false, the parent, when given, only supplies layout parameters here.
    // Attaching happens in the next step when it is asked for.
    View root = inflater.inflate(R.layout.garage_pay_ticket_sucess, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GaragePayTicketSucessBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    // Lookups follow field name order and end at the first miss, and that order decides which id
    // gets reported. If labelPin and textTitle are both absent, id is left at R.id.labelPin and
    // textTitle is never searched.
    missingId: {
      id = R.id.btnClose;
      Button btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnShare;
      // findViewById returns the type of the target variable. A view with this id but of another
      // class therefore fails here with a ClassCastException rather than a missing-view error.
      TintableButton btnShare = rootView.findViewById(id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.imageSuccess;
      ImageView imageSuccess = rootView.findViewById(id);
      if (imageSuccess == null) {
        break missingId;
      }

      id = R.id.labelEndTime;
      TextView labelEndTime = rootView.findViewById(id);
      if (labelEndTime == null) {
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

      id = R.id.labelTime;
      TextView labelTime = rootView.findViewById(id);
      if (labelTime == null) {
        break missingId;
      }

      id = R.id.textCity;
      TextView textCity = rootView.findViewById(id);
      if (textCity == null) {
        break missingId;
      }

      id = R.id.textEndTime;
      TextView textEndTime = rootView.findViewById(id);
      if (textEndTime == null) {
        break missingId;
      }

      id = R.id.textExplain;
      TextView textExplain = rootView.findViewById(id);
      if (textExplain == null) {
        break missingId;
      }

      id = R.id.textGarageName;
      TextView textGarageName = rootView.findViewById(id);
      if (textGarageName == null) {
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

      id = R.id.textTime;
      TextView textTime = rootView.findViewById(id);
      if (textTime == null) {
        break missingId;
      }

      // textTitle is checked last, so its absence is reported only when every earlier view was
      // found.
      id = R.id.textTitle;
      TextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      // Reached only when all nineteen children were found. The cast then requires the root passed
      // in to be a LinearLayout itself.
      return new GaragePayTicketSucessBinding((LinearLayout) rootView, btnClose, btnShare,
          imageSuccess, labelEndTime, labelPin, labelPrice, labelStartTime, labelTicketCode,
          labelTime, textCity, textEndTime, textExplain, textGarageName, textPin, textPrice,
          textStartTime, textTicketCode, textTime, textTitle);
    }
    // The message carries the full package:type/entry resource name of the first missing view,
    // resolved from the id left by the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
