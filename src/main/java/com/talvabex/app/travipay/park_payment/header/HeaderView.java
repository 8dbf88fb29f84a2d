/*
 * Compound toolbar header for the park payment screens. It inflates its own layout, gets a
 * HeaderPresenter by Dagger injection, attaches itself to that presenter while it is in a window,
 * and forwards POI data, navigation taps and details taps to it. setHeaderInfo renders a
 * HeaderInfo into the top and bottom texts, the zone colour strip and the availability prediction
 * label. Injection, binding and presenter attachment are all skipped in layout-editor mode, so
 * only the inflated layout appears there.
 */
package com.talvabex.app.travipay.park_payment.header;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.talvabex.app.travipay.R;
import com.talvabex.app.travipay.databinding.LayoutPayHeaderBinding;
import com.talvabex.appcore.BaseActivity;
import com.talvabex.appcore.di.BaseActivityModule;
import com.talvabex.appcore.di.CoreInjectHelper;
import com.talvabex.appcore.utils.ActivityUtils;
import com.talvabex.appcore.utils.TextUtils;
import com.talvabex.appcore.utils.ThemeUtils;
import com.talvabex.core.model.GaragePoiInfo;
import com.talvabex.core.model.ParkingPoiInfo;
import com.talvabex.core.model.PredictionItem;
import com.talvabex.core.utils.Preconditions;

import javax.inject.Inject;

import timber.log.Timber;

public class HeaderView extends LinearLayout {
    /**
     * Set by the Dagger component in init and stays null in edit mode.
     */
    @Inject HeaderPresenter headerPresenter;
    /**
     * Bound in onFinishInflate over the children inflated in init, so it is null until then and
     * stays null in edit mode.
     */
    public LayoutPayHeaderBinding binding;

    public HeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Ignores the requested value and keeps the layout vertical, so neither an XML orientation
     * attribute nor a caller can lay the stacked header out horizontally.
     */
    @Override
    public void setOrientation(int orientation) {
        super.setOrientation(VERTICAL);
    }

    public void setPoiInformation(ParkingPoiInfo poiInfo, String zoneColorHex) {
        headerPresenter.setPoiInformation(poiInfo, zoneColorHex);
    }

    public void setPoiInformation(GaragePoiInfo poiInfo, String zoneColorHex) {
        headerPresenter.setPoiInformation(poiInfo, zoneColorHex);
    }

    /**
     * Treats the toolbar's navigation tap as a system back press on the host activity; the host
     * must resolve from the context or the checkNotNull call rejects it.
     */
    public void onBackButton() {
         Activity activity = Preconditions.checkNotNull(ActivityUtils.getBaseActivity(getContext()));
         activity.onBackPressed();
    }

    public void onNavigationClick() {
        headerPresenter.navigateToPoi();
    }

    /**
     * Shows a fixed explanation dialog; the positive button has an empty listener because an
     * AlertDialog closes itself when one of its buttons is tapped.
     */
    public void onInfoButtonClick() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(getContext())
            .setTitle(R.string.park_pay_info_title)
            .setMessage(R.string.park_pay_info_content)
            .setPositiveButton(R.string.park_pay_info_neutral_button, (dlg, w) -> {});

