/*
 * A vertical view whose children are built in code. onFinishInflate injects the managers, creates
 * the title, description and pay button, and registers both tap handlers. setData stores the place
 * and refreshes the texts. The pay button sends a PoiRequest for the stored place to ParkManager,
 * and a tap anywhere else on the view zooms the map through MapController.
 */
package com.talvabex.travipay.map.park;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvabex.travipay.R;
import com.talvabex.travipay.map.MapController;
import com.talvabex.travipay.map.ParkManager;
import com.talvabex.travipay.map.PoiManager;
import com.talvabex.travipay.map.di.MapActivityComponent;
import com.talvabex.travipay.map.model.PoiRequest;
import com.talvabex.travipay.model.Poi;

import java.util.Locale;

import javax.inject.Inject;

import dagger.utils.DaggerService;

/**
 * The "current parking" tab of the parking widget: the parking place the user is in (name and
 * price), a button that opens its payment, and a tap on the view zooms the map to it.
 */
public class CurrentParkingView extends LinearLayout implements View.OnClickListener {

    @Inject PoiManager poiManager;
    @Inject ParkManager parkManager;
    @Inject MapController mapController;

    /**
     * Created in onFinishInflate; they stay null before that and in the layout editor.
     */
    private TextView title;
    private TextView description;
    private Button btnPay;

    /**
     * Read by both click handlers, so a null place makes both of them do nothing.
     */
    private Poi poi;

    public CurrentParkingView(Context context) {
        super(context);
    }

    public CurrentParkingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CurrentParkingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (isInEditMode()) {
            return;
        }
        ((MapActivityComponent) DaggerService.from(getContext())).inject(this);
        setOrientation(VERTICAL);

        title = new TextView(getContext());
        description = new TextView(getContext());
        btnPay = new Button(getContext());
        btnPay.setText(R.string.map_current_parking_button);
        btnPay.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onPay();
            }
        });
        addView(title);
        addView(description);
        addView(btnPay);
        setOnClickListener(this);
        // Starts empty with the pay button hidden. This also clears any place set before
        // inflation.
        setData(null);
    }

    /** Shows the place; null empties the view and hides the pay button. */
    public void setData(Poi poi) {
        this.poi = poi;
        // Before inflation only the field is set; onFinishInflate's setData(null) then clears it,
        // so the place must be set again after inflation.
        if (title == null) {
            return;
        }
        if (poi == null) {
            title.setText(null);
            description.setText(null);
            btnPay.setVisibility(GONE);
        } else {
            title.setText(poi.name);
            // For example, a price of 1.5 shows "1.50" (with a comma as the separator in locales
            // that use one); a zero or negative price leaves the line empty.
            description.setText(poi.priceInfo > 0 ? String.format(Locale.getDefault(), "%.2f", poi.priceInfo) : null);
            btnPay.setVisibility(VISIBLE);
        }
    }

    private void onPay() {
        if (poi != null) {
            parkManager.makePoiRequest(new PoiRequest(poi.poiLocationID, false, null, null));
        }
    }

    @Override
    public void onClick(View v) {
        // A place without a position can't be zoomed to, so the tap does nothing, just as it does
        // when no place is set.
        if (poi != null && poi.getPosition() != null) {
            mapController.zoomToPoiLocation(poi.getPosition());
        }
    }
}
