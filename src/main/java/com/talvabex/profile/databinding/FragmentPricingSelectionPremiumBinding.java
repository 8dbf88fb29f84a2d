/*
 * Keeps typed references to the views of the fragment_pricing_selection_premium layout, whose root
 * is a LinearLayout, so callers reach each view without repeated lookups. Both inflate overloads
 * end in bind. bind looks up seventeen child views by id, in field order, and stops at the first
 * one that is absent. Only when all are found does it call the private constructor, so every
 * public field of a built instance is non-null. Call inflate once, or bind on a view already
 * inflated from this layout, then read the fields and getRoot for as long as that view tree is
 * used.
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
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.talvabex.profile.R;

import me.relex.circleindicator.CircleIndicator;

public final class FragmentPricingSelectionPremiumBinding implements ViewBinding {
  /**
   * The layout's outermost view, exposed only through getRoot. bind casts whatever root it is
   * given to LinearLayout after all child lookups succeed, so a root of another class fails there
   * with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is final and set once by the constructor from the matching lookup in bind. A
   * field's type is exactly the cast bind applies, so changing a view's class in the layout means
   * changing both.
   */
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
  public final SwitchCompat pricingSwitchPremiumPlus;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar progressBarList;

  @NonNull
  public final TextView textTariffCancellation;

  @NonNull
  public final TextView textTariffName;

  @NonNull
  public final TextView textTariffPrice;

  @NonNull
  public final TextView textViewLabelActive;

  @NonNull
  public final TextView textViewLabelActiveText;

  @NonNull
  public final ViewFlipper viewFlipperPremium;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so bind is the only way to build an instance, and bind passes only references it has
   * already checked against null; the constructor just stores them and does no lookups of its own.
   */
  private FragmentPricingSelectionPremiumBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonSelect, @NonNull FrameLayout containerList,
      @NonNull ConstraintLayout containerViewPager, @NonNull ImageView imageView,
      @NonNull ImageView imageViewInfo, @NonNull CircleIndicator indicator,
      @NonNull RecyclerView pricingBasicList, @NonNull SwitchCompat pricingSwitchPremiumPlus,
      @NonNull ProgressBar progressBar, @NonNull ProgressBar progressBarList,
      @NonNull TextView textTariffCancellation, @NonNull TextView textTariffName,
      @NonNull TextView textTariffPrice, @NonNull TextView textViewLabelActive,
      @NonNull TextView textViewLabelActiveText, @NonNull ViewFlipper viewFlipperPremium,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.buttonSelect = buttonSelect;
    this.containerList = containerList;
    this.containerViewPager = containerViewPager;
    this.imageView = imageView;
    this.imageViewInfo = imageViewInfo;
    this.indicator = indicator;
    this.pricingBasicList = pricingBasicList;
    this.pricingSwitchPremiumPlus = pricingSwitchPremiumPlus;
    this.progressBar = progressBar;
    this.progressBarList = progressBarList;
    this.textTariffCancellation = textTariffCancellation;
    this.textTariffName = textTariffName;
    this.textTariffPrice = textTariffPrice;
    this.textViewLabelActive = textViewLabelActive;
    this.textViewLabelActiveText = textViewLabelActiveText;
    this.viewFlipperPremium = viewFlipperPremium;
    this.viewPager = viewPager;
  }

  /**
   * Returns the same view that was passed to bind. The covariant LinearLayout return type spares
   * callers a cast when they need layout-specific methods.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, LayoutInflater cannot build layout
   * params for the root, so the root's own layout_width and layout_height attributes are not
   * applied until the view is added somewhere.
   */
  @NonNull
  public static FragmentPricingSelectionPremiumBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to LayoutInflater only so the root gets layout params suited to that parent.
   * attachToRoot is always false here, so inflate returns the new root itself rather than the
   * parent. When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static FragmentPricingSelectionPremiumBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_pricing_selection_premium, parent, false);
    // Attaching after inflation leaves root pointing at the layout's own top view, which bind
    // needs. addView appends it as the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view tree inflated from this layout; findViewById searches rootView and all its
   * descendants. If several views are missing, only the first in lookup order is reported, and the
   * views after it are never searched for.
   */
  @NonNull
  public static FragmentPricingSelectionPremiumBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each failed check breaks out with id still holding the id just searched for. For example, if
    // buttonSelect is found but containerList is not, id equals R.id.containerList after the
    // break, and the message names containerList.
    missingId: {
      id = R.id.buttonSelect;
      // The cast assumes the layout declares a Button under this id. A view of an unrelated class
      // throws ClassCastException here instead of being reported as missing.
      Button buttonSelect = (Button) rootView.findViewById(id);
      if (buttonSelect == null) {
        break missingId;
      }

      id = R.id.containerList;
      FrameLayout containerList = (FrameLayout) rootView.findViewById(id);
      if (containerList == null) {
        break missingId;
      }

      id = R.id.containerViewPager;
      ConstraintLayout containerViewPager = (ConstraintLayout) rootView.findViewById(id);
      if (containerViewPager == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = (ImageView) rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageViewInfo;
      ImageView imageViewInfo = (ImageView) rootView.findViewById(id);
      if (imageViewInfo == null) {
        break missingId;
      }

      id = R.id.indicator;
      CircleIndicator indicator = (CircleIndicator) rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.pricingBasicList;
      RecyclerView pricingBasicList = (RecyclerView) rootView.findViewById(id);
      if (pricingBasicList == null) {
        break missingId;
      }

      id = R.id.pricingSwitchPremiumPlus;
      SwitchCompat pricingSwitchPremiumPlus = (SwitchCompat) rootView.findViewById(id);
      if (pricingSwitchPremiumPlus == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressBarList;
      ProgressBar progressBarList = (ProgressBar) rootView.findViewById(id);
      if (progressBarList == null) {
        break missingId;
      }

      id = R.id.textTariffCancellation;
      TextView textTariffCancellation = (TextView) rootView.findViewById(id);
      if (textTariffCancellation == null) {
        break missingId;
      }

      id = R.id.textTariffName;
      TextView textTariffName = (TextView) rootView.findViewById(id);
      if (textTariffName == null) {
        break missingId;
      }

      id = R.id.textTariffPrice;
      TextView textTariffPrice = (TextView) rootView.findViewById(id);
      if (textTariffPrice == null) {
        break missingId;
      }

      id = R.id.textViewLabelActive;
      TextView textViewLabelActive = (TextView) rootView.findViewById(id);
      if (textViewLabelActive == null) {
        break missingId;
      }

      id = R.id.textViewLabelActiveText;
      TextView textViewLabelActiveText = (TextView) rootView.findViewById(id);
      if (textViewLabelActiveText == null) {
        break missingId;
      }

      id = R.id.viewFlipperPremium;
      ViewFlipper viewFlipperPremium = (ViewFlipper) rootView.findViewById(id);
      if (viewFlipperPremium == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = (ViewPager) rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeed, so no constructor argument is null.
      return new FragmentPricingSelectionPremiumBinding((LinearLayout) rootView, buttonSelect,
          containerList, containerViewPager, imageView, imageViewInfo, indicator, pricingBasicList,
          pricingSwitchPremiumPlus, progressBar, progressBarList, textTariffCancellation,
          textTariffName, textTariffPrice, textViewLabelActive, textViewLabelActiveText,
          viewFlipperPremium, viewPager);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/entry name, so the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a caller never receives a partly bound instance with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
