/*
 * Binds a map type list item whose layout is a single TextView. bind uses the root itself as its
 * only field, so no child lookups take place.
 */
package com.talvabex.app.travipay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvabex.app.travipay.R;

public final class MapTypeItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text1;

  private MapTypeItemBinding(@NonNull TextView rootView, @NonNull TextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static MapTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.map_type_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapTypeItemBinding bind(@NonNull View rootView) {
    // An explicit null check is needed here because bind makes no findViewById call that would
    // otherwise surface a missing view.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the text view, so text1 and rootView hold the same object. A root that is
    // not a TextView throws ClassCastException.
    TextView text1 = (TextView) rootView;

    return new MapTypeItemBinding((TextView) rootView, text1);
  }
}
