/*
 * Shows a per-city dialog offering a vignette download link, unless the user earlier asked to skip
 * the reminder for that city. showIfNeeded checks the skip flag in the vignette store and adds a
 * new instance that carries the city id in its arguments; onCreate reads that id back and logs an
 * opened event. The buttons wired in onViewCreated either open the configured URL in an outside
 * viewer or dismiss the dialog. onDismiss saves the checkbox choice for the city and logs the
 * close, and onStart sizes the window to 93% of the screen width.
 */
package com.talvabex.app.travipay.park_payment.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.talvabex.app.travipay.MyApplication;
import com.talvabex.app.travipay.R;
import com.talvabex.app.travipay.databinding.DialogVignetteBinding;
import com.talvabex.appcore.analytics.Analytics;
import com.talvabex.appcore.analytics.Event;
import com.talvabex.appcore.storage.PreferenceProvider;
import com.talvabex.appcore.utils.ActivityUtils;
import com.talvabex.core.utils.Reporting;

import timber.log.Timber;

public class VignetteDialog extends DialogFragment {
    /**
     * Fraction of the screen width taken off the dialog width in onStart; on a 1080-pixel-wide
     * display the width is 1080 - 0.07 * 1080 = 1004.4, cast down to 1004.
     */
    private static final float SCREEN_PERCENTAGE = 0.07f;
    private static final String EXTRA_CITY_ID = "EXTRA_CITY_ID";
    private String cityId;

    /**
     * Adds the dialog only when the store has not marked this cityId as skipped;
     * commitAllowingStateLoss lets the call run even after the host has saved its state.
     */
    public static void showIfNeeded(@NonNull final FragmentManager manager, @NonNull String cityId) {
        if (!PreferenceProvider.getVignetteStore().shouldSkipReminderForCityId(cityId)) {
            manager.beginTransaction()
                    .add(newInstance(cityId), VignetteDialog.class.getName())
                    .commitAllowingStateLoss();
        }
    }

    /**
     * Puts the city id into the arguments so it survives fragment recreation, where onCreate reads
     * it again.
     */
    private static VignetteDialog newInstance(@NonNull String cityId) {
        VignetteDialog dialog = new VignetteDialog();
        dialog.setCancelable(true);
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_CITY_ID, cityId);
        dialog.setArguments(bundle);

        return dialog;
    }

    private DialogVignetteBinding binding;

    private Analytics analytics;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The id set by newInstance; onDismiss needs it to record a skip for the right city.
        cityId = getArguments().getString(EXTRA_CITY_ID);
        analytics = MyApplication.getInstance().appCoreComponent().analytics();
        // Logged from onCreate, so it fires again each time the fragment is recreated.
        analytics.anonymousEvent(Event.VIGNETTE_OPENED);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = DialogVignetteBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (binding != null) {
            getDialog().setTitle(R.string.vignette_title);
            binding.btnClose.setOnClickListener(view1 -> onCloseClick());
            binding.btnDownload.setOnClickListener(view1 -> onDownload());
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        try {
            // Measures the activity's default display; any exception, such as a missing activity
            // or window, is only logged and the dialog keeps its default size.
            Display display = getActivity().getWindowManager().getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            int width = size.x;
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            // Copies the current window attributes so that only width and height change.
            layoutParams.copyFrom(getDialog().getWindow().getAttributes());
            layoutParams.width = (int) (width - (SCREEN_PERCENTAGE * width));
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            getDialog().getWindow().setAttributes(layoutParams);
        } catch (Exception e) {
            Timber.i(e);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // A window feature must be requested before content is set, so it is done here on the new
        // dialog, before the fragment attaches its view.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        Context context = getContext();
        // When detached, it returns before any preference write or analytics event.
        if (context == null) {
            return;
        }
        // A checked box stores a per-city skip, after which showIfNeeded does nothing for this
        // cityId; the deactivate event is sent before the closed event.
        if (binding.checkbox.isChecked()) {
            PreferenceProvider.getVignetteStore().skipReminderForCityId(cityId);
            analytics.anonymousEvent(Event.VIGNETTE_DEACTIVATE);
        }
        // Sent on every dismiss that has a context, whether from the close button or from
        // cancelling.
        analytics.anonymousEvent(Event.VIGNETTE_CLOSED);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        binding = null;
    }

    void onDownload() {
        final Context context = getContext();
        if (context == null) {
            Timber.wtf("Impossible case - context null on button interaction");
            return;
        }
        analytics.anonymousEvent(Event.VIGNETTE_DOWNLOAD);
        Uri uri = Uri.parse(context.getString(R.string.url_vignette));
        // The helper reports whether a viewer could be started; on failure a warning is reported
        // and the dialog stays open.
        boolean success = ActivityUtils.startViewActionWithUri(context, uri);
        if (!success) Reporting.warning(new RuntimeException("A user is unable to launch the Vignette URI"));
    }

    void onCloseClick() {
        // Tolerates a saved host state and still goes through onDismiss, which records the
        // checkbox.
        dismissAllowingStateLoss();
    }
}
