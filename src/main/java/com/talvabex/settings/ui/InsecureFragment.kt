package com.talvabex.settings.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.talvabex.appcore.extentions.bind
import com.talvabex.appcore.utils.ComponentProvider
import com.talvabex.settings.R
import com.talvabex.settings.di.SettingsComponent

/**
 * Shown when app lock cannot work; it only sends the user to system settings.
 */
class InsecureFragment : Fragment() {
    private val btnSettings : View? by bind(R.id.btnSettings)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (ComponentProvider
            .from(context) as SettingsComponent)
            .inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_app_lock_insecure, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupButtons()
    }

    private fun setupButtons() {
        btnSettings?.setOnClickListener { onSettingsClick() }
    }

    /**
     * Opens the system security settings. Request code RC_SYSTEM_SETTINGS differs from PinFragment's
     * RC_SYSTEM_LOCK_SCREEN, so the host activity can tell the two results apart.
     */
    private fun onSettingsClick() {
        // Result is delivered to the host activity under this request code
        activity?.startActivityForResult(Intent(Settings.ACTION_SECURITY_SETTINGS), AppLockActivity.RC_SYSTEM_SETTINGS)
    }
}
