/*
 * Renders the garage payment screen as a vertical layout whose body is filled by inflating one of
 * several layouts into a single ViewStub. After inflation, it gets its presenter injected and
 * binds the generated view binding. The presenter calls initialize for the header and one of the
 * set...View methods, chosen from the garage's access media. Each body method checks the stub
 * field first; the ticket-code and access-media paths clear it after inflating, so later calls
 * there do nothing. Progress and error dialogs are shown when the presenter asks, and premium or
 * OK button taps go back to it.
 */
package com.talvabex.app.travipay.garage_payment;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.airbnb.lottie.LottieAnimationView;
import com.talvabex.app.travipay.R;
import com.talvabex.app.travipay.databinding.ActivityGaragePayBinding;
import com.talvabex.appcore.Actions;
import com.talvabex.appcore.utils.ActivityUtils;
import com.talvabex.appcore.utils.ComponentProvider;
import com.talvabex.core.AppConfig;
import com.talvabex.core.model.GaragePoiInfo;
import com.talvabex.core.utils.DebugValues;
import com.talvabex.core.utils.Preconditions;

import javax.inject.Inject;

import timber.log.Timber;

public class GaragePayView extends LinearLayout {

  /**
   * Asset names passed to Lottie's setAnimation; each one matches one premium access medium shown
   * by setPremiumAccessMedia.
   */
  private static final String LOTTIE_ANIM_LONG_RANGE_TAG = "lrt.json";
  private static final String LOTTIE_ANIM_LICENCE_PLATE_RECOGNITION = "lpr.json";
  private static final String LOTTIE_ANIM_TRAVIPAY_CARD = "card.json";

  @Inject GaragePresenter presenter;

  private ActivityGaragePayBinding binding;
  /**
   * Placeholder for the screen body, taken from the binding in onFinishInflate. It is set to null
   * once a body is inflated, because a ViewStub can be inflated only once.
   */
  ViewStub stub;
  private TicketCodeImprintView ticketCodeImprintView;

  /**
   * Holds the dialog from the latest showProgress call so hideProgress can dismiss it; null while
   * none is tracked.
   */
  private ProgressDialog progressDialog;

  public GaragePayView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public void setOrientation(int orientation) {
    // Any orientation passed in, including one from XML attributes, is replaced with vertical.
    super.setOrientation(LinearLayout.VERTICAL);
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();
    // Editor previews have no dependency graph, so injection and binding are skipped there.
    if (isInEditMode()) {
      return;
    }

    ((GarageComponent) ComponentProvider.from(getContext())).inject(this);
    // Injection on the line above has already set presenter; bind attaches the generated binding
    // to this already-inflated view instead of inflating a new one.
    binding = ActivityGaragePayBinding.bind(this);
    stub = binding.stub;

    // Debug-only long press on the header's details button. With the garage parameters preference
    // on, it opens the parameter screen for a result with RC_DEBUG_PARAMS, which the presenter
    // answers by restarting the activity. Otherwise it opens the general debug screen and asks the
    // user to turn the mocking on.
    if (AppConfig.debuggable()) {
      binding.garagePayHeader.getDetailsButton().setOnLongClickListener(view -> {
        if (DebugValues.isPreferenceTurnedOn(R.string.pref_debug_provider_garage,
            R.string.pref_debug_garage_pay_screen_info_parameters_enabled)) {
          if (!ActivityUtils.startActivityForResultWithAction(
              Preconditions.checkNotNull(ActivityUtils.getBaseActivity(getContext())),
              Actions.ACTION_GARAGE_PAY_PARAMETERS, GaragePresenter.RC_DEBUG_PARAMS)) {
            Timber.e("Debug action not found");
          }
        } else if (ActivityUtils.startActivityWithAction(getContext(),
            Actions.ACTION_DEBUG_SCREEN)) {
          Toast.makeText(getContext(), "Please enable Garage Parameter Mocking then return.",
              Toast.LENGTH_LONG).show();
        } else {
          Timber.e("Debug action not found");
        }
        // Returning true consumes the long press, so no ordinary click follows it.
        return true;
      });
    }
  }

  /**
   * Fills the body with the ticket code entry view and keeps a reference for
   * getTicketCodeImprintView; a second call finds stub null and keeps the first view.
   */
  void setTicketCodeImprintView() {
    if (stub != null) {
      stub.setLayoutResource(R.layout.layout_garage_ticket_code_imprint);
      ticketCodeImprintView = (TicketCodeImprintView) stub.inflate();
      stub = null;
    }
  }

