/*
 * Feeds a spinner through ArrayAdapter's stock one-line layouts and replaces only the text. The
 * closed view and each drop-down row take their label from the same helper, so the two always read
 * alike.
 */
package com.talvabex.travipay.user.editprofile;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.talvabex.shared.entity.PaymentOption;

import java.util.List;

/**
 * The profile's payment options in the preferred-payment spinner: each shown by its name, with the
 * card mask or IBAN after it when the option has one.
 */
public class PaymentTypeAdapter extends ArrayAdapter<PaymentOption> {

    public PaymentTypeAdapter(Context context, List<PaymentOption> paymentOptions) {
        super(context, android.R.layout.simple_spinner_item, paymentOptions);
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        // The cast holds because the stock spinner layouts are a single TextView; super also
        // handles reuse of convertView.
        TextView view = (TextView) super.getView(position, convertView, parent);
        view.setText(label(getItem(position)));
        return view;
    }

    @Override
    public View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
        TextView view = (TextView) super.getDropDownView(position, convertView, parent);
        view.setText(label(getItem(position)));
        return view;
    }

    private static String label(PaymentOption option) {
        // The card mask wins over the IBAN, and an empty mask counts as missing. For example,
        // "Visa" with mask "**** 1234" gives "Visa **** 1234", and with neither detail it gives
        // just "Visa".
        String detail = !TextUtils.isEmpty(option.cardMask()) ? option.cardMask() : option.sepaIBAN();
        return TextUtils.isEmpty(detail) ? option.name() : option.name() + " " + detail;
    }
}
