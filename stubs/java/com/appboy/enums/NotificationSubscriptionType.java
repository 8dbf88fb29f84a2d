// Stand-in for com.appboy.enums.NotificationSubscriptionType (Braze/Appboy SDK, not served on these
// machines): whether the user gets e-mail or push messages.
package com.appboy.enums;

public enum NotificationSubscriptionType {
    SUBSCRIBED,
    UNSUBSCRIBED
}
