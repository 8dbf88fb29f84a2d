package com.talvabex.app.travipay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.talvabex.app.travipay.R;
import com.talvabex.app.travipay.widgets.SunhillTabLayout;
import com.talvabex.appcore.widgets.MenuToolbar;

/**
 * A ViewBinding implementation for the R.layout.faq view
 * To use this class, you can:
 * <ul>
 *     <li>Call one of the static inflate methods included in this class, or</li>
 *     <li>Call the static bind method included in this class</li>
 * </ul>
 *
 * We recommend calling one of the static inflate methods, unless your use case requires one of the other methods listed above.
 */

public final class FaqBinding implements ViewBinding {
  /** The view of this binding */
  @NonNull
  private final LinearLayout rootView;

  // region public fields

  /**
   * The view with the R.id.tab_layout identifier; you may want to use this view directly to save calls to findViewById().
   */
  @NonNull
  public final SunhillTabLayout tabLayout;

  /**
   * The view with the R.id.toolbar identifier; you may want to use this view directly to save calls to findViewById().
   */
  @NonNull
  public final MenuToolbar toolbar;

  /**
   * The view with the R.id.view_pager identifier; you may want to use this view directly to save calls to findViewById().
   */
  @NonNull
  public final ViewPager viewPager;

  // endregion

  // region private constructors

  private FaqBinding(
    @NonNull LinearLayout rootView,
    @NonNull SunhillTabLayout tabLayout,
    @NonNull MenuToolbar toolbar,
    @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  // endregion

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  // region factory methods

  /**
   * Inflates and binds a new {@link #FaqBinding} instance.
   * You do not need to bind this view. You only need to bind views that are created manually, i.e. using the view constructor
   */
  @NonNull
  public static FaqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates and binds a new {@link #FaqBinding} instance.
   * You do not need to bind this view by default. You only need to bind views that are created manually, i.e. using the view constructor
   * @param inflater The inflator to be used to retrieve the view.
   * @param parent The parent view of the layout, used so the layout params used to create the view are correct
   * @param attachToRoot Whether or not the created view should immediately be
   *                     attached to the parent
   */
  @NonNull
  public static FaqBinding inflate(
    @NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent,
    boolean attachToRoot) {
    /** The view that has been inflated */
    View root = inflater.inflate(R.layout.faq, parent, false);
    // Attaching here instead of in inflate() keeps root as the layout's own root. A null parent
    // with attachToRoot true throws NullPointerException.
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind the specified view to a new {@link #FaqBinding} instance.
   * You do not need to bind this view by default. You only need to bind views that are created manually, i.e. using the view constructor
   */
  @NonNull
  public static FaqBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first missing view, whose id is left in id for
    // the exception message.
    missingId: {
      id = R.id.tab_layout;
      // findViewById searches rootView and all its descendants. A view with this id that is not a
      // SunhillTabLayout throws ClassCastException at this assignment.
      SunhillTabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar must be a MenuToolbar or a subclass of it.
      MenuToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new FaqBinding((LinearLayout) rootView, tabLayout, toolbar, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  // endregion
}
