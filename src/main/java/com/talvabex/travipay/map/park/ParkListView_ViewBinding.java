/*
 * Wires ParkListView's three view fields and its two click handlers to views found under a root
 * view, and undoes all of it in unbind. ButterKnife.bind on a ParkListView creates this binding.
 */
package com.talvabex.travipay.map.park;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvabex.travipay.R;

public class ParkListView_ViewBinding implements Unbinder {
  private ParkListView target;

  /**
   * Kept so unbind can detach the back button's click listener.
   */
  private View view2131296318;

  /**
   * Kept so unbind can detach the filter container's click listener.
   */
  private View view2131296589;

  @UiThread
  public ParkListView_ViewBinding(ParkListView target) {
    // The view itself is the root for all lookups.
    this(target, target);
  }

  @UiThread
  public ParkListView_ViewBinding(final ParkListView target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if its id is missing or has the wrong view type, so the layout
    // must contain all five ids.
    target.spinnerSort = Utils.findRequiredViewAsType(source, R.id.spinner_list_sorting, "field 'spinnerSort'", Spinner.class);
    target.textEmpty = Utils.findRequiredViewAsType(source, android.R.id.empty, "field 'textEmpty'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_action_back, "method 'onBackButton'");
    view2131296318 = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so a quick double tap calls
    // onBackButton once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.filter_container, "method 'onFilterContainerClick'");
    view2131296589 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFilterContainerClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ParkListView target = this.target;
    // A second unbind call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spinnerSort = null;
    target.textEmpty = null;
    target.recyclerView = null;

    view2131296318.setOnClickListener(null);
    view2131296318 = null;
    view2131296589.setOnClickListener(null);
    view2131296589 = null;
  }
}
