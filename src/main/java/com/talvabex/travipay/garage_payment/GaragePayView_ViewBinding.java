/*
 * Wires a GaragePayView to its layout. The constructor looks up each child view under a source
 * view and assigns the typed ones to the target's fields. It also attaches click listeners that
 * forward taps to the target's handler methods. Each clickable view is kept in a private field so
 * unbind can later detach its listener. The constructor must run before the fields are read, and
 * unbind works only once, because it clears the target reference that its first check relies on.
 */
package com.talvabex.travipay.garage_payment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvabex.travipay.R;
import com.talvabex.travipay.widgets.CustomImageView;

public class GaragePayView_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null here means the binding was already
   * released.
   */
  private GaragePayView target;

  /**
   * These clickable views are retained only so unbind can remove their listeners, including the
   * remove-ticket and back views, which bind no field on the target.
   */
  private View view2131296925;

  private View view2131296620;

  private View view2131296319;

  private View view2131296354;

  private View view2131296318;

  @UiThread
  public GaragePayView_ViewBinding(GaragePayView target) {
    // Searches the target itself as the root, so the GaragePayView must already contain its
    // inflated layout.
    this(target, target);
  }

  @UiThread
  public GaragePayView_ViewBinding(final GaragePayView target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing or the view has another type, and names the
    // field in the message.
    target.txtCity = Utils.findRequiredViewAsType(source, R.id.text_city, "field 'txtCity'", TextView.class);
    target.txtPoi = Utils.findRequiredViewAsType(source, R.id.text_poi, "field 'txtPoi'", TextView.class);
    // One lookup serves both the textTicket field and the onTicket handler; castView then checks
    // the type.
    view = Utils.findRequiredView(source, R.id.ticket, "field 'textTicket' and method 'onTicket'");
    target.textTicket = Utils.castView(view, R.id.ticket, "field 'textTicket'", TextView.class);
    view2131296925 = view;
    // The debouncing listener suppresses repeated taps delivered in quick succession, so onTicket
    // is not fired twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTicket();
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_qr_code, "field 'btnQRcode' and method 'onScannButton'");
    target.btnQRcode = Utils.castView(view, R.id.ic_qr_code, "field 'btnQRcode'", ImageButton.class);
    view2131296620 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onScannButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_activate, "field 'btnActivate' and method 'onActvateClick'");
    target.btnActivate = Utils.castView(view, R.id.btn_activate, "field 'btnActivate'", Button.class);
    view2131296319 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onActvateClick();
      }
    });
    target.content = Utils.findRequiredViewAsType(source, R.id.content_wrapper, "field 'content'", FrameLayout.class);
    // Optional lookups leave headerImage and vContentContainer null when the layout lacks these
    // ids, so code using them must allow null.
    target.headerImage = Utils.findOptionalViewAsType(source, R.id.header_image, "field 'headerImage'", CustomImageView.class);
    target.vContentContainer = Utils.findOptionalViewAsType(source, R.id.content_container, "field 'vContentContainer'", FrameLayout.class);
    // Only the handler is bound here; no field of the target receives this view.
    view = Utils.findRequiredView(source, R.id.btn_remove_ticket, "method 'onRemoveTicket'");
    view2131296354 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRemoveTicket();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_action_back, "method 'onBackButton'");
    view2131296318 = view;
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
    GaragePayView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a later unbind call fails at the check above.
    this.target = null;

    target.txtCity = null;
    target.txtPoi = null;
    target.textTicket = null;
    target.btnQRcode = null;
    target.btnActivate = null;
    target.content = null;
    target.headerImage = null;
    target.vContentContainer = null;

    // Removing each listener drops the anonymous listener's reference to the target, so the views
    // no longer keep it reachable.
    view2131296925.setOnClickListener(null);
    view2131296925 = null;
    view2131296620.setOnClickListener(null);
    view2131296620 = null;
    view2131296319.setOnClickListener(null);
    view2131296319 = null;
    view2131296354.setOnClickListener(null);
    view2131296354 = null;
    view2131296318.setOnClickListener(null);
    view2131296318 = null;
  }
}
