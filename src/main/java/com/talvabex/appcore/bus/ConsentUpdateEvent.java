/*
 * Turns a list of consent template types into the consent screen an activity should open. The
 * constructor copies and sorts the types; onAction maps them onto two consent groups and starts
 * the screen for whichever combination is present, or does nothing when none match.
 */
package com.talvabex.appcore.bus;

import com.talvabex.appcore.Actions;
import com.talvabex.appcore.BaseActivity;
import com.talvabex.appcore.utils.ActivityUtils;
import com.talvabex.core.model.enums.ConsentScreenState;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ConsentUpdateEvent extends ActivityActionEvent {

    /**
     * Kept as its own copy, so later changes to the caller's list do not affect this event.
     */
    private final List<String> templateTypes = new ArrayList<>();

    public ConsentUpdateEvent(List<String> templateTypes) {
        this.templateTypes.addAll(templateTypes);
        Collections.sort(this.templateTypes);
    }

    @Override
    public void onAction(BaseActivity target) {
        // The set removes duplicates, since TERMS_CONDITIONS and DATA_PRIVACY both map to the same
        // group.
        Set<String> requiredConsents = new HashSet<>();
        for (String templateType : templateTypes) {
            if ("TERMS_CONDITIONS".equals(templateType) || "DATA_PRIVACY".equals(templateType)) {
                requiredConsents.add("EXTRA_CONSENT_SCREEN_TOC_DATA_PRIVACY");
            } else if ("MARKETING".equals(templateType)) {
                requiredConsents.add("EXTRA_CONSENT_SCREEN_MARKETING");
            }
        }

        // Empty input, or input with only unrecognised types, leaves the set empty and starts no
        // activity.
        if (!requiredConsents.isEmpty()) {
            ConsentScreenState state;

            // For example, [MARKETING, DATA_PRIVACY] yields both groups and so
            // POST_ACCEPTANCE_TOC_AND_MARKETING, while [MARKETING] alone falls through to the last
            // branch.
            if (requiredConsents.contains("EXTRA_CONSENT_SCREEN_TOC_DATA_PRIVACY") &&
                    requiredConsents.contains("EXTRA_CONSENT_SCREEN_MARKETING")) {
                state = ConsentScreenState.POST_ACCEPTANCE_TOC_AND_MARKETING;
            } else if (requiredConsents.contains("EXTRA_CONSENT_SCREEN_TOC_DATA_PRIVACY")) {
                state = ConsentScreenState.POST_ACCEPTANCE_TOC;
            } else {
                state = ConsentScreenState.POST_ACCEPTANCE_MARKETING;
            }

            ActivityUtils.startActivityWithAction(target,
                    Actions.consentScreensIntent(state));
        }
    }
}
