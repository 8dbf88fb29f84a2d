/*
 * Action names for analytics events as String constants, nearly all spelled like their own field
 * names, plus a set that picks out three of them. Code can test an action string against that set
 * with contains to tell whether it belongs to the group.
 */
package com.talvabex.travipay.analytics;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

// -> Appboy tracking
public class GAEvent {

    /**
     * The fields read here are declared further down, but as compile-time String constants their
     * literal values are inlined, so the set holds the three actual strings rather than nulls.
     */
    public static final Set<String> APPBOY_EVENTS = new HashSet<>(Arrays.asList(
            GAEvent.activationSuccess,
            GAEvent.selectSubscription,
            GAEvent.voucher
    ));
    public static final String activationSuccess = "activationSuccess";
    public static final String selectSubscription = "selectSubscription";
    /**
     * Its value is capitalised, unlike the field name, and set lookups are case-sensitive: the set
     * above contains "Voucher" but not "voucher".
     */
    public static final String voucher = "Voucher";
    public static final String currentParkingAction = "currentParkingAction";
    public static final String lastParkingAction = "lastParkingAction";
    public static final String cancelMailActivation = "cancelMailActivation";
    public static final String retryMailDelivery = "retryMailDelivery";
    public static final String emailFilledIn = "emailFilledIn";
    public static final String passwordFilledIn = "passwordFilledIn";
    public static final String registrationAttempt = "registrationAttempt";
    public static final String poiCarPositionSaved = "poiCarPositionSaved";
    public static final String garageInfoAction = "garageInfoAction";
    public static final String parkingStopAction = "parkingStopAction";
    public static final String poiDetails = "poiDetails";
    public static final String poiPayment = "poiPayment";
    public static final String poiNavigation = "poiNavigation";
    public static final String poiPinClick = "poiPinClick";
    public static final String poiPolygonClick = "poiPolygonClick";
    public static final String mapFilterChanged = "mapFilterChanged";
    public static final String mapFilterOpened = "mapFilterOpened";
    public static final String transactionSelected = "transactionSelected";
    public static final String transactionCanceled = "transactionCanceled";
    public static final String transactionConfirmed = "transactionConfirmed";
    public static final String addressResultSelected = "addressResultSelected";
    public static final String findCar = "findCar";
    /**
     * The navigationBar and hamburgerMenu groups name the same three destinations (parking, taxi
     * and transport), each reached from two different controls.
     */
    public static final String navigationBarTransport = "navigationBarTransport";
    public static final String navigationBarTaxi = "navigationBarTaxi";
    public static final String navigationBarParking = "navigationBarParking";
    public static final String findMyLocation = "findMyLocation";
    public static final String findPOIsInMyArea = "findPOIsInMyArea";
    public static final String hamburgerMenuOpened = "hamburgerMenuOpened";
    public static final String hamburgerMenuParking = "hamburgerMenuParking";
    public static final String hamburgerMenuTaxi = "hamburgerMenuTaxi";
    public static final String hamburgerMenuPublicTransport = "hamburgerMenuPublicTransport";
    public static final String saveCarPositionChanged = "saveCarPositionChanged";
    public static final String reminderChanged = "reminderChanged";
    public static final String startStopReminderChanged = "startStopReminderChanged";
    public static final String appRatingAttempt = "appRatingAttempt";
    public static final String appSharingAttempt = "appSharingAttempt";
    public static final String durationSelected = "durationSelected";
    public static final String getMoreDetails = "getMoreDetails";
}
