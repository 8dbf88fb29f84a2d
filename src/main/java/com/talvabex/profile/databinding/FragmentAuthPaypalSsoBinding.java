/*
 * Gives typed access to the toolbar and the WebView of the fragment_auth_paypal_sso layout. Both
 * inflate overloads end in bind, which finds the two views by id and throws a NullPointerException
 * naming the first one absent, or otherwise wraps them with the LinearLayout root in an instance
 * that never changes.
 */
package com.talvabex.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvabex.appcore.widgets.MenuToolbar;
import com.talvabex.profile.R;

public final class FragmentAuthPaypalSsoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MenuToolbar toolbar;

  /**
   * Only the reference is held; nothing in this class configures the WebView or loads content into
   * it.
   */
  @NonNull
  public final WebView webView;

  private FragmentAuthPaypalSsoBinding(@NonNull LinearLayout rootView,
      @NonNull MenuToolbar toolbar, @NonNull WebView webView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthPaypalSsoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given layout parameters
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthPaypalSsoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the layout's own root is returned; the attach below is
    // manual and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_auth_paypal_sso, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthPaypalSsoBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.toolbar;
      MenuToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // Reached only when both views were found, and the cast requires the layout's root to be a
      // LinearLayout.
      return new FragmentAuthPaypalSsoBinding((LinearLayout) rootView, toolbar, webView);
    }
    // The name comes in the package:type/entry form, so a missing webView gives a message ending
    // in id/webView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
