/*
 * Drives the edit-profile screen. It keeps the loaded extended profile, the index of the preferred
 * payment option and a reload flag, and pushes them into EditProfileView. It also turns the view's
 * clicks into activity launches or dialogs. On a fresh start the state comes from the launching
 * intent's EditProfileExtraParams; after recreation it comes from the saved Bundle, and onSave
 * writes the same keys that onLoad reads. Public callbacks such as updateScreen, showRefreshError
 * and the success and error methods update that state, and they guard every view access with
 * hasView.
 */
package com.talvabex.travipay.user.editprofile;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.talvabex.shared.BaseActivity;
import com.talvabex.shared.di.ActivityScope;
import com.talvabex.shared.entity.ExtendedProfile;
import com.talvabex.shared.entity.PaymentOption;
import com.talvabex.shared.entity.TravipayProfile;
import com.talvabex.shared.profile.SessionManager;
import com.talvabex.shared.widgets.SimpleErrorDialog;
import com.talvabex.travipay.R;
import com.talvabex.travipay.user.ExtendedProfileProgressDialog;
import com.talvabex.travipay.user.login.ProfileLoginActivity;
import com.talvabex.travipay.user.paymentlist.PaymentOptionListActivity;
import com.talvabex.travipay.user.pricing.PricingSelectionActivity;
import com.talvabex.travipay.user.sepa.AddSEPAActivity;
import com.talvabex.travipay.user.userdata.EditUserDataActivity;

import java.util.List;

import javax.inject.Inject;

import mortar.Presenter;

import timber.log.Timber;

@ActivityScope
public class EditProfilePresenter extends Presenter<EditProfileView> {


    @Inject
    BaseActivity activity;

    @Inject

    SessionManager sessionManager;

    /**
     * Null until a profile arrives from the intent, the saved state or updateScreen; most actions
     * below silently do nothing while it is null.
     */
    ExtendedProfile extendedProfile;

    /**
     * Read only on a fresh start and never saved, so after recreation it stays null and the
     * pre-open-premium step in updateScreen cannot fire again.
     */
    EditProfileExtraParams params;
    TravipayProfile profile;
    /**
     * Index into extendedProfile.paymentOptions() of the preferred option; -1 means not yet
     * computed, which makes updateScreen derive it from the list.
     */
    int preferredPaymentMethodPosition = -1;

    /**
     * Set when loading failed, so a recreated screen still reloads even though it can show the
     * saved profile; it is cleared once updateScreen receives a new value.
     */
    boolean shouldReload;

    @Inject
    public EditProfilePresenter() {
    }

    @Override
    protected void onLoad(Bundle savedInstanceState) {
        super.onLoad(savedInstanceState);

        // Restoring uses the same keys onSave writes; the int and boolean fall back to the current
        // field values when a key is absent.
        if (savedInstanceState != null) {
            extendedProfile = savedInstanceState.getParcelable(ExtendedProfile.class.getSimpleName());
            preferredPaymentMethodPosition = savedInstanceState.getInt("preferredPaymentMethodPosition", preferredPaymentMethodPosition);
            shouldReload = savedInstanceState.getBoolean("shouldReload", shouldReload);
            profile = savedInstanceState.getParcelable(TravipayProfile.class.getSimpleName());
        } else {
            // Fresh start: everything comes from the intent extra keyed by the params class's
            // simple name.
            params = activity.getIntent().getParcelableExtra(EditProfileExtraParams.class.getSimpleName());
            if (params != null) {
                extendedProfile = params.extendedProfile;
                profile = params.profile;
                // This opens pricing at once only if the intent already carried a profile, because
                // openPricingSelection ignores the call while extendedProfile is null. Otherwise
                // updateScreen opens it when the first profile arrives.
                if (params.preOpenPremium) {
                    openPricingSelection(true);
                }

            } else {
                Timber.d("This should not happen");
            }

        }
        if (profile != null) {
            getView().init(profile);
        }
        // A known profile is shown at once and reloaded only if an earlier load failed; with no
        // profile at all a refresh is always started.
        if (extendedProfile != null) {
            updateScreen(extendedProfile, false);
            if (this.shouldReload) {
                refreshScreen();
            }
        } else {
            refreshScreen();
        }
    }

    /**
     * Profiles are stored only when non-null; onLoad then leaves them null and starts a refresh.
     */
    @Override
    protected void onSave(Bundle outState) {
        super.onSave(outState);
        if (extendedProfile != null) {
            outState.putParcelable(ExtendedProfile.class.getSimpleName(), extendedProfile);
        }
        outState.putInt("preferredPaymentMethodPosition", preferredPaymentMethodPosition);
        outState.putBoolean("shouldReload", shouldReload);

        if (profile != null) {
            outState.putParcelable(TravipayProfile.class.getSimpleName(), profile);
        }
    }

