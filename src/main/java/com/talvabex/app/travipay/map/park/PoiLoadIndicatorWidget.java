/*
 * Shows one line of status about map POI loading: a progress bar and a loading message while
 * loading, otherwise a count of visible POIs, a no-zones message or a hint to zoom in. PoiManager
 * is injected in onFinishInflate. refresh runs once when the widget attaches and again each time
 * poiManager.poiList() emits, and that subscription is disposed on detach. refresh reads all its
 * state from PoiManager on every call, so the items the list emits are ignored.
 */
package com.talvabex.app.travipay.map.park;

import android.content.Context;
import android.graphics.Typeface;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.talvabex.app.travipay.R;
import com.talvabex.app.travipay.databinding.PoiLoadIndicatorWidgetBinding;
import com.talvabex.app.travipay.map.PoiManager;
import com.talvabex.app.travipay.map.di.MapComponent;
import com.talvabex.appcore.utils.ComponentProvider;
import com.talvabex.appcore.utils.TextUtils;
import com.talvabex.appcore.utils.ThemeUtils;

import io.reactivex.disposables.Disposable;

import java.util.Collection;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * This class is map's widget display status of poi loading progress.
 */
public class PoiLoadIndicatorWidget extends LinearLayout {
    /**
     * Holds the poiList subscription from attach until detach; it stays null in edit mode, where
     * no subscription is made.
     */
    private Disposable disposable;
    @Inject
    PoiManager poiManager;
    /**
     * The theme's colorPrimary, read once in onFinishInflate and used only to color the POI count.
     */
    private int popColor;
    private PoiLoadIndicatorWidgetBinding binding;

    public PoiLoadIndicatorWidget(final Context context) {
        super(context);
    }

    public PoiLoadIndicatorWidget(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public PoiLoadIndicatorWidget(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void refresh() {
        final boolean loadingInProgress = poiManager.isPoiLoadingInProgress();
        final boolean isAppropriateZoom = poiManager.isInLoadingPoiZoom();
        final Collection poiCollection = poiManager.getVisiblePois();
        final boolean havePois = !poiCollection.isEmpty();

        // The progress bar shows only while loading, and the text shows in every case.
        binding.poiLoadIndicatorProgressBar.setVisibility(loadingInProgress ? VISIBLE : GONE);

        // Priority order: loading wins over zoom, and a wrong zoom wins over the count, so the
        // count appears only when loading is finished and the zoom is suitable.
        if (loadingInProgress) {
            binding.poiLoadIndicatorText.setText(R.string.map_loading_message);
        } else {
            if (isAppropriateZoom) {
                if (havePois) {
                    final int countPoi = poiCollection.size();
                    String countText = String.valueOf(countPoi);
                    // The count itself is shown with a plus once it reaches 500: 499 shows "499",
                    // 500 shows "500+" and 731 shows "731+".
                    if (countPoi >= 500) {
                        countText = countPoi + "+";
                    }

                    // Both spans are pushed before the count and popped right after it, so only
                    // the number is bold and colored. The resource text is trimmed and joined with
                    // a single space.
                    final TextUtils.Truss testText = new TextUtils.Truss()
                            .pushSpan(new ForegroundColorSpan(popColor))
                            .pushSpan(new StyleSpan(Typeface.BOLD))
                            .append(countText)
                            .popSpan()
                            .popSpan()
                            // space
                            .append(" ")
                            .append(getContext().getString(R.string.map_poi_indicator_n_zones_in_the_area).trim());

                    binding.poiLoadIndicatorText.setText(testText.build());
                } else {
                    binding.poiLoadIndicatorText.setText(R.string.map_poi_indicator_no_zones_in_the_area);
                }
            } else {
                binding.poiLoadIndicatorText.setText(R.string.map_poi_indicator_zoom_in);
            }
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (isInEditMode()) return;

        binding = PoiLoadIndicatorWidgetBinding.bind(this);

        final MapComponent mapComponent = (MapComponent) ComponentProvider.from(getContext());
        mapComponent.inject(this);

        popColor = ThemeUtils.getAttributeColor(getContext(), R.attr.colorPrimary);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (isInEditMode()) return;

        refresh();
        // Timber::e only logs an error, and an RxJava error ends the stream, so after one error
        // the text no longer updates until the widget attaches again.
        disposable = poiManager.poiList()
                .subscribe(pois -> refresh(), Timber::e);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // The null check covers a detach with no subscription, as in edit mode.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
