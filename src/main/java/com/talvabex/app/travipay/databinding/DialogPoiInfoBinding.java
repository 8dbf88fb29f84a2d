package com.talvabex.app.travipay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.talvabex.app.travipay.R;

/**
 * A ViewBinding implementation for the R.layout.dialog_poi_info view
 * To use this class, you can:
 * <ul>
 *     <li>Call one of the static {@link #inflate} methods included in this class, or</li>
 *     <li>Call the static {@link #bind} method included in this class</li>
 * </ul>
 *
 * We recommend calling one of the static inflate methods, unless your use case requires one of the other methods listed above.
 */

public final class DialogPoiInfoBinding implements ViewBinding {
  /** The view of this binding */
  @NonNull
  private final CardView rootView;

  // region public fields

  /**
   * The view with the R.id.closeButton identifier; you may want to use this view directly to save calls to findViewById().
   */
  @NonNull
  public final Button closeButton;

  /**
   * The view with the R.id.poi_info_content identifier; you may want to use this view directly to save calls to findViewById().
   */
  @NonNull
  public final ScrollView poiInfoContent;

  /**
   * The view with the R.id.poi_info_contractual_partner_title identifier; you may want to use this view directly to save calls to findViewById().
   */
  @NonNull
  public final TextView poiInfoContractualPartnerTitle;

  /**
   * The view with the R.id.poi_info_max_parking_title identifier; you may want to use this view directly to save calls to findViewById().
   */
  @NonNull
  public final TextView poiInfoMaxParkingTitle;

  /**
   * The internal view of this binding with the R.id.poiInfoPredictiveHint identifier
   */
  @NonNull
  public final PoiInfoPredictiveHintBinding poiInfoPredictiveHint;

  /**
   * The view with the R.id.poi_info_price_title identifier; you may want to use this view directly to save calls to findViewById().
   */
  @NonNull
  public final TextView poiInfoPriceTitle;

  /**
   * The view with the R.id.poi_info_short_code_title identifier; you may want to use this view directly to save calls to findViewById().
   */
  @NonNull
  public final TextView poiInfoShortCodeTitle;

  /**
   * The view with the R.id.poi_info_working_hours_title identifier; you may want to use this view directly to save calls to findViewById().
   */
  @NonNull
  public final TextView poiInfoWorkingHoursTitle;

  /**
   * The view with the R.id.poi_info_zone_code identifier; you may want to use this view directly to save calls to findViewById().
   */
  @NonNull
  public final TextView poiInfoZoneCode;

  /**
   * The view with the R.id.poi_info_zone_code_title identifier; you may want to use this view directly to save calls to findViewById().
   */
  @NonNull
  public final TextView poiInfoZoneCodeTitle;

  /**
   * The view with the R.id.short_code identifier; you may want to use this view directly to save calls to findViewById().
   */
  @NonNull
  public final TextView shortCode;

  /**
   * The view with the R.id.text_city identifier; you may want to use this view directly to save calls to findViewById().
   */
  @NonNull
  public final TextView textCity;

  /**
   * The view with the R.id.text_contractual_partner identifier; you may want to use this view directly to save calls to findViewById().
   */
  @NonNull
  public final TextView textContractualPartner;

  /**
   * The view with the R.id.text_max_parking identifier; you may want to use this view directly to save calls to findViewById().
   */
  @NonNull
  public final TextView textMaxParking;

  /**
   * The view with the R.id.text_poi_location_name identifier; you may want to use this view directly to save calls to findViewById().
   */
  @NonNull
  public final TextView textPoiLocationName;

  /**
   * The view with the R.id.text_price_info identifier; you may want to use this view directly to save calls to findViewById().
   */
  @NonNull
  public final TextView textPriceInfo;

  /**
   * The view with the R.id.text_working_hours identifier; you may want to use this view directly to save calls to findViewById().
   */
  @NonNull
  public final TextView textWorkingHours;

  // endregion

  // region private constructors

