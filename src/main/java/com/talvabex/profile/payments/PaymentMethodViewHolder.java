/*
 * Binds payment list rows to their views. The abstract base gives the adapter a single bind entry
 * point. ValidMethodViewHolder fills a method row's radio button, date or status line, brand icon
 * and description from its PaymentOption, and HeaderViewHolder shows the header's error text. Each
 * holder accepts only its own item type and throws IllegalArgumentException otherwise, relying on
 * the adapter's view type routing. Because holders are recycled, the method holder resets
 * visibility, image and text style on every bind.
 */
package com.talvabex.profile.payments;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvabex.appcore.extentions.ViewExtensions;
import com.talvabex.appcore.utils.DateUtils;
import com.talvabex.appcore.utils.SystemTimeFormat;
import com.talvabex.appcore.utils.TextUtils;
import com.talvabex.core.model.BlockedReason;
import com.talvabex.core.model.ExpirationMonth;
import com.talvabex.core.model.PaymentOption;
import com.talvabex.profile.R;

import java.util.Date;

import timber.log.Timber;

abstract class PaymentMethodViewHolder extends RecyclerView.ViewHolder {

  PaymentMethodViewHolder(View itemView) {
    super(itemView);
  }

  abstract void bind(PaymentMethodItem data);

  static class ValidMethodViewHolder extends PaymentMethodViewHolder {

    static final int LAYOUT = R.layout.item_payment_method_list;

    /**
     * Cutoff for creation dates: options created after it show their date, and the rest show a
     * fixed text instead.
     */
    private static final Date DATE_BEFORE_LIMIT = DateUtils.getDate(2018, 5, 1);

    private final RadioButton radioButton;
    private final TextView labelDescription;
    private final TextView labelDate;
    private final ImageView iconBrand;

    private final Context context;
    private final SystemTimeFormat formatter;

    ValidMethodViewHolder(View itemView) {
      super(itemView);
      radioButton = itemView.findViewById(R.id.radioButton);
      labelDescription = itemView.findViewById(R.id.labelDescription);
      labelDate = itemView.findViewById(R.id.labelDate);
      iconBrand = itemView.findViewById(R.id.iconBrand);

      context = itemView.getContext();
      // One formatter per holder, built from the view's context and reused on every bind.
      formatter = SystemTimeFormat.newInstance(itemView.getContext());
    }

    void bind(PaymentMethodItem data) {
      if (data instanceof PaymentMethod) {
        PaymentOption option = ((PaymentMethod) data).option();
        // Marks the default option. No listener is set on it here; the default is changed through
        // the bottom sheet.
        radioButton.setChecked(option.isPreferred());
        setDateDetails(option);
        setPaymentMethodIcon(option);
        setDescription(option);
      } else
        throw new IllegalArgumentException(data.getClass().getName() + " provided to ValidMethodViewHolder. It should be PaymentMethod instead.");
    }

    private void setDateDetails(PaymentOption option) {
      // isMobileOperator rows hide the date line entirely.
      if (option.isMobileOperator()) {
        labelDate.setVisibility(View.GONE);
        return;
      }

      // Visibility is reset because a recycled holder may have hidden the label for an
      // isMobileOperator row.
      labelDate.setVisibility(View.VISIBLE);

      // Check blocked reason
      if (option.isBlocked()) {
        // A blocked option shows its reason instead of a date. Without a reason, a warning is
        // logged and the label text is cleared.
        BlockedReason reason = option.getPriorityBlockedReason();
        if (reason != null)
          labelDate.setText(reason.description());
        else {
          labelDate.setText(null);
          Timber.w(new RuntimeException("PaymentOption is blocked, but no BlockedReason provided."));
        }
        return;
      }

      // Not blocked, display date
      ExpirationMonth month = option.expirationMonth();
      // Precedence: a credit card with a known expiration month shows the valid-until text.
      // Otherwise the creation date is shown if it is after the cutoff, and the fixed
      // before-cutoff text if not.
      if (option.isCreditCard() && month != null)
        labelDate.setText(String.format(context.getString(R.string.payment_list_label_cc_valid_until), month.toString()));
      else
        if(option.createdOn().after(DATE_BEFORE_LIMIT)){
          labelDate.setText(String.format(context.getString(R.string.payment_option_created_on), formatter.formatDate(option.createdOn())));
        } else
          labelDate.setText(context.getString(R.string.payment_option_created_on_before_limit));
    }

    private void setPaymentMethodIcon(PaymentOption option) {
      // Zero means no known brand matched. The image is then cleared.
      int drawable = 0;
      // First match wins: isMobileOperator, then each brand check in this order, so an option
      // matching two checks gets the earlier icon.
      if (option.isMobileOperator())
        drawable = R.drawable.ic_pm_mno;
      else
      if (option.isPayPal())
        drawable = R.drawable.ic_pm_paypal;
      else
      if (option.isBankAccount())
        drawable = R.drawable.ic_pm_sepa;
      else if (option.isMastercard())
        drawable = R.drawable.ic_pm_mastercard;
      else if (option.isVisa())
        drawable = R.drawable.ic_pm_visa;
      else if (option.isDKV())
        drawable = R.drawable.ic_pm_dkv;

      // Clearing the image keeps a recycled holder from showing the previous row's icon.
      if (drawable != 0)
        iconBrand.setImageResource(drawable);
      else
        iconBrand.setImageDrawable(null);
    }

    private void setDescription(PaymentOption option) {
      // Default text and style are applied first, and the branches below override them for their
      // case. Resetting the style also undoes the light style left by a blocked row bound earlier.
      labelDescription.setText(option.getDisplayDetails());
      ViewExtensions.textAppearance(labelDescription, R.style.TextAppearance_Sunhill_Body3);
      // isMobileOperator rows show name(), blocked rows keep the default text in the light style,
      // and credit cards replace it with their description. All other options keep
      // getDisplayDetails().
      if (option.isMobileOperator())
        labelDescription.setText(option.name());
      else
      if (option.isBlocked())
        ViewExtensions.textAppearance(labelDescription, R.style.TextAppearance_Sunhill_Body3_Light);
      else
      if (option.isCreditCard()){
       String cardNumber =  option.description();
       if(cardNumber != null) {
         // Each lowercase x becomes *, so xxxx1234 shows as ****1234; a null description falls
         // back to getDisplayName().
         labelDescription.setText(cardNumber.replace("x", "*"));
       } else {
         labelDescription.setText(option.getDisplayName());
       }
      }
    }

  }

  static class HeaderViewHolder extends PaymentMethodViewHolder {

    static final int LAYOUT = R.layout.item_payment_method_list_header;

    private final TextView labelHeader;

    HeaderViewHolder(View itemView) {
      super(itemView);
      labelHeader = itemView.findViewById(R.id.labelHeader);
    }

    void bind(PaymentMethodItem data) {
      if (data instanceof HeaderItem){
        HeaderItem header = (HeaderItem)data;
        // The label is set only for a non-empty error and is otherwise left as it is.
        if(TextUtils.isNotEmpty(header.error())) {
          labelHeader.setText(header.error());
        }
      } else
        throw new IllegalArgumentException(data.getClass().getName() + " provided to HeaderViewHolder. It should be HeaderItem instead.");
    }
  }


}
