/*
 * IOException base for session-expiry errors, carrying the affected userId, which may be null.
 */
package com.talvabex.appcore.service

import java.io.IOException

sealed class SessionExpiredException(
    message: String,
    val userId: String?
) : IOException(message)
