package com.talvabex.app.travipay.survey;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.talvabex.app.travipay.R;
import com.talvabex.app.travipay.databinding.FragmentSurveyDetailsBinding;

/**
 * Explains the parking predictions the survey asks about. It collects nothing, so closing it sets
 * no result and SurveyBottomDialog stays as it was.
 */
public class SurveyDetailsFragment extends Fragment {

    private FragmentSurveyDetailsBinding binding;

    public SurveyDetailsFragment() {
        super(R.layout.fragment_survey_details);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding = FragmentSurveyDetailsBinding.bind(view);
        binding.buttonClose.setOnClickListener(v -> {
            if (getActivity() != null) {
                getActivity().finish();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }
}