        dialog.show();
    }

    public void onPoiDetailsClick() {
        headerPresenter.displayDetails();
    }

    public void setTitle(@StringRes int title) {
        binding.toolbar.setTitle(title);
    }

    /**
     * Looks the item up in the menu inflated in onFinishInflate, so it must not be called before
     * inflation has finished.
     */
    public void setScreenInfoVisible(boolean visible) {
        MenuItem infoMenu = binding.toolbar.getMenu().findItem(R.id.menuScreenInfo);
        infoMenu.setVisible(visible);
    }

    public Button getDetailsButton() {
        return binding.btnPoiDetails;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        if (isInEditMode()) {
            return;
        }

        // Binds here rather than in the constructor because the children inflated in init must
        // already exist.
        binding = LayoutPayHeaderBinding.bind(this);

        binding.toolbar.setEdgeLineEnabled(false);
        binding.toolbar.setNavigationOnClickListener(v -> onBackButton());
        // Inflating the menu here is what lets setScreenInfoVisible find menuScreenInfo later.
        binding.toolbar.inflateMenu(R.menu.payment_header);
        // Returns true for the two handled items; any other id is logged and reported as unhandled
        // with false.
        binding.toolbar.setOnMenuItemClickListener(menuItem -> {
            if (R.id.menuScreenInfo == menuItem.getItemId()) {
                onInfoButtonClick();
                return true;
            }
            if (R.id.menuPoiNavigate == menuItem.getItemId()) {
                onNavigationClick();
                return true;
            }
            Timber.w("Unknown menu item id provided. [%s]", menuItem);
            return false;
        });
        binding.btnPoiDetails.setOnClickListener(v -> onPoiDetailsClick());
        // The prediction label opens the same details as the details button.
        binding.parkPayPredictiveLabel.setOnClickListener(v -> onPoiDetailsClick());
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!isInEditMode()) {
            // takeView on attach and dropView on detach keep the presenter paired with this view
            // only while it is in a window; dropView runs before super so the view is released
            // while still attached.
            headerPresenter.takeView(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (!isInEditMode()) {
            headerPresenter.dropView(this);
        }
        super.onDetachedFromWindow();
    }

    /**
     * Texts always update, the zone strip only when a colour is given, and the prediction row only
     * for a known availability.
     */
    void setHeaderInfo(HeaderInfo headerInfo) {
        binding.textTop.setText(headerInfo.topText());
        binding.textBottom.setText(headerInfo.bottomTextFormatted(getContext()));

        String zoneColorHex = headerInfo.zoneColor();
        // An empty colour leaves the previous background in place; a value such as "#3A7BD5" goes
        // through Color.parseColor, which accepts #RRGGBB or #AARRGGBB and throws
        // IllegalArgumentException for other formats.
        if (TextUtils.isNotEmpty(zoneColorHex)) {
            binding.zoneColor.setBackgroundColor(Color.parseColor(zoneColorHex));
        }

        // For example, HIGH shows the label and indicator in predictive_green with
        // prediction_hint_high, while UNKNOWN hides both views.
        if (PredictionItem.Availability.UNKNOWN != headerInfo.availability()) {
            int uiColor = getPredictionUiColor(headerInfo.availability());

            binding.parkPayPredictiveLabel.setVisibility(VISIBLE);
            binding.parkPayPredictiveLabel.setTextColor(uiColor);
            // An availability other than HIGH, MEDIUM or LOW maps to hint 0 and the theme accent
            // colour, so the label stays visible with the text it already had.
            if (getPredictionHintText(headerInfo.availability()) != 0) {
                binding.parkPayPredictiveLabel.setText(getPredictionHintText(headerInfo.availability()));
            }
            binding.predictiveButtonIndicator.setVisibility(VISIBLE);
            binding.predictiveButtonIndicator.setColorFilter(uiColor);
        } else {
            binding.parkPayPredictiveLabel.setVisibility(GONE);
            binding.predictiveButtonIndicator.setVisibility(GONE);
        }
    }

    private void init(Context context) {
        if (!isInEditMode()) {
            // Builds the injection component from the app core component and an activity module;
            // the context must resolve to a BaseActivity or checkNotNull rejects it.
            BaseActivity baseActivity = Preconditions.checkNotNull(ActivityUtils.getBaseActivity(context));
            DaggerHeaderViewComponent.builder()
                .appCoreComponent(CoreInjectHelper.provideCoreComponent(context))
                .baseActivityModule(new BaseActivityModule(baseActivity))
                .build()
                .inject(this);
        }

        // Inflates layout_pay_header with this view as parent, so its children become direct
        // children here, ready for onFinishInflate to bind.
        setOrientation(VERTICAL);
        LayoutInflater.from(context)
            .inflate(R.layout.layout_pay_header, this);
    }

    private int getPredictionUiColor(PredictionItem.Availability availability) {
        switch (availability) {
            case HIGH: return ContextCompat.getColor(getContext(), R.color.predictive_green);
            case MEDIUM: return ContextCompat.getColor(getContext(), R.color.predictive_yellow);
            case LOW: return ContextCompat.getColor(getContext(), R.color.predictive_red);
            default: return ThemeUtils.getAttributeColor(getContext(), R.attr.colorAccent);
        }
    }

    /**
     * Returns a string resource id, with 0 as the no-text marker that setHeaderInfo checks.
     */
    private int getPredictionHintText(PredictionItem.Availability availability) {
        switch (availability) {
            case HIGH: {
                return R.string.prediction_hint_high;
            }
            case MEDIUM: {
                return R.string.prediction_hint_medium;
            }
            case LOW: {
                return R.string.prediction_hint_low;
            }
            default: {
                return 0;
            }
        }
    }
}
