/*
 * Resolves the growth variant of the marketing-consent layout into ten typed view references plus
 * the ConstraintLayout root. The screen has accept, decline and buttonLeanMore buttons, a header
 * image, a progress bar layout, a title, and four TintableTextView texts. Callers inflate through
 * either overload, and both route the root into bind. Bind checks the views in a fixed order and
 * builds the instance only when all ten are found, so every public field is non-null afterwards.
 */
package com.talvabex.app.travipay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talvabex.app.travipay.R;
import com.talvabex.appcore.widgets.TintableTextView;

public final class FragmentConsentMarketingGrowthBinding implements ViewBinding {
  /**
   * Private; getRoot is the only accessor and returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonAccept;

  @NonNull
  public final Button buttonDecline;

  /**
   * The field keeps the spelling of R.id.buttonLeanMore used in bind, so renaming the field alone
   * leaves the lookup unchanged.
   */
  @NonNull
  public final Button buttonLeanMore;

  @NonNull
  public final ImageView imageViewHeader;

  /**
   * Declared as LinearLayout, so the view with this ID must be a LinearLayout or its subclass for
   * the assignment in bind to succeed.
   */
  @NonNull
  public final LinearLayout progressBarLayout;

  /**
   * textViewBenefits, textViewEvents, textViewNews and textViewVoucher share this type, while
   * textViewTitle is a plain TextView. Each lookup result is assigned to its declared type, so a
   * layout mismatch raises ClassCastException rather than a missing-view error.
   */
  @NonNull
  public final TintableTextView textViewBenefits;

  @NonNull
  public final TintableTextView textViewEvents;

  @NonNull
  public final TintableTextView textViewNews;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final TintableTextView textViewVoucher;

  private FragmentConsentMarketingGrowthBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonAccept, @NonNull Button buttonDecline, @NonNull Button buttonLeanMore,
      @NonNull ImageView imageViewHeader, @NonNull LinearLayout progressBarLayout,
      @NonNull TintableTextView textViewBenefits, @NonNull TintableTextView textViewEvents,
      @NonNull TintableTextView textViewNews, @NonNull TextView textViewTitle,
      @NonNull TintableTextView textViewVoucher) {
    this.rootView = rootView;
    this.buttonAccept = buttonAccept;
    this.buttonDecline = buttonDecline;
    this.buttonLeanMore = buttonLeanMore;
    this.imageViewHeader = imageViewHeader;
    this.progressBarLayout = progressBarLayout;
    this.textViewBenefits = textViewBenefits;
    this.textViewEvents = textViewEvents;
    this.textViewNews = textViewNews;
    this.textViewTitle = textViewTitle;
    this.textViewVoucher = textViewVoucher;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConsentMarketingGrowthBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the returned root is detached and has default
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConsentMarketingGrowthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout parameters from parent without
    // adding it. The addView below attaches it, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_consent_marketing_growth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConsentMarketingGrowthBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so after a break it holds exactly the ID that returned
    // null; a missing imageViewHeader is reported even if later views are missing too.
    missingId: {
      id = R.id.buttonAccept;
      Button buttonAccept = rootView.findViewById(id);
      if (buttonAccept == null) {
        break missingId;
      }

      id = R.id.buttonDecline;
      Button buttonDecline = rootView.findViewById(id);
      if (buttonDecline == null) {
        break missingId;
      }

      id = R.id.buttonLeanMore;
      Button buttonLeanMore = rootView.findViewById(id);
      if (buttonLeanMore == null) {
        break missingId;
      }

      id = R.id.imageViewHeader;
      ImageView imageViewHeader = rootView.findViewById(id);
      if (imageViewHeader == null) {
        break missingId;
      }

      id = R.id.progressBarLayout;
      LinearLayout progressBarLayout = rootView.findViewById(id);
      if (progressBarLayout == null) {
        break missingId;
      }

      id = R.id.textViewBenefits;
      TintableTextView textViewBenefits = rootView.findViewById(id);
      if (textViewBenefits == null) {
        break missingId;
      }

      id = R.id.textViewEvents;
      TintableTextView textViewEvents = rootView.findViewById(id);
      if (textViewEvents == null) {
        break missingId;
      }

      id = R.id.textViewNews;
      TintableTextView textViewNews = rootView.findViewById(id);
      if (textViewNews == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = rootView.findViewById(id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.textViewVoucher;
      TintableTextView textViewVoucher = rootView.findViewById(id);
      if (textViewVoucher == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the root cast fails with ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new FragmentConsentMarketingGrowthBinding((ConstraintLayout) rootView, buttonAccept,
          buttonDecline, buttonLeanMore, imageViewHeader, progressBarLayout, textViewBenefits,
          textViewEvents, textViewNews, textViewTitle, textViewVoucher);
    }
    // Builds the message from the resource name of the failed ID rather than its raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