  /**
   * Inflates the premium offer layout and wires its button to the presenter's premium flow.
   */
  void setOfferPremiumView() {
    if (stub != null) {
      stub.setLayoutResource(R.layout.layout_garage_offer_premium);
      View inflate = stub.inflate();
      Button button = Preconditions.checkNotNull(inflate.findViewById(R.id.btn_premium));
      button.setOnClickListener(this::onPremiumClicked);
    }
  }

  /**
   * Null until setTicketCodeImprintView has inflated the view; the presenter catches the failure
   * if it writes a scanned code before that.
   */
  TicketCodeImprintView getTicketCodeImprintView() {
    return this.ticketCodeImprintView;
  }

  /**
   * isPremium is inverted here: a premium user sees an OK button that finishes the activity, and
   * other users see the become-premium button.
   */
  void setCardAccessView(boolean isPremium) {
    setPremiumAccessMedia(LOTTIE_ANIM_TRAVIPAY_CARD,
        getContext().getString(R.string.park_pay_access_media_description_travipay_card),
        !isPremium);
  }

  void setLongRangeTagView(boolean isPremium) {
    setPremiumAccessMedia(LOTTIE_ANIM_LONG_RANGE_TAG,
        getContext().getString(R.string.park_pay_access_media_description_long_range_tag),
        !isPremium);
  }

  void setLicencePlateView(boolean isPremium) {
    setPremiumAccessMedia(LOTTIE_ANIM_LICENCE_PLATE_RECOGNITION,
        getContext().getString(R.string.park_pay_access_media_description_licence_plate_recognition),
        !isPremium);
  }

  /**
   * Fallback body when no supported access medium is found; it only shows a short toast and leaves
   * the stub uninflated.
   */
  void setInformationView() {
    Toast.makeText(getContext(), "Information View", Toast.LENGTH_SHORT).show();
  }

  public void initialize(GaragePoiInfo garagePoiInfo, @Nullable String origin) {
    binding.garagePayHeader.setPoiInformation(garagePoiInfo, origin);
    binding.garagePayHeader.setScreenInfoVisible(false);
  }

  /**
   * The dialog cannot be cancelled, so it closes only through its close button, whose listener
   * adds nothing to the default dismissal.
   */
  public void showError(String message) {
    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
    builder
        .setCancelable(false)
        .setMessage(message)
        .setNegativeButton(getContext().getString(R.string.dialog_close),
            (dialogInterface, i) -> {
              // Do nothing.
            });
    builder.create().show();
  }

  /**
   * The user cannot cancel the dialog; hideProgress acts on the one stored in the field here.
   */
  public void showProgress() {
    progressDialog = new ProgressDialog(getContext());
    progressDialog.setMessage(getContext().getString(R.string.dialog_progress_please_wait));
    progressDialog.setCancelable(false);
    progressDialog.show();
  }

  /**
   * Does nothing when no dialog is tracked; clearing the field means a repeated call finds nothing
   * to dismiss.
   */
  public void hideProgress() {
    if (progressDialog != null) {
      if (progressDialog.isShowing()) {
        progressDialog.dismiss();
      }
      progressDialog = null;
    }
  }

  /**
   * Inflates the shared animation layout, plays the given asset, sets the description and
   * configures one button. With offerPremiumAccess the button reads as become premium and opens
   * the premium flow; otherwise it reads OK and finishes the activity. The stub is then cleared,
   * so later calls do nothing.
   */
  private void setPremiumAccessMedia(String lottieAnim, String animationDescription,
      boolean offerPremiumAccess) {
    if (stub != null) {
      stub.setLayoutResource(R.layout.layout_lottie_animation_view);
      View v = stub.inflate();

      LottieAnimationView lottieAnimationView = v.findViewById(R.id.lottieAnimView);
      lottieAnimationView.setAnimation(lottieAnim);
      lottieAnimationView.playAnimation();

      TextView textView = v.findViewById(R.id.accessMediumDescription);
      textView.setText(animationDescription);

      Button premiumButton = v.findViewById(R.id.accessMediumButton);
      premiumButton.setText(offerPremiumAccess ? R.string.menu_become_premium : R.string.dialog_ok);
      premiumButton.setOnClickListener(view -> {
        if (offerPremiumAccess) {
          this.onPremiumClicked(view);
        } else {
          presenter.finishActivity();
        }
      });

      stub = null;
    }
  }

  /**
   * Has the click listener signature so it can be passed as this::onPremiumClicked.
   */
  private void onPremiumClicked(View view) {
    presenter.onPremiumClicked();
  }
}
