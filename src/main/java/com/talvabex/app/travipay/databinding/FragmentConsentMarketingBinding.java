/*
 * Binds the marketing-consent layout into an object with final, typed references to its seven
 * named views: two buttons, a button bar, the notice and slogan texts, a scroll view and a
 * toolbar. The one-argument inflate delegates with no parent. The three-argument inflate creates
 * the view tree and attaches it only if asked. Both hand the root to bind, which does all ID
 * lookups once and stops at the first absent view.
 */
package com.talvabex.app.travipay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvabex.app.travipay.R;
import com.talvabex.appcore.widgets.MenuToolbar;

public final class FragmentConsentMarketingBinding implements ViewBinding {
  /**
   * Private so callers reach the root only through getRoot, which returns it as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button acceptButton;

  @NonNull
  public final LinearLayout buttonBar;

  @NonNull
  public final Button declineButton;

  @NonNull
  public final TextView htmlNoticeTextView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView textViewSlogan;

  @NonNull
  public final MenuToolbar toolbar;

  private FragmentConsentMarketingBinding(@NonNull LinearLayout rootView,
      @NonNull Button acceptButton, @NonNull LinearLayout buttonBar,
      @NonNull Button declineButton, @NonNull TextView htmlNoticeTextView,
      @NonNull ScrollView scrollView, @NonNull TextView textViewSlogan,
      @NonNull MenuToolbar toolbar) {
    this.rootView = rootView;
    this.acceptButton = acceptButton;
    this.buttonBar = buttonBar;
    this.declineButton = declineButton;
    this.htmlNoticeTextView = htmlNoticeTextView;
    this.scrollView = scrollView;
    this.textViewSlogan = textViewSlogan;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConsentMarketingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout parameters and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConsentMarketingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false and the optional attach follows, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_consent_marketing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConsentMarketingBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and the first null breaks out with id still set to that view's
    // ID. Only the earliest absent view is reported, even when several are missing.
    missingId: {
      id = R.id.acceptButton;
      Button acceptButton = rootView.findViewById(id);
      if (acceptButton == null) {
        break missingId;
      }

      id = R.id.buttonBar;
      LinearLayout buttonBar = rootView.findViewById(id);
      if (buttonBar == null) {
        break missingId;
      }

      id = R.id.declineButton;
      Button declineButton = rootView.findViewById(id);
      if (declineButton == null) {
        break missingId;
      }

      id = R.id.htmlNoticeTextView;
      TextView htmlNoticeTextView = rootView.findViewById(id);
      if (htmlNoticeTextView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.textViewSlogan;
      TextView textViewSlogan = rootView.findViewById(id);
      if (textViewSlogan == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MenuToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Casting to LinearLayout matches getRoot's return type and fails with ClassCastException if
      // the layout root is another type.
      return new FragmentConsentMarketingBinding((LinearLayout) rootView, acceptButton, buttonBar,
          declineButton, htmlNoticeTextView, scrollView, textViewSlogan, toolbar);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
