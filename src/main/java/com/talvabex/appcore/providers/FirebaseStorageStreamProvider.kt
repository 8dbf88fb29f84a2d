/*
 * Downloads one remote storage file per request and exposes its JSON, parsed with Gson, as a
 * LiveData of Call states. getData posts loading and starts the stream download. A failed download
 * posts an error. A successful one hands the stream to parseRemoteFile, which parses on an I/O
 * thread and posts success or error.
 */
package com.talvabex.appcore.providers

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.firebase.storage.StorageReference
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.talvabex.appcore.utils.process.Call
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.io.InputStream
import java.io.InputStreamReader
import java.lang.reflect.Type
import timber.log.Timber

/**
 * Fetches a JSON object from firebase storage.
 * Parses the object with [Gson] to the generic provided type.
 */
class FirebaseStorageStreamProvider<T : Any>(
        private val gson: Gson,
        private val remoteFile: StorageReference) : FirebaseStorageDataProvider<T> {


    /**
     * Computed lazily on first parse and then reused by every later getData call on this instance.
     */
    private val dataTokenType: Type by lazy {
        object : TypeToken<T>() {}.type
    }

    /**
     * Every call starts a new download and returns a new LiveData, so call it once per observer.
     */
    override fun getData(): LiveData<Call<T>> {
            val liveData = MutableLiveData<Call<T>>()

            // postValue may be called from any thread, so loading is queued before the download is
            // even started.
            liveData.postValue(Call.loading())
            remoteFile.stream
                    .addOnSuccessListener { stream ->
                        parseRemoteFile(liveData, stream.stream)
                    }
                    .addOnFailureListener { e ->
                        Timber.i(e)
                        liveData.postValue(Call.error<T>(e))
                    }

            // Returned at once; the outcome of the download and parse arrives later through
            // postValue.
            return liveData
        }

    private fun parseRemoteFile(liveData: MutableLiveData<Call<T>>, stream: InputStream) {
        // The reader is closed by use once Gson finishes, whether parsing succeeds or throws.
        val disposable = Observable.just(InputStreamReader(stream))
                .map<T> { reader -> reader.use { gson.fromJson<T>(it, dataTokenType) } }
                .doAfterNext { Timber.d("remote object: $it") }
                .subscribeOn(Schedulers.io())
                .subscribe(
                        { liveData.postValue(Call.success(it)) },
                        {
                            Timber.i(it)
                            // Parse failures reach observers the same way as download failures.
                            liveData.postValue(Call.error<T>(it))
                        })
        // The disposable is only logged, not stored, so nothing cancels the parse once it has
        // started.
        Timber.d("Parse remote file, isDisposed = %s", disposable.isDisposed)
    }
}
