/*
 * Debug replacement for the parking provider. exactPriceInfo returns either a mock
 * ParkingTransaction or an error, following a fixed boolean pattern. editResource can overwrite a
 * response's transaction status with a status name taken from a debug preference.
 */
package com.talvabex.appcore.mock;

import android.app.Application;

import com.talvabex.appcore.R;
import com.talvabex.core.model.ParkingStartStopInitArgs;
import com.talvabex.core.model.ParkingTransaction;
import com.talvabex.core.model.ResponseWrapper;
import com.talvabex.core.providers.ParkingServiceProvider;
import com.talvabex.core.services.UserService;
import com.talvabex.core.utils.DebugValues;

import io.reactivex.Single;

public class MockParkingServiceProvider extends ParkingServiceProvider {

    public MockParkingServiceProvider(Application application, UserService userService) {
        super(application, userService);
    }

    /**
     * A true entry yields ParkingTransaction.mock(); a false entry throws an AssertionError, which
     * reaches the subscriber as an error.
     */
    private final boolean[] resultArray = new boolean[]{true, true, true, false, true, true, false, false};
    private int currentIndex = 0;

    @Override
    public Single<ParkingTransaction> exactPriceInfo(ParkingStartStopInitArgs parkingStartStopInitArgs) {
        // The index is reset when the Single is created, not when it is subscribed. A fresh call
        // starts at the first entry, and resubscribing the same Single steps through the pattern.
        currentIndex = 0;
        return Single.fromCallable(() -> {
            // After the eighth entry the index wraps back to the first.
            if (currentIndex >= resultArray.length) {
                currentIndex = 0;
            }
            if (resultArray[currentIndex++]) {
                return ParkingTransaction.mock();
            } else {
                throw new AssertionError("exact price not implemented yet");
            }
        });
    }

    private ResponseWrapper<ParkingTransaction> editResource(ResponseWrapper<ParkingTransaction> r) {
        final String valueForStatus = DebugValues.getString(R.string.pref_debug_provider_garage_option_status);

        // Only these five status names trigger an override; any other preference value leaves the
        // response as it is.
        final boolean needsEdit = "INIT".equals(valueForStatus) || "PENDING".equals(valueForStatus)
                || "FAILED".equals(valueForStatus) || "ACTIVE".equals(valueForStatus) || "FINISHED".equals(valueForStatus);

        // The wrapper is changed in place and the same object is returned; a response with no data
        // passes through unchanged.
        if (needsEdit && r.data != null) {
            r.data = r.data.toBuilder().setTransactionStatus(valueForStatus).build();
        }

        return r;
    }

    private boolean useOriginalProvider() {
        return DebugValues.isPreferenceTurnedOn(R.string.pref_debug_provider_onstreet, R.string.pref_debug_provider_onstreet_api);
    }
}
