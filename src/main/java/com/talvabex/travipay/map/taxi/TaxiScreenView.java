/*
 * Shows a map overlay where the user picks a taxi start and destination address and then orders a
 * ride. After inflation it injects its dependencies and binds its child views. On attach it
 * registers with TaxiScreenPresenter and pads the map by the footer height; on detach it clears
 * both addresses before unregistering. Tapping an address field opens the Places autocomplete
 * screen through MapActivity, a long press offers to clear it, and setupStart/setupDestination
 * fill the fields and place markers through TaxiManager. The Next button checks the start address
 * for a house number, asks for one if none is found, and otherwise opens TaxiOrderDialog with both
 * positions and addresses.
 */
package com.talvabex.travipay.map.taxi;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.annotation.StringRes;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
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
import com.google.android.gms.maps.model.LatLng;
import com.talvabex.travipay.R;
import com.talvabex.travipay.managers.AdjustEvents;
import com.talvabex.travipay.map.MapActivity;
import com.talvabex.travipay.map.di.MapActivityComponent;
import com.talvabex.travipay.map.managers.MapPaddingManager;
import com.talvabex.travipay.map.screen.MapScreenPresenter;

import dagger.utils.DaggerService;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * <code>MapActivity</code> view which holds the taxi screen
 */

public class TaxiScreenView extends LinearLayout{

    /**
     * The two address fields hold the address strings: getStartAddress/getDestAddress read the
     * text back, and cleaning empties it.
     */
    @BindView(R.id.text_taxi_dest_address)     TextView vDestText;
    @BindView(R.id.text_taxi_start_address)    TextView vStartText;
    /**
     * These round buttons move the map to the start or destination pin;
     * setStartActionPin/setDestActionPin show or hide them, and cleanStart/cleanDest hide them.
     */
    @BindView(R.id.ic_map_action_ptrans_dest)  FloatingActionButton btnDestAddress;
    @BindView(R.id.ic_map_action_ptrans_start) FloatingActionButton btnStartAddress;
    /**
     * Its measured height becomes the map's bottom padding on attach.
     */
    @BindView(R.id.taxi_footer)                ViewGroup taxiFooter;

    @Inject TaxiScreenPresenter mPresenter;
    @Inject TaxiManager         mTaxiManager;
    @Inject MapPaddingManager   mapPaddingManager;
    @Inject MapScreenPresenter mapScreenPresenter;

    /**
     * Set on attach by casting the context, so the click handlers that launch activities and
     * dialogs through it need the view attached inside a MapActivity.
     */
    private MapActivity mActivity;

    //region //########################################## Ctors ########################################
    public TaxiScreenView (final Context context) { super(context); }

    public TaxiScreenView (final Context context, final AttributeSet attrs){ super(context, attrs); }

    public TaxiScreenView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    //endregion Ctors ----------------------------------------------------------------------------

    //########################################## Native view callbacks #############################

    @Override protected void onFinishInflate() {
        super.onFinishInflate();
        // Skipped in the layout editor preview, so no injection or binding happens there.
        if (!isInEditMode()){
            ((MapActivityComponent) DaggerService.from(getContext())).inject(this);
            ButterKnife.bind(this);
            // A TextView runs a marquee only while selected or focused, so this keeps a long
            // destination scrolling if the layout uses marquee ellipsizing.
            vDestText.setSelected(true);
        }
    }

