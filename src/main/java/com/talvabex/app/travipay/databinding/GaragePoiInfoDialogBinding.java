/*
 * Holds typed references to the views of the garage point-of-interest info dialog, whose root is a
 * CardView. It covers a close button, a scrolling content area, a WebView, and title and value
 * text views for access media, availability, capacity, entry height, parking features, working
 * hours and short code, plus city and location name. One child, containerPremium, is wrapped in
 * its own LayoutGarageOfferPremiumBinding rather than held as a plain view. inflate always hands
 * the loaded root to bind, which checks every child in order and builds the binding only when all
 * are present.
 */
package com.talvabex.app.travipay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.talvabex.app.travipay.R;

public final class GaragePoiInfoDialogBinding implements ViewBinding {
  /**
   * Private; getRoot returns it typed as CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button closeButton;

  /**
   * Unlike the other fields, this is a nested binding, so its own children are reached through it;
   * for example, containerPremium.getRoot() gives its root view.
   */
  @NonNull
  public final LayoutGarageOfferPremiumBinding containerPremium;

  @NonNull
  public final TextView poiInfoAccessMediaTitle;

  @NonNull
  public final TextView poiInfoAvailabilityTitle;

  @NonNull
  public final TextView poiInfoCapacityTitle;

  @NonNull
  public final ScrollView poiInfoContent;

  @NonNull
  public final TextView poiInfoEntryHeightTitle;

  @NonNull
  public final TextView poiInfoParkingFeaturesTitle;

  @NonNull
  public final TextView poiInfoShortCodeTitle;

  @NonNull
  public final TextView poiInfoWorkingHoursTitle;

  @NonNull
  public final TextView shortCode;

  @NonNull
  public final TextView textAccessMedia;

  @NonNull
  public final TextView textAvailability;

  @NonNull
  public final TextView textCapacity;

  @NonNull
  public final TextView textCity;

  @NonNull
  public final TextView textEntryHeight;

  @NonNull
  public final TextView textParkingFeatures;

  @NonNull
  public final TextView textPoiLocationName;

  @NonNull
  public final TextView textWorkingHours;

  /**
   * Only stored here; nothing in this class loads content into it.
   */
  @NonNull
  public final WebView webview;

