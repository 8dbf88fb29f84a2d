@file:JvmName("CallKt")

package com.talvabex.appcore.utils.process

/**
 * Returns `true` if [this] [Call]'s status is [CallStatus.LOADING],
 * `false` otherwise or if the call itself is null.
 */
fun Call<*>?.isLoading() = this?.status == CallStatus.LOADING
