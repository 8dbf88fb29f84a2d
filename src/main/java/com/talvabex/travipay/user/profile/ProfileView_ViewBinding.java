/*
 * Binds ProfileView's widget fields to views in its layout, wires click handlers, and undoes both
 * in unbind. Every lookup is a required find, so a missing id fails construction at once with a
 * message naming the field or method. Clicks go through debouncing listeners to the view's handler
 * methods. Views that carry listeners are kept in private fields so unbind can remove the
 * listeners after clearing the target's fields.
 */
package com.talvabex.travipay.user.profile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvabex.travipay.R;

public class ProfileView_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses null here to detect a second call.
   */
  private ProfileView target;

  private View portalContainerView;

  private View notRegisteredContainerView;

  private View btnActivationView;

  private View btnLpnEditorView;

  private View btnActionBackView;

  @UiThread
  public ProfileView_ViewBinding(ProfileView target) {
    // The one-argument form searches the target view itself for the child ids.
    this(target, target);
  }

  @UiThread
  public ProfileView_ViewBinding(final ProfileView target, View source) {
    this.target = target;

    View view;
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", LinearLayout.class);
    target.headerImage = Utils.findRequiredViewAsType(source, R.id.header_image, "field 'headerImage'", ImageView.class);
    target.profilePaymentContainer = Utils.findRequiredViewAsType(source, R.id.profile_payment_container, "field 'profilePaymentContainer'", ViewGroup.class);
    target.profilePricingPlanContainer = Utils.findRequiredViewAsType(source, R.id.profile_pricing_plan_container, "field 'profilePricingPlanContainer'", ViewGroup.class);
    target.profileUserInfoContainer = Utils.findRequiredViewAsType(source, R.id.profile_user_info_container, "field 'profileUserInfoContainer'", ViewGroup.class);
    // portal_container is both stored on the target and wired to onBtnPortal, so one lookup serves
    // both; castView then checks that it is a ViewGroup.
    view = Utils.findRequiredView(source, R.id.portal_container, "field 'portalContainer' and method 'onBtnPortal'");
    target.portalContainer = Utils.castView(view, R.id.portal_container, "field 'portalContainer'", ViewGroup.class);
    portalContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnPortal();
      }
    });
    target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", TextView.class);
    target.textEmail = Utils.findRequiredViewAsType(source, R.id.text_email, "field 'textEmail'", TextView.class);
    target.textAddress = Utils.findRequiredViewAsType(source, R.id.text_address, "field 'textAddress'", TextView.class);
    target.iconRegisterButton = Utils.findRequiredViewAsType(source, R.id.ic_register_icon, "field 'iconRegisterButton'", ImageView.class);
    target.textPreferredPayment = Utils.findRequiredViewAsType(source, R.id.text_preferred_payment, "field 'textPreferredPayment'", TextView.class);
    target.textPricingPlan = Utils.findRequiredViewAsType(source, R.id.text_pricing_plan, "field 'textPricingPlan'", TextView.class);
    target.textPricingPlanSubheader = Utils.findRequiredViewAsType(source, R.id.text_pricing_plan_subheader, "field 'textPricingPlanSubheader'", TextView.class);
    target.buttonPortal = Utils.findRequiredViewAsType(source, R.id.btn_portal, "field 'buttonPortal'", TextView.class);
    // not_registered_container routes to the same onBtnPortal handler as the portal container.
    view = Utils.findRequiredView(source, R.id.not_registered_container, "field 'notRegisteredContainer' and method 'onBtnPortal'");
    target.notRegisteredContainer = Utils.castView(view, R.id.not_registered_container, "field 'notRegisteredContainer'", ViewGroup.class);
    notRegisteredContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnPortal();
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", LinearLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.textDefaultLpn = Utils.findRequiredViewAsType(source, R.id.text_default_lpn, "field 'textDefaultLpn'", TextView.class);
    target.textPhoneNumber = Utils.findRequiredViewAsType(source, R.id.text_phone_number, "field 'textPhoneNumber'", TextView.class);
    // btn_activation, btn_lpn_editor and btn_action_back are bound only for clicks and are not
    // stored on the target, which is why they are kept locally for unbind.
    view = Utils.findRequiredView(source, R.id.btn_activation, "method 'onBtnActivation'");
    btnActivationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnActivation();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_lpn_editor, "method 'onBtnLpnEditor'");
    btnLpnEditorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnLpnEditor();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_action_back, "method 'onBack'");
    btnActionBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    // line1 and line2 are gathered in that order into a single array field.
    target.lines = Utils.arrayOf(
        Utils.findRequiredView(source, R.id.line1, "field 'lines'"), 
        Utils.findRequiredView(source, R.id.line2, "field 'lines'"));
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileView target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means any failure later in this method still leaves the binding marked
    // as unbound.
    this.target = null;

    target.swipeRefreshLayout = null;
    target.mainLayout = null;
    target.headerImage = null;
    target.profilePaymentContainer = null;
    target.profilePricingPlanContainer = null;
    target.profileUserInfoContainer = null;
    target.portalContainer = null;
    target.textName = null;
    target.textEmail = null;
    target.textAddress = null;
    target.iconRegisterButton = null;
    target.textPreferredPayment = null;
    target.textPricingPlan = null;
    target.textPricingPlanSubheader = null;
    target.buttonPortal = null;
    target.notRegisteredContainer = null;
    target.toolbar = null;
    target.toolbarTitle = null;
    target.textDefaultLpn = null;
    target.textPhoneNumber = null;
    target.lines = null;

    // The anonymous listeners hold the final target reference, so detaching them stops these views
    // from keeping the ProfileView reachable.
    portalContainerView.setOnClickListener(null);
    portalContainerView = null;
    notRegisteredContainerView.setOnClickListener(null);
    notRegisteredContainerView = null;
    btnActivationView.setOnClickListener(null);
    btnActivationView = null;
    btnLpnEditorView.setOnClickListener(null);
    btnLpnEditorView = null;
    btnActionBackView.setOnClickListener(null);
    btnActionBackView = null;
  }
}
