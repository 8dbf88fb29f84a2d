/*
 * Inflates or wraps the fragment_park_pay_start_stop layout and holds typed references to its
 * LinearLayout root and fourteen of its views, so callers reach them as fields instead of
 * repeating lookups. Both inflate overloads end in bind, which looks up each view by id under the
 * given root, stops at the first one not found, and otherwise passes them all to the private
 * constructor. The object holds no other state: every field is final and set once, so a binding
 * always refers to the one view tree it was built from.
 */
package com.talvabex.app.travipay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvabex.app.travipay.R;
import com.talvabex.app.travipay.park_payment.ui.StartStopControlsActiveView;
import com.talvabex.app.travipay.park_payment.ui.StartStopControlsConfirmView;
import com.talvabex.app.travipay.park_payment.ui.StartStopControlsInitView;
import com.talvabex.appcore.widgets.TintableButton;

public final class FragmentParkPayStartStopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar activeTransactionProgressBar;

  @NonNull
  public final LinearLayout additionalInfoContainer;

  @NonNull
  public final StartStopControlsActiveView bottomControlActive;

  @NonNull
  public final StartStopControlsConfirmView bottomControlConfirm;

  @NonNull
  public final StartStopControlsInitView bottomControlInit;

  @NonNull
  public final LinearLayout errorContainer;

  @NonNull
  public final TintableButton errorContainerButtonRetry;

  @NonNull
  public final TextView errorContainerMessage;

  @NonNull
  public final TextView labelStartTime;

  @NonNull
  public final LinearLayout maxParkingContainer;

  @NonNull
  public final ScrollView transactionInformation;

  @NonNull
  public final TextView valueMaxParking;

  @NonNull
  public final TextView valueStartTime;

  @NonNull
  public final LinearLayout workingHoursContainer;

  /**
   * Private so that instances come only from bind, which has already rejected any null view before
   * reaching here; the constructor itself checks nothing and only stores.
   */
  private FragmentParkPayStartStopBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar activeTransactionProgressBar,
      @NonNull LinearLayout additionalInfoContainer,
      @NonNull StartStopControlsActiveView bottomControlActive,
      @NonNull StartStopControlsConfirmView bottomControlConfirm,
      @NonNull StartStopControlsInitView bottomControlInit,
      @NonNull LinearLayout errorContainer, @NonNull TintableButton errorContainerButtonRetry,
      @NonNull TextView errorContainerMessage, @NonNull TextView labelStartTime,
      @NonNull LinearLayout maxParkingContainer, @NonNull ScrollView transactionInformation,
      @NonNull TextView valueMaxParking, @NonNull TextView valueStartTime,
      @NonNull LinearLayout workingHoursContainer) {
    this.rootView = rootView;
    this.activeTransactionProgressBar = activeTransactionProgressBar;
    this.additionalInfoContainer = additionalInfoContainer;
    this.bottomControlActive = bottomControlActive;
    this.bottomControlConfirm = bottomControlConfirm;
    this.bottomControlInit = bottomControlInit;
    this.errorContainer = errorContainer;
    this.errorContainerButtonRetry = errorContainerButtonRetry;
    this.errorContainerMessage = errorContainerMessage;
    this.labelStartTime = labelStartTime;
    this.maxParkingContainer = maxParkingContainer;
    this.transactionInformation = transactionInformation;
    this.valueMaxParking = valueMaxParking;
    this.valueStartTime = valueStartTime;
    this.workingHoursContainer = workingHoursContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentParkPayStartStopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentParkPayStartStopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: parent, when given, only supplies layout params, and
    // attaching is done below so the returned view is the inflated root rather than the parent,
    // which inflate returns when it attaches.
    View root = inflater.inflate(R.layout.fragment_park_pay_start_stop, parent, false);
    // A true flag with a null parent reaches addView on null and throws, so callers who ask to
    // attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a view is missing, the root is already in the parent when
    // the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static FragmentParkPayStartStopBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labeled block lets any failed check jump past the return to the shared error code below,
    // with id still holding the lookup that failed.
    missingId: {
      id = R.id.activeTransactionProgressBar;
      // findViewById searches rootView and all its descendants, so a matching id anywhere in the
      // tree passes; a view of the wrong class with that id fails at this assignment with
      // ClassCastException instead of at the null check.
      ProgressBar activeTransactionProgressBar = rootView.findViewById(id);
      if (activeTransactionProgressBar == null) {
        break missingId;
      }

      id = R.id.additionalInfoContainer;
      LinearLayout additionalInfoContainer = rootView.findViewById(id);
      if (additionalInfoContainer == null) {
        break missingId;
      }

      id = R.id.bottomControlActive;
      StartStopControlsActiveView bottomControlActive = rootView.findViewById(id);
      if (bottomControlActive == null) {
        break missingId;
      }

      id = R.id.bottomControlConfirm;
      StartStopControlsConfirmView bottomControlConfirm = rootView.findViewById(id);
      if (bottomControlConfirm == null) {
        break missingId;
      }

      id = R.id.bottomControlInit;
      StartStopControlsInitView bottomControlInit = rootView.findViewById(id);
      if (bottomControlInit == null) {
        break missingId;
      }

      id = R.id.errorContainer;
      LinearLayout errorContainer = rootView.findViewById(id);
      if (errorContainer == null) {
        break missingId;
      }

      id = R.id.errorContainerButtonRetry;
      TintableButton errorContainerButtonRetry = rootView.findViewById(id);
      if (errorContainerButtonRetry == null) {
        break missingId;
      }

      id = R.id.errorContainerMessage;
      TextView errorContainerMessage = rootView.findViewById(id);
      if (errorContainerMessage == null) {
        break missingId;
      }

      id = R.id.labelStartTime;
      TextView labelStartTime = rootView.findViewById(id);
      if (labelStartTime == null) {
        break missingId;
      }

      id = R.id.maxParkingContainer;
      LinearLayout maxParkingContainer = rootView.findViewById(id);
      if (maxParkingContainer == null) {
        break missingId;
      }

      id = R.id.transactionInformation;
      ScrollView transactionInformation = rootView.findViewById(id);
      if (transactionInformation == null) {
        break missingId;
      }

      id = R.id.valueMaxParking;
      TextView valueMaxParking = rootView.findViewById(id);
      if (valueMaxParking == null) {
        break missingId;
      }

      id = R.id.valueStartTime;
      TextView valueStartTime = rootView.findViewById(id);
      if (valueStartTime == null) {
        break missingId;
      }

      id = R.id.workingHoursContainer;
      LinearLayout workingHoursContainer = rootView.findViewById(id);
      if (workingHoursContainer == null) {
        break missingId;
      }

      // The cast requires the bound view to be a LinearLayout; any other root type throws
      // ClassCastException here, after all fourteen lookups have succeeded.
      return new FragmentParkPayStartStopBinding((LinearLayout) rootView,
          activeTransactionProgressBar, additionalInfoContainer, bottomControlActive,
          bottomControlConfirm, bottomControlInit, errorContainer, errorContainerButtonRetry,
          errorContainerMessage, labelStartTime, maxParkingContainer, transactionInformation,
          valueMaxParking, valueStartTime, workingHoursContainer);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name form so the message names the missing view, and it throws
    // Resources.NotFoundException if the id is unknown to those resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException carrying that name; no partly filled binding
    // is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
