/*
 * Extensions that rebuild the held token with expiry flags forced, then store it through the
 * jwtToken setter.
 */
package com.talvabex.appcore.token

import java.io.IOException

//TODO Unit test
@Throws(IOException::class)
fun TokenUnit.setAccessAsExpired() {
    jwtToken = JwtToken.create(
        jwtToken.accessToken?.toString(),
        jwtToken.refreshToken?.toString(),
        true,
        false
    )
}

//TODO Unit test
@Throws(IOException::class)
fun TokenUnit.setRefreshAsExpired() {
    // Both flags set, so isValid becomes false.
    jwtToken = JwtToken.create(
        jwtToken.accessToken?.toString(),
        jwtToken.refreshToken?.toString(),
        true,
        true
    )
}
