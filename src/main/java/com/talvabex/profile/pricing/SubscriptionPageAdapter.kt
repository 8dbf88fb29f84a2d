package com.talvabex.profile.pricing

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.talvabex.profile.databinding.PageItemPricingSelectionTextBinding

/**
 * One slide a text: the tier descriptions of a pricing page, in the order they were loaded.
 */
internal class SubscriptionPageAdapter(private val items: List<String>) : PagerAdapter() {

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val binding = PageItemPricingSelectionTextBinding.inflate(
            LayoutInflater.from(container.context),
            container,
            false
        )
        binding.textViewDescription.text = items[position]
        container.addView(binding.root)
        return binding.root
    }

    override fun destroyItem(container: ViewGroup, position: Int, view: Any) {
        container.removeView(view as View)
    }

    override fun getCount(): Int = items.size

    // instantiateItem returns the page view itself as the key.
    override fun isViewFromObject(view: View, item: Any): Boolean = view === item
}
