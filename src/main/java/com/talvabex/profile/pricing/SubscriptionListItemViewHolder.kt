/*
 * Holds one row's title TextView and learn-more Button, looked up once with byId and cast to those
 * types.
 */
package com.talvabex.profile.pricing

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talvabex.appcore.extentions.byId
import com.talvabex.profile.R

class SubscriptionListItemViewHolder(v: View) : RecyclerView.ViewHolder(v) {
    val title = v.byId(R.id.title) as TextView
    val button = v.byId(R.id.buttonLearnMore) as Button
}