    /**
     * Starts a load by handing a new ExtendedProfileProgressDialog to the activity's
     * showDialogFragmentIfNotAny; nothing here waits for the outcome.
     */
    public void refreshScreen() {
        activity.showDialogFragmentIfNotAny(ExtendedProfileProgressDialog.newInstance());
    }

    public void updateScreen(ExtendedProfile extendedProfile, boolean isNewValue) {
        // Computed before the field is overwritten, so it is true only for the first profile after
        // a fresh start with preOpenPremium. For example, when launched with params but no
        // profile, onLoad calls refreshScreen and the first updateScreen opens pricing; later
        // calls see a non-null profile and do not.
        boolean preOpenPremium = (this.extendedProfile == null && params != null && params.preOpenPremium);
        this.extendedProfile = extendedProfile;
        if (isNewValue) {
            shouldReload = false;
        }
        // The preferred index is recomputed for every new value, but a restored index is kept when
        // the same saved profile is redrawn.
        if (isNewValue || preferredPaymentMethodPosition < 0) {
            List<PaymentOption> paymentOptions = extendedProfile.paymentOptions();
            // Takes the first option marked preferred: for options [A, B preferred, C] the index
            // becomes 1; with none marked, a still-negative index falls back to 0.
            for (int i = 0; i < paymentOptions.size(); i++) {
                PaymentOption option = paymentOptions.get(i);
                if (option.isPreferred()) {
                    preferredPaymentMethodPosition = i;
                    Timber.d("new preferredPaymentPosition %d", preferredPaymentMethodPosition);
                    break;
                }
            }
            // position 0 should be the default value if no payment method is preferred
            if (preferredPaymentMethodPosition < 0) {
                preferredPaymentMethodPosition = 0;
            }

        }
        if (hasView()) {
            getView().init(extendedProfile);
        }

        if (preOpenPremium) {
            openPricingSelection(true);
        }
    }

