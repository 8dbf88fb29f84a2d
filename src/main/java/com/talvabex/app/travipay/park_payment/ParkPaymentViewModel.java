/*
 * Decides which payment screen the on-street parking flow shows and prepares its initial data,
 * with OnStreetDataRepo as the shared state for POI, origin, active transaction and selected
 * license plate. initializeData loads plates and the profile when the user is signed in, derives
 * the availability flags and initial LPN, and returns a ParkingInitUiModel. calculateScreenType
 * depends on those flags, so screen decisions made by updateLpn are only meaningful after
 * initialization has run. The screen type is published through LiveData, and pending loads are
 * cancelled when the ViewModel is cleared.
 */
package com.talvabex.app.travipay.park_payment;

import static com.talvabex.appcore.extentions.LiveDataExtensions.map;
import static com.talvabex.appcore.extentions.LiveDataExtensions.toNonNull;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.talvabex.app.di.ViewModelScope;
import com.talvabex.appcore.extentions.NonNullLiveData;
import com.talvabex.appcore.managers.LpnManager;
import com.talvabex.appcore.providers.AccountsProvider;
import com.talvabex.appcore.session.SessionManager;
import com.talvabex.appcore.storage.PreferenceProvider;
import com.talvabex.appcore.token.TokenManager;
import com.talvabex.appcore.utils.TextUtils;
import com.talvabex.appcore.utils.process.Call;
import com.talvabex.appcore.utils.process.ReactiveCall;
import com.talvabex.core.model.ActiveParking;
import com.talvabex.core.model.LicensePlate;
import com.talvabex.core.model.ParkingPoiInfo;
import com.talvabex.core.model.ParkingTransaction;
import com.talvabex.core.model.TravipayProfile;
import com.talvabex.core.utils.Objects;

import io.reactivex.Single;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

@ViewModelScope
public class ParkPaymentViewModel extends ViewModel {

    /**
     * Stored in the repo during initialization; BUSINESS is chosen only when a profile is loaded
     * and reports isBusiness, so a signed-out user is always PRIVATE.
     */
    private static final String OWNERSHIP_TYPE_BUSINESS = "BUSINESS";
    private static final String OWNERSHIP_TYPE_PRIVATE = "PRIVATE";

    /**
     * City of the previous initialization. It is passed into the new model before being
     * overwritten, so the first model receives null and later ones receive the prior city.
     */
    @Nullable
    private String lastCityId;
    /**
     * These flags are written only in the private initializeData and read only by
     * calculateScreenType; before initialization they are all false.
     */
    private boolean hasStartStop;
    private boolean hasParkingDisc;
    private boolean hasActiveInAdvance;
    private boolean hasInAdvance;
    private boolean hasActiveSsTransaction;

    /**
     * Holders for the profile and plate loads; both are cancelled in onCleared so results are not
     * delivered after the ViewModel is gone.
     */
    private final ReactiveCall<TravipayProfile> profileCall = ReactiveCall.create();
    private final ReactiveCall<List<LicensePlate>> lpnCall = ReactiveCall.create();

    private final MutableLiveData<OnStreetScreenType> screenTypeLiveData = new MutableLiveData<>();

    private final OnStreetDataRepo onStreetDataRepo;

    private final TokenManager tokenManager;

    private final SessionManager sessionManager;

    private final LpnManager lpnManager;

    private final AccountsProvider accountsProvider;

    @Inject
    ParkPaymentViewModel(OnStreetDataRepo onStreetDataRepo,
                         TokenManager tokenManager,
                         SessionManager sessionManager,
                         AccountsProvider accountsProvider,
                         LpnManager lpnManager) {
        this.onStreetDataRepo = onStreetDataRepo;
        this.tokenManager = tokenManager;
        this.sessionManager = sessionManager;
        this.accountsProvider = accountsProvider;
        this.lpnManager = lpnManager;
    }

    @Override
    protected void onCleared() {
        profileCall.cancel();
        lpnCall.cancel();
    }

    /*
     *
     * Package
     *
     */

