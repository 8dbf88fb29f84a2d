/*
 * Lets an application context hand out, and later drop, its AppCoreComponent.
 */
package com.talvabex.appcore.di

interface AppCoreComponentProvider {

    fun appCoreComponent(): AppCoreComponent

    fun clearComponent()
}
