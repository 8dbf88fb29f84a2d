/*
 * Screen names for analytics, one String constant per screen, each value spelled exactly like its
 * field name, so a logged name leads straight to its constant.
 */
package com.talvabex.travipay.analytics;

public class GAScreen {
    public static final String PublicTransportMap = "PublicTransportMap";
    public static final String UserAuthentification = "UserAuthentification";
    /**
     * The three MobileNumberActivation names cover the entry, confirmation and success steps of
     * that flow.
     */
    public static final String MobileNumberActivation = "MobileNumberActivation";
    public static final String MobileNumberActivationConfirmation = "MobileNumberActivationConfirmation";
    public static final String MobileNumberActivationSuccess = "MobileNumberActivationSuccess";
    public static final String RegistrationForm = "RegistrationForm";
    public static final String RegistrationEmailActivation = "RegistrationEmailActivation";
    /**
     * The suffixes match the GASubscriptionType values: for example, "SubscriptionSelection" +
     * GASubscriptionType.PremiumPlus equals SubscriptionSelectionPremiumPlus.
     */
    public static final String SubscriptionSelectionFreemium = "SubscriptionSelectionFreemium";
    public static final String SubscriptionSelectionPremium = "SubscriptionSelectionPremium";
    public static final String SubscriptionSelectionPremiumPlus = "SubscriptionSelectionPremiumPlus";
    public static final String EditProfileOverview = "EditProfileOverview";
    public static final String EditProfilePersonalData = "EditProfilePersonalData";
    public static final String EditProfileSEPA = "EditProfileSEPA";
    public static final String EditProfileSEPACreation = "EditProfileSEPACreation";
    public static final String ProfileOverview = "ProfileOverview";
    public static final String ProfileLPNList = "ProfileLPNList";
    public static final String AboutUsTermsAndCondition = "AboutUsTermsAndCondition";
    public static final String AboutUsFAQ = "AboutUsFAQ";
    public static final String AboutUsImprint = "AboutUsImprint";
    public static final String AboutUsLibraries = "AboutUsLibraries";
    public static final String Inbox = "Inbox";
    public static final String TransactionList = "TransactionList";
    public static final String ParkingMap = "ParkingMap";
    public static final String ParkingSpotsList = "ParkingSpotsList";
    public static final String AddressSearch = "AddressSearch";
    /**
     * Ticket screens are split by parking kind. On-street has confirmation, payment success,
     * start-stop and pay-in-advance screens; off-street has payment success and activation.
     */
    public static final String ParkticketOnstreetConfirmation = "ParkticketOnstreetConfirmation";
    public static final String ParkticketOnstreetPaymentSuccess = "ParkticketOnstreetPaymentSuccess";
    public static final String ParkticketOnstreetStartStop = "ParkticketOnstreetStartStop";
    public static final String ParkticketOnstreetPayInAdvance = "ParkticketOnstreetPayInAdvance";
    public static final String ParkticketOffstreetPaymentSuccess = "ParkticketOffstreetPaymentSuccess";
    public static final String ParkticketOffstreetActivation = "ParkticketOffstreetActivation";
    /**
     * The Onstreet/Offstreet suffixes pair with the two types that AnalyticsHelper.poiTypeLabel
     * recognises, though its labels are all lowercase.
     */
    public static final String POIDetailsOnstreet = "POIDetailsOnstreet";
    public static final String POIDetailsOffstreet = "POIDetailsOffstreet";
    public static final String TaxiMap = "TaxiMap";
    public static final String Feedback = "Feedback";
    public static final String GeneralPreferences = "GeneralPreferences";
}
