/*
 * Session-expired error whose message names the HTTP method and URL that could not be sent.
 */
package com.talvabex.appcore.service

import okhttp3.Request

class RequestSessionExpiredException(
    request: Request,
    userId: String?
) : SessionExpiredException(
    "Token issues, ${request.method} ${request.url} cannot be executed. No active token left. User has to authenticate.",
    userId
)
