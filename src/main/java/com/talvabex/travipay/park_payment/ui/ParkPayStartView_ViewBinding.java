/*
 * Binds the start view's child views by resource id and sets up debounced click handlers. The time
 * limit button and the checkbox both call onTimeLimit, the start container calls onStart, and the
 * yes and no buttons call onBtnYes and onNoClick. Each view that carries a listener is also kept
 * in a field of its own, so unbind can still remove the listener. Unbind nulls every bound field
 * on the target, then clears the five listeners, and can run only once.
 */
package com.talvabex.travipay.park_payment.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvabex.travipay.R;
import com.talvabex.travipay.widgets.CircularSeekBar;

public class ParkPayStartView_ViewBinding implements Unbinder {
  private ParkPayStartView target;

  /**
   * These five fields hold the clickable views apart from the target, whose fields unbind clears
   * first.
   */
  private View btnTimeLimitView;

  private View checkBoxView;

  private View startButtonContainerView;

  private View btnYesView;

  private View btnNoView;

  /**
   * The view itself is the root searched for children, which fits ParkPayStartView binding itself
   * from onFinishInflate.
   */
  @UiThread
  public ParkPayStartView_ViewBinding(ParkPayStartView target) {
    this(target, target);
  }

  @UiThread
  public ParkPayStartView_ViewBinding(final ParkPayStartView target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view is not of the
    // named class, and the quoted text names the field or method in that error.
    target.textAutoStopTime = Utils.findRequiredViewAsType(source, R.id.text_time_auto_stop, "field 'textAutoStopTime'", TextView.class);
    target.textAutoStopTimeLabel = Utils.findRequiredViewAsType(source, R.id.text_time_auto_stop_label, "field 'textAutoStopTimeLabel'", TextView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'seekBar'", CircularSeekBar.class);
    view = Utils.findRequiredView(source, R.id.btn_time_limit, "field 'btnTimeLimit' and method 'onTimeLimit'");
    target.btnTimeLimit = Utils.castView(view, R.id.btn_time_limit, "field 'btnTimeLimit'", Button.class);
    btnTimeLimitView = view;
    // DebouncingOnClickListener drops clicks that arrive before its posted reset has run, so a
    // fast double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTimeLimit();
      }
    });
    target.imgTimeLimitIcon = Utils.findRequiredViewAsType(source, R.id.time_limit_icon, "field 'imgTimeLimitIcon'", ImageView.class);
    // The checkbox gets the same handler as the button, so tapping either one shows or hides the
    // time selector.
    view = Utils.findRequiredView(source, R.id.checkbox, "field 'checkBox' and method 'onTimeLimit'");
    target.checkBox = Utils.castView(view, R.id.checkbox, "field 'checkBox'", CheckBox.class);
    checkBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTimeLimit();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_start_stop_clickable_container, "field 'startButtonContainer' and method 'onStart'");
    target.startButtonContainer = Utils.castView(view, R.id.btn_start_stop_clickable_container, "field 'startButtonContainer'", ViewGroup.class);
    startButtonContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStart();
      }
    });
    target.containerAreYouSure = Utils.findRequiredViewAsType(source, R.id.are_you_sure_container, "field 'containerAreYouSure'", ViewGroup.class);
    // Yes and no are looked up only for their clicks; the view has no fields for them.
    view = Utils.findRequiredView(source, R.id.btn_yes, "method 'onBtnYes'");
    btnYesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnYes();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_no, "method 'onNoClick'");
    btnNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNoClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ParkPayStartView target = this.target;
    // The first call sets target to null, so a repeated unbind throws instead of touching released
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.textAutoStopTime = null;
    target.textAutoStopTimeLabel = null;
    target.seekBar = null;
    target.btnTimeLimit = null;
    target.imgTimeLimitIcon = null;
    target.checkBox = null;
    target.startButtonContainer = null;
    target.containerAreYouSure = null;

    // Removing the listeners means these views no longer hold the anonymous listeners, which
    // reference the target.
    btnTimeLimitView.setOnClickListener(null);
    btnTimeLimitView = null;
    checkBoxView.setOnClickListener(null);
    checkBoxView = null;
    startButtonContainerView.setOnClickListener(null);
    startButtonContainerView = null;
    btnYesView.setOnClickListener(null);
    btnYesView = null;
    btnNoView.setOnClickListener(null);
    btnNoView = null;
  }
}
