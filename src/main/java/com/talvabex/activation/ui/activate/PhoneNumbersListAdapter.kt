/*
 * Adapts payment options to rows inflated from item_activation_phone_number and passes the same
 * click lambda to every row. BaseRecyclerViewAdapter hands in the item for each position, so this
 * class only creates and binds holders.
 */
package com.talvabex.activation.ui.activate

import android.view.LayoutInflater
import android.view.ViewGroup
import com.talvabex.activation.R
import com.talvabex.appcore.widgets.BaseRecyclerViewAdapter
import com.talvabex.core.model.PaymentOption

/**
 * Lists the user's phone-number payment options in [ActivateFragmentBottomSheetDialog]. A tap on a
 * row hands its option to [clickListener].
 */
class PhoneNumbersListAdapter(
    private val clickListener: (PaymentOption) -> Unit
) : BaseRecyclerViewAdapter<PaymentOption, PhoneNumberViewHolder>() {

    /**
     * Inflating with attachToRoot false lets the RecyclerView attach the row itself, while the
     * parent still supplies its layout params.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhoneNumberViewHolder =
        PhoneNumberViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_activation_phone_number, parent, false)
        )

    /**
     * payloads are ignored, so a partial update rebinds the whole row.
     */
    override fun onBindViewHolder(holder: PhoneNumberViewHolder,
                                  item: PaymentOption,
                                  position: Int,
                                  payloads: List<Any>) {
        holder.bind(item, clickListener)
    }
}
