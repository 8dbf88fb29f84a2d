/*
 * Binds the map screen, whose root is a MapScreenView holding the toolbar, the map containers,
 * three toolbar buttons and two drawers. The drawers are not kept as plain views: bind finds each
 * drawer's root and passes it to MainMenuBinding.bind or MapFilterBinding.bind, so they are
 * exposed as nested bindings. inflate builds the layout and hands its root to bind.
 */
package com.talvabex.app.travipay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvabex.app.travipay.R;
import com.talvabex.app.travipay.map.screen.MapScreenView;
import com.talvabex.appcore.widgets.MenuToolbar;
import com.talvabex.appcore.widgets.TintableButton;

public final class MapActivityBinding implements ViewBinding {
  @NonNull
  private final MapScreenView rootView;

  @NonNull
  public final TintableButton accountButton;

  /**
   * Nested binding: the menu's views are reached through it, e.g. leftDrawer.drawerItemFaq, not as
   * direct fields of this class.
   */
  @NonNull
  public final MainMenuBinding leftDrawer;

  /**
   * The same object as the root, because bind assigns it from rootView without a lookup.
   */
  @NonNull
  public final MapScreenView mainScreen;

  @NonNull
  public final FrameLayout mapContainer;

  @NonNull
  public final ImageView mapToolbarArrowIcon;

  @NonNull
  public final TextView mapToolbarTitle;

  @NonNull
  public final FrameLayout mapWrapper;

  @NonNull
  public final TintableButton parkingButton;

  @NonNull
  public final MapFilterBinding rightDrawer;

  @NonNull
  public final MenuToolbar toolbar;

  @NonNull
  public final TintableButton transactionsButton;

  private MapActivityBinding(@NonNull MapScreenView rootView,
      @NonNull TintableButton accountButton, @NonNull MainMenuBinding leftDrawer,
      @NonNull MapScreenView mainScreen, @NonNull FrameLayout mapContainer,
      @NonNull ImageView mapToolbarArrowIcon, @NonNull TextView mapToolbarTitle,
      @NonNull FrameLayout mapWrapper, @NonNull TintableButton parkingButton,
      @NonNull MapFilterBinding rightDrawer, @NonNull MenuToolbar toolbar,
      @NonNull TintableButton transactionsButton) {
    this.rootView = rootView;
    this.accountButton = accountButton;
    this.leftDrawer = leftDrawer;
    this.mainScreen = mainScreen;
    this.mapContainer = mapContainer;
    this.mapToolbarArrowIcon = mapToolbarArrowIcon;
    this.mapToolbarTitle = mapToolbarTitle;
    this.mapWrapper = mapWrapper;
    this.parkingButton = parkingButton;
    this.rightDrawer = rightDrawer;
    this.toolbar = toolbar;
    this.transactionsButton = transactionsButton;
  }

  @Override
  @NonNull
  public MapScreenView getRoot() {
    return rootView;
  }

  @NonNull
  public static MapActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done by addView when requested, which
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.map_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.accountButton;
      TintableButton accountButton = rootView.findViewById(id);
      if (accountButton == null) {
        break missingId;
      }

      // The drawer root is checked here, and then MainMenuBinding.bind validates everything inside
      // it. A missing view inside the menu makes that inner bind throw an exception naming the
      // inner ID, and the later checks in this method never run.
      id = R.id.left_drawer;
      View leftDrawer = rootView.findViewById(id);
      if (leftDrawer == null) {
        break missingId;
      }
      MainMenuBinding binding_leftDrawer = MainMenuBinding.bind(leftDrawer);

      // The screen root itself serves as mainScreen. The cast throws ClassCastException if the
      // inflated root is not a MapScreenView.
      MapScreenView mainScreen = (MapScreenView) rootView;

      id = R.id.mapContainer;
      FrameLayout mapContainer = rootView.findViewById(id);
      if (mapContainer == null) {
        break missingId;
      }

      id = R.id.mapToolbarArrowIcon;
      ImageView mapToolbarArrowIcon = rootView.findViewById(id);
      if (mapToolbarArrowIcon == null) {
        break missingId;
      }

      id = R.id.mapToolbarTitle;
      TextView mapToolbarTitle = rootView.findViewById(id);
      if (mapToolbarTitle == null) {
        break missingId;
      }

      id = R.id.map_wrapper;
      FrameLayout mapWrapper = rootView.findViewById(id);
      if (mapWrapper == null) {
        break missingId;
      }

      id = R.id.parkingButton;
      TintableButton parkingButton = rootView.findViewById(id);
      if (parkingButton == null) {
        break missingId;
      }

      // Same pattern as the left drawer: the container must exist, and MapFilterBinding.bind then
      // binds what lies inside it.
      id = R.id.right_drawer;
      View rightDrawer = rootView.findViewById(id);
      if (rightDrawer == null) {
        break missingId;
      }
      MapFilterBinding binding_rightDrawer = MapFilterBinding.bind(rightDrawer);

      id = R.id.toolbar;
      MenuToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.transactionsButton;
      TintableButton transactionsButton = rootView.findViewById(id);
      if (transactionsButton == null) {
        break missingId;
      }

      // mainScreen and the root passed here are the same view, so getRoot and mainScreen return
      // one object.
      return new MapActivityBinding((MapScreenView) rootView, accountButton, binding_leftDrawer,
          mainScreen, mapContainer, mapToolbarArrowIcon, mapToolbarTitle, mapWrapper, parkingButton,
          binding_rightDrawer, toolbar, transactionsButton);
    }
    // Reached only by a break at this level, with id naming the last lookup that failed here.
    // Failures inside the nested drawer binds throw before reaching this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
