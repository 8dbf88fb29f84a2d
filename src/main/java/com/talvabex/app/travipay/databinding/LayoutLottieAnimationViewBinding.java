/*
 * Inflates a layout holding a Lottie animation view with a button and a description text below it,
 * and binds all three. inflate hands the new view to bind. bind checks the children in declaration
 * order. The root must be a LinearLayout. Playing or loading the animation is left to the caller
 * through lottieAnimView.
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

import com.airbnb.lottie.LottieAnimationView;
import com.talvabex.app.travipay.R;

public final class LayoutLottieAnimationViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button accessMediumButton;

  @NonNull
  public final TextView accessMediumDescription;

  @NonNull
  public final LottieAnimationView lottieAnimView;

  private LayoutLottieAnimationViewBinding(@NonNull LinearLayout rootView,
      @NonNull Button accessMediumButton, @NonNull TextView accessMediumDescription,
      @NonNull LottieAnimationView lottieAnimView) {
    this.rootView = rootView;
    this.accessMediumButton = accessMediumButton;
    this.accessMediumDescription = accessMediumDescription;
    this.lottieAnimView = lottieAnimView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLottieAnimationViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLottieAnimationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the view is added at the end of parent with the layout params
    // built from it.
    View root = inflater.inflate(R.layout.layout_lottie_animation_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLottieAnimationViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order here matches field order, so the first field whose view is missing is the one
    // reported.
    missingId: {
      id = R.id.accessMediumButton;
      Button accessMediumButton = rootView.findViewById(id);
      if (accessMediumButton == null) {
        break missingId;
      }

      id = R.id.accessMediumDescription;
      TextView accessMediumDescription = rootView.findViewById(id);
      if (accessMediumDescription == null) {
        break missingId;
      }

      // findViewById checks the type only through the assignment; a view with this ID that is not
      // a LottieAnimationView fails with a ClassCastException rather than the missing-view
      // exception.
      id = R.id.lottieAnimView;
      LottieAnimationView lottieAnimView = rootView.findViewById(id);
      if (lottieAnimView == null) {
        break missingId;
      }

      // Construction happens only when all three lookups returned non-null views.
      return new LayoutLottieAnimationViewBinding((LinearLayout) rootView, accessMediumButton,
          accessMediumDescription, lottieAnimView);
    }
    // Thrown as a NullPointerException so a missing view fails at bind time rather than on first
    // use.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
