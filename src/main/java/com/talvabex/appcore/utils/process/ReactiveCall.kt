package com.talvabex.appcore.utils.process

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.jakewharton.rxrelay2.BehaviorRelay
import com.talvabex.appcore.extentions.NonNullLiveData
import com.talvabex.appcore.extentions.toLiveData
import com.talvabex.appcore.extentions.toMutableLiveData
import com.talvabex.appcore.extentions.toNonNull
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Executor

/**
 * A class designated for subscribing and receiving updates for [Call]s.
 * It wraps a [BehaviorRelay] and [MutableLiveData] allowing for usage in
 * either reactive networks or within the android framework.
 *
 * This class is _not_ thread safe.
 */
class ReactiveCall<T : Any> private constructor() {

    /**
     * The relay replays the latest Call to each new observer. cancel clears only the LiveData
     * side, not this.
     */
    private val relay = BehaviorRelay.create<Call<T>>()
    /**
     * Created on first use by asLiveData or cancel.
     */
    private val liveData by lazy { relay.toLiveData().toMutableLiveData() }
    /**
     * The only source for isLoading. It is null before the first emit and after cancel.
     */
    private var lastCall: Call<T>? = null
    private var disposable: Disposable = Disposables.empty()

    /**
     * Gets the [Observable] counterpart of this [ReactiveCall].
     */
    fun asObservable(): Observable<Call<T>> =
        relay as Observable<Call<T>>

    /**
     * Gets the [LiveData] counterpart of this [ReactiveCall].
     */
    fun asLiveData(): NonNullLiveData<Call<T>> {
        val nonNull: LiveData<Call<T>> = liveData
        return nonNull.toNonNull()
    }

    /**
     * Subscribes [Single] to the [ReactiveCall], emitting values to the call.
     */
    @JvmOverloads
    fun start(single: Single<T>, respectLastLoadingStatus: Boolean = false): ReactiveCall<T> {
        assertMainThread("start")
        // A load still in progress is kept, and the new single is never subscribed.
        if (respectLastLoadingStatus && isLoading()) {
            return this
        }

        // Disposes the previous subscription first so its results cannot emit over the new ones.
        // This also resets lastCall.
        cancel()
        // Emits LOADING when subscribed, then exactly one SUCCESS or ERROR.
        disposable = single
            .subscribeOn(Schedulers.io())
            .observeOn(mainScheduler)
            .doOnSubscribe { emit(Call.loading()) }
            .subscribe(
                { emit(Call.success(it)) },
                { emit(Call.error(it)) }
            )
        return this
    }

    /**
     * Cancels the underlying [Disposable], if not yet disposed. Communicates with the
     * [asLiveData] and [asObservable] accordingly.
     */
    fun cancel() {
        assertMainThread("cancel")
        if (!disposable.isDisposed) {
            disposable.dispose()
        }

        // Reset the call.
        liveData.value = null
        // Cleared so that isLoading returns false after cancelling.
        lastCall = null
    }

    /**
     * Returns `true` if the last call was explicitly set to a [CallStatus.LOADING] state,
     * `false` if there is no last call.
     */
    fun isLoading() = lastCall?.status == CallStatus.LOADING

    /**
     * Emit a new call to both [asLiveData] and [asObservable].
     * Additionally, sets the [lastCall] to this one.
     */
    private fun emit(call: Call<T>) {
        // Set before the relay emits, so observers calling isLoading already see the new state.
        lastCall = call
        relay.accept(call)
    }

    companion object {

        private val mainHandler = Handler(Looper.getMainLooper())
        private val mainScheduler = Schedulers.from(Executor { mainHandler.post(it) })

        /**
         * Creates a new instance of [ReactiveCall].
         */
        @JvmStatic
        fun <T : Any> create() = ReactiveCall<T>()

        /**
         * Asserts that the current thread is `main`, throwing an error if not.
         */
        private fun assertMainThread(functionName: String) {
            // Throws IllegalStateException on any thread whose looper is not the main one,
            // including threads with no looper.
            check(Looper.getMainLooper() == Looper.myLooper()) {
                "The ReactiveCall.$functionName function must be invoked from the main thread."
            }
        }
    }
}
