/*
 * Wraps LiveData observation and conversion for lifecycle owners. The observe helpers register an
 * Observer tied to the owner's lifecycle, and the Once and Call variants remove that observer from
 * inside onChanged once a condition is met. The conversion helpers each build a MediatorLiveData
 * that re-emits the source, skipping, replacing or mapping values on the way, and like any
 * MediatorLiveData they follow the source only while they have an active observer.
 */
package com.talvabex.appcore.extentions

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import com.talvabex.appcore.utils.process.Call
import com.talvabex.appcore.utils.process.CallStatus

inline fun <T, L : LiveData<T>> LifecycleOwner.observe(liveData: L, crossinline body: (T) -> Unit) {
    liveData.observe(this, Observer { t -> body(t) })
}

/**
 * The observer removes itself after its first delivery, which may be the value already held when
 * the owner becomes active rather than a new one.
 */
inline fun <T, L : LiveData<T>> LifecycleOwner.observeOnce(liveData: L, crossinline body: (T) -> Unit) {
    liveData.observe(this, object : Observer<T> {
        override fun onChanged(t: T) {
            body(t)
            liveData.removeObserver(this)
        }
    })
}

inline fun <T, L : NonNullLiveData<T>> LifecycleOwner.observeNonNull(liveData: L, crossinline body: (T) -> Unit) {
    liveData.observe(this, Observer { t -> body(t) })
}

inline fun <T : Any, L : NonNullLiveData<T>> LifecycleOwner.observeNonNullOnce(liveData: L, crossinline body: (T) -> Unit) {
    liveData.observe(this, object : Observer<T> {
        override fun onChanged(t: T?) {
            // A null delivered here throws before body runs and before the observer is removed.
            body(t!!)
            liveData.removeObserver(this)
        }
    })
}

// Observes until the call leaves the loading state
inline fun <T : Any, L : NonNullLiveData<Call<T>>> LifecycleOwner.observeCall(liveData: L, crossinline body: (Call<T>) -> Unit) {
    liveData.observe(this, object : Observer<Call<T>> {
        override fun onChanged(t: Call<T>?) {
            body(t!!)
            // Every update, including the final non-loading one, reaches body first; LOADING,
            // LOADING, then any other status gives three calls and then removal.
            if (t.status != CallStatus.LOADING)
                liveData.removeObserver(this)
        }
    })
}

fun <T> LiveData<T>.toNonNull(): NonNullLiveData<T> {
    val data = NonNullLiveData<T>()

    // A null from the source returns from the lambda without assigning, so the last non-null value
    // stays; source values 1, null, 2 reach observers as 1, 2.
    data.addSource(this) { data.value = it ?: return@addSource }

    return data
}


fun <T> LiveData<T>.toNonNull(fn: () -> T): NonNullLiveData<T> {
    val data = NonNullLiveData<T>()

    // fn is called again on every null emission, so source values 1, null yield 1, then whatever
    // fn returns at that moment.
    data.addSource(this) { data.value = it ?: fn() }

    return data
}

inline fun <L : LiveData<T>, T : Any, K> L.map(crossinline fn: (T) -> K): MutableLiveData<K> {
    val data = MediatorLiveData<K>()

    // Because the result is mutable, a value set on it directly lasts only until the source emits
    // again and fn's result replaces it.
    data.addSource(this) { data.value = fn(it) }

    return data
}

fun <T> LiveData<T>.toMutableLiveData(): MutableLiveData<T> {
    val data = MediatorLiveData<T>()

    // Writes to the returned data never reach the source, and the next source emission overwrites
    // them.
    data.addSource(this) { data.value = it }

    return data
}

/**
 * The functions above under the class name LiveDataExtensions, for Java callers and for Kotlin callers that name
 * it (`LiveDataExtensions.fn(receiver, ...)`), which a file facade can't give Kotlin code.
 */
object LiveDataExtensions {

    @JvmStatic
    inline fun <T, L : LiveData<T>> observe(owner: LifecycleOwner, liveData: L, crossinline body: (T) -> Unit) =
        owner.observe(liveData, body)

    @JvmStatic
    inline fun <T, L : LiveData<T>> observeOnce(owner: LifecycleOwner, liveData: L, crossinline body: (T) -> Unit) =
        owner.observeOnce(liveData, body)

    @JvmStatic
    inline fun <T, L : NonNullLiveData<T>> observeNonNull(owner: LifecycleOwner, liveData: L, crossinline body: (T) -> Unit) =
        owner.observeNonNull(liveData, body)

    @JvmStatic
    inline fun <T : Any, L : NonNullLiveData<T>> observeNonNullOnce(owner: LifecycleOwner, liveData: L, crossinline body: (T) -> Unit) =
        owner.observeNonNullOnce(liveData, body)

    @JvmStatic
    inline fun <T : Any, L : NonNullLiveData<Call<T>>> observeCall(owner: LifecycleOwner, liveData: L, crossinline body: (Call<T>) -> Unit) =
        owner.observeCall(liveData, body)

    @JvmStatic
    fun <T> toNonNull(liveData: LiveData<T>): NonNullLiveData<T> = liveData.toNonNull()

    @JvmStatic
    fun <T> toNonNull(liveData: LiveData<T>, fn: () -> T): NonNullLiveData<T> = liveData.toNonNull(fn)

    @JvmStatic
    inline fun <L : LiveData<T>, T : Any, K> map(liveData: L, crossinline fn: (T) -> K): MutableLiveData<K> = liveData.map(fn)
}