    void updateLpn(String lpn) {
        // An empty or null lpn falls back to the value of the manager's default plate, accessed
        // through safeAccess in case there is no default.
        Timber.d("updating LPN -> [%s]", lpn);
        // update LPN in repo
        if (TextUtils.isNotEmpty(lpn)) {
            onStreetDataRepo.updateLpn(lpn);
        } else {
            onStreetDataRepo.updateLpn(Objects.safeAccess(lpnManager.getDefault(), LicensePlate::value));
        }
        // update screen type
        OnStreetScreenType value = screenTypeLiveData.getValue();
        // The screen is recalculated only when none is set yet or it is NO_LPN, so a screen the
        // user has moved to is not replaced just because the plate changed.
        if (value == null || OnStreetScreenType.NO_LPN == value) {
            nextScreenType(calculateScreenType());
        }
    }

    boolean hasSelectedLpn() {
        return TextUtils.isNotEmpty(onStreetDataRepo.getLpnValue());
    }

    /**
     * postValue is delivered later on the main thread, so getValue can still return the old value;
     * two quick calls with the same new type may both post it.
     */
    void nextScreenType(OnStreetScreenType screenType) {
        if (screenType != screenTypeLiveData.getValue()) {
            screenTypeLiveData.postValue(screenType);
        }
    }

    /**
     * Sorts the list returned by the manager in place. Boolean.compare ranks true above false and
     * the -1 reverses it, so the default plate comes first; the sort is stable, so [A, B(default),
     * C] becomes [B, A, C].
     */
    List<LicensePlate> getLicensePlates() {
        List<LicensePlate> plates = lpnManager.getLicensePlateCache();
        // sort, 'default' - first
        Collections.sort(plates, (p1, p2) -> Boolean.compare(p1.isDefault(), p2.isDefault()) * -1);
        return plates;
    }

    LiveData<String> observeSelectedLpn() {
        return toNonNull(onStreetDataRepo.observeLpn());
    }

    /**
     * When signed in, plates are loaded without forced refresh, then the cached profile, and the
     * profile result is mapped to a UI model. When signed out, the success result is set
     * synchronously with a null profile, so this branch must run on the main thread.
     */
    NonNullLiveData<Call<ParkingInitUiModel>> initializeData() {

        if (tokenManager.isAuthenticated()) {
            Single<TravipayProfile> profileLoad = lpnManager
                    .licensePlates(false)
                    .flatMap(licensePlates -> sessionManager.shortCache());
            LiveData<Call<ParkingInitUiModel>> result = map(
                    profileCall.start(profileLoad).asLiveData(),
                    call -> call.map(this::initializeData)
            );
            return toNonNull(result);
        }

        MutableLiveData<Call<ParkingInitUiModel>> result = new MutableLiveData<>();
        result.setValue(Call.success(initializeData(null)));
        return toNonNull(result);

    }

    /**
     * Passes true to force a fresh plate load, unlike the false used during initialization.
     */
    NonNullLiveData<Call<List<LicensePlate>>> reloadLpn() {
        return toNonNull(lpnCall.start(lpnManager.licensePlates(true)).asLiveData());
    }

    NonNullLiveData<OnStreetScreenType> observeScreenType() {
        return toNonNull(screenTypeLiveData);
    }

    /*
     *
     * Private
     *
     */

