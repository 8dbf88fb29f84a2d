/*
 * Builds the keyguard intent through AppLockViewModel.createKeyguardIntent, using the lock title
 * as its description, and starts it from the host activity, so the result lands there under
 * RC_SYSTEM_LOCK_SCREEN. The view model comes from the activity scope and is shared with its other
 * fragments. Its failNotify only reveals the try-again button, which relaunches the same intent.
 */
package com.talvabex.settings.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import com.talvabex.appcore.extentions.bind
import com.talvabex.appcore.extentions.observe
import com.talvabex.appcore.extentions.setVisible
import com.talvabex.appcore.utils.ComponentProvider
import com.talvabex.settings.R
import com.talvabex.settings.di.SettingsComponent

import javax.inject.Inject

/**
 * PIN fallback: launches the system keyguard the first time the view is created.
 */
class PinFragment : Fragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var viewModel: AppLockViewModel
    /**
     * This flag lives on the fragment instance, so it survives view re-creation from the back
     * stack but not re-creation of the instance itself.
     */
    private var keyguardStarted = false
    private val btnTryAgain : TextView? by bind(R.id.btnTryAgain)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (ComponentProvider.from(context) as SettingsComponent).inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_app_lock_pin, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViewModel()
        setupButtons()
        // On the first creation, the flag is false and the bundle is null, so the keyguard starts.
        // When the view is re-created from the back stack, the flag is true, so it does not start.
        // After a configuration change, the new instance has a false flag but a non-null bundle,
        // so it also does not start.
        if (!keyguardStarted && savedInstanceState == null) startKeyguardIntent()
        keyguardStarted = true
    }

    private fun startKeyguardIntent() {
        val description = getString(R.string.app_lock_title)
        val intent = viewModel.createKeyguardIntent(description)
        // Result is delivered to the host activity under this request code
        activity?.startActivityForResult(intent, AppLockActivity.RC_SYSTEM_LOCK_SCREEN)
    }

    private fun setupButtons() {
        btnTryAgain?.setOnClickListener {  startKeyguardIntent() }
    }

    private fun setupViewModel() {
        activity?.let {
            viewModel = ViewModelProviders.of(it, viewModelFactory).get(AppLockViewModel::class.java)
                .also {
                    // Any failure message is ignored here; the only reaction is showing the retry
                    // button.
                    observe(it.failNotify) { onFingerFail() }
                }
        }
    }

    private fun onFingerFail() {
        btnTryAgain?.setVisible(true)
    }
}
