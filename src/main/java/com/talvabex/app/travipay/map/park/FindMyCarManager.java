/*
 * Keeps the saved parked-car location on the map as a draggable marker and drives the dialogs for
 * saving, annotating and viewing it. The location lives in app preferences. reload and
 * saveAndShowNewLocation mirror the stored value onto carMarker, and every marker change reports
 * the marker's visibility through the FAB callback. Map long clicks, clicks on the car marker and
 * drag ends feed back into the stored location. init registers the long-click listener and
 * cleanResources removes it along with the markers.
 */
package com.talvabex.app.travipay.map.park;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.InputType;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.talvabex.app.shared.utils.VectorUtils;
import com.talvabex.app.travipay.R;
import com.talvabex.app.travipay.map.FindMyCarSmartDialog;
import com.talvabex.app.travipay.map.MapActivity;
import com.talvabex.app.travipay.map.MapController;
import com.talvabex.appcore.di.ActivityScope;
import com.talvabex.appcore.storage.PreferenceProvider;
import com.talvabex.core.model.MyLocationData;
import com.talvabex.core.utils.fn.Consumer;

import javax.inject.Inject;

@ActivityScope
public class FindMyCarManager implements GoogleMap.OnMarkerClickListener, GoogleMap.OnMapLongClickListener, GoogleMap.OnMarkerDragListener {

    @Inject
    MapActivity mActivity;

    @Inject
    MapController mapController;

    /**
     * Marker for the stored parking spot, or null when none is stored or the map was unavailable.
     */
    public Marker carMarker;
    private Marker tempCarMarker;
    /**
     * Receives true when a visible car marker exists after each add or remove.
     */
    private Consumer<Boolean> fabRefreshCallback;

    @Inject
    FindMyCarManager() {
    }

    public void init() {
        mapController.registerOnMapLongClickListener(this);
        reload();
    }

    /**
     * Returns whether a stored location with a position exists; the marker is drawn or removed to
     * match it.
     */
    public boolean reload() {
        MyLocationData myLocationData = PreferenceProvider.getAppPrefs().getParkingLocation();
        if (myLocationData != null && myLocationData.position != null) {
            addMarker(myLocationData.position);
            return true;
        }
        else {
            removeMarker();
            return false;
        }
    }

    public void saveAndShowNewLocation(MyLocationData data) {
        PreferenceProvider.getAppPrefs().setParkingLocation(data);
        addMarker(data.position);
    }

    public void deleteMyCarLocation() {
        PreferenceProvider.getAppPrefs().setParkingLocation(null);
        reload();
    }

    /**
     * Replaces any previous marker, so at most one car marker exists; when the map is null the old
     * marker is already gone and carMarker keeps its stale reference.
     */
    private void addMarker(LatLng myLocation) {
        if (carMarker != null) {
            carMarker.remove();
        }
        GoogleMap map = mapController.map();
        if (map == null) return;
        // An anchor of (0.5, 0) puts the pin's top-center on the position.
        carMarker = map.addMarker(new MarkerOptions()
                .icon(VectorUtils.bitmapDescriptorFromVector(mActivity, R.drawable.ic_car_pin))
                .position(myLocation)
                .draggable(true)
                .anchor(0.5f, 0));
        mapController.registerMarkerClickListener(this);
        refreshFabInfo();
    }

    /**
     * Call a callback after the marker has changed (for the FAB)
     */
    private void refreshFabInfo() {
        if (fabRefreshCallback != null) {
            fabRefreshCallback.invoke(carMarker != null && carMarker.isVisible());
        }
    }

    private void removeMarker() {
        if (carMarker != null) {
            carMarker.remove();
        }
        carMarker = null;
        refreshFabInfo();
        // The click listener is dropped with the marker, so clicks on other markers are not
        // intercepted while no car is shown.
        mapController.unregisterMarkerClickListener(this);
    }

    public void cleanResources() {
        mapController.unregisterOnMapLongClickListener(this);
        removeMarker();
        removeTempMarker();
    }

    public void removeTempMarker() {
        if (tempCarMarker != null) tempCarMarker.remove();
    }

    // ------------------------------------------------------------------
    //   UI INTERACTION
    // ------------------------------------------------------------------

    public void showNewSaveLocationDialog(MyLocationData data, boolean isNewLocation) {
        final FindMyCarSmartDialog dialog = FindMyCarSmartDialog.newInstance(data, isNewLocation);

        final FragmentTransaction fragmentTransaction = mActivity.getSupportFragmentManager().beginTransaction();
        // The dialog is added under its class name, which dismissCarDialog later uses to find it;
        // commitAllowingStateLoss avoids failing when state is already saved.
        fragmentTransaction.add(dialog, FindMyCarSmartDialog.class.getName());
        fragmentTransaction.commitAllowingStateLoss();
    }

    public void saveNoteDialog(final MyLocationData data) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        builder.setTitle(mActivity.getString(R.string.map_note_dialog_title));

        final EditText input = new EditText(mActivity);
        if (data.note != null) {
            input.setText(data.note);
        }
        input.setInputType(InputType.TYPE_CLASS_TEXT);
        builder.setView(input);

