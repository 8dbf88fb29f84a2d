/*
 * Shows the confirmation screen after an email is added and hands its two actions, toolbar back
 * navigation and the main button, to the hosting context through AddEmailCallbacks. The host must
 * implement that interface or attaching throws. Outside the attach-detach window the callbacks
 * field holds the interface's STUB instead of a host.
 */
package com.talvabex.profile.add_email;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.talvabex.profile.R;

public class AddEmailSuccessFragment extends Fragment {
    /**
     * Starting from the STUB keeps the field non-null before onAttach runs, so the click lambdas
     * never dereference null.
     */
    private AddEmailCallbacks callbacks = AddEmailCallbacks.Companion.getSTUB();

    public static AddEmailSuccessFragment newInstance() {
        AddEmailSuccessFragment fragment = new AddEmailSuccessFragment();
        // Even an empty Bundle makes getArguments non-null, which is what onCreate checks; the
        // no-argument constructor alone leaves it null.
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() == null) {
            throw new IllegalArgumentException(String.format(
                    "%s must be instantiated using the `newInstance` factory method.",
                    getClass().getName())
            );
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        // Checked before super.onAttach, so a host of the wrong type fails at once with its class
        // name in the message.
        if (!(context instanceof AddEmailCallbacks)) {
            throw new IllegalStateException(
                    context.getClass().getName() + " must implement " +
                            AddEmailCallbacks.class.getName()
            );
        }

        super.onAttach(context);
        callbacks = (AddEmailCallbacks) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // Passing false for attachToRoot leaves adding the view to the container to the fragment
        // machinery.
        return inflater.inflate(R.layout.fragment_auth_add_email_success, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        Toolbar toolbar = view.findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(v -> callbacks.onBackButtonClick());

        View closeButton = view.findViewById(R.id.buttonMainAction);
        closeButton.setOnClickListener(v -> callbacks.onCloseButtonClick());
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Going back to the STUB releases the detached host, so later clicks on a lingering view
        // no longer reach it.
        callbacks = AddEmailCallbacks.Companion.getSTUB();
    }
}
