/*
 * Full-screen dialog that shows one consent's text under a title and reports a screen name for
 * analytics based on which title it was given. The title resource id and HTML content travel in
 * the fragment arguments from newInstance. They are read back in onCreate and applied to the
 * inflated binding in onViewCreated. The toolbar's back arrow and the close button both call the
 * activity's back handling.
 */
package com.talvabex.app.travipay.gdpr.growth;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talvabex.app.travipay.R;
import com.talvabex.app.travipay.databinding.FragmentConsentDetailsBinding;
import com.talvabex.appcore.FullScreenDialog;
import com.talvabex.appcore.analytics.ScreenName;

public class ConsentDetailsFragment extends FullScreenDialog {
    public static final String CONSENT_DETAILS_FRAGMENT_TAG = "CONSENT_DETAILS_FRAGMENT_TAG";

    private static final String ARG_TITLE = "ARG_TITLE";
    private static final String ARG_CONTENT = "ARG_CONTENT";

    private FragmentConsentDetailsBinding binding;
    private int titleId;
    private String content;

    /**
     * The values go into the arguments Bundle so they are restored if the system recreates the
     * fragment.
     */
    public static ConsentDetailsFragment newInstance(int titleId, String content) {
        final ConsentDetailsFragment fragment = new ConsentDetailsFragment();
        final Bundle args = new Bundle();
        args.putInt(ARG_TITLE, titleId);
        args.putString(ARG_CONTENT, content);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, titleId stays 0 and content stays null.
        if (getArguments() != null) {
            titleId = getArguments().getInt(ARG_TITLE);
            content = getArguments().getString(ARG_CONTENT);
        }
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        binding = FragmentConsentDetailsBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (binding == null) {
            return;
        }

        String title = "";
        // A titleId of 0 means no title, so the toolbar title stays empty rather than getString
        // being called with id 0.
        if (titleId != 0) {
            title = getString(titleId);
        }

        binding.toolbar.setTitle(title);
        binding.toolbar.setNavigationIcon(R.drawable.ic_navigation_arrow_back);
        binding.toolbar.setNavigationOnClickListener(v -> requireActivity().onBackPressed());

        // A line break is placed before the content; a null content is appended as the text null.
        binding.textViewContent.setText(Html.fromHtml("<br/>" + content));

        binding.buttonClose.setOnClickListener(v -> requireActivity().onBackPressed());
    }

    @Override
    public void onResume() {
        super.onResume();
        final String screenName;

        // Any title other than the privacy and terms titles, including 0, is reported as
        // legal_marketing.
        if (titleId == R.string.consent_privacy_consent_title) {
            screenName = "legal_data_privacy";
        } else if (titleId == R.string.consent_tos_consent_title) {
            screenName = "legal_toc";
        } else {
            screenName = "legal_marketing";
        }

        if (getActivity() == null) {
            return;
        }
        ScreenName.setCurrentScreen(getActivity(), screenName);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared once the views are destroyed; onViewCreated returns early when it is null.
        binding = null;
    }
}
