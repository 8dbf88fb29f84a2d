/*
 * Renders the profile screen as a NavigationView driven by the presenter. After inflation it
 * injects itself from the activity component found through its context and binds its child views.
 * It then sets up the swipe-to-refresh spinner, the toolbar colour and layout animations.
 * setupInitialScreen, setupProfileData, setDefaultLpn, showLoadingProgress and showErrorLoading
 * are the entry points that change what is shown. Clicks and swipe refreshes go back to the
 * presenter, and detaching from the window drops the view from it.
 */
package com.talvabex.travipay.user.profile;

import android.animation.LayoutTransition;
import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.NavigationView;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talvabex.shared.BaseActivity;
import com.talvabex.shared.GuiUtils;
import com.talvabex.shared.entity.TravipayProfile;
import com.talvabex.travipay.R;

import dagger.utils.DaggerService;

import java.text.DateFormat;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

import timber.log.Timber;

public class ProfileView extends NavigationView implements SwipeRefreshLayout.OnRefreshListener {

    @Inject
    ProfileViewPresenter presenter;
    @Inject
    BaseActivity activity;

    @BindView(R.id.main_layout)
    LinearLayout mainLayout;
    @BindView(R.id.swipe_container)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.toolbar)
    LinearLayout toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    @BindView(R.id.header_image)
    ImageView headerImage;

    /**
     * Separator lines, made visible only for a registered profile and hidden otherwise.
     */
    @BindViews({R.id.line1, R.id.line2})
    View[] lines;

    @BindView(R.id.profile_user_info_container)
    ViewGroup profileUserInfoContainer;
    @BindView(R.id.text_name)
    TextView textName;
    @BindView(R.id.text_phone_number)
    TextView textPhoneNumber;
    @BindView(R.id.text_email)
    TextView textEmail;
    @BindView(R.id.text_address)
    TextView textAddress;

    @BindView(R.id.portal_container)
    ViewGroup portalContainer;


    @BindView(R.id.profile_payment_container)
    ViewGroup profilePaymentContainer;

    @BindView(R.id.profile_pricing_plan_container)
    ViewGroup profilePricingPlanContainer;

    @BindView(R.id.text_preferred_payment)
    TextView textPreferredPayment;
    @BindView(R.id.text_pricing_plan)
    TextView textPricingPlan;

    @BindView(R.id.text_pricing_plan_subheader)
    TextView textPricingPlanSubheader;

    @BindView(R.id.btn_portal)
    TextView buttonPortal;
    @BindView(R.id.ic_register_icon)
    ImageView iconRegisterButton;

    @BindView(R.id.text_default_lpn)
    TextView textDefaultLpn;

    @BindView(R.id.not_registered_container)
    ViewGroup notRegisteredContainer;

    public ProfileView(@NonNull Context context) {
        super(context);
    }

    public ProfileView(@NonNull Context context, @NonNull AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Skipped when isInEditMode() is true, so a layout preview renders without injection,
        // binding or any of this setup.
        if (!isInEditMode()) {
            ((ProfileActivityComponent) DaggerService.from(getContext())).inject(this);
            // Bound fields stay null until this call, so all setup below must come after it.
            ButterKnife.bind(this);
            // With resolveRefs true, the theme's actionBarSize attribute resolves to a dimension
            // resource id, which is then read as pixels.
            TypedValue typed_value = new TypedValue();
            activity.getTheme().resolveAttribute(R.attr.actionBarSize, typed_value, true);

            // The spinner appears from the top (0) and rests one action-bar height down; false
            // turns off its scale animation.
            swipeRefreshLayout.setProgressViewOffset(false, 0, getResources().getDimensionPixelSize(typed_value.resourceId));
            swipeRefreshLayout.setOnRefreshListener(this);
            swipeRefreshLayout.setEnabled(true);
            toolbar.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
            swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                // Allow layout transitions.
                LayoutTransition lt = new LayoutTransition();
                // Size changes and newly appearing children animate, but disappearing views do
                // not, so sections hidden by the setup methods vanish at once.
                lt.enableTransitionType(LayoutTransition.CHANGING);
                lt.enableTransitionType(LayoutTransition.CHANGE_APPEARING);
                lt.disableTransitionType(LayoutTransition.DISAPPEARING);
                lt.disableTransitionType(LayoutTransition.CHANGE_DISAPPEARING);
                mainLayout.setLayoutTransition(lt);
            }

            if (Build.VERSION.SDK_INT >= 21) {
                // On API 21 and above the header gets 24dp of top padding, held in
                // statusbarHeight, so its content starts below that band.
                int statusbarHeight = GuiUtils.dpToPx(24);
                LinearLayout header = (LinearLayout) findViewById(R.id.header);
                header.setPadding(0, statusbarHeight, 0, 0);
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!isInEditMode()) {

        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Tells the presenter to drop this view before the base class finishes detaching it.
        presenter.dropView(this);
        super.onDetachedFromWindow();
    }

    public void setDefaultLpn(@NonNull String defaultLpn) {
        textDefaultLpn.setText(defaultLpn);
    }

    @OnClick(R.id.btn_activation)
    void onBtnActivation() {
        presenter.startActivationActivity();
    }

    @OnClick(R.id.btn_lpn_editor)
    void onBtnLpnEditor() {
        // Assumes the view's context is the ProfileActivity itself; any other context makes this
        // cast throw ClassCastException.
        ProfileActivity activity = (ProfileActivity) getContext();
        activity.startLpnContainer();
    }

    /**
     * The portal button and its icon share one handler. setupProfileData changes only their label
     * and icon; the action is left to the presenter.
     */
    @OnClick({R.id.btn_portal, R.id.ic_register_icon})
    void onBtnPortal() {
        presenter.onPortalClick();
    }

    @OnClick(R.id.back_button)
    void onBack() {
        activity.finish();
    }

    /**
     * Hides every data section, the not-registered block, the portal block and all separators, and
     * stops the refresh spinner.
     */
    public void setupInitialScreen() {
        toolbarTitle.setText(R.string.title_profile);

        profilePaymentContainer.setVisibility(View.GONE);
        profilePricingPlanContainer.setVisibility(View.GONE);
        profileUserInfoContainer.setVisibility(View.GONE);


        notRegisteredContainer.setVisibility(View.GONE);
        portalContainer.setVisibility(View.GONE);

        for (View view : lines) {
            view.setVisibility(View.GONE);
        }

        showLoadingProgress(false);
    }

    /**
     * Shows the header image and makes the toolbar transparent in both the registered and the
     * unregistered case.
     */
    public void setupProfileData(@NonNull TravipayProfile profile) {
        headerImage.setVisibility(View.VISIBLE);
        toolbar.setBackgroundColor(ContextCompat.getColor(getContext(), android.R.color.transparent));

        // Writes the phone text only when msisdn is non-empty; otherwise the previous text stays.
        // An operator name comes first with a space, so operator Op and msisdn 123 give "Op 123".
        if (!TextUtils.isEmpty(profile.msisdn)) {
            StringBuilder sb = new StringBuilder();
            if (!TextUtils.isEmpty(profile.operaterName)) {
                sb.append(profile.operaterName).append(" ");
            }
            sb.append(profile.msisdn);
            textPhoneNumber.setText(sb.toString());
        }

        // Unregistered: hides the data sections and separators, shows the not-registered block and
        // sets the portal button to create a profile.
        if (profile.isNotRegistered()) {
            toolbarTitle.setText(R.string.title_profile);
            profilePaymentContainer.setVisibility(View.GONE);
            profilePricingPlanContainer.setVisibility(View.GONE);
            profileUserInfoContainer.setVisibility(View.GONE);

            notRegisteredContainer.setVisibility(View.VISIBLE);
            portalContainer.setVisibility(View.VISIBLE);
            buttonPortal.setText(R.string.profile_create_profile);
            iconRegisterButton.setImageResource(R.drawable.ic_account_plus_24_4dp_white);

            for (View view : lines) {
                view.setVisibility(View.GONE);
            }
        } else {
            String firstAndLastName = profile.getDisplayName();
            if (!TextUtils.isEmpty(firstAndLastName)) {
                // Example: prefix Welcome and name Ana Lee give "Welcome, Ana Lee!". The name is
                // then searched in that string so it can be coloured.
                String nameTextFull = String.format("%s, %s!", getContext().getString(R.string.profile_welcome_prefix), firstAndLastName);

                SpannableStringBuilder spannableString = new SpannableStringBuilder(nameTextFull);
                // The name is matched literally, not as a regular expression
                Pattern p = Pattern.compile(Pattern.quote(firstAndLastName), Pattern.CASE_INSENSITIVE);
                // Case-insensitive, and every match is coloured, including the same letters
                // appearing in the prefix. Each span covers exactly one match.
                Matcher m = p.matcher(nameTextFull);
                while (m.find()) {
                    spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.style_blue_text)), m.start(), m.end(),
                            Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                }

                toolbarTitle.setText(spannableString);

                textName.setText(firstAndLastName);
            } else {
                // No display name: the generic title is shown, with a placeholder in the name
                // field.
                toolbarTitle.setText(R.string.title_profile);
                textName.setText(R.string.profile_name_missing_paceholder);
            }

            for (View view : lines) {
                view.setVisibility(View.VISIBLE);
            }

            profilePaymentContainer.setVisibility(View.VISIBLE);
            profilePricingPlanContainer.setVisibility(View.VISIBLE);
            profileUserInfoContainer.setVisibility(View.VISIBLE);

            iconRegisterButton.setImageResource(R.drawable.ic_action_edit_white_24_4dp);

            textEmail.setText(profile.displayEmail());

            String address = profile.getDisplayAddress();
            // A null or empty address shows a placeholder instead of a blank line.
            textAddress.setText(TextUtils.isEmpty(address) ? getContext().getString(R.string.profile_address_missing_paceholder) : address);


            textPreferredPayment.setText(profile.paymentTypeDisplay());

            textPricingPlan.setText(pricingPlanTitle(profile.pricingTypeCode));

            // Null unless both a pending plan code and a start date are present, in which case the
            // subheader is hidden.
            String pricingPlanSubheader = pendingPricingPlan(profile.pendingPricingTypeCode, profile.pendingPricingPeriodStart);
            if (!TextUtils.isEmpty(pricingPlanSubheader)) {
                textPricingPlanSubheader.setVisibility(View.VISIBLE);

                // The subheader text and the pending plan's title are passed together with the
                // blue text colour so that part of the line is coloured.
                CharSequence coloredPricingPlanString = com.talvabex.shared.utils.TextUtils.colorPartOfTheText(
                        pricingPlanSubheader, pricingPlanTitle(profile.pendingPricingTypeCode),
                        ContextCompat.getColor(getContext(), R.color.style_blue_text));

                textPricingPlanSubheader.setText(coloredPricingPlanString);
            } else {
                textPricingPlanSubheader.setVisibility(View.GONE);
            }

            notRegisteredContainer.setVisibility(View.GONE);
            portalContainer.setVisibility(View.VISIBLE);
            // Registered users get the portal button labelled for logging in, next to the edit
            // icon set above.
            buttonPortal.setText(R.string.profile_log_in);
        }
    }

    /**
     * Comparison is exact and case-sensitive, so null, unknown codes and "premium" in lowercase
     * all fall through to the free title.
     */
    private String pricingPlanTitle(@Nullable String pricingPlanCode) {
        if ("PREMIUM".equals(pricingPlanCode)) {
            return getContext().getString(R.string.profile_pricing_premium_title);
        } else if ("PREMIUM_PLUS".equals(pricingPlanCode)) {
            return getContext().getString(R.string.profile_pricing_premium_plus_title);
        } else {
            return getContext().getString(R.string.profile_pricing_free_title);
        }
    }

    /**
     * Builds "<label> <date>: <title>", with the date in the device's locale date format and the
     * title taken from pricingPlanTitle. It returns null if either argument is missing or the code
     * is empty.
     */
    private String pendingPricingPlan(@Nullable String pendingPricingTypeCode, @Nullable Date pendingPricingActiveDate) {
        String pricingPlanSubheader = null;

        if (!TextUtils.isEmpty(pendingPricingTypeCode) && pendingPricingActiveDate != null) {
            String pricingPlanTitle = pricingPlanTitle(pendingPricingTypeCode);
            DateFormat df = android.text.format.DateFormat.getDateFormat(getContext());
            String pricingActiveFrom = df.format(pendingPricingActiveDate);

            pricingPlanSubheader = String.format("%s %s: %s", getContext().getString(R.string.profile_pricing_active_from), pricingActiveFrom, pricingPlanTitle);
        }

        return pricingPlanSubheader;
    }


    @Override
    public void onRefresh() {
        // A swipe asks the presenter to reload. The spinner the swipe started keeps turning until
        // showLoadingProgress(false) or showErrorLoading stops it.
        presenter.reloadProfileData();
    }

    public void showErrorLoading() {
        Timber.d("showErrorLoading");
        // Stops the spinner first so it does not keep turning behind the indefinite Snackbar,
        // which stays until it is dismissed or its action is used.
        swipeRefreshLayout.setRefreshing(false);
        Snackbar
                .make(findViewById(R.id.coordinator), R.string.error_generic_loading_data_toast, Snackbar.LENGTH_INDEFINITE)
                .setAction(R.string.dialog_try_again, new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Retry passes true only when the presenter holds no current profile, and
                        // false once one has been loaded.
                        presenter.loadProfileData(presenter.currentProfile() == null);
                    }
                })
                .show();
    }

    /**
     * Sets the spinner directly, so progress can also be shown for loads that no swipe started.
     */
    public void showLoadingProgress(boolean visible) {
        swipeRefreshLayout.setRefreshing(visible);
    }
}
