/*
 * Runs the fingerprint step of the app lock screen and mirrors its outcome in the UI. When the
 * view is created, it gets the activity-scoped AppLockViewModel from the injected factory,
 * subscribes to its failNotify and successNotify streams, and only then starts the scan with
 * useFingerprint. A failure tints the icon with the error colour, may show a toast and swaps the
 * description text. A success tints the icon with the primary colour and vibrates. The PIN button
 * and view teardown both cancel the scan, so it does not outlive this screen.
 */
package com.talvabex.settings.ui

import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import com.talvabex.appcore.extentions.bind
import com.talvabex.appcore.extentions.observe
import com.talvabex.appcore.utils.ComponentProvider
import com.talvabex.appcore.utils.GuiUtils
import com.talvabex.appcore.utils.ThemeUtils
import com.talvabex.settings.R
import com.talvabex.settings.di.SettingsComponent

import javax.inject.Inject

class FingerprintFragment : Fragment() {
    /**
     * Filled by SettingsComponent in onAttach, which runs before onViewCreated reads it in
     * setupViewModel.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Scoped to the host activity through ViewModelProviders.of(activity), so fragments in the
     * same activity share one instance.
     */
    private lateinit var viewModel: AppLockViewModel
    private val btnPin : View? by bind(R.id.btnPin)
    private val fingerIcon: ImageView? by bind(R.id.fingerIcon)
    private val fingerDescription: TextView? by bind(R.id.fingerDescription)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (ComponentProvider
            .from(context) as SettingsComponent)
            .inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_app_lock_fingerprint, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run first, because the viewModel is lateinit and both the observers and
        // useFingerprint depend on it.
        setupViewModel()
        setupButtons()
        viewModel.useFingerprint()
    }

    private fun setupButtons() {
        btnPin?.setOnClickListener { onPinClick() }
    }

    private fun onPinClick() {
        // Cancels before switching, so a running scan cannot report a result after the PIN flow
        // has taken over.
        viewModel.cancelFingerprint()
        viewModel.flowGoToPin()
    }

    private fun setupViewModel() {
        activity?.let {
            viewModel = ViewModelProviders.of(it, viewModelFactory).get(AppLockViewModel::class.java)
                .also {
                    observe(it.failNotify) { msg -> onFingerFail(msg) }
                    observe(it.successNotify) { onFingerSuccess() }
                }
        }
    }

    /**
     * A null message skips only the toast; the description still switches to the fail text, and it
     * does so even when context is null.
     */
    private fun onFingerFail(errorMsg : String?) {
        context?.let { context ->
            fingerIcon?.imageTintList = ColorStateList.valueOf(ThemeUtils.getAttributeColor(context, R.attr.colorError))
            errorMsg?.let {
                Toast.makeText(context, it, Toast.LENGTH_SHORT).show()
            }
        }
        fingerDescription?.text = getString(R.string.app_lock_finger_description_fail)
    }

    private fun onFingerSuccess() {
        activity?.let{
            fingerIcon?.imageTintList = ColorStateList.valueOf(ThemeUtils.getAttributeColor(it, R.attr.colorPrimary))
            // Vibrates for 200 ms as tactile confirmation; any navigation after success is left to
            // the view model's other observers.
            GuiUtils.oneShotVibration(it, 200L)
        }
    }


    override fun onDestroyView() {
        // Stops the scan started in onViewCreated before the view goes away, so callbacks do not
        // arrive for a destroyed view.
        viewModel.cancelFingerprint()
        super.onDestroyView()
    }
}
