/*
 * Wraps the fragment_park_pay_in_advance_sca layout and its three required views: a submit button,
 * a PaymentForm and a MenuToolbar. The inflate overloads build the view tree and pass it to bind,
 * which checks the ids btnSubmit, paymentForm and toolbar in that order and throws on the first
 * one not found.
 */
package com.talvabex.app.travipay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brinovia.kontocloud.uicomponents.widget.PaymentForm;
import com.talvabex.app.travipay.R;
import com.talvabex.appcore.widgets.MenuToolbar;

public final class FragmentParkPayInAdvanceScaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final PaymentForm paymentForm;

  @NonNull
  public final MenuToolbar toolbar;

  private FragmentParkPayInAdvanceScaBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSubmit, @NonNull PaymentForm paymentForm, @NonNull MenuToolbar toolbar) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.paymentForm = paymentForm;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentParkPayInAdvanceScaBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller must attach getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentParkPayInAdvanceScaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout parameters here; attaching happens through addView, which throws
    // a NullPointerException when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.fragment_park_pay_in_advance_sca, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentParkPayInAdvanceScaBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnSubmit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.paymentForm;
      PaymentForm paymentForm = rootView.findViewById(id);
      if (paymentForm == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MenuToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new FragmentParkPayInAdvanceScaBinding((LinearLayout) rootView, btnSubmit, paymentForm,
          toolbar);
    }
    // id is the lookup that returned null, turned into a readable resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
