/*
 * Connects ParkPayView's fields to views found under source and routes five kinds of tap (LPN
 * card, help, the two tabs, back) to its handlers. Required lookups throw when a view is missing
 * or has the wrong type. Optional lookups (city, zone text, header image, content container) leave
 * the field null. unbind nulls every field and detaches every listener, and it may run only once.
 */
package com.talvabex.travipay.park_payment.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvabex.travipay.R;
import com.talvabex.travipay.widgets.CustomImageView;

public class ParkPayView_ViewBinding implements Unbinder {
  private ParkPayView target;

  /**
   * These click views are kept apart from the target's fields so unbind can detach their listeners
   * after the fields are nulled. backButtonView has no matching field at all.
   */
  private View lpnCardClickView;

  private View helpButtonView;

  private View startStopTabView;

  private View payInAdvanceTabView;

  private View backButtonView;

  @UiThread
  public ParkPayView_ViewBinding(ParkPayView target) {
    // Searches the ParkPayView's own hierarchy for its children.
    this(target, target);
  }

  @UiThread
  public ParkPayView_ViewBinding(final ParkPayView target, View source) {
    this.target = target;

    View view;
    // Looked up once and used both as the field and as the click source, so the listener is on the
    // same view the field holds.
    view = Utils.findRequiredView(source, R.id.lpn_card, "field 'lpnCardView' and method 'onLpnCardClick'");
    target.lpnCardView = Utils.castView(view, R.id.lpn_card, "field 'lpnCardView'", CardView.class);
    lpnCardClickView = view;
    // The debouncing listener ignores a click arriving while an earlier click is still being
    // handled, so a double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLpnCardClick();
      }
    });
    // Null when the layout has no such view; ParkPayView.initialize checks for that.
    target.txtCity = Utils.findOptionalViewAsType(source, R.id.text_city, "field 'txtCity'", TextView.class);
    target.txtPoi = Utils.findOptionalViewAsType(source, R.id.text_poi, "field 'txtPoi'", TextView.class);
    target.vLpnWarning = Utils.findRequiredViewAsType(source, R.id.text_lpn_warning, "field 'vLpnWarning'", TextView.class);
    // btn_info is a required lookup here, so a layout without it throws even though the field is
    // marked @Nullable.
    view = Utils.findRequiredView(source, R.id.btn_info, "method 'onHelp'");
    target.btnInfo = Utils.castView(view, R.id.btn_info, "field 'btnInfo'", ImageButton.class);
    helpButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHelp();
      }
    });
    target.txtLpnInput = Utils.findRequiredViewAsType(source, R.id.text_lpn, "field 'txtLpnInput'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content_wrapper, "field 'content'", FrameLayout.class);
    target.tabContainer = Utils.findRequiredViewAsType(source, R.id.pay_content_header, "field 'tabContainer'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.btn_start_stop, "field 'btnTabStartStop' and method 'onTabStartStop'");
    target.btnTabStartStop = Utils.castView(view, R.id.btn_start_stop, "field 'btnTabStartStop'", TextView.class);
    startStopTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabStartStop();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_advance_payment, "field 'btnTabPayInAdvance' and method 'onTabPayInAdvance'");
    target.btnTabPayInAdvance = Utils.castView(view, R.id.btn_advance_payment, "field 'btnTabPayInAdvance'", TextView.class);
    payInAdvanceTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabPayInAdvance();
      }
    });
    target.headerImage = Utils.findOptionalViewAsType(source, R.id.header_image, "field 'headerImage'", CustomImageView.class);
    // Optional lookup; ParkPayView.addContentView and removeContentViewIfAny read this field.
    target.vContentContainer = Utils.findOptionalViewAsType(source, R.id.content_container, "field 'vContentContainer'", FrameLayout.class);
    // The back button is bound only to a handler; no field receives it.
    view = Utils.findRequiredView(source, R.id.btn_action_back, "method 'onBackButton'");
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackButton();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ParkPayView target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be collected while the ParkPayView itself lives on.
    target.lpnCardView = null;
    target.txtCity = null;
    target.txtPoi = null;
    target.vLpnWarning = null;
    target.btnInfo = null;
    target.txtLpnInput = null;
    target.content = null;
    target.tabContainer = null;
    target.btnTabStartStop = null;
    target.btnTabPayInAdvance = null;
    target.headerImage = null;
    target.vContentContainer = null;

    // Each anonymous listener captures target, so removing them stops these views from keeping the
    // ParkPayView reachable.
    lpnCardClickView.setOnClickListener(null);
    lpnCardClickView = null;
    helpButtonView.setOnClickListener(null);
    helpButtonView = null;
    startStopTabView.setOnClickListener(null);
    startStopTabView = null;
    payInAdvanceTabView.setOnClickListener(null);
    payInAdvanceTabView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
