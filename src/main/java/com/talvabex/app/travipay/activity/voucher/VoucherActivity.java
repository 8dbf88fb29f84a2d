package com.talvabex.travipay.vouchers_old;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.talvabex.shared.BaseActivity;
import com.talvabex.shared.di.BaseActivityModule;
import com.talvabex.travipay.MyApplication;
import com.talvabex.travipay.R;

import dagger.utils.DaggerService;

import javax.inject.Inject;

public class VoucherActivity extends BaseActivity {
    @Inject
    VoucherPresenter voucherPresenter;

    private VoucherView voucherView;

    public static Intent buildIntent(Context context) {
        return new Intent(context, VoucherActivity.class);
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ((VoucherComponent) DaggerService.from(this)).inject(this);

        setContentView(R.layout.activity_voucher);

        // The same view instance is passed to dropView in onDestroy.
        voucherView = (VoucherView) findViewById(R.id.voucherView);

        voucherPresenter.takeView(voucherView);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        voucherPresenter.dropView(voucherView);
    }

    @Nullable
    @Override
    public Object createActivityComponent(Object mortarComponent) {

        // Expects the object returned by createMortarComponent; any other type fails the cast. A
        // new VoucherModule per activity gives each activity its own component and presenter.
        return ((DaggerVoucherMortarComponent) mortarComponent)
                .provideVoucherComponent(new BaseActivityModule(this), new VoucherModule());
    }

    @Nullable
    @Override
    public Object createMortarComponent() {
        // A null application component fails in appComponent() with NullPointerException.
        return DaggerVoucherMortarComponent.builder()
                .appComponent(MyApplication.getInstance().component())
                .build();
    }
}
