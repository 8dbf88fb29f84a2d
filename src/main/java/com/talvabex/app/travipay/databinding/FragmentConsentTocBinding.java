/*
 * Wraps the terms-consent layout with final references to its accept and decline buttons, button
 * bar, HTML notice text, scroll view and toolbar, under a LinearLayout root. Both inflate paths
 * finish in bind, which performs every ID lookup once. Bind either returns an instance with all
 * six fields non-null or throws naming the first absent view.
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

public final class FragmentConsentTocBinding implements ViewBinding {
  /**
   * Private field behind getRoot; the narrowed LinearLayout return type saves callers a cast.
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
  public final MenuToolbar toolbar;

  private FragmentConsentTocBinding(@NonNull LinearLayout rootView, @NonNull Button acceptButton,
      @NonNull LinearLayout buttonBar, @NonNull Button declineButton,
      @NonNull TextView htmlNoticeTextView, @NonNull ScrollView scrollView,
      @NonNull MenuToolbar toolbar) {
    this.rootView = rootView;
    this.acceptButton = acceptButton;
    this.buttonBar = buttonBar;
    this.declineButton = declineButton;
    this.htmlNoticeTextView = htmlNoticeTextView;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConsentTocBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root; equivalent to inflate(inflater, null, false).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConsentTocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout parameters only, since attachToRoot is false. When attachToParent is
    // true, addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_consent_toc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConsentTocBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before checking for null, so a break leaves id naming the view
    // that failed. With acceptButton present but buttonBar absent, the message names buttonBar,
    // and later views are never looked up.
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

      id = R.id.toolbar;
      MenuToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Built only after all six lookups succeed; the cast requires the layout root to be a
      // LinearLayout.
      return new FragmentConsentTocBinding((LinearLayout) rootView, acceptButton, buttonBar,
          declineButton, htmlNoticeTextView, scrollView, toolbar);
    }
    // Converts the failed numeric ID to its package:type/entry resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
