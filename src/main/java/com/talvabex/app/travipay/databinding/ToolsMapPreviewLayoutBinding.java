/*
 * Wraps the map preview layout, whose root is a FrameLayout with no children looked up here, so
 * the binding holds only that root. Both inflate overloads build the view and delegate to bind.
 */
package com.talvabex.app.travipay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvabex.app.travipay.R;

import java.util.Objects;

public final class ToolsMapPreviewLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ToolsMapPreviewLayoutBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolsMapPreviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolsMapPreviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so inflate returns the inflated root; when attachToParent is set, the root is
    // added to parent afterwards.
    View root = inflater.inflate(R.layout.tools_map_preview_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolsMapPreviewLayoutBinding bind(@NonNull View rootView) {
    // With no child views to find, this null check is the only validation; a root that is not a
    // FrameLayout fails at the cast with ClassCastException.
    Objects.requireNonNull(rootView, "rootView");

    return new ToolsMapPreviewLayoutBinding((FrameLayout) rootView);
  }
}
