/*
 * Lets the user write a support message with an email and a subject chosen from a spinner,
 * validates both text fields, and hands the send to a FeedbackProgressDialog fragment. onCreate
 * injects sessionManager and analytics and prefills the message from an intent extra. It also
 * prefills the email from the stored profile, then wires the spinner and the submit button.
 * onSubmit adds the dialog only when validation passes. The dialog calls back onSuccess after a
 * successful send, which records analytics, shows a toast and closes the screen.
 */
package com.talvabex.app.travipay.activity.feedback;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import com.talvabex.app.di.AppComponent;
import com.talvabex.app.travipay.MyApplication;
import com.talvabex.app.travipay.R;
import com.talvabex.app.travipay.databinding.ActivityFeedbackBinding;
import com.talvabex.appcore.AuthChecker;
import com.talvabex.appcore.BaseActivity;
import com.talvabex.appcore.analytics.Analytics;
import com.talvabex.appcore.analytics.Event;
import com.talvabex.appcore.analytics.ScreenName;
import com.talvabex.appcore.di.ActivityScope;
import com.talvabex.appcore.session.SessionManager;
import com.talvabex.appcore.utils.ComponentProvider;
import com.talvabex.appcore.utils.OnItemSelectedListenerAdapter;
import com.talvabex.appcore.utils.Validators;
import com.talvabex.core.model.TravipayProfile;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class FeedbackActivity extends BaseActivity {

    private ActivityFeedbackBinding binding;

    @Inject
    SessionManager sessionManager;

    @Inject
    Analytics analytics;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((Component) ComponentProvider.from(this)).inject(this);
        binding = ActivityFeedbackBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.toolbar.setNavigationOnClickListener(v -> finish());

        // An optional extra that preloads the message; when it is absent the field is given null
        // and stays empty.
        String extraMessage = getIntent().getStringExtra("extra_feedback_content");
        binding.editMessage.setText(extraMessage);

        AuthChecker.with(this, () -> {
            TravipayProfile profile = sessionManager.getProfile();
            // The email is prefilled only when a profile exists and has an email; otherwise the
            // field is left as it is.
            if (profile != null && profile.email() != null) {
                binding.editEmail.setText(profile.email());
            }
        });

        binding.btnSubmit.setOnClickListener(v -> onSubmit());
        setupSubjects();
    }

    private void setupSubjects() {
        // The hint is shown by comparing the selected item's text with this resource string, so it
        // depends on getSubjects containing feedback_subject_2. Selecting the third entry, index
        // 2, shows the hint, and any other entry hides it.
        final String paypalSubject = getResources().getString(R.string.feedback_subject_2);
        List<String> subjects = getSubjects();
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.item_feedback_subject, subjects);
        binding.spinnerSubject.setAdapter(adapter);
        binding.spinnerSubject.setOnItemSelectedListener(new OnItemSelectedListenerAdapter() {
            @Override
            public void onItemSelected(final AdapterView<?> parent, final View view, final int position, final long id) {
                super.onItemSelected(parent, view, position, id);

                boolean isPaypalSubject = paypalSubject
                        .equals(adapter.getItem(position));
                binding.lblPaypalHint.setVisibility(isPaypalSubject ? View.VISIBLE : View.GONE);
            }
        });
        binding.lblPaypalHint.setVisibility(View.GONE);
    }

    /**
     * The order here is the spinner order. The selected item's text, not its position, is what
     * gets sent as the topic.
     */
    private List<String> getSubjects() {
        ArrayList<String> list = new ArrayList<>();
        list.add(getResources().getString(R.string.feedback_subject_0));
        list.add(getResources().getString(R.string.feedback_subject_1));
        list.add(getResources().getString(R.string.feedback_subject_2));
        list.add(getResources().getString(R.string.feedback_subject_3));
        list.add(getResources().getString(R.string.feedback_subject_4));
        return list;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Logged on every start, including when the user returns to the screen, not only on
        // creation.
        analytics.anonymousEvent(Event.SUPPORT_SCREEN);
    }

    @Override
    protected void onResume() {
        super.onResume();
        ScreenName.setCurrentScreen(this, "feedback");
    }

    @Override
    public Object onCreateActivityComponent() {
        return DaggerFeedbackActivity_Component.builder()
                .appComponent(MyApplication.getInstance().component())
                .build();
    }

    /**
     * Called by FeedbackProgressDialog after the send succeeds; the activity closes itself here.
     */
    public void onSuccess() {
        analytics.anonymousEvent(Event.SUPPORT_MESSAGE_SENT);
        Toast.makeText(this, R.string.feedback_success, Toast.LENGTH_SHORT).show();
        finish();
    }

    void onSubmit() {
        String email = binding.editEmail.getText().toString();
        String message = binding.editMessage.getText().toString().trim();
        String topic = (String) binding.spinnerSubject.getSelectedItem();

        int errorCount = 0;

        // Both checks run on every submit, so each failing field shows its error at the same time
        // and a passing field has its old error cleared.
        if (!Validators.isValidEmail(email)) {
            errorCount++;
            binding.textInputEmail.setError(getString(R.string.feedback_email_error));
        } else {
            binding.textInputEmail.setError(null);
        }

        // The trimmed message must be longer than 5 characters: "hello" fails with length 5, while
        // "hello!" passes with length 6.
        if (TextUtils.isEmpty(message) || message.length() <= 5) {
            errorCount++;
            binding.textInputMessage.setError(getString(R.string.feedback_message_error));
        } else {
            binding.textInputMessage.setError(null);
        }

        if (errorCount == 0) {
            // The dialog is added by tag with commitAllowingStateLoss, so the commit does not
            // throw if the activity state was already saved.
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(FeedbackProgressDialog.newInstance(message, email, topic),
                            FeedbackProgressDialog.class.getSimpleName())
                    .commitAllowingStateLoss();
        }
    }

    @ActivityScope
    @dagger.Component(dependencies = AppComponent.class)
    public interface Component {
        void inject(FeedbackActivity activity);
    }
}
