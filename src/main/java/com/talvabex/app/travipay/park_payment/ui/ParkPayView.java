/*
 * Hosts the park-and-pay screen and switches it between states. Each public method sets the
 * visibility of the header, header cards, number-plate warning and login container through the
 * view binding. It then either removes the current fragment or places one payment step's fragment
 * in fragmentContainer. onFinishInflate sets up the binding and injection, so every other method
 * needs inflation to have finished outside edit mode. Fragment work goes through the support
 * fragment manager of the hosting context, which must be an AppCompatActivity.
 */
package com.talvabex.app.travipay.park_payment.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.talvabex.app.travipay.R;
import com.talvabex.app.travipay.databinding.ActivityParkPayBinding;
import com.talvabex.app.travipay.park_payment.di.ParkPayComponent;
import com.talvabex.appcore.extentions.AndroidExtensions;
import com.talvabex.appcore.utils.ComponentProvider;

public class ParkPayView extends LinearLayout {

    /**
     * Null until onFinishInflate runs, and it stays null in the layout editor.
     */
    private ActivityParkPayBinding binding;

    // LastFragmentTag used to clear only current visible fragment
    private String lastFragmentTag = "";

    public ParkPayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        if (isInEditMode()) return;

        ParkPayComponent component = (ParkPayComponent) ComponentProvider.from(getContext());
        component.inject(this);

        binding = ActivityParkPayBinding.bind(this);
        binding.textLpn.setText("");
    }

    /**
     * Both this and setNoAuth leave fragmentContainer empty by removing only the fragment recorded
     * in lastFragmentTag.
     */
    public void setNoLpn() {
        binding.parkPayHeader.setVisibility(VISIBLE);
        binding.headerCardsContainer.setVisibility(VISIBLE);
        binding.textLpnWarning.setVisibility(VISIBLE);
        binding.containerLpnAuth.setVisibility(GONE);
        binding.textLpn.setText(null);

        removeFragments();
    }

    public void setNoAuth() {
        binding.parkPayHeader.setVisibility(VISIBLE);
        binding.headerCardsContainer.setVisibility(VISIBLE);
        binding.textLpnWarning.setVisibility(GONE);
        binding.containerLpnAuth.setVisibility(VISIBLE);
        binding.textLpn.setText(null);
        binding.textLpn.setHint(R.string.park_pay_lpn_login_hint);

        removeFragments();
    }

    public void setupPayInAdvance() {
        binding.parkPayHeader.setVisibility(VISIBLE);
        binding.headerCardsContainer.setVisibility(VISIBLE);
        binding.textLpnWarning.setVisibility(GONE);
        binding.containerLpnAuth.setVisibility(GONE);

        InAdvanceInitFragment fragment = InAdvanceInitFragment.newInstance();
        showFragment(fragment, InAdvanceInitFragment.TAG);
    }

    /**
     * The confirm and SCA steps hide only the header and cards. The warning and login container
     * keep the visibility set by the previous step.
     */
    public void setupPayInAdvanceConfirm() {
        binding.parkPayHeader.setVisibility(GONE);
        binding.headerCardsContainer.setVisibility(GONE);

        InAdvanceConfirmFragment fragment = InAdvanceConfirmFragment.newInstance();
        showFragment(fragment, InAdvanceConfirmFragment.TAG);
    }

    public void setupInAdvanceSCA(String transactionId) {
        binding.parkPayHeader.setVisibility(GONE);
        binding.headerCardsContainer.setVisibility(GONE);

        InAdvanceSCAFragment fragment = InAdvanceSCAFragment.newInstance(transactionId);
        showFragment(fragment, InAdvanceSCAFragment.TAG);
    }

    /**
     * Sets the parking-disc header title. No other method here sets the title again, so it stays
     * after switching to another mode.
     */
    public void setupParkingDisc() {
        binding.parkPayHeader.setVisibility(VISIBLE);
        binding.parkPayHeader.setTitle(R.string.park_pay_parking_disc_title);
        binding.headerCardsContainer.setVisibility(VISIBLE);
        binding.textLpnWarning.setVisibility(GONE);
        binding.containerLpnAuth.setVisibility(GONE);

        ParkingDiscInitFragment fragment = ParkingDiscInitFragment.newInstance();
        showFragment(fragment, ParkingDiscInitFragment.TAG);
    }

    public void setupParkingDiscConfirm() {
        binding.parkPayHeader.setVisibility(GONE);
        binding.headerCardsContainer.setVisibility(GONE);

        ParkingDiscConfirmFragment fragment = ParkingDiscConfirmFragment.newInstance();
        showFragment(fragment, ParkingDiscConfirmFragment.TAG);
    }

    public void setupStartStop() {
        binding.parkPayHeader.setVisibility(VISIBLE);
        binding.headerCardsContainer.setVisibility(VISIBLE);
        binding.textLpnWarning.setVisibility(GONE);
        binding.containerLpnAuth.setVisibility(GONE);

        StartStopFragment fragment = StartStopFragment.newInstance();
        showFragment(fragment, StartStopFragment.TAG);
    }

    /**
     * lpn must be non-null; surrounding whitespace is trimmed before display.
     */
    public void setLpnInput(String lpn) {
        final String validLpn = lpn.trim();
        binding.textLpn.setText(validLpn);
    }

    /**
     * A null label hides both the margin card and the label; any non-null label, even an empty
     * one, shows them.
     */
    public void setAccountLabel(@Nullable String updatedLabel) {
        final View marginInfoCard = findViewById(R.id.marginInfoCard);
        final TextView labelView = findViewById(R.id.labelActiveAccount);

        marginInfoCard.setVisibility(updatedLabel != null ? VISIBLE : GONE);
        labelView.setVisibility(updatedLabel != null ? VISIBLE : GONE);
        labelView.setText(updatedLabel);
    }

    /**
     * replace swaps out whatever fragment is in the container. The tag is recorded after the
     * transaction so removeFragments can find this fragment later.
     */
    void showFragment(Fragment fragment, String fragmentTag) {
        AndroidExtensions.inTransaction(((AppCompatActivity) getContext()).getSupportFragmentManager(),
                fragmentTransaction -> {
                    fragmentTransaction.setCustomAnimations(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
                    fragmentTransaction.replace(R.id.fragmentContainer, fragment, fragmentTag);
                    return fragmentTransaction;
                });
        lastFragmentTag = fragmentTag;
    }

    /**
     * Looks the fragment up by the last recorded tag. With the initial empty tag, or when no
     * fragment carries that tag, the lookup gives null and nothing is removed.
     */
    void removeFragments() {
        final AppCompatActivity activity = (AppCompatActivity) getContext();
        AndroidExtensions.inTransaction(activity.getSupportFragmentManager(),
                fragmentTransaction -> {
                    Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(lastFragmentTag);
                    if (fragment != null) fragmentTransaction.remove(fragment);
                    return fragmentTransaction;
                });
    }
}
