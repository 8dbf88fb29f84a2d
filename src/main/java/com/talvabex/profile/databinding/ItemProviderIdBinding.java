/*
 * Binds item_provider_id, exposing two TextViews and, as voucherView, the LinearLayout root
 * itself. bind looks up the two text ids in order and throws a NullPointerException naming the
 * first one missing. The root needs no lookup, so it can only fail the LinearLayout cast.
 */
package com.talvabex.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvabex.profile.R;

public final class ItemProviderIdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView providerIdsItemId;

  @NonNull
  public final TextView providerIdsItemName;

  /**
   * Same object as rootView: the root is reachable both through getRoot and through this public
   * field.
   */
  @NonNull
  public final LinearLayout voucherView;

  private ItemProviderIdBinding(@NonNull LinearLayout rootView,
      @NonNull TextView providerIdsItemId, @NonNull TextView providerIdsItemName,
      @NonNull LinearLayout voucherView) {
    this.rootView = rootView;
    this.providerIdsItemId = providerIdsItemId;
    this.providerIdsItemName = providerIdsItemName;
    this.voucherView = voucherView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProviderIdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProviderIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent decides the layout params of the root; attaching waits for the check below.
    View root = inflater.inflate(R.layout.item_provider_id, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProviderIdBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The Java field names differ from these snake_case resource ids; the id name appears in the
      // error message.
      id = R.id.provider_ids_item_id;
      TextView providerIdsItemId = (TextView) rootView.findViewById(id);
      if (providerIdsItemId == null) {
        break missingId;
      }

      id = R.id.provider_ids_item_name;
      TextView providerIdsItemName = (TextView) rootView.findViewById(id);
      if (providerIdsItemName == null) {
        break missingId;
      }

      // No lookup is needed, since voucherView is the root view cast to LinearLayout.
      LinearLayout voucherView = (LinearLayout) rootView;

      return new ItemProviderIdBinding((LinearLayout) rootView, providerIdsItemId,
          providerIdsItemName, voucherView);
    }
    // For example, if provider_ids_item_name is absent, id still holds it after the first lookup
    // succeeded, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
