/*
 * Shows a bottom sheet listing payment options and passes the tapped one to a callback. Callers
 * register the callback with setOnItemActionCallbacks, then call show with the items, which clears
 * the adapter and fills it again. The adapter exists from construction and is attached to the
 * RecyclerView once the view is created.
 */
package com.talvabex.activation.ui.activate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.talvabex.activation.R
import com.talvabex.core.model.PaymentOption

class ActivateFragmentBottomSheetDialog : BottomSheetDialogFragment() {
    companion object {
        internal fun newInstance(): ActivateFragmentBottomSheetDialog {
            val args = Bundle()
            val fragment = ActivateFragmentBottomSheetDialog()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Defaults to a no-op, so a tap before any callback is registered only dismisses the sheet.
     */
    private var phoneNumberSelectedListener: (PaymentOption) -> Unit = {}
    private val adapter = PhoneNumbersListAdapter { onPaymentItemSelected(it) }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val localInflater = inflater.cloneInContext(context)
        return localInflater.inflate(R.layout.dialog_activate_phone_numbers_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)!!
        recyclerView.adapter = adapter
    }

    fun show(fragmentManager: FragmentManager, items: List<PaymentOption>) {
        // The items reach the adapter right after show is requested, which works because the
        // adapter already exists before onViewCreated runs.
        show(fragmentManager, javaClass.name)
        adapter.removeAll()
        adapter.addAll(items)
    }

    internal fun setOnItemActionCallbacks(phoneNumberSelectedListener: (PaymentOption) -> Unit) {
        this.phoneNumberSelectedListener = phoneNumberSelectedListener
    }

    private fun onPaymentItemSelected(paymentOption: PaymentOption) {
        phoneNumberSelectedListener(paymentOption)
        // Allowing state loss lets the sheet close even after state has been saved, where dismiss
        // would throw.
        dismissAllowingStateLoss()
    }
}
