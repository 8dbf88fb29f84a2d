/*
 * Shows the confirmation screen after a password change and passes its two buttons on to the host
 * activity through ChangePasswordCallbacks. The host is checked and stored in onAttach. The
 * toolbar's navigation icon calls onBackButtonPressed and the main action button calls
 * onCloseButtonClick. On detach the reference goes back to the STUB constant, so the fragment no
 * longer points at the activity.
 */
package com.talvabex.profile.password.change;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.talvabex.profile.R;

public class ChangePasswordSuccessFragment extends Fragment {

    public static final String TAG = ChangePasswordSuccessFragment.class.getName();
    private ChangePasswordCallbacks callbacks = ChangePasswordCallbacks.STUB;

    public static ChangePasswordSuccessFragment newInstance() {
        ChangePasswordSuccessFragment fragment = new ChangePasswordSuccessFragment();
        // An empty Bundle is still set because onCreate treats null arguments as a sign that this
        // factory was bypassed.
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Arguments survive recreation by the fragment manager, so this check also passes for a
        // restored instance that was first built through newInstance.
        if (getArguments() == null) {
            throw new IllegalArgumentException(String.format("%s must be instantiated using the `newInstance` factory method.",
                    getClass().getName()));
        }
    }

    @Override
    public void onAttach(Context context) {
        // Throws before super.onAttach when the host cannot receive the button events, so a wrong
        // host is caught as soon as the fragment is attached.
        if (!(context instanceof ChangePasswordCallbacks)) {
            throw new IllegalStateException(context.getClass().getName() + " must implement " +
                    ChangePasswordCallbacks.class.getName());
        }
        super.onAttach(context);
        callbacks = (ChangePasswordCallbacks) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_auth_change_password_success, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Toolbar toolbar = view.findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(clickedView -> callbacks.onBackButtonPressed());
        view.findViewById(R.id.buttonMainAction).setOnClickListener(clickedView -> onLetsGoButtonClick());
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the activity reference after detach, so a late click cannot reach an activity that
        // is going away.
        callbacks = ChangePasswordCallbacks.STUB;
    }

    public void onLetsGoButtonClick() {
        callbacks.onCloseButtonClick();
    }
}
