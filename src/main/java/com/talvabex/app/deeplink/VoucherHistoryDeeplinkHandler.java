/*
 * Matches deep links whose host is "voucher-history" in any case and opens the voucher screen. The
 * Uri is not passed on, so its path and query never reach that screen.
 */
package com.talvabex.app.deeplink;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.talvabex.app.travipay.activity.voucher.VoucherActivity;

public class VoucherHistoryDeeplinkHandler extends DeeplinkHandler {

    @Override
    public boolean predicate(@NonNull Uri data) {
        return "voucher-history".equalsIgnoreCase(data.getHost());
    }

    @Override
    public void handle(Activity activity, @NonNull Uri data) {
        Intent intent = new Intent(activity, VoucherActivity.class);
        activity.startActivity(intent);
    }
}
