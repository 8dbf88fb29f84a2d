/*
 * Drives the privacy settings screen: it reads which consents the user holds, sets the screen's
 * switches, and handles accepting or declining marketing. Every path branches on
 * TokenManager.isAuthenticated(). Signed-in users read consents from the SessionManager profile
 * and decline through ConsentViewModel, while anonymous users read and write the list held by
 * ConsentCacheManager. takeView must run first, because it creates the view model and starts the
 * first load; dropView disposes both subscriptions. Consents load on the io scheduler and reach
 * the main thread, where updateConsentStates turns template types into switch states.
 */
package com.talvabex.app.travipay.gdpr;

import androidx.lifecycle.ViewModelProviders;

import com.talvabex.app.shared.ViewModelDaggerFactory;
import com.talvabex.appcore.BasePresenter;
import com.talvabex.appcore.managers.ConsentCacheManager;
import com.talvabex.appcore.session.SessionCacheManager;
import com.talvabex.appcore.session.SessionManager;
import com.talvabex.appcore.storage.PreferenceProvider;
import com.talvabex.appcore.storage.SettingsPreferences;
import com.talvabex.appcore.token.TokenManager;
import com.talvabex.appcore.utils.process.ProcessStatus;
import com.talvabex.core.model.Consent;
import com.talvabex.core.model.GdprResult;
import com.talvabex.core.model.TravipayProfile;
import com.talvabex.core.model.enums.ConsentScreenState;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class PrivacySettingsPresenter extends BasePresenter<PrivacySettingsActivity> {
    /**
     * Both disposables start as empty placeholders, so dispose() can run before any load or
     * decline has started.
     */
    private Disposable consentsDisposable = Disposables.empty();
    private Disposable declineMarketingDisposable = Disposables.empty();

    private final ConsentCacheManager consentCacheManager;
    private final TokenManager tokenManager;
    private final SessionManager sessionManager;
    private final SessionCacheManager sessionCacheManager;
    /**
     * Set only in takeView; the signed-in decline path dereferences it, so a view must be taken
     * before declineMarketing runs.
     */
    private ConsentViewModel viewModel;

    @Inject
    PrivacySettingsPresenter(
            ConsentCacheManager consentCacheManager,
            TokenManager tokenManager,
            SessionManager sessionManager,
            SessionCacheManager sessionCacheManager
    ) {
        this.consentCacheManager = consentCacheManager;
        this.tokenManager = tokenManager;
        this.sessionManager = sessionManager;
        this.sessionCacheManager = sessionCacheManager;
    }

    @Override
    public void takeView(PrivacySettingsActivity view) throws NullPointerException {
        super.takeView(view);
        // Obtained through ViewModelProviders against the activity, so the view model follows that
        // activity's lifecycle rather than this presenter's.
        viewModel = ViewModelProviders.of(view, ViewModelDaggerFactory.newInstance())
                .get(ConsentViewModel.class);
        loadData();
    }

    @Override
    public void dropView(PrivacySettingsActivity view) throws NullPointerException {
        super.dropView(view);
        dispose();
    }

    /**
     * Changes no consents here; it only opens the consent screen with a state chosen by sign-in
     * status, and without a view it logs a warning and returns.
     */
    public void acceptMarketing() {
        if (getView() == null) {
            Timber.w("Tried to accept marketing without a valid view.");
            return;
        }
        final boolean isAuthenticated = tokenManager.isAuthenticated();
        final ConsentScreenState state = isAuthenticated
                ? ConsentScreenState.POST_ACCEPTANCE_MARKETING
                : ConsentScreenState.CACHE_UPDATE_MARKETING;
        getViewOrThrow().openConsent(state);
    }

    /**
     * Anonymous users get the cached list rewritten and stored again; signed-in users have the
     * decline sent through the view model, with each ProcessStatus reflected on the view.
     */
    public void declineMarketing() {
        if (!tokenManager.isAuthenticated()) {
            final List<GdprResult> cachedConsents = consentCacheManager.loadCachedConsents();
            final List<GdprResult> consents = new ArrayList<>(cachedConsents.size());

            for (GdprResult gdprResult : cachedConsents) {
                if ("MARKETING".equals(gdprResult.templateType())) {
                    // A copy made with clone(false) replaces each MARKETING entry, and all other
                    // entries keep their place. For a cache of TERMS_CONDITIONS then MARKETING,
                    // the new list holds the same terms entry followed by the copy.
                    consents.add(gdprResult.clone(false));
                } else {
                    consents.add(gdprResult);
                }
            }
            // updateConsents checks sign-in again, so the write happens only while the user is
            // still anonymous.
            updateConsents(consents);
            return;
        }

        declineMarketingDisposable = sessionManager
                .shortCache()
                .subscribeOn(Schedulers.io())
                .map(profile -> {
                    // The marketing template id is saved to the analytics store only when the
                    // profile holds a MARKETING consent, but the decline below runs either way.
                    final Consent marketingConsent = profile.getConsentByType("MARKETING");

                    if (marketingConsent != null) {
                        PreferenceProvider.getAnalyticsStore().setLastUsedMarketingId(marketingConsent.templateId());
                    }

                    return profile;
                })
                .flatMapObservable(profile -> viewModel.declineTemplate("MARKETING"))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        processStatus -> {
                            // Statuses that arrive after the view is gone are ignored.
                            if (hasView()) {
                                if (ProcessStatus.Status.LOADING == processStatus.status()) {
                                    getViewOrThrow().showProgress();
                                } else if (ProcessStatus.Status.SUCCESS == processStatus.status()) {
                                    getViewOrThrow().hideProgress();
                                    // refreshData clears the session cache before reading, so the
                                    // switches come from a profile read after the decline.
                                    refreshData();
                                } else if (ProcessStatus.Status.ERROR == processStatus.status()) {
                                    getViewOrThrow().hideProgress();
                                    getViewOrThrow().showDeclineMarketingError(
                                            processStatus.throwable().getMessage()
                                    );
                                } else {
                                    getViewOrThrow().hideProgress();
                                }
                            }
                        },

                        Timber::e
                );
    }

    /**
     * Reads consents as they are; refreshData differs only in clearing the session cache first,
     * which matters only for signed-in users.
     */
    public void loadData() {
        obtainConsentStates(false);
    }

    public void refreshData() {
        obtainConsentStates(true);
    }

    /**
     * Only anonymous users keep consents in the local cache; for signed-in users the call does
     * nothing.
     */
    public void updateConsents(List<GdprResult> consentsToCache) {
        if (!tokenManager.isAuthenticated()) {
            consentCacheManager.cacheGdprResults(consentsToCache);
        }
    }

    /**
     * Builds a Single of accepted consents from one of two sources and shows progress while it
     * runs. Without a view it does nothing.
     */
    private void obtainConsentStates(boolean refreshCache) {
        if (!hasView()) {
            return;
        }

        final Single<List<Consent>> consentsSource;

        if (tokenManager.isAuthenticated()) {
            if (refreshCache) {
                sessionCacheManager.clearCache();
            }
            consentsSource = sessionManager
                    .shortCache()
                    .map(TravipayProfile::consents);
        } else {
            // For anonymous users, only cached results whose consentAccepted is true are kept,
            // each converted by Consent.fromCachedValueForPrivacy. An empty cache gives an empty
            // list.
            consentsSource = Observable
                    .fromIterable(consentCacheManager.loadCachedConsents())
                    .filter(GdprResult::consentAccepted)
                    .map(Consent::fromCachedValueForPrivacy)
                    .toList();
        }

        // The view is captured once, so the progress callbacks go to the view that existed when
        // loading started.
        final PrivacySettingsActivity view = getViewOrThrow();
        consentsDisposable = consentsSource
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> view.showProgress())
                .doFinally(view::hideProgress)
                .subscribe(
                        this::updateConsentStates,

                        Timber::i
                );
    }

    private void updateConsentStates(List<Consent> consents) {
        final PrivacySettingsActivity view = getViewOrThrow();
        // The list is already in memory, so blockingGet returns at once with the types in consent
        // order.
        final List<String> types = Observable
                .fromIterable(consents)
                .map(Consent::templateType)
                .toList()
                .blockingGet();
        final SettingsPreferences settingsPrefs = PreferenceProvider.getSettingsPrefs();

        // An empty list turns the terms switch on and takes the marketing switch from the stored
        // setting instead of from the consents.
        if (consents.isEmpty()) {
            Timber.w("Consents list is empty, applying edge case values to Privacy Screen");
            view.setTocSwitchChecked(true);
            view.setMarketingSwitchChecked(settingsPrefs.isMarketingEnabled());
        } else {
            // The terms switch needs both TERMS_CONDITIONS and DATA_PRIVACY. With the types
            // TERMS_CONDITIONS and MARKETING, terms ends up off and marketing on.
            final boolean tocAccepted = types.contains("TERMS_CONDITIONS")
                    && types.contains("DATA_PRIVACY");
            view.setTocSwitchChecked(tocAccepted);
            view.setMarketingSwitchChecked(types.contains("MARKETING"));
        }

        // The analytics switch always comes from preferences, whatever the consents hold.
        view.setAnalyticsSwitchChecked(settingsPrefs.isAnalyticsEnabled());
    }

    /**
     * Disposing an empty placeholder or a finished subscription has no effect, so this works after
     * takeView whether or not a load or decline ever ran.
     */
    private void dispose() {
        consentsDisposable.dispose();
        declineMarketingDisposable.dispose();
    }
}
