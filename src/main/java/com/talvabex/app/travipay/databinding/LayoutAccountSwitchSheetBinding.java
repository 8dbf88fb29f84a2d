/*
 * Inflates the account switch sheet and binds its add-account action and its list. Creation goes
 * through inflate, or through bind for an existing view. bind requires both child IDs to resolve
 * under a LinearLayout root and throws otherwise. The RecyclerView is handed out as is; its
 * adapter and layout manager are left to the caller.
 */
package com.talvabex.app.travipay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talvabex.app.travipay.R;
import com.talvabex.appcore.widgets.TintableTextView;

public final class LayoutAccountSwitchSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TintableTextView actionAddAccount;

  @NonNull
  public final RecyclerView recyclerView;

  private LayoutAccountSwitchSheetBinding(@NonNull LinearLayout rootView,
      @NonNull TintableTextView actionAddAccount, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.actionAddAccount = actionAddAccount;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAccountSwitchSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the sheet's root keeps no container layout params until it is added
    // elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAccountSwitchSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false still lets the inflater build layout params from it before
    // the optional manual add.
    View root = inflater.inflate(R.layout.layout_account_switch_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAccountSwitchSheetBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still holding that lookup's ID, which the exception
    // then reports.
    missingId: {
      id = R.id.actionAddAccount;
      TintableTextView actionAddAccount = rootView.findViewById(id);
      if (actionAddAccount == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException if the view passed to bind is not a LinearLayout.
      return new LayoutAccountSwitchSheetBinding((LinearLayout) rootView, actionAddAccount,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