    private ParkingInitUiModel initializeData(@Nullable TravipayProfile profile) {
        // Reads all repo state up front; an LPN already in the repo is treated as evidence of an
        // active in-advance session on this screen.
        ParkingPoiInfo poiInfo = onStreetDataRepo.poiInfo;
        final ParkingTransaction activeTransaction = onStreetDataRepo.activeTransaction;
        final String origin = onStreetDataRepo.origin;
        String repoLpn = onStreetDataRepo.observeLpn().getValue();

        onStreetDataRepo.setOwnershipType(profile != null && profile.isBusiness()
                ? OWNERSHIP_TYPE_BUSINESS
                : OWNERSHIP_TYPE_PRIVATE);
        // calculate available session type flags
        hasActiveSsTransaction = activeTransaction != null;

        // user has active in advance if LPN is not null on this screen
        hasActiveInAdvance = repoLpn != null;

        // An active transaction makes start-stop available even if the POI does not enable it, so
        // the running session can still be shown.
        hasStartStop = hasActiveSsTransaction || poiInfo.startStopEnabled();
        hasInAdvance = hasActiveInAdvance || poiInfo.isValidForInAdvancePayment();
        hasParkingDisc = poiInfo.isParkingDisc();

        // The initial LPN is chosen before the screen type is recalculated below.
        String initialLpn = calculateInitialLpn(poiInfo, activeTransaction, repoLpn);

        onStreetDataRepo.setInitialLpn(initialLpn);

        // override not user triggered screen types
        OnStreetScreenType currentScreenType = screenTypeLiveData.getValue();
        // Only automatic states (none, NO_LPN, NO_AUTH) are replaced; any other current screen is
        // kept across re-initialization.
        if (currentScreenType == null
                || currentScreenType == OnStreetScreenType.NO_LPN
                || currentScreenType == OnStreetScreenType.NO_AUTH) {
            nextScreenType(calculateScreenType());
        }

        ParkingInitUiModel models = new ParkingInitUiModel(
                poiInfo,
                origin,
                accountsProvider.getActiveAccount(),
                lastCityId
        );
        // Updated after the model is built so the model carries the previous city, not the current
        // one.
        lastCityId = poiInfo.cityId();
        return models;
    }

    /**
     * Priority order: the LPN already in the repo, then the active transaction's LPN, then the
     * stored active parking LPN when it is active at this same POI, then the default plate. For
     * example, with no repo LPN, no transaction, and active parking at a different POI, the
     * default plate is returned.
     */
    private String calculateInitialLpn(ParkingPoiInfo poiInfo,
                                       @Nullable ParkingTransaction transaction,
                                       @Nullable String lpnIntent) {
        if (lpnIntent != null) {
            Timber.d("Using initial LPN provided by Intent [%s]", lpnIntent);
            return lpnIntent;
        }

        if (transaction != null) {
            Timber.d("Using an LPN provided by an Active Transaction [%s]", transaction.lpn());
            return transaction.lpn();
        }

        // activeParking and its poiId are dereferenced directly; the POI match compares against
        // poiInfo.id().
        ActiveParking activeParking = PreferenceProvider.getUserPrefs().getActiveParking();
        String activeParkingLpn = activeParking.isActive()
                && activeParking.poiId.equals(poiInfo.id())
                ? activeParking.lpn
                : null;
        String defLpn = Objects.safeAccess(lpnManager.getDefault(), LicensePlate::value);

        if (TextUtils.isNotEmpty(activeParkingLpn)) {
            Timber.d("Using LPN from active parking on this location [%s]", activeParkingLpn);
            return activeParkingLpn;
        }

        Timber.d("Using default LPN [%s]", defLpn);
        return defLpn;
    }

    /**
     * With no LPN the screen depends only on authentication. Otherwise active sessions win over
     * what the POI offers, and parking disc is checked before start-stop and in-advance. If no
     * flag is set, it throws with the POI id.
     */
    private OnStreetScreenType calculateScreenType() {
        if (TextUtils.isEmpty(onStreetDataRepo.observeLpn().getValue())) {
            if (tokenManager.isAuthenticated()) {
                return OnStreetScreenType.NO_LPN;
            } else {
                return OnStreetScreenType.NO_AUTH;
            }
        }

        if (hasActiveSsTransaction) {
            return OnStreetScreenType.START_STOP;
        }

        if (hasActiveInAdvance) {
            return OnStreetScreenType.IN_ADVANCE_INIT;
        }

        if (hasParkingDisc) {
            return OnStreetScreenType.PARKING_DISC_INIT;
        }

        if (hasStartStop) {
            return OnStreetScreenType.START_STOP;
        }

        if (hasInAdvance) {
            return OnStreetScreenType.IN_ADVANCE_INIT;
        }
        throw new IllegalStateException(String.format(
                "Impossible case-no parking type available for provided POI: %s",
                onStreetDataRepo.poiInfo.id()));
    }

}