  private DialogPoiInfoBinding(
    @NonNull CardView rootView,
    @NonNull Button closeButton,
    @NonNull ScrollView poiInfoContent,
    @NonNull TextView poiInfoContractualPartnerTitle,
    @NonNull TextView poiInfoMaxParkingTitle,
    @NonNull PoiInfoPredictiveHintBinding poiInfoPredictiveHint,
    @NonNull TextView poiInfoPriceTitle,
    @NonNull TextView poiInfoShortCodeTitle,
    @NonNull TextView poiInfoWorkingHoursTitle,
    @NonNull TextView poiInfoZoneCode,
    @NonNull TextView poiInfoZoneCodeTitle,
    @NonNull TextView shortCode,
    @NonNull TextView textCity,
    @NonNull TextView textContractualPartner,
    @NonNull TextView textMaxParking,
    @NonNull TextView textPoiLocationName,
    @NonNull TextView textPriceInfo,
    @NonNull TextView textWorkingHours) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.poiInfoContent = poiInfoContent;
    this.poiInfoContractualPartnerTitle = poiInfoContractualPartnerTitle;
    this.poiInfoMaxParkingTitle = poiInfoMaxParkingTitle;
    this.poiInfoPredictiveHint = poiInfoPredictiveHint;
    this.poiInfoPriceTitle = poiInfoPriceTitle;
    this.poiInfoShortCodeTitle = poiInfoShortCodeTitle;
    this.poiInfoWorkingHoursTitle = poiInfoWorkingHoursTitle;
    this.poiInfoZoneCode = poiInfoZoneCode;
    this.poiInfoZoneCodeTitle = poiInfoZoneCodeTitle;
    this.shortCode = shortCode;
    this.textCity = textCity;
    this.textContractualPartner = textContractualPartner;
    this.textMaxParking = textMaxParking;
    this.textPoiLocationName = textPoiLocationName;
    this.textPriceInfo = textPriceInfo;
    this.textWorkingHours = textWorkingHours;
  }

  // endregion

  @Override
  public CardView getRoot() {
    return rootView;
  }

  // region factory methods

  /**
   * Inflates and binds a new {@link #DialogPoiInfoBinding} instance.
   * You do not need to bind this view. You only need to bind views that are created manually, i.e. using the view constructor
   */
  @NonNull
  public static DialogPoiInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates and binds a new {@link #DialogPoiInfoBinding} instance.
   * You do not need to bind this view by default. You only need to bind views that are created manually, i.e. using the view constructor
   * @param inflater The inflator to be used to retrieve the view.
   * @param parent The parent view of the layout, used so the layout params used to create the view are correct
   * @param attachToRoot Whether or not the created view should immediately be
   *                     attached to the parent
   */
  @NonNull
  public static DialogPoiInfoBinding inflate(
    @NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent,
    boolean attachToRoot) {
    /** The view that has been inflated */
    View root = inflater.inflate(R.layout.dialog_poi_info, parent, false);
    // Attaching is done here rather than by the inflater so that root is always the layout's own
    // root, which bind() then casts to CardView. A null parent with attachToRoot true throws
    // NullPointerException.
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind the specified view to a new {@link #DialogPoiInfoBinding} instance.
   * You do not need to bind this view by default. You only need to bind views that are created manually, i.e. using the view constructor
   */
  @NonNull
  public static DialogPoiInfoBinding bind(@NonNull View rootView) {
    int id;
    // Seventeen views are looked up in field order, and the first one not found ends the search.
    // id then still holds that view's identifier, which is turned into a resource name for the
    // exception message.
    missingId: {
      id = R.id.closeButton;
      Button closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.poi_info_content;
      // findViewById searches rootView and all its descendants. A match of the wrong type, for
      // example a non-ScrollView carrying this id, throws ClassCastException here instead of
      // breaking out.
      ScrollView poiInfoContent = rootView.findViewById(id);
      if (poiInfoContent == null) {
        break missingId;
      }

      id = R.id.poi_info_contractual_partner_title;
      TextView poiInfoContractualPartnerTitle = rootView.findViewById(id);
      if (poiInfoContractualPartnerTitle == null) {
        break missingId;
      }

      id = R.id.poi_info_max_parking_title;
      TextView poiInfoMaxParkingTitle = rootView.findViewById(id);
      if (poiInfoMaxParkingTitle == null) {
        break missingId;
      }

      id = R.id.poiInfoPredictiveHint;
      // This is looked up as a plain View because the nested binding's bind() checks that view's
      // own root type and its children.
      View poiInfoPredictiveHint = rootView.findViewById(id);
      if (poiInfoPredictiveHint == null) {
        break missingId;
      }
      // This nested binding is built before the remaining lookups run. A view missing inside it
      // throws from PoiInfoPredictiveHintBinding.bind with that layout's id, and the views after
      // this point are never searched.
      PoiInfoPredictiveHintBinding binding_poiInfoPredictiveHint = PoiInfoPredictiveHintBinding.bind(poiInfoPredictiveHint);

      id = R.id.poi_info_price_title;
      TextView poiInfoPriceTitle = rootView.findViewById(id);
      if (poiInfoPriceTitle == null) {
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

      id = R.id.poi_info_zone_code;
      TextView poiInfoZoneCode = rootView.findViewById(id);
      if (poiInfoZoneCode == null) {
        break missingId;
      }

      id = R.id.poi_info_zone_code_title;
      TextView poiInfoZoneCodeTitle = rootView.findViewById(id);
      if (poiInfoZoneCodeTitle == null) {
        break missingId;
      }

      id = R.id.short_code;
      // shortCode and poiInfoShortCodeTitle are separate views with separate ids; each must be
      // present on its own.
      TextView shortCode = rootView.findViewById(id);
      if (shortCode == null) {
        break missingId;
      }

      id = R.id.text_city;
      TextView textCity = rootView.findViewById(id);
      if (textCity == null) {
        break missingId;
      }

      id = R.id.text_contractual_partner;
      TextView textContractualPartner = rootView.findViewById(id);
      if (textContractualPartner == null) {
        break missingId;
      }

      id = R.id.text_max_parking;
      TextView textMaxParking = rootView.findViewById(id);
      if (textMaxParking == null) {
        break missingId;
      }

      id = R.id.text_poi_location_name;
      TextView textPoiLocationName = rootView.findViewById(id);
      if (textPoiLocationName == null) {
        break missingId;
      }

      id = R.id.text_price_info;
      TextView textPriceInfo = rootView.findViewById(id);
      if (textPriceInfo == null) {
        break missingId;
      }

      id = R.id.text_working_hours;
      TextView textWorkingHours = rootView.findViewById(id);
      if (textWorkingHours == null) {
        break missingId;
      }

      // The root must be a CardView, or this cast throws ClassCastException. Every argument has
      // already been checked for null above, which keeps the @NonNull fields non-null.
      return new DialogPoiInfoBinding((CardView) rootView, closeButton, poiInfoContent,
              poiInfoContractualPartnerTitle, poiInfoMaxParkingTitle, binding_poiInfoPredictiveHint,
              poiInfoPriceTitle, poiInfoShortCodeTitle, poiInfoWorkingHoursTitle, poiInfoZoneCode,
              poiInfoZoneCodeTitle, shortCode, textCity, textContractualPartner, textMaxParking,
              textPoiLocationName, textPriceInfo, textWorkingHours);
    }
    // This is reached only by a break, and id then holds the identifier of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  // endregion
}
