package com.talvabex.app.travipay.park_payment.di;

import com.talvabex.app.di.ViewModelScope;
import com.talvabex.app.travipay.park_payment.ParkPaymentViewModel;
import com.talvabex.app.travipay.park_payment.ui.InAdvanceViewModel;
import com.talvabex.app.travipay.park_payment.ui.StartStopViewModel;

import dagger.Subcomponent;

/**
 * Each call to viewModelsSubcomponent() yields a separate instance with its own cached
 * ParkPaymentViewModel.
 */
@ViewModelScope
@Subcomponent
public interface OnStreetViewModelsSubcomponent {

  /* This subcomponent will handle Dagger injection for following viewModels.
  It is obtained from the ParkPayActivity component. */

  /** ViewModel methods */
  ParkPaymentViewModel parkPaymentViewModel();

  /**
   * This is not cached: every call returns a new InAdvanceViewModel.
   */
  InAdvanceViewModel inAdvanceViewModel();

  StartStopViewModel startStopViewModel();
}
