/*
 * Shows the success layout with a done button. It checks that it was created through newInstance
 * and that the host implements FineAnnulmentCallbacks, and then makes the done button call
 * onBackButtonClick on the host.
 */
package com.talvabex.app.travipay.fines;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.talvabex.app.travipay.R;

public class FineSuccessFragment extends Fragment {

    public static FineSuccessFragment newInstance() {
        FineSuccessFragment fragment = new FineSuccessFragment();
        // An empty bundle is still set, so the null-arguments check in onCreate passes.
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    private FineAnnulmentCallbacks callbacks = FineAnnulmentCallbacks.STUB;

    public FineSuccessFragment() {
        super(R.layout.fragment_fine_success);
    }

    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() == null) {
            throw new IllegalArgumentException(String.format(
                    "%s must be instantiated using the `newInstance` factory method.",
                    getClass().getName()));
        }
    }

    @Override public void onAttach(@NonNull Context context) {
        // The host is checked before super.onAttach, so a host without FineAnnulmentCallbacks
        // fails before attachment.
        if (!(context instanceof FineAnnulmentCallbacks)) {
            throw new IllegalStateException(context.getClass().getName() + " must implement " + FineAnnulmentCallbacks.class.getName());
        }

        super.onAttach(context);

        callbacks = (FineAnnulmentCallbacks) context;
    }

    @Override public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        Button doneButton = view.findViewById(R.id.buttonFinish);
        // Done reuses the back-button callback, and the host decides where to navigate.
        doneButton.setOnClickListener((v) -> callbacks.onBackButtonClick());
    }

}
