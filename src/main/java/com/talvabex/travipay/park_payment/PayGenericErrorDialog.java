/*
 * A dialog with a close button and a second button that sends the user to registration or to
 * profile login, depending on the cached session profile. SessionManager is injected in onCreate
 * through the ParkPayComponent found from the context, before onCreateView reads it. The button
 * label and its action each read longCache() separately, so they match only if the profile does
 * not change in between.
 */
package com.talvabex.travipay.park_payment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talvabex.shared.entity.TravipayProfile;
import com.talvabex.shared.profile.SessionManager;
import com.talvabex.travipay.R;
import com.talvabex.travipay.park_payment.di.ParkPayComponent;
import com.talvabex.travipay.user.login.ProfileLoginActivity;
import com.talvabex.travipay.user.register.RegisterActivity;
import com.talvabex.travipay.widgets.CustomDialogFragment;

import dagger.utils.DaggerService;

import javax.inject.Inject;

public class PayGenericErrorDialog extends CustomDialogFragment {
    @Inject SessionManager sessionManager;
    @BindView(R.id.btn_register) Button button;

    public static PayGenericErrorDialog newInstance() {
        return new PayGenericErrorDialog();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before onCreateView, which dereferences sessionManager; the context
        // has to supply a ParkPayComponent.
        ParkPayComponent component = DaggerService.from(getContext());
        component.inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.pay_generic_error_dialog, container, false);
        ButterKnife.bind(this, layout);

        TravipayProfile profile = sessionManager.longCache();
        // A missing profile is treated the same as an unregistered one.
        if (profile == null || profile.isNotRegistered()) {
            button.setText(R.string.pay_park_dialog_register);
        } else {
            button.setText(R.string.pay_park_dialog_edit_user);
        }

        return layout;
    }

    @OnClick(R.id.btn_close) void onClose() {
        // Dismissing with state loss avoids an exception when the host has already saved its
        // state.
        dismissAllowingStateLoss();
    }

    @OnClick(R.id.btn_register) void onRegister() {
        Activity activity = getActivity();
        // getActivity is null once the dialog is detached, and then the tap does nothing.
        if (activity != null) {
            TravipayProfile profile = sessionManager.longCache();
            if (profile == null || profile.isNotRegistered()) {
                startActivity(new Intent(activity, RegisterActivity.class));
                // Both branches finish the host activity after starting the next screen.
                activity.finish();
            } else {
                startActivity(new Intent(activity, ProfileLoginActivity.class));
                activity.finish();
            }
        }
    }

    /**
     * commitAllowingStateLoss lets the dialog be shown after onSaveInstanceState without throwing,
     * at the cost that it may not return after a restore; the class's simple name is used as the
     * tag.
     */
    public void show(FragmentManager fm) {
        FragmentTransaction ft = fm.beginTransaction();
        ft.add(this, PayGenericErrorDialog.class.getSimpleName());
        ft.commitAllowingStateLoss();
    }
}
