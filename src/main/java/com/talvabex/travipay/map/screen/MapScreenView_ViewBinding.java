/*
 * Connects MapScreenView's annotated fields and click handlers to views found under a source view.
 * The constructor looks up each required child by id and casts it to the field's type. For the
 * four clickable ids, it installs a debouncing listener that forwards to the matching method on
 * the target. The clickable views are kept in fields so unbind can detach their listeners and
 * clear every reference. unbind may run only once.
 */
package com.talvabex.travipay.map.screen;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvabex.travipay.R;
import com.talvabex.travipay.map.menu.MainMenuView;
import com.talvabex.travipay.map.menu.MapFilterView;
import com.talvabex.travipay.widgets.NavigationBarView;

public class MapScreenView_ViewBinding implements Unbinder {
  private MapScreenView target;

  private View view2131296610;

  private View view2131296615;

  private View view2131296616;

  private View view2131296617;

  @UiThread
  public MapScreenView_ViewBinding(MapScreenView target) {
    // The target serves as its own source, so lookups search MapScreenView's own view hierarchy.
    this(target, target);
  }

  @UiThread
  public MapScreenView_ViewBinding(final MapScreenView target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType and findRequiredView throw if an id is missing or the view has the
    // wrong type, so the layout must contain every id looked up here.
    target.drawerContent = Utils.findRequiredViewAsType(source, R.id.drawer_content, "field 'drawerContent'", CoordinatorLayout.class);
    target.mapMenu = Utils.findRequiredViewAsType(source, R.id.left_drawer, "field 'mapMenu'", MainMenuView.class);
    target.mapFilterView = Utils.findRequiredViewAsType(source, R.id.right_drawer, "field 'mapFilterView'", MapFilterView.class);
    view = Utils.findRequiredView(source, R.id.ic_menu_filter, "field 'imgMenuFilter' and method 'onMenuFilterClick'");
    target.imgMenuFilter = Utils.castView(view, R.id.ic_menu_filter, "field 'imgMenuFilter'", ImageView.class);
    // The clicked view is kept so unbind can remove its listener later.
    view2131296615 = view;
    // DebouncingOnClickListener filters rapid repeat clicks before it calls doClick, which
    // forwards to the target's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMenuFilterClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_action_menu, "field 'imgMenuSlidingMenu' and method 'onMenuClick'");
    target.imgMenuSlidingMenu = Utils.castView(view, R.id.ic_action_menu, "field 'imgMenuSlidingMenu'", ImageView.class);
    view2131296610 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMenuClick();
      }
    });
    target.navigationBarContainer = Utils.findRequiredViewAsType(source, R.id.navigation_bar, "field 'navigationBarContainer'", NavigationBarView.class);
    // The left and right arrows have only a click method and no field, so they are looked up as
    // plain views without a cast.
    view = Utils.findRequiredView(source, R.id.ic_menu_left, "method 'onImageMenuLeft'");
    view2131296616 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImageMenuLeft();
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_menu_right, "method 'onImageMenuRight'");
    view2131296617 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImageMenuRight();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MapScreenView target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.drawerContent = null;
    target.mapMenu = null;
    target.mapFilterView = null;
    target.imgMenuFilter = null;
    target.imgMenuSlidingMenu = null;
    target.navigationBarContainer = null;

    // Each listener is cleared before its view reference is dropped, so the views no longer call
    // into the unbound target.
    view2131296615.setOnClickListener(null);
    view2131296615 = null;
    view2131296610.setOnClickListener(null);
    view2131296610 = null;
    view2131296616.setOnClickListener(null);
    view2131296616 = null;
    view2131296617.setOnClickListener(null);
    view2131296617 = null;
  }
}
