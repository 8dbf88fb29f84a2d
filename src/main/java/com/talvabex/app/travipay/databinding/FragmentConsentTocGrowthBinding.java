/*
 * Binds the growth variant of the terms-consent layout, which exposes only an accept button and a
 * consentTexts view under a LinearLayout root. Both inflate overloads pass the root to bind. Bind
 * looks up both views and either returns them or throws naming the missing one.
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

public final class FragmentConsentTocGrowthBinding implements ViewBinding {
  /**
   * Private; callers get it through getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonAccept;

  @NonNull
  public final TextView consentTexts;

  private FragmentConsentTocGrowthBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonAccept, @NonNull TextView consentTexts) {
    this.rootView = rootView;
    this.buttonAccept = buttonAccept;
    this.consentTexts = consentTexts;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConsentTocGrowthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConsentTocGrowthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, parent only shapes the layout parameters; attaching happens below
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_consent_toc_growth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConsentTocGrowthBinding bind(@NonNull View rootView) {
    int id;
    // buttonAccept is checked first; if both views are absent, only buttonAccept's ID reaches the
    // exception.
    missingId: {
      id = R.id.buttonAccept;
      Button buttonAccept = rootView.findViewById(id);
      if (buttonAccept == null) {
        break missingId;
      }

      id = R.id.consentTexts;
      TextView consentTexts = rootView.findViewById(id);
      if (consentTexts == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, or a ClassCastException results.
      return new FragmentConsentTocGrowthBinding((LinearLayout) rootView, buttonAccept, consentTexts);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
