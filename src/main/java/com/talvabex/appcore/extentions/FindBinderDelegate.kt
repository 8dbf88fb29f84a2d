package com.talvabex.appcore.extentions

import android.view.View

import kotlin.properties.ReadOnlyProperty

/**
 * The `FindViewById` needs a delegate able to find the view by `id`
 * and subsequently delegate it to the field.
 *
 * The basic working idea for the class is that it should find a view provided by id,
 * which will subsequently be bound to a field in the implementing class.
 */
@Suppress("UNREACHABLE_CODE")
interface FindBinderDelegate<T : View> : ReadOnlyProperty<Any, T>
