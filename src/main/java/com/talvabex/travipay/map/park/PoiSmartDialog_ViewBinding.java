/*
 * Connects PoiSmartDialog's four button fields and click methods to views in an inflated layout,
 * and undoes this in unbind. For each button id the constructor finds the view, checks that it is
 * an ImageButton, stores it in the target's field and in its own field, and attaches a debounced
 * click listener that calls the matching handler on the target. unbind clears the target's fields
 * and detaches the listeners. It must be called only once.
 */
package com.talvabex.travipay.map.park;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvabex.travipay.R;

public class PoiSmartDialog_ViewBinding implements Unbinder {
    /**
     * Non-null only while bindings are live; unbind sets it to null and uses that to detect a
     * second call.
     */
    private PoiSmartDialog target;

    /**
     * Kept so unbind can detach each listener after the target's fields have been cleared.
     */
    private View saveLocationView;
    private View navigateView;
    private View infoView;
    private View payView;

    @UiThread
    public PoiSmartDialog_ViewBinding(PoiSmartDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the layout; the description names the
        // field and method for the error message.
        view = Utils.findRequiredView(source, R.id.ic_smart_car, "field 'imgSaveLocation' and method 'onSaveLocation'");
        // castView fails with the field name in its message if the view is not an ImageButton.
        target.imgSaveLocation = Utils.castView(view, R.id.ic_smart_car, "field 'imgSaveLocation'", ImageButton.class);
        saveLocationView = view;
        // The debouncing listener ignores a click that arrives right after another one, so a quick
        // double tap runs onSaveLocation only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSaveLocation();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_smart_navigate, "field 'imgNavigateTo' and method 'onNavigate'");
        target.imgNavigateTo = Utils.castView(view, R.id.btn_smart_navigate, "field 'imgNavigateTo'", ImageButton.class);
        navigateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onNavigate();
            }
        });
        view = Utils.findRequiredView(source, R.id.ic_smart_info, "field 'imgInfo' and method 'onInfo'");
        target.imgInfo = Utils.castView(view, R.id.ic_smart_info, "field 'imgInfo'", ImageButton.class);
        infoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onInfo();
            }
        });
        view = Utils.findRequiredView(source, R.id.ic_smart_pay, "field 'imgPay' and method 'onPay'");
        target.imgPay = Utils.castView(view, R.id.ic_smart_pay, "field 'imgPay'", ImageButton.class);
        payView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPay();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        PoiSmartDialog target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgSaveLocation = null;
        target.imgNavigateTo = null;
        target.imgInfo = null;
        target.imgPay = null;

        // Removing the listeners drops the anonymous classes that refer to the target, so the
        // views no longer call into the dialog.
        saveLocationView.setOnClickListener(null);
        saveLocationView = null;
        navigateView.setOnClickListener(null);
        navigateView = null;
        infoView.setOnClickListener(null);
        infoView = null;
        payView.setOnClickListener(null);
        payView = null;
    }
}
