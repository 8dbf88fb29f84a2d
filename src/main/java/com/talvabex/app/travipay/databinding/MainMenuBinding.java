/*
 * Gives typed access to the side menu, whose root view is a MainMenuView: a profile header, drawer
 * entries, a debug marker, a footer and a swipe-refresh container. inflate creates the menu layout
 * either detached or attached to a parent and passes the root to bind. MapActivityBinding also
 * calls bind, on the left drawer view already inside the map screen. Every lookup must succeed or
 * bind throws, so all fields are non-null on any instance.
 */
package com.talvabex.app.travipay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.talvabex.app.travipay.R;
import com.talvabex.app.travipay.map.menu.MainMenuView;
import com.talvabex.appcore.widgets.TintableTextView;

public final class MainMenuBinding implements ViewBinding {
  /**
   * Typed as MainMenuView so that getRoot gives callers the custom view without a cast.
   */
  @NonNull
  private final MainMenuView rootView;

  @NonNull
  public final TextView drawerDebugModeOn;

  @NonNull
  public final FrameLayout drawerHeader;

  @NonNull
  public final LinearLayout drawerHeaderProfileInfoContainer;

  /**
   * findViewById casts its result to the declared field type. A view that has this ID but a
   * different class makes bind fail with ClassCastException instead of the missing-view exception.
   */
  @NonNull
  public final TintableTextView drawerItemDebug;

  @NonNull
  public final TintableTextView drawerItemFaq;

  @NonNull
  public final TintableTextView drawerItemFeedback;

  @NonNull
  public final TintableTextView drawerItemFineAnnulment;

  @NonNull
  public final TintableTextView drawerItemLogout;

  @NonNull
  public final TintableTextView drawerItemPremium;

  @NonNull
  public final LinearLayout drawerItemProfile;

  @NonNull
  public final TintableTextView drawerItemRate;

  @NonNull
  public final TintableTextView drawerItemSettings;

  @NonNull
  public final TintableTextView drawerItemShare;

  @NonNull
  public final TintableTextView drawerItemVouchers;

  @NonNull
  public final TextView drawerTextProfileHeadline;

  @NonNull
  public final TextView drawerTextProfileSubheadline;

  @NonNull
  public final LinearLayout footer;

  /**
   * Looked up last, so a missing swipe container is reported only when every earlier view was
   * present.
   */
  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  /**
   * Private, and its parameters follow the same order as bind's lookups, so only a fully checked
   * set of views can reach it.
   */
  private MainMenuBinding(@NonNull MainMenuView rootView, @NonNull TextView drawerDebugModeOn,
      @NonNull FrameLayout drawerHeader,
      @NonNull LinearLayout drawerHeaderProfileInfoContainer,
      @NonNull TintableTextView drawerItemDebug, @NonNull TintableTextView drawerItemFaq,
      @NonNull TintableTextView drawerItemFeedback,
      @NonNull TintableTextView drawerItemFineAnnulment,
      @NonNull TintableTextView drawerItemLogout, @NonNull TintableTextView drawerItemPremium,
      @NonNull LinearLayout drawerItemProfile, @NonNull TintableTextView drawerItemRate,
      @NonNull TintableTextView drawerItemSettings, @NonNull TintableTextView drawerItemShare,
      @NonNull TintableTextView drawerItemVouchers, @NonNull TextView drawerTextProfileHeadline,
      @NonNull TextView drawerTextProfileSubheadline, @NonNull LinearLayout footer,
      @NonNull SwipeRefreshLayout swipeContainer) {
    this.rootView = rootView;
    this.drawerDebugModeOn = drawerDebugModeOn;
    this.drawerHeader = drawerHeader;
    this.drawerHeaderProfileInfoContainer = drawerHeaderProfileInfoContainer;
    this.drawerItemDebug = drawerItemDebug;
    this.drawerItemFaq = drawerItemFaq;
    this.drawerItemFeedback = drawerItemFeedback;
    this.drawerItemFineAnnulment = drawerItemFineAnnulment;
    this.drawerItemLogout = drawerItemLogout;
    this.drawerItemPremium = drawerItemPremium;
    this.drawerItemProfile = drawerItemProfile;
    this.drawerItemRate = drawerItemRate;
    this.drawerItemSettings = drawerItemSettings;
    this.drawerItemShare = drawerItemShare;
    this.drawerItemVouchers = drawerItemVouchers;
    this.drawerTextProfileHeadline = drawerTextProfileHeadline;
    this.drawerTextProfileSubheadline = drawerTextProfileSubheadline;
    this.footer = footer;
    this.swipeContainer = swipeContainer;
  }

  @Override
  @NonNull
  public MainMenuView getRoot() {
    return rootView;
  }

