/*
 * Dialog fragment with buttons to save or navigate to a parked-car location, add or view a note,
 * take or view a photo, and delete the location. newInstance stores the MyLocationData as JSON and
 * a "new location" flag in the arguments; onCreate injects FindMyCarManager and reads both back.
 * onCreateView derives hasNote, hasPhoto and hasLocation, which choose the button icons and what
 * each click does. While a new location's dialog is resumed a temporary marker shows its position,
 * and dismissing removes it. Taking a photo checks the storage permission, launches the camera and
 * saves the image path in onActivityResult.
 */
package com.talvabex.travipay.map;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.talvabex.shared.PermissionManager;
import com.talvabex.shared.utils.GsonParceler;
import com.talvabex.shared.utils.MyAndroidHelper;
import com.talvabex.travipay.R;
import com.talvabex.travipay.managers.AdjustEvents;
import com.talvabex.travipay.map.di.MapActivityComponent;
import com.talvabex.travipay.map.park.FindMyCarManager;
import com.talvabex.travipay.model.MyLocationData;
import com.talvabex.travipay.utils.CameraHelper;
import com.talvabex.travipay.utils.GuiUtils;

import dagger.utils.DaggerService;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class FindMyCarSmartDialog extends SmartActionBaseFragment {
    @BindView(R.id.btn_save_location)
    ImageButton btnSaveLocation;
    @BindView(R.id.btn_save_note)
    ImageButton btnSaveNote;
    @BindView(R.id.btn_save_photo)
    ImageButton btnSavePhoto;

    /**
     * Argument keys, written in newInstance and read back in onCreate.
     */
    private static String EXTRA_MY_LOC_DATA = "EXTRA_MY_LOC_DATA";
    private static String EXTRA_IS_NEW = "EXTRA_IS_NEW";

    /**
     * Set in onCreateView from locationData; the click handlers branch on them.
     */
    private boolean hasNote = false;
    private boolean hasPhoto = false;
    private boolean hasLocation = false;

    // base params
    private MyLocationData locationData;
    /**
     * True while the position is not saved yet; hasLocation is its negation.
     */
    private boolean isNewLocation;

    /**
     * Created lazily and reused, so the photo path recorded when the camera intent is built can be
     * read back in onActivityResult.
     */
    private CameraHelper cameraHelper;

    @Inject
    FindMyCarManager findMyCarManager;

    public FindMyCarSmartDialog() {
        this.iconOffsetPx = -GuiUtils.dpToPx(48);
    }


    public static FindMyCarSmartDialog newInstance(MyLocationData locData, boolean isNewLocation) {
        FindMyCarSmartDialog fragment = new FindMyCarSmartDialog();
        Bundle args = new Bundle();
        args.putBoolean(EXTRA_IS_NEW, isNewLocation);
        // Written with a plain Gson and read back in onCreate with GsonParceler.gson().
        args.putString(EXTRA_MY_LOC_DATA, new Gson().toJson(locData));
        fragment.setArguments(args);
        return fragment;
    }

    private CameraHelper getCameraHelper() {
        if (cameraHelper == null) {
            cameraHelper = new CameraHelper(getActivity());
        }
        return cameraHelper;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((MapActivityComponent) DaggerService.from(getActivity())).inject(this);

        // Requires the arguments set by newInstance; a fragment built another way has none to
        // read.
        locationData = GsonParceler.gson().fromJson(getArguments().getString(EXTRA_MY_LOC_DATA), MyLocationData.class);
        isNewLocation = getArguments().getBoolean(EXTRA_IS_NEW);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The fragment is its own dismiss listener, so onDismiss runs and removes the temporary
        // marker.
        dialog.setOnDismissListener(this);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View layoutView = inflater.inflate(R.layout.findmycar_smart_action_selector, container, false);

        ButterKnife.bind(this, layoutView);

        hasNote = !TextUtils.isEmpty(locationData.note);
        File file = new File(!TextUtils.isEmpty(locationData.image) ? locationData.image : "");
        // A photo counts only if its file still exists on disk; a stored path whose file is gone
        // shows the plain camera icon.
        hasPhoto = file.exists();
        // Only a location that is already saved can be navigated to.
        hasLocation = !isNewLocation;

        // Example: a saved location shows the map icon and navigates; a new one shows the car icon
        // and saves.
        btnSaveLocation.setImageResource(hasLocation ? R.drawable.ic_map_24dp_white : R.drawable.ic_car_white_24dp);
        btnSaveNote.setImageResource(hasNote ? R.drawable.ic_smart_note_active : R.drawable.ic_smart_note);
        btnSavePhoto.setImageResource(hasPhoto ? R.drawable.ic_smart_camera_active : R.drawable.ic_smart_camera);

        return layoutView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only a new location with a known position gets a temporary marker.
        if (this.isNewLocation && locationData.position != null) {
            findMyCarManager.addTempMarker(locationData.position);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Removal is requested on every dismiss, whether or not a marker was added.
        findMyCarManager.removeTempMarker();
        super.onDismiss(dialog);
    }


    @OnClick(R.id.btn_save_location)
    void onSaveLocation() {
        // Opens external driving directions to the saved latitude and longitude through an
        // ACTION_VIEW intent.
        if (this.hasLocation) {
            // navigate to
            this.mActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://maps.google.com/maps?dirflg=d&daddr=" + locationData.position.latitude + "," + locationData.position.longitude)));
        } else {
            // save, don't navigate
            findMyCarManager.saveAndShowNewLocation(new MyLocationData(locationData.position), true);
            // Records an analytics event for the newly saved location.
            AdjustEvents.trackEvent("tugke9");
            // Allowing state loss lets the dialog close even after the fragment's state has been
            // saved.
            dismissAllowingStateLoss();
            Toast.makeText(getActivity(), R.string.map_car_location_added, Toast.LENGTH_SHORT).show();
        }
    }


    @OnClick(R.id.btn_save_note)
    void onSaveNote() {
        // Both branches open the same note dialog; only the existing-note case records an event.
        if (this.hasNote) {
            // show note too.
            findMyCarManager.saveNoteDialog(locationData);
            AdjustEvents.trackEvent("jkbwid");
        } else {
            // add a dialog
            findMyCarManager.saveNoteDialog(locationData);
        }
    }

    @OnClick(R.id.btn_save_photo)
    void onSavePhoto() {
        // The file is checked again at click time; if it was deleted since the view was built, the
        // click does nothing.
        if (this.hasPhoto) {
            File file = new File(locationData.image);
            if (file.exists()) {
                findMyCarManager.photoDialog(locationData);
            }
        } else {
            this.addPhoto();
        }
    }

    @OnClick(R.id.btn_delete_car_position)
    void onDeletePostion() {
        // A new location has nothing stored to delete; the dialog closes in both cases.
        if (!this.isNewLocation) {
            findMyCarManager.deleteMyCarLocation();
        }
        dismissAllowingStateLoss();

    }

    /**
     * Request code for the camera activity, matched in onActivityResult.
     */
    private static final int RESULT_LOAD_IMG = 343;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Timber.d("onActivityResult()");

        // Cancelled camera runs and other request codes are ignored.
        if (requestCode == RESULT_LOAD_IMG && resultCode == Activity.RESULT_OK) {
            try
            {
                // The path comes from the same helper that built the camera intent.
                File imgFile = new File(getCameraHelper().getCurrentPhotoPath());
                if (imgFile.exists()) {
                    // Adds the picture to the gallery, then stores its path on the location and
                    // saves it.
                    getCameraHelper().galleryAddPic();

                    locationData.image = getCameraHelper().getCurrentPhotoPath();
                    findMyCarManager.saveAndShowNewLocation(locationData, true);

                    dismissAllowingStateLoss();
                    Toast.makeText(getActivity(), R.string.map_car_photo_saved, Toast.LENGTH_SHORT).show();

                } else {
                    Timber.d("onActivityResult > File doesn't exists.");
                }
            } catch (Exception ex) {
                // Any failure is only printed; the dialog stays open and no toast is shown.
                ex.printStackTrace();
            }
        }
    }




    @Override
    public void onRequestPermissionsResult(final int requestCode, final String permissions[],
                                           final int[] grantResults) {
        switch (requestCode) {

            // Handles the storage permission request sent from addPhoto.
            case REQUEST_CODE_ASK_PERMISSIONS: {
                // an interrupted request delivers empty results
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // permission granted, try again
                    this.addPhoto();
                } else {
                    // A denial or interrupted request shows a dialog that leads to the app
                    // settings.
                    showDialogPremissionRationale();
                }
            }
            // Prevents falling through to the default case.
            break;

            default: {
                // Other request codes go to the base class.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }

    }

    /**
     * Request code for the storage permission, matched in onRequestPermissionsResult.
     */
    public static final int REQUEST_CODE_ASK_PERMISSIONS = 4;

    private void addPhoto() {
        // Without storage permission the camera is not opened; if the permission is granted,
        // onRequestPermissionsResult calls addPhoto again.
        if (!PermissionManager.externalStorage(getContext())) {
            // there's need of granting any permission.
            List<String> permissionList = new ArrayList<>(3);
            // Only one permission is requested.
            permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);

            requestPermissions(permissionList.toArray(new String[permissionList.size()]), REQUEST_CODE_ASK_PERMISSIONS);
        } else {
            // open only AFTER permission is granted
            Intent intentPhoto = getCameraHelper().dispatchTakePictureIntent();
            // A null intent means the helper could not prepare a picture, so the code goes to the
            // failure toast.
            if (intentPhoto != null) {
                try {
                    startActivityForResult(intentPhoto, RESULT_LOAD_IMG);
                    AdjustEvents.trackEvent("inbrvw");
                    // Returning here skips the failure toast after a successful launch.
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Reached when the intent is null or starting the activity threw.
            Toast.makeText(getActivity(), "Cannot open camera application.", Toast.LENGTH_SHORT).show();
        }
    }

    private void showDialogPremissionRationale() {

        // Cancellable dialog with one neutral button that opens the app settings page.
        AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setMessage(R.string.perm_external_storage_final)
                .setCancelable(true)
                .setNeutralButton(R.string.settings_title, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        MyAndroidHelper.openAppSettingsPage(getActivity());
                    }
                })
                .create();

        dialog.show();
    }
}
