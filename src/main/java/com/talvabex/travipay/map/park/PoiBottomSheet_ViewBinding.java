/*
 * Finds the six text and progress views that PoiBottomSheet displays and attaches debounced click
 * handlers to its content container and pay button; unbind undoes both. Every lookup is required,
 * so a layout missing one of these ids throws while binding instead of leaving a null field. The
 * two view fields exist only so unbind can remove the listeners, since neither clickable view is
 * stored on the sheet.
 */
package com.talvabex.travipay.map.park;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvabex.travipay.R;

public class PoiBottomSheet_ViewBinding implements Unbinder {
  private PoiBottomSheet target;

  private View view2131296736;

  private View view2131296346;

  @UiThread
  public PoiBottomSheet_ViewBinding(PoiBottomSheet target) {
    // The sheet is its own search root, so these ids must be inside its inflated children.
    this(target, target);
  }

  @UiThread
  public PoiBottomSheet_ViewBinding(final PoiBottomSheet target, View source) {
    this.target = target;

    View view;
    target.textPoiLocationName = Utils.findRequiredViewAsType(source, R.id.poi_location_name, "field 'textPoiLocationName'", TextView.class);
    target.subHeader = Utils.findRequiredViewAsType(source, R.id.sub_header, "field 'subHeader'", TextView.class);
    target.textWorkingHours = Utils.findRequiredViewAsType(source, R.id.working_hours, "field 'textWorkingHours'", TextView.class);
    target.textPricePerHour = Utils.findRequiredViewAsType(source, R.id.price_per_hour, "field 'textPricePerHour'", TextView.class);
    target.textShortCode = Utils.findRequiredViewAsType(source, R.id.short_code, "field 'textShortCode'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    // Both clickable views are looked up untyped because only their click matters here.
    view = Utils.findRequiredView(source, R.id.poi_sheet_content_container, "method 'onContentContainer'");
    view2131296736 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContentContainer();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pay, "method 'onPay'");
    view2131296346 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPay();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PoiBottomSheet target = this.target;
    // Clearing target first makes any later unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textPoiLocationName = null;
    target.subHeader = null;
    target.textWorkingHours = null;
    target.textPricePerHour = null;
    target.textShortCode = null;
    target.progressBar = null;

    // Both the field clearing and the listener removal must run, since the listeners still
    // reference the sheet.
    view2131296736.setOnClickListener(null);
    view2131296736 = null;
    view2131296346.setOnClickListener(null);
    view2131296346 = null;
  }
}
