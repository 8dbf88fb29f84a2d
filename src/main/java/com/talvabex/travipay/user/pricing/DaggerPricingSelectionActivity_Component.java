/*
 * Builds the activity graph for PricingSelectionActivity from an AppComponent and a
 * BaseActivityModule: the caller passes both through the Builder, then calls build, which refuses
 * to create the component unless both were supplied.
 */
package com.talvabex.travipay.user.pricing;

import com.talvabex.shared.di.BaseActivityModule;
import com.talvabex.travipay.di.AppComponent;

import dagger.internal.Preconditions;

/**
 * Per-activity graph of PricingSelectionActivity. Its one injection target,
 * PricingSaveProgressDialog, moved to the current app, so it injects nothing now.
 */
public final class DaggerPricingSelectionActivity_Component implements PricingSelectionActivity.Component {
  /**
   * The builder's fields are not kept by the instance; the constructor only asserts that the
   * builder is non-null, a check that runs only when Java assertions are enabled.
   */
  private DaggerPricingSelectionActivity_Component(Builder builder) {
    assert builder != null;
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private BaseActivityModule baseActivityModule;
    private AppComponent appComponent;
    private Builder() {

    }

    /**
     * Both setters must be called before build, in either order; a missing one throws
     * IllegalStateException naming the absent type.
     */
    public PricingSelectionActivity.Component build() {
      if (baseActivityModule == null) {
        throw new IllegalStateException(BaseActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPricingSelectionActivity_Component(this);
    }

    public Builder baseActivityModule(BaseActivityModule baseActivityModule) {
      this.baseActivityModule = Preconditions.checkNotNull(baseActivityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
