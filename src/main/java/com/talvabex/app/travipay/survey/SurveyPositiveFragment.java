/*
 * Shows the positive survey with three radio buttons. Each tap replaces the stored option in
 * SurveyViewModel, so only one answer is kept. The view model is obtained in onActivityCreated and
 * the binding in onViewCreated. The feedback button sends the positive event with the chosen
 * option, then sets RESULT_OK and finishes the activity, so the bottom sheet treats the survey as
 * completed.
 */
package com.talvabex.app.travipay.survey;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.talvabex.app.shared.ViewModelDaggerFactory;
import com.talvabex.app.travipay.R;
import com.talvabex.app.travipay.databinding.FragmentSurveyPositiveBinding;

public class SurveyPositiveFragment extends Fragment {

    private FragmentSurveyPositiveBinding binding;
    private SurveyViewModel viewModel;

    public SurveyPositiveFragment() {
        super(R.layout.fragment_survey_positive);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewModel = ViewModelProviders.of(this, ViewModelDaggerFactory.newInstance()).get(SurveyViewModel.class);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding = FragmentSurveyPositiveBinding.bind(view);
        if (binding != null) {
            // Keys opt_1 to opt_3 store the button label as the value, and only the last one
            // tapped remains.
            binding.radioButton1.setOnClickListener(v -> updateOptions((RadioButton) v, "opt_1"));
            binding.radioButton2.setOnClickListener(v -> updateOptions((RadioButton) v, "opt_2"));
            binding.radioButton3.setOnClickListener(v -> updateOptions((RadioButton) v, "opt_3"));
            binding.buttonFeedback.setOnClickListener(v -> buttonFeedbackClick());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    void buttonFeedbackClick() {
        // If no radio button was tapped, the options map is empty and the event carries an empty
        // parameter bundle.
        viewModel.sendPositiveEvent();
        if (getActivity() != null) {
            // SurveyBottomDialog checks for RESULT_OK to mark the survey completed.
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        }
    }

    private void updateOptions(@NonNull RadioButton radioButton, @NonNull String key) {
        viewModel.updatePositiveOptions(key, radioButton.getText().toString());
    }
}
