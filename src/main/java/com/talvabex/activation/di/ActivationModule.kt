/*
 * Supplies SimCardOperatorManager by wrapping the core SimCardManager; being unscoped, each
 * injection gets a new instance.
 */
package com.talvabex.activation.di

import com.talvabex.activation.manager.SimCardOperatorManager
import com.talvabex.core.managers.SimCardManager
import dagger.Module
import dagger.Provides

@Module
class ActivationModule {

    @Provides
    fun providesSimCardOperatorManager(simCardManager: SimCardManager): SimCardOperatorManager {
        return SimCardOperatorManager(simCardManager)
    }
}
