/*
 * Shows a dialog whose title, body, footer and two button labels come from a
 * MigrationInfoResponse, each picked for the device's default language code. The response travels
 * through the fragment arguments: newInstance stores it, onCreate reads it into migrationInfo, and
 * onViewCreated fills the binding inflated in onCreateView. onStart then sets the window to 93% of
 * the screen width. The first button opens the store URL and the second a translated help-desk
 * URL, both through an ACTION_VIEW intent.
 */
package com.talvabex.app.migration;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.talvabex.app.travipay.databinding.DialogAppMigrationBinding;
import com.talvabex.core.managers.LocaleManager;
import com.talvabex.core.model.MigrationInfoResponse;

import timber.log.Timber;

/**
 * Dialog fragment displaying a {@link com.talvabex.app.travipay.R.layout#dialog_app_migration} layout,
 * with texts and links coming from the {@link MigrationInfoResponse} object.
 */
public class AppMigrationDialog extends DialogFragment {
    /**
     * Extra key holding the migration info data (Parcelable type).
     */
    private static final String EXTRA_RESPONSE = "EXTRA_RESPONSE";

    /**
     * Field holding the migration info passed in the fragment arguments.
     */
    private MigrationInfoResponse migrationInfo;

    /**
     * Cached dialog's view binding. Created in onCreateView and set to null in onDestroy.
     */
    @Nullable
    private DialogAppMigrationBinding binding;

    public static AppMigrationDialog newInstance(MigrationInfoResponse migrationInfo) {
        AppMigrationDialog dialog = new AppMigrationDialog();
        // setCancelable(false) stops back presses and outside taps from dismissing the dialog.
        dialog.setCancelable(false);

        Bundle bundle = new Bundle();
        // Keeping the response in the arguments bundle lets it survive fragment recreation, which
        // a plain field assignment would not.
        bundle.putParcelable(EXTRA_RESPONSE, migrationInfo);
        dialog.setArguments(bundle);

        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The fragment must be created through newInstance, since onViewCreated and both button
        // listeners dereference migrationInfo.
        migrationInfo = (MigrationInfoResponse) getArguments().getParcelable(EXTRA_RESPONSE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the DialogFragment attaches the returned root view
        // itself.
        binding = DialogAppMigrationBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // This one language code selects every text below; onMoreInfo recomputes it when the help
        // link is opened.
        String appLanguage = LocaleManager.getDefaultLanguageCode(getContext().getResources());

        if (binding != null) {
            // Set the texts from the response object, using the translation for the default language code
            binding.title.setText(migrationInfo.title().getTranslationForLocale(appLanguage));
            binding.content.setText(migrationInfo.content().getTranslationForLocale(appLanguage));
            binding.footer.setText(migrationInfo.footer().getTranslationForLocale(appLanguage));
            binding.button1.setText(migrationInfo.button1().getTranslationForLocale(appLanguage));
            binding.button2.setText(migrationInfo.button2().getTranslationForLocale(appLanguage));

            binding.button1.setOnClickListener(v -> onDownload());
            binding.button2.setOnClickListener(v -> onMoreInfo());
        }
    }

    /**
     * Fraction of the screen width left free: on a 1080-pixel-wide display the dialog width is
     * (int)(1080 - 75.6) = 1004 pixels.
     */
    private static final float SCREEN_PERCENTAGE = 0.07f;

    @Override
    public void onStart() {
        super.onStart();

        // Any exception while reading the display or window is logged at info level, and the
        // dialog then keeps its default window size.
        try {
            Display windowService = getActivity().getWindowManager().getDefaultDisplay();
            Point size = new Point();
            windowService.getSize(size);
            int screenWidth = size.x;

            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            // Copying the current attributes first keeps every other window setting, so only width
            // and height change.
            layoutParams.copyFrom(getDialog().getWindow().getAttributes());
            layoutParams.width = (int) (screenWidth - (screenWidth * SCREEN_PERCENTAGE));
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

            getDialog().getWindow().setAttributes(layoutParams);
        } catch (Exception e) {
            timber.log.Timber.i(e);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The title feature has to be requested before the dialog content is set, which is why it
        // is done here and not in onStart.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        return dialog;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Clearing the binding releases the view hierarchy held by this fragment; onViewCreated
        // checks it for null before use.
        binding = null;
    }

    // Download button listener
    void onDownload() {
        // Listeners fire only while the view is attached, so a null context is logged with wtf and
        // the click is ignored.
        if (getContext() == null) {
            Timber.wtf("Impossible case - context null on button interaction");
            return;
        }

        // The store URL is used as given, unlike the help-desk URL, which is chosen per language.
        String url = migrationInfo.googlePlayStoreUrl();

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        startActivity(intent);
    }

    // 'More information' button listener
    void onMoreInfo() {
        if (getContext() == null) {
            Timber.wtf("Impossible case - context null on button interaction");
            return;
        }

        String appLanguage = LocaleManager.getDefaultLanguageCode(getContext().getResources());

        // Picks the help-desk link for the same language code used for the dialog texts.
        String url = migrationInfo.helpDeskUrl().getTranslationForLocale(appLanguage);

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        startActivity(intent);
    }
}
