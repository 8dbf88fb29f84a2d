/*
 * Dialog fragment with three actions for one map position: use it as the trip start, use it as the
 * trip destination, or pass it to an external maps page for directions. newInstance puts the
 * position into the argument bundle, onCreate reads it back and injects the presenter from the
 * activity's Dagger component, and onCreateView binds the buttons with ButterKnife. The start and
 * destination actions hand the position to the shared PublicTransPresenter and then close the
 * dialog.
 */
package com.talvabex.travipay.map.ptrans;

import android.content.Intent;
import android.net.Uri;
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

public class PublicTransSmartActionDialog extends SmartActionBaseFragment {

    @Inject
    PublicTransPresenter mPublicTransPresenter;
    @BindView(R.id.btn_start) ImageButton btnStart;
    @BindView(R.id.btn_dest) ImageButton btnDest;
    @BindView(R.id.btn_info) ImageButton btnInfo;
    /**
     * Bundle key under which newInstance stores the position and onCreate reads it back.
     */
    private static String EXTRA_POSITION = "EXTRA_POSITION";
    private LatLng mPosition;

    /**
     * The position goes into the arguments rather than a field, so it survives when the system
     * recreates the fragment.
     */
    public static PublicTransSmartActionDialog newInstance(LatLng position) {
        PublicTransSmartActionDialog f = new PublicTransSmartActionDialog();
        Bundle args = new Bundle();
        args.putParcelable(EXTRA_POSITION, position);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPosition = getArguments().getParcelable(EXTRA_POSITION);
        // The component is obtained from the fragment's context, so the hosting activity must
        // supply a MapActivityComponent before injection can fill mPublicTransPresenter.
        MapActivityComponent presenters = DaggerService.from(getContext());
        presenters.inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ptrans_smart_action_selector, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick(R.id.btn_info)
    void onNavigate(){
        // Closes the dialog, then opens a view intent whose destination parameter is the position
        // written as latitude,longitude.
        dismiss();
        getActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://maps.google.com/maps?dirflg=d&daddr=" + mPosition.latitude + "," + mPosition.longitude)));
    }

    @OnClick(R.id.btn_start)
    void onStartAddress() {
        // The presenter receives the position before the dialog closes.
        mPublicTransPresenter.loadStartAddress(mPosition);
        dismiss();
    }
    @OnClick(R.id.btn_dest)
    void onDestAddress() {
        mPublicTransPresenter.loadDestAddress(mPosition);
        dismiss();
    }
}
