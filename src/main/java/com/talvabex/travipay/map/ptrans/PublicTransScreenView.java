/*
 * Hosts the public-transport route screen: two address fields, two pin buttons, and a footer whose
 * measured height goes to the map padding manager. After inflation it receives its dependencies
 * and binds its widgets; on attach it registers with PublicTransPresenter, and on detach it clears
 * both sides and drops itself. Tapping an address opens the Places autocomplete screen, whose
 * result the activity receives under a start or end request code, and long-pressing offers to
 * clear that side. The next button frames the route on the map and opens a transit-directions URL,
 * while the presenter drives markers and text through the public setup, clean and pin methods.
 */
package com.talvabex.travipay.map.ptrans;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.StringRes;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AlertDialog;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.location.places.ui.PlaceAutocomplete;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.talvabex.travipay.R;
import com.talvabex.travipay.managers.AdjustEvents;
import com.talvabex.travipay.managers.CurrentLocationProvider;
import com.talvabex.travipay.map.MapActivity;
import com.talvabex.travipay.map.MapController;
import com.talvabex.travipay.map.di.MapActivityComponent;
import com.talvabex.travipay.map.managers.MapPaddingManager;
import com.talvabex.travipay.map.screen.MapScreenPresenter;
import com.talvabex.travipay.utils.GuiUtils;

import dagger.utils.DaggerService;

import javax.inject.Inject;

import timber.log.Timber;

public class PublicTransScreenView extends LinearLayout {

    @BindView(R.id.ptrans_footer) ViewGroup footerView;
    @BindView(R.id.ic_map_action_ptrans_start) FloatingActionButton btnPtransStart;
    @BindView(R.id.ic_map_action_ptrans_dest) FloatingActionButton btnPtransDest;
    @BindView(R.id.text_ptrans_start_address) TextView vStartText;
    @BindView(R.id.text_ptrans_dest_address) TextView vDestText;

    @Inject PublicTransPresenter mPresenter;
    /**
     * Holds the start and destination markers. The presenter reaches into this field directly, so
     * it must be injected before takeView.
     */
    @Inject PublicTransManager mPublicTransManager;
    @Inject MapPaddingManager mapPaddingManager;
    @Inject MapScreenPresenter mapScreenPresenter;
    @Inject MapController mapController;
    @Inject CurrentLocationProvider locationProvider;

    /**
     * Set on attach by casting the context, so this view only works inside a MapActivity. The
     * click handlers use it to start activities.
     */
    private MapActivity mActivity;

    public PublicTransScreenView(Context context) {
        super(context);
    }

    public PublicTransScreenView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PublicTransScreenView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override protected void onFinishInflate() {
        super.onFinishInflate();

        if (!isInEditMode()) {
            // Injection runs before ButterKnife.bind, and both are skipped in the layout editor
            // preview.
            DaggerService.<MapActivityComponent>from(getContext()).inject(this);
            ButterKnife.bind(this);
            vDestText.setSelected(true);
        }
    }

