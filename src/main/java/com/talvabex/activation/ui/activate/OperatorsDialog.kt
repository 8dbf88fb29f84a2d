package com.talvabex.activation.ui.activate

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ExpandableListView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.talvabex.activation.R
import com.talvabex.activation.di.ActivationComponent
import com.talvabex.appcore.utils.ComponentProvider
import com.talvabex.core.model.OperatorCountry
import javax.inject.Inject

/**
 * Dialog to present the list of operators per country
 *
 * Assumes an [ActivationComponent] is available from the [activity].
 */
class OperatorsDialog(private val activity: FragmentActivity,
    private val countryOperators: List<OperatorCountry>
) : AlertDialog(activity) {

    companion object {
        /**
         * Marks an operator that could not be found. selectOperator skips negative indices, so
         * nothing gets expanded or checked.
         */
        private const val DEFAULT_OPERATOR_INDEX = -1
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private lateinit var viewModel: ActivateFragmentViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inject the ActivationComponent
        (ComponentProvider.from(activity) as ActivationComponent).inject(this)

        // Must run before createOperationDialogView, because findSelectedOperator reads
        // viewModel.selectedOperator.
        setupViewModel()

        val view = createOperationDialogView()
        if (view != null) {
            setContentView(view)
        }
    }

    private fun setupViewModel() {
        // Scoped to the activity, so the dialog shares the same ActivateFragmentViewModel instance
        // as other owners on that activity, and the selection reaches them.
        viewModel = ViewModelProviders.of(activity, viewModelFactory)
            .get(ActivateFragmentViewModel::class.java)
    }

    @SuppressLint("InflateParams")
    private fun createOperationDialogView(): View? {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.operators_dialog_view_layout, null) as ExpandableListView

        view.setAdapter(OperatorListAdapter(activity, countryOperators))
        // Find the index of the selected operator
        findSelectedOperator(view, countryOperators)

        view.setOnChildClickListener(object : ExpandableListView.OnChildClickListener {
            override fun onChildClick(parent: ExpandableListView, v: View,
                                      groupPosition: Int, childPosition: Int,
                                      id: Long): Boolean {
                // setItemChecked needs a flat list position, not group and child indices. The flat
                // position depends on which groups are currently expanded.
                val position = parent.getFlatListPosition(
                    ExpandableListView.getPackedPositionForChild(groupPosition, childPosition))
                view.setItemChecked(position, true)
                dismiss()

                viewModel.selectOperator(groupPosition, childPosition)
                return true
            }
        })
        return view
    }

    /**
     * Finds the index of the selected operator within the countryOperators list.
     * This will be utilised to expand the group and highlight the selected operator item.
     * @param list a reference to expandable list view for operators
     * @param countryOperators a list of operator countries
     */
    private fun findSelectedOperator(
        list: ExpandableListView,
        countryOperators: List<OperatorCountry>
    ) {
        val operatorSelection = viewModel.selectedOperator.value

        // With no current selection, the list opens fully collapsed with nothing checked.
        operatorSelection?.let { selectedOperatorCountry ->

            val countryIndex = countryOperators
                .indexOfFirst { it.id() == selectedOperatorCountry.country.id() }

            // An unknown country gives -1, and getOrNull then falls back to the default. An
            // unknown operator also yields -1 from indexOfFirst.
            val operatorIndex = countryOperators.getOrNull(countryIndex)?.operators()
                ?.indexOfFirst { it.id() == selectedOperatorCountry.operator.id() }
                ?: DEFAULT_OPERATOR_INDEX

            selectOperator(list, countryIndex, operatorIndex)
        }
    }

    /**
     * Selects the group operator from the list.
     * @param list a reference to expandable list view for operators
     * @param groupIndex index of the group item (country) within the list
     * @param childIndex index of the child item (operator) within the list (group item)
     */
    private fun selectOperator(
        list: ExpandableListView,
        groupIndex: Int,
        childIndex: Int
    ) {
        if (groupIndex >= 0 && childIndex >= 0) {
            list.expandGroup(groupIndex)
            list.setSelectedChild(groupIndex, childIndex, true)

            // Computed after expandGroup because flat positions only count children of expanded
            // groups.
            val selectedPosition =
                list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(groupIndex, childIndex))
            list.setItemChecked(selectedPosition, true)
        }
    }
}