    @Override protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!isInEditMode()){
            // From here on the presenter can call back into this view.
            mPresenter.takeView(this);
            mActivity = (MapActivity)getContext();

            //set map padding to the height of the footer overlaying the map
            taxiFooter.measure(0, 0);

            mapPaddingManager.setPadding(taxiFooter.getMeasuredHeight());
        }
    }

    @Override protected void onDetachedFromWindow() {
        // Addresses and markers are cleared before the presenter lets go of the view, so a
        // re-attached screen starts empty. Unlike the attach path, this also runs in edit mode.
        clean();
        mPresenter.dropView(this);
        super.onDetachedFromWindow();
    }

    //########################################## Model input via views##############################
    @OnClick({ R.id.text_taxi_start_address }) void onStartAddressClick() {
        String finalInputAddress = getStartAddress();
        try {
            Intent intent =
                    new PlaceAutocomplete.IntentBuilder(PlaceAutocomplete.MODE_FULLSCREEN)
                            .zzeZ(finalInputAddress)
                            .build(mActivity);
            mActivity.startActivityForResult(intent, MapActivity.REQUEST_CODE_SEARCH_LOC_TAXI_START);
        } catch (GooglePlayServicesRepairableException e) {
            showPlayServicesError(e, e.getConnectionStatusCode());
        } catch (GooglePlayServicesNotAvailableException e) {
            showPlayServicesError(e, e.errorCode);
        }
    }

    /**
     * Returning true consumes the long press, so the click handler does not also open the search.
     * The address is cleared only when the user confirms with the positive button; dismissing the
     * dialog changes nothing.
     */
    @OnLongClick({ R.id.text_taxi_start_address }) boolean onStartAddressLongClick() {
        final AlertDialog dialog = new AlertDialog.Builder(getContext())
                .setMessage(R.string.ptrans_clean_address_start_action)
                .setPositiveButton(R.string.dialog_yes, new DialogInterface.OnClickListener() {
                    @Override public void onClick(DialogInterface dialog, int which) { cleanStart(); }
                })
                .create();
        dialog.show();
        return true;
    }

    /**
     * Same confirm-then-clear flow as the start field, ending in cleanDest.
     */
    @OnLongClick({ R.id.text_taxi_dest_address }) boolean onDestAddressLongClick() {
        final AlertDialog dialog = new AlertDialog.Builder(getContext())
                .setMessage(R.string.ptrans_clean_address_destination_action)
                .setPositiveButton(R.string.dialog_yes, new DialogInterface.OnClickListener() {
                    @Override public void onClick(DialogInterface dialog, int which) { cleanDest(); }
                })
                .create();
        dialog.show();
        return true;
    }

    /**
     * Mirrors the start search, but with REQUEST_CODE_SEARCH_LOC_TAXI_END so the returned place is
     * routed to the destination.
     */
    @OnClick({ R.id.text_taxi_dest_address }) void onEndAddressClick() {
        String finalInputAddress = getDestAddress();
        try {
            Intent intent =
                    new PlaceAutocomplete.IntentBuilder(PlaceAutocomplete.MODE_FULLSCREEN)
                            .zzeZ(finalInputAddress)
                            .build(mActivity);
            mActivity.startActivityForResult(intent, MapActivity.REQUEST_CODE_SEARCH_LOC_TAXI_END);
        } catch (GooglePlayServicesRepairableException e) {
            showPlayServicesError(e, e.getConnectionStatusCode());
        } catch (GooglePlayServicesNotAvailableException e) {
            showPlayServicesError(e, e.errorCode);
        }
    }

    /**
     * Logs the failure and posts the Play services error notification for the status code, which
     * may let the user resolve it.
     */
    private void showPlayServicesError(Exception e, int errorCode) {
        Timber.e(e, "Place search unavailable");
        GoogleApiAvailability.getInstance().showErrorNotification(mActivity, errorCode);
    }

    /**
     * A start position is required. The destination is not checked and is passed on as whatever
     * TaxiManager returns.
     */
    @OnClick(R.id.btn_next) void onNextClick(){
        if (mTaxiManager.getStartPosition() != null) {
            // ask the user for a house number if the start address has none
            if (!hasHouseNumber(getStartAddress())) {
                // Shown instead of the order dialog, so the ride flow stops here for now.
                final HouseNumberDialog dialog = new HouseNumberDialog();
                dialog.show(mActivity.getSupportFragmentManager(), HouseNumberDialog.class.getSimpleName());
            } else {
                openRideDialog(null);
            }
        } else {
            Toast.makeText(mActivity, getContext().getString(R.string.taxi_error_missing_source_address),
                    Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Public so the ride flow can resume from outside this view; a null or empty number skips
     * insertion. The number is written into the start field first, so the getStartAddress call
     * below already includes it.
     */
    public void openRideDialog(final String houseNumber){
        // Records two tracking events each time the order dialog is opened.
        AdjustEvents.trackEvent("ADJUST_EVENT_TOKEN");
        AdjustEvents.trackEventVodafone("ADJUST_VODAFONE_EVENT_TOKEN");

        if (!TextUtils.isEmpty(houseNumber)){
            String address = insertHouseNumber(getStartAddress(), houseNumber);
            vStartText.setText( address );
        }

        TaxiOrderDialog dialog = TaxiOrderDialog.newInstance(new TaxiOrderArgs(
                mTaxiManager.getStartPosition(),
                mTaxiManager.getDestPosition(),
                getStartAddress(),
                getDestAddress()
        ));
        // commitAllowingStateLoss lets the dialog be added even after the activity has saved its
        // state. The cost is that this add is not restored from that saved state.
        mActivity.getSupportFragmentManager()
                .beginTransaction()
                .add(dialog, TaxiOrderDialog.class.getSimpleName())
                .commitAllowingStateLoss();
    }

    /**
     * Treats the last space-separated word before the first comma as the house number and needs at
     * least one digit in it. Example: 'Road 5, Town' splits to 'Road 5', then to 'Road' and '5',
     * and '5' passes. 'Road, Town' ends in 'Road' and fails, and so does '5 Road, Town'.
     */
    private boolean hasHouseNumber(final String address) {
        boolean hasHouseNumber = false;
        try {
            final String[] addrSplit = address.split(",");
            if (addrSplit.length > 0) {
                for (final String s : addrSplit) {
                    Timber.d(s);
                }
                final String[] firstAddrSplit = addrSplit[0].split(" ");
                for (final String s : firstAddrSplit) {
                    Timber.d(s);
                }
                // An address of only spaces splits to an empty array, so this index is -1 and
                // throws; the catch below turns that, and a null address, into false.
                final String houseNumber = firstAddrSplit[firstAddrSplit.length - 1];
                Timber.d("housenumber: " + houseNumber);
                // we want at least one digit
                hasHouseNumber = houseNumber.matches(".*\\d+.*");
            }
        } catch (final Exception e) {
            e.printStackTrace();
        }
        return hasHouseNumber;
    }

    /**
     * Appends the number to the part before the first comma and rejoins with commas: 'Road, Town'
     * with '5' gives 'Road 5, Town'. split drops trailing empty parts, so a trailing comma is lost
     * in the rejoin. An address made only of commas yields an empty array and takes the else
     * branch.
     */
    private String insertHouseNumber(final String address, final String houseNumber) {
        String newAddress;
        final String[] addrSplit = address.split(",");
        if (addrSplit.length > 0) {
            addrSplit[0] += " " + houseNumber;
            newAddress = TextUtils.join(",", addrSplit);
        } else {
            newAddress = address + " " + houseNumber;
        }
        return newAddress;
    }

    /**
     * Runs on detach; the long-press dialogs use cleanStart or cleanDest alone.
     */
    public void clean(){
        cleanStart();
        cleanDest();
    }

    public void cleanStart(){
        setStartActionPin(false);
        mTaxiManager.cleanStartMarker();
        vStartText.setText("");
    }

    public void cleanDest(){
        setDestActionPin(false);
        mTaxiManager.cleanEndMarker();
        vDestText.setText("");
    }

    /**
     * Reads the displayed text, so after openRideDialog inserts a house number, the returned start
     * address includes it.
     */
    public String getStartAddress() { return vStartText.getText().toString(); }

    public String getDestAddress() { return vDestText.getText().toString(); }

    ///////////////////////////////////// Map taxi UI methods //////////////////////////////////////

    @OnClick(R.id.ic_map_action_ptrans_start) void onPtransStartAddressClick() {
        mTaxiManager.navigateToStartPin();
    }

    @OnClick(R.id.ic_map_action_ptrans_dest) void onPtransDestAddressClick() {
        mTaxiManager.navigateToDestPin();
    }

    @OnClick(R.id.btn_my_location) void onMyLocationButton(){ mapScreenPresenter.findMyLocation(); }

    /**
     * Places the start marker, opens its info window and shows the address. The pin button keeps
     * whatever visibility setStartActionPin last gave it.
     */
    public void setupStart(final LatLng position, final String address) {
        mTaxiManager.addStartMaker(position, address).showInfoWindow();
        vStartText.setText(address);
    }

    public void setupDestination(final LatLng position, final String address) {
        mTaxiManager.addDestMarker(position, address).showInfoWindow();
        vDestText.setText(address);
    }

    /**
     * GONE rather than INVISIBLE, so a hidden button takes no layout space.
     */
    public void setStartActionPin(final boolean flag) {
        btnStartAddress.setVisibility(flag ? View.VISIBLE : View.GONE);
    }

    public void setDestActionPin(final boolean flag) {
        btnDestAddress.setVisibility(flag ? View.VISIBLE : View.GONE);
    }

    /**
     * Shows the string resource as a short toast on the view's context.
     */
    public void makeToast(@StringRes final int res) {
        Toast.makeText(getContext(),  getContext().getString(res), Toast.LENGTH_SHORT).show();
    }
}
