/*
 * Hosts one survey screen, chosen by a tag in the start intent: the details, negative or positive
 * fragment. getStartIntent builds that intent. On first creation, onCreate reads the tag, sets the
 * toolbar title and adds the matching fragment under the same tag. On recreation the fragment
 * manager restores the fragment already added, so no second copy is added.
 */
package com.talvabex.app.travipay.survey;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.talvabex.app.travipay.R;
import com.talvabex.appcore.BaseActivity;
import com.talvabex.appcore.utils.TextUtils;

public class SurveyActivity extends BaseActivity {

    /**
     * These three values are the only tags setupUI recognises, and callers pass one of them to
     * getStartIntent.
     */
    static final String SURVEY_POSITIVE_FRAGMENT_TAG = "POSITIVE_FRAGMENT_TAG";
    static final String SURVEY_NEGATIVE_FRAGMENT_TAG = "NEGATIVE_FRAGMENT_TAG";
    static final String SURVEY_DETAILS_FRAGMENT_TAG = "DETAILS_FRAGMENT_TAG";

    private static final String FRAGMENT_TAG_KEY = "FRAGMENT_TAG_KEY";

    public static Intent getStartIntent(@NonNull Context context, @NonNull String fragmentTag) {
        final Intent intent = new Intent(context, SurveyActivity.class);
        intent.putExtra(FRAGMENT_TAG_KEY, fragmentTag);
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_survey);
        // Skipped when restoring from saved state, because the fragment manager re-adds the
        // earlier fragment itself.
        if (savedInstanceState == null) {
            setupUI();
        }
    }

    private void setupUI() {
        final String fragmentTag;
        if (getIntent() != null) {
            fragmentTag = getIntent().getStringExtra(FRAGMENT_TAG_KEY);
        } else {
            fragmentTag = null;
        }
        // A missing or empty tag leaves the container empty with no title set. An unknown tag
        // reaches the default branch with the same result.
        if (TextUtils.isEmpty(fragmentTag)) {
            return;
        }
        switch (fragmentTag) {
            case SURVEY_DETAILS_FRAGMENT_TAG:
                setToolbarTitle(R.string.park_pay_details_label);
                showFragment(new SurveyDetailsFragment(), fragmentTag);
                break;
            case SURVEY_NEGATIVE_FRAGMENT_TAG:
                setToolbarTitle(R.string.survey_activity_title);
                showFragment(new SurveyNegativeFragment(), fragmentTag);
                break;
            case SURVEY_POSITIVE_FRAGMENT_TAG:
                setToolbarTitle(R.string.survey_activity_title);
                showFragment(new SurveyPositiveFragment(), fragmentTag);
                break;
            default:
                break;
        }
    }

    private void setToolbarTitle(@StringRes int title) {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getString(title));
        // The toolbar's navigation icon closes the activity.
        toolbar.setNavigationOnClickListener(v -> finish());
    }

    private void showFragment(@NonNull Fragment fragment, @NonNull String tag) {
        // The fragment is added under the given tag. The commit allows state loss, so it does not
        // throw if the state was already saved.
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.fragmentContainer, fragment, tag)
                .commitAllowingStateLoss();
    }
}
