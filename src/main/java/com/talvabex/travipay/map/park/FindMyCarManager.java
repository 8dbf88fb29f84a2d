package com.talvabex.travipay.map.park;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.text.InputType;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.talvabex.shared.di.ActivityScope;
import com.talvabex.travipay.MyPreferences;
import com.talvabex.travipay.R;
import com.talvabex.travipay.map.FindMyCarSmartDialog;
import com.talvabex.travipay.map.MapActivity;
import com.talvabex.travipay.map.MapController;
import com.talvabex.travipay.model.MyLocationData;

import javax.inject.Inject;

/**
 * The parked car on the map: keeps the car marker in step with the location stored in
 * MyPreferences, opens the car dialog on a long tap on the map or a tap on the marker, shows a
 * temporary marker while an unsaved position is offered, and holds the note and photo dialogs.
 * One instance per map activity.
 */
@ActivityScope
public class FindMyCarManager implements GoogleMap.OnMarkerClickListener, GoogleMap.OnMapLongClickListener,
        GoogleMap.OnMarkerDragListener {

    private static final float CAR_ZOOM = 17f;

    @Inject
    MapActivity mActivity;

    @Inject
    MapController mapController;

    /** The stored car's marker; null while no location is stored or the map isn't ready. */
    public Marker mCarMarker;
    private Marker tempCarMarker;

    @Inject
    public FindMyCarManager() {
    }

    /** Listens for long taps and markers, then draws any stored location. */
    public void init() {
        mapController.registerOnMapLongClickListener(this);
        mapController.registerMarkerClickListener(this);
        mapController.registerOnMarkerDragListener(this);
        reload();
    }

    /**
     * Draws the stored location, or removes the marker when none is stored.
     *
     * @return whether a location with a position is stored
     */
    public boolean reload() {
        MyLocationData data = new MyPreferences(mActivity).getMyLocationData();
        if (data != null && data.position != null) {
            addMarker(data.position);
            return true;
        }
        removeMarker();
        return false;
    }

    /**
     * Stores the location, then draws it; with moveCamera the map goes to the car.
     */
    public void saveAndShowNewLocation(MyLocationData data, boolean moveCamera) {
        new MyPreferences(mActivity).saveMyLocationData(data);
        removeTempMarker();
        addMarker(data.position);
        GoogleMap map = mapController.map();
        if (moveCamera && map != null && data.position != null) {
            map.animateCamera(CameraUpdateFactory.newLatLng(data.position));
        }
    }

    public void deleteMyCarLocation() {
        new MyPreferences(mActivity).saveMyLocationData(null);
        reload();
    }

    /** A faded marker at a position offered but not yet saved; replaces any earlier one. */
    public void addTempMarker(LatLng position) {
        removeTempMarker();
        GoogleMap map = mapController.map();
        if (map == null) return;
        tempCarMarker = map.addMarker(new MarkerOptions()
                .position(position)
                .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_AZURE))
                .alpha(0.5f));
    }

    public void removeTempMarker() {
        if (tempCarMarker != null) {
            tempCarMarker.remove();
            tempCarMarker = null;
        }
    }

    /** Unregisters from the map and removes both markers. */
    public void cleanResources() {
        mapController.unregisterOnMapLongClickListener(this);
        mapController.unregisterMarkerClickListener(this);
        mapController.unregisterOnMarkerDragListener(this);
        removeMarker();
        removeTempMarker();
    }

    private void addMarker(LatLng position) {
        if (mCarMarker != null) {
            mCarMarker.remove();
            mCarMarker = null;
        }
        GoogleMap map = mapController.map();
        if (map == null || position == null) return;
        mCarMarker = map.addMarker(new MarkerOptions()
                .position(position)
                .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_AZURE))
                .draggable(true));
    }

    private void removeMarker() {
        if (mCarMarker != null) {
            mCarMarker.remove();
        }
        mCarMarker = null;
    }

    // ------------------------------------------------------------------
    //   UI INTERACTION
    // ------------------------------------------------------------------

    private void showLocationDialog(MyLocationData data, boolean isNewLocation) {
        FindMyCarSmartDialog dialog = FindMyCarSmartDialog.newInstance(data, isNewLocation);
        FragmentTransaction transaction = mActivity.getSupportFragmentManager().beginTransaction();
        transaction.add(dialog, FindMyCarSmartDialog.class.getName());
        transaction.commitAllowingStateLoss();
    }

    private void dismissLocationDialog() {
        FindMyCarSmartDialog dialog = (FindMyCarSmartDialog) mActivity.getSupportFragmentManager()
                .findFragmentByTag(FindMyCarSmartDialog.class.getName());
        if (dialog != null) {
            dialog.dismissAllowingStateLoss();
        }
    }

    /** Edits the car's note; saving stores the location with the new note and closes the car dialog. */
    public void saveNoteDialog(final MyLocationData data) {
        final EditText input = new EditText(mActivity);
        input.setInputType(InputType.TYPE_CLASS_TEXT);
        if (data.note != null) {
            input.setText(data.note);
        }
        new AlertDialog.Builder(mActivity)
                .setTitle(R.string.map_note_dialog_title)
                .setView(input)
                .setPositiveButton(R.string.map_note_dialog_save, new android.content.DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(android.content.DialogInterface dialog, int which) {
                        data.note = input.getText().toString();
                        saveAndShowNewLocation(data, false);
                        dismissLocationDialog();
                    }
                })
                .setNegativeButton(R.string.map_note_dialog_cancel, null)
                .show();
    }

    /** Shows the car's photo; the negative button removes it from the stored location. */
    public void photoDialog(final MyLocationData data) {
        ImageView image = new ImageView(mActivity);
        image.setAdjustViewBounds(true);
        Bitmap bitmap = decodeBitmap(data.image, 800);
        if (bitmap != null) {
            image.setImageBitmap(bitmap);
        } else {
            Toast.makeText(mActivity, "Error loading image", Toast.LENGTH_SHORT).show();
        }
        new AlertDialog.Builder(mActivity)
                .setView(image)
                .setPositiveButton(R.string.map_photo_dialog_close, null)
                .setNegativeButton(R.string.map_photo_dialog_remove, new android.content.DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(android.content.DialogInterface dialog, int which) {
                        data.image = null;
                        saveAndShowNewLocation(data, false);
                        dismissLocationDialog();
                    }
                })
                .show();
    }

    /** Decodes the file subsampled by powers of two towards maxSide pixels a side; null when unreadable. */
    private static Bitmap decodeBitmap(String path, int maxSide) {
        if (path == null) return null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sampleSize = 1;
        while (options.outWidth / (sampleSize * 2) > maxSide && options.outHeight / (sampleSize * 2) > maxSide) {
            sampleSize *= 2;
        }
        options.inSampleSize = sampleSize;
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    // ------------------------------------------------------------------
    //   LISTENERS
    // ------------------------------------------------------------------

    @Override
    public boolean onMarkerClick(Marker marker) {
        if (mCarMarker == null || !marker.equals(mCarMarker)) {
            return false;
        }
        MyLocationData data = new MyPreferences(mActivity).getMyLocationData();
        if (data != null) {
            mapController.map().animateCamera(CameraUpdateFactory.newLatLngZoom(marker.getPosition(), CAR_ZOOM));
            showLocationDialog(data, false);
        }
        return true;
    }

    @Override
    public void onMapLongClick(LatLng latLng) {
        showLocationDialog(new MyLocationData(latLng), true);
    }

    @Override
    public void onMarkerDragStart(Marker marker) {
    }

    @Override
    public void onMarkerDrag(Marker marker) {
    }

    /** A dragged car marker stores its new position, keeping note and photo. */
    @Override
    public void onMarkerDragEnd(Marker marker) {
        if (mCarMarker == null || !marker.equals(mCarMarker)) {
            return;
        }
        MyPreferences preferences = new MyPreferences(mActivity);
        MyLocationData data = preferences.getMyLocationData();
        if (data == null) {
            data = new MyLocationData(marker.getPosition());
        }
        data.position = marker.getPosition();
        preferences.saveMyLocationData(data);
    }
}
