package com.talvabex.appcore

import androidx.fragment.app.FragmentActivity
import com.talvabex.appcore.widgets.SimpleErrorDialog

/**
   Utility functions to interact with the LoaderFragment instance.
 **/
internal fun FragmentActivity.handleError(throwable: Throwable, tag: String) {
    // With no LoaderFragment under tag, the error is shown in a dialog that cannot be cancelled.
    check(this is LoaderCallbacks) { "Cannot be invoked in Activities that do not implement LoaderCallbacks" }
    (supportFragmentManager.findFragmentByTag(tag) as? LoaderFragment)
        ?.setError(throwable)
        ?: SimpleErrorDialog.Builder(throwable).cancelable(false).show(this)
}

internal fun FragmentActivity.backPressCheck(tag: String, block: () -> Unit) {
    check(this is LoaderCallbacks) { "Cannot be invoked in Activities that do not implement LoaderCallbacks" }
    val loaderFragment = supportFragmentManager.findFragmentByTag(tag) as? LoaderFragment
    // Back is blocked only while a loader shows progress; no fragment, no view or error state all
    // run block.
    if (loaderFragment?.isLoaderState() != true)
        block.invoke()
}

/**
 * The same helpers under one class name for Java callers and for Kotlin callers that name it
 * (`LoaderFragmentExtensions.handleError(activity, error, tag)`), which a file facade can't give
 * Kotlin code.
 */
object LoaderFragmentExtensions {

    @JvmStatic
    fun handleError(activity: FragmentActivity, throwable: Throwable, tag: String) =
        activity.handleError(throwable, tag)

    @JvmStatic
    fun backPressCheck(activity: FragmentActivity, tag: String, block: () -> Unit) =
        activity.backPressCheck(tag, block)
}
