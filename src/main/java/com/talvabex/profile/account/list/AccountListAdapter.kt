/*
 * Shows a list of accounts, one row per Account, and reports which account was tapped. DiffUtil
 * matches rows by id and compares their content with equality. Each bind attaches a click listener
 * that posts that row's account to a LiveData, which callers read through observeItemClick.
 */
package com.talvabex.profile.account.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.DiffUtil
import com.talvabex.appcore.extentions.NonNullLiveData
import com.talvabex.appcore.extentions.toNonNull
import com.talvabex.appcore.providers.Account
import com.talvabex.appcore.widgets.BaseRecyclerViewAdapter
import com.talvabex.profile.R

class AccountListAdapter : BaseRecyclerViewAdapter<Account, AccountViewHolder>(ITEM_DIFFERENCE_CALLBACK) {
    companion object {
        private val ITEM_DIFFERENCE_CALLBACK = object : DiffUtil.ItemCallback<Account>() {
            // Matching on id alone means a changed name or selection counts as an update to the
            // same row, not a removal plus an insertion.
            override fun areItemsTheSame(oldItem: Account, newItem: Account): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: Account, newItem: Account): Boolean {
                // Any difference by equals, such as a toggled isSelected, makes DiffUtil rebind
                // the row.
                return oldItem == newItem
            }

        }
    }

    private val accountClickedLiveData = MutableLiveData<Account>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AccountViewHolder =
        AccountViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_account_switch, parent, false))

    override fun onBindViewHolder(holder: AccountViewHolder, item: Account, position: Int, payloads: List<Any>) {
        holder.bind(item)
        // The listener is set again on every bind, so a recycled view posts the account it shows
        // now. postValue delivers later on the main thread, so two quick taps may reach observers
        // as only the last one.
        holder.itemView.setOnClickListener { accountClickedLiveData.postValue(item) }
    }

    fun observeItemClick(): NonNullLiveData<Account> = accountClickedLiveData.toNonNull()
}
