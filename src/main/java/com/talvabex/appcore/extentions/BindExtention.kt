/*
 * Finds views by id either at once or lazily, through a delegate that searches the owning
 * activity, fragment or view.
 */
package com.talvabex.appcore.extentions

import android.app.Activity
import android.view.View

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment

@Suppress("UNREACHABLE_CODE")
inline fun <T : View> View.byId(@IdRes id: Int): T = findViewById<T>(id) as T

@Suppress("UNREACHABLE_CODE")
inline fun <T : View> Activity.byId(@IdRes id: Int): T = findViewById<T>(id) as T

/**
 * The delegate keeps only the id; on first read it finds the view from the property's owner, not
 * from this receiver.
 */
fun <T : View> Activity.bind(@IdRes id: Int): FindBinderDelegate<T> = FindBinderDelegateImpl(id)

fun <T : View> View.bind(@IdRes id: Int): FindBinderDelegate<T> = FindBinderDelegateImpl(id)

fun <T : View> Fragment.bind(@IdRes id: Int): FindBinderDelegate<T> = FindBinderDelegateImpl(id)

@Suppress("UNREACHABLE_CODE")
internal fun <T : View> findInActivity(activity: Activity, @IdRes id: Int): T? = activity.findViewById(id)

/**
 * Null when the fragment has no view yet or any more, or when the id is absent.
 */
internal fun <T : View> findInFragment(fragment: Fragment, @IdRes id: Int): T? = fragment.view?.findViewById(id)

internal fun <T : View> findInView(view: View, @IdRes id: Int): T? = view.findViewById(id)
