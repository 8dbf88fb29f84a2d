/*
 * Holds the fence preference keys and returns the single FenceStoreImpl instance.
 */
@file:JvmName("FenceStoreKt")

package com.talvabex.appcore.storage

const val PREF_FENCE_DRIVING_STATE_TIME = "fence_driving_time"
const val PREF_FENCE_LOCATION = "fence_location"
const val PREF_FENCE_STATE = "fence_state"
const val PREF_FENCE_WALKING_STATE_TIME = "fence_walking_time"

fun provideFenceStore(): FenceStore = FenceStoreImpl
