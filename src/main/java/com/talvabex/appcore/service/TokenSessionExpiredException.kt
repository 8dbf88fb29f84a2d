/*
 * Session-expired error stating that the active token for the given userId is invalid.
 */
package com.talvabex.appcore.service

class TokenSessionExpiredException(userId: String?) : SessionExpiredException(
    "The extracted activeToken with userId '$userId' is not valid.",
    userId
)
