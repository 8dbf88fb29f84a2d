/*
 * Lists the identifier states that LogoutViewModel.tokenState can report.
 */
package com.talvabex.profile.logout

enum class TokenState {
    EMAIL_OR_BOTH, MSISDN_ONLY, NOTHING
}
