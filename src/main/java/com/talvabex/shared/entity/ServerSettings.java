/*
 * Groups a version string, a UserMessage and two lock flags into one value with no behavior of its
 * own; the no-argument constructor leaves them null or false.
 */
package com.talvabex.shared.entity;

public class ServerSettings {

    public String androidVersion;
    public UserMessage deviceMessage;
    public boolean profileSettingsLockEnabled;
    public boolean appLockEnabled;

    public ServerSettings() {
    }

    public ServerSettings(String androidVersion, UserMessage deviceMessage, boolean profileSettingsLockEnabled, boolean appLockEnabled) {
        this.androidVersion = androidVersion;
        this.deviceMessage = deviceMessage;
        this.profileSettingsLockEnabled = profileSettingsLockEnabled;
        this.appLockEnabled = appLockEnabled;
    }
}
