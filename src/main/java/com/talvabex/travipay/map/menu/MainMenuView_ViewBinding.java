/*
 * Wires the views of the main menu layout into a MainMenuView and routes each menu item's taps to
 * a handler method on it. The constructor looks up every view by id, stores some in the target's
 * fields and attaches a click listener to each item. It also keeps its own reference to each
 * clickable view. unbind() later uses those references to clear the target's fields and detach
 * every listener.
 */
package com.talvabex.travipay.map.menu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvabex.travipay.R;

public class MainMenuView_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind(); unbind() nulls it and uses it as the guard
   * against a second call.
   */
  private MainMenuView target;

  /**
   * References kept only so unbind() can detach the listeners; the profile through rate items
   * exist nowhere else because the target has no field for them.
   */
  private View itemParkView;
  private View itemPtransView;
  private View itemTaxiView;
  private View debugContainerView;
  private View debugModeNoticeView;
  private View itemPremiumView;
  private View itemRegisterView;
  private View profileItemView;
  private View transactionsItemView;
  private View settingsItemView;
  private View faqItemView;
  private View portalItemView;
  private View feedbackItemView;
  private View vouchersItemView;
  private View inboxItemView;
  private View shareItemView;
  private View rateItemView;

  /**
   * Uses the target view itself as the root for all id lookups.
   */
  @UiThread
  public MainMenuView_ViewBinding(MainMenuView target) {
    this(target, target);
  }

  @UiThread
  public MainMenuView_ViewBinding(final MainMenuView target, View source) {
    this.target = target;

    // One local reused for each clickable item, because the same view must be both cast into a
    // field and given a listener.
    View view;
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.textProfileTitle = Utils.findRequiredViewAsType(source, R.id.text_profile_title, "field 'textProfileTitle'", TextView.class);
    target.textProfileDesc = Utils.findRequiredViewAsType(source, R.id.text_profile_desc, "field 'textProfileDesc'", TextView.class);
    // Found as a plain View first and then cast to ViewGroup, so a layout element of the wrong
    // type fails with the field name rather than later at use.
    view = Utils.findRequiredView(source, R.id.drawer_item_park, "field 'itemPark' and method 'onParkClick'");
    target.itemPark = Utils.castView(view, R.id.drawer_item_park, "field 'itemPark'", ViewGroup.class);
    itemParkView = view;
    // ButterKnife's debouncing listener turns a burst of rapid taps into one doClick call, so
    // onParkClick is not run twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onParkClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.drawer_item_ptrans, "field 'itemPtrans' and method 'onPransClick'");
    target.itemPtrans = Utils.castView(view, R.id.drawer_item_ptrans, "field 'itemPtrans'", ViewGroup.class);
    itemPtransView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPransClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.drawer_item_taxi, "field 'itemTaxi' and method 'onTaxiClick'");
    target.itemTaxi = Utils.castView(view, R.id.drawer_item_taxi, "field 'itemTaxi'", ViewGroup.class);
    itemTaxiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTaxiClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.drawer_item_debug, "field 'debugContainer' and method 'onDebugOption'");
    target.debugContainer = Utils.castView(view, R.id.drawer_item_debug, "field 'debugContainer'", ViewGroup.class);
    debugContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDebugOption();
      }
    });
    // Both the debug container and the debug-mode notice lead to the same onDebugOption handler,
    // so tapping either one has the same effect.
    view = Utils.findRequiredView(source, R.id.debug_mode_on, "field 'debugModeNotice' and method 'onDebugOption'");
    target.debugModeNotice = Utils.castView(view, R.id.debug_mode_on, "field 'debugModeNotice'", TextView.class);
    debugModeNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDebugOption();
      }
    });
    view = Utils.findRequiredView(source, R.id.drawer_item_premium, "field 'itemPremium' and method 'onPremiumClick'");
    target.itemPremium = Utils.castView(view, R.id.drawer_item_premium, "field 'itemPremium'", ViewGroup.class);
    itemPremiumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPremiumClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.drawer_item_register, "field 'itemRegister' and method 'onRegisterClick'");
    target.itemRegister = Utils.castView(view, R.id.drawer_item_register, "field 'itemRegister'", ViewGroup.class);
    itemRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRegisterClick();
      }
    });
    // From here on the items are bound for their click method only: the target has no field for
    // them, so the description names just the method.
    view = Utils.findRequiredView(source, R.id.drawer_item_profile, "method 'onProfileClick'");
    profileItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProfileClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.drawer_item_transactions, "method 'onTransactionsClick'");
    transactionsItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTransactionsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.drawer_item_settings, "method 'onSettingsClick'");
    settingsItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSettingsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.drawer_item_faq, "method 'onFaqClick'");
    faqItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFaqClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.drawer_item_portal, "method 'onUserPortal'");
    portalItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUserPortal();
      }
    });
    view = Utils.findRequiredView(source, R.id.drawer_item_feedback, "method 'onFeedback'");
    feedbackItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFeedback();
      }
    });
    view = Utils.findRequiredView(source, R.id.drawer_item_vouchers, "method 'onVouchers'");
    vouchersItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVouchers();
      }
    });
    view = Utils.findRequiredView(source, R.id.drawer_item_inbox, "method 'onInbox'");
    inboxItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInbox();
      }
    });
    view = Utils.findRequiredView(source, R.id.drawer_item_share, "method 'onShare'");
    shareItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShare();
      }
    });
    view = Utils.findRequiredView(source, R.id.drawer_item_rate, "method 'onRate'");
    rateItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRate();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local before nulling the field, so the target's fields can still be cleared
    // after this binding lets go of it.
    MainMenuView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the target's fields drops its hold on the inflated views. Any later access to them
    // from the view fails with a NullPointerException instead of touching stale views.
    target.swipeRefreshLayout = null;
    target.textProfileTitle = null;
    target.textProfileDesc = null;
    target.itemPark = null;
    target.itemPtrans = null;
    target.itemTaxi = null;
    target.debugContainer = null;
    target.debugModeNotice = null;
    target.itemPremium = null;
    target.itemRegister = null;

    // Each anonymous listener captures the target, so removing it breaks the view-to-target link.
    // The listener and its local reference are cleared in pairs, once per clickable item.
    itemParkView.setOnClickListener(null);
    itemParkView = null;
    itemPtransView.setOnClickListener(null);
    itemPtransView = null;
    itemTaxiView.setOnClickListener(null);
    itemTaxiView = null;
    debugContainerView.setOnClickListener(null);
    debugContainerView = null;
    debugModeNoticeView.setOnClickListener(null);
    debugModeNoticeView = null;
    itemPremiumView.setOnClickListener(null);
    itemPremiumView = null;
    itemRegisterView.setOnClickListener(null);
    itemRegisterView = null;
    profileItemView.setOnClickListener(null);
    profileItemView = null;
    transactionsItemView.setOnClickListener(null);
    transactionsItemView = null;
    settingsItemView.setOnClickListener(null);
    settingsItemView = null;
    faqItemView.setOnClickListener(null);
    faqItemView = null;
    portalItemView.setOnClickListener(null);
    portalItemView = null;
    feedbackItemView.setOnClickListener(null);
    feedbackItemView = null;
    vouchersItemView.setOnClickListener(null);
    vouchersItemView = null;
    inboxItemView.setOnClickListener(null);
    inboxItemView = null;
    shareItemView.setOnClickListener(null);
    shareItemView = null;
    rateItemView.setOnClickListener(null);
    rateItemView = null;
  }
}
