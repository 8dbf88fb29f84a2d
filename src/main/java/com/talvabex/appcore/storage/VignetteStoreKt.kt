/*
 * Holds the vignette key prefix and hands out the VignetteStoreImpl singleton.
 */
@file:JvmName("VignetteStoreKt")

package com.talvabex.appcore.storage

const val PREF_VIGNETTE_CITY_ID = "city_id_"

fun provideVignetteStore(): VignetteStore = VignetteStoreImpl
