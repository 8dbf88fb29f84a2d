package com.talvabex.appcore.providers

import androidx.lifecycle.LiveData
import com.talvabex.appcore.utils.process.Call

/**
 * Provider of data from Firebase.
 *
 */
interface FirebaseStorageDataProvider<T : Any> {

    /**
     * Results arrive asynchronously through the returned LiveData, wrapped in Call.
     */
    fun getData(): LiveData<Call<T>>
}
