// Stand-in for com.appboy.AppboyUser (Braze/Appboy SDK, not served on these machines): the user's
// custom attributes, kept in memory.
package com.appboy;

import com.appboy.enums.NotificationSubscriptionType;
import com.appboy.models.outgoing.AttributionData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppboyUser {
    private final String userId;
    private final Map<String, Object> attributes = new HashMap<>();

    AppboyUser(String userId) {
        this.userId = userId;
    }

    String getUserId() {
        return userId;
    }

    /**
     * Any key and value are stored and true is always returned, whereas the real SDK checks the
     * key and value and returns false when it rejects them.
     */
    public synchronized boolean setCustomUserAttribute(String key, String value) {
        attributes.put(key, value);
        Appboy.log("user " + userId + " " + key + " = " + value);
        return true;
    }

    public synchronized boolean setCustomUserAttribute(String key, int value) {
        attributes.put(key, value);
        Appboy.log("user " + userId + " " + key + " = " + value);
        return true;
    }

    @SuppressWarnings("unchecked")
    public synchronized boolean addToCustomAttributeArray(String key, String value) {
        Object list = attributes.get(key);
        if (!(list instanceof List)) attributes.put(key, list = new ArrayList<String>());
        ((List<String>) list).add(value);
        Appboy.log("user " + userId + " " + key + " += " + value);
        return true;
    }

    // The profile fields and subscriptions the older app sets: kept with the custom attributes.
    public boolean setFirstName(String firstName) {
        return setCustomUserAttribute("first_name", firstName);
    }

    public boolean setLastName(String lastName) {
        return setCustomUserAttribute("last_name", lastName);
    }

    public boolean setEmail(String email) {
        return setCustomUserAttribute("email", email);
    }

    public boolean setHomeCity(String homeCity) {
        return setCustomUserAttribute("home_city", homeCity);
    }

    public boolean setPhoneNumber(String phoneNumber) {
        return setCustomUserAttribute("phone", phoneNumber);
    }

    public boolean setEmailNotificationSubscriptionType(NotificationSubscriptionType type) {
        return setCustomUserAttribute("email_subscribe", type.name());
    }

    public boolean setPushNotificationSubscriptionType(NotificationSubscriptionType type) {
        return setCustomUserAttribute("push_subscribe", type.name());
    }

    /**
     * The attribution is only logged and is not kept with the user, unlike the real SDK, which
     * records it on the user's profile.
     */
    public void setAttributionData(AttributionData data) {
        Appboy.log("user " + userId + " attribution " + data);
    }
}
