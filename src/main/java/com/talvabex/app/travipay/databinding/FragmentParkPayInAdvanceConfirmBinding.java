/*
 * Wraps the fragment_park_pay_in_advance_confirm layout and its eighteen required child views: two
 * buttons, a toolbar, a scroll view, two LinearLayout containers and twelve TextViews for values
 * such as duration, end time, prices, service fee and voucher amount. inflate builds the view tree
 * without attaching it, adds it to the parent only when asked, and hands it to bind. bind resolves
 * every id beneath the root and either returns a fully filled instance or throws, naming the first
 * id it could not find. The instance holds plain references and never replaces them, so callers
 * write their values straight into these views.
 */
package com.talvabex.app.travipay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvabex.app.travipay.R;
import com.talvabex.appcore.widgets.MenuToolbar;

public final class FragmentParkPayInAdvanceConfirmBinding implements ViewBinding {
  /**
   * Root of the layout; bind requires the passed view to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final Button buttonConfirm;

  @NonNull
  public final TextView durationMax;

  @NonNull
  public final TextView endDayValue;

  @NonNull
  public final TextView finalPaymentAmount;

  /**
   * Shares the id lpn_card with the disc confirm binding, so both layouts must declare a
   * LinearLayout under that id.
   */
  @NonNull
  public final LinearLayout lpnCard;

  @NonNull
  public final TextView paymentTypeLabel;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView textLpn;

  @NonNull
  public final TextView textParkingDurationValue;

  @NonNull
  public final TextView textParkingEndTimeValue;

  @NonNull
  public final TextView textParkingPriceValue;

  @NonNull
  public final TextView textPoiBottom;

  @NonNull
  public final TextView textPoiTop;

  @NonNull
  public final TextView textServiceFeeValue;

  @NonNull
  public final MenuToolbar toolbar;

  @NonNull
  public final TextView voucherAmount;

  /**
   * Required like every other field: a layout without voucher_container cannot be bound at all.
   */
  @NonNull
  public final LinearLayout voucherContainer;

  /**
   * Private, so the only way to get an instance is bind, after all eighteen lookups have
   * succeeded.
   */
  private FragmentParkPayInAdvanceConfirmBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonCancel, @NonNull Button buttonConfirm, @NonNull TextView durationMax,
      @NonNull TextView endDayValue, @NonNull TextView finalPaymentAmount,
      @NonNull LinearLayout lpnCard, @NonNull TextView paymentTypeLabel,
      @NonNull ScrollView scrollView, @NonNull TextView textLpn,
      @NonNull TextView textParkingDurationValue, @NonNull TextView textParkingEndTimeValue,
      @NonNull TextView textParkingPriceValue, @NonNull TextView textPoiBottom,
      @NonNull TextView textPoiTop, @NonNull TextView textServiceFeeValue,
      @NonNull MenuToolbar toolbar, @NonNull TextView voucherAmount,
      @NonNull LinearLayout voucherContainer) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonConfirm = buttonConfirm;
    this.durationMax = durationMax;
    this.endDayValue = endDayValue;
    this.finalPaymentAmount = finalPaymentAmount;
    this.lpnCard = lpnCard;
    this.paymentTypeLabel = paymentTypeLabel;
    this.scrollView = scrollView;
    this.textLpn = textLpn;
    this.textParkingDurationValue = textParkingDurationValue;
    this.textParkingEndTimeValue = textParkingEndTimeValue;
    this.textParkingPriceValue = textParkingPriceValue;
    this.textPoiBottom = textPoiBottom;
    this.textPoiTop = textPoiTop;
    this.textServiceFeeValue = textServiceFeeValue;
    this.toolbar = toolbar;
    this.voucherAmount = voucherAmount;
    this.voucherContainer = voucherContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentParkPayInAdvanceConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching; the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentParkPayInAdvanceConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent while keeping attach false gives the root that parent's layout
    // parameters; the manual addView below then attaches it. A null parent with attachToParent
    // true throws a NullPointerException there.
    View root = inflater.inflate(R.layout.fragment_park_pay_in_advance_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentParkPayInAdvanceConfirmBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Checks run in field order, so with both buttonCancel and voucher_container absent, only
      // buttonCancel is reported.
      id = R.id.buttonCancel;
      Button buttonCancel = rootView.findViewById(id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.buttonConfirm;
      Button buttonConfirm = rootView.findViewById(id);
      if (buttonConfirm == null) {
        break missingId;
      }

      id = R.id.duration_max;
      TextView durationMax = rootView.findViewById(id);
      if (durationMax == null) {
        break missingId;
      }

      id = R.id.end_day_value;
      TextView endDayValue = rootView.findViewById(id);
      if (endDayValue == null) {
        break missingId;
      }

      id = R.id.final_payment_amount;
      TextView finalPaymentAmount = rootView.findViewById(id);
      if (finalPaymentAmount == null) {
        break missingId;
      }

      id = R.id.lpn_card;
      LinearLayout lpnCard = rootView.findViewById(id);
      if (lpnCard == null) {
        break missingId;
      }

      id = R.id.paymentTypeLabel;
      TextView paymentTypeLabel = rootView.findViewById(id);
      if (paymentTypeLabel == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      // The field textLpn is looked up under the id text_lpn here, while the disc confirm binding
      // uses R.id.textLpn, so the two layouts must keep different ids for this text.
      id = R.id.text_lpn;
      TextView textLpn = rootView.findViewById(id);
      if (textLpn == null) {
        break missingId;
      }

      id = R.id.textParkingDurationValue;
      TextView textParkingDurationValue = rootView.findViewById(id);
      if (textParkingDurationValue == null) {
        break missingId;
      }

      id = R.id.textParkingEndTimeValue;
      TextView textParkingEndTimeValue = rootView.findViewById(id);
      if (textParkingEndTimeValue == null) {
        break missingId;
      }

      id = R.id.textParkingPriceValue;
      TextView textParkingPriceValue = rootView.findViewById(id);
      if (textParkingPriceValue == null) {
        break missingId;
      }

      id = R.id.textPoiBottom;
      TextView textPoiBottom = rootView.findViewById(id);
      if (textPoiBottom == null) {
        break missingId;
      }

      id = R.id.textPoiTop;
      TextView textPoiTop = rootView.findViewById(id);
      if (textPoiTop == null) {
        break missingId;
      }

      id = R.id.textServiceFeeValue;
      TextView textServiceFeeValue = rootView.findViewById(id);
      if (textServiceFeeValue == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MenuToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.voucher_amount;
      TextView voucherAmount = rootView.findViewById(id);
      if (voucherAmount == null) {
        break missingId;
      }

      id = R.id.voucher_container;
      LinearLayout voucherContainer = rootView.findViewById(id);
      if (voucherContainer == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a LinearLayout, after every
      // child lookup has already succeeded.
      return new FragmentParkPayInAdvanceConfirmBinding((LinearLayout) rootView, buttonCancel,
          buttonConfirm, durationMax, endDayValue, finalPaymentAmount, lpnCard, paymentTypeLabel,
          scrollView, textLpn, textParkingDurationValue, textParkingEndTimeValue,
          textParkingPriceValue, textPoiBottom, textPoiTop, textServiceFeeValue, toolbar,
          voucherAmount, voucherContainer);
    }
    // id holds the last value assigned before the break, which is the missing view's id;
    // getResourceName gives its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
