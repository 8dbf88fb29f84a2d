/*
 * Asks for a house number before the ride dialog opens. The presenter is injected in onCreate, and
 * the buttons and text field are bound in onCreateView. Each button hands control back to the
 * presenter's openRideDialog and then closes the dialog. Skip passes null. Enter passes the typed
 * text, but shows a toast and keeps the dialog open when the field is empty.
 */
package com.talvabex.travipay.map.taxi;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talvabex.travipay.R;
import com.talvabex.travipay.map.di.MapActivityComponent;
import com.talvabex.travipay.widgets.CustomDialogFragment;

import dagger.utils.DaggerService;

import javax.inject.Inject;

public class HouseNumberDialog extends CustomDialogFragment {

    @BindView(R.id.btn_skip)
    Button btnSkip;

    @BindView(R.id.btn_enter)
    Button btnEnter;

    @BindView(R.id.edit_number)
    EditText editHouseNumber;

    @Inject
    TaxiScreenPresenter taxiScreenPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must happen here, before any click can reach taxiScreenPresenter. The
        // component is looked up through the context, so the host must supply a
        // MapActivityComponent.
        DaggerService.<MapActivityComponent>from(getContext()).inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.house_number_dialog, container, false);
        ButterKnife.bind(this, layout);
        return layout;
    }

    /**
     * Reads the bound field, so it works only after onCreateView has run.
     */
    public String getHouseNumber() {
        return editHouseNumber.getText().toString();
    }

    @OnClick(R.id.btn_skip)
    void onSkip(){
        taxiScreenPresenter.openRideDialog(null);
        dismiss();
    }

    @OnClick(R.id.btn_enter)
    void onEnter(){
        // For example, "" shows the error toast and keeps the dialog open, while "12a" calls
        // openRideDialog("12a"). Only a zero-length string is rejected, so " " passes.
        if(!TextUtils.isEmpty(getHouseNumber())) {
            taxiScreenPresenter.openRideDialog(getHouseNumber());
            dismiss();
        }else{
            Toast.makeText(getActivity(), getActivity().getString(R.string.taxi_housenumber_error), Toast.LENGTH_SHORT).show();
        }
    }
}
