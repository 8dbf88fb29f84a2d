/*
 * Binds the fragment_transactions layout, whose root is a CoordinatorLayout, to fields for a
 * RecyclerView, a SwipeRefreshLayout, a MenuToolbar and two TextViews. Calls go from either
 * inflate overload into bind, which resolves the five ids in order and throws on the first one
 * missing. Only a complete set reaches the private constructor.
 */
package com.talvabex.app.travipay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.talvabex.app.travipay.R;
import com.talvabex.appcore.widgets.MenuToolbar;

public final class FragmentTransactionsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final MenuToolbar toolbar;

  @NonNull
  public final TextView transactionsEmpty;

  @NonNull
  public final TextView transactionsLoading;

  private FragmentTransactionsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeContainer,
      @NonNull MenuToolbar toolbar, @NonNull TextView transactionsEmpty,
      @NonNull TextView transactionsLoading) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.swipeContainer = swipeContainer;
    this.toolbar = toolbar;
    this.transactionsEmpty = transactionsEmpty;
    this.transactionsLoading = transactionsLoading;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransactionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransactionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_transactions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransactionsBinding bind(@NonNull View rootView) {
    int id;
    // The label lets any null lookup skip straight past the return; id keeps the last value
    // assigned, so the code after the block knows which view was missing.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // Resource ids here use underscores, such as swipe_container, while the fields use camel
      // case; renaming the XML id breaks this reference to R.id.swipe_container.
      id = R.id.swipe_container;
      SwipeRefreshLayout swipeContainer = (SwipeRefreshLayout) rootView.findViewById(id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MenuToolbar toolbar = (MenuToolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.transactions_empty;
      TextView transactionsEmpty = (TextView) rootView.findViewById(id);
      if (transactionsEmpty == null) {
        break missingId;
      }

      id = R.id.transactions_loading;
      TextView transactionsLoading = (TextView) rootView.findViewById(id);
      if (transactionsLoading == null) {
        break missingId;
      }

      // All five children were found; the root itself is not looked up and must be the
      // CoordinatorLayout passed in, or the cast throws ClassCastException.
      return new FragmentTransactionsBinding((CoordinatorLayout) rootView, recyclerView,
          swipeContainer, toolbar, transactionsEmpty, transactionsLoading);
    }
    // Example: if transactions_empty is absent, id holds R.id.transactions_empty here, and its
    // resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
