/*
 * Binds a SearchLocationDialogV2 to its layout by storing the text input, list and progress bar on
 * the dialog, and sending clicks on the input view to processInput. unbind clears those fields and
 * detaches the listener, and it throws if called twice.
 */
package com.talvabex.travipay.widgets;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvabex.travipay.R;

public class SearchLocationDialogV2_ViewBinding implements Unbinder {
  private SearchLocationDialogV2 target;

  /**
   * Kept only so that unbind can remove the click listener from the input view.
   */
  private View view2131296642;

  @UiThread
  public SearchLocationDialogV2_ViewBinding(SearchLocationDialogV2 target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has another type, and it
    // names the field in the error.
    target.mTxtInput = Utils.findRequiredViewAsType(source, R.id.text_input, "field 'mTxtInput'", EditText.class);
    target.mList = Utils.findRequiredViewAsType(source, R.id.list, "field 'mList'", ListView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.input, "method 'processInput'");
    view2131296642 = view;
    // Debouncing drops a repeat click that arrives while the previous one is still dispatching, so
    // processInput is not run twice for a fast double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.processInput();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchLocationDialogV2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtInput = null;
    target.mList = null;
    target.mProgressBar = null;

    view2131296642.setOnClickListener(null);
    view2131296642 = null;
  }
}
