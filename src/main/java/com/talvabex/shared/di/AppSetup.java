/*
 * Immutable bundle of per-app settings that SharedAppModule reads: the service base URL, the push
 * project id and intent class name, the app type and an activation activity class.
 */
package com.talvabex.shared.di;

import com.talvabex.shared.AppType;

public class AppSetup {

    public final String gcmProjectId;
    /**
     * Used as the Retrofit base URL, so it must be an absolute http or https URL, and Retrofit
     * rejects it if its path does not end with a slash.
     */
    public final String traviPayServiceUrl;
    public final String gcmIntentClassName;
    public final AppType appType;

    public final Class<?> vodafoneActivationAcitivtyClass;

    /**
     * The parameter order (URL, project id, type, class name, activity class) differs from the
     * field order, so arguments must follow this signature.
     */
    public AppSetup(String traviPayServiceUrl, String gcmProjectId, AppType appType,
                    String gcmClassname, Class<?> vodafoneActivationAcitivtyClass) {
        this.traviPayServiceUrl = traviPayServiceUrl;
        this.gcmProjectId = gcmProjectId;
        this.appType = appType;
        this.gcmIntentClassName = gcmClassname;
        this.vodafoneActivationAcitivtyClass = vodafoneActivationAcitivtyClass;
    }
}
