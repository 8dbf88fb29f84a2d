/*
 * A scrollable bottom sheet that shows one map point and offers a pay button. It shows the point's
 * name first, then its city, zone, hours, hourly price and short code once the extra info arrives.
 * setData(Poi) resets the sheet to placeholders and forgets any earlier extra info,
 * setData(PoiInfo) fills in the details, and setLoading toggles the progress bar and sub-header.
 * Tapping the sheet itself asks the presenter to hide it, and the pay button hands the extra info
 * to ParkManager.
 */
package com.talvabex.travipay.map.park;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talvabex.shared.entity.PoiInfo;
import com.talvabex.travipay.R;
import com.talvabex.travipay.map.ParkManager;
import com.talvabex.travipay.map.di.MapActivityComponent;
import com.talvabex.travipay.model.Poi;

import dagger.utils.DaggerService;

import javax.inject.Inject;

import timber.log.Timber;

public class PoiBottomSheet extends NestedScrollView implements View.OnClickListener {
  @BindView(R.id.poi_location_name)
  TextView textPoiLocationName;
  @BindView(R.id.sub_header)
  TextView subHeader;
  @BindView(R.id.progress_bar)
  ProgressBar progressBar;
  @BindView(R.id.working_hours)
  TextView textWorkingHours;
  @BindView(R.id.price_per_hour)
  TextView textPricePerHour;
  @BindView(R.id.short_code)
  TextView textShortCode;
  @Inject
  ParkScreenPresenter presenter;
  @Inject
  ParkManager parkManager;
  /**
   * Null until setData(PoiInfo) runs and reset to null by setData(Poi), so it also decides whether
   * onPay does anything.
   */
  private PoiInfo extraData;
  private boolean isLoading;
  private Poi data;

  public PoiBottomSheet(Context context) {
    super(context);
  }

  public PoiBottomSheet(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public PoiBottomSheet(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();

    // In the layout editor there is no injector component, so binding, the click listener and
    // injection are all skipped.
    if (!isInEditMode()) {
      ButterKnife.bind(this);
      setOnClickListener(this);

      // The context must provide a MapActivityComponent; any other component type makes this cast
      // throw.
      final MapActivityComponent component = (MapActivityComponent) DaggerService.from(getContext());

      component.inject(this);
    }
  }

  @Override
  public void onClick(View v) {
    Timber.d("onClick");

    presenter.hidePoiSheet();
  }

  public void setData(Poi data) {
    this.data = data;
    // Dropping the old extra info keeps a pay tap from using the previous point's details before
    // the new ones load.
    this.extraData = null;

    textPoiLocationName.setText("" + data.name);
    final String text = "---";

    textWorkingHours.setText(text);
    textPricePerHour.setText(text);
    textShortCode.setText(text);
  }

  public void setData(PoiInfo poiInfo) {
    extraData = poiInfo;

    String s = "";

    // Builds the sub-header from optional parts: city "Riga" and zone "12" give "Riga / #12", no
    // city gives "#12", and no zone gives "Riga / ?" or just "?".
    s += TextUtils.isEmpty(poiInfo.cityName) ? "" : poiInfo.cityName + " / ";
    final String zoneId = poiInfo.getZoneIdentifier();
    s += TextUtils.isEmpty(zoneId) ? "?" : "#" + zoneId;

    subHeader.setText(s);

    String workingHours = "---";
    if (!TextUtils.isEmpty(poiInfo.workingHours)) {
      workingHours = poiInfo.workingHours;
    }

    // The out-of-hours note is added even to the placeholder, giving "--- (out of working hours)".
    if (poiInfo.isOutOfWorkingHours) {
      workingHours += String.format(" (%s)", "out of working hours");
    }

    textWorkingHours.setText(workingHours);

    // Only a positive price replaces the text, so zero or a negative price leaves what was shown
    // before, such as the placeholder; a price of 1.5 shows "1.50€ / 1h" in an English locale.
    if (poiInfo.priceInfo > 0) {
      textPricePerHour.setText(String.format("%.2f\u20ac / 1h", poiInfo.priceInfo));
    }

    if (!TextUtils.isEmpty(poiInfo.shortCode)) {
      textShortCode.setText(poiInfo.shortCode);
    }
  }

  public void setLoading(boolean value) {
    progressBar.setVisibility(value ? VISIBLE : GONE);

    isLoading = value;

    // Turning loading off hides the progress bar but leaves the "Loading..." text; the sub-header
    // changes again only when setData(PoiInfo) writes it.
    if (isLoading) {
      subHeader.setText("Loading...");
    }
  }

  @OnClick(R.id.btn_pay)
  void onPay() {
    // Before any PoiInfo has arrived for the current point, a pay tap does nothing.
    if (extraData != null) {
      parkManager.openPayActivity(extraData, null, null);
    }
  }

  @OnClick(R.id.poi_sheet_content_container)
  void onContentContainer() {
  }
}
