/*
 * Binds the filter panel's switches and containers from the inflated layout into a MapFilterView's
 * fields, and clears them again in unbind(). Every lookup is required and fails right away if an
 * id is missing.
 */
package com.talvabex.travipay.map.menu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvabex.travipay.R;

public class MapFilterView_ViewBinding implements Unbinder {
  private MapFilterView target;

  @UiThread
  public MapFilterView_ViewBinding(MapFilterView target) {
    this(target, target);
  }

  /**
   * The switches and debug container are checked against their declared types, while
   * filterContainer is taken as a plain View with no cast.
   */
  @UiThread
  public MapFilterView_ViewBinding(MapFilterView target, View source) {
    this.target = target;

    target.switchOnStreet = Utils.findRequiredViewAsType(source, R.id.switchOnStreet, "field 'switchOnStreet'", Switch.class);
    target.switchOffStreet = Utils.findRequiredViewAsType(source, R.id.switchOffStreet, "field 'switchOffStreet'", Switch.class);
    target.switch3rdParty = Utils.findRequiredViewAsType(source, R.id.switch3rdParty, "field 'switch3rdParty'", Switch.class);
    target.debugOptionsContainer = Utils.findRequiredViewAsType(source, R.id.debug_options, "field 'debugOptionsContainer'", LinearLayout.class);
    target.filterContainer = Utils.findRequiredView(source, R.id.filter, "field 'filterContainer'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MapFilterView target = this.target;
    // A second unbind() call throws because target is already null. The fields are cleared through
    // the local copy.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.switchOnStreet = null;
    target.switchOffStreet = null;
    target.switch3rdParty = null;
    target.debugOptionsContainer = null;
    target.filterContainer = null;
  }
}
