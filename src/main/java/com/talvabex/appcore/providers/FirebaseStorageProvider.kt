/*
 * Declares the Firebase data sources; each method returns LiveData carrying Call results, which
 * the facade fills from storage files.
 */
package com.talvabex.appcore.providers

import android.content.Context
import androidx.lifecycle.LiveData
import com.talvabex.appcore.utils.process.Call
import com.talvabex.core.model.SubscriptionScreenValues

/**
 * Provider of Firebase data.
 */
interface FirebaseStorageProvider {

    fun getSubscriptionScreenData(context: Context): LiveData<Call<SubscriptionScreenValues>>

    fun getMockLocationUserIds(): LiveData<Call<List<String>>>
}
