/*
 * Shows a small selector fragment for one map position, letting the user make that position the
 * taxi start or destination. The position travels in the fragment arguments and is read back in
 * onCreate, together with injection. Each button hands the position to TaxiScreenPresenter and
 * closes the fragment.
 */
package com.talvabex.travipay.map.taxi;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.maps.model.LatLng;
import com.talvabex.travipay.R;
import com.talvabex.travipay.map.SmartActionBaseFragment;
import com.talvabex.travipay.map.di.MapActivityComponent;

import dagger.utils.DaggerService;

import javax.inject.Inject;

public class TaxiSmartActionDialog extends SmartActionBaseFragment{
    private static String EXTRA_POSITION = "EXTRA_POSITION";

    @Inject TaxiScreenPresenter mTaxiScreenPresenter;
    @BindView(R.id.btn_start)  ImageButton btnStart;
    @BindView(R.id.btn_dest)   ImageButton btnDest;

    private LatLng mPosition;

    /**
     * Storing the position in the arguments bundle lets it survive recreation of the fragment; a
     * null position is stored as is.
     */
    public static TaxiSmartActionDialog newInstance(final LatLng position) {
        final TaxiSmartActionDialog dialog = new TaxiSmartActionDialog();
        final Bundle                args   = new Bundle();

        args.putParcelable(EXTRA_POSITION, position);
        dialog.setArguments(args);
        return dialog;
    }

    @Override public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is null if the fragment was created without newInstance, and then this
        // line throws.
        mPosition = getArguments().getParcelable(EXTRA_POSITION);
        ((MapActivityComponent) DaggerService.from(getContext())).inject(this);
    }

    @Override public View onCreateView(final LayoutInflater   inflater,
                                       final ViewGroup        container,
                                       final Bundle           savedInstanceState) {
        final View layout = inflater.inflate(R.layout.taxi_smart_action_selector, container, false);
        ButterKnife.bind(this, layout);
        return layout;
    }

    //view / model input
    @OnClick(R.id.btn_start) void onStartAddress() {
        // The presenter is asked to load the start address for the position, and the fragment
        // closes right away without waiting for the result.
        mTaxiScreenPresenter.loadStartAddress(mPosition);
        dismiss();
    }

    @OnClick(R.id.btn_dest) void onDestAddress() {
        mTaxiScreenPresenter.loadDestAddress(mPosition);
        dismiss();
    }
}
