/*
 * Shows the map mode switcher as a three-slot carousel: the current mode in a large centre icon
 * with its neighbours on either side, cycling through taxi, park and transport. setupImages draws
 * a given mode. changeMode reads the current mode from the presenter, slides and scales all three
 * icons, and hands the new mode back to the presenter when the centre animation ends. Injection,
 * view binding and the mode list are set up in onFinishInflate and skipped in the layout editor.
 */
package com.talvabex.travipay.widgets;

import android.animation.SimpleAnimationListener;
import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talvabex.travipay.R;
import com.talvabex.travipay.map.MapMode;
import com.talvabex.travipay.map.di.MapActivityComponent;
import com.talvabex.travipay.map.screen.MapScreenPresenter;

import dagger.utils.DaggerService;

import java.util.ArrayList;

import javax.inject.Inject;

public class NavigationBarView extends FrameLayout {

    @Inject
    MapScreenPresenter mapScreenPresenter;

    @BindView(R.id.ic_menu_left)
    ImageView iconLeft;
    @BindView(R.id.ic_menu_center)
    ImageView iconCenter;
    @BindView(R.id.ic_menu_right)
    ImageView iconRight;

    /**
     * Fixed cycle order used by leftMode and rightMode; it stays empty in edit mode.
     */
    ArrayList<MapMode> mModes = new ArrayList<>();

    public NavigationBarView(Context context) {
        super(context);
    }

    public NavigationBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NavigationBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(21)
    public NavigationBarView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        if (!isInEditMode()) {
            ((MapActivityComponent)DaggerService.from(getContext())).inject(this);
            ButterKnife.bind(this);

            mModes.add(0, MapMode.TAXI);
            mModes.add(1, MapMode.PARK);
            mModes.add(2, MapMode.TRANSPORT);
        }
    }

    /**
     * Only the centre uses the active icon, and the neighbours come from the cyclic order; for
     * example, PARK shows TAXI on the left and TRANSPORT on the right.
     */
    public void setupImages(MapMode mode) {
        final MapMode left = leftMode(mode);
        final MapMode right = rightMode(mode);

        iconCenter.setImageResource(bigIcon(mode));
        iconLeft.setImageResource(smallIcon(left));
        iconRight.setImageResource(smallIcon(right));
    }

    public void changeMode(final boolean moveToRight) {
        final long duration = 300;

        final MapMode currentCenter = mapScreenPresenter.getMode();
        final MapMode currentLeft = leftMode(currentCenter);
        final MapMode currentRight = rightMode(currentCenter);
        // moveToRight means the strip moves right, so the left neighbour becomes the centre; from
        // PARK it picks TAXI, otherwise TRANSPORT.
        final MapMode nextCenter = moveToRight ? leftMode(currentCenter) : rightMode(currentCenter);

        Interpolator interpolator = new AccelerateDecelerateInterpolator();

        // Center tile translation
        final float translateTo = moveToRight ? 2f : -2;
        float centerTo = -0.2f;   // 0.2 is 1/5 of tile height
        AnimationSet centerSet = new AnimationSet(true);

        Animation scaleUp = AnimationUtils.loadAnimation(getContext(), R.anim.caroseul_scale_up);
        Animation scaleDown = AnimationUtils.loadAnimation(getContext(), R.anim.caroseul_scale_down);
        TranslateAnimation centerTrans = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, translateTo,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, centerTo);
        centerTrans.setDuration(duration);
        centerSet.setInterpolator(interpolator);
        centerSet.addAnimation(centerTrans);
        centerSet.addAnimation(scaleDown);
        // Only the centre animation has a listener, so the presenter switches mode when that one
        // ends; the side animations get no callback.
        centerSet.setAnimationListener(new SimpleAnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                mapScreenPresenter.setupMode(nextCenter, true, false);
            }
        });

        // Left tile
        float leftTo = moveToRight ? 1.5f : 3f;
        centerTo = moveToRight ? 0.2f : 0f;
        TranslateAnimation leftAnim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, leftTo,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, centerTo);
        AnimationSet leftSet = new AnimationSet(true);
        // if in right, add scale up
        if (moveToRight) {
            leftSet.addAnimation(scaleUp);
        }
        leftSet.addAnimation(leftAnim);
        leftSet.setDuration(duration);
        leftSet.setInterpolator(interpolator);

        // Right tile
        float rightTo = moveToRight ? -3f : -1.2f;
        centerTo = moveToRight ? 0f : 0.2f;
        TranslateAnimation rightAnim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, rightTo,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, centerTo);
        AnimationSet rightSet = new AnimationSet(true);
        rightSet.addAnimation(rightAnim);
        // if in left, add scale up
        if (!moveToRight) {
            rightSet.addAnimation(scaleUp);
        }
        rightSet.setDuration(duration);
        rightSet.setInterpolator(interpolator);

        iconLeft.startAnimation(leftSet);
        iconRight.startAnimation(rightSet);
        iconCenter.startAnimation(centerSet);
    }

    /**
     * Wraps past the end: TRANSPORT at index 2 gives 3, which resets to 0, so the result is TAXI.
     * A mode missing from the list has index -1 and also yields TAXI.
     */
    MapMode rightMode(MapMode mode) {
        int index = mModes.indexOf(mode) + 1;
        if (index >= mModes.size())
            index = 0;

        return mModes.get(index);
    }

    /**
     * Wraps before the start: TAXI at index 0 gives -1, which resets to the last index, so the
     * result is TRANSPORT.
     */
    MapMode leftMode(MapMode mode) {
        int index = mModes.indexOf(mode) - 1;
        if (index < 0)
            index = mModes.size() - 1;

        return mModes.get(index);
    }


    /**
     * Any mode other than PARK or TAXI falls back to the public transport icon; smallIcon below
     * follows the same rule with the inactive drawables.
     */
    int bigIcon(MapMode mode) {
        int icon = R.drawable.ic_menu_ptrans_active;
        switch (mode) {
            case PARK:
                icon = R.drawable.ic_menu_park_active;
                break;
            case TAXI:
                icon = R.drawable.ic_menu_taxi_active;
                break;
        }

        return icon;
    }

    int smallIcon(MapMode mode) {
        int icon = R.drawable.ic_menu_ptrans;
        switch (mode) {
            case PARK:
                icon = R.drawable.ic_menu_park;
                break;
            case TAXI:
                icon = R.drawable.ic_menu_taxi;
                break;
        }

        return icon;
    }
}
