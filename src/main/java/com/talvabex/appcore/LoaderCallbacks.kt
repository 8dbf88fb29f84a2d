package com.talvabex.appcore

/**
 * These callbacks are sent by LoaderFragment in the form of events.
 */
interface LoaderCallbacks {
    /**
     * Invoked when LoaderFragment's close button is clicked.
     */
    fun onLoaderClose(id: String)

    /**
     * Invoked when LoaderFragment's retry button is clicked.
     */
    fun onLoaderRetry(id: String)

    companion object {
        // No-op callbacks used while no host is attached, so a late click calls nothing.
        val STUB = object : LoaderCallbacks {
            override fun onLoaderClose(id: String) {}
            override fun onLoaderRetry(id: String) {}
        }
    }
}
