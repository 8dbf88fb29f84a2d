/*
 * Wraps the fragment_park_pay_disc_init layout, whose required views are a continue button, a
 * content LinearLayout and a time TextView. The inflate overloads create the tree and pass it to
 * bind, which checks the three ids in declaration order and throws on the first one absent, so a
 * returned object always holds three non-null references.
 */
package com.talvabex.app.travipay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvabex.app.travipay.R;

public final class FragmentParkPayDiscInitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonContinue;

  @NonNull
  public final LinearLayout parkPayParkingDiscContent;

  @NonNull
  public final TextView parkPayParkingDiscTime;

  private FragmentParkPayDiscInitBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonContinue, @NonNull LinearLayout parkPayParkingDiscContent,
      @NonNull TextView parkPayParkingDiscTime) {
    this.rootView = rootView;
    this.buttonContinue = buttonContinue;
    this.parkPayParkingDiscContent = parkPayParkingDiscContent;
    this.parkPayParkingDiscTime = parkPayParkingDiscTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentParkPayDiscInitBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentParkPayDiscInitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent while attach stays false lets the root's layout parameters come from it; the
    // addView below does the attaching, and a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.fragment_park_pay_disc_init, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentParkPayDiscInitBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.buttonContinue;
      Button buttonContinue = rootView.findViewById(id);
      if (buttonContinue == null) {
        break missingId;
      }

      id = R.id.parkPayParkingDiscContent;
      LinearLayout parkPayParkingDiscContent = rootView.findViewById(id);
      if (parkPayParkingDiscContent == null) {
        break missingId;
      }

      id = R.id.parkPayParkingDiscTime;
      TextView parkPayParkingDiscTime = rootView.findViewById(id);
      if (parkPayParkingDiscTime == null) {
        break missingId;
      }

      // The root itself is cast to LinearLayout; another root type fails here with
      // ClassCastException rather than with the missing-view error.
      return new FragmentParkPayDiscInitBinding((LinearLayout) rootView, buttonContinue,
          parkPayParkingDiscContent, parkPayParkingDiscTime);
    }
    // id is the one whose lookup returned null, since each check breaks right after assigning it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
