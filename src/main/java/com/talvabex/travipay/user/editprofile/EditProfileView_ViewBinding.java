/*
 * Binds views from a layout into the fields of an EditProfileView and wires four click handlers,
 * then undoes both in unbind. The constructor looks up each view by id under source and stores it
 * on the target. Four views also get a DebouncingOnClickListener that calls a target method. Those
 * four views are kept in this object's own fields, because two of them have no field on the target
 * and unbind still has to detach their listeners. unbind can run only once, since it clears
 * target, and a second call throws IllegalStateException.
 */
package com.talvabex.travipay.user.editprofile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CollapsingToolbarLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvabex.travipay.R;

public class EditProfileView_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses it as the flag for whether bindings were
   * already cleared.
   */
  private EditProfileView target;

  /**
   * Held so unbind can remove the click listeners, including on fab_edit and pricing_container,
   * which are never stored on the target.
   */
  private View sepaSectionView;
  private View creditCardSectionView;
  private View fabEditView;
  private View pricingContainerView;

  @UiThread
  public EditProfileView_ViewBinding(EditProfileView target) {
    // Passes the target itself as the view root, so every id below must be found inside the
    // EditProfileView's own hierarchy.
    this(target, target);
  }

  @UiThread
  public EditProfileView_ViewBinding(final EditProfileView target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is absent or the view has another type; the quoted
    // text names the field in that failure message.
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", Spinner.class);
    target.textTopLine = Utils.findRequiredViewAsType(source, R.id.text_top_line, "field 'textTopLine'", TextView.class);
    target.textBottomLine = Utils.findRequiredViewAsType(source, R.id.text_bottom_line, "field 'textBottomLine'", TextView.class);
    target.iconSepa = Utils.findRequiredViewAsType(source, R.id.icon_sepa, "field 'iconSepa'", ImageView.class);
    target.iconArrowSepa = Utils.findRequiredViewAsType(source, R.id.icon_arrow_sepa, "field 'iconArrowSepa'", ImageView.class);
    target.iconCreditCard = Utils.findRequiredViewAsType(source, R.id.icon_credit_card, "field 'iconCreditCard'", ImageView.class);
    target.iconArrowCreditCard = Utils.findRequiredViewAsType(source, R.id.icon_arrow_credit_card, "field 'iconArrowCreditCard'", ImageView.class);
    target.pricingPlanTitle = Utils.findRequiredViewAsType(source, R.id.pricing_plan_title, "field 'pricingPlanTitle'", TextView.class);
    target.pricingPlanDescription = Utils.findRequiredViewAsType(source, R.id.pricing_plan_description, "field 'pricingPlanDescription'", TextView.class);
    target.pricingUntil = Utils.findRequiredViewAsType(source, R.id.pricing_plan_until, "field 'pricingUntil'", TextView.class);
    target.pricingFrom = Utils.findRequiredViewAsType(source, R.id.pricing_plan_from, "field 'pricingFrom'", TextView.class);
    target.creditCardTitle = Utils.findRequiredViewAsType(source, R.id.credit_card_title, "field 'creditCardTitle'", TextView.class);
    target.sepaTitle = Utils.findRequiredViewAsType(source, R.id.sepa_title, "field 'sepaTitle'", TextView.class);
    // sepa_section is both stored on the target and made clickable, so the same view goes into the
    // target field and the local listener field.
    view = Utils.findRequiredView(source, R.id.sepa_section, "field 'sepaSection' and method 'onSepaSectionClick'");
    target.sepaSection = view;
    sepaSectionView = view;
    // The debouncing listener drops rapid repeated taps, so onSepaSectionClick is not fired twice
    // by one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSepaSectionClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.credit_card_section, "field 'creditCardSection' and method 'onCreditCardClick'");
    target.creditCardSection = view;
    creditCardSectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCreditCardClick();
      }
    });
    target.moreOptions = Utils.findRequiredViewAsType(source, R.id.more_options_text, "field 'moreOptions'", TextView.class);
    // fab_edit is bound only for its click handler; the target gets no field for it.
    view = Utils.findRequiredView(source, R.id.fab_edit, "method 'fabEditOnclick'");
    fabEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fabEditOnclick();
      }
    });
    // Like fab_edit, pricing_container is bound only so its clicks reach onPricingContainer.
    view = Utils.findRequiredView(source, R.id.pricing_container, "method 'onPricingContainer'");
    pricingContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPricingContainer();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is copied to a local and the field is cleared first, so a repeated unbind hits the
    // exception above instead of clearing twice.
    EditProfileView target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.collapsingToolbarLayout = null;
    target.spinner = null;
    target.textTopLine = null;
    target.textBottomLine = null;
    target.iconSepa = null;
    target.iconArrowSepa = null;
    target.iconCreditCard = null;
    target.iconArrowCreditCard = null;
    target.pricingPlanTitle = null;
    target.pricingPlanDescription = null;
    target.pricingUntil = null;
    target.pricingFrom = null;
    target.creditCardTitle = null;
    target.sepaTitle = null;
    target.sepaSection = null;
    target.creditCardSection = null;
    target.moreOptions = null;

    // Removing each listener drops the anonymous classes that capture target, so the views no
    // longer hold the EditProfileView.
    sepaSectionView.setOnClickListener(null);
    sepaSectionView = null;
    creditCardSectionView.setOnClickListener(null);
    creditCardSectionView = null;
    fabEditView.setOnClickListener(null);
    fabEditView = null;
    pricingContainerView.setOnClickListener(null);
    pricingContainerView = null;
  }
}
