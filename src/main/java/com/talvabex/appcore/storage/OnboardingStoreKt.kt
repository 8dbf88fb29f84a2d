/*
 * Defines the GDPR cache key and returns the onboarding store singleton.
 */
@file:JvmName("OnboardingStoreKt")

package com.talvabex.appcore.storage

const val PREF_CACHE_GDPR_RESULTS = "cache_gdpr_result"

fun provideOnboardingStore(): OnboardingStore = OnboardingStoreImpl
