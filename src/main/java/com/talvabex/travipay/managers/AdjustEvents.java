/*
 * Holds Adjust event tokens grouped by app feature and sends them to the Adjust SDK; the constants
 * are opaque tokens passed through unchanged. Each tracking method builds a new AdjustEvent from
 * the given token and reports it only when FlavorConsts.FLAVOR_TYPE matches. The plain methods
 * fire only in TRAVIPAY builds, the methods ending in Vodafone only in VODAFONE builds, and any
 * other flavor sends nothing.
 */
package com.talvabex.travipay.managers;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.talvabex.travipay.FlavorConsts;
import com.talvabex.travipay.FlavorType;

public class AdjustEvents {
    public static final String PARK_PAY_BUTTON = "wgvus0";
    public static final String PARK_BOUGHT_TICKET = "gc9794";
    public static final String V_PARK_TICKET = "j5su1hEURcopy";

    public static final String GARAGE_PAY_BUTTON = "8gk81i";
    public static final String GARAGE_BOUGHT_TICKET = "bu2paf";
    public static final String V_GARAGE_TICKET = "qz5ne7EURcopy";

    public static final String PTRANSPORT_SEARCH = "a1pdd3";
    public static final String V_PTRANS_INFO = "vrd76lEURcopy";

    public static final String TAXI_ORDER = "z2jmye";
    public static final String TAXI_CANCEL = "3d38o9";
    public static final String TAXI_IS_HERE = "9ot97d";
    public static final String V_TAXI_ORDER = "hqsjkfEUR";

    public static final String FMYCAR_TAKE_PHOTO = "inbrvw";
    public static final String FMYCAR_SAVE_BUTTON = "tugke9";
    public static final String FMYCAR_ADD_NOTE = "jkbwid";
    public static final String FMYCAR_DEL_PHOTO = "3tncw0";

    public static final String SHARE_FB = "czwi0r";
    public static final String SHARE_TWITTER = "3lqv95";
    public static final String SHARE_GP = "b2zdbv";
    public static final String SHARE_EMAIL = "gxrvpl";

    /**
     * Shared screens can call this in every flavor, because the event is reported only when the
     * flavor is TRAVIPAY.
     */
    public static void trackEvent(String event) {
        if (FlavorConsts.FLAVOR_TYPE == FlavorType.TRAVIPAY) {
            AdjustEvent adjustEvent = new AdjustEvent(event);
            Adjust.trackEvent(adjustEvent);
        }
    }

    /**
     * Counterpart of trackEvent that reports only in VODAFONE builds, so one call never reaches
     * both.
     */
    public static void trackEventVodafone(String event) {
        if (FlavorConsts.FLAVOR_TYPE == FlavorType.VODAFONE) {
            AdjustEvent adjustEvent = new AdjustEvent(event);
            Adjust.trackEvent(adjustEvent);
        }
    }

    /**
     * Attaches sum as revenue with the currency code EUR. For example,
     * trackRevenue(PARK_BOUGHT_TICKET, 2.5) reports 2.5 EUR, but only in TRAVIPAY builds.
     */
    public static void trackRevenue(String event, double sum) {
        if (FlavorConsts.FLAVOR_TYPE == FlavorType.TRAVIPAY) {
            AdjustEvent adjustEvent = new AdjustEvent(event);
            adjustEvent.setRevenue(sum, "EUR");
            Adjust.trackEvent(adjustEvent);
        }
    }

    public static void trackRevenueVodafone(String event, double sum) {
        if (FlavorConsts.FLAVOR_TYPE == FlavorType.VODAFONE) {
            AdjustEvent adjustEvent = new AdjustEvent(event);
            adjustEvent.setRevenue(sum, "EUR");
            Adjust.trackEvent(adjustEvent);
        }
    }
}
