package com.talvabex.appcore.providers;

import android.app.Application;

import com.talvabex.appcore.storage.PreferenceProvider;
import com.talvabex.core.model.ResponseWrapper;
import com.talvabex.core.model.VoucherListItemResponse;
import com.talvabex.core.services.UserService;
import com.talvabex.core.utils.transformers.ResponseTransformers;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

/**
 * Service handling vouchers
 */

public class VoucherProvider {

    /**
     * Sentinel key meaning "no cache anywhere, fetch from the server". It must not equal a real
     * voucher type.
     */
    private static final String DIRECTIVE_CALL_API = "__directive-call-api__";

    private final UserService userService;

    /**
     * Maps voucher type to voucher, for PREMIUM and PREMIUM_PLUS only. Null until the first
     * successful fetch.
     */
    private Map<String, VoucherListItemResponse> cachedPremiumVouchers;

    public VoucherProvider(Application application, UserService userService) {
        this.userService = userService;
    }

    public Single<ResponseWrapper<List<VoucherListItemResponse>>> getVoucherList() {
        Timber.d("getVoucherList");
        return userService.voucherList()
                .compose(ResponseTransformers.single())
                .observeOn(Schedulers.io())
                .doOnSuccess(v -> {
                    // Only successful responses with data refresh the cache. A failed fetch keeps
                    // the previous cache.
                    if (v.isOkAndHasData() && v.data != null) {
                        cachePremiumVouchers(v.data);
                    }
                });
    }

    public Single<ResponseWrapper<VoucherListItemResponse>> claimVoucherCode(String code) {
        return userService.claimVoucher(code).compose(ResponseTransformers.single());
    }

    /**
     * read the cached premium vouchers (memory or SharedPrefs), loading them from server when no cache exists
     *
     * @return Single of a Map from a {@link String} type of voucher to the corresponding {@link VoucherListItemResponse}
     */
    public Single<Map<String, VoucherListItemResponse>> containsPremium() {
        return Single.fromCallable(() -> {
            Map<String, VoucherListItemResponse> result = loadCachedPremiumVouchers();
            if (result == null) {
                // this is an indicator to load vouchers from server
                result = Collections.singletonMap(DIRECTIVE_CALL_API, null);
            }
            return result;
        }).subscribeOn(Schedulers.io())
                .flatMap(premiumVouchers -> {
                    Timber.d("containsPremium: list content -> '%s'", premiumVouchers.keySet());

                    // An empty map is a valid cached result (no premium vouchers) and does not
                    // trigger a fetch. After a successful fetch, the method runs again so the answer
                    // comes from the fresh cache; a failed fetch ends in an error.
                    if (!premiumVouchers.isEmpty() && premiumVouchers.keySet().contains(DIRECTIVE_CALL_API)) {
                        // no local cache - we should load the list from server
                        return getVoucherList().map(ResponseWrapper::dataOrThrow).observeOn(Schedulers.io()).flatMap(s -> containsPremium());
                    } else {
                        return Single.just(premiumVouchers);
                    }
                });
    }

    protected void cachePremiumVouchers(List<VoucherListItemResponse> vouchers) {
        // toMap keeps the last voucher per type. For example, two PREMIUM vouchers leave only the
        // second.
        final Map<String, VoucherListItemResponse> result = Observable.fromIterable(vouchers)
                .filter(v -> "PREMIUM".equals(v.type()) || "PREMIUM_PLUS".equals(v.type()))
                .toMap(VoucherListItemResponse::type).blockingGet();
        // The memory cache is set first and then persisted. loadCachedPremiumVouchers prefers the
        // memory copy.
        cachedPremiumVouchers = result;
        // store vouchers to shared prefs
        PreferenceProvider.getAnalyticsStore().setPremiumCachedVouchers(result);
    }

    /**
     * Checks memory first, then prefs. Returns null only when neither holds a cache.
     */
    private Map<String, VoucherListItemResponse> loadCachedPremiumVouchers() {
        if (cachedPremiumVouchers != null) {
            Timber.d("loadCachedPremiumVouchers: using inMemory cache");
            return cachedPremiumVouchers;
        } else {
            final Map<String, VoucherListItemResponse> dataFromAnalyticsStore = PreferenceProvider.getAnalyticsStore().getPremiumCachedVouchers();
            if (dataFromAnalyticsStore == null) {
                Timber.d("loadCachedPremiumVouchers: no cache");
                return null;
            } else {
                Timber.d("loadCachedPremiumVouchers: using onDisk cache");
                return dataFromAnalyticsStore;
            }
        }
    }
}
