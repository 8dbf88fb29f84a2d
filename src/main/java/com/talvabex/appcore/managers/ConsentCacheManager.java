package com.talvabex.appcore.managers;

import androidx.collection.ArrayMap;

import com.talvabex.appcore.storage.OnboardingStore;
import com.talvabex.core.model.GdprResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The {@code ConsentCacheManager} abstracts the persistence of the GDPR results, thus providing
 * the higher abstraction ability to manipulate the consent templates at a higher level than the data
 * level and persistence.
 */
public class ConsentCacheManager {
    private final OnboardingStore onboardingStore;


    public ConsentCacheManager(OnboardingStore onboardingStore) {
        this.onboardingStore = onboardingStore;
    }

    /**
     * Merges the provided {@link List} of {@link GdprResult} into the cache, replacing cached
     * results with the same template type.
     *
     * @param newGdprResults The new {@link List} of {@link GdprResult} to cache
     */
    public void cacheGdprResults(List<GdprResult> newGdprResults) {
        // Read-modify-write of the whole stored list. Cached entries survive unless a new result
        // has the same template type.
        Map<String, GdprResult> currentCachedGdprResultsMap = gdprResultsAsMap(onboardingStore.getGdprResults());

        // Later entries win: if the input has two results with one template type, the last one is
        // stored. An empty input rewrites the cache unchanged.
        for (GdprResult newGdprResult : newGdprResults) {
            currentCachedGdprResultsMap.put(newGdprResult.templateType(), newGdprResult);
        }

        // The stored list follows the map's iteration order, not the order of the inputs.
        onboardingStore.setGdprResults(gdprResultsAsList(currentCachedGdprResultsMap));
    }

    /**
     * Verifies if the terms and conditions and the data privacy consents are cached with
     * {@link GdprResult#consentAccepted()} set as {@code true}.
     *
     * @return true if the cache is valid, false otherwise.
     */
    public boolean containsValidCachedConsents() {
        return checkConsentValidity("TERMS_CONDITIONS", "DATA_PRIVACY");
    }


    /**
     * @param consentTemplateTypes the consent template types to check
     * @return true if all of the passed consent template types are cached and
     * accepted. In other words if any of the passed
     * params has <code>consentAccepted</code> as false or is not cached,
     * or no params are passed, the result will be false.
     */
    public boolean checkConsentValidity(String... consentTemplateTypes) {
        // An empty query is reported as invalid rather than vacuously true.
        if (consentTemplateTypes.length == 0) {
            return false;
        }

        Map<String, GdprResult> currentCachedGdprResultsMap = gdprResultsAsMap(onboardingStore.getGdprResults());

        for (String type: consentTemplateTypes) {
            GdprResult resultFound = currentCachedGdprResultsMap.get(type);
            // A missing type and a declined consent both fail the whole check, returning at the
            // first failure.
            if (resultFound == null || !resultFound.consentAccepted()) {
                return false;
            }
        }

        return true;
    }

    public List<GdprResult> loadCachedConsents() {
        return onboardingStore.getGdprResults();
    }

    public void clearCache() {
        onboardingStore.clear();
    }


    private Map<String, GdprResult> gdprResultsAsMap(List<GdprResult> list) {
        // Duplicate template types in the stored list collapse to the last one.
        Map<String, GdprResult> map = new ArrayMap<>(list.size());
        for (GdprResult gdprResult : list) {
            map.put(gdprResult.templateType(), gdprResult);
        }
        return map;
    }

    private List<GdprResult> gdprResultsAsList(Map<String, GdprResult> map) {
        return new ArrayList<>(map.values());
    }
}
