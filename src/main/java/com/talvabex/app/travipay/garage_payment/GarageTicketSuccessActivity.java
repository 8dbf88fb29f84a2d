/*
 * Success screen shown after a garage ticket is activated, filled from a GarageTransactionSummary
 * carried as an intent extra. onCreate inflates the layout and sets an explode exit transition. It
 * then either fills the views, wires the buttons and sets RESULT_OK, or finishes at once when the
 * extra is missing. Back, and the close button through onTicketClose, start MapActivity with
 * CLEAR_TOP instead of finishing this screen; the share button opens the app's general share.
 */
package com.talvabex.app.travipay.garage_payment;

import android.content.Intent;
import android.os.Bundle;
import android.transition.Explode;
import android.transition.Transition;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import com.talvabex.app.travipay.R;
import com.talvabex.app.travipay.databinding.GaragePayTicketSucessBinding;
import com.talvabex.app.travipay.map.MapActivity;
import com.talvabex.app.travipay.rating.RatingDialog;
import com.talvabex.app.travipay.utils.Share;
import com.talvabex.appcore.BaseActivity;
import com.talvabex.appcore.analytics.ScreenName;
import com.talvabex.appcore.utils.DateUtils;
import com.talvabex.appcore.utils.SystemTimeFormat;
import com.talvabex.appcore.utils.TextUtils;
import com.talvabex.core.AppConfig;

import java.util.Date;

public class GarageTicketSuccessActivity extends BaseActivity {

  public static final String EXTRA_SUMMARY = "EXTRA_SUMMARY";
  private GaragePayTicketSucessBinding binding;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    binding = GaragePayTicketSucessBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());

    getWindow().setExitTransition(createExitTransition());

    // When the extra is missing, no result is set, so the caller receives Android's default
    // RESULT_CANCELED.
    if (getIntent().hasExtra(EXTRA_SUMMARY)) {
      final GarageTransactionSummary summary = getIntent().getParcelableExtra(EXTRA_SUMMARY);
      setupUi(summary);
      binding.btnClose.setOnClickListener(v -> onTicketClose());
      binding.btnShare.setOnClickListener(v -> onShare());
      // RESULT_OK is set here, before the user closes the screen, so the caller gets it whichever
      // way the screen ends.
      setResult(RESULT_OK);
    } else {
      finish();
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Set on every resume, so the screen is reported again each time the user comes back to it.
    ScreenName.setCurrentScreen(this, "offstreet_ticket_success");
  }

  /**
   * super is never called, so back never simply pops this activity; it always goes through the
   * map.
   */
  @Override
  public void onBackPressed() {
    // Return to the map, clearing the activities above it
    final Intent mapIntent = new Intent(this, MapActivity.class);
    mapIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    startActivity(mapIntent);
  }

  void onTicketClose() {
    onBackPressed();
  }

  void onShare() {
    Share.general(this);
  }

  private void setupUi(GarageTransactionSummary summary) {
    final SystemTimeFormat systemTimeFormat = SystemTimeFormat.newInstance(this);

    binding.textGarageName.setText(summary.poiLocationName() + "");
    binding.textCity.setText(summary.cityName() + "");

    // A paid summary gets the already-obsolete title; any other summary gets the activated title.
    if (summary.isPaid()) {
      binding.textTitle.setText(R.string.pay_tran_status_ticket_already_obsolete);
    } else {
      binding.textTitle.setText(R.string.pay_tran_status_ticket_activated);
    }

    // Unlike the ticket info dialog, only null hides a time here; a date at the epoch is still
    // formatted and shown.
    final Date startDate = summary.parkingStart();
    if (startDate != null) {
      binding.textStartTime.setText(systemTimeFormat.formatDateTime(startDate));
    } else {
      binding.textStartTime.setVisibility(View.GONE);
      binding.labelStartTime.setVisibility(View.GONE);
    }

    final Date endDate = summary.parkingEnd();
    if (endDate != null) {
      binding.textEndTime.setText(systemTimeFormat.formatDateTime(endDate));
    } else {
      binding.textEndTime.setVisibility(View.GONE);
      binding.labelEndTime.setVisibility(View.GONE);
    }

    // The duration is cast to int, so a long value outside the int range wraps before it is
    // formatted.
    binding.textTime.setText(
        DateUtils.toFormattedTimeString(getResources(), (int) summary.durationInMinutes())
    );

    if (summary.price() != null) {
      binding.textPrice.setText(summary.price().toString());
    } else {
      binding.textPrice.setVisibility(View.GONE);
      binding.labelPrice.setVisibility(View.GONE);
    }

    // The ticket code is always shown, even when it is empty or null; only PIN, times and price
    // hide their rows.
    binding.textTicketCode.setText(summary.ticketCode());
    final String pin = summary.pin();
    if (TextUtils.isNotEmpty(pin)) {
      binding.textPin.setText(pin);
    } else {
      binding.textPin.setVisibility(View.GONE);
      binding.labelPin.setVisibility(View.GONE);
    }

    // Only in debuggable builds does a long press on the success image open the rating dialog.
    if (AppConfig.debuggable()) {
      binding.imageSuccess.setOnLongClickListener(v -> {
        RatingDialog.show(getSupportFragmentManager());
        return true;
      });
    }
  }

  private Transition createExitTransition() {
    // Explode moves the views out toward the screen edges while the activity exits, and
    // AccelerateInterpolator makes that movement speed up over the 300 ms.
    final Transition exitTransition = new Explode();

    // Configure the transition duration and interpolation
    exitTransition.setDuration(300);
    exitTransition.setInterpolator(new AccelerateInterpolator());
    return exitTransition;
  }

}
