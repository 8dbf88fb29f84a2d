/*
 * Ties the payment entry layout to typed fields: a save button, a default-option switch, a
 * PaymentForm widget and a tintable disclaimer text, all under a LinearLayout root. Both inflate
 * paths end in bind, which finds the four views in order and throws on the first one that is
 * absent, naming its resource. On success every field is final and non-null.
 */
package com.talvabex.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.brinovia.kontocloud.uicomponents.widget.PaymentForm;
import com.talvabex.appcore.widgets.TintableTextView;
import com.talvabex.profile.R;

public final class FragmentPaymentInfoEntryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final SwitchCompat isDefaultPaymentOptionSwitch;

  @NonNull
  public final PaymentForm paymentForm;

  @NonNull
  public final TintableTextView textPaymentDisclaimer;

  /**
   * Only bind calls this, after it has checked each view.
   */
  private FragmentPaymentInfoEntryBinding(@NonNull LinearLayout rootView, @NonNull Button btnSave,
      @NonNull SwitchCompat isDefaultPaymentOptionSwitch, @NonNull PaymentForm paymentForm,
      @NonNull TintableTextView textPaymentDisclaimer) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.isDefaultPaymentOptionSwitch = isDefaultPaymentOptionSwitch;
    this.paymentForm = paymentForm;
    this.textPaymentDisclaimer = textPaymentDisclaimer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentInfoEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentInfoEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. The root is attached in the next step,
    // and only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_payment_info_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentInfoEntryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookup order decides which id is reported: if btnSave and paymentForm are both absent, the
      // message names btnSave.
      id = R.id.btnSave;
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.isDefaultPaymentOptionSwitch;
      SwitchCompat isDefaultPaymentOptionSwitch = rootView.findViewById(id);
      if (isDefaultPaymentOptionSwitch == null) {
        break missingId;
      }

      id = R.id.paymentForm;
      PaymentForm paymentForm = rootView.findViewById(id);
      if (paymentForm == null) {
        break missingId;
      }

      // This is the last lookup. If it fails, id still holds R.id.textPaymentDisclaimer for the
      // message below.
      id = R.id.textPaymentDisclaimer;
      TintableTextView textPaymentDisclaimer = rootView.findViewById(id);
      if (textPaymentDisclaimer == null) {
        break missingId;
      }

      return new FragmentPaymentInfoEntryBinding((LinearLayout) rootView, btnSave,
          isDefaultPaymentOptionSwitch, paymentForm, textPaymentDisclaimer);
    }
    // Throws NullPointerException rather than returning null, so callers never receive a partial
    // binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
