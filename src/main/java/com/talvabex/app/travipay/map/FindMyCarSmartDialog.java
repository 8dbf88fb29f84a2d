/*
 * Smart action selector for the saved car position. The base class places it over the map centre.
 * It receives the location data as JSON plus a flag that says whether the position is new (not yet
 * saved). Four buttons either save or navigate to the position, open the note dialog, take or show
 * a photo, or delete the saved position, mostly by delegating to FindMyCarManager. Taking a photo
 * first checks storage permission: request code 4 asks for it, and request code 343 launches the
 * camera. onActivityResult then stores the image path and saves the location. Every dismissal
 * removes the temporary map marker.
 */
package com.talvabex.app.travipay.map;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.talvabex.app.travipay.R;
import com.talvabex.app.travipay.databinding.FindmycarSmartActionSelectorBinding;
import com.talvabex.app.travipay.map.di.MapComponent;
import com.talvabex.app.travipay.map.managers.MapPaddingManager;
import com.talvabex.app.travipay.map.park.FindMyCarManager;
import com.talvabex.app.travipay.utils.CameraHelper;
import com.talvabex.appcore.analytics.Analytics;
import com.talvabex.appcore.analytics.Event;
import com.talvabex.appcore.utils.ComponentProvider;
import com.talvabex.appcore.utils.PermissionManager;
import com.talvabex.core.model.MyLocationData;
import com.talvabex.core.utils.GsonHelper;
import com.talvabex.core.utils.LocationUtils;
import com.talvabex.core.utils.MyAndroidHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class FindMyCarSmartDialog extends BaseSmartActionDialogFragment {
    private static final String EXTRA_IMAGE_PATH = "EXTRA_IMAGE_PATH";
    private static final String EXTRA_MY_LOC_DATA = "EXTRA_MY_LOC_DATA";
    private static final String EXTRA_IS_NEW = "EXTRA_IS_NEW";

    /**
     * Injected in onCreate through MapComponent, so none of these fields can be used before that
     * call.
     */
    @Inject
    FindMyCarManager findMyCarManager;
    @Inject
    MapPaddingManager mapPaddingManager;
    @Inject
    Analytics analytics;

    /**
     * Destination file for the camera photo. Only its path survives recreation, through the saved
     * instance state.
     */
    private File imageFile;

    private MyLocationData locationData;
    /**
     * True when the position hasn't been saved yet. The location button then saves instead of
     * navigating, and deleting is skipped.
     */
    private boolean isNewLocation;
    /**
     * The three has-flags are derived in onViewCreated and decide both the button icons and what
     * each click does.
     */
    private boolean hasNote = false;
    private boolean hasPhoto = false;
    private boolean hasLocation = false;
    private FindmycarSmartActionSelectorBinding binding;

    public static FindMyCarSmartDialog newInstance(MyLocationData locationData, boolean isNew) {
        FindMyCarSmartDialog dialog = new FindMyCarSmartDialog();

        Bundle args = new Bundle();
        args.putBoolean(EXTRA_IS_NEW, isNew);
        // The location data travels as Gson JSON in the arguments and is parsed again in onCreate.
        args.putString(EXTRA_MY_LOC_DATA, GsonHelper.get().toJson(locationData));
        dialog.setArguments(args);

        return dialog;
    }

    public FindMyCarSmartDialog() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ((MapComponent) ComponentProvider.from(getContext())).inject(this);

        // locationData is rebuilt from the argument JSON on every creation. Changes made to it
        // later, such as an image path, are not written back into the arguments.
        locationData = GsonHelper.get().fromJson(getArguments().getString(EXTRA_MY_LOC_DATA), MyLocationData.class);
        isNewLocation = getArguments().getBoolean(EXTRA_IS_NEW);

        if (savedInstanceState != null) {
            String path = savedInstanceState.getString(EXTRA_IMAGE_PATH);
            if (path != null) {
                imageFile = new File(path);
            }
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setOnDismissListener(this);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FindmycarSmartActionSelectorBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        hasNote = !TextUtils.isEmpty(locationData.note);
        // An empty image path becomes File(""), which doesn't exist, so hasPhoto is false when
        // there is no image.
        hasPhoto = new File(TextUtils.isEmpty(locationData.image) ? "" : locationData.image).exists();
        hasLocation = !isNewLocation;

        if (binding != null) {
            // For a saved position the button shows a map icon and navigates. For a new one it
            // shows a car icon and saves.
            binding.btnSaveLocation.setImageResource(hasLocation ? R.drawable.ic_map_24dp_white : R.drawable.ic_car_white_24dp);
            binding.btnSaveNote.setImageResource(hasNote ? R.drawable.ic_smart_note_active : R.drawable.ic_smart_note);
            binding.btnSavePhoto.setImageResource(hasPhoto ? R.drawable.ic_smart_camera_active : R.drawable.ic_smart_camera);

            binding.btnSaveLocation.setOnClickListener(v -> onSaveLocation());
            binding.btnSaveNote.setOnClickListener(v -> onSaveNote());
            binding.btnSavePhoto.setOnClickListener(v -> onSavePhoto());
            binding.btnDeleteCarPosition.setOnClickListener(v -> onDeletePosition());
        }
    }

    @Override
    protected Rect getMapPadding() {
        // Rect order is left, top, right, bottom, which the base class uses to offset the centre.
        return new Rect(
                mapPaddingManager.getLeft(),
                mapPaddingManager.getTop(),
                mapPaddingManager.getRight(),
                mapPaddingManager.getBottom()
        );
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // imageFile is only set after addPhoto, so nothing is stored until a photo has been
        // started.
        if (imageFile != null) {
            outState.putString(EXTRA_IMAGE_PATH, imageFile.getAbsolutePath());
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Runs on every dismissal, including those after a save, delete or photo.
        findMyCarManager.removeTempMarker();
        super.onDismiss(dialog);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the view binding; the null check in onViewCreated covers the unset case.
        binding = null;
    }

    //region: Click listeners
    void onSaveLocation() {
        // A saved position opens driving directions; a new one is saved as a fresh MyLocationData
        // built from the position alone, without the note or image.
        if (hasLocation) {
            LocationUtils.navigateToWithGMapsDriving(getActivity(), null, locationData.position);
        } else {
            analytics.anonymousEvent(Event.MAP_FINDMYCAR_NEW_POSITION);
            findMyCarManager.saveAndShowNewLocation(new MyLocationData(locationData.position));
            dismissAllowingStateLoss();

            // show message
            Toast.makeText(getActivity(), R.string.map_car_location_added, Toast.LENGTH_SHORT).show();
        }
    }

    void onSaveNote() {
        // Both branches open the same note dialog; only adding a note to a position without one
        // logs the analytics event.
        if (hasNote) {
            findMyCarManager.saveNoteDialog(locationData);
        } else {
            analytics.anonymousEvent(Event.MAP_FINDMYCAR_NEW_POSITION);
            findMyCarManager.saveNoteDialog(locationData);
        }
    }

    void onSavePhoto() {
        // The file is checked again because it may have been deleted since onViewCreated. A
        // missing file makes the click do nothing.
        if (hasPhoto) {
            File dest = new File(locationData.image);
            if (dest.exists()) {
                findMyCarManager.photoDialog(locationData);
            }
        } else {
            analytics.anonymousEvent(Event.MAP_FINDMYCAR_NEW_POSITION);
            addPhoto();
        }
    }

    void onDeletePosition() {
        // A new, unsaved position has nothing to delete, but the dialog is still dismissed.
        if (!isNewLocation) { // Only delete if position is saved
            findMyCarManager.deleteMyCarLocation();
        }
        dismissAllowingStateLoss();
    }
    //endregion

    //region: Photo
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Timber.d("onActivityResult()");
        // 343 matches the request code passed to startActivityForResult in addPhoto.
        if (requestCode == 343) {
            if (resultCode == Activity.RESULT_OK) {
                try {
                    // A missing file or a failed gallery step is only logged, and the dialog stays
                    // open in that case.
                    if (imageFile.exists()) {
                        CameraHelper.addToGallery(getContext(), imageFile);

                        // add path to location data
                        locationData.image = imageFile.getAbsolutePath();

                        dismissAllowingStateLoss();

                        // show message
                        Toast.makeText(getActivity(), R.string.map_car_photo_saved, Toast.LENGTH_SHORT).show();
                    } else {
                        Timber.d("onActivityResult > File doesn't exists.");
                    }
                } catch (Exception e) {
                    Timber.e(e);
                }

                // Runs for any RESULT_OK, even when the photo step failed. In that case the
                // location is saved without an image path.
                try {
                    findMyCarManager.saveAndShowNewLocation(locationData);
                } catch (Exception e) {
                    Timber.e(e, "Failed to save new location to FindMyCarManager");
                }
            }
        }
    }

    /**
     * Request code for the storage permission prompt, matched in onRequestPermissionsResult.
     */
    static public final int REQUEST_CODE_ASK_PERMISSIONS = 4;

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[],
                                           int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CODE_ASK_PERMISSIONS:
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // permission was granted
                    addPhoto();
                } else {
                    // Permission denied
                    showDialogPermissionRationale();
                }
                break;
            default:
                // Any other request code goes to the default handling.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    private void addPhoto() {
        // Without storage permission the method asks for it and returns. The photo flow resumes
        // from onRequestPermissionsResult once the permission is granted.
        if (!PermissionManager.externalStorage(getContext())) {
            // Permission is missing and must be requested.
            List<String> perms = new ArrayList<>(3);
            perms.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            this.requestPermissions(perms.toArray(new String[0]), REQUEST_CODE_ASK_PERMISSIONS);
            return;
        }

        // Create the File where the photo should go
        try {
            // Assigned to the field before the camera starts, so onActivityResult and
            // onSaveInstanceState can find the file.
            imageFile = CameraHelper.createImageFile();

            // Continue only if the File was successfully created
            Intent takePictureIntent = CameraHelper.buildTakePictureIntent(getContext(), imageFile);
            startActivityForResult(takePictureIntent, 343);
        } catch (Exception ex) {
            Timber.e(ex, "Error occurred while creating the File");
            // A failure to create the file or build the intent is reported with a fixed English
            // message, not a string resource.
            Toast.makeText(getActivity(), "Cannot open camera application.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shown after a denial or cancelled request. Its only button opens the app's settings page so
     * the permission can be granted there.
     */
    private void showDialogPermissionRationale() {
        AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setMessage(R.string.perm_external_storage_final)
                .setCancelable(true)
                .setNeutralButton(R.string.settings_title, (dialog1, which) -> {
                    // open app settings so the permission can be granted there
                    MyAndroidHelper.openAppSettingsPage(getActivity());
                })
                .create();
        dialog.show();
    }
    //endregion
}
