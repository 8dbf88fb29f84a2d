/*
 * Shows the edit-profile screen and forwards its clicks and spinner selections to
 * EditProfilePresenter, which it receives by injection after inflation. After binding its child
 * views it fills them with placeholders. It then waits for the presenter to call init with an
 * ExtendedProfile, which rebuilds the payment spinner, the name and address lines, the SEPA and
 * card counts and the pricing texts. The presenter's preferredPaymentMethodPosition is read
 * directly to preselect the spinner, and selectPaymentOption lets the presenter move the selection
 * after a save succeeds or fails.
 */
package com.talvabex.travipay.user.editprofile;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talvabex.shared.entity.ExtendedProfile;
import com.talvabex.shared.entity.PaymentOption;
import com.talvabex.shared.entity.TravipayProfile;
import com.talvabex.travipay.R;

import dagger.utils.DaggerService;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public class EditProfileView extends CoordinatorLayout {


    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.spinner)
    Spinner spinner;

    @BindView(R.id.pricing_plan_title)
    TextView pricingPlanTitle;
    @BindView(R.id.pricing_plan_until)
    TextView pricingUntil;
    @BindView(R.id.pricing_plan_from)
    TextView pricingFrom;
    @BindView(R.id.pricing_plan_description)
    TextView pricingPlanDescription;


    @BindView(R.id.text_top_line)
    TextView textTopLine;
    @BindView(R.id.text_bottom_line)
    TextView textBottomLine;

    //Sepa card
    @BindView(R.id.sepa_title)
    TextView sepaTitle;

    @BindView(R.id.icon_sepa)
    ImageView iconSepa;
    @BindView(R.id.icon_arrow_sepa)
    ImageView iconArrowSepa;

    //Credit card
    @BindView(R.id.credit_card_title)
    TextView creditCardTitle;

    @BindView(R.id.icon_credit_card)
    ImageView iconCreditCard;
    @BindView(R.id.icon_arrow_credit_card)
    ImageView iconArrowCreditCard;

    @BindView(R.id.sepa_section)
    View sepaSection;
    @BindView(R.id.credit_card_section)
    View creditCardSection;



    @Inject
    EditProfilePresenter presenter;

    @BindView(R.id.more_options_text)
    TextView moreOptions;

    public EditProfileView(Context context) {
        super(context);
    }

    public EditProfileView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EditProfileView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Everything below is skipped when the view is rendered by layout editing tools.
        if (!isInEditMode()) {
            ((EditProfileComponent) DaggerService.from(getContext())).inject(this);
            // Injection comes first, then binding; initAsEmpty and the listener below need the
            // bound views.
            ButterKnife.bind(this);

            // Builds an HTML snippet of the more-options text followed by a link labelled with the
            // website string; LinkMovementMethod makes that link respond to taps.
            final String format = String.format("%s <a href=\"%s\">%s</a>",
                    getContext().getString(R.string.profile_edit_more_options),
                    "https://account.payments-app.example/registration/login",
                    getContext().getString(R.string.profile_edit_more_options_website));
            moreOptions.setText(Html.fromHtml(format));
            moreOptions.setMovementMethod(LinkMovementMethod.getInstance());
            moreOptions.setLinksClickable(true);


            // These placeholders stay until init(ExtendedProfile) is called.
            initAsEmpty();

            // Registered last; from now on every selection, including programmatic ones after
            // setAdapter or setSelection, reaches changePreferredPaymentMethod.
            spinner.setOnItemSelectedListener(onItemSelectedListener);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        // Releases this view from the presenter so that its hasView checks stop reaching it.
        presenter.dropView(this);
        super.onDetachedFromWindow();
    }

    private AdapterView.OnItemSelectedListener onItemSelectedListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            presenter.changePreferredPaymentMethod(position);
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    };

    public void init(@NonNull TravipayProfile profile) {

    }

    public void init(ExtendedProfile profile) {
        collapsingToolbarLayout.setTitle(profile.email());

        // A new adapter is set on every call. The preferred index is applied only once the
        // presenter has computed it, and selectPaymentOption ignores indexes outside the adapter.
        spinner.setAdapter(new PaymentTypeAdapter(getContext(), profile.paymentOptions()));
        if (presenter.preferredPaymentMethodPosition >= 0) {
            selectPaymentOption(presenter.preferredPaymentMethodPosition);
        }

        String firstAndLastName = profile.getDisplayName();
        // An empty or null display name or address shows the missing-value placeholder instead.
        if (TextUtils.isEmpty(firstAndLastName)) {
            textTopLine.setText(R.string.profile_name_missing_paceholder);
        } else {
            textTopLine.setText(firstAndLastName);
        }

        String address = profile.getDisplayAddress();
        if (TextUtils.isEmpty(address)) {
            textBottomLine.setText(R.string.profile_address_missing_paceholder);
        } else {
            textBottomLine.setText(address);
        }


        // Counts options per payment type code: two BANKINV options give the SEPA title followed
        // by " (2)", and none give the plain title.
        List<PaymentOption> sepaAccounts = profile.paymentOptions("BANKINV");
        if (sepaAccounts.size() > 0) {
            sepaTitle.setText(String.format("%s (%d)", getContext().getString(R.string.profile_edit_sepa_title), sepaAccounts.size()));
        } else {
            sepaTitle.setText(R.string.profile_edit_sepa_title);
        }

        List<PaymentOption> creditCards = profile.paymentOptions("CARD");
        if (creditCards.size() > 0) {
            creditCardTitle.setText(String.format("%s (%d)", getContext().getString(R.string.profile_edit_creditcard_title), creditCards.size()));
        } else {
            creditCardTitle.setText(R.string.profile_edit_creditcard_title);
        }

        Date now = Calendar.getInstance().getTime();
        pricingPlanTitle.setText(pricingPlanTitle(profile.pricingTypeCode()));
        // The active-until line appears only while the period end lies in the future; a null or
        // past end hides it. Dates use the device's date format.
        if (profile.pricingPeriodEnd() != null && now.before(profile.pricingPeriodEnd())) {
            DateFormat dateFormat = android.text.format.DateFormat.getDateFormat(getContext());
            pricingUntil.setVisibility(VISIBLE);
            pricingUntil.setText(String.format("%s %s", getContext().getString(R.string.profile_pricing_active_until), dateFormat.format(profile.pricingPeriodEnd())));
        } else {
            pricingUntil.setVisibility(GONE);
        }

        // A pending plan shows "<next>: <plan title>" plus an optional start date. Without one,
        // only the FREE plan keeps a description, and the from line is hidden.
        if (!TextUtils.isEmpty(profile.pendingPricingTypeCode())) {
            String description = String.format("%s: %s", getContext().getString(R.string.profile_pricing_plan_next),
                    pricingPlanTitle(profile.pendingPricingTypeCode()));
            if (profile.pendingPricingPeriodStart() != null) {
                DateFormat dateFormat = android.text.format.DateFormat.getDateFormat(getContext());
                pricingFrom.setVisibility(VISIBLE);
                pricingFrom.setText(String.format("%s %s", getContext().getString(R.string.profile_pricing_active_from), dateFormat.format(profile.pendingPricingPeriodStart())));
            } else {
                pricingFrom.setVisibility(GONE);
            }
            pricingPlanDescription.setVisibility(VISIBLE);
            pricingPlanDescription.setText(description);
        } else {
            pricingFrom.setVisibility(GONE);
            if (profile.pricingTypeCode().equals("FREE")) {
                pricingPlanDescription.setVisibility(VISIBLE);
                pricingPlanDescription.setText(R.string.profile_edit_pricing_plan_desc);
            } else {
                pricingPlanDescription.setVisibility(GONE);
            }

        }
    }

    /**
     * Maps PREMIUM and PREMIUM_PLUS to their titles; any other code, null included, gets the free
     * title.
     */
    private String pricingPlanTitle(String pricingPlan) {
        return "PREMIUM".equals(pricingPlan) ? getContext().getString(R.string.profile_pricing_premium_title)
                : "PREMIUM_PLUS".equals(pricingPlan) ? getContext().getString(R.string.profile_pricing_premium_plus_title)
                : getContext().getString(R.string.profile_pricing_free_title);
    }

    public void selectPaymentOption(int paymentOptionPosition) {
        // Positions outside 0..count-1, including the -1 sentinel, are ignored; with three options
        // only 0, 1 and 2 change the selection.
        if (paymentOptionPosition >= 0 && paymentOptionPosition < spinner.getAdapter().getCount()) {
            spinner.setSelection(paymentOptionPosition);
        }
    }

    /**
     * Shows placeholders and dashes until real data arrives; the other lines keep their inflated
     * state.
     */
    public void initAsEmpty() {

        textTopLine.setText(R.string.profile_name_missing_paceholder);
        textBottomLine.setText(R.string.profile_address_missing_paceholder);

        pricingPlanTitle.setText("---");

        collapsingToolbarLayout.setTitle("---");


    }


    /**
     * Each click handler only forwards to the presenter, which decides whether anything opens.
     */
    @OnClick(R.id.fab_edit)
    void fabEditOnclick() {
        presenter.startUserDataEdit();
    }


    @OnClick(R.id.sepa_section)
    void onSepaSectionClick() {
        presenter.openSEPAList();
    }

    @OnClick(R.id.pricing_container)
    void onPricingContainer() {
        presenter.onPricingSelectionClick();
    }

    @OnClick(R.id.credit_card_section)
    void onCreditCardClick() {
        presenter.onCreditCardList();
    }
}
