/*
 * Event saying that an update is needed, optionally naming a package; the no-argument constructor
 * leaves packageName null.
 */
package com.talvabex.shared.bus;

public class UpdateNeededEvent {

    public final  String packageName;

    public UpdateNeededEvent() {
        packageName = null;
    }

    public UpdateNeededEvent(String packageName) {
        this.packageName = packageName;
    }
}