  @NonNull
  public static MainMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached menu with no container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params here; attaching is left to addView below. That call
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.main_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainMenuBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup below sets id first and breaks out on null. This leaves the failing ID for the
    // error path after the block, so each view needs only one null check.
    missingId: {
      // Resource IDs mix snake_case and camelCase names. Each field uses the camelCase form, e.g.
      // R.id.drawer_item_faq fills drawerItemFaq and R.id.drawerItemLogout fills drawerItemLogout.
      id = R.id.drawer_debug_mode_on;
      TextView drawerDebugModeOn = rootView.findViewById(id);
      if (drawerDebugModeOn == null) {
        break missingId;
      }

      id = R.id.drawer_header;
      FrameLayout drawerHeader = rootView.findViewById(id);
      if (drawerHeader == null) {
        break missingId;
      }

      id = R.id.drawerHeaderProfileInfoContainer;
      LinearLayout drawerHeaderProfileInfoContainer = rootView.findViewById(id);
      if (drawerHeaderProfileInfoContainer == null) {
        break missingId;
      }

      // The debug entry is required like every other view: a layout without it makes bind throw,
      // even though it is only one menu entry.
      id = R.id.drawer_item_debug;
      TintableTextView drawerItemDebug = rootView.findViewById(id);
      if (drawerItemDebug == null) {
        break missingId;
      }

      id = R.id.drawer_item_faq;
      TintableTextView drawerItemFaq = rootView.findViewById(id);
      if (drawerItemFaq == null) {
        break missingId;
      }

      id = R.id.drawer_item_feedback;
      TintableTextView drawerItemFeedback = rootView.findViewById(id);
      if (drawerItemFeedback == null) {
        break missingId;
      }

      id = R.id.drawerItemFineAnnulment;
      TintableTextView drawerItemFineAnnulment = rootView.findViewById(id);
      if (drawerItemFineAnnulment == null) {
        break missingId;
      }

      id = R.id.drawerItemLogout;
      TintableTextView drawerItemLogout = rootView.findViewById(id);
      if (drawerItemLogout == null) {
        break missingId;
      }

      id = R.id.drawerItemPremium;
      TintableTextView drawerItemPremium = rootView.findViewById(id);
      if (drawerItemPremium == null) {
        break missingId;
      }

      // The profile entry is a LinearLayout, not a TintableTextView like the other drawer items. A
      // layout that changes its class breaks the implicit cast.
      id = R.id.drawer_item_profile;
      LinearLayout drawerItemProfile = rootView.findViewById(id);
      if (drawerItemProfile == null) {
        break missingId;
      }

      id = R.id.drawer_item_rate;
      TintableTextView drawerItemRate = rootView.findViewById(id);
      if (drawerItemRate == null) {
        break missingId;
      }

      id = R.id.drawer_item_settings;
      TintableTextView drawerItemSettings = rootView.findViewById(id);
      if (drawerItemSettings == null) {
        break missingId;
      }

      id = R.id.drawer_item_share;
      TintableTextView drawerItemShare = rootView.findViewById(id);
      if (drawerItemShare == null) {
        break missingId;
      }

      id = R.id.drawerItemVouchers;
      TintableTextView drawerItemVouchers = rootView.findViewById(id);
      if (drawerItemVouchers == null) {
        break missingId;
      }

      id = R.id.drawerTextProfileHeadline;
      TextView drawerTextProfileHeadline = rootView.findViewById(id);
      if (drawerTextProfileHeadline == null) {
        break missingId;
      }

      id = R.id.drawerTextProfileSubheadline;
      TextView drawerTextProfileSubheadline = rootView.findViewById(id);
      if (drawerTextProfileSubheadline == null) {
        break missingId;
      }

      id = R.id.footer;
      LinearLayout footer = rootView.findViewById(id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.swipe_container;
      SwipeRefreshLayout swipeContainer = rootView.findViewById(id);
      if (swipeContainer == null) {
        break missingId;
      }

      // The root must be a MainMenuView. When this runs as the nested left-drawer bind from
      // MapActivityBinding, the left_drawer view itself must be of that class.
      return new MainMenuBinding((MainMenuView) rootView, drawerDebugModeOn, drawerHeader,
          drawerHeaderProfileInfoContainer, drawerItemDebug, drawerItemFaq, drawerItemFeedback,
          drawerItemFineAnnulment, drawerItemLogout, drawerItemPremium, drawerItemProfile,
          drawerItemRate, drawerItemSettings, drawerItemShare, drawerItemVouchers,
          drawerTextProfileHeadline, drawerTextProfileSubheadline, footer, swipeContainer);
    }
    // Only break paths reach this point. getResourceName returns the package:type/name form, so
    // for a missing footer the message ends in "id/footer".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
