@file:JvmName("Injects")

package com.talvabex.appcore.extentions

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

/**
 * Provides the instance of the [ViewModel] to the activity.
 *
 * Has been deprecated due to the new [ViewModelProvider] methods to be more streamlined.
 *
 * @param viewModelFactory The factory instance
 */
@Deprecated(
    message = "The underlying code has been deprecated. Use `by viewModels()` in Kotlin or `ViewModelProvider` instance in Java",
    replaceWith = ReplaceWith(
        expression = "TODO(\"Move the code to field declaration: " +
            "`by viewModels { viewModelFactory }`\")",
        imports = ["androidx.activity.viewModels"]
    ),
    level = DeprecationLevel.WARNING
)
/**
 * Scoped to this activity, so the same instance of T survives configuration changes.
 */
inline fun <reified T : ViewModel> FragmentActivity.getViewModel(viewModelFactory: ViewModelProvider.Factory): T {
  // The factory is used only when the store holds no instance of T yet; the key comes from the
  // class of T.
  return ViewModelProviders.of(this, viewModelFactory).get(T::class.java)
}

/**
 * Provides the instance of the [ViewModel] to the fragment.
 *
 * Has been deprecated due to the new [ViewModelProvider] methods to be more streamlined.
 *
 * @param viewModelFactory The factory instance
 */
@Deprecated(
    message = "The underlying code has been deprecated. Use `by viewModels()` in Kotlin or `ViewModelProvider` instance in Java",
    replaceWith = ReplaceWith(
        expression = "TODO(\"Move the code to field declaration: " +
            "`by viewModels { viewModelFactory }`\")",
        imports = ["androidx.fragment.app.viewModels"]
    ),
    level = DeprecationLevel.WARNING
)
/**
 * Scoped to this fragment, so each fragment gets its own instance, separate from the activity's.
 */
inline fun <reified T : ViewModel> Fragment.getViewModel(viewModelFactory: ViewModelProvider.Factory): T {
  return ViewModelProviders.of(this, viewModelFactory).get(T::class.java)
}

/**
 * Provides the shared instance of the [ViewModel] associated
 * with the [FragmentActivity] to the fragment.
 *
 * Has been deprecated due to the new [ViewModelProvider] methods to be more streamlined.
 *
 * @param viewModelFactory The factory instance
 */
@Deprecated(
    message = "The underlying code has been deprecated. Use `by activityViewModels()` in Kotlin or `ViewModelProvider` instance in Java",
    replaceWith = ReplaceWith(
        expression = "TODO(\"Move the code to field declaration: " +
            "`by activityViewModels { viewModelFactory }`\")",
        imports = ["androidx.fragment.app.activityViewModels"]
    ),
    level = DeprecationLevel.WARNING
)
/**
 * Scoped to the given activity, so fragments passing the same activity share one instance of T.
 */
inline fun <reified T : ViewModel> Fragment.getViewModel(
    activity: FragmentActivity,
    viewModelFactory: ViewModelProvider.Factory
): T {
  return ViewModelProviders.of(activity, viewModelFactory).get(T::class.java)
}
