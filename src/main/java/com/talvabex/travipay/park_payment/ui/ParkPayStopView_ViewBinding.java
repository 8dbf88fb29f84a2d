/*
 * Binds the child views of a ParkPayStopView layout to its fields and routes taps on the clickable
 * container to onStopClick. The constructor looks every view up under source and throws if a
 * required one is missing or has the wrong type. unbind nulls those fields and detaches the
 * listener, and it may run only once per binding.
 */
package com.talvabex.travipay.park_payment.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvabex.travipay.R;

public class ParkPayStopView_ViewBinding implements Unbinder {
  private ParkPayStopView target;

  /**
   * Kept apart from the target's field so unbind can still reach the view and detach its listener
   * after the field is nulled.
   */
  private View clickableContainerView;

  @UiThread
  public ParkPayStopView_ViewBinding(ParkPayStopView target) {
    // The single-argument form searches the stop view's own hierarchy for its children.
    this(target, target);
  }

  @UiThread
  public ParkPayStopView_ViewBinding(final ParkPayStopView target, View source) {
    this.target = target;

    View view;
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.imdDone = Utils.findRequiredViewAsType(source, R.id.img_done, "field 'imdDone'", ImageView.class);
    // The container is looked up once and used for both the field and the click handler, so the
    // listener sits on the same view the field points to.
    view = Utils.findRequiredView(source, R.id.btn_start_stop_clickable_container, "field 'clickableContainer' and method 'onStopClick'");
    target.clickableContainer = Utils.castView(view, R.id.btn_start_stop_clickable_container, "field 'clickableContainer'", ViewGroup.class);
    clickableContainerView = view;
    // ButterKnife's debouncing listener ignores a click that arrives while an earlier click is
    // still being handled, so a fast double tap reaches onStopClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStopClick();
      }
    });
    target.textAutoStopTimeLabel = Utils.findRequiredViewAsType(source, R.id.text_time_auto_stop_label, "field 'textAutoStopTimeLabel'", TextView.class);
    target.textAutoStopTime = Utils.findRequiredViewAsType(source, R.id.text_time_auto_stop, "field 'textAutoStopTime'", TextView.class);
    target.textStop = Utils.findRequiredViewAsType(source, R.id.text_stop, "field 'textStop'", TextView.class);
    target.textFooter = Utils.findRequiredViewAsType(source, R.id.stop_footer_text, "field 'textFooter'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ParkPayStopView target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.imdDone = null;
    target.clickableContainer = null;
    target.textAutoStopTimeLabel = null;
    target.textAutoStopTime = null;
    target.textStop = null;
    target.textFooter = null;

    // Removing the listener drops the anonymous class's captured reference to target, so the
    // container no longer keeps the stop view reachable.
    clickableContainerView.setOnClickListener(null);
    clickableContainerView = null;
  }
}
