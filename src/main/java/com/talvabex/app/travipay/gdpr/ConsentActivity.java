/*
 * Takes the user through a sequence of consent screens and returns the collected answers to the
 * caller. The current IScreenState supplies each screen's fragment and the state that follows it.
 * The fragments call onAccept or onDecline, which record a GdprResult for each template, advance
 * the state and show the next fragment. When a state has no fragment, the results go back with
 * RESULT_OK and the activity finishes. Across recreation the state is saved and restored as a
 * ConsentScreenState through StateConverter.
 */
package com.talvabex.app.travipay.gdpr;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.talvabex.app.travipay.MyApplication;
import com.talvabex.app.travipay.R;
import com.talvabex.app.travipay.gdpr.state.IScreenState;
import com.talvabex.app.travipay.gdpr.state.StateConverter;
import com.talvabex.appcore.Actions;
import com.talvabex.appcore.BaseActivity;
import com.talvabex.appcore.session.SessionCacheManager;
import com.talvabex.core.model.GdprResult;
import com.talvabex.core.model.TemplateResponse;
import com.talvabex.core.model.enums.ConsentScreenState;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ConsentActivity extends BaseActivity implements ConsentFragmentCallbacks {

    @Inject
    ConsentViewModel consentViewModel;

    @Inject
    SessionCacheManager sessionCacheManager;

    /**
     * Answers in the order the callbacks arrive; a copy goes into the result intent when the flow
     * ends.
     */
    private final List<GdprResult> gdprResults = new ArrayList<>();

    private IScreenState state;

    private ConsentComponent consentComponent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Built and injected before super.onCreate, so the injected fields and getConsentComponent
        // are ready for anything that runs during base setup.
        initializeComponent();

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consent);
        // A fresh start reads the screen state from the launching intent; after recreation it
        // comes from the bundle written in onSaveInstanceState.
        ConsentScreenState cons = savedInstanceState == null ?
                (ConsentScreenState) getIntent().getSerializableExtra("EXTRA_CONSENT_SCREEN_STATE") :
                (ConsentScreenState) savedInstanceState.getSerializable("EXTRA_CONSENT_SCREEN_STATE");
        state = StateConverter.getIState(cons);

        // On recreation the fragment manager restores the current fragment itself, so a new one is
        // added only on a fresh start.
        if (savedInstanceState == null)
            showFragment();
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.white));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putSerializable("EXTRA_CONSENT_SCREEN_STATE", StateConverter.getConsentState(state));
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onBackPressed() {
        // The state handles back first; only when it returns false is the memory cache cleared and
        // the activity closed normally.
        if (!state.onBackPressed(this)) {
            sessionCacheManager.clearMemoryCache();
            super.onBackPressed();
        }
    }

    @Override
    public void onAccept(TemplateResponse... templateItems) {
        // Every template passed in is recorded as accepted, with no duplicate check.
        for (TemplateResponse i : templateItems) {
            gdprResults.add(GdprResult.create(i, true));
        }

        // A null next state keeps the current one, so showFragment shows that state's fragment
        // again; the flow ends only when a state returns no fragment.
        if (state.nextState() != null)
            state = state.nextState();

        sessionCacheManager.clearMemoryCache();

        showFragment();
    }

    @Override
    public void onDecline(TemplateResponse... templateItems) {
        // Templates are checked in order. Optional ones before a required one are already recorded
        // when the loop returns early, and the state does not advance.
        for (TemplateResponse i : templateItems) {
            // Declining a required consent closes the app
            if (i.isRequired()) {
                Actions.forceClose(this);
                return;
            } else {
                gdprResults.add(GdprResult.create(i, false));
            }
        }

        if (state.nextState() != null)
            state = state.nextState();

        sessionCacheManager.clearMemoryCache();

        showFragment();
    }

    public ConsentComponent getConsentComponent() {
        return consentComponent;
    }

    private void showFragment() {
        // The state name is used as the fragment tag; commitAllowingStateLoss lets the replace go
        // through even after the instance state has been saved.
        Fragment fragment = state.fragment();
        if (fragment != null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .setCustomAnimations(android.R.anim.slide_in_left, android.R.anim.slide_out_right)
                    .replace(R.id.fragmentContainer, fragment, state.name())
                    .commitAllowingStateLoss();
        } else {
            // The list is copied into a new ArrayList for the extra; if no templates were ever
            // passed in, the list is empty.
            setResult(Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("RESULT_EXTRA_ACCEPTED_CONSENTS", new ArrayList<>(gdprResults)));
            finish();
        }
    }

    private void initializeComponent() {
        // Builds on the application's app-core component, so MyApplication must be initialised
        // before this activity is created.
        consentComponent = DaggerConsentComponent
                .builder()
                .appCoreComponent(MyApplication.getInstance().appCoreComponent())
                .build();
        consentComponent.inject(this);
    }
}
