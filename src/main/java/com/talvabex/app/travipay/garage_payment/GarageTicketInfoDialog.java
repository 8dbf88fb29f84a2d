/*
 * Shows the details of one parking Transaction that is passed in as a Parcelable argument: a title
 * chosen from the status, the zone, PIN, ticket code, start and end times, duration and price.
 * onCreate reads the transaction; if it is absent, it reports a warning and dismisses.
 * onCreateView inflates the binding, and onViewCreated fills it only when both the binding and the
 * transaction exist. Each label and value pair whose data is missing is hidden. The close button
 * calls onTicketClose, which dismisses the dialog.
 */
package com.talvabex.app.travipay.garage_payment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talvabex.app.travipay.R;
import com.talvabex.app.travipay.databinding.GarageTicketInfoBinding;
import com.talvabex.app.travipay.widgets.CustomDialogFragment;
import com.talvabex.appcore.utils.DateUtils;
import com.talvabex.appcore.utils.TextUtils;
import com.talvabex.core.model.Price;
import com.talvabex.core.model.Transaction;
import com.talvabex.core.utils.Reporting;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class GarageTicketInfoDialog extends CustomDialogFragment {

  /**
   * The key holds the whole Transaction parcelable, not only a payment status.
   */
  private static final String EXTRA_PAYMENT_STATUS = "EXTRA_PAYMENT_STATUS";

  private GarageTicketInfoBinding binding;
  private Transaction transaction;

  public static GarageTicketInfoDialog newInstance(Transaction transaction) {
    final GarageTicketInfoDialog instance = new GarageTicketInfoDialog();
    final Bundle args = new Bundle();
    args.putParcelable(EXTRA_PAYMENT_STATUS, transaction);
    instance.setArguments(args);
    return instance;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // With no arguments at all, the dialog was not built through newInstance, so it throws at once
    // instead of showing an empty screen.
    if (getArguments() == null) {
      throw new IllegalArgumentException(
          String.format(
              "%s must be instantiated using the `newInstance` factory method.", getClass().getName()));
    }

    final Transaction transaction = getArguments().getParcelable(EXTRA_PAYMENT_STATUS);
    // A missing transaction is reported and the dialog is dismissed, but the field stays null,
    // which is why onViewCreated checks it before touching anything.
    if (transaction == null) {
      Reporting.warning(new NullPointerException("Opened GarageTicketInfoDialog with 'null' transaction!"));
      dismissAllowingStateLoss();
    } else {
      this.transaction = transaction;
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding = GarageTicketInfoBinding.inflate(inflater, container, false);
    return binding.getRoot();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    // This guard also covers the dismissed case from onCreate: the view can still be created, but
    // nothing is bound and no close listener is set.
    if (binding != null && transaction != null) {
      binding.textTitle.setText(title());
      binding.textParkingZone.setText(parkingZoneName(transaction));

      // A null or empty PIN hides both its label and its value; the ticket code below follows the
      // same rule.
      final boolean hasPin = TextUtils.isNotEmpty(transaction.pin());
      binding.labelPin.setVisibility(hasPin ? View.VISIBLE : View.GONE);
      binding.textPin.setVisibility(hasPin ? View.VISIBLE : View.GONE);
      if (hasPin) {
        binding.textPin.setText(transaction.pin());
      }

      final boolean hasTicketCode = TextUtils.isNotEmpty(transaction.ticketCode());
      binding.labelTicketCode.setVisibility(hasTicketCode ? View.VISIBLE : View.GONE);
      binding.textTicketCode.setVisibility(hasTicketCode ? View.VISIBLE : View.GONE);
      if (hasTicketCode) {
        binding.textTicketCode.setText(transaction.ticketCode());
      }

      // The fixed pattern gives year/month/day followed by 24-hour time, so an afternoon start
      // reads like 14:05; the default locale affects only how the characters are rendered.
      final SimpleDateFormat dateFormatter =
          new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault());

      final Date startDate = transaction.startTime();
      // A null date and a date at or before the epoch (getTime() of 0 or less) both count as
      // missing and hide the row.
      final boolean hasStartDate = startDate != null && startDate.getTime() > 0;
      binding.labelStartTime.setVisibility(hasStartDate ? View.VISIBLE : View.GONE);
      binding.textStartTime.setVisibility(hasStartDate ? View.VISIBLE : View.GONE);
      if (hasStartDate) {
        binding.textStartTime.setText(dateFormatter.format(startDate));
      }

      final Date endDate = transaction.endTime();
      final boolean hasEndDate = endDate != null && endDate.getTime() > 0;
      binding.labelEndTime.setVisibility(hasEndDate ? View.VISIBLE : View.GONE);
      binding.textEndTime.setVisibility(hasEndDate ? View.VISIBLE : View.GONE);
      if (hasEndDate) {
        binding.textEndTime.setText(dateFormatter.format(endDate));
      }

      // Only the FAILED status hides duration and price; every other status, including null, shows
      // both rows.
      if (!"FAILED".equals(transaction.transactionStatus())) {
        final Integer durationInMin = transaction.durationInMin();
        // A null duration shows "?" instead of hiding the row, and a null price below is handled
        // the same way.
        final String duration = durationInMin == null
            ? "?"
            : DateUtils.toFormattedTimeString(getResources(), durationInMin);
        binding.textDuration.setText(duration);

        final Price fullPrice = transaction.fullPrice();
        final String price = fullPrice == null
            ? "?"
            : fullPrice.toString();
        binding.textPrice.setText(price);
      } else {
        binding.labelDuration.setVisibility(View.GONE);
        binding.textDuration.setVisibility(View.GONE);
        binding.labelPrice.setVisibility(View.GONE);
        binding.textPrice.setVisibility(View.GONE);
      }


      binding.buttonClose.setOnClickListener(v -> onTicketClose());
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // The binding is released on destroy so the fragment stops referencing its inflated views.
    binding = null;
  }

  void onTicketClose() {
    dismiss();
  }

  /**
   * Picks the title by status. FINISHED gives the obsolete text and ACTIVE gives the activated
   * text. Any other status shows the server's status message when it is non-empty, and otherwise
   * the generic error text.
   */
  private String title() {
    return "FINISHED".equals(transaction.transactionStatus())
        ? getString(R.string.pay_tran_status_ticket_obsolete)
        : "ACTIVE".equals(transaction.transactionStatus())
            ? getString(R.string.pay_tran_status_ticket_activated)
            : TextUtils.isNotEmpty(transaction.transactionStatusMessage())
                    ? "" + transaction.transactionStatusMessage()
                    : getString(R.string.pay_tran_status_generic_post_error);
  }

  /**
   * Prefers poiName and falls back to parkingObjectName. For a city C with no poiName and object
   * name P the result is "C, P". Because the parts are joined by string concatenation, a null part
   * appears as the text null.
   */
  private String parkingZoneName(Transaction transaction) {
    final String poiLocationName = transaction.poiName() != null
        ? transaction.poiName()
        : transaction.parkingObjectName();
    return transaction.cityName() + ", " + poiLocationName;
  }

}
