/*
 * Adds extension helpers that set view state and attach listeners, choosing platform calls by API
 * level where needed. Listeners added here either consume their event or remove themselves once
 * their condition holds. The ViewExtensions object forwards each call with the view as its first
 * argument.
 */
package com.talvabex.appcore.extentions

import android.os.Build
import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView

import com.google.android.material.textfield.TextInputLayout
import com.talvabex.appcore.utils.TextUtils

@Deprecated(
    "Duplicate of [androidx.core.view.ViewKt.isVisible]. Use any of the three KTX functions: isVisible, isInvisible, isGone",
    ReplaceWith("isVisible", "androidx.core.view.isVisible")
)
/**
 * Only VISIBLE reads as true, so INVISIBLE and GONE both read false; setting false always gives
 * GONE, never INVISIBLE.
 */
var View.visible: Boolean get() = visibility == View.VISIBLE
set(value) {
    visibility = if (value) View.VISIBLE else View.GONE
}

fun TextInputLayout.showError(error: CharSequence?) {
    isErrorEnabled = TextUtils.isNotEmpty(error)
    this.error = error
}

fun <T : TextView> T.textAppearance(textAppearance: Int) {
    // API 23 added the setTextAppearance overload without a Context; older levels need the
    // deprecated one that takes it.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        setTextAppearance(textAppearance)
    } else {
        @Suppress("DEPRECATION")
        setTextAppearance(context, textAppearance)
    }
}

inline fun <T : View> T.onLongClick(crossinline fn: () -> Unit) {
    setOnLongClickListener {
        fn()
        // Returning true marks the long click as consumed, so the view does no further long-click
        // handling.
        true
    }
}

// Runs fn once, after the view has been laid out with a non-zero size
inline fun View.onViewReady(crossinline fn: () -> Unit) {
    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // Layout passes with zero width or height leave the listener in place; if the view
            // never gets a size, fn never runs.
            if (height > 0 && width > 0) {
                // Removing before calling fn keeps it to a single run even if fn itself triggers
                // another layout.
                viewTreeObserver.removeOnGlobalLayoutListener(this)

                fn()
            }

        }
    })
}

/**
 * The functions above under the class name ViewExtensions, for Java callers and for Kotlin callers that name
 * it (`ViewExtensions.fn(receiver, ...)`), which a file facade can't give Kotlin code.
 */
object ViewExtensions {

    @JvmStatic
    @Suppress("DEPRECATION")
    fun setVisible(view: View, visible: Boolean) {
        view.visible = visible
    }

    @JvmStatic
    fun showError(layout: TextInputLayout, error: CharSequence?) = layout.showError(error)

    @JvmStatic
    fun <T : TextView> textAppearance(view: T, textAppearance: Int) = view.textAppearance(textAppearance)

    @JvmStatic
    inline fun <T : View> onLongClick(view: T, crossinline fn: () -> Unit) = view.onLongClick(fn)

    @JvmStatic
    inline fun onViewReady(view: View, crossinline fn: () -> Unit) = view.onViewReady(fn)
}
