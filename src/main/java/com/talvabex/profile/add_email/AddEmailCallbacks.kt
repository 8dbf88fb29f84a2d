/*
 * Declares the add-email screen's edit, back and close actions. STUB implements all three as
 * no-ops.
 */
package com.talvabex.profile.add_email

interface AddEmailCallbacks {
    fun onEmailEditClick()
    fun onBackButtonClick()
    fun onCloseButtonClick()

    companion object {
        val STUB = object : AddEmailCallbacks {
            override fun onEmailEditClick() {}
            override fun onBackButtonClick() {}
            override fun onCloseButtonClick() {}
        }
    }
}
