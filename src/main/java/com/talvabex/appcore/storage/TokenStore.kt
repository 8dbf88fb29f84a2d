package com.talvabex.appcore.storage

import com.talvabex.appcore.token.JwtToken
import com.talvabex.appcore.token.KeycloakData

/**
 * Each token or data field may be missing in storage; it then reads as empty (invalid) data.
 */
interface TokenStore {
    fun clear()
    var keycloakData: KeycloakData
    var msisdnToken: JwtToken
    var emailToken: JwtToken
}
