/*
 * Holds the request body that starts activation: msisdn, operator id, whether to skip sending the
 * SMS, locale and consent templates. Instances come from create or from a builder obtained with
 * toBuilder, and typeAdapter maps each accessor to the JSON key named on its SerializedName
 * annotation.
 */
package com.talvabex.core.model;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public abstract class ActivationInitArgs implements Parcelable {
    @SerializedName("msisdn") public abstract String msisdn();
    @SerializedName("operatorId") public abstract String operatorId();
    @SerializedName("skipSendingSms") public abstract boolean skipSendingSms();
    @SerializedName("locale") public abstract String locale();
    @SerializedName("consents") public abstract List<TemplateRequest> consents();

    public static ActivationInitArgs create(String msisdn, String operatorId, boolean skipSendingSms, String locale, List<TemplateRequest> consents) {
        return new AutoValue_ActivationInitArgs(msisdn, operatorId, skipSendingSms, locale, consents);
    }

    public static TypeAdapter<ActivationInitArgs> typeAdapter(Gson gson) {
        return new AutoValue_ActivationInitArgs.GsonTypeAdapter(gson);
    }

    /**
     * Returns a builder preloaded with this instance's values, so a single field can be changed
     * with one setter and build without passing the others again.
     */
    public abstract Builder toBuilder();

    public abstract static class Builder {
        public abstract Builder setMsisdn(String msisdn);
        public abstract Builder setOperatorId(String operatorId);
        public abstract Builder setSkipSendingSms(boolean skipSendingSms);
        public abstract Builder setLocale(String locale);
        public abstract Builder setConsents(List<TemplateRequest> consents);
        public abstract ActivationInitArgs build();
    }
}
