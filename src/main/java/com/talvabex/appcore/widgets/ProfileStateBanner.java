/*
 * Shows a dismissible banner for the current profile status string and starts the matching
 * activity when its button is tapped. Status strings arrive from the banner status bus while the
 * host activity is resumed: the view observes that lifecycle, subscribes on resume, disposes on
 * pause or detach, and applies each value on the main thread. setProfileBannerStatus maps a status
 * to one setup method that fills the message and button text and binds a run method, which logs an
 * analytics event tagged with a banner type and launches an intent. Unknown or no_status values,
 * and the close button, hide the view.
 */
package com.talvabex.appcore.widgets;

import android.animation.LayoutTransition;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.IntDef;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.talvabex.appcore.Actions;
import com.talvabex.appcore.R;
import com.talvabex.appcore.analytics.Analytics;
import com.talvabex.appcore.analytics.Event;
import com.talvabex.appcore.bus.RxBusRepository;
import com.talvabex.appcore.di.CoreInjectHelper;
import com.talvabex.appcore.utils.ActivityUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import timber.log.Timber;

/**
 * The view that is used to display the short info about the current state of
 * the user profile and the appropriate action which is necessary to launch.
 */
public class ProfileStateBanner extends LinearLayout implements LifecycleObserver {

    /**
     * Values of userLoggedOutLaunchMode, read from XML; CHOICE sends logged-out users to the
     * payment-choice authentication flow, REGISTER to the general one.
     */
    public static final int REGISTER = 0;
    public static final int CHOICE = 1; // Show payment choice

    /**
     * Source-only annotation restricting the field to REGISTER or CHOICE for lint checks.
     */
    @IntDef({REGISTER, CHOICE})
    @Retention(RetentionPolicy.SOURCE)
    @interface UserLoggedOutLaunchMode
    {}

    private Button btnAction;
    private TextView message;
    @UserLoggedOutLaunchMode private int userLoggedOutLaunchMode;

    /**
     * Starts at no_status, so a first value of no_status is skipped and any other value is
     * applied.
     */
    private String lastBannerStatus = "no_status";
    /**
     * Starts as an empty disposable so dispose calls before the first resume do nothing.
     */
    private Disposable bannerStateDisposable = Disposables.empty();
    private final Analytics analytics;


    //region Initialization
    public ProfileStateBanner(final Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);

