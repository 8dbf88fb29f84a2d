package com.talvabex.app.travipay.activity.voucher;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.talvabex.app.travipay.MyApplication;
import com.talvabex.app.travipay.databinding.ActivityVoucherBinding;
import com.talvabex.appcore.AuthChecker;
import com.talvabex.appcore.BaseActivity;
import com.talvabex.appcore.analytics.Analytics;
import com.talvabex.appcore.analytics.Event;
import com.talvabex.appcore.di.BaseActivityModule;
import com.talvabex.appcore.utils.ComponentProvider;
import com.talvabex.appcore.utils.barcode_scanner.IntentIntegrator;
import com.talvabex.appcore.utils.barcode_scanner.IntentResult;

import javax.inject.Inject;

public class VoucherActivity extends BaseActivity {
    @Inject
    VoucherPresenter voucherPresenter;

    @Inject
    Analytics analytics;

    private VoucherView voucherView;

    /**
     * @param data a voucher link (its last path segment is the code to redeem), or null.
     */
    public static Intent buildIntent(Context context, @Nullable Uri data) {
        return new Intent(context, VoucherActivity.class).setData(data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ((VoucherSubcomponent) ComponentProvider.from(this)).inject(this);

        // VoucherView is the layout's root; it needs this activity as its context.
        ActivityVoucherBinding binding = ActivityVoucherBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The same view instance is passed to dropView in onDestroy.
        voucherView = binding.voucherView;

        // The vouchers belong to a signed-in user: without one the login comes first.
        AuthChecker.with(this, () -> {
            voucherPresenter.takeView(voucherView);

            // A recreated activity has handled its link already.
            if (savedInstanceState == null) {
                voucherPresenter.handleDeepLink(getIntent());
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        analytics.anonymousEvent(Event.VOUCHER_SCREEN);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        voucherPresenter.handleDeepLink(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The scanned code (VoucherInputFragment's QR button) is either the plain code or a
        // voucher link; its last path segment is the code in both cases.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (result != null && !TextUtils.isEmpty(result.getContents())) {
            voucherPresenter.handleDeepLink(Uri.parse(result.getContents()));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        voucherPresenter.dropView(voucherView);
    }

    @Override
    public Object onCreateActivityComponent() {
        // A new subcomponent per activity gives each activity its own presenter.
        return MyApplication.getInstance().component()
                .voucherSubcomponentBuilder()
                .baseActivityModule(new BaseActivityModule(this))
                .build();
    }
}
