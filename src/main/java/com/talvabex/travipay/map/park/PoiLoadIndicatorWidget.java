/*
 * Shows the map's point-loading status in one row. While loading it shows a progress bar;
 * otherwise it shows a zone count, a no-zones notice or a zoom-in hint, with the list icon tinted
 * to match. Dependencies and views are set up when inflation finishes. While attached to a window
 * the widget redraws once at once and again on every emission of poiManager's point list, and it
 * unsubscribes on detach. refresh reads all its state from poiManager each time, so the widget
 * itself keeps only the subscription and two colors.
 */
package com.talvabex.travipay.map.park;

import android.content.Context;
import android.graphics.PorterDuff;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talvabex.shared.utils.TextUtils;
import com.talvabex.travipay.R;
import com.talvabex.travipay.map.MapController;
import com.talvabex.travipay.map.PoiManager;
import com.talvabex.travipay.map.di.MapActivityComponent;
import com.talvabex.travipay.model.Poi;
import com.talvabex.travipay.model.PoiSparseArray;

import dagger.utils.DaggerService;

import java.util.Collection;

import javax.inject.Inject;

import rx.Subscription;
import rx.functions.Action1;

@SuppressWarnings("WeakerAccess")
public class PoiLoadIndicatorWidget extends LinearLayout {
  @Inject
  PoiManager poiManager;
  @Inject
  MapController mapController;

  @BindView(R.id.map_info_container)
  ViewGroup containerPoiLoad;
  @BindView(R.id.poi_load_indicator_text)
  TextView textPoiLoad;
  @BindView(R.id.poi_load_indicator_progress_bar)
  ProgressBar progressBar;
  @BindView(R.id.poi_load_indicator_list_ic)
  ImageView icList;
  /**
   * Set on each attach and released on detach; a new attach replaces it with a fresh subscription.
   */
  private Subscription subscribe;
  int whiteColor;
  int accentColor;

  public PoiLoadIndicatorWidget(Context context) {
    super(context);
  }

  public PoiLoadIndicatorWidget(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public PoiLoadIndicatorWidget(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();

    // Skipped in the layout editor, where no component exists; poiManager then stays null, which
    // is why attach also checks edit mode.
    if (!isInEditMode()) {
      ButterKnife.bind(this);
      ((MapActivityComponent) DaggerService.from(getContext())).inject(this);

      whiteColor = 0xFFFFFFFF;
      // Both colors are ready before the first refresh, which happens on attach, after inflation.
      accentColor = ContextCompat.getColor(getContext(), R.color.map_poi_indicator_accent_color);
    }// end if
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();

    if (!isInEditMode()) {
      // Drawing once before subscribing shows the current state even if the list stream has not
      // emitted yet.
      refresh();

      subscribe = poiManager.poiList().subscribe(new Action1<PoiSparseArray>() {
        @Override
        public void call(PoiSparseArray poiList) {
          refresh();
        }
      });
    }// end if
  }

  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();

    // Covers a detach in edit mode, where attach made no subscription.
    if (subscribe != null && !subscribe.isUnsubscribed()) {
      subscribe.unsubscribe();
    }
  }

  /**
   * Loading takes priority: while it runs, the zoom and zone state are read but do not affect the
   * display.
   */
  public void refresh() {
    final boolean isLoading = poiManager.isPoiLoadingInProgress();
    final boolean isInLoadingZoom = poiManager.isInLoadingPoiZoom();
    final Collection<Poi> visiblePOIs = poiManager.getVisiblePOIs();
    // The zone count comes from the visible points only.
    final boolean hasZones = visiblePOIs.size() > 0;

    progressBar.setVisibility(isLoading ? VISIBLE : GONE);

    if (isLoading) {
      icList.setColorFilter(whiteColor, PorterDuff.Mode.SRC_IN);

      textPoiLoad.setText(R.string.map_loading_message);

    } else if (isInLoadingZoom) {
      if (hasZones) {
        final int numberOfZones = visiblePOIs.size();
        // With 3 visible points this gives "3 " followed by the trimmed string resource, and the
        // "3" part is passed to colorPartOfTheText together with accentColor.
        String s = numberOfZones + " " + getContext().getString(R.string.map_poi_indicator_n_zones_in_the_area).trim();

        final SpannableStringBuilder sb = TextUtils.colorPartOfTheText(s, "" + numberOfZones, accentColor);

        icList.setColorFilter(accentColor, PorterDuff.Mode.SRC_IN);

        textPoiLoad.setText(sb);

      } else {
        icList.setColorFilter(whiteColor, PorterDuff.Mode.SRC_IN);

        textPoiLoad.setText(R.string.map_poi_indicator_no_zones_in_the_area);
      }
    } else {
      // Outside the zoom range where points load, the text asks the user to zoom in no matter how
      // many points are visible.
      icList.setColorFilter(whiteColor, PorterDuff.Mode.SRC_IN);

      textPoiLoad.setText(R.string.map_poi_indicator_zoom_in);
    }
  }
}
