/*
 * Routes each analytics event to the IEventParams singleton that builds its Adjust parameters.
 * Keys are the names of Event enum constants, so a lookup must pass event.name(), not the enum
 * value itself, and an event left out of the map gets null from get. Every value comes from a
 * getInstance call, so events that share a builder share one object; LocationParams, for example,
 * clears and refills its decorator list on each getEvent call. The caller then invokes getEvent on
 * the returned builder with the event name and an AdjustParamsCache.
 */
package com.talvabex.appcore.analytics.adjust;

import com.talvabex.appcore.analytics.Event;

import java.util.HashMap;
import java.util.Map;

public final class AdjustParams4Events {
    /**
     * Double-brace initialization builds an anonymous HashMap subclass and fills it once, when the
     * class loads; the map stays public and mutable afterwards.
     */
    public final static Map<String, IEventParams> map = new HashMap<String, IEventParams>() {{
        // Launch, consent and phone activation events use LocationParams, which adds tenant, user
        // id, coordinates and address.
        put(Event.LAUNCH.name(), LocationParams.getInstance());
        put(Event.TC_ACCEPT.name(), LocationParams.getInstance());
        put(Event.MARKETING_ACCEPT.name(), LocationParams.getInstance());
        put(Event.MARKETING_DECLINE.name(), LocationParams.getInstance());
        put(Event.PHONE_ACTIVATION_ATTEMPT.name(), LocationParams.getInstance());
        put(Event.PHONE_ACTIVATION_FINISHED.name(), LocationParams.getInstance());
        put(Event.PHONE_ACTIVATION_RETRY.name(), LocationParams.getInstance());

        // Profile, payment method, map and plate events all share the ProfileParams singleton.
        put(Event.PROFILE_EMAIL_ATTEMPT.name(), ProfileParams.getInstance());
        put(Event.PROFILE_EMAIL_FINISHED.name(), ProfileParams.getInstance());

        put(Event.PROFILE_ADD_PAYMENT_ATTEMPT.name(), ProfileParams.getInstance());

        put(Event.PROFILE_ADD_PAYMENT_SUCCESS.name(), ProfileParams.getInstance());

        put(Event.PROFILE_CC_ATTEMPT.name(), ProfileParams.getInstance());
        put(Event.PROFILE_CC_SUCCESS.name(), ProfileParams.getInstance());

        put(Event.PROFILE_SEPA_ATTEMPT.name(), ProfileParams.getInstance());
        put(Event.PROFILE_SEPA_SUCCESS.name(), ProfileParams.getInstance());

        put(Event.PROFILE_PAYPAL_ATTEMPT.name(), ProfileParams.getInstance());
        put(Event.PROFILE_PAYPAL_SUCCESS.name(), ProfileParams.getInstance());

        put(Event.MAP_VIEW.name(), ProfileParams.getInstance());
        put(Event.MAP_MY_LOCATION_NAVIGATE.name(), ProfileParams.getInstance());
        put(Event.MAP_FINDMYCAR_NEW_POSITION.name(), ProfileParams.getInstance());
        put(Event.MAP_FINDMYCAR_NAVIGATE.name(), ProfileParams.getInstance());
        put(Event.MAP_ADDRESS_SEARCH.name(), ProfileParams.getInstance());
        put(Event.MAP_FIND_CLOSEST_POI.name(), ProfileParams.getInstance());

        put(Event.LPN_ADDED.name(), ProfileParams.getInstance());

        // Parking payment screens and the transaction attempt use ParkingParams; completed
        // transactions below use TransactionParams.
        put(Event.PARKING_PAYMENT_OPEN.name(), ParkingParams.getInstance());
        put(Event.PARKING_PAYMENT_DETAILS.name(), ParkingParams.getInstance());
        put(Event.PARKING_TRANSACTION_ATTEMPT.name(), ParkingParams.getInstance());

        put(Event.FIRST_PARKING_TRANSACTION.name(), TransactionParams.getInstance());
        put(Event.PARKING_TRANSACTION.name(), TransactionParams.getInstance());

        put(Event.PREMIUM_PURCHASED.name(), PremiumParams.getInstance());
        put(Event.PREMIUM_PLUS_PURCHASED.name(), PremiumParams.getInstance());
        // PREMIUM_CANCEL is routed to ProfileParams, unlike the two purchase events above it,
        // which use PremiumParams.
        put(Event.PREMIUM_CANCEL.name(), ProfileParams.getInstance());

        put(Event.TRANSACTION_HISTORY.name(), ProfileParams.getInstance());
        put(Event.SUPPORT_SCREEN.name(), ProfileParams.getInstance());
        put(Event.SUPPORT_MESSAGE_SENT.name(), ProfileParams.getInstance());
        put(Event.VOUCHER_SCREEN.name(), ProfileParams.getInstance());
        // VOUCHER_REDEEMED is the only entry routed to VoucherParams; the voucher screen uses
        // ProfileParams.
        put(Event.VOUCHER_REDEEMED.name(), VoucherParams.getInstance());

        // Tenant selection carries the same location parameters as the launch events.
        put(Event.TENANT_SELECTED.name(), LocationParams.getInstance());
    }};

    /**
     * Private constructor; the class only exposes the static map.
     */
    private AdjustParams4Events() {
    }
}
