package com.talvabex.appcore.extentions

import android.view.View

/**
 * Shows the view, or hides it without keeping its space (GONE). Also as `view setVisible flag`.
 */
infix fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}
