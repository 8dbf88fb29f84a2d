/*
 * Shows a five-star rating dialog whose OK button becomes active once a star is tapped. Each tap
 * goes through setRating, which stores the value and redraws every Star, so stars up to that value
 * appear filled. The rating survives recreation: onSaveInstanceState stores it, onCreate reads it
 * back, and onViewCreated redraws it. On OK the rating is written to the current Appboy user as a
 * custom attribute. A rating of 5 then opens PlayStoreDialog, and any other value opens
 * FeedbackActivity.
 */
package com.talvabex.app.travipay.rating;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.appboy.Appboy;
import com.appboy.AppboyUser;
import com.talvabex.app.travipay.activity.feedback.FeedbackActivity;
import com.talvabex.app.travipay.databinding.FragmentRatingDialogBinding;

import java.util.Collections;
import java.util.List;

public class RatingDialog extends DialogFragment {

    private FragmentRatingDialogBinding binding;
    /**
     * Stays empty until onViewCreated builds the list, so a redraw before that changes no buttons.
     */
    private List<Star> stars = Collections.emptyList();
    /**
     * 0 means no star has been chosen, and the star buttons set values 1 to 5.
     */
    private int rating = 0;

    private static final String RATING_KEY = "RATING_KEY";
    private static final String RATING_DIALOG_TAG = "RATING_DIALOG_TAG";

    public static void show(@NonNull FragmentManager fragmentManager) {
        if (fragmentManager.findFragmentByTag(RATING_DIALOG_TAG) == null) {
            new RatingDialog().show(fragmentManager, RATING_DIALOG_TAG);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Check if we have a saved rating from previous state.
            rating = savedInstanceState.getInt(RATING_KEY, 0);
        }
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentRatingDialogBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (binding != null) {
            // The buttons are passed in ascending order, so button n gets value n.
            stars = Star.generate(binding.btnStar1, binding.btnStar2, binding.btnStar3, binding.btnStar4, binding.btnStar5);
            binding.btnStar1.setOnClickListener(v -> setRating(1));
            binding.btnStar2.setOnClickListener(v -> setRating(2));
            binding.btnStar3.setOnClickListener(v -> setRating(3));
            binding.btnStar4.setOnClickListener(v -> setRating(4));
            binding.btnStar5.setOnClickListener(v -> setRating(5));
            binding.buttonOk.setOnClickListener(v -> buttonOkClick());
            binding.buttonCancel.setOnClickListener(v -> buttonCancelClick());
            if (rating != 0) {
                // A rating restored from saved state needs OK enabled and the stars drawn.
                binding.buttonOk.setEnabled(true);
                // Here the alpha is set at once, whereas setRating fades it in.
                binding.buttonOk.setAlpha(1.0f);
                for (Star star : stars) {
                    star.update(rating);
                }
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Save the rating so it can be restored when the dialog is recreated.
        outState.putInt(RATING_KEY, rating);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    public void buttonOkClick() {
        // Both are needed: the context for Appboy, and the activity for its fragment manager or to
        // start FeedbackActivity.
        if (getContext() == null || getActivity() == null) {
            return;
        }
        AppboyUser user = Appboy.getInstance(getContext()).getCurrentUser();
        if (user != null) {
            // Update Braze rate value
            user.setCustomUserAttribute("rate_value", rating);
        }
        // Only exactly 5 leads to the Play Store dialog, so a rating of 4, for example, opens
        // FeedbackActivity.
        if (rating == 5) {
            // Top rating, so we ask for a Google Play rating
            PlayStoreDialog.show(getActivity().getSupportFragmentManager());
        } else {
            getActivity().startActivity(new Intent(getActivity(), FeedbackActivity.class));
        }
        dismissAllowingStateLoss();
    }

    public void buttonCancelClick() {
        dismissAllowingStateLoss();
    }

    private void setRating(int rating) {
        // Only the first choice, made while rating is still 0, enables OK and fades it in over 250
        // ms. Later taps only change the value. setListener(null) clears any listener left on the
        // view's animator.
        if (this.rating == 0) {
            if (binding != null) {
                binding.buttonOk.setEnabled(true);
                binding.buttonOk.animate()
                        .alpha(1.0f)
                        .setDuration(250)
                        .setListener(null);
            }
        }
        this.rating = rating;
        // For example, with rating 3 the stars with values 1 to 3 get the filled drawable and
        // stars 4 and 5 get the outlined one.
        for (Star star : stars) {
            star.update(this.rating);
        }
    }
}
