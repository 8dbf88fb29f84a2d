/*
 * Shows a bottom sheet with a yes/no survey question, a details link and a close button. Yes, No
 * and the details link each start SurveyActivity for a result, passing the matching fragment tag.
 * A RESULT_OK answer to REQUEST_CODE sets surveyCompleted and replaces the content with a
 * thank-you text that dismisses the sheet on tap. If the sheet is dismissed while that flag is
 * unset, onDismiss shows a SimpleErrorDialog whose negative button turns off the survey
 * preference.
 */
package com.talvabex.app.travipay.survey;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.talvabex.app.travipay.R;
import com.talvabex.app.travipay.databinding.FragmentSurveyBottomSheetBinding;
import com.talvabex.appcore.storage.PreferenceProvider;
import com.talvabex.appcore.widgets.SimpleErrorDialog;

public class SurveyBottomDialog extends BottomSheetDialogFragment {

    public static final String SURVEY_BOTTOM_DIALOG_TAG = "SURVEY_BOTTOM_DIALOG_TAG";

    private FragmentSurveyBottomSheetBinding binding;

    /**
     * Set only by onActivityResult on a successful result. It decides whether onDismiss shows the
     * follow-up dialog.
     */
    private boolean surveyCompleted;

    /**
     * onActivityResult matches this code to tell this request apart from others.
     */
    private static final int REQUEST_CODE = 2024;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set in onCreate, before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.DialogThemeOverlay_BottomSheetDialog);
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        binding = FragmentSurveyBottomSheetBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (binding != null) {
            binding.buttonYes.setOnClickListener(view1 -> buttonYesClick());
            binding.buttonNo.setOnClickListener(view1 -> buttonNoClick());
            binding.textViewLearnMore.setOnClickListener(view1 -> textDetailsClick());
            binding.imageButtonClose.setOnClickListener(view1 -> closeClick());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        final FragmentActivity activity = getActivity();
        // Every dismissal path, including the close button, ends here. Without an activity there
        // is nowhere to show the prompt, and after a completed survey no prompt is shown.
        if (activity != null && !surveyCompleted) {
            new SimpleErrorDialog.Builder(getString(R.string.survey_error_dialog_message))
                    .positiveButtonText(getString(R.string.dialog_yes))
                    .negativeButtonText(getString(R.string.survey_error_dialog_button_never))
                    .onNegativeListener(() -> {
                        // The user does not want to see this dialog anymore, so we save the preference.
                        PreferenceProvider.getUserPrefs().setSurveyParkingPrediction(false);
                    })
                    .show(activity);
        }
        super.onDismiss(dialog);
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, @Nullable final Intent data) {
        // A null binding means the view is gone, so there is nothing to update. Other request
        // codes and non-OK results are ignored, and surveyCompleted stays false.
        if (binding != null && requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            surveyCompleted = true;
            // INVISIBLE hides these views but keeps their space in the layout, unlike GONE.
            binding.textViewTitle.setVisibility(View.INVISIBLE);
            binding.textViewMessage.setVisibility(View.INVISIBLE);
            binding.buttonNo.setVisibility(View.INVISIBLE);
            binding.buttonYes.setVisibility(View.INVISIBLE);
            binding.buttonLayout.setVisibility(View.INVISIBLE);
            binding.textViewMerci.setVisibility(View.VISIBLE);
            binding.textViewMerci.setOnClickListener((v) -> dismissAllowingStateLoss());
        }
    }

    void buttonNoClick() {
        startSurveyActivity(SurveyActivity.SURVEY_NEGATIVE_FRAGMENT_TAG);
    }

    void buttonYesClick() {
        startSurveyActivity(SurveyActivity.SURVEY_POSITIVE_FRAGMENT_TAG);
    }

    void textDetailsClick() {
        startSurveyActivity(SurveyActivity.SURVEY_DETAILS_FRAGMENT_TAG);
    }

    void closeClick() {
        dismissAllowingStateLoss();
    }

    private void startSurveyActivity(@NonNull String tag) {
        // Without a context no intent can be built, so the tap is ignored.
        if (getContext() == null) {
            return;
        }
        // Started from the fragment, so the result comes back to this fragment's onActivityResult.
        startActivityForResult(SurveyActivity.getStartIntent(getContext(), tag), REQUEST_CODE);
    }
}
