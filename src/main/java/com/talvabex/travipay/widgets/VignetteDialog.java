/*
 * Shows a reminder dialog for each city, with its "don't show again" choice kept in a private
 * SharedPreferences file. newInstance passes the city id through fragment arguments, and onCreate
 * reads it back. showIfNeeded adds the dialog only while that city's key is not true. A checked
 * box writes the key on dismissal, and clearCheckboxes wipes every key so all cities show again.
 */
package com.talvabex.travipay.widgets;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talvabex.travipay.R;

public class VignetteDialog extends DialogFragment {
    public static final String EXTRA_CITY_ID = "EXTRA_CITY_ID";
    /**
     * Name of the preferences file that showIfNeeded, onDismiss and clearCheckboxes all use.
     */
    public static final String VIGNETTE_REMINDERS = "vignette_reminders";
    /**
     * Keys are this prefix followed by the city id; for example, city 5 gives "city_id_5".
     */
    public static final String CITY_ID_PREFIX = "city_id_";

    @BindView(R.id.checkbox) CheckBox checkBox;

    /**
     * Fraction of screen width that onStart takes off the dialog width.
     */
    private float SCREEN_PERCRENTAGE = 0.07f;

    int cityId;

    public static VignetteDialog newInstance(int cityId) {
        VignetteDialog fragment = new VignetteDialog();
        fragment.setCancelable(true);
        Bundle args = new Bundle();
        args.putInt(EXTRA_CITY_ID, cityId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment has to come from newInstance; without arguments, getArguments() returns
        // null and this line throws. Reading from arguments also restores cityId after the
        // fragment is recreated.
        cityId = getArguments().getInt(EXTRA_CITY_ID);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.vignette_dialog, container, false);
        ButterKnife.bind(this, layout);
        getDialog().setTitle(R.string.vignette_title);
        return layout;
    }

    @Override
    public void onStart() {
        super.onStart();
        try {
            Display display = getActivity().getWindowManager().getDefaultDisplay();
            Point screenSize = new Point();
            display.getSize(screenSize);
            int dw = screenSize.x;

            // Leave a small margin on both sides of the screen
            WindowManager.LayoutParams params = new WindowManager.LayoutParams();
            // Copying the current attributes keeps everything except width and height unchanged.
            params.copyFrom(getDialog().getWindow().getAttributes());
            // For example, a screen 1080 px wide gives 1080 - 75.6 = 1004.4, which the cast
            // truncates to 1004 px.
            params.width = (int) (dw - (dw * SCREEN_PERCRENTAGE));
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            getDialog().getWindow().setAttributes(params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void showIfNeeded(FragmentActivity context, int cityId) {
        SharedPreferences preferences = context.getSharedPreferences(VignetteDialog.VIGNETTE_REMINDERS, Context.MODE_PRIVATE);
        // A missing key reads as false, so a city with no stored choice shows the dialog.
        boolean needShow = !preferences.getBoolean(CITY_ID_PREFIX + cityId, false);
        if (needShow) {
            context.getSupportFragmentManager().beginTransaction()
                    .add(newInstance(cityId), VignetteDialog.class.getSimpleName())
                    .commitAllowingStateLoss();
        }
    }

    @OnClick(R.id.btn_download)
    void onDownload() {
        getActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/vignette/")));
    }

    @OnClick(R.id.btn_close)
    void onCloseClick() {
        dismissAllowingStateLoss();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // If the box is unchecked, the key is left alone and the dialog keeps appearing for this
        // city.
        if (checkBox.isChecked()) {
            SharedPreferences preferences = getContext().getSharedPreferences(VignetteDialog.VIGNETTE_REMINDERS, Context.MODE_PRIVATE);
            // commit writes synchronously, before onDismiss returns.
            preferences.edit().putBoolean(CITY_ID_PREFIX + cityId, true).commit();
        }
    }

    public static void clearCheckboxes(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(VignetteDialog.VIGNETTE_REMINDERS, Context.MODE_PRIVATE);
        // Removes every key in the file, not just one city's key.
        preferences.edit().clear().commit();
    }
}
