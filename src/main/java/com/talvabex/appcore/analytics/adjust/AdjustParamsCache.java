/*
 * Holds the latest analytics values as strings: tenant, user profile, coordinates with their
 * reverse-geocoded address, parking session, revenue, transaction and voucher details. Decorators
 * read these values when an Adjust event is built. The constructor starts four asynchronous feeds.
 * The tenant and the profile are each loaded once on the io scheduler and applied on the main
 * thread. The fused provider's last known location is read once. A continuous current-location
 * stream also feeds in. Both location feeds run only while analytics is enabled, and both pass
 * through getAddress, which limits Geocoder lookups using updateTime and isFirstLocationUpdate.
 * Other code calls the public setters before sending events, and the getters return an empty
 * string for anything unset.
 */
package com.talvabex.appcore.analytics.adjust;

import android.app.Application;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.SystemClock;
import android.util.Pair;

import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.model.LatLng;
import com.talvabex.appcore.managers.CurrentLocationProvider;
import com.talvabex.appcore.managers.TenantManager;
import com.talvabex.appcore.session.SessionManager;
import com.talvabex.appcore.storage.SettingsPreferences;
import com.talvabex.appcore.token.TokenManager;
import com.talvabex.appcore.utils.TextUtils;
import com.talvabex.core.model.GaragePoiInfo;
import com.talvabex.core.model.ParkingPoiInfo;
import com.talvabex.core.model.Price;
import com.talvabex.core.model.TravipayProfile;
import com.talvabex.core.model.VoucherListItemResponse;
import com.talvabex.core.model.enums.ParkPaymentType;
import com.talvabex.core.model.enums.Tenant;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

public class AdjustParamsCache {
    /**
     * Window for reusing a geocoded address: 5 minutes, that is 300000 ms.
     */
    private static final Long EXPIRATION_TIME = TimeUnit.MINUTES.toMillis(5);
    /**
     * After a failed geocode, the next lookup may run once 1 minute (60000 ms) has passed rather
     * than the full window.
     */
    private static final Long SHORT_EXPIRATION_TIME = TimeUnit.MINUTES.toMillis(1);

    /**
     * Formats voucher expiry dates as two-digit day, month and year separated by dots, using a
     * fixed US locale.
     */
    private final SimpleDateFormat simpleDateFormat;
    private final Context context;
    private String tenant;
    private String userId;
    private String latitude;
    private String longitude;
    private String country;
    private String city;
    private String zipCode;
    private String accountType;
    private String registrationStatus;
    private String subscriptionType;
    private String paymentType;
    private String parkingSessionType;
    private String parkingSessionTimeModel;
    private String parkingSessionZone;
    private String parkingSessionDuration;
    private String parkingSessionProlongation;
    private String revenue;
    private String currency;
    private String transactionId;
    private String voucherExpiryDate;
    private String voucherType;
    private String voucherValue;
    private String voucherCampaignId;
    /**
     * Taken from the profile; it lets setParkingSessionTimeModel choose start/stop, so the profile
     * must be set before the parking params for that case to apply.
     */
    private boolean isPremiumOrBusiness;
    /**
     * SystemClock uptime of the last successful geocode, or a backdated value after a failure; 0
     * until the first lookup.
     */
    private long updateTime = 0;
    /**
     * Stays true until the first current-location stream result is stored. While true, getAddress
     * always geocodes and the one-shot last-known-location result is accepted.
     */
    private boolean isFirstLocationUpdate = true;

    public AdjustParamsCache(Application application,
                             SettingsPreferences settingsPreferences,
                             CurrentLocationProvider currentLocationProvider,
                             SessionManager sessionManager,
                             TokenManager tokenManager) {
        this.simpleDateFormat = new SimpleDateFormat("dd.MM.yy", Locale.US);
        this.context = application.getApplicationContext();

        // The Disposable is not kept; the logged flag only shows whether the subscription was
        // still live right after subscribe. Errors are logged at info level.
        final boolean tenantSubscription = !Observable.fromCallable(TenantManager::getActiveTenant)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::setTenant, Timber::i).isDisposed();
        Timber.d("Subscribe to tenant from preferences: %b", tenantSubscription);

        // Zips the active token's user id with the stored profile and hands both to
        // setProfileParams on the main thread.
        final boolean profileSubscription = !Observable.zip(Observable.just(tokenManager)
                        .map(TokenManager::activeAccountToken)
                        .map(token -> {
                            if (token.isAuthenticated()) {
                                // The + "" converts the id to a string; an unauthenticated token
                                // yields an empty id, which setUserId ignores, so any earlier id
                                // is kept.
                                return token.userId() + "";
                            }
                            return "";
                        }),
                Observable.just(sessionManager).map(SessionManager::getProfile),
                Pair::new)
                .doOnNext(ignored -> Timber.d("Profile from preferences received..."))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(pair -> setProfileParams(pair.first, pair.second), Timber::i)
                .isDisposed();
        Timber.d("Subscribe to profile from preferences: %b", profileSubscription);

