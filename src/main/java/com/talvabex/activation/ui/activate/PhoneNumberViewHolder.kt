package com.talvabex.activation.ui.activate

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talvabex.activation.R
import com.talvabex.appcore.extentions.byId
import com.talvabex.core.model.PaymentOption

/**
 * Simple [RecyclerView.ViewHolder] that holds the phone number (MSISDN) in the layout labeled
 * labelPhoneNumber
 */
class PhoneNumberViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * Helper function to perform the binding
     */
    fun bind(item: PaymentOption, clickListener: (PaymentOption) -> Unit) {
        // The listener is replaced on every bind, so a recycled view reports its current item
        // rather than an earlier one.
        itemView.byId<TextView>(R.id.labelPhoneNumber).let {
            it.text = item.msisdn()
            it.setOnClickListener { clickListener(item) }
        }
    }
}
