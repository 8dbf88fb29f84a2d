/*
 * Finds the four views that PoiLoadIndicatorWidget updates, checking that each id is present and
 * of the expected class, and clears them again in unbind. No click handlers are attached, so
 * unbind only nulls fields.
 */
package com.talvabex.travipay.map.park;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvabex.travipay.R;

public class PoiLoadIndicatorWidget_ViewBinding implements Unbinder {
  private PoiLoadIndicatorWidget target;

  @UiThread
  public PoiLoadIndicatorWidget_ViewBinding(PoiLoadIndicatorWidget target) {
    // The widget searches its own children for the ids.
    this(target, target);
  }

  @UiThread
  public PoiLoadIndicatorWidget_ViewBinding(PoiLoadIndicatorWidget target, View source) {
    this.target = target;

    target.containerPoiLoad = Utils.findRequiredViewAsType(source, R.id.map_info_container, "field 'containerPoiLoad'", ViewGroup.class);
    target.textPoiLoad = Utils.findRequiredViewAsType(source, R.id.poi_load_indicator_text, "field 'textPoiLoad'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.poi_load_indicator_progress_bar, "field 'progressBar'", ProgressBar.class);
    target.icList = Utils.findRequiredViewAsType(source, R.id.poi_load_indicator_list_ic, "field 'icList'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PoiLoadIndicatorWidget target = this.target;
    // A repeated unbind throws because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are cleared, any later refresh call hits null views.
    target.containerPoiLoad = null;
    target.textPoiLoad = null;
    target.progressBar = null;
    target.icList = null;
  }
}
