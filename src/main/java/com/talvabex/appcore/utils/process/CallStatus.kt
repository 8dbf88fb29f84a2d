package com.talvabex.appcore.utils.process

/**
 * Represents a single call status.
 */
enum class CallStatus {
    /** Call is (still) loading. */
    LOADING,

    /** Call finished successfully. */
    SUCCESS,

    /** Call finished unsuccessfully or errored. */
    ERROR
}
