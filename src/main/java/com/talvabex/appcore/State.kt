/*
 * Selects which of LoaderFragment's two views is shown.
 */
package com.talvabex.appcore

enum class State {
    PROGRESS,
    ERROR
}