  /**
   * Private and called only from bind, once every child, including the nested binding, has been
   * found.
   */
  private GaragePoiInfoDialogBinding(@NonNull CardView rootView, @NonNull Button closeButton,
      @NonNull LayoutGarageOfferPremiumBinding containerPremium,
      @NonNull TextView poiInfoAccessMediaTitle, @NonNull TextView poiInfoAvailabilityTitle,
      @NonNull TextView poiInfoCapacityTitle, @NonNull ScrollView poiInfoContent,
      @NonNull TextView poiInfoEntryHeightTitle, @NonNull TextView poiInfoParkingFeaturesTitle,
      @NonNull TextView poiInfoShortCodeTitle, @NonNull TextView poiInfoWorkingHoursTitle,
      @NonNull TextView shortCode, @NonNull TextView textAccessMedia,
      @NonNull TextView textAvailability, @NonNull TextView textCapacity,
      @NonNull TextView textCity, @NonNull TextView textEntryHeight,
      @NonNull TextView textParkingFeatures, @NonNull TextView textPoiLocationName,
      @NonNull TextView textWorkingHours, @NonNull WebView webview) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.containerPremium = containerPremium;
    this.poiInfoAccessMediaTitle = poiInfoAccessMediaTitle;
    this.poiInfoAvailabilityTitle = poiInfoAvailabilityTitle;
    this.poiInfoCapacityTitle = poiInfoCapacityTitle;
    this.poiInfoContent = poiInfoContent;
    this.poiInfoEntryHeightTitle = poiInfoEntryHeightTitle;
    this.poiInfoParkingFeaturesTitle = poiInfoParkingFeaturesTitle;
    this.poiInfoShortCodeTitle = poiInfoShortCodeTitle;
    this.poiInfoWorkingHoursTitle = poiInfoWorkingHoursTitle;
    this.shortCode = shortCode;
    this.textAccessMedia = textAccessMedia;
    this.textAvailability = textAvailability;
    this.textCapacity = textCapacity;
    this.textCity = textCity;
    this.textEntryHeight = textEntryHeight;
    this.textParkingFeatures = textParkingFeatures;
    this.textPoiLocationName = textPoiLocationName;
    this.textWorkingHours = textWorkingHours;
    this.webview = webview;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static GaragePoiInfoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent with no attaching; the caller places the returned CardView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GaragePoiInfoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent, if any, only shapes the root's layout parameters. The
    // explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.garage_poi_info_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GaragePoiInfoDialogBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    // Lookups stop at the first null, so the value left in id names the earliest missing view in
    // this order. If short_code and webview are both missing, only short_code is reported.
    missingId: {
      id = R.id.closeButton;
      Button closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.containerPremium;
      // Fetched as a plain View so any view type is accepted. Only its presence is checked before
      // it is wrapped below.
      View containerPremium = rootView.findViewById(id);
      if (containerPremium == null) {
        break missingId;
      }
      // The nested binding is built here, before the remaining lookups. Any exception that
      // LayoutGarageOfferPremiumBinding.bind throws propagates straight out of this method rather
      // than through the missingId report.
      LayoutGarageOfferPremiumBinding binding_containerPremium = LayoutGarageOfferPremiumBinding.bind(containerPremium);

      // From here on, the resource ids use underscores while the fields use camel case; for
      // example, R.id.poi_info_access_media_title feeds poiInfoAccessMediaTitle.
      id = R.id.poi_info_access_media_title;
      TextView poiInfoAccessMediaTitle = rootView.findViewById(id);
      if (poiInfoAccessMediaTitle == null) {
        break missingId;
      }

      id = R.id.poi_info_availability_title;
      TextView poiInfoAvailabilityTitle = rootView.findViewById(id);
      if (poiInfoAvailabilityTitle == null) {
        break missingId;
      }

      id = R.id.poi_info_capacity_title;
      TextView poiInfoCapacityTitle = rootView.findViewById(id);
      if (poiInfoCapacityTitle == null) {
        break missingId;
      }

      // Typed as ScrollView, so a view with this id but of another class fails at this assignment
      // with a ClassCastException.
      id = R.id.poi_info_content;
      ScrollView poiInfoContent = rootView.findViewById(id);
      if (poiInfoContent == null) {
        break missingId;
      }

      id = R.id.poi_info_entry_height_title;
      TextView poiInfoEntryHeightTitle = rootView.findViewById(id);
      if (poiInfoEntryHeightTitle == null) {
        break missingId;
      }

      id = R.id.poi_info_parking_features_title;
      TextView poiInfoParkingFeaturesTitle = rootView.findViewById(id);
      if (poiInfoParkingFeaturesTitle == null) {
        break missingId;
      }

      id = R.id.poi_info_short_code_title;
      TextView poiInfoShortCodeTitle = rootView.findViewById(id);
      if (poiInfoShortCodeTitle == null) {
        break missingId;
      }

      id = R.id.poi_info_working_hours_title;
      TextView poiInfoWorkingHoursTitle = rootView.findViewById(id);
      if (poiInfoWorkingHoursTitle == null) {
        break missingId;
      }

      id = R.id.short_code;
      TextView shortCode = rootView.findViewById(id);
      if (shortCode == null) {
        break missingId;
      }

      id = R.id.text_access_media;
      TextView textAccessMedia = rootView.findViewById(id);
      if (textAccessMedia == null) {
        break missingId;
      }

      id = R.id.text_availability;
      TextView textAvailability = rootView.findViewById(id);
      if (textAvailability == null) {
        break missingId;
      }

      id = R.id.text_capacity;
      TextView textCapacity = rootView.findViewById(id);
      if (textCapacity == null) {
        break missingId;
      }

      id = R.id.text_city;
      TextView textCity = rootView.findViewById(id);
      if (textCity == null) {
        break missingId;
      }

      id = R.id.text_entry_height;
      TextView textEntryHeight = rootView.findViewById(id);
      if (textEntryHeight == null) {
        break missingId;
      }

      id = R.id.text_parking_features;
      TextView textParkingFeatures = rootView.findViewById(id);
      if (textParkingFeatures == null) {
        break missingId;
      }

      id = R.id.text_poi_location_name;
      TextView textPoiLocationName = rootView.findViewById(id);
      if (textPoiLocationName == null) {
        break missingId;
      }

      id = R.id.text_working_hours;
      TextView textWorkingHours = rootView.findViewById(id);
      if (textWorkingHours == null) {
        break missingId;
      }

      // This is the last lookup, so a missing webview is reported only when all earlier children
      // and the nested binding were found.
      id = R.id.webview;
      WebView webview = rootView.findViewById(id);
      if (webview == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a CardView itself; inflate meets this only
      // if the layout's top element is one.
      return new GaragePoiInfoDialogBinding((CardView) rootView, closeButton,
          binding_containerPremium, poiInfoAccessMediaTitle, poiInfoAvailabilityTitle,
          poiInfoCapacityTitle, poiInfoContent, poiInfoEntryHeightTitle, poiInfoParkingFeaturesTitle,
          poiInfoShortCodeTitle, poiInfoWorkingHoursTitle, shortCode, textAccessMedia,
          textAvailability, textCapacity, textCity, textEntryHeight, textParkingFeatures,
          textPoiLocationName, textWorkingHours, webview);
    }
    // Resolves the id left by the break into a package:type/entry name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
