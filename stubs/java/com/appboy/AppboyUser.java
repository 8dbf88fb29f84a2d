// Stand-in for com.appboy.AppboyUser (Braze/Appboy SDK, not served on these machines): the user's
// custom attributes, kept in memory.
package com.appboy;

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

    public void setAttributionData(AttributionData data) {
        Appboy.log("user " + userId + " attribution " + data);
    }
}
