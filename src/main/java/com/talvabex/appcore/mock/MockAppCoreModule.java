/*
 * Replaces individual service providers of AppCoreModule with mock versions when the matching
 * debug preference is on. Each overridden method checks its own preference when the provider is
 * requested. If the flag is on, it builds the mock from the same dependencies; otherwise it
 * delegates to the AppCoreModule implementation, so each flag acts independently of the others.
 * The application field that several mocks use is the one AppCoreModule received through the
 * constructor.
 */
package com.talvabex.appcore.mock;

import android.app.Application;

import com.talvabex.appcore.R;
import com.talvabex.appcore.di.AppCoreModule;
import com.talvabex.appcore.managers.RemoteConfigManager;
import com.talvabex.appcore.providers.FsPayProvider;
import com.talvabex.appcore.providers.ProfileProvider;
import com.talvabex.appcore.providers.TransactionServiceProvider;
import com.talvabex.appcore.providers.VoucherProvider;
import com.talvabex.appcore.session.SessionCacheManager;
import com.talvabex.core.providers.GarageServiceProvider;
import com.talvabex.core.providers.ParkingServiceProvider;
import com.talvabex.core.services.PublicService;
import com.talvabex.core.services.UserService;
import com.talvabex.core.utils.DebugValues;

public class MockAppCoreModule extends AppCoreModule {

  public MockAppCoreModule(final Application application) {
    super(application);
  }

  @Override
  public ProfileProvider profileProvider(PublicService publicService, UserService userService, SessionCacheManager sessionCacheManager) {
    // The preference is read each time this method runs, not when the module is constructed.
    if (DebugValues.isPreferenceTurnedOn(R.string.pref_debug_profile)) {
      return new MockProfileProvider(application, publicService, userService, sessionCacheManager);
    }

    return super.profileProvider(publicService, userService, sessionCacheManager);
  }

  @Override
  public TransactionServiceProvider transactionServiceProvider(UserService userService) {
    if (DebugValues.isPreferenceTurnedOn(R.string.pref_debug_provider_transactions)) {
      // Unlike the profile, garage, on-street and voucher mocks, this mock is built without the
      // application.
      return new MockTransactionServiceProvider(userService);
    }

    return super.transactionServiceProvider(userService);
  }

  @Override
  public GarageServiceProvider garageServiceProvider(UserService userService) {
    if (DebugValues.isPreferenceTurnedOn(R.string.pref_debug_provider_garage)) {
      return new MockGarageServiceProvider(application, userService);
    }
    return super.garageServiceProvider(userService);
  }

  @Override
  public ParkingServiceProvider parkingServiceProvider(UserService userService) {
    if (DebugValues.isPreferenceTurnedOn(R.string.pref_debug_provider_onstreet)) {
      return new MockParkingServiceProvider(application, userService);
    }
    return super.parkingServiceProvider(userService);
  }

  @Override
  public VoucherProvider voucherProvider(UserService userService) {
    if (DebugValues.isPreferenceTurnedOn(R.string.pref_debug_vouchers)) {
      return new MockVoucherProvider(application, userService);
    }
    return super.voucherProvider(userService);
  }

  @Override
  public FsPayProvider provideFsPayProvider(UserService userService, SessionCacheManager sessionCacheManager, RemoteConfigManager remoteConfigManager) {
    if (DebugValues.isPreferenceTurnedOn(R.string.pref_debug_cc_mandate)) {
      // The mock takes the same three dependencies as the real provider, so turning the flag on
      // needs no extra wiring.
      return new MockFsPayProvider(userService, sessionCacheManager, remoteConfigManager);
    }
    return super.provideFsPayProvider(userService, sessionCacheManager, remoteConfigManager);
  }
}
