/*
 * Fills one account row from an Account. The name and description lines are hidden when blank, and
 * the check icon shows only for the selected account. The type icon uses the business drawable
 * when isBusiness is set, otherwise the user drawable.
 */
package com.talvabex.profile.account.list

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talvabex.appcore.extentions.byId
import com.talvabex.appcore.extentions.setVisible
import com.talvabex.appcore.providers.Account
import com.talvabex.profile.R

class AccountViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * Views are looked up once when the holder is built and reused on every bind.
     */
    private val accountName: TextView = itemView.byId(R.id.accountName)
    private val accountEmail: TextView = itemView.byId(R.id.accountEmail)
    private val accountTypeIcon: ImageView = itemView.byId(R.id.accountTypeIcon)
    private val accountSelectedIcon: ImageView = itemView.byId(R.id.accountSelectedIcon)

    /**
     * Every view's visibility and content is set on each call, so nothing from a previously bound
     * account stays on a recycled row.
     */
    internal fun bind(item: Account) {
        accountName.setVisible(item.name.isNotBlank())
        accountName.text = item.name
        accountEmail.setVisible(item.description.isNotBlank())
        accountEmail.text = item.description
        accountSelectedIcon.setVisible(item.isSelected)
        accountTypeIcon.setImageResource(if (item.isBusiness) R.drawable.ic_business else R.drawable.ic_user)
    }
}
