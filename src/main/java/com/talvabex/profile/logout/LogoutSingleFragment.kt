/*
 * Logout screen for a single account: it shows the header, plus buttons to log out, add an email
 * address or go back, each forwarded to the host's LogoutCallbacks. Its attach, detach and
 * injection rules match the multiple-account screen. It observes the profile continuously, and
 * each non-null profile rebinds the header and switches the subtitle or the MSISDN container based
 * on the view model's token state. onViewCreated must call setupViewModel before observeProfile,
 * because the observer reads the lateinit viewModel.
 */
package com.talvabex.profile.logout

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.talvabex.appcore.extentions.byId
import com.talvabex.appcore.extentions.observeNonNull
import com.talvabex.appcore.extentions.setVisible
import com.talvabex.appcore.utils.ComponentProvider
import com.talvabex.core.model.TravipayProfile
import com.talvabex.profile.R
import com.talvabex.profile.di.LogoutComponent
import javax.inject.Inject

class LogoutSingleFragment : Fragment() {

    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var viewModel: LogoutViewModel
    private var callbacks: LogoutCallbacks =
            STUB

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments are null only when the fragment was not created through newInstance, and
        // construction stops here.
        if (arguments == null) {
            throw IllegalArgumentException(
                    "${javaClass.name} must be instantiated using the `newInstance` factory method."
            )
        }

        (ComponentProvider.from(context) as LogoutComponent).inject(this)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement LogoutCallbacks fails with IllegalStateException at
        // attach time.
        callbacks = with(context) {
            if (this is LogoutCallbacks) this
            else throw IllegalStateException("${context::class.java.name} must implement ${LogoutCallbacks::class.java.name}")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_logout_single, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The view model is assigned here, before the observer that reads it is registered.
        setupViewModel()
        setupButtons(view)
        observeProfile(view)
    }

    override fun onDetach() {
        // Putting the stub back makes clicks after detach do nothing.
        callbacks = STUB
        super.onDetach()
    }

    private fun setupViewModel() {
        activity?.let { activity ->
            viewModel = ViewModelProviders.of(activity, viewModelFactory).get(LogoutViewModel::class.java)
        }
    }

    private fun setupButtons(view: View) {
        view.byId<View>(R.id.buttonLogout).apply {
            setOnClickListener { callbacks.onCurrentAccountLogout() }
        }

        view.byId<View>(R.id.buttonAddEmailAddress).apply {
            setOnClickListener { callbacks.onAddEmail() }
        }

        view.byId<Toolbar>(R.id.toolbar).apply {
            setNavigationOnClickListener { callbacks.onBack() }
        }
    }

    private fun observeProfile(view: View) {
        // Every non-null profile emission rebinds the header and updates the visibility of the
        // token-dependent views.
        observeNonNull(viewModel.profileLiveData()) { profile ->
            setUserData(view, profile)
            setAdditionalViews(view)
        }
    }

    private fun setUserData(view: View, profile: TravipayProfile) {
        setHeaderUserData(view, profile, viewModel)
    }

    private fun setAdditionalViews(view: View) {
        // The token state is read from the view model on each emission, not taken from the
        // profile. MSISDN_ONLY shows containerMsisdn and hides labelSubtitle, and every other
        // state does the reverse, so exactly one of the two is visible.
        val tokenState = viewModel.tokenState()
        view.byId<View>(R.id.labelSubtitle).setVisible(tokenState != TokenState.MSISDN_ONLY)
        view.byId<View>(R.id.containerMsisdn).setVisible(tokenState == TokenState.MSISDN_ONLY)
    }

    companion object {
        fun newInstance(): LogoutSingleFragment {
            // The factory sets an empty Bundle so the check in onCreate passes.
            return LogoutSingleFragment().apply {
                arguments = Bundle()
            }
        }
    }
}
