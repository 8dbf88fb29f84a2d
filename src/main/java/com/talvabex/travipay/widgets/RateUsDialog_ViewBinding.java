/*
 * Connects a RateUsDialog to its layout by storing the feedback button, wiring five click targets
 * to the dialog's handlers and filling its views array with four prompt views. unbind clears both
 * dialog fields and detaches all five listeners, and a second call throws.
 */
package com.talvabex.travipay.widgets;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvabex.travipay.R;

public class RateUsDialog_ViewBinding implements Unbinder {
  private RateUsDialog target;

  /**
   * These five fields keep the clicked views, in order feedback, star row, rate, no and not-now,
   * so that unbind can detach each listener.
   */
  private View view2131296334;

  private View view2131296822;

  private View view2131296349;

  private View view2131296341;

  private View view2131296343;

  @UiThread
  public RateUsDialog_ViewBinding(RateUsDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_feedback, "field 'vBtnFeedback' and method 'onFeedback'");
    target.vBtnFeedback = Utils.castView(view, R.id.btn_feedback, "field 'vBtnFeedback'", Button.class);
    view2131296334 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFeedback();
      }
    });
    // The star row and the rate button both go to onRateUs, so a tap on either one counts as a
    // rating attempt.
    view = Utils.findRequiredView(source, R.id.star_container, "method 'onRateUs'");
    view2131296822 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRateUs();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_rate_us, "method 'onRateUs'");
    view2131296349 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRateUs();
      }
    });
    // btn_no has a listener but is not part of views, so it stays visible when onNoClick hides the
    // prompt.
    view = Utils.findRequiredView(source, R.id.btn_no, "method 'onNoClick'");
    view2131296341 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNoClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_not_now, "method 'onNotNowClick'");
    view2131296343 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNotNowClick();
      }
    });
    // These views are looked up again here for the array, so star_container and btn_rate_us are
    // both click targets and array members; the order matters because the dialog reads views[0].
    target.views = Utils.arrayOf(
        Utils.findRequiredView(source, R.id.text, "field 'views'"), 
        Utils.findRequiredView(source, R.id.star_container, "field 'views'"), 
        Utils.findRequiredView(source, R.id.btn_rate_us, "field 'views'"), 
        Utils.findRequiredView(source, R.id.btn_not_now, "field 'views'"));
  }

  @Override
  @CallSuper
  public void unbind() {
    RateUsDialog target = this.target;
    // Guards against a second unbind, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vBtnFeedback = null;
    target.views = null;

    view2131296334.setOnClickListener(null);
    view2131296334 = null;
    view2131296822.setOnClickListener(null);
    view2131296822 = null;
    view2131296349.setOnClickListener(null);
    view2131296349 = null;
    view2131296341.setOnClickListener(null);
    view2131296341 = null;
    view2131296343.setOnClickListener(null);
    view2131296343 = null;
  }
}
