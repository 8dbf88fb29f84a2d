/*
 * Turns a list of strings into rows from item_pricing_selection_list, with each string as a row
 * title. Only the final row shows the learn-more button, unless hideMoreInfo is set, and that
 * button runs onLearnMoreClick.
 */
package com.talvabex.profile.pricing

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talvabex.profile.R

internal class SubscriptionListAdapter(
    private val items: List<String>,
    private val hideMoreInfo: Boolean = false,
    private val onLearnMoreClick: () -> Unit = {},
) :
    RecyclerView.Adapter<SubscriptionListItemViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubscriptionListItemViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.item_pricing_selection_list,
            parent,
            false,
        )
        return SubscriptionListItemViewHolder(view)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: SubscriptionListItemViewHolder, position: Int) {
        holder.title.text = items[position]
        // With three items, only position 2 counts as last; an empty list binds no rows.
        val isTheLastItem = position == items.size - 1
        if (isTheLastItem && !hideMoreInfo) {
            holder.button.visibility = View.VISIBLE
            holder.button.setOnClickListener {
                onLearnMoreClick()
            }
        } else {
            // Hide the button on every other row
            holder.button.visibility = View.GONE
            // Holders are recycled, so a holder reused from the last row would otherwise keep the
            // previous click action.
            holder.button.setOnClickListener(null)
        }
    }
}
