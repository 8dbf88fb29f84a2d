/*
 * Holds one plate row's views, fills them from a LicensePlate, and passes taps on the row body and
 * on the delete control to functions the caller supplies. The four views are looked up once when
 * the holder is built, and the !! makes a layout missing any of these ids fail at once.
 */
package com.talvabex.profile.lpn

import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.talvabex.core.model.LicensePlate
import com.talvabex.profile.R

class LpnViewHolder(view: View): RecyclerView.ViewHolder(view) {
    private val value = view.findViewById<TextView>(R.id.lpnValue)!!
    private val alias = view.findViewById<TextView>(R.id.lpnAlias)!!
    private val front = view.findViewById<View>(R.id.lpnFrontView)!!
    private val delete = view.findViewById<View>(R.id.lpnDelete)!!

    fun bind(lpn: LicensePlate) {
        value.text = lpn.value()
        // A null or empty alias hides its view, but the text is still set.
        alias.isVisible = !lpn.alias().isNullOrEmpty()
        alias.text = lpn.alias()
    }

    fun setOnItemClickListener(fn: () -> Unit) {
        front.setOnClickListener { fn.invoke() }
    }

    fun setOnDeleteListener(fn: () -> Unit) {
        delete.setOnClickListener { fn.invoke() }
    }
}
