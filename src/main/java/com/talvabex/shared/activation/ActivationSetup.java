package com.talvabex.shared.activation;

/**
 * Configuration for activation services
 *
 */
public interface ActivationSetup {

    /** @return Base Activation service URL */
    String serviceUrl();

    /** @return Secret partner key */
    String partnerKey();

    /** @return Public partner key */
    String partnerKeyPublic();

    /** @return Header Enrichment service URL*/
    String serviceHEUrl();

    /** @return TRUE to show the registration hint */
    boolean showRegistrationHint();

    /** @return TRUE to show the debug dialog */
    boolean showDebugDialog();

    /** @return Final class for showing Activation Reminder */
    Class<?> activationReminderClass();

    /** @return Final class for the first screen after activation */
    Class<?> nextScreenAfterActivation();
}
