/*
 * Binds the fine payment-confirmation screen: a confirm button, a scroll view, six text views for
 * ID, location, Lpn, payable-until date, payment amount and price, and a toolbar under a
 * LinearLayout root. Both inflate overloads call bind on the inflated root. Bind looks up all nine
 * views in a fixed order and returns an instance only if every one is present. Any failure throws
 * with the first missing ID, so callers never see a partly bound object.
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

public final class FragmentFineConfirmBinding implements ViewBinding {
  /**
   * Private; reached through getRoot, typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonFinePaymentConfirm;

  @NonNull
  public final ScrollView scrollView;

  /**
   * textFineId through textFinePrice are six separate TextView fields, each bound to its own ID,
   * so adding or removing one means changing the field, the constructor and bind together.
   */
  @NonNull
  public final TextView textFineId;

  @NonNull
  public final TextView textFineLocation;

  @NonNull
  public final TextView textFineLpn;

  @NonNull
  public final TextView textFinePayableUntil;

  @NonNull
  public final TextView textFinePaymentAmount;

  @NonNull
  public final TextView textFinePrice;

  @NonNull
  public final MenuToolbar toolbar;

  private FragmentFineConfirmBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonFinePaymentConfirm, @NonNull ScrollView scrollView,
      @NonNull TextView textFineId, @NonNull TextView textFineLocation, @NonNull TextView textFineLpn,
      @NonNull TextView textFinePayableUntil, @NonNull TextView textFinePaymentAmount,
      @NonNull TextView textFinePrice, @NonNull MenuToolbar toolbar) {
    this.rootView = rootView;
    this.buttonFinePaymentConfirm = buttonFinePaymentConfirm;
    this.scrollView = scrollView;
    this.textFineId = textFineId;
    this.textFineLocation = textFineLocation;
    this.textFineLpn = textFineLpn;
    this.textFinePayableUntil = textFinePayableUntil;
    this.textFinePaymentAmount = textFinePaymentAmount;
    this.textFinePrice = textFinePrice;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFineConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root is returned detached, with default layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFineConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used for layout parameters only; the attach below needs parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_fine_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFineConfirmBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each of the nine lookups, so a break leaves it naming the failed
    // view. If textFineLpn is absent, the message names textFineLpn, and the later views are not
    // checked.
    missingId: {
      id = R.id.buttonFinePaymentConfirm;
      Button buttonFinePaymentConfirm = rootView.findViewById(id);
      if (buttonFinePaymentConfirm == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.textFineId;
      TextView textFineId = rootView.findViewById(id);
      if (textFineId == null) {
        break missingId;
      }

      id = R.id.textFineLocation;
      TextView textFineLocation = rootView.findViewById(id);
      if (textFineLocation == null) {
        break missingId;
      }

      id = R.id.textFineLpn;
      TextView textFineLpn = rootView.findViewById(id);
      if (textFineLpn == null) {
        break missingId;
      }

      id = R.id.textFinePayableUntil;
      TextView textFinePayableUntil = rootView.findViewById(id);
      if (textFinePayableUntil == null) {
        break missingId;
      }

      id = R.id.textFinePaymentAmount;
      TextView textFinePaymentAmount = rootView.findViewById(id);
      if (textFinePaymentAmount == null) {
        break missingId;
      }

      id = R.id.textFinePrice;
      TextView textFinePrice = rootView.findViewById(id);
      if (textFinePrice == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MenuToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Runs only after all nine lookups succeed; the cast fails with ClassCastException if the
      // layout root is not a LinearLayout.
      return new FragmentFineConfirmBinding((LinearLayout) rootView, buttonFinePaymentConfirm,
          scrollView, textFineId, textFineLocation, textFineLpn, textFinePayableUntil,
          textFinePaymentAmount, textFinePrice, toolbar);
    }
    // getResourceName gives a package:type/entry string for the failed ID, which is appended to
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
