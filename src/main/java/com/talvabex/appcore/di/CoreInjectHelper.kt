package com.talvabex.appcore.di

import android.content.Context

fun Context?.provideCoreComponent(): AppCoreComponent {
  // A null receiver fails at once with a clear message.
  this ?: throw NullPointerException("The provided context is null")

  // Always resolves through applicationContext, so an activity or service context reaches the same
  // component.
  return when (val applicationContext = this.applicationContext) {
    is AppCoreComponentProvider -> applicationContext.appCoreComponent()
    else -> throwIllegalStateException()
  }

}

fun Context.clearCoreComponent() {
  when (val applicationContext = this.applicationContext) {
    is AppCoreComponentProvider -> applicationContext.clearComponent()
    else -> throwIllegalStateException()
  }
}

private fun throwIllegalStateException(): Nothing =
    throw IllegalStateException(
        "The applicationContext does not implement" +
            AppCoreComponentProvider::class.java.name
    )

/**
 * The same look-ups under one class name, for Java callers and for Kotlin callers that name it
 * (`CoreInjectHelper.provideCoreComponent(context)`), which a file facade can't give Kotlin code.
 */
object CoreInjectHelper {

    @JvmStatic
    fun provideCoreComponent(context: Context?): AppCoreComponent = context.provideCoreComponent()

    @JvmStatic
    fun clearCoreComponent(context: Context) = context.clearCoreComponent()
}
