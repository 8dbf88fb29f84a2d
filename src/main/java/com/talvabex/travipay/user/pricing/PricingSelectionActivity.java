/*
 * Shows the three plans in a swipeable pager and lets the user switch plan. onCreate picks the
 * start page from saved state, the launching intent, or the profile's pending and then current
 * plan, and each page change refreshes the toolbar title and whether the select button is enabled.
 * Pressing select asks for confirmation; savePricingPlan then sends the change on an IO thread and
 * handles the reply on the main thread. Success sets RESULT_OK and finishes, while a refusal or
 * failure shows an error dialog.
 */
package com.talvabex.travipay.user.pricing;

import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatButton;
import android.text.TextUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talvabex.shared.BaseActivity;
import com.talvabex.shared.GuiUtils;
import com.talvabex.shared.di.ActivityScope;
import com.talvabex.shared.di.BaseActivityModule;
import com.talvabex.shared.entity.ExtendedProfile;
import com.talvabex.shared.widgets.SimpleErrorDialog;
import com.talvabex.shared.ws.WsWrapper;
import com.talvabex.travipay.MyApplication;
import com.talvabex.travipay.R;
import com.talvabex.travipay.analytics.AnalyticsHelper;
import com.talvabex.travipay.di.AppComponent;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;

import me.relex.circleindicator.CircleIndicator;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class PricingSelectionActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    /**
     * Plan code that chooses the start page; any value other than PREMIUM or PREMIUM_PLUS lands on
     * the free page.
     */
    public static final String EXTRA_PRICING_PLAN = "EXTRA_PRICING_PLAN";
    /**
     * On a fresh start, a true value overrides every other source and opens the premium page.
     */
    public static final String EXTRA_PREOPEN_PREMIUM = "EXTRA_PREOPEN_PREMIUM";


    @BindView(R.id.indicator)
    CircleIndicator indicator;

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    @BindView(R.id.view_pager)
    ViewPager viewpager;

    @BindView(R.id.btn_select)
    AppCompatButton buttonSelect;

    /**
     * Used only to choose the page at start; later choices are read from the pager position, not
     * from this field.
     */
    String pricingPlan;

    ExtendedProfile extendedProfile;

    /**
     * Kept so onDestroy can unsubscribe a request that is still running; null until the first
     * confirmed change.
     */
    Subscription pricingSubscription;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pricing_selection_activity);
        ButterKnife.bind(this);

        extendedProfile = (ExtendedProfile) getIntent().getParcelableExtra(ExtendedProfile.class.getSimpleName());
        // Without a profile in the intent, ExtendedProfile.create supplies one, so later calls on
        // extendedProfile need no null checks.
        if (extendedProfile == null) {
            extendedProfile = ExtendedProfile.create();
        }

        viewpager.setAdapter(new PricingPagerAdapter(extendedProfile, this));
        indicator.setViewPager(viewpager);
        viewpager.addOnPageChangeListener(this);
        // Called directly because adding the listener does not report the initial page; this sets
        // the title and button before any swipe.
        updateStateOnPosition(0);

        // After recreation, the page shown before is restored; otherwise the order is intent
        // extra, then pending plan, then current plan.
        if (savedInstanceState != null) {
            pricingPlan = savedInstanceState.getString("pricingPlan");
        } else {
            pricingPlan = getIntent().getStringExtra(EXTRA_PRICING_PLAN);
            if (pricingPlan == null) {
                pricingPlan = extendedProfile.pendingPricingTypeCode();
            }
            if (pricingPlan == null) {
                pricingPlan = extendedProfile.pricingTypeCode();
            }

            boolean preopenPremium = getIntent().getBooleanExtra(EXTRA_PREOPEN_PREMIUM, false);
            if (preopenPremium) {
                pricingPlan = "PREMIUM";
            }
        }
        // Moving to page 1 or 2 fires onPageSelected, which updates the title and button again;
        // staying on page 0 relies on the earlier call.
        selectPlan(pricingPlan);

        // On Lollipop and later, the root gets 24 dp of top padding, converted to pixels by
        // GuiUtils.dpToPx.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            int statusbarHeight = GuiUtils.dpToPx(24);
            RelativeLayout linearLayout = (RelativeLayout)findViewById(R.id.root);
            linearLayout.setPadding(0, statusbarHeight, 0, 0);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the visible page's plan rather than the field, so a swipe made before rotation
        // survives it.
        outState.putString("pricingPlan", getPricingPlan(viewpager.getCurrentItem()));
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
          updateStateOnPosition(position);
    }

    private void selectPlan(String pricingPlan) {
        if ("PREMIUM".equals(pricingPlan)) {
            viewpager.setCurrentItem(1);
        } else if("PREMIUM_PLUS".equals(pricingPlan)) {
            viewpager.setCurrentItem(2);
        } else {
            viewpager.setCurrentItem(0);
        }
    }

    /**
     * Disables select on the page whose plan would take effect: the pending plan if one is set,
     * otherwise the current one. For example, with current PREMIUM and pending FREE, the free page
     * is disabled and premium stays selectable. Each call also logs a screen view.
     */
    private void updateStateOnPosition(int position) {
        String pricingCode = getPricingPlan(position);
        toolbarTitle.setText(getToolbarTitle(pricingCode));
        String pricingPlanToDisableChange;
        if (!TextUtils.isEmpty(extendedProfile.pendingPricingTypeCode())) {
            pricingPlanToDisableChange = extendedProfile.pendingPricingTypeCode();
        } else {
            pricingPlanToDisableChange = extendedProfile.pricingTypeCode();
        }

        buttonSelect.setEnabled(!pricingCode.equals(pricingPlanToDisableChange));
        switch (position) {
            case 0:
                AnalyticsHelper.logScreen("SubscriptionSelectionFreemium");
                break;
            case 1:
                AnalyticsHelper.logScreen("SubscriptionSelectionPremium");
                break;
            case 2:
                AnalyticsHelper.logScreen("SubscriptionSelectionPremiumPlus");
                break;
        }
    }

    /**
     * The current plan's page shows "active until" with the period end while that date lies ahead,
     * and otherwise the plain current text. The pending plan's page shows "active from" with its
     * start, or a question mark if that is missing. Other pages get an empty title, and the
     * current-plan check wins when a code matches both.
     */
    private String getToolbarTitle(String pricingCode) {
        String title = "";
        if (pricingCode.equals(extendedProfile.pricingTypeCode())) {
            Date now = Calendar.getInstance().getTime();
            Date pricingValidTo = extendedProfile.pricingPeriodEnd();
            if (pricingValidTo != null && now.before(pricingValidTo)) {
                DateFormat dateFormat = android.text.format.DateFormat.getDateFormat(this);
                title = String.format("%s %s",
                        getString(R.string.profile_pricing_active_until), dateFormat.format(pricingValidTo));
            } else {
                title = getString(R.string.profile_pricing_current);
            }
        } else if (pricingCode.equals(extendedProfile.pendingPricingTypeCode())) {
            Date now = Calendar.getInstance().getTime();
            Date pricingValidFrom = extendedProfile.pendingPricingPeriodStart();
            if (pricingValidFrom != null) {
                DateFormat dateFormat = android.text.format.DateFormat.getDateFormat(this);
                title = String.format("%s %s",
                        getString(R.string.profile_pricing_active_from), dateFormat.format(pricingValidFrom));
            } else {
                title = getString(R.string.profile_pricing_active_from) + " ?";
            }

        }
        return title;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @OnClick(R.id.btn_select)
    void onSelect() {
        final int position = viewpager.getCurrentItem();
        areYouSureDialog(getPricingPlan(position));
    }

    /**
     * Maps pager positions 0, 1 and 2 to FREE, PREMIUM and PREMIUM_PLUS; any other position falls
     * back to FREE.
     */
    private String getPricingPlan(int position) {
        String code = "FREE";
        switch (position) {
            case 0:
                code = "FREE";
                break;
            case 1:
                code = "PREMIUM";
                break;
            case 2:
                code = "PREMIUM_PLUS";
                break;
        }
        return code;
    }

    /**
     * The message joins the prompt text, the plan's display title and a question mark; only the
     * yes button sends anything, and no leaves the plan unchanged.
     */
    private void areYouSureDialog(final String pricingPlan) {
        String message = getString(R.string.profile_pricing_plan_change_to_dialog) + " " +
                pricingPlanTitle(pricingPlan) + "?";
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        AlertDialog dialog = builder
                .setMessage(message)
                .setPositiveButton(R.string.dialog_yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // An unknown code logs a warning, and the event is still sent with a null
                        // label.
                        String eventName = null;
                        if ("FREE".equals(pricingPlan)) {
                            eventName = "Freemium";
                        } else if("PREMIUM".equals(pricingPlan)) {
                            eventName = "Premium";
                        } else if ("PREMIUM_PLUS".equals(pricingPlan)) {
                            eventName = "PremiumPlus";
                        } else {
                            Timber.w("Unrecognized pricing ");
                        }
                        AnalyticsHelper.logEvent("Subscription", "selectSubscription", eventName);
                         // The change is sent only after confirmation. (PricingSaveProgressDialog, which
                         // sent it, moved to the current app.)
                         savePricingPlan(pricingPlan);
                    }
                })
                .setNegativeButton(R.string.dialog_no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .create();
        dialog.show();
    }

    /**
     * Any code other than PREMIUM or PREMIUM_PLUS, null included, gets the free title.
     */
    private String pricingPlanTitle(String pricingPlan) {
        if ("PREMIUM".equals(pricingPlan)) {
            return getString(R.string.profile_pricing_premium_title);
        } else if ("PREMIUM_PLUS".equals(pricingPlan)) {
            return getString(R.string.profile_pricing_premium_plus_title);
        }
        else {
            return getString(R.string.profile_pricing_free_title);
        }

    }

    @Nullable
    @Override
    public Object createActivityComponent(Object mortarComponent) {
        return DaggerPricingSelectionActivity_Component.builder()
                .appComponent(MyApplication.getInstance().component())
                .baseActivityModule(new BaseActivityModule(this))
                .build();
    }

    /**
     * Declares the graph with AppComponent as a dependency and BaseActivityModule as its module;
     * it has no injection methods.
     */
    @ActivityScope
    @dagger.Component(dependencies = AppComponent.class,
            modules = {BaseActivityModule.class})
    public interface Component {
    }

    /**
     * Sends the plan change; success ends the screen, a refusal or failure shows the server's
     * message or the generic try-again text.
     */
    private void savePricingPlan(String pricingPlan) {
        // Each confirmed change replaces the field, so onDestroy unsubscribes only the latest
        // request.
        pricingSubscription = MyApplication.getInstance().component().profileProvider().changePricingPlan(pricingPlan)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<WsWrapper<Void>>() {
                    @Override
                    public void call(WsWrapper<Void> response) {
                        if (response.isOk()) {
                            onChangedPricingPlanSuccess();
                        } else {
                            showPricingError(response.firstCodedErrorMessage());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // A thrown error carries no server message, so null selects the generic
                        // text.
                        showPricingError(null);
                    }
                });
    }

    private void showPricingError(String errorText) {
        showDialogFragmentIfNotAny(SimpleErrorDialog.newInstance(null,
                errorText != null ? errorText : getString(R.string.error_generic_try_again)));
    }


    @Override
    protected void onDestroy() {
        // Null when no change was confirmed; unsubscribing stops the result callbacks from
        // reaching a destroyed activity.
        if (pricingSubscription != null) {
            pricingSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    @OnClick(R.id.btn_back)
    void onBack() {
        // Leaves without setting a result, so the caller gets RESULT_CANCELED.
        finish();
    }

    /**
     * Called after a successful change; RESULT_OK tells the caller
     * the plan changed.
     */
    public void onChangedPricingPlanSuccess() {
        setResult(RESULT_OK);
        finish();
    }
}
