/*
 * Gives typed access to the basic pricing selection layout. Its sixteen views sit under a
 * LinearLayout root: two buttons, a container for the list, a container for the pager, a
 * RecyclerView, a ViewPager with a CircleIndicator, two ProgressBars, two ImageViews and five
 * TextViews. Both inflate overloads produce the root and pass it to bind, and bind may also be
 * called on a root inflated elsewhere. bind resolves the sixteen views in a fixed order, stops at
 * the first one it cannot find and throws with that view's resource name. Otherwise it builds the
 * binding, whose fields are final and never null. Adding a view to the layout means adding a
 * field, a constructor parameter, a lookup step and a constructor argument, all kept in the same
 * order.
 */
package com.talvabex.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.talvabex.profile.R;

import me.relex.circleindicator.CircleIndicator;

public final class FragmentPricingSelectionBasicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonDiscoverPremium;

  @NonNull
  public final Button buttonSelect;

  @NonNull
  public final FrameLayout containerList;

  @NonNull
  public final ConstraintLayout containerViewPager;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageViewInfo;

  @NonNull
  public final CircleIndicator indicator;

  @NonNull
  public final RecyclerView pricingBasicList;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar progressBarList;

  @NonNull
  public final TextView textSelectBasicQuestion;

  @NonNull
  public final TextView textTariffName;

  @NonNull
  public final TextView textTariffPrice;

  @NonNull
  public final TextView textViewLabelActive;

  @NonNull
  public final TextView textViewLabelActiveText;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Takes seventeen parameters in the same order as the fields: the root first, then the sixteen
   * views in alphabetical order of their ids.
   */
  private FragmentPricingSelectionBasicBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonDiscoverPremium, @NonNull Button buttonSelect,
      @NonNull FrameLayout containerList, @NonNull ConstraintLayout containerViewPager,
      @NonNull ImageView imageView, @NonNull ImageView imageViewInfo,
      @NonNull CircleIndicator indicator, @NonNull RecyclerView pricingBasicList,
      @NonNull ProgressBar progressBar, @NonNull ProgressBar progressBarList,
      @NonNull TextView textSelectBasicQuestion, @NonNull TextView textTariffName,
      @NonNull TextView textTariffPrice, @NonNull TextView textViewLabelActive,
      @NonNull TextView textViewLabelActiveText, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.buttonDiscoverPremium = buttonDiscoverPremium;
    this.buttonSelect = buttonSelect;
    this.containerList = containerList;
    this.containerViewPager = containerViewPager;
    this.imageView = imageView;
    this.imageViewInfo = imageViewInfo;
    this.indicator = indicator;
    this.pricingBasicList = pricingBasicList;
    this.progressBar = progressBar;
    this.progressBarList = progressBarList;
    this.textSelectBasicQuestion = textSelectBasicQuestion;
    this.textTariffName = textTariffName;
    this.textTariffPrice = textTariffPrice;
    this.textViewLabelActive = textViewLabelActive;
    this.textViewLabelActiveText = textViewLabelActiveText;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPricingSelectionBasicBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no layout params are derived and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPricingSelectionBasicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, the inflater uses parent only for layout params. bind then runs
    // the same way on a detached root or one just attached.
    View root = inflater.inflate(R.layout.fragment_pricing_selection_basic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPricingSelectionBasicBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups follow the same alphabetical order as the fields. If imageView and viewPager are
      // both missing, the exception names imageView because it comes first.
      id = R.id.buttonDiscoverPremium;
      Button buttonDiscoverPremium = rootView.findViewById(id);
      if (buttonDiscoverPremium == null) {
        break missingId;
      }

      id = R.id.buttonSelect;
      Button buttonSelect = rootView.findViewById(id);
      if (buttonSelect == null) {
        break missingId;
      }

      // Each result is assigned to the declared class, so a view of a different type under this id
      // raises ClassCastException instead of the missing-view error.
      id = R.id.containerList;
      FrameLayout containerList = rootView.findViewById(id);
      if (containerList == null) {
        break missingId;
      }

      id = R.id.containerViewPager;
      ConstraintLayout containerViewPager = rootView.findViewById(id);
      if (containerViewPager == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageViewInfo;
      ImageView imageViewInfo = rootView.findViewById(id);
      if (imageViewInfo == null) {
        break missingId;
      }

      id = R.id.indicator;
      CircleIndicator indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.pricingBasicList;
      RecyclerView pricingBasicList = rootView.findViewById(id);
      if (pricingBasicList == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressBarList;
      ProgressBar progressBarList = rootView.findViewById(id);
      if (progressBarList == null) {
        break missingId;
      }

      id = R.id.textSelectBasicQuestion;
      TextView textSelectBasicQuestion = rootView.findViewById(id);
      if (textSelectBasicQuestion == null) {
        break missingId;
      }

      id = R.id.textTariffName;
      TextView textTariffName = rootView.findViewById(id);
      if (textTariffName == null) {
        break missingId;
      }

      id = R.id.textTariffPrice;
      TextView textTariffPrice = rootView.findViewById(id);
      if (textTariffPrice == null) {
        break missingId;
      }

      id = R.id.textViewLabelActive;
      TextView textViewLabelActive = rootView.findViewById(id);
      if (textViewLabelActive == null) {
        break missingId;
      }

      id = R.id.textViewLabelActiveText;
      TextView textViewLabelActiveText = rootView.findViewById(id);
      if (textViewLabelActiveText == null) {
        break missingId;
      }

      // This is the sixteenth and final lookup. Passing it means every argument below is non-null.
      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Builds the binding only after all sixteen checks pass. The cast requires the bound root
      // itself to be a LinearLayout.
      return new FragmentPricingSelectionBasicBinding((LinearLayout) rootView, buttonDiscoverPremium,
          buttonSelect, containerList, containerViewPager, imageView, imageViewInfo, indicator,
          pricingBasicList, progressBar, progressBarList, textSelectBasicQuestion, textTariffName,
          textTariffPrice, textViewLabelActive, textViewLabelActiveText, viewPager);
    }
    // getResourceName maps the failing id to a package:id/entry name, for example one ending in
    // id/viewPager when only that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here makes a layout that lacks a view fail when bind runs, not later when a field
    // is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
