/*
 * Shows the screen that asks the user to confirm their email address, using the pending email from
 * a RegisterViewModel that is shared with the hosting AuthenticationActivity. onAttach must run
 * before the view exists. It requires the host to implement AuthCallbacks, injects the view model
 * factory and gets the activity-scoped view model. onViewCreated then wires the buttons so they
 * send the user back to registration or on to login through the callbacks. A delayed task reveals
 * the retry layout, and onDetach clears the callbacks and the handler.
 */
package com.talvabex.profile.auth

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Button
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.talvabex.appcore.analytics.ScreenName
import com.talvabex.appcore.extentions.cancelAll
import com.talvabex.appcore.extentions.delay
import com.talvabex.appcore.extentions.observeOnce
import com.talvabex.appcore.extentions.visible
import com.talvabex.appcore.utils.ComponentProvider
import com.talvabex.appcore.utils.GuiUtils
import com.talvabex.core.AppConfig
import com.talvabex.profile.R
import com.talvabex.profile.di.AuthComponent
import javax.inject.Inject

/**
 * Shows "check your email" screen.
 *
 * Attaches to: [AuthenticationActivity]
 */
class EmailConfirmFragment : Fragment() {

    companion object {
        @JvmStatic
        fun newInstance() = EmailConfirmFragment().apply {
            // An empty Bundle is enough, because onCreate only checks that arguments is non-null.
            arguments = Bundle()
        }
    }

    private lateinit var viewModel: RegisterViewModel

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Holds STUB_AUTH whenever no AuthCallbacks host is attached, so the field is never null.
     */
    private var callbacks = STUB_AUTH

    private var mainHandler: Handler? = null

    /* LIFECYCLE */

    override fun onCreate( savedInstanceState: Bundle? ) {
        super.onCreate( savedInstanceState )

        if ( arguments == null )
            throw IllegalArgumentException( "${javaClass.name} must be instantiated using the `newInstance` factory method." )
    }

    override fun onAttach( context: Context ) {
        if ( context is AuthCallbacks ) {
            super.onAttach( context )
            callbacks = context
            // The provider's result is cast, so a component of any other type throws
            // ClassCastException here.
            ComponentProvider.from<Any>( context ).let { it as AuthComponent }
                .inject( this )

            // The view model is scoped to the activity, so regData is shared with the other
            // fragments of that activity. The cast throws if the host implements AuthCallbacks but
            // is not an AuthenticationActivity.
            viewModel = ViewModelProviders.of(
                context as AuthenticationActivity, viewModelFactory
                                             ).get( RegisterViewModel::class.java )

        } else {
            throw IllegalStateException(
                "${context.javaClass.name} must implement "
                + AuthCallbacks::class.java.name
                                       )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? =
        inflater.inflate( R.layout.fragment_auth_email_confirm, container, false )


    override fun onViewCreated( view: View, savedInstanceState: Bundle? ) {

        // Hide the keyboard once the view has been laid out
        view.viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Layout passes can run before the view has a size. The listener removes
                    // itself on the first pass with a non-zero width and height, so the keyboard
                    // is hidden only once.
                    if ( view.height > 0 && view.width > 0 ) {
                        view.viewTreeObserver.removeOnGlobalLayoutListener(
                            this
                                                                          )
                        GuiUtils.hideSoftKeyboard( view )
                    }
                }
            }
                                                       )

        val regData = viewModel.regData
        view.findViewById<Button>( R.id.btnEditInformation )!!.let {
            it.text = regData.email

            // regData.email is read when the button is clicked, not when the listener is set.
            it.setOnClickListener { callbacks.onChangeToEmailRegistration( AuthData( regData.email ) ) }
        }

        view.findViewById<Button>( R.id.btnClose )!!.setOnClickListener {
            viewModel.sendEmailRegistrationWaitLoginCTAEvent()
            callbacks.onChangeToEmailLogin( AuthData( email = regData.email ) )
        }

        // The returned handler is kept so onDetach can cancel the pending reveal of the retry
        // layout.
        mainHandler = delay( 3000 ) {
            view.findViewById<View>( R.id.retryLayout )!!.visible = true
        }

        // This long-press shortcut is wired only in debuggable builds.
        if ( AppConfig.debuggable() )
            view.findViewById<View>( R.id.iconPost )!!.setOnLongClickListener( object : View.OnLongClickListener {
                override fun onLongClick( v: View ): Boolean {
                    // The observer is registered before doDebugConfirmation runs, so the
                    // confirmation result is not missed. observeOnce limits it to a single
                    // navigation.
                    this@EmailConfirmFragment.observeOnce( viewModel.confirmLiveData() ) {
                        callbacks.onChangeToEmailLogin( viewModel.regData )
                    }

                    viewModel.doDebugConfirmation( regData )

                    return true
                }
            } )

    }

    override fun onResume() {
        super.onResume()

        activity?.apply { ScreenName.setCurrentScreen( this, "email_confirmation" ) }
    }

    override fun onDetach() {

        // Callbacks are swapped back to the stub before the superclass detaches, so any later
        // listener calls no longer reach the activity.
        callbacks = STUB_AUTH

        mainHandler?.apply { cancelAll() }

        super.onDetach()
    }

}
