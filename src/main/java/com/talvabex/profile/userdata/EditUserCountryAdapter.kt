/*
 * Adapts a list of strings for a spinner, recoloring only the closed spinner's displayed row,
 * while dropdown rows keep the color from their layout.
 */
package com.talvabex.profile.userdata

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import androidx.core.content.ContextCompat

/**
 * Overrides getView in order to change the color of the spinner's text.
 */
class EditUserCountryAdapter(context: Context, resource: Int, textViewResourceId: Int, objects: MutableList<String>) : ArrayAdapter<String>(context, resource, textViewResourceId, objects) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // super.getView returns the whole inflated row, so this cast requires the row layout's
        // root view to be a TextView.
        val v = super.getView(position, convertView, parent) as TextView
        v.setTextColor(ContextCompat.getColor(context, android.R.color.secondary_text_light))
        return v
    }

}