    @Override protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!isInEditMode()) {
            // Registering with the presenter leads to its onLoad, which uses this view's manager
            // and text fields, so the injection and binding from onFinishInflate must already be
            // done.
            mPresenter.takeView(this);
            // Measuring with an unspecified spec gives the footer's natural height before layout,
            // and that height is passed to the padding manager.
            footerView.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
            mapPaddingManager.setPadding(footerView.getMeasuredHeight());
            mActivity = (MapActivity) getContext();
        }
    }

    @Override protected void onDetachedFromWindow() {
        // Clears both sides' markers and texts first; dropView then releases the manager's
        // resources and all subscriptions.
        clean();
        mPresenter.dropView(this);
        super.onDetachedFromWindow();
    }

    @OnClick(R.id.text_ptrans_start_address)
    void onStartAddressClick() {
        // The current text seeds the autocomplete screen, and the chosen place comes back to the
        // activity under the start request code.
        String finalInputAddress = getStartAddress();
        try {
            Intent intent = new PlaceAutocomplete.IntentBuilder(PlaceAutocomplete.MODE_FULLSCREEN)
                    .zzeZ(finalInputAddress)
                    .build(mActivity);
            mActivity.startActivityForResult(intent, MapActivity.REQUEST_CODE_SEARCH_LOC_PTRANS_START);
        } catch (GooglePlayServicesRepairableException e) {
            showPlayServicesError(e, e.getConnectionStatusCode());
        } catch (GooglePlayServicesNotAvailableException e) {
            showPlayServicesError(e, e.errorCode);
        }
    }

    @OnLongClick(R.id.text_ptrans_start_address)
    boolean onStartAddressLongClick() {
        // Clearing waits for confirmation, and with no negative button, dismissing the dialog
        // leaves the start as it is. Returning true consumes the long press, so the normal click
        // doesn't also fire.
        AlertDialog dialog = new AlertDialog.Builder(getContext())
                .setMessage(R.string.ptrans_clean_address_start_action)
                .setPositiveButton(R.string.dialog_yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        cleanStart();
                    }
                })
                .create();
        dialog.show();
        return true;
    }

    @OnLongClick(R.id.text_ptrans_dest_address)
    boolean onDestAddressLongClick() {
        AlertDialog dialog = new AlertDialog.Builder(getContext())
                .setMessage(R.string.ptrans_clean_address_destination_action)
                .setPositiveButton(R.string.dialog_yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        cleanDest();
                    }
                })
                .create();
        dialog.show();
        return true;
    }

    @OnClick(R.id.text_ptrans_dest_address)
    void onEndAddressClick() {
        // Same flow as the start field, but the result comes back under the end request code.
        String finalInputAddress = getDestAddress();
        try {
            Intent intent = new PlaceAutocomplete.IntentBuilder(PlaceAutocomplete.MODE_FULLSCREEN)
                    .zzeZ(finalInputAddress)
                    .build(mActivity);
            mActivity.startActivityForResult(intent, MapActivity.REQUEST_CODE_SEARCH_LOC_PTRANS_END);
        } catch (GooglePlayServicesRepairableException e) {
            showPlayServicesError(e, e.getConnectionStatusCode());
        } catch (GooglePlayServicesNotAvailableException e) {
            showPlayServicesError(e, e.errorCode);
        }
    }

    private void showPlayServicesError(Exception e, int errorCode) {
        Timber.e(e, "Place search unavailable");
        GoogleApiAvailability.getInstance().showErrorNotification(mActivity, errorCode);
    }

    @OnClick(R.id.map_mylocation)
    void onMyLocationButton() {
        mapScreenPresenter.findMyLocation();
    }

    @OnClick(R.id.btn_ptrans_next)
    void onNextClick() {
        // Without a destination marker only a toast appears: no camera move and no directions.
        if (mPublicTransManager.hasDestMarker()) {
            LatLng src = null;
            LatLngBounds.Builder builder = LatLngBounds.builder();
            LatLng position = locationProvider.currentLocation();
            // Counts the points in the bounds. The destination always counts as one, and a visible
            // start marker or, failing that, a known current location adds a second. For example,
            // a destination alone with no known location gives 1, so the camera stays put.
            int iIncludedPointsCounter = 0;
            builder.include(mPublicTransManager.markerDestination.getPosition());
            ++iIncludedPointsCounter;
            if (mPublicTransManager.markerStart != null && mPublicTransManager.markerStart.isVisible()) {
                builder.include(mPublicTransManager.markerStart.getPosition());
                ++iIncludedPointsCounter;
                // Only a visible start marker becomes the URL's source. The current-location
                // fallback frames the camera but adds no saddr.
                src = mPublicTransManager.markerStart.getPosition();
            } else if (position != null) {
                builder.include(position);
                ++iIncludedPointsCounter;
            }
            // The camera moves only when the bounds span two points.
            if (iIncludedPointsCounter > 1) {
                final LatLngBounds bounds = builder.build();
                mapController.map().moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, GuiUtils.dpToPx(20)));
            }

            // Example: start (48.1, 17.1) and destination (48.2, 17.2) give
            // "...&mode=transit&saddr=48.1,17.1&daddr=48.2,17.2". The coordinates use Java's
            // default double-to-string formatting.
            final StringBuilder sb = new StringBuilder("https://maps.google.com/maps?&dirflg=r&mode=transit");
            if (src != null) {
                sb.append("&saddr=" + src.latitude + "," + src.longitude);
            }
            LatLng dest = mPublicTransManager.markerDestination.getPosition();
            sb.append("&daddr=" + dest.latitude + "," + dest.longitude);
            Timber.d(sb.toString());

            AdjustEvents.trackEvent("YOUR_ADJUST_EVENT_TOKEN");
            AdjustEvents.trackEventVodafone("YOUR_ADJUST_VODAFONE_EVENT_TOKEN");

            // The directions URL is opened with ACTION_VIEW by whichever installed app handles it.
            final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(sb.toString()));
            mActivity.startActivity(intent);
        } else {
            Toast.makeText(mActivity, getContext().getString(R.string.ptrans_missing_dest_address), Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick(R.id.ic_map_action_ptrans_start)
    void onPtransStartAddressClick() {
        mPublicTransManager.navigateToStartPin();
    }

    @OnClick(R.id.ic_map_action_ptrans_dest)
    void onPtransDestAddressClick() {
        mPublicTransManager.navigateToDestPin();
    }

    /**
     * Called on detach. Each half hides its pin button, removes its marker through the manager and
     * empties its text.
     */
    public void clean() {
        cleanStart();
        cleanDest();
    }

    public void cleanStart() {
        setStartActionPin(false);
        mPublicTransManager.cleanStartMarker();
        // Emptying the text matters because getStartAddress, and through it onSave, reads the
        // address from this field.
        vStartText.setText("");
    }

    public void cleanDest() {
        setDestActionPin(false);
        mPublicTransManager.cleanEndMarker();
        vDestText.setText("");
    }

    public String getStartAddress() {
        return vStartText.getText().toString();
    }

    public String getDestAddress() {
        return vDestText.getText().toString();
    }

    /**
     * Used both for restored state and for geocoding replies. The returned marker's info window
     * opens at once, and the field shows the same address.
     */
    public void setupStart(LatLng position, String address) {
        mPublicTransManager.addStartMaker(position, address).showInfoWindow();
        vStartText.setText(address);
    }

    public void setupDestination(LatLng position, String address) {
        mPublicTransManager.addDestMarker(position, address).showInfoWindow();
        vDestText.setText(address);
    }

    /**
     * Uses GONE rather than INVISIBLE, so a hidden button takes no layout space.
     */
    public void setStartActionPin(boolean visible) {
        btnPtransStart.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setDestActionPin(boolean visible) {
        btnPtransDest.setVisibility(visible ? VISIBLE : GONE);
    }

    public void makeToast(@StringRes int resId) {
        Toast.makeText(getContext(), getContext().getString(resId), Toast.LENGTH_SHORT).show();
    }
}