    /**
     * Marks the data as stale so that recreation triggers a reload, and shows an indefinite
     * snackbar whose action retries with refreshScreen.
     */
    public void showRefreshError() {
        shouldReload = true;
        if (hasView()) {
            Snackbar.make(getView(), R.string.error_generic_loading_data_toast, Snackbar.LENGTH_INDEFINITE)
                    .setAction(R.string.dialog_try_again, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            refreshScreen();
                        }
                    }).show();
        }
    }

    public void startUserDataEdit() {
        if (extendedProfile != null) {
            Intent intent = new Intent(activity, EditUserDataActivity.class);
            intent.putExtra(ExtendedProfile.class.getSimpleName(), extendedProfile);
            activity.startActivityForResult(intent, 22);
        }
    }

    /**
     * Called by the view's spinner listener, which also fires for programmatic selections. When
     * the position equals the stored preferred index nothing is saved, so re-applying the current
     * option after init starts no save.
     */
    public void changePreferredPaymentMethod(int currentPosition) {
        if (preferredPaymentMethodPosition >= 0 && extendedProfile != null) {
            if (currentPosition == preferredPaymentMethodPosition) {
                Timber.d("Current position == preferredPaymentMethodPosition (%d %d)", currentPosition, preferredPaymentMethodPosition);
            } else {
                Timber.d("changePreferredPaymentMethod %d", currentPosition);
                PaymentOption paymentOption = extendedProfile.paymentOptions().get(currentPosition);
                // The new index is not stored here; the position goes to the dialog with the
                // option and is committed only in onChangedPreferredMethodSuccess.
                activity.showDialogFragmentIfNotAny(SavePreferredPaymentProgressDialog.newInstance(paymentOption, currentPosition));
            }
        }

    }

    /**
     * Clears the session manager's short cache, as each success callback here does, then records
     * and selects the new preferred index.
     */
    public void onChangedPreferredMethodSuccess(int paymentOptionPosition) {
        sessionManager.clearShortCache();
        preferredPaymentMethodPosition = paymentOptionPosition;
        Timber.d("onChangedPreferredMethodSuccess %d", preferredPaymentMethodPosition);
        if(hasView()) {
            getView().selectPaymentOption(preferredPaymentMethodPosition);
        }
    }

    public void onChangePreferredMethodError(@Nullable String errorMessage) {
        String dialogMessage = errorMessage == null ? activity.getString(R.string.profile_edit_error_saving_preferred_payment_method) : errorMessage;

        activity.showDialogFragmentIfNotAny(SimpleErrorDialog.newInstance(null, dialogMessage));
        // Puts the spinner back on the last confirmed preferred index, undoing the user's unsaved
        // choice.
        if(hasView()) {
            getView().selectPaymentOption(preferredPaymentMethodPosition);
        }
    }

    /**
     * Users with enough data go straight to adding a SEPA account (request 24); others edit their
     * user data first (request 23), and startSEPAAfterEditUserData launches the SEPA screen
     * afterwards with request 25.
     */
    public void onAddSEPA() {
        if (extendedProfile != null) {
            if (extendedProfile.userHasEnoughDataForSEPAInput()) {
                Intent intent = new Intent(activity, AddSEPAActivity.class);
                activity.startActivityForResult(intent, 24);
            } else {
                Intent intent = new Intent(activity, EditUserDataActivity.class);
                intent.putExtra(ExtendedProfile.class.getSimpleName(), extendedProfile);
                activity.startActivityForResult(intent, 23);
            }
        }
    }

    public void onAddSEPASuccess() {
        sessionManager.clearShortCache();
        if (hasView()) {
            Snackbar.make(getView(), R.string.profile_sepa_success, Snackbar.LENGTH_LONG).show();
        }
    }


    public void onChangedPricingPlanSuccess() {
        sessionManager.clearShortCache();
        if (hasView()) {
            Snackbar.make(getView(), R.string.profile_pricing_plan_changed_success, Snackbar.LENGTH_LONG).show();
            // After a plan change, a profile without an address gets a yes/no prompt: yes opens
            // user data editing, and no only closes the dialog.
            if (!extendedProfile.hasAddress()) {
                new AlertDialog.Builder(activity).setMessage(R.string.profile_edit_address_warning).setPositiveButton(R.string.dialog_yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startUserDataEdit();
                    }
                }).setNegativeButton(R.string.dialog_no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).create().show();
            }
        }
    }

    public void onEditUserDataSucess() {
        sessionManager.clearShortCache();
        if (hasView()) {
            Snackbar.make(getView(), R.string.profile_edit_user_data_success, Snackbar.LENGTH_LONG).show();
        }
    }

    public void startSEPAAfterEditUserData() {
        Intent intent = new Intent(activity, AddSEPAActivity.class);
        activity.startActivityForResult(intent, 25);
    }

    public void openSEPAList() {
        if (extendedProfile != null) {
            // With at least one BANKINV option the list screen opens filtered to that type code;
            // with none it falls through to onAddSEPA.
            if (extendedProfile.paymentOptions("BANKINV").size() > 0) {
                Intent intent = new Intent(activity, PaymentOptionListActivity.class);
                intent.putExtra(ExtendedProfile.class.getSimpleName(), extendedProfile);
                intent.putExtra("EXTRA_PAYMENT_TYPE_CODE", "BANKINV");
                activity.startActivityForResult(intent, 26);
            } else {
                onAddSEPA();
            }
        }
    }

    public void startLoginActivity() {
        Intent intent = new Intent(activity, ProfileLoginActivity.class);
        activity.startActivity(intent);
    }

    public void onPricingSelectionClick() {
        if (extendedProfile != null) {
            // Premium is pre-opened when either the current or the pending plan code is FREE.
            openPricingSelection("FREE".equals(extendedProfile.pricingTypeCode()) || "FREE".equals(extendedProfile.pendingPricingTypeCode()));
        }
    }

    /**
     * The flag travels as EXTRA_PREOPEN_PREMIUM together with the profile; nothing happens while
     * no profile is loaded.
     */
    public void openPricingSelection(boolean preopenPremium) {
        Timber.d("openPricingSelection %s %s",preopenPremium,extendedProfile!=null);
        if (extendedProfile != null) {
            Intent intent = new Intent(activity, PricingSelectionActivity.class);
            intent.putExtra(ExtendedProfile.class.getSimpleName(), extendedProfile);
            intent.putExtra("EXTRA_PREOPEN_PREMIUM", preopenPremium);
            activity.startActivityForResult(intent, 27);
        }
    }

    /**
     * Shows the profile_edit_credit_card_only_on_web message in a SimpleErrorDialog instead of
     * opening any screen.
     */
    public void onCreditCardList() {
        activity.showDialogFragmentIfNotAny(SimpleErrorDialog.newInstance(null,
                activity.getString(R.string.profile_edit_credit_card_only_on_web)));
    }
}
