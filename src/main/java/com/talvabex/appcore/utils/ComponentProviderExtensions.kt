package com.talvabex.appcore.utils

import android.content.Context

/**
 * The activity component of the BaseActivity behind this context, as ComponentProvider.from.
 */
fun <T> Context?.from(): T = ComponentProvider.from(this)
