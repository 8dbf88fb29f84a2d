/*
 * Page-change listener that counts page selections per plan type in the view model and, when given
 * an info view, hides it while the user drags and shows it again once scrolling stops.
 */
package com.talvabex.profile.pricing

import android.view.View
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.viewpager.widget.ViewPager

class SubscriptionSliderListener(
        private val type: String,
        private val viewModel: SubscriptionScreenViewModel,
        private val infoView: View? = null
) : ViewPager.OnPageChangeListener {
    override fun onPageScrollStateChanged(state: Int) {
        // SCROLL_STATE_SETTLING has no branch, so the view stays hidden until the pager reports
        // IDLE.
        when (state) {
            ViewPager.SCROLL_STATE_DRAGGING -> {
                infoView?.isInvisible = true
            }
            ViewPager.SCROLL_STATE_IDLE -> {
                infoView?.isVisible = true
            }

        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    override fun onPageSelected(position: Int) {
        viewModel.incrementSliderCounter(type)
    }

}
