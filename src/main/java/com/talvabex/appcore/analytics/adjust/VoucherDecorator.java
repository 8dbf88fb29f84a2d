/*
 * Copies voucher expiry date, type, value and campaign id from an AdjustParamsCache at
 * construction and adds them as callback parameters to an Adjust event. Voucher and transaction
 * events include it, and its voucher_type and voucher_campaign_id keys are the same ones the
 * premium decorator writes.
 */
package com.talvabex.appcore.analytics.adjust;

import com.adjust.sdk.AdjustEvent;

public class VoucherDecorator implements IEventDecorator {

    private final String voucherExpiryDate;

    private final String voucherType;

    private final String voucherValue;

    private final String voucherCampaignId;

    /**
     * Read once here, so the decorator keeps these four values even if the cache is updated
     * afterwards.
     */
    VoucherDecorator(AdjustParamsCache cache) {
        voucherExpiryDate = cache.getVoucherExpiryDate();
        voucherType = cache.getVoucherType();
        voucherValue = cache.getVoucherValue();
        voucherCampaignId = cache.getVoucherCampaignId();
    }

    @Override
    public void addParams(AdjustEvent adjustEvent) {
        adjustEvent.addCallbackParameter(
                "voucher_expiry_date",
                voucherExpiryDate);

        adjustEvent.addCallbackParameter(
                "voucher_type",
                voucherType);

        adjustEvent.addCallbackParameter(
                "voucher_value",
                voucherValue);

        adjustEvent.addCallbackParameter(
                "voucher_campaign_id",
                voucherCampaignId);
    }

    @Override
    public String toString() {
        return
                "voucherExpiryDate=" + voucherExpiryDate
                        + "; voucherType=" + voucherType
                        + "; voucherValue=" + voucherValue
                        + "; voucherCampaignId=" + voucherCampaignId;
    }
}
