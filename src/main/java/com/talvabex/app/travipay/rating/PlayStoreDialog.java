/*
 * Shows a two-button dialog where OK opens the Google Play Store through MyAndroidHelper and then
 * closes it, and Cancel only closes it. The static show method is the entry point. It uses a fixed
 * fragment tag, so calling it again while a copy is attached adds no second dialog. The view
 * binding exists only between onCreateView and onDestroyView, and onViewCreated wires the two
 * click handlers.
 */
package com.talvabex.app.travipay.rating;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.talvabex.app.travipay.databinding.FragmentPlayStoreDialogBinding;
import com.talvabex.core.utils.MyAndroidHelper;

public class PlayStoreDialog extends DialogFragment {

    private FragmentPlayStoreDialogBinding binding;

    private static final String PLAY_STORE_DIALOG_TAG = "PLAY_STORE_DIALOG_TAG";

    public static void show(@NonNull FragmentManager fragmentManager) {
        // If a fragment with this tag is already in the manager, the call does nothing.
        if (fragmentManager.findFragmentByTag(PLAY_STORE_DIALOG_TAG) == null) {
            new PlayStoreDialog().show(fragmentManager, PLAY_STORE_DIALOG_TAG);
        }
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentPlayStoreDialogBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (binding != null) {
            binding.buttonOk.setOnClickListener((v -> buttonOkClick()));
            binding.buttonCancel.setOnClickListener((v -> buttonCancelClick()));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so the fragment keeps no views after they are destroyed, which is why
        // onViewCreated checks binding for null.
        binding = null;
    }

    public void buttonOkClick() {
        if (getActivity() != null) {
            MyAndroidHelper.openGooglePlayStore(getActivity());
        }
        // Dismissing while allowing state loss lets the dismissal go through even after the
        // activity has saved its state.
        dismissAllowingStateLoss();
    }

    public void buttonCancelClick() {
        dismissAllowingStateLoss();
    }
}
