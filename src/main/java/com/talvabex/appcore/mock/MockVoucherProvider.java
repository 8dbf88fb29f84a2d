/*
 * Returns canned voucher data when the debug voucher preference is on, and otherwise defers to the
 * real VoucherProvider behaviour. getVoucherList builds 13 vouchers dated from now back to 365
 * days ago and emits them after a random wait. It passes them to the inherited
 * cachePremiumVouchers, the same way the success path caches data. claimVoucherCode ignores the
 * submitted code and returns one fixed voucher after a similar wait.
 */
package com.talvabex.appcore.mock;

import android.app.Application;

import com.talvabex.appcore.R;
import com.talvabex.appcore.providers.VoucherProvider;
import com.talvabex.core.model.Price;
import com.talvabex.core.model.ResponseWrapper;
import com.talvabex.core.model.VoucherListItemResponse;
import com.talvabex.core.services.UserService;
import com.talvabex.core.utils.DebugValues;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

public class MockVoucherProvider extends VoucherProvider {
    //region Constructors
    public MockVoucherProvider(Application app, UserService userService) {
        // Application and UserService go unchanged to VoucherProvider; this class holds no state
        // of its own.
        super(app, userService);
    }
    //endregion

    //region VoucherProvider
    @Override
    public Single<ResponseWrapper<List<VoucherListItemResponse>>> getVoucherList() {
        Timber.d("getVoucherList:mock");

        // The preference is read on every call, so switching it takes effect on the next request
        // without recreating the provider.
        if (DebugValues.isPreferenceTurnedOn(R.string.pref_debug_vouchers)) {
            // MockUtils.genApiWaitTime() returns nextInt(1500) + 500, which is a delay from 500 to
            // 1999 ms.
            int waitTimeMillis = MockUtils.genApiWaitTime();
            // The initial capacity of 10 is only a sizing hint; the list grows to hold all 13
            // entries.
            List<VoucherListItemResponse> vouchers = new ArrayList<>(10);
            // All dates are offset from this single instant, so the relative ages stay exact. The
            // offsets are 0, 1, 3, 7, 8, 14, 15, 31, 66, 77, 120, 290 and 365 days back, and both
            // Date arguments of each entry are equal.
            final long currentTimeMillis = System.currentTimeMillis();
            vouchers.add(VoucherListItemResponse.mock("0", null, null, "ABCD-1234-87QW", Price.create(1.2f).amount(), new Date(currentTimeMillis), new Date(currentTimeMillis), "AVAILABLE", null, null, 1, null, "PARKING"));
            vouchers.add(VoucherListItemResponse.mock("1", null, null, "HFKE-5215-DJ15", Price.create(1.25f).amount(), new Date(currentTimeMillis - TimeUnit.DAYS.toMillis(1)), new Date(currentTimeMillis - TimeUnit.DAYS.toMillis(1)), "AVAILABLE", null, null, 1, null, "PARKING"));
            vouchers.add(VoucherListItemResponse.mock("2", null, null, "OELS-5269-LDF4", Price.create(0.72f).amount(), new Date(currentTimeMillis - TimeUnit.DAYS.toMillis(3)), new Date(currentTimeMillis - TimeUnit.DAYS.toMillis(3)), "AVAILABLE", null, null, 1, null, "PARKING"));
            vouchers.add(VoucherListItemResponse.mock("3", null, null, "WPWP-7412-852Q", Price.create(4.05f).amount(), new Date(currentTimeMillis - TimeUnit.DAYS.toMillis(7)), new Date(currentTimeMillis - TimeUnit.DAYS.toMillis(7)), "AVAILABLE", null, null, 1, null, "PARKING"));
            // Entries "4" and "9" differ from the rest: zero amount, a campaign name, a message
            // and type PREMIUM or PREMIUM_PLUS rather than PARKING.
            vouchers.add(VoucherListItemResponse.mock("4", null, null, "WEIH-PREM", Price.create(0.0f).amount(), new Date(currentTimeMillis - TimeUnit.DAYS.toMillis(8)), new Date(currentTimeMillis - TimeUnit.DAYS.toMillis(8)), "AVAILABLE", "Premium-Campaign", null, 1, "Activate premium subscription!!", "PREMIUM"));
            vouchers.add(VoucherListItemResponse.mock("5", null, null, "VBFH-1122-2211", Price.create(2.71f).amount(), new Date(currentTimeMillis - TimeUnit.DAYS.toMillis(14)), new Date(currentTimeMillis - TimeUnit.DAYS.toMillis(14)), "AVAILABLE", null, null, 1, null, "PARKING"));
            vouchers.add(VoucherListItemResponse.mock("6", null, null, "UEJN-7659-777Q", Price.create(0.1f).amount(), new Date(currentTimeMillis - TimeUnit.DAYS.toMillis(15)), new Date(currentTimeMillis - TimeUnit.DAYS.toMillis(15)), "AVAILABLE", null, null, 1, null, "PARKING"));
            vouchers.add(VoucherListItemResponse.mock("7", null, null, "QYWE-0005-00DD", Price.create(0.13f).amount(), new Date(currentTimeMillis - TimeUnit.DAYS.toMillis(31)), new Date(currentTimeMillis - TimeUnit.DAYS.toMillis(31)), "AVAILABLE", null, null, 1, null, "PARKING"));
            vouchers.add(VoucherListItemResponse.mock("8", null, null, "PPPT-4569-URE1", Price.create(4.80f).amount(), new Date(currentTimeMillis - TimeUnit.DAYS.toMillis(66)), new Date(currentTimeMillis - TimeUnit.DAYS.toMillis(66)), "AVAILABLE", null, null, 1, null, "PARKING"));
            vouchers.add(VoucherListItemResponse.mock("9", null, null, "PLUS-PREM", Price.create(0.0f).amount(), new Date(currentTimeMillis - TimeUnit.DAYS.toMillis(77)), new Date(currentTimeMillis - TimeUnit.DAYS.toMillis(77)), "AVAILABLE", "Premium-Plus-Campaign", null, 1, "Activate premium plus subscription!!", "PREMIUM_PLUS"));
            vouchers.add(VoucherListItemResponse.mock("10", null, null, "014D-DJ44-7412", Price.create(3.99f).amount(), new Date(currentTimeMillis - TimeUnit.DAYS.toMillis(120)), new Date(currentTimeMillis - TimeUnit.DAYS.toMillis(120)), "AVAILABLE", null, null, 1, null, "PARKING"));
            vouchers.add(VoucherListItemResponse.mock("11", null, null, "JOZO-1337-KING", Price.create(0.5f).amount(), new Date(currentTimeMillis - TimeUnit.DAYS.toMillis(290)), new Date(currentTimeMillis - TimeUnit.DAYS.toMillis(290)), "AVAILABLE", null, null, 1, null, "PARKING"));
            vouchers.add(VoucherListItemResponse.mock("12", null, null, "8855-SHEY-2014", Price.create(0.48f).amount(), new Date(currentTimeMillis - TimeUnit.DAYS.toMillis(365)), new Date(currentTimeMillis - TimeUnit.DAYS.toMillis(365)), "AVAILABLE", null, null, 1, null, "PARKING"));

            // Single.just captures the list when getVoucherList is called, not when it is
            // subscribed. Subscribing twice re-emits the same list without rebuilding it.
            return Single
                .just(ResponseWrapper.createOk(vouchers))
                .delay(waitTimeMillis, TimeUnit.MILLISECONDS, Schedulers.computation())
                .doOnSuccess(response -> {
                    // Caching happens only for an OK wrapper carrying data. It runs in
                    // doOnSuccess, so the cache is filled before the subscriber sees the response.
                    if (response.isOkAndHasData()) {
                        cachePremiumVouchers(response.data);
                    }
                });
        } else {
            // With the preference off, the real request path in VoucherProvider handles the call.
            return super.getVoucherList();
        }
    }

    @Override
    public Single<ResponseWrapper<VoucherListItemResponse>> claimVoucherCode(String code) {
        // The code argument is not used. The result is always voucher "0" with the same code and
        // amount as the first list entry, dated now, and no premium caching takes place.
        if (DebugValues.isPreferenceTurnedOn(R.string.pref_debug_vouchers)) {
            int waitTimeMillis = MockUtils.genApiWaitTime();
            return Single
                .just(ResponseWrapper.createOk(VoucherListItemResponse.mock("0", null, null, "ABCD-1234-87QW", Price.create(1.2f).amount(), new Date(), new Date(), "AVAILABLE", null, null, 1, null, "PARKING")))
                .delay(waitTimeMillis, TimeUnit.MILLISECONDS, Schedulers.computation());
        } else {
            // Falls back to the real claim request when the debug preference is off.
            return super.claimVoucherCode(code);
        }
    }
    //endregion
}
