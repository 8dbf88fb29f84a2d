/*
 * Shows a success screen whose close button reports to the host Context through
 * LpnSuccessCallbacks. onAttach throws if the host does not implement the interface. The callbacks
 * field holds the host only between attach and detach, and SUCCESS_STUB the rest of the time.
 */
package com.talvabex.profile.lpn

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.talvabex.appcore.extentions.byId
import com.talvabex.profile.R

class LpnSuccessFragment : Fragment(R.layout.fragment_lpn_success) {

    companion object {
        fun newInstance() = LpnSuccessFragment()
    }

    private var callbacks: LpnSuccessCallbacks = SUCCESS_STUB

    override fun onAttach(context: Context) {
        if (context !is LpnSuccessCallbacks)
            throw IllegalStateException("${context.javaClass.name} must implement ${LpnSuccessCallbacks::class.java.name}}")
        super.onAttach(context)
        callbacks = context
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.byId<View>(R.id.buttonClose).setOnClickListener {
            callbacks.onSuccessExit()
        }
    }

    override fun onDetach() {
        // Resetting here keeps a detached fragment from keeping a reference to the old host.
        callbacks = SUCCESS_STUB
        super.onDetach()
    }
}
