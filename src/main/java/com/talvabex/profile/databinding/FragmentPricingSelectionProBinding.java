/*
 * Keeps typed references to the views of the fragment_pricing_selection_pro layout, whose root is
 * a LinearLayout. inflate creates that tree and hands it to bind. bind finds fifteen child views
 * by id, one after another, and aborts with a NullPointerException at the first absent one. Every
 * successful lookup ends in the private constructor, so the public fields are set once and never
 * null. A built instance does not look anything up again; it stays tied to the one view tree it
 * was bound to.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.talvabex.profile.R;

import me.relex.circleindicator.CircleIndicator;

public final class FragmentPricingSelectionProBinding implements ViewBinding {
  /**
   * The top view of the layout, returned by getRoot. bind casts it to LinearLayout only after
   * every child lookup has succeeded, so a root of another type fails with ClassCastException at
   * that point.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Public fields are final and assigned once from bind's lookups. Their declared types mirror the
   * casts in bind, so the two must change together.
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
  public final CircleIndicator indicator;

  @NonNull
  public final RecyclerView pricingBasicList;

  @NonNull
  public final TextView pricingProInterestThankYouMessage;

  /**
   * A second LinearLayout found inside the root; bind looks it up by id like the others, so it
   * must be a descendant of rootView, or rootView itself.
   */
  @NonNull
  public final LinearLayout pricingProYearlySubscriptionContainer;

  @NonNull
  public final SwitchCompat pricingSwitchProfessionalPlus;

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
  public final ViewPager viewPager;

  /**
   * Private, so bind is the only caller, and bind has checked every argument against null
   * beforehand.
   */
  private FragmentPricingSelectionProBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonSelect, @NonNull FrameLayout containerList,
      @NonNull ConstraintLayout containerViewPager, @NonNull ImageView imageView,
      @NonNull CircleIndicator indicator, @NonNull RecyclerView pricingBasicList,
      @NonNull TextView pricingProInterestThankYouMessage,
      @NonNull LinearLayout pricingProYearlySubscriptionContainer,
      @NonNull SwitchCompat pricingSwitchProfessionalPlus, @NonNull ProgressBar progressBar,
      @NonNull ProgressBar progressBarList, @NonNull TextView textTariffCancellation,
      @NonNull TextView textTariffName, @NonNull TextView textTariffPrice,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.buttonSelect = buttonSelect;
    this.containerList = containerList;
    this.containerViewPager = containerViewPager;
    this.imageView = imageView;
    this.indicator = indicator;
    this.pricingBasicList = pricingBasicList;
    this.pricingProInterestThankYouMessage = pricingProInterestThankYouMessage;
    this.pricingProYearlySubscriptionContainer = pricingProYearlySubscriptionContainer;
    this.pricingSwitchProfessionalPlus = pricingSwitchProfessionalPlus;
    this.progressBar = progressBar;
    this.progressBarList = progressBarList;
    this.textTariffCancellation = textTariffCancellation;
    this.textTariffName = textTariffName;
    this.textTariffPrice = textTariffPrice;
    this.viewPager = viewPager;
  }

  /**
   * Returns the view bind was given, typed as LinearLayout so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root is inflated without a parent, so no
   * parent-specific layout params are created for it.
   */
  @NonNull
  public static FragmentPricingSelectionProBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to LayoutInflater only to size the root's layout params. attachToRoot
   * stays false, so the returned view is the layout root rather than the parent. With
   * attachToParent true, parent must not be null, because addView is then called on it.
   */
  @NonNull
  public static FragmentPricingSelectionProBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_pricing_selection_pro, parent, false);
    // Attaching separately keeps root as the layout's own top view, which bind requires. The root
    // is appended after the parent's existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an already inflated tree; findViewById searches rootView and its descendants. Lookups
   * follow field order, so when several views are missing, the earliest in that order is the one
   * reported.
   */
  @NonNull
  public static FragmentPricingSelectionProBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // A break leaves id at the value of the lookup that failed. For instance, if the first six
    // views exist but pricingProInterestThankYouMessage does not, id is
    // R.id.pricingProInterestThankYouMessage after the break.
    missingId: {
      id = R.id.buttonSelect;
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

      id = R.id.pricingProInterestThankYouMessage;
      TextView pricingProInterestThankYouMessage = (TextView) rootView.findViewById(id);
      if (pricingProInterestThankYouMessage == null) {
        break missingId;
      }

      id = R.id.pricingProYearlySubscriptionContainer;
      // The cast requires this id to belong to a LinearLayout in the layout; a view of another
      // class throws ClassCastException rather than being reported missing.
      LinearLayout pricingProYearlySubscriptionContainer = (LinearLayout) rootView.findViewById(id);
      if (pricingProYearlySubscriptionContainer == null) {
        break missingId;
      }

      id = R.id.pricingSwitchProfessionalPlus;
      SwitchCompat pricingSwitchProfessionalPlus = (SwitchCompat) rootView.findViewById(id);
      if (pricingSwitchProfessionalPlus == null) {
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

      id = R.id.viewPager;
      ViewPager viewPager = (ViewPager) rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Every one of the fifteen lookups succeeded, so the constructor receives only non-null
      // views.
      return new FragmentPricingSelectionProBinding((LinearLayout) rootView, buttonSelect,
          containerList, containerViewPager, imageView, indicator, pricingBasicList,
          pricingProInterestThankYouMessage, pricingProYearlySubscriptionContainer,
          pricingSwitchProfessionalPlus, progressBar, progressBarList, textTariffCancellation,
          textTariffName, textTariffPrice, viewPager);
    }
    // Only reachable by a break; getResourceName converts id into its package:type/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here guarantees no caller ever holds a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
