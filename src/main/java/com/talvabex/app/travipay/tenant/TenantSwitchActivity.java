/*
 * Screen where the user picks one of four countries as tenant, then reports back whether the
 * tenant changed. onCreate injects dependencies, takes the current tenant as the starting choice
 * and wires the radio group, whose listener keeps selectedTenant in step with the checked button.
 * On Next, an unchanged choice only logs the event and finishes. A new choice is stored in
 * TenantManager and adjustParamsCache and logged, then the consent cache is cleared. Both paths
 * finish with RESULT_OK and a changed flag.
 */
package com.talvabex.app.travipay.tenant;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;

import com.talvabex.app.travipay.R;
import com.talvabex.appcore.BaseActivity;
import com.talvabex.appcore.analytics.Analytics;
import com.talvabex.appcore.analytics.Event;
import com.talvabex.appcore.analytics.ScreenName;
import com.talvabex.appcore.analytics.adjust.AdjustParamsCache;
import com.talvabex.appcore.di.CoreInjectHelper;
import com.talvabex.appcore.managers.ConsentCacheManager;
import com.talvabex.appcore.managers.TenantManager;
import com.talvabex.appcore.utils.ComponentProvider;
import com.talvabex.core.model.enums.Tenant;

import javax.inject.Inject;

public class TenantSwitchActivity extends BaseActivity {

  @Inject ConsentCacheManager consentCacheManager;
  @Inject AdjustParamsCache adjustParamsCache;
  @Inject Analytics analytics;

  @Nullable private Tenant initialTenant;
  @Nullable private Tenant selectedTenant;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    ((TenantSwitchComponent) ComponentProvider.from(this)).inject(this);

    setContentView(R.layout.activity_country_switch);

    // Without a valid tenant, initialTenant stays null, so Next starts disabled and no radio
    // button is preselected.
    if (TenantManager.hasValidTenant()) {
      initialTenant = TenantManager.scopedOrActive();
    }

    prepareViews();
    prepareDebugViews();
  }

  @Override
  protected void onResume() {
    super.onResume();
    ScreenName.setCurrentScreen(this, "tenant_selection");
  }

  @Nullable
  @Override
  public Object onCreateActivityComponent() {
    return DaggerTenantSwitchComponent.builder()
        .appCoreComponent(CoreInjectHelper.provideCoreComponent(this))
        .build();
  }

  private void prepareDebugViews() {}

  private void prepareViews() {

    final View btnNext = findViewById(R.id.buttonNext);
    btnNext.setOnClickListener(v -> onNextClick());
    btnNext.setEnabled(initialTenant != null);

    final RadioGroup countryRadioGroup = (RadioGroup) findViewById(R.id.countryRadioGroup);

    // The listener is registered before the preselection below so that check() also runs it. A
    // preselected Germany, for example, sets selectedTenant to GERMANY, equal to initialTenant,
    // and Next then takes the unchanged path.
    countryRadioGroup.setOnCheckedChangeListener(
        (group, checkedId) -> {
          onCountrySelected(checkedId);
          // Once any country has been chosen, selectedTenant never returns to null, so Next stays
          // enabled.
          btnNext.setEnabled(selectedTenant != null);
        });

    if (initialTenant == Tenant.GERMANY) {
      countryRadioGroup.check(R.id.radioButtonGermany);
    } else if (initialTenant == Tenant.ITALY) {
      countryRadioGroup.check(R.id.radioButtonItaly);
    } else if (initialTenant == Tenant.AUSTRIA) {
      countryRadioGroup.check(R.id.radioButtonAustria);
    } else if (initialTenant == Tenant.SPAIN) {
      countryRadioGroup.check(R.id.radioButtonSpain);
    } else {
      countryRadioGroup.clearCheck();
    }
  }

  private void onCountrySelected(@IdRes final int checkedId) {
    switch (checkedId) {
      case R.id.radioButtonGermany:
        selectedTenant = Tenant.GERMANY;
        break;
      case R.id.radioButtonItaly:
        selectedTenant = Tenant.ITALY;
        break;
      case R.id.radioButtonAustria:
        selectedTenant = Tenant.AUSTRIA;
        break;
      case R.id.radioButtonSpain:
        selectedTenant = Tenant.SPAIN;
        break;
      default:
        break;
    }
  }

  private boolean isScopedTenant() {
    // A missing extra counts as false, so by default the choice updates the active tenant, not the
    // scoped one.
    return getIntent().getBooleanExtra("tenant_is_scoped", false);
  }

  private void onNextClick() {
    if (selectedTenant == initialTenant) {
      sendTenantSelectedEvent();
      finishSuccessfully(false);
    } else {
      // A scoped switch only sets the scoped tenant; otherwise the active tenant is set and is
      // also sent as the user's tenant.
      if (isScopedTenant()) {
        TenantManager.setScopedTenant(selectedTenant);
      } else {
        TenantManager.setActiveTenant(selectedTenant);
        TenantManager.updateUserTenant(selectedTenant);
      }
      adjustParamsCache.setTenant(selectedTenant);
      sendTenantSelectedEvent();
      // Cached consent is cleared only when the tenant changes; the unchanged path keeps it.
      consentCacheManager.clearCache();
      finishSuccessfully(true);
    }
  }

  private void finishSuccessfully(boolean isTenantChanged) {
    setResult(
        RESULT_OK, new Intent().putExtra("RESULT_EXTRA_TENANT_CHANGED", isTenantChanged));
    finish();
  }

  private void sendTenantSelectedEvent() {
    Bundle bundle = new Bundle();
    bundle.putString("tenant", selectedTenant.name());
    analytics.anonymousEvent(Event.TENANT_SELECTED, bundle);
  }
}
