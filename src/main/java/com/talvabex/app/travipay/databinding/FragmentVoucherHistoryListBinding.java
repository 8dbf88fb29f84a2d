/*
 * Holds references to the fragment_voucher_history_list views: a FloatingActionButton, a
 * LinearLayout, a RecyclerView and a SwipeRefreshLayout under a FrameLayout root. Inflation always
 * ends in bind, which checks all four ids before it builds the instance. If one is missing, it
 * throws with that view's name instead.
 */
package com.talvabex.app.travipay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.talvabex.app.travipay.R;

public final class FragmentVoucherHistoryListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FloatingActionButton buttonOpenClaimVoucher;

  @NonNull
  public final LinearLayout emptyStateLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentVoucherHistoryListBinding(@NonNull FrameLayout rootView,
      @NonNull FloatingActionButton buttonOpenClaimVoucher, @NonNull LinearLayout emptyStateLayout,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.buttonOpenClaimVoucher = buttonOpenClaimVoucher;
    this.emptyStateLayout = emptyStateLayout;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate with a null parent and no attaching; the root then lacks container
   * layout params until it is added somewhere.
   */
  @NonNull
  public static FragmentVoucherHistoryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVoucherHistoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView after inflation rather than by the inflater, so root stays the
    // layout's own FrameLayout whatever attachToParent is.
    View root = inflater.inflate(R.layout.fragment_voucher_history_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVoucherHistoryListBinding bind(@NonNull View rootView) {
    int id;
    // Each id is assigned before its findViewById, so breaking out on null leaves the failing id
    // in place. With emptyStateLayout missing, only buttonOpenClaimVoucher has been found, and
    // recyclerView and swipeRefreshLayout are never searched.
    missingId: {
      id = R.id.buttonOpenClaimVoucher;
      FloatingActionButton buttonOpenClaimVoucher =
          (FloatingActionButton) rootView.findViewById(id);
      if (buttonOpenClaimVoucher == null) {
        break missingId;
      }

      id = R.id.emptyStateLayout;
      LinearLayout emptyStateLayout = (LinearLayout) rootView.findViewById(id);
      if (emptyStateLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // Unlike the children, the root is not looked up by id; bind expects the view it is given to
      // be the FrameLayout itself and casts it directly.
      return new FragmentVoucherHistoryListBinding((FrameLayout) rootView,
          buttonOpenClaimVoucher, emptyStateLayout, recyclerView, swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
