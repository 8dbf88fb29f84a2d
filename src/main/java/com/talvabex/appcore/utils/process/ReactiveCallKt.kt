@file:JvmName("ReactiveCallKt")

package com.talvabex.appcore.utils.process

import io.reactivex.Single

/**
 * Converts [this] [Single] to [ReactiveCall].
 * If the call is still loading and [ignoreLoading] is `true`, ignores it.
 */
fun <T : Any> Single<T>.toReactiveCall(ignoreLoading: Boolean = false) =
    ReactiveCall.create<T>().start(this, ignoreLoading)