        builder.setPositiveButton(mActivity.getString(R.string.map_note_dialog_save), (dialog, which) -> {
            // The edited note is written into the passed data object, which is then persisted and
            // redrawn before the car dialog closes.
            data.note = input.getText().toString();
            saveAndShowNewLocation(data);
            dismissCarDialog();
        });
        builder.setNegativeButton(mActivity.getString(R.string.map_note_dialog_cancel), (dialog, which) -> dialog.cancel());

        builder.show();
    }

    private void dismissCarDialog() {
        FindMyCarSmartDialog dialog = ((FindMyCarSmartDialog) mActivity.getSupportFragmentManager().findFragmentByTag(FindMyCarSmartDialog.class.getName()));
        if (dialog != null) {
            dialog.dismissAllowingStateLoss();
        }
    }

    public void photoDialog(final MyLocationData data) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);

        ImageView image = new ImageView(mActivity);
        // A missing or undecodable image leaves the view empty and shows a toast instead of
        // aborting the dialog.
        try {
            image.setImageBitmap(decodeBitmap(data.image));
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(mActivity, "Error loading image", Toast.LENGTH_SHORT).show();
        }
        image.setAdjustViewBounds(true);
        builder.setView(image);

        // Removing clears the image path, persists the location without it and closes the car
        // dialog.
        builder.setNegativeButton(mActivity.getString(R.string.map_photo_dialog_remove), (dialog, which) -> {
            dialog.cancel();
            data.image = null;
            saveAndShowNewLocation(data);
            dismissCarDialog();
        });
        builder.setPositiveButton(mActivity.getString(R.string.map_photo_dialog_close), (dialog, which) -> dialog.dismiss());

        builder.show();
    }

    /**
     * Decodes in two passes: the first reads only the dimensions, and the second decodes
     * downsampled by a power-of-two factor aimed at about 800 pixels per side.
     */
    private Bitmap decodeBitmap(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int REQUIRE_SIZE = 800;
        options.inSampleSize = calculateInSampleSize(options, REQUIRE_SIZE, REQUIRE_SIZE);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * For a 3200x2400 image at 800x800 the halves are 1600x1200; the factor grows from 1 to 2 and
     * stops because 1600/2 = 800 is not above 800, so decoding yields 1600x1200. An image with no
     * side above the request keeps a factor of 1.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {
            final int halfHeight = height / 2;
            final int halfWidth = width / 2;

            // Calculate the largest inSampleSize value that is a power of 2 and keeps both
            // height and width larger than the requested height and width.
            while ((halfHeight / inSampleSize) > reqHeight && (halfWidth / inSampleSize) > reqWidth) {
                inSampleSize *= 2;
            }
        }

        return inSampleSize;
    }

    // ------------------------------------------------------------------
    //   LISTENERS
    // ------------------------------------------------------------------

    public boolean isMyCarMarkerClicked(Marker marker) {
        return marker.equals(carMarker);
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Only the car marker is handled: the camera zooms to level 17 on it, and after the
        // animation the stored location (if still present) opens in the car dialog as an existing
        // entry.
        if (isMyCarMarkerClicked(marker)) {
            int animTime = mActivity.getResources().getInteger(android.R.integer.config_longAnimTime);
            mapController.map().animateCamera(CameraUpdateFactory.newLatLngZoom(marker.getPosition(), 17f), animTime, new GoogleMap.CancelableCallback() {
                @Override
                public void onFinish() {
                    MyLocationData carPosition = PreferenceProvider.getAppPrefs().getParkingLocation();
                    if (carPosition != null) {
                        showNewSaveLocationDialog(carPosition, false);
                    }
                }

                @Override
                public void onCancel() {
                }
            });
            // Returning true consumes the click, which suppresses the map's default marker
            // behavior; false lets other handlers and the default run.
            return true;
        }
        else {
            return false;
        }
    }

    @Override
    public void onMarkerDragStart(Marker marker) {

    }

    @Override
    public void onMarkerDrag(Marker marker) {

    }

    @Override
    public void onMarkerDragEnd(Marker marker) {
        if (isMyCarMarkerClicked(marker)) {
            MyLocationData myLocationData = PreferenceProvider.getAppPrefs().getParkingLocation();
            // If nothing was stored, a new record is created from the marker position, so dragging
            // always leaves a stored location.
            if (myLocationData == null) {
                myLocationData = new MyLocationData(marker.getPosition());
            }
            myLocationData.position = marker.getPosition();
            PreferenceProvider.getAppPrefs().setParkingLocation(myLocationData);
        }
    }

    @Override
    public void onMapLongClick(final LatLng latLng) {
        // The camera centers on the pressed point over 500 ms, and the save dialog opens only if
        // the animation finishes; a canceled animation opens nothing.
        mapController.map().animateCamera(CameraUpdateFactory.newLatLng(latLng), 500, new GoogleMap.CancelableCallback() {
            @Override
            public void onFinish() {
                showNewSaveLocationDialog(new MyLocationData(latLng), true);
            }

            @Override
            public void onCancel() {
            }
        });
    }

    public void setFabRefreshCallback(Consumer<Boolean> fabRefreshCallback) {
        this.fabRefreshCallback = fabRefreshCallback;
    }
}
