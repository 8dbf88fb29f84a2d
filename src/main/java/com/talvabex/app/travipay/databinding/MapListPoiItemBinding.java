/*
 * Binds a point-of-interest list row whose root is a CardView to typed fields for its icons,
 * title, price, distance, hours and prediction text. inflate loads R.layout.map_list_poi_item
 * unattached, optionally adds it to the parent, and hands the root to bind. bind resolves each
 * child by id and either builds the binding or throws naming the first missing view.
 */
package com.talvabex.app.travipay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.talvabex.app.travipay.R;
import com.talvabex.appcore.widgets.TintableTextView;

/**
 * Each instance wraps one inflated row; the root and all nine child references are final and
 * non-null once built.
 */
public final class MapListPoiItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView distanceInfo;

  @NonNull
  public final ImageView icDistanceInfo;

  @NonNull
  public final ImageView icPriceInfo;

  @NonNull
  public final ImageView icon;

  /**
   * Typed as the TintableTextView widget from appcore, so the layout element with this id must be
   * that class or a subclass. Otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TintableTextView mapListPoiItemPrediction;

  @NonNull
  public final TextView priceInfo;

  /**
   * A RelativeLayout found by id beneath the CardView root; it is a separate view from the object
   * getRoot returns.
   */
  @NonNull
  public final RelativeLayout rowView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView workingHours;

  private MapListPoiItemBinding(@NonNull CardView rootView, @NonNull TextView distanceInfo,
      @NonNull ImageView icDistanceInfo, @NonNull ImageView icPriceInfo, @NonNull ImageView icon,
      @NonNull TintableTextView mapListPoiItemPrediction, @NonNull TextView priceInfo,
      @NonNull RelativeLayout rowView, @NonNull TextView title, @NonNull TextView workingHours) {
    this.rootView = rootView;
    this.distanceInfo = distanceInfo;
    this.icDistanceInfo = icDistanceInfo;
    this.icPriceInfo = icPriceInfo;
    this.icon = icon;
    this.mapListPoiItemPrediction = mapListPoiItemPrediction;
    this.priceInfo = priceInfo;
    this.rowView = rowView;
    this.title = title;
    this.workingHours = workingHours;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MapListPoiItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapListPoiItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater use the parent for layout params without
    // attaching, and keeps the returned view the row root itself.
    View root = inflater.inflate(R.layout.map_list_poi_item, parent, false);
    // A null parent with attachToParent true fails at addView with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapListPoiItemBinding bind(@NonNull View rootView) {
    // On a missing view, leaves the block with id set to that view's id.
    int id;
    // Checks follow the order below, so with icon and title both absent the message names icon,
    // the earlier one.
    missingId: {
      id = R.id.distance_info;
      TextView distanceInfo = rootView.findViewById(id);
      if (distanceInfo == null) {
        break missingId;
      }

      id = R.id.ic_distance_info;
      ImageView icDistanceInfo = rootView.findViewById(id);
      if (icDistanceInfo == null) {
        break missingId;
      }

      id = R.id.ic_price_info;
      ImageView icPriceInfo = rootView.findViewById(id);
      if (icPriceInfo == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.mapListPoiItemPrediction;
      TintableTextView mapListPoiItemPrediction = rootView.findViewById(id);
      if (mapListPoiItemPrediction == null) {
        break missingId;
      }

      id = R.id.price_info;
      TextView priceInfo = rootView.findViewById(id);
      if (priceInfo == null) {
        break missingId;
      }

      id = R.id.row_view;
      RelativeLayout rowView = rootView.findViewById(id);
      if (rowView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.working_hours;
      TextView workingHours = rootView.findViewById(id);
      if (workingHours == null) {
        break missingId;
      }

      // The root must be a CardView; this cast is reached only when all nine lookups found their
      // views.
      return new MapListPoiItemBinding((CardView) rootView, distanceInfo, icDistanceInfo,
          icPriceInfo, icon, mapListPoiItemPrediction, priceInfo, rowView, title, workingHours);
    }
    // Turns the id left by the break into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
