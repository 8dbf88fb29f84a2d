/*
 * Contract shared by the consent screen enums: build a fragment, map to a ConsentScreenState,
 * handle back, name the successor.
 */
package com.talvabex.app.travipay.gdpr.state;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.talvabex.core.model.enums.ConsentScreenState;

/**
 * A screen of the consent flow.
 */
public interface IScreenState {

    Fragment fragment();

    /**
     * Implemented by Enum.name() in the enums and used as the fragment tag.
     */
    String name();

    ConsentScreenState getConsentState();

    boolean onBackPressed(FragmentActivity activity);

    IScreenState nextState();
}
