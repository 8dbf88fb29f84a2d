package com.talvabex.appcore.di

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * Scope created for application level dependencies
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class AppScope
