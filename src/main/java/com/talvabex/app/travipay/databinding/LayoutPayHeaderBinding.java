/*
 * Inflates the pay screen header into a given parent and binds eight child views, including the
 * toolbar, the profile banner, the top and bottom texts and the zone color frame. The layout's
 * views are attached to the parent, and bind then runs on the parent, so getRoot returns the
 * parent that was passed in. bind checks the eight IDs in a fixed order and throws naming the
 * first one missing. It builds the binding only when every one resolves. Filling in or listening
 * to these views is left to the caller.
 */
package com.talvabex.app.travipay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.talvabex.app.travipay.R;
import com.talvabex.appcore.widgets.MenuToolbar;
import com.talvabex.appcore.widgets.ProfileStateBanner;

import java.util.Objects;

public final class LayoutPayHeaderBinding implements ViewBinding {
  /**
   * The caller's parent after inflate, or whatever view was given to bind; this class never
   * creates it.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Button btnPoiDetails;

  @NonNull
  public final TextView parkPayPredictiveLabel;

  @NonNull
  public final ImageView predictiveButtonIndicator;

  @NonNull
  public final ProfileStateBanner profileStateBanner;

  @NonNull
  public final TextView textBottom;

  @NonNull
  public final TextView textTop;

  @NonNull
  public final MenuToolbar toolbar;

  @NonNull
  public final FrameLayout zoneColor;

  private LayoutPayHeaderBinding(@NonNull View rootView, @NonNull Button btnPoiDetails,
      @NonNull TextView parkPayPredictiveLabel, @NonNull ImageView predictiveButtonIndicator,
      @NonNull ProfileStateBanner profileStateBanner, @NonNull TextView textBottom,
      @NonNull TextView textTop, @NonNull MenuToolbar toolbar, @NonNull FrameLayout zoneColor) {
    this.rootView = rootView;
    this.btnPoiDetails = btnPoiDetails;
    this.parkPayPredictiveLabel = parkPayPredictiveLabel;
    this.predictiveButtonIndicator = predictiveButtonIndicator;
    this.profileStateBanner = profileStateBanner;
    this.textBottom = textBottom;
    this.textTop = textTop;
    this.toolbar = toolbar;
    this.zoneColor = zoneColor;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPayHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with the message parent; the header cannot be inflated without a container to
    // receive its views.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches to parent. Calling this twice on the same parent adds a
    // second copy of the header views.
    inflater.inflate(R.layout.layout_pay_header, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutPayHeaderBinding bind(@NonNull View rootView) {
    // id is reassigned before each of the eight lookups, so after a break it names the view that
    // failed. If text_bottom is absent, the message names text_bottom even when later IDs are also
    // missing.
    int id;
    missingId: {
      // Some IDs use underscores and others camel case. The fields always use camel case, for
      // example btn_poi_details maps to btnPoiDetails.
      id = R.id.btn_poi_details;
      Button btnPoiDetails = rootView.findViewById(id);
      if (btnPoiDetails == null) {
        break missingId;
      }

      id = R.id.parkPayPredictiveLabel;
      TextView parkPayPredictiveLabel = rootView.findViewById(id);
      if (parkPayPredictiveLabel == null) {
        break missingId;
      }

      id = R.id.predictiveButtonIndicator;
      ImageView predictiveButtonIndicator = rootView.findViewById(id);
      if (predictiveButtonIndicator == null) {
        break missingId;
      }

      id = R.id.profileStateBanner;
      ProfileStateBanner profileStateBanner = rootView.findViewById(id);
      if (profileStateBanner == null) {
        break missingId;
      }

      id = R.id.text_bottom;
      TextView textBottom = rootView.findViewById(id);
      if (textBottom == null) {
        break missingId;
      }

      id = R.id.text_top;
      TextView textTop = rootView.findViewById(id);
      if (textTop == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MenuToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.zoneColor;
      FrameLayout zoneColor = rootView.findViewById(id);
      if (zoneColor == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. rootView is stored without a cast, so it
      // keeps the parent's own type.
      return new LayoutPayHeaderBinding(rootView, btnPoiDetails, parkPayPredictiveLabel,
          predictiveButtonIndicator, profileStateBanner, textBottom, textTop, toolbar, zoneColor);
    }
    // The exception is a NullPointerException carrying the full resource name of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
