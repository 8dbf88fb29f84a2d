/*
 * Creates ViewModels by looking up the requested class in a Dagger multibound map of providers.
 */
package com.talvabex.appcore.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import javax.inject.Inject
import javax.inject.Provider

class ViewModelInjectFactory @Inject constructor(
    private val viewModels: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>)
  : ViewModelProvider.Factory {

  /**
   * Each call asks the provider for an instance, so the binding's scope decides reuse; a class
   * missing from the map throws IllegalArgumentException.
   */
  @Suppress("UNCHECKED_CAST")
  override fun <T : ViewModel> create(modelClass: Class<T>) =
      viewModels[modelClass]?.get() as? T
          ?: throw IllegalArgumentException(
              "Expected ${modelClass.name} but " +
                  "the value was `null`. Are you providing ${modelClass.name} in a Dagger2 module?"
          )
}
