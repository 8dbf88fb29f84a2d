package com.talvabex.profile

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import com.talvabex.appcore.Actions
import com.talvabex.appcore.AuthChecker
import com.talvabex.appcore.BaseActivity
import com.talvabex.appcore.di.CoreInjectHelper
import com.talvabex.appcore.extentions.observeOnce
import com.talvabex.appcore.utils.ActivityUtils
import com.talvabex.appcore.utils.ComponentProvider
import com.talvabex.profile.di.DaggerProfileComponent
import com.talvabex.profile.di.ProfileComponent
import javax.inject.Inject

/**
 * Hosts ProfileFragment, which shares this activity's ProfileViewModel. The profile is loaded
 * again on every start, so changes made on the screens it opens show when the user comes back.
 */
class ProfileActivity : BaseActivity(), ProfileCallbacks {

    companion object {
        private const val RC_LOGOUT = 71
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel by viewModels<ProfileViewModel> { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (ComponentProvider.from(this) as ProfileComponent).inject(this)
        setContentView(R.layout.activity_fragment_container)
        // Without a signed-in user the login comes first; a cancelled login closes the profile.
        AuthChecker.with(this)

        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragmentContainer, ProfileFragment.newInstance(), ProfileFragment.TAG)
                .commit()
        }
        // A completed logout closes the profile; a cancelled one keeps it open.
        addOnActivityResult(RC_LOGOUT) { resultCode, _ ->
            if (resultCode == RESULT_OK) finish()
        }
    }

    override fun onCreateActivityComponent(): Any =
        DaggerProfileComponent.builder()
            .appCoreComponent(CoreInjectHelper.provideCoreComponent(this))
            .build()

    override fun onStart() {
        super.onStart()
        // The profile belongs to a signed-in user; it loads once the login has ended.
        observeOnce(viewModel.isValidState()) { isAuthenticated ->
            if (isAuthenticated == true) viewModel.doLoad()
        }
    }

    override fun logoutAction() {
        ActivityUtils.startActivityForResultWithAction(this, Actions.ACTION_LOGOUT, RC_LOGOUT)
    }
}
