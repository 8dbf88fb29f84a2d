/*
 * Turns off the error state of the wrapped TextInputLayout after any text edit, so a shown error
 * disappears as soon as the user types.
 */
package com.talvabex.profile.auth

import android.text.Editable

import com.google.android.material.textfield.TextInputLayout
import com.talvabex.appcore.utils.TextWatcherAdapter

internal class Watcher(private val inputLayout: TextInputLayout) : TextWatcherAdapter() {

    override fun afterTextChanged(s: Editable) {
        // disable the error on any text change
        if (inputLayout.isErrorEnabled)
            inputLayout.isErrorEnabled = false
    }
}