        // analytics tracker
        analytics = CoreInjectHelper.provideCoreComponent(getContext()).analytics();
    }

    @Override
    public void setOrientation(final int orientation) {
        // Ignores the argument so the banner always stacks vertically.
        super.setOrientation(VERTICAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        setOrientation(VERTICAL);
        setLayoutTransition(new LayoutTransition());
        setBackgroundResource(R.drawable.bg_banner);

        // bind content views
        message = findViewById(R.id.message);
        btnAction = findViewById(R.id.btnAction);
        // The close button only hides the view; lastBannerStatus is kept, so a repeat of the same
        // status does not show it again.
        findViewById(R.id.btnClose).setOnClickListener(v -> close());

        // In edit mode (layout preview) no activity lifecycle or bus is touched.
        if (!isInEditMode()) {
            ActivityUtils.getBaseActivity(getContext()).getLifecycle().addObserver(this);

            // Starts hidden; with the initial status the following call matches lastBannerStatus
            // and only logs.
            close();
            setProfileBannerStatus(lastBannerStatus);
        }
    }

    /**
     * Hides the view without changing lastBannerStatus.
     */
    void close() {
        setVisibility(GONE);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!isInEditMode()) {
            ActivityUtils.getBaseActivity(getContext()).getLifecycle().addObserver(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (!isInEditMode()) {
            ActivityUtils.getBaseActivity(getContext()).getLifecycle().removeObserver(this);
            // Disposing here as well as on pause ends the subscription when the view leaves the
            // window while the activity is still resumed.
            bannerStateDisposable.dispose();
        }
        super.onDetachedFromWindow();
    }

    @SuppressWarnings("unused")
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    void onStartListeningForEvents() {
        Timber.v("Banner starting to listen for events");

        // Logging runs on the posting thread, while setProfileBannerStatus runs on the main thread
        // because it touches views; an error is only logged and ends the subscription.
        bannerStateDisposable = RxBusRepository.BANNER_STATUS_EVENT
                .observe()
                .doOnNext(v -> Timber.d("Banner status: '%s'", v))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::setProfileBannerStatus, Timber::i);
    }

    @SuppressWarnings("unused")
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onStopListeningForEvents() {
        Timber.v("Banner stopping to listen for events");
        // After this, statuses posted while paused are not received by this subscription.
        bannerStateDisposable.dispose();
    }

    private void init(final Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.layout_banner, this);
        // An empty click listener makes the banner clickable, so taps on its background are
        // consumed rather than reaching views beneath it.
        setOnClickListener(v -> {});

        userLoggedOutLaunchMode = REGISTER;

        if (attrs != null) {
            final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ProfileStateBanner, 0, 0);
            // A missing attribute falls back to REGISTER.
            userLoggedOutLaunchMode = a.getInteger(R.styleable.ProfileStateBanner_userLoggedOutLaunchMode, REGISTER);
            a.recycle();
        }
    }
    //endregion

    /**
     * Sets the state of the user profile to the banner.
     *
     * @param profileBannerStatus The banner status to set.
     */
    public void setProfileBannerStatus(final String profileBannerStatus) {
        // The argument must not be null. Repeating the current status does nothing, which also
        // keeps the banner hidden after the user closed it.
        if (profileBannerStatus.equals(lastBannerStatus)) {
            Timber.i("New status '%s' is equal to the existing banner status. Skipping operation.", profileBannerStatus);
        } else {
            // Stored before the switch, so an unknown value also becomes the last status and hides
            // the banner.
            lastBannerStatus = profileBannerStatus;
            switch (profileBannerStatus) {
                case "user_not_logged_in":
                    setupUserNotLoggedInState();
                    break;
                case "no_default_payment_method":
                    setupNoDefaultPaymentMethodState();
                    break;
                case "MNO_MSISDN_not_activated":
                    setupMnoMsisdnNotActivatedState();
                    break;
                case "MNO_not_billable":
                    setupMnoNotBillableState();
                    break;
                case "profile_data_missing":
                    setupProfileDataMissingState();
                    break;
                case "SEPA_mandate_expired":
                    setupSepaMandateExpiredState();
                    break;
                case "no_status":
                default:
                    close();
                    break;
            }
        }
    }

    /**
     * Performs flashing banner animation, remind the user that he/she is
     * need to do something.
     */
    public void flashBanner() {
        // Nothing to flash when there is no status; otherwise the view is made visible even if it
        // was closed, then its alpha goes 1 to 0 to 1 over 350 ms.
        if ("no_status".equals(lastBannerStatus)) {
            return;
        }

        setVisibility(View.VISIBLE);
        ObjectAnimator.ofFloat(this, "alpha", 1f, 0f, 1f)
                .setDuration(350)
                .start();
    }

    /**
     * Sets up the banner for USER_NOT_LOGGED_IN state.
     */
    private void setupUserNotLoggedInState() {
        setVisibility(View.VISIBLE);
        message.setText(R.string.banner_user_not_logged_in_message);
        btnAction.setText(R.string.banner_user_not_logged_in_action);
        // Each setup method rebinds the button listener, replacing the previous state's action.
        btnAction.setOnClickListener(v -> runUserNotLoggedInAction());
    }

    /**
     * Sets up the banner for MNO_NOT_BILLABLE state.
     */
    private void setupMnoNotBillableState() {
        setVisibility(View.VISIBLE);
        message.setText(R.string.banner_mno_not_billable_message);
        btnAction.setText(R.string.banner_mno_not_billable_action);
        btnAction.setOnClickListener(v -> runMnoNotBillableAction());
    }

    /**
     * Sets up the banner for NO_DEFAULT_PAYMENT_METHOD state.
     */
    private void setupNoDefaultPaymentMethodState() {
        setVisibility(View.VISIBLE);
        message.setText(R.string.banner_no_default_payment_method_message);
        btnAction.setText(R.string.banner_no_default_payment_method_action);
        btnAction.setOnClickListener(v -> runNoDefaultPaymentMethodAction());
    }

    /**
     * Sets up the banner for MNO_MSISDN_NOT_ACTIVATED state.
     */
    private void setupMnoMsisdnNotActivatedState() {
        setVisibility(View.VISIBLE);
        message.setText(R.string.banner_mno_msisdn_not_activated_message);
        btnAction.setText(R.string.banner_mno_msisdn_not_activated_action);
        btnAction.setOnClickListener(v -> runMnoMsisdnNotActivatedAction());
    }

    private void setupSepaMandateExpiredState() {
        setVisibility(View.VISIBLE);
        message.setText(R.string.banner_sepa_mandate_expired_message);
        btnAction.setText(R.string.banner_sepa_mandate_expired_action);
        btnAction.setOnClickListener(v -> runSepaMandateExpiredAction());
    }

    /**
     * Sets up the banner for PROFILE_DATA_MISSING state.
     */
    private void setupProfileDataMissingState() {
        setVisibility(View.VISIBLE);
        message.setText(R.string.banner_profile_data_missing_message);
        btnAction.setText(R.string.banner_profile_data_missing_action);
        btnAction.setOnClickListener(v -> runProfileDataMissingAction());
    }


    public void runUserNotLoggedInAction() {
        analytics.anonymousEvent(Event.BANNER_CTA, getEventParams("login"));

        // E.g. with userLoggedOutLaunchMode CHOICE the flow key is auth_flow_payment_choice; any
        // other value gives auth_flow_any.
        Intent intent = Actions.authenticationFlow(userLoggedOutLaunchMode == CHOICE
                ? "auth_flow_payment_choice"
                : "auth_flow_any");
        ActivityUtils.startActivityWithAction(getContext(), intent);
    }

    private void runMnoNotBillableAction() {
        analytics.anonymousEvent(Event.BANNER_CTA, getEventParams("mno_not_billable"));

        // The banner's own message string is passed into the add-payment intent.
        ActivityUtils.startActivityWithAction(getContext(), Actions.addPaymentMethod(
                getContext().getString(R.string.banner_mno_not_billable_message)));
    }

    private void runNoDefaultPaymentMethodAction() {
        analytics.anonymousEvent(Event.BANNER_CTA, getEventParams("add_payment"));

        ActivityUtils.startActivityWithAction(getContext(), Actions.addPaymentMethod(
                getContext().getString(R.string.banner_no_default_payment_method_message)));
    }

    private void runMnoMsisdnNotActivatedAction() {
        analytics.anonymousEvent(Event.BANNER_CTA, getEventParams("mno_payment_number_activation"));

        ActivityUtils.startActivityWithAction(getContext(), Actions.activationFlow("activation_flow_add"));
    }

    private void runSepaMandateExpiredAction() {
        analytics.anonymousEvent(Event.BANNER_CTA, getEventParams("sepa_mandate"));

        // Passes Actions.ACTION_MANDATE_MIGRATION directly instead of an intent from an Actions
        // factory.
        ActivityUtils.startActivityWithAction(getContext(), Actions.ACTION_MANDATE_MIGRATION);
    }

    private void runProfileDataMissingAction() {
        analytics.anonymousEvent(Event.BANNER_CTA, getEventParams("profile_update"));

        // Nests the edit-user-data action inside the profile action, with the auto edit mode.
        ActivityUtils.startActivityWithAction(getContext(), Actions.profile(
                Actions.editUserData("edit_user_mode_auto")));
    }

    /**
     * Each call builds a new bundle holding only banner_type, which tells the analytics events of
     * the different banners apart.
     */
    private Bundle getEventParams(String type) {
        final Bundle param = new Bundle();
        param.putString("banner_type", type);
        return param;
    }
}
