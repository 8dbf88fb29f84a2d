/*
 * Holds private file-name constants and separate release and debug remote directory names.
 */
package com.talvabex.appcore.providers

internal object FirebaseStorage {

    private const val MOCK_LOCATION_USERS = "mockLocationUsers.json"
    private const val SUBSCRIPTION_SCREEN_FILE = "subscriptionScreen.json"

    private const val REMOTE_DIR_RELEASE = "release"
    private const val REMOTE_DIR_DEBUG = "debug"
}
