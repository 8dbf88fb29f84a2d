/*
 * Builds a floating action menu for the map: one toggle button that, on first opening, grows a
 * stack of labelled mini buttons above itself. onFinishInflate injects the two presenters, adds
 * the toggle and records one ButtonItem per action. show then turns those records into rows, flips
 * their visibility, animates them in and reports the open state to the park presenter. Each row's
 * label and mini button share the item's listener, which runs a presenter action and then closes
 * the menu through show(false).
 */
package com.talvabex.travipay.widgets;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.ColorStateList;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvabex.shared.GuiUtils;
import com.talvabex.travipay.R;
import com.talvabex.travipay.map.di.MapActivityComponent;
import com.talvabex.travipay.map.park.ParkScreenPresenter;
import com.talvabex.travipay.map.screen.MapScreenPresenter;

import dagger.utils.DaggerService;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class FabDrawerView extends LinearLayout {

    /**
     * Both presenters stay null in the layout editor because injection is skipped there, and show
     * skips its own presenter call in that case.
     */
    @Inject
    ParkScreenPresenter presenter;
    @Inject
    MapScreenPresenter screenPresenter;

    FloatingActionButton btnToggle;
    /**
     * Null until the first call to show, which fills it from buttonItems and adds the rows as
     * children.
     */
    private List<LinearLayout> menuItems;
    List<ButtonItem> buttonItems = new ArrayList<>();

    /**
     * Mirrors the last value passed to show; the toggle button inverts it on each tap.
     */
    boolean isOpen = false;

    public FabDrawerView(Context context) {
        super(context);
    }

    public FabDrawerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FabDrawerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(21)
    public FabDrawerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (!isInEditMode()) {
            ((MapActivityComponent)DaggerService.from(getContext())).inject(this);
        }
        setOrientation(LinearLayout.VERTICAL);
        // Lets children draw outside their own bounds, so content that extends past a child is not
        // clipped by this layout.
        setClipChildren(false);

        // Make toggle button
        btnToggle = (FloatingActionButton) LayoutInflater.from(getContext()).inflate(R.layout.fab_map_menu_big, this, false);
        btnToggle.setImageResource(R.drawable.ic_more_horiz_black_24dp);
        btnToggle.setUseCompatPadding(true);
        btnToggle.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), android.R.color.white)));

        LinearLayout.LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.RIGHT;
        // Negative 5dp margins above and below pull the toggle closer to the row above it and to
        // whatever sits under this view.
        params.topMargin = - GuiUtils.dpToPx(5);
        params.bottomMargin = - GuiUtils.dpToPx(5);

        addView(btnToggle, params);

        // List of menu items
        buttonItems.add(new ButtonItem(getContext().getString(R.string.map_fab_go_to_my_car), R.drawable.ic_car_white_24dp, new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each action closes the menu right after delegating, so show also reports the
                // overlay as hidden.
                presenter.findMyCarSearch();
                show(false);
            }
        }));
        buttonItems.add(new ButtonItem(getContext().getString(R.string.map_fab_cloesest_parking), R.drawable.ic_near_me_black_24dp, new OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.searchClosestPoi();
                show(false);
            }
        }));
        buttonItems.add(new ButtonItem(getContext().getString(R.string.map_fab_address_search), R.drawable.ic_park_address_search, new OnClickListener() {
            @Override
            public void onClick(View v) {
                screenPresenter.searchAddress();
                show(false);
            }
        }));

        btnToggle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                show(!isOpen);
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    public void show(boolean show) {
        Timber.d("show/() %s", show);

        // The toggle is the only child until the rows are added, so this branch runs once and
        // later calls reuse menuItems. With the three items inserted at index 0 in turn, the final
        // child order is address search, closest parking, my car, toggle.
        if (getChildCount() == 1) {
            // Add menu items
            menuItems = getMenuItems();
            for (LinearLayout item : menuItems) {
                LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                addView(item, 0, params);
            }
        }

        // Show menu items
        for (LinearLayout item : menuItems) {
            // Hiding is immediate; only the opening path animates each row, from zero height to
            // full.
            item.setVisibility(show ? VISIBLE : GONE);
            if (show) {
                scaleView(item, 0f, 1f);
            }
        }

        isOpen = show;
        // presenter is not injected in edit mode, so the overlay call is skipped there.
        if (!isInEditMode())
            presenter.showFabOverlay(show);

        // Change btn icon
        btnToggle.setImageResource(show ? R.drawable.ic_more_vert_black_24dp : R.drawable.ic_more_horiz_black_24dp);
    }

    public boolean isOpen() {
        return isOpen;
    }

    private List<LinearLayout> getMenuItems() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        List<LinearLayout> layouts = new ArrayList<>();
        // Each ButtonItem becomes a right-aligned horizontal row with the label first and the mini
        // button last, so the mini buttons line up along the right edge.
        for (ButtonItem item : buttonItems) {
        // We need to add two views to each linear layout: FB button and textView
            // Container view
            LinearLayout ll = new LinearLayout(getContext());
            ll.setClipChildren(false);
            ll.setOrientation(HORIZONTAL);
            ll.setGravity(Gravity.RIGHT);
            // TextView
            TextView title = new TextView(getContext());
            title.setBackgroundResource(R.drawable.fab_item_text_background);
            int pad = GuiUtils.dpToPx(8);
            title.setPadding(pad, pad, pad, pad);
            title.setText(item.title);
            title.setTextColor(ContextCompat.getColor(getContext(), android.R.color.white));
            // The label carries the same listener as the mini button, so tapping either one runs
            // the action.
            title.setOnClickListener(item.onClickListener);
            // Params
            LayoutParams titleParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            titleParams.gravity = Gravity.CENTER_VERTICAL;
            titleParams.rightMargin = GuiUtils.dpToPx(4);
            ll.addView(title, titleParams);

            // Mini fab button
            FloatingActionButton fbMini = (FloatingActionButton) inflater.inflate(R.layout.fab_map_menu_mini, ll, false);
            fbMini.setUseCompatPadding(true);
            fbMini.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), android.R.color.white)));
            fbMini.setImageResource(item.iconResId);
            fbMini.setOnClickListener(item.onClickListener);

            LayoutParams fbMiniParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            fbMiniParams.rightMargin = GuiUtils.dpToPx(14);
            ll.addView(fbMini, fbMiniParams);
            // Add to list
            layouts.add(ll);
        }
        return layouts;
    }

    private void scaleView(View v, float startScale, float endScale) {
        // Width grows from 90% to full while height goes from startScale to endScale over 150 ms.
        // Animation.RESTART has the same value as RELATIVE_TO_SELF, so the pivot sits at 90% of
        // the view's width and at its bottom edge; called with 0 to 1, the row unfolds upward.
        Animation anim = new ScaleAnimation(0.9f, 1f, startScale, endScale, // From and To scale on X and Y axis respectively
                Animation.RESTART, 0.9f,    // Relative to itself, point around which our object will scale
                Animation.RESTART, 1f);
        anim.setFillAfter(false); // do not keep final scale after animation
        anim.setDuration(150);
        anim.setInterpolator(new AccelerateInterpolator());
        v.startAnimation(anim);
    }

    /**
     * Holds one menu entry's label, icon resource and click action; rows are built from these only
     * when show first runs.
     */
    public class ButtonItem {
        public String title;
        public int iconResId;
        public OnClickListener onClickListener;

        public ButtonItem(String title, int iconResId, OnClickListener onClickListener) {
            this.title = title;
            this.iconResId = iconResId;
            this.onClickListener = onClickListener;
        }
    }
}
