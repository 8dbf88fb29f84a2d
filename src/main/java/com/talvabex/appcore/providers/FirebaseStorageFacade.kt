/*
 * Resolves JSON files in Firebase Storage under a folder picked by build type and returns each as
 * LiveData of Call results. Subscription screen values go through FirebaseStorageCacheProvider,
 * which keeps a local copy and downloads again only when the remote metadata is newer, while mock
 * location user ids go through FirebaseStorageStreamProvider.
 */
package com.talvabex.appcore.providers

import android.content.Context
import androidx.lifecycle.LiveData
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StorageReference
import com.google.gson.Gson
import com.talvabex.appcore.storage.AppPreferences
import com.talvabex.appcore.utils.process.Call
import com.talvabex.core.AppConfig
import com.talvabex.core.model.SubscriptionScreenValues

/**
 * Firebase backend data facade.
 *
 * @param preferences App's prefs manager.
 * @param gson Instance of Gson library.
 */
class FirebaseStorageFacade(
        private val preferences: AppPreferences,
        private val gson: Gson
) :
        FirebaseStorageProvider {

    /**
     * Get storage reference.
     *
     * @return Storage reference.
     */
    private fun getStorageRef(): StorageReference = FirebaseStorage.getInstance().reference

    /**
     * Get remote dir name depending on build type.
     *
     * @return Dir name.
     */
    private fun getRemoteDirName(): String {
        return if (AppConfig.debuggable()) "debug" else "release"
    }


    override fun getSubscriptionScreenData(context: Context): LiveData<Call<SubscriptionScreenValues>> {

        val data = getStorageRef().child(getRemoteDirName()).child("subscriptionScreen.json")
        // Each call builds a new provider, so its retry count starts at zero, and the local file
        // name doubles as the key for its stored download time.
        val provider = FirebaseStorageCacheProvider(context, gson, preferences, data, "subscriptionScreen.json", SubscriptionScreenValues::class.java)
        return provider.getData()
    }

    override fun getMockLocationUserIds(): LiveData<Call<List<String>>> {

        val data = getStorageRef().child(getRemoteDirName()).child("mockLocationUsers.json")
        val provider = FirebaseStorageStreamProvider<List<String>>(gson, data)
        return provider.getData()
    }
}
