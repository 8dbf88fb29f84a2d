/*
 * Binds the point-of-interest load indicator, a PoiLoadIndicatorWidget root holding an icon, a
 * circular progress bar and a text view. It is used on its own through inflate and bind.
 * MapParkScreenBinding.bind also calls it directly on an included view. bind resolves each child
 * by id and throws naming the first one missing.
 */
package com.talvabex.app.travipay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvabex.app.travipay.R;
import com.talvabex.app.travipay.map.park.PoiLoadIndicatorWidget;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

public final class PoiLoadIndicatorWidgetBinding implements ViewBinding {
  @NonNull
  private final PoiLoadIndicatorWidget rootView;

  @NonNull
  public final ImageView poiLoadIndicatorListIc;

  /**
   * Typed as CircularProgressBar from the castorflex library, so the layout element with this id
   * must be that class.
   */
  @NonNull
  public final CircularProgressBar poiLoadIndicatorProgressBar;

  @NonNull
  public final TextView poiLoadIndicatorText;

  private PoiLoadIndicatorWidgetBinding(@NonNull PoiLoadIndicatorWidget rootView,
      @NonNull ImageView poiLoadIndicatorListIc,
      @NonNull CircularProgressBar poiLoadIndicatorProgressBar,
      @NonNull TextView poiLoadIndicatorText) {
    this.rootView = rootView;
    this.poiLoadIndicatorListIc = poiLoadIndicatorListIc;
    this.poiLoadIndicatorProgressBar = poiLoadIndicatorProgressBar;
    this.poiLoadIndicatorText = poiLoadIndicatorText;
  }

  @Override
  @NonNull
  public PoiLoadIndicatorWidget getRoot() {
    return rootView;
  }

  @NonNull
  public static PoiLoadIndicatorWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PoiLoadIndicatorWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the returned view the widget root, which bind then casts.
    View root = inflater.inflate(R.layout.poi_load_indicator_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PoiLoadIndicatorWidgetBinding bind(@NonNull View rootView) {
    // On a missing view, leaves the block with id set to that view's id.
    int id;
    // Lookups run icon, progress bar, then text. When MapParkScreenBinding calls this method, a
    // missing child here fails that outer bind with this id's name.
    missingId: {
      id = R.id.poi_load_indicator_list_ic;
      ImageView poiLoadIndicatorListIc = rootView.findViewById(id);
      if (poiLoadIndicatorListIc == null) {
        break missingId;
      }

      id = R.id.poi_load_indicator_progress_bar;
      CircularProgressBar poiLoadIndicatorProgressBar = rootView.findViewById(id);
      if (poiLoadIndicatorProgressBar == null) {
        break missingId;
      }

      id = R.id.poi_load_indicator_text;
      TextView poiLoadIndicatorText = rootView.findViewById(id);
      if (poiLoadIndicatorText == null) {
        break missingId;
      }

      // The root must be a PoiLoadIndicatorWidget; this holds for the view passed in by
      // MapParkScreenBinding as well.
      return new PoiLoadIndicatorWidgetBinding((PoiLoadIndicatorWidget) rootView,
          poiLoadIndicatorListIc, poiLoadIndicatorProgressBar, poiLoadIndicatorText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
