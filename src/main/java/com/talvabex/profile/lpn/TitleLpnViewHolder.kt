/*
 * Shows a section heading in the plate list, choosing the default-plates or other-plates string
 * from the Title item's flag.
 */
package com.talvabex.profile.lpn

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talvabex.profile.R

internal class TitleLpnViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val titleView = view.findViewById<TextView>(R.id.title)!!

    fun bind(titleItem: LicensePlateItem.Title) {
        if (titleItem.isDefault())
            titleView.text = itemView.context.getString(R.string.lpn_list_default)
        else titleView.text = itemView.context.getString(R.string.lpn_list_other)
    }
}
