package com.talvabex.appcore.providers

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.firebase.storage.StorageReference
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.talvabex.appcore.storage.AppPreferences
import com.talvabex.appcore.utils.process.Call
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.HashMap
import timber.log.Timber

private const val LOCAL_DIR_FB_STORAGE = "fb_storage"

/**
 * Provider of firebase storage data utilizing local cache.
 *
 * @param context Application context.
 * @param gson Instance of Gson library.
 * @param preferences Instance of Prefs manager.
 * @param remoteFile Firebase storage reference to remote file.
 * @param fileName Name of local file.
 * @param type Class type of data object to deserialize.
 *
 */
class FirebaseStorageCacheProvider<T : Any>(
        private val context: Context,
        private val gson: Gson,
        private val preferences: AppPreferences,
        private val remoteFile: StorageReference,
        private val fileName: String,
        private val type: Class<T>
) : FirebaseStorageDataProvider<T> {

    private val prefsTokenType by lazy { object : TypeToken<HashMap<String, Long>>() {}.type }

    private lateinit var localFile: File
    /**
     * Kept for the whole instance and never reset, so one retry in total covers both download and
     * read failures.
     */
    private var reloadCount = 0

    /**
     * Get file with defined data. Checks local cache for existing file and validates its update time
     * against remote file version. If local cache is out of date, the local file is replaced by downloaded
     * content from remote file. The content of the local file is returned to client.
     *
     * @return Live data object with payload of defined object.
     */
    override fun getData(): LiveData<Call<T>> {
        val liveData = MutableLiveData<Call<T>>()
        // postValue lets the Firebase and Rx callbacks below post from any thread; observers see
        // loading first, then one success or error.
        liveData.postValue(Call.loading())

        getLocalFile(context, fileName)
                ?.let {

                    localFile = it

                    checkVersion(liveData)

                } ?: run {
            liveData.postValue(Call.error(RuntimeException("Unable to create local cache file")))
        }
        return liveData
    }

    /**
     * Check remote file version against local cache file version and loads remote file if remote
     * file is newer.
     *
     * @param liveData Live data object to post result.
     */
    private fun checkVersion(liveData: MutableLiveData<Call<T>>) {

        Timber.d("Check json version")

        remoteFile.metadata
                .addOnSuccessListener {

                    // The local time is the device clock at download, not the remote timestamp. A
                    // stored 0 (unknown) makes any remote file count as newer.
                    if (it.updatedTimeMillis > getLocalUpdateTime(localFile.name)) {
                        loadRemoteFile(liveData)
                    } else {
                        getCachedData(liveData)
                    }
                }.addOnFailureListener {
                    Timber.i(it)
                    liveData.postValue(Call.error<T>(it))
                }

    }

    /**
     * Load remote file from Firebase storage.
     *
     * @param liveData Live data object to post result.
     */
    private fun loadRemoteFile(liveData: MutableLiveData<Call<T>>) {

        Timber.d("Load remote json file")

        // Writes the download straight over the cached file.
        remoteFile.getFile(localFile)
                .addOnSuccessListener {

                    // Recorded only after a full download, so a failed download leaves the old
                    // time and the next call tries again.
                    setLocalUpdateTime(localFile.name)

                    getCachedData(liveData)

                }.addOnFailureListener {
                    reloadRemoteFile(liveData, it)
                }

    }

    /**
     * Read local file.
     *
     * @param liveData Live data object to post result.
     */
    private fun getCachedData(liveData: MutableLiveData<Call<T>>) {

        // The subscription is not kept, so the read finishes even if nobody observes the result.
        val subscriber = Observable.fromCallable(localFile::readText)
                .doAfterNext {
                    Timber.d("local file size: ${it.length}")
                }
                .map { data ->
                    gson.fromJson(data, type)
                }
                .subscribeOn(Schedulers.io())
                .subscribe({
                    liveData.postValue(Call.success(it))
                }, {
                    // A read or parse failure may mean a broken cache file, so it is replaced by a
                    // fresh download.
                    reloadRemoteFile(liveData, it)
                })

        Timber.d("Load local json file, isDisposed = %s", subscriber.isDisposed)
    }

    /**
     * Get accessible local cache file.
     *
     * @param context Application context
     * @param fileName Name of local file.
     *
     * @return Instance of file or null.
     */
    private fun getLocalFile(context: Context, fileName: String): File? {

        val destinationDir = File(context.filesDir, LOCAL_DIR_FB_STORAGE)
        return if (if (!destinationDir.exists()) destinationDir.mkdir() else true) {
            File(destinationDir, fileName)

        } else {
            Timber.i("Failed to create %s file.", fileName)
            null
        }
    }

    /**
     * Reload remote content. Tries to reload content only once, if content already reloaded posts
     * error to calling observers.
     *
     * @param liveData Live data object to post result.
     * @param throwable Exception object.
     */
    private fun reloadRemoteFile(liveData: MutableLiveData<Call<T>>, throwable: Throwable) {

        Timber.i(throwable)

        if (reloadCount > 0) {
            liveData.postValue(Call.error<T>(throwable))
        } else {

            Timber.d("Reload remote json file")
            reloadCount++

            loadRemoteFile(liveData)
        }
    }


    /**
     * Get stored time of the last download of the given file, or 0 if unknown.
     */
    private fun getLocalUpdateTime(fileName: String): Long {

        Timber.d("Get Local Update Time")

        // Keyed by local file name, so providers using the same fileName share one entry.
        return getLocalUpdateTimeMap()?.get(fileName) ?: 0
    }

    /**
     * Store current time as the last download time of the given file.
     */
    private fun setLocalUpdateTime(fileName: String) {

        Timber.d("Set Local Update Time")

        // The whole map is read, changed and written back. If the write fails it is only logged,
        // and the file is downloaded again next time.
        val storedFiles = (getLocalUpdateTimeMap() ?: HashMap<String, Long>()).apply {
            put(fileName, System.currentTimeMillis())
        }

        try {
            preferences.fbStorageUpdateTimeMap = gson.toJson(storedFiles, prefsTokenType)
        } catch (e: Exception) {
            Timber.i(e)
        }

    }

    private fun getLocalUpdateTimeMap(): HashMap<String, Long>? {

        return preferences.fbStorageUpdateTimeMap?.let {
            try {
                gson.fromJson<HashMap<String, Long>?>(
                        it, prefsTokenType)
            } catch (e: Exception) {
                Timber.i(e)
                null
            }
        }
    }
}
