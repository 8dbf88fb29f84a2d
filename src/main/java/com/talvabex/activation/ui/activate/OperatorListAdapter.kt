/*
 * Backs an ExpandableListView with countries as groups and their operators as children, reading
 * straight from the list passed in. Each row shows only a name in its layout's text1 view and
 * reuses convertView when one is given.
 */
package com.talvabex.activation.ui.activate

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.TextView

import com.talvabex.activation.R
import com.talvabex.core.model.Operator
import com.talvabex.core.model.OperatorCountry

class OperatorListAdapter(
        activity: Activity,
        private val data: List<OperatorCountry>
) : BaseExpandableListAdapter() {

    private var inflater: LayoutInflater = activity.layoutInflater

    override fun getGroupCount(): Int {
        return data.size
    }

    override fun getChildrenCount(groupPosition: Int): Int {
        // A country with a null operator list shows no children.
        return data[groupPosition].operators()?.size ?: 0
    }

    override fun getGroup(groupPosition: Int): OperatorCountry {
        return data[groupPosition]
    }

    override fun getChild(groupPosition: Int, childPosition: Int): Operator? {
        return data[groupPosition].operators()?.get(childPosition)
    }

    override fun getGroupId(groupPosition: Int): Long {
        return -1L
    }

    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        // Encodes both positions in one id, e.g. group 2, child 5 gives 2005.
        return groupPosition * 1000L + childPosition
    }

    override fun hasStableIds(): Boolean {
        return true
    }

    override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup): View {
        val view = convertView ?: inflater.inflate(R.layout.item_activation_country, null)
        getGroup(groupPosition).run {
            // The row layout must contain a TextView with android.R.id.text1, or the !! throws.
            view.findViewById<TextView>(android.R.id.text1)!!.text = name()
        }
        return view
    }

    override fun getChildView(groupPosition: Int, childPosition: Int, isLastChild: Boolean, convertView: View?, parent: ViewGroup): View {
        val view = convertView ?: inflater.inflate(R.layout.item_activation_operator, null)
        getChild(groupPosition, childPosition).run {
            // A null operator leaves the row text empty.
            view.findViewById<TextView>(android.R.id.text1)!!.text = this?.name()
        }
        return view
    }

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return true
    }

}