        // One-shot read of the last known location; a null location is skipped.
        LocationServices.getFusedLocationProviderClient(context)
                .getLastLocation()
                .addOnSuccessListener(location -> {
                            // The flag is read when the listener fires, so a current-location
                            // result that was already stored stops this older fix from overwriting
                            // it.
                            if (location != null && isFirstLocationUpdate) {
                                final boolean lastLocationSubscription = !Observable.just(new LatLng(location.getLatitude(), location.getLongitude()))
                                        .filter(ignored -> settingsPreferences.isAnalyticsEnabled())
                                        .doOnNext(ignored -> Timber.d("Last know location received..."))
                                        .map(this::getAddress)
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(this::setLocationParameters, Timber::i).isDisposed();
                                Timber.d("Subscribe to last know location: %b", lastLocationSubscription);
                            }
                        }
                );

        // LATEST backpressure drops intermediate fixes while a slow geocode runs, so only the
        // newest waits. retry(5) resubscribes up to five times before an error reaches Timber.
        final boolean locationSubscription = !currentLocationProvider.currentLatLngObservable()
                .toFlowable(BackpressureStrategy.LATEST)
                .filter(ignored -> settingsPreferences.isAnalyticsEnabled())
                .doOnNext(ignored -> Timber.d("Location update received..."))
                .map(this::getAddress)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retry(5)
                .subscribe(latLngAddressPair -> {
                    // Cleared before the values are stored, which enables the address cache in
                    // getAddress and blocks the last-known-location path.
                    isFirstLocationUpdate = false;
                    setLocationParameters(latLngAddressPair);
                }, Timber::i).isDisposed();

