package com.talvabex.app.travipay.survey;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;

import com.talvabex.appcore.analytics.Analytics;
import com.talvabex.appcore.analytics.Event;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * Collects survey answers by option key and sends them as string parameters of one analytics
 * event.
 */
public class SurveyViewModel extends ViewModel {

    /**
     * One entry per key, so selecting the same key again overwrites its label.
     */
    private final Map<String, String> options = new HashMap<>();
    private final Analytics analytics;

    @Inject
    public SurveyViewModel(@NonNull Analytics analytics) {
        this.analytics = analytics;
    }

    void updatePositiveOptions(@NonNull String key, @NonNull String value) {
        // In case of positive prediction, the user can only select one option, so previous options are cleared.
        options.clear();
        options.put(key, value);
    }

    void updateNegativeOptions(@NonNull String key, @NonNull String value, boolean isAdd) {
        // In case of negative prediction, the user can select more than one option.
        if (isAdd) {
            options.put(key, value);
        } else {
            options.remove(key);
        }
    }

    void sendPositiveEvent() {
        analytics.anonymousEvent(Event.SURVEY_PREDICTIVE_PARKING_POSITIVE, params());
    }

    void sendNegativeEvent() {
        analytics.anonymousEvent(Event.SURVEY_PREDICTIVE_PARKING_NEGATIVE, params());
    }

    private Bundle params() {
        // A fresh Bundle for each event. With no options, the event carries no parameters.
        Bundle params = new Bundle();
        for (Map.Entry<String, String> entry : options.entrySet()) {
            params.putString(entry.getKey(), entry.getValue());
        }
        return params;
    }
}
