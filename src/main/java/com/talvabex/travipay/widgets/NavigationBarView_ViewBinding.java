/*
 * Binds the three carousel ImageViews of a NavigationBarView by id and clears them again on
 * unbind.
 */
package com.talvabex.travipay.widgets;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvabex.travipay.R;

public class NavigationBarView_ViewBinding implements Unbinder {
  private NavigationBarView target;

  @UiThread
  public NavigationBarView_ViewBinding(NavigationBarView target) {
    // The single-argument form searches the view's own hierarchy for the ids.
    this(target, target);
  }

  @UiThread
  public NavigationBarView_ViewBinding(NavigationBarView target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view found is
    // not an ImageView.
    target.iconLeft = Utils.findRequiredViewAsType(source, R.id.ic_menu_left, "field 'iconLeft'", ImageView.class);
    target.iconCenter = Utils.findRequiredViewAsType(source, R.id.ic_menu_center, "field 'iconCenter'", ImageView.class);
    target.iconRight = Utils.findRequiredViewAsType(source, R.id.ic_menu_right, "field 'iconRight'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NavigationBarView target = this.target;
    // Clearing target before nulling the fields makes a second unbind throw instead of silently
    // repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconLeft = null;
    target.iconCenter = null;
    target.iconRight = null;
  }
}
