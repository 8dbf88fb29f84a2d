/*
 * Wraps the payment-method choice layout, which has a root LinearLayout holding a toolbar, a
 * header label, six option buttons and two divider views, each kept in a final field. Callers
 * either inflate the layout, which leads into bind, or pass an already inflated root straight to
 * bind. bind looks up the ten child views in a fixed order and builds the binding only when it
 * finds all of them. The first view that is absent ends the lookup and becomes an exception naming
 * its resource.
 */
package com.talvabex.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvabex.appcore.widgets.DividerView;
import com.talvabex.appcore.widgets.MenuToolbar;
import com.talvabex.profile.R;

public final class FragmentNewPaymentMethodBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDkv;

  @NonNull
  public final Button btnOptionMastercard;

  @NonNull
  public final Button btnOptionMobileOperator;

  @NonNull
  public final Button btnOptionPaypal;

  @NonNull
  public final Button btnOptionSepa;

  @NonNull
  public final Button btnOptionVisa;

  @NonNull
  public final TextView labelHeader;

  @NonNull
  public final DividerView mnoBottomDivider;

  @NonNull
  public final DividerView sepaBottomDivider;

  @NonNull
  public final MenuToolbar toolbar;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private FragmentNewPaymentMethodBinding(@NonNull LinearLayout rootView, @NonNull Button btnDkv,
      @NonNull Button btnOptionMastercard, @NonNull Button btnOptionMobileOperator,
      @NonNull Button btnOptionPaypal, @NonNull Button btnOptionSepa, @NonNull Button btnOptionVisa,
      @NonNull TextView labelHeader, @NonNull DividerView mnoBottomDivider,
      @NonNull DividerView sepaBottomDivider, @NonNull MenuToolbar toolbar) {
    this.rootView = rootView;
    this.btnDkv = btnDkv;
    this.btnOptionMastercard = btnOptionMastercard;
    this.btnOptionMobileOperator = btnOptionMobileOperator;
    this.btnOptionPaypal = btnOptionPaypal;
    this.btnOptionSepa = btnOptionSepa;
    this.btnOptionVisa = btnOptionVisa;
    this.labelHeader = labelHeader;
    this.mnoBottomDivider = mnoBottomDivider;
    this.sepaBottomDivider = sepaBottomDivider;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewPaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching, so the root carries no layout params
    // taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params for the root
    // from the parent's type without adding the root yet.
    View root = inflater.inflate(R.layout.fragment_new_payment_method, parent, false);
    // Adding the root to parent only after inflation means bind works on the same root whether or
    // not it ends up attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewPaymentMethodBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checks run in declaration order, so if both btnDkv and toolbar are missing, only btnDkv's
      // id is reported.
      id = R.id.btnDkv;
      Button btnDkv = rootView.findViewById(id);
      if (btnDkv == null) {
        break missingId;
      }

      id = R.id.btnOptionMastercard;
      Button btnOptionMastercard = rootView.findViewById(id);
      if (btnOptionMastercard == null) {
        break missingId;
      }

      id = R.id.btnOptionMobileOperator;
      Button btnOptionMobileOperator = rootView.findViewById(id);
      if (btnOptionMobileOperator == null) {
        break missingId;
      }

      id = R.id.btnOptionPaypal;
      Button btnOptionPaypal = rootView.findViewById(id);
      if (btnOptionPaypal == null) {
        break missingId;
      }

      id = R.id.btnOptionSepa;
      Button btnOptionSepa = rootView.findViewById(id);
      if (btnOptionSepa == null) {
        break missingId;
      }

      id = R.id.btnOptionVisa;
      Button btnOptionVisa = rootView.findViewById(id);
      if (btnOptionVisa == null) {
        break missingId;
      }

      id = R.id.labelHeader;
      TextView labelHeader = rootView.findViewById(id);
      if (labelHeader == null) {
        break missingId;
      }

      id = R.id.mnoBottomDivider;
      DividerView mnoBottomDivider = rootView.findViewById(id);
      if (mnoBottomDivider == null) {
        break missingId;
      }

      id = R.id.sepaBottomDivider;
      DividerView sepaBottomDivider = rootView.findViewById(id);
      if (sepaBottomDivider == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MenuToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The cast requires the root passed in to be
      // the LinearLayout itself, not a view inside it.
      return new FragmentNewPaymentMethodBinding((LinearLayout) rootView, btnDkv,
          btnOptionMastercard, btnOptionMobileOperator, btnOptionPaypal, btnOptionSepa,
          btnOptionVisa, labelHeader, mnoBottomDivider, sepaBottomDivider, toolbar);
    }
    // id still holds the last id tried, which is the missing one. getResourceName turns it into a
    // package:id/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
