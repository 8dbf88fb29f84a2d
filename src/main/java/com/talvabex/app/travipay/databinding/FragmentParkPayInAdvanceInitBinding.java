/*
 * Wraps the fragment_park_pay_in_advance_init layout, which requires three buttons, a CircleView
 * from this app's widgets package and a CircularProgressBar from a progress-bar library. inflate
 * creates the view tree without attaching it, adds it to the parent only on request, and hands it
 * to bind. bind resolves each id beneath the root and either returns a fully filled instance or
 * throws, naming the first missing id.
 */
package com.talvabex.app.travipay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvabex.app.travipay.R;
import com.talvabex.app.travipay.widgets.CircleView;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

public final class FragmentParkPayInAdvanceInitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonBroetchentaste;

  @NonNull
  public final Button buttonContinue;

  @NonNull
  public final Button buttonSwitch;

  @NonNull
  public final CircleView circleView;

  /**
   * Required like the buttons: bind fails if the layout leaves out exactPriceLoader, so a layout
   * with this progress bar removed cannot be bound.
   */
  @NonNull
  public final CircularProgressBar exactPriceLoader;

  /**
   * Private; bind is the only path that creates an instance, after checking all five children.
   */
  private FragmentParkPayInAdvanceInitBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonBroetchentaste, @NonNull Button buttonContinue,
      @NonNull Button buttonSwitch, @NonNull CircleView circleView,
      @NonNull CircularProgressBar exactPriceLoader) {
    this.rootView = rootView;
    this.buttonBroetchentaste = buttonBroetchentaste;
    this.buttonContinue = buttonContinue;
    this.buttonSwitch = buttonSwitch;
    this.circleView = circleView;
    this.exactPriceLoader = exactPriceLoader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentParkPayInAdvanceInitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentParkPayInAdvanceInitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so parent only provides layout parameters; a null parent combined with
    // attachToParent true throws at addView below.
    View root = inflater.inflate(R.layout.fragment_park_pay_in_advance_init, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentParkPayInAdvanceInitBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Checked first, so this button's id is the one named if several views are missing.
      id = R.id.buttonBroetchentaste;
      Button buttonBroetchentaste = rootView.findViewById(id);
      if (buttonBroetchentaste == null) {
        break missingId;
      }

      id = R.id.buttonContinue;
      Button buttonContinue = rootView.findViewById(id);
      if (buttonContinue == null) {
        break missingId;
      }

      id = R.id.buttonSwitch;
      Button buttonSwitch = rootView.findViewById(id);
      if (buttonSwitch == null) {
        break missingId;
      }

      id = R.id.circle_view;
      CircleView circleView = rootView.findViewById(id);
      if (circleView == null) {
        break missingId;
      }

      id = R.id.exactPriceLoader;
      CircularProgressBar exactPriceLoader = rootView.findViewById(id);
      if (exactPriceLoader == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException instead of the
      // missing-view error.
      return new FragmentParkPayInAdvanceInitBinding((LinearLayout) rootView, buttonBroetchentaste,
          buttonContinue, buttonSwitch, circleView, exactPriceLoader);
    }
    // The id left over from the break names the view that was not found, in package:type/name
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
