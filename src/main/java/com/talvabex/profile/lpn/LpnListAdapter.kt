/*
 * Renders a mixed list of title rows and license plate rows and exposes row taps and delete
 * requests as LiveData. Each item's kind picks the view type, which picks the layout and holder;
 * binding attaches click and delete listeners that write the plate or the item into the matching
 * LiveData, which the screen observes. List updates are diffed by item id for identity and by
 * equality for content.
 */
package com.talvabex.profile.lpn

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.talvabex.appcore.extentions.NonNullLiveData
import com.talvabex.appcore.extentions.toNonNull
import com.talvabex.appcore.widgets.BaseRecyclerViewAdapter
import com.talvabex.core.model.LicensePlate
import com.talvabex.profile.R

internal class LpnListAdapter : BaseRecyclerViewAdapter<LicensePlateItem, RecyclerView.ViewHolder>(diff) {
    private val itemClickLiveData = MutableLiveData<LicensePlate>()
    private val itemDeleteLiveData = MutableLiveData<LicensePlateItem.LpnItem>()

    /**
     * Titles are checked first; an item that is neither a title nor a plate throws here, before
     * any holder is created.
     */
    override fun getItemViewType(position: Int): Int =
        when {
            getItem(position).isTitle() -> TYPE_TITLE
            getItem(position).isLpnItem() -> TYPE_LPN_ITEM
            else -> throw IllegalArgumentException("Unknown item at position $position")
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        with(LayoutInflater.from(parent.context)) {
            return when (viewType) {
                TYPE_TITLE -> TitleLpnViewHolder(inflate(R.layout.item_lpn_list_title, parent, false))
                TYPE_LPN_ITEM -> LpnViewHolder(inflate(R.layout.item_lpn_list, parent, false))
                else -> throw IllegalArgumentException("Unknown item type $viewType")
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder,
                                  item: LicensePlateItem,
                                  position: Int,
                                  payloads: List<Any>) {
        when (getItemViewType(position)) {
            TYPE_TITLE -> (holder as TitleLpnViewHolder).bind(item.asTitle())
            TYPE_LPN_ITEM -> {
                val lpnItem = item.asLpnItem()
                with(holder as LpnViewHolder) {
                    bind(lpnItem.licensePlate)
                    // Listeners are set again on every bind, so a recycled holder always reports
                    // the item it currently shows rather than one bound earlier.
                    setOnItemClickListener { itemClickLiveData.value = lpnItem.licensePlate }
                    setOnDeleteListener { itemDeleteLiveData.value = lpnItem }
                }
            }
            else -> throw IllegalArgumentException("Unknown item type ${getItemViewType(position)}")
        }
    }

    fun observeItemClick(): NonNullLiveData<LicensePlate> = itemClickLiveData.toNonNull()
    fun observeItemDelete(): NonNullLiveData<LicensePlateItem.LpnItem> = itemDeleteLiveData.toNonNull()

    companion object {
        private val diff: DiffUtil.ItemCallback<LicensePlateItem> = object : DiffUtil.ItemCallback<LicensePlateItem>() {
            // Matching ids mark the same row, so an edited plate with an unchanged id is treated
            // as a change in place rather than a removal plus an insertion.
            override fun areItemsTheSame(oldItem: LicensePlateItem, newItem: LicensePlateItem): Boolean =
                oldItem.id == newItem.id

            // Content equality uses the item's equals; when it returns false, the row is rebound.
            override fun areContentsTheSame(oldItem: LicensePlateItem, newItem: LicensePlateItem): Boolean =
                oldItem == newItem
        }

        // The two constants only need to differ from each other; getItemViewType returns one of
        // them, and onCreateViewHolder and onBindViewHolder branch on it.
        private const val TYPE_TITLE = 0
        private const val TYPE_LPN_ITEM = 1
    }

}
