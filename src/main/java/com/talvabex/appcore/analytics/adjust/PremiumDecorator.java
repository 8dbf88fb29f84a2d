/*
 * Adds voucher type, voucher campaign id, revenue and currency as callback parameters to an Adjust
 * event, each captured from an AdjustParamsCache when the decorator is constructed.
 */
package com.talvabex.appcore.analytics.adjust;

import com.adjust.sdk.AdjustEvent;

public class PremiumDecorator implements IEventDecorator {

    private final String voucherType;

    private final String voucherCampaignId;

    private final String revenue;

    private final String currency;

    /**
     * The values are copied here once, so a later cache update only shows up in events through a
     * new decorator.
     */
    PremiumDecorator(AdjustParamsCache cache) {
        voucherType = cache.getVoucherType();
        voucherCampaignId = cache.getVoucherCampaignId();
        revenue = cache.getRevenue();
        currency = cache.getCurrency();
    }

    @Override
    public void addParams(AdjustEvent adjustEvent) {
        adjustEvent.addCallbackParameter("voucher_type", voucherType);
        adjustEvent.addCallbackParameter("voucher_campaign_id", voucherCampaignId);
        adjustEvent.addCallbackParameter("revenue", revenue);
        adjustEvent.addCallbackParameter("currency", currency);
    }

    @Override
    public String toString() {
        return
                "voucherType=" + voucherType
                        + "; voucherCampaignId=" + voucherCampaignId
                        + "; revenue=" + revenue
                        + "; currency=" + currency;
    }
}
