/*
 * Returns the host activity's default ViewModel factory for the wrapped fragment on each call;
 * requireActivity throws if the fragment is detached.
 */
package com.talvabex.activation.ui.confirm

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

@Suppress("DEPRECATION")
internal class ConfirmSupportedDefaultFactory(private val thisActivityViewModels: Fragment) :
    Function0<ViewModelProvider.Factory> {
    override operator fun invoke(): ViewModelProvider.Factory {
        return thisActivityViewModels.requireActivity().defaultViewModelProviderFactory
    }
}
