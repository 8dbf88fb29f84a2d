/*
 * Wraps the views of the fragment_park_pay_disc_confirm layout in one object, so callers reach its
 * confirm button, scroll view, text fields, card container and toolbar as typed fields without
 * looking each one up. Either inflate overload builds the view tree and passes it to bind. bind
 * can also be called on a tree inflated elsewhere; it finds every required id under the root and
 * throws on the first one it cannot find. After construction the object only holds these
 * references and never reassigns them.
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

public final class FragmentParkPayDiscConfirmBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; bind casts the passed view to LinearLayout to fill
   * it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonConfirm;

  @NonNull
  public final LinearLayout lpnCard;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView textArrivalTimeLabel;

  @NonNull
  public final TextView textEndTimeLabel;

  @NonNull
  public final TextView textLpn;

  @NonNull
  public final TextView textPoiBottom;

  @NonNull
  public final TextView textPoiTop;

  @NonNull
  public final MenuToolbar toolbar;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private FragmentParkPayDiscConfirmBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonConfirm, @NonNull LinearLayout lpnCard, @NonNull ScrollView scrollView,
      @NonNull TextView textArrivalTimeLabel, @NonNull TextView textEndTimeLabel,
      @NonNull TextView textLpn, @NonNull TextView textPoiBottom, @NonNull TextView textPoiTop,
      @NonNull MenuToolbar toolbar) {
    this.rootView = rootView;
    this.buttonConfirm = buttonConfirm;
    this.lpnCard = lpnCard;
    this.scrollView = scrollView;
    this.textArrivalTimeLabel = textArrivalTimeLabel;
    this.textEndTimeLabel = textEndTimeLabel;
    this.textLpn = textLpn;
    this.textPoiBottom = textPoiBottom;
    this.textPoiTop = textPoiTop;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentParkPayDiscConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout attributes have no container to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentParkPayDiscConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated with attach set to false, so parent only supplies layout
    // parameters and attaching is left to the addView step below. Passing attachToParent true with
    // a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_park_pay_disc_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentParkPayDiscConfirmBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this order, so if both buttonConfirm and toolbar are absent, the error
      // names buttonConfirm.
      id = R.id.buttonConfirm;
      Button buttonConfirm = rootView.findViewById(id);
      if (buttonConfirm == null) {
        break missingId;
      }

      id = R.id.lpn_card;
      LinearLayout lpnCard = rootView.findViewById(id);
      if (lpnCard == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.textArrivalTimeLabel;
      TextView textArrivalTimeLabel = rootView.findViewById(id);
      if (textArrivalTimeLabel == null) {
        break missingId;
      }

      id = R.id.textEndTimeLabel;
      TextView textEndTimeLabel = rootView.findViewById(id);
      if (textEndTimeLabel == null) {
        break missingId;
      }

      id = R.id.textLpn;
      TextView textLpn = rootView.findViewById(id);
      if (textLpn == null) {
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

      id = R.id.toolbar;
      MenuToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout, even if every
      // child id was found.
      return new FragmentParkPayDiscConfirmBinding((LinearLayout) rootView, buttonConfirm,
          lpnCard, scrollView, textArrivalTimeLabel, textEndTimeLabel, textLpn, textPoiBottom,
          textPoiTop, toolbar);
    }
    // Reached only through a break, so id still holds the id whose lookup returned null;
    // getResourceName turns it into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
