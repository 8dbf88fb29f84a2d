/*
 * Shows the negative survey: four checkboxes, plus a free-text field tied to a fifth checkbox.
 * Each change is recorded in SurveyViewModel as a keyed option. The view model is fetched in
 * onActivityCreated, and onViewCreated binds the layout passed to the constructor. The feedback
 * button stores the text answer, sends the negative event, then sets RESULT_OK and finishes the
 * activity, which SurveyBottomDialog reads as completion.
 */
package com.talvabex.app.travipay.survey;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.talvabex.app.shared.ViewModelDaggerFactory;
import com.talvabex.app.travipay.R;
import com.talvabex.app.travipay.databinding.FragmentSurveyNegativeBinding;
import com.talvabex.appcore.utils.TextUtils;

public class SurveyNegativeFragment extends Fragment {

    private FragmentSurveyNegativeBinding binding;
    private SurveyViewModel viewModel;

    public SurveyNegativeFragment() {
        super(R.layout.fragment_survey_negative);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Scoped to this fragment, so it holds only the options chosen on this screen.
        viewModel = ViewModelProviders.of(this, ViewModelDaggerFactory.newInstance()).get(SurveyViewModel.class);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding = FragmentSurveyNegativeBinding.bind(view);
        if (binding != null) {
            TextUtils.afterTextChanged(binding.editText, (text) -> {
                // Typing ticks checkBox5 and clearing the text unticks it. The text itself is
                // stored only at submit time.
                binding.checkBox5.setChecked(TextUtils.isNotEmpty(text));
            });
            // Keys opt_1 to opt_4 each store the checkbox label as the value. Unticking removes
            // the key.
            binding.checkBox1.setOnClickListener((v) -> updateOptions((CheckBox) v, "opt_1"));
            binding.checkBox2.setOnClickListener((v) -> updateOptions((CheckBox) v, "opt_2"));
            binding.checkBox3.setOnClickListener((v) -> updateOptions((CheckBox) v, "opt_3"));
            binding.checkBox4.setOnClickListener((v) -> updateOptions((CheckBox) v, "opt_4"));
            binding.buttonFeedback.setOnClickListener(v -> buttonFeedbackClick());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    void buttonFeedbackClick() {
        // Store the optional text.
        addOptionalText();
        // Sent after addOptionalText, so the text option is included in the event parameters.
        viewModel.sendNegativeEvent();
        if (getActivity() != null) {
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        }
    }

    private void updateOptions(@NonNull CheckBox checkBox, @NonNull String key) {
        viewModel.updateNegativeOptions(key, checkBox.getText().toString(), checkBox.isChecked());
    }

    private void addOptionalText() {
        // The text is stored under opt_5 only when checkBox5 is ticked and the text is non-empty.
        // If the user unticks the box, the text is left out even when present.
        if (binding != null && binding.checkBox5.isChecked()) {
            if (TextUtils.isNotEmpty(binding.editText.getText())) {
                viewModel.updateNegativeOptions("opt_5", binding.editText.getText().toString(), true);
            }
        }
    }
}
