/*
 * Hosts the park screen layout and forwards parking widget actions to its root ParkScreenView.
 */
package com.talvabex.app.travipay.map.park;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.talvabex.app.travipay.R;

public class ParkScreenFragment extends Fragment {

    /**
     * Passing the layout to the Fragment constructor makes the framework inflate map_park_screen
     * as this fragment's view.
     */
    public ParkScreenFragment() {
        super(R.layout.map_park_screen);
    }

    /**
     * Assumes the layout root is a ParkScreenView and refreshes its parking widget as soon as the
     * view exists.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ((ParkScreenView) view).refreshParkingWidget();
    }

    public void expandCollapseParkingWidget() {
        // Does nothing when the view is not created yet or is not a ParkScreenView.
        if (getView() instanceof ParkScreenView) {
            ((ParkScreenView)getView()).getParkingWidget().expandCollapseSheet();
        }
    }
}