        Timber.d("Subscribe to location update: %b", locationSubscription);
    }

    private Pair<LatLng, Address> getAddress(LatLng lng) {
        // True while fewer than EXPIRATION_TIME ms have passed since updateTime, meaning the
        // cached address is still fresh. Example: updateTime 1000000 and now 1200000 gives 200000
        // < 300000, so the value is true.
        final boolean isExpired = (Math.abs(SystemClock.uptimeMillis() - updateTime) < EXPIRATION_TIME);
        // Geocoding is skipped only when all of these hold: the first update is done, country and
        // zip are both known, and the window has not elapsed. The null address returned makes
        // setLocationParameters update the coordinates only.
        if (!isFirstLocationUpdate && TextUtils.isNotEmpty(country) && TextUtils.isNotEmpty(zipCode) && isExpired) {
            Timber.d("Do not update LocationInfo, cache is not expired yet!");
            return new Pair<>(lng, null);
        }

        Timber.d("Update LocationInfo with new values");

        List<Address> addresses = null;
        try {
            // Geocoder does a blocking lookup, which is why the streams run this on the io
            // scheduler. Any exception is logged and treated as no result.
            Geocoder geo = new Geocoder(context, Locale.getDefault());
            addresses = geo.getFromLocation(lng.latitude, lng.longitude, 1);
        } catch (Exception e) {
            Timber.i(e);
        }

        Address address = null;
        if (addresses != null && !addresses.isEmpty()) {
            address = addresses.get(0);
            updateTime = SystemClock.uptimeMillis();
        } else {
            // retry the lookup sooner when geocoding failed
            updateTime = SystemClock.uptimeMillis() - EXPIRATION_TIME + SHORT_EXPIRATION_TIME;
        }
        return new Pair<>(lng, address);
    }

    /**
     * Coordinates are always overwritten; the address fields change only when a lookup returned an
     * address.
     */
    private void setLocationParameters(Pair<LatLng, Address> pair) {
        setLatLng(pair.first);
        if (pair.second != null) {
            setAddress(pair.second);
        }
    }

    private void setLatLng(LatLng lng) {
        latitude = String.valueOf(lng.latitude);
        longitude = String.valueOf(lng.longitude);
    }

    /**
     * Each address part replaces the stored one only when non-empty, so a partial result keeps the
     * earlier country, city or zip.
     */
    private void setAddress(final Address address) {
        if (TextUtils.isNotEmpty(address.getCountryName())) {
            country = address.getCountryName();
        }
        if (TextUtils.isNotEmpty(address.getLocality())) {
            city = address.getLocality();
        }
        if (TextUtils.isNotEmpty(address.getPostalCode())) {
            zipCode = address.getPostalCode();
        }
        Timber.d(toString());
    }

    public void setTenant(final Tenant tenant) {
        this.tenant = tenant.name();
    }

    /**
     * The account type is the raw subscription type lowercased, while the subscription type is
     * mapped to yearly, monthly or free.
     */
    public void setProfileParams(final String userId, final TravipayProfile profile) {
        setUserId(userId);
        setAccountType(profile.subscriptionType());
        setRegistrationStatus(profile.status());
        setSubscriptionType(profile.subscriptionType());
        setPaymentType(profile.defaultPaymentTypeName());
        isPremiumOrBusiness = profile.isPremiumOrBusiness();
    }

    /**
     * Null or empty ids are ignored, so the last known id survives a logged-out profile load.
     */
    private void setUserId(final String userId) {
        if (TextUtils.isNotEmpty(userId)) {
            this.userId = userId;
        }
    }

    private void setAccountType(final String accountType) {
        if (TextUtils.isNotEmpty(accountType)) {
            this.accountType = accountType.toLowerCase();
        }
    }

    private void setRegistrationStatus(final String registrationStatus) {
        if (TextUtils.isNotEmpty(registrationStatus)) {
            this.registrationStatus = registrationStatus.toLowerCase();
        }
    }

    /**
     * Example: "PREMIUM_PLUS" gives "yearly" and "PREMIUM" gives "monthly". Null or any other
     * value gives "free", so unlike the other setters this one always overwrites.
     */
    private void setSubscriptionType(final String subscriptionType) {
        final String result;
        if (Objects.equals(subscriptionType, "PREMIUM_PLUS")) {
            result = "yearly";
        } else if (Objects.equals(subscriptionType, "PREMIUM")) {
            result = "monthly";
        } else {
            result = "free";
        }
        this.subscriptionType = result;
    }

    private void setPaymentType(final String paymentType) {
        if (TextUtils.isNotEmpty(paymentType)) {
            this.paymentType = paymentType.toLowerCase();
        }
    }

    /**
     * On-street session: type "on_street", time model derived from the POI, zone from the POI
     * name, and duration reset to an empty string.
     */
    public void setParkingParams(ParkingPoiInfo pi) {
        setParkingSessionType("ON_STREET".toLowerCase());
        setParkingSessionTimeModel(pi);
        setParkingSessionZone(pi.poiName());
        setParkingSessionDuration(0);
    }

    /**
     * Garage session: type "off_street" with the fixed time model "garage_ticket_code".
     */
    public void setGarageParkingParams(GaragePoiInfo pi) {
        setParkingSessionType("OFF_STREET".toLowerCase());
        parkingSessionTimeModel = "garage_ticket_code";
        setParkingSessionZone(pi.poiName());
        setParkingSessionDuration(0);
    }

    private void setParkingSessionType(String parkingSessionType) {
        this.parkingSessionType = parkingSessionType;
    }

    /**
     * Priority is parking disc, then start/stop (which also needs a premium or business profile),
     * then pay in advance. If none applies, the previous model stays.
     */
    private void setParkingSessionTimeModel(ParkingPoiInfo pi) {
        final boolean isStartStop = isPremiumOrBusiness && pi.startStopEnabled();
        final boolean isPayInAdvance = pi.isValidForInAdvancePayment();
        if (pi.isParkingDisc()) {
            setParkingSessionTimeModel(ParkPaymentType.PARKING_DISC);
        } else if (isStartStop) {
            setParkingSessionTimeModel(ParkPaymentType.START_STOP);
        } else if (isPayInAdvance) {
            setParkingSessionTimeModel(ParkPaymentType.PAY_IN_ADVANCE);
        }
    }

    public void setParkingSessionTimeModel(ParkPaymentType timeModel) {
        this.parkingSessionTimeModel = timeModel.name().toLowerCase();
    }

    private void setParkingSessionZone(final String parkingSessionZone) {
        if (TextUtils.isNotEmpty(parkingSessionZone)) {
            this.parkingSessionZone = parkingSessionZone;
        }
    }

    /**
     * Zero is stored as an empty string and any other value as its digits; for example 0 gives ""
     * and 45 gives "45".
     */
    public void setParkingSessionDuration(final long parkingSessionDuration) {
        if (parkingSessionDuration != 0) {
            this.parkingSessionDuration = String.valueOf(parkingSessionDuration);
        } else {
            this.parkingSessionDuration = "";
        }
    }

    /**
     * Stored as "true" or "false" and reset to "false" when read by getParkingSessionProlongation.
     */
    public void setParkingSessionProlongation(final boolean parkingSessionProlongation) {
        this.parkingSessionProlongation = String.valueOf(parkingSessionProlongation);
    }

    /**
     * A null price clears both revenue and currency to empty strings.
     */
    public void setRevenueParams(final Price price) {
        this.revenue = price != null ? String.valueOf(price.amount()) : "";
        this.currency = price != null ? price.currency() : "";
    }

    public void setRevenueParams(final float revenue, final String currency) {
        this.revenue = String.valueOf(revenue);
        this.currency = currency;
    }

    public void setTransactionId(final String transactionId) {
        this.transactionId = transactionId;
    }

    public void setVoucherParams(final VoucherListItemResponse response) {
        setVoucherExpiryDate(response.validTo());
        setVoucherType(response.type());
        setVoucherValue(response.amount());
        setVoucherCampaignId(response.campaignId());
    }

    /**
     * Any exception from formatting stores an empty string instead of a date.
     */
    private void setVoucherExpiryDate(final Date voucherExpiryDate) {
        try {
            this.voucherExpiryDate = simpleDateFormat.format(voucherExpiryDate);
        } catch (Exception ignored) {
            this.voucherExpiryDate = "";
        }
    }

    public void setVoucherType(final String voucherType) {
        this.voucherType = voucherType;
    }

    /**
     * String.valueOf turns a null amount into the text "null".
     */
    private void setVoucherValue(final Double voucherValue) {
        this.voucherValue = String.valueOf(voucherValue);
    }

    /**
     * Null or empty campaign ids are ignored, keeping the previous one.
     */
    public void setVoucherCampaignId(String voucherCampaignId) {
        if (TextUtils.isNotEmpty(voucherCampaignId)) {
            this.voucherCampaignId = voucherCampaignId;
        }
    }

    /**
     * Getters map unset fields to an empty string so decorators never pass null; only latitude and
     * longitude are public.
     */
    String getTenant() {
        return tenant == null ? "" : tenant;
    }

    String getUserId() {
        return userId == null ? "" : userId;
    }

    public String getLatitude() {
        return latitude == null ? "" : latitude;
    }

    public String getLongitude() {
        return longitude == null ? "" : longitude;
    }

    String getCountry() {
        return country == null ? "" : country;
    }

    String getCity() {
        return city == null ? "" : city;
    }

    String getZipCode() {
        return zipCode == null ? "" : zipCode;
    }

    String getAccountType() {
        return accountType == null ? "" : accountType;
    }

    String getRegistrationStatus() {
        return registrationStatus == null ? "" : registrationStatus;
    }

    String getSubscriptionType() {
        return subscriptionType == null ? "" : subscriptionType;
    }

    String getPaymentType() {
        return paymentType == null ? "" : paymentType;
    }

    String getParkingSessionType() {
        return parkingSessionType == null ? "" : parkingSessionType;
    }

    String getParkingSessionTimeModel() {
        return parkingSessionTimeModel == null ? "" : parkingSessionTimeModel;
    }

    String getParkingSessionZone() {
        return parkingSessionZone == null ? "" : parkingSessionZone;
    }

    String getParkingSessionDuration() {
        return parkingSessionDuration == null ? "" : parkingSessionDuration;
    }

    // the prolongation flag is reported once and then reset
    String getParkingSessionProlongation() {
        // Boolean.valueOf treats null or any text other than "true" as false. Example: a stored
        // "true" returns "true" and leaves "false" for the next call.
        final Boolean result = Boolean.valueOf(parkingSessionProlongation);
        this.parkingSessionProlongation = String.valueOf(false);
        return String.valueOf(result);
    }

    String getRevenue() {
        return revenue == null ? "" : revenue;
    }

    String getCurrency() {
        return currency == null ? "" : currency;
    }

    String getTransactionId() {
        return transactionId == null ? "" : transactionId;
    }

    String getVoucherExpiryDate() {
        return voucherExpiryDate == null ? "" : voucherExpiryDate;
    }

    String getVoucherType() {
        return voucherType == null ? "" : voucherType;
    }

    String getVoucherValue() {
        return voucherValue == null ? "" : voucherValue;
    }

    String getVoucherCampaignId() {
        return voucherCampaignId == null ? "" : voucherCampaignId;
    }

    @Override
    public String toString() {
        // Prints the raw fields, so unset values show as "null"; the tenant, coordinates,
        // transaction id and campaign id are left out.
        return "LocationInfo: country=" + country + "; city=" + city + "; zipCode=" + zipCode + ". " +
                "ProfileInfo: userId=" + userId + "; accountType=" + accountType + "; registrationStatus=" + registrationStatus +
                "; subscriptionType=" + subscriptionType + "; paymentType=" + paymentType + ". " +
                "ParkingInfo: parkingSessionType=" + parkingSessionType + "; parkingSessionTimeModel=" + parkingSessionTimeModel +
                "; parkingSessionZone=" + parkingSessionZone + "; parkingSessionDuration=" + parkingSessionDuration + ". " +
                "TransactionInfo: parkingSessionProlongation=" + parkingSessionProlongation + "; revenue=" + revenue + "; currency=" + currency + ". " +
                "VoucherInfo: voucherExpiryDate=" + voucherExpiryDate + "; voucherType=" + voucherType + "; voucherValue=" + voucherValue;
    }
}
