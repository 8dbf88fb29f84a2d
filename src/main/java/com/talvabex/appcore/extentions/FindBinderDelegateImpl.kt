package com.talvabex.appcore.extentions

import android.app.Activity
import android.content.res.Resources
import android.view.View

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

import kotlin.reflect.KProperty

/**
 * The `FindViewById` needs a delegate able to find the view by `id`
 * and subsequently delegate it to the field.
 *
 * The basic working idea for the class is that it should find a view provided by id,
 * which will subsequently be bound to a field in the implementing class.
 * For this purpose it will find the location to bind the field to. The information about
 * the `location` will be determined by the type of the reference owning the property.
 */
internal class FindBinderDelegateImpl<T : View> constructor(
    @IdRes val id: Int
) : FindBinderDelegate<T> {

  /**
   * Cached after the first successful lookup; for fragments it is reset to null when the view
   * lifecycle is destroyed.
   */
  var view: T? = null

  private var observingView = false

  override fun getValue(thisRef: Any, property: KProperty<*>): T {
    if (view == null) {
      view = when (thisRef) {
        is Activity -> findInActivity<T>(thisRef, id)
        is Fragment -> {
          // The fragment lifecycle is a bit different to that of an activity.
          // This means that the view will be resolved differently when compared to that of an activity.
          // There is a requirement for the fragments to be able to set an observable
          // that will remove the view when the lifecycle has been destroyed.
          //
          // This will prevent any null references derived from the `View`s changing.

          if (!observingView) {
            observingView = true
            observeFragmentView(thisRef)
          }
          findInFragment<T>(thisRef, id)
        }
        is View -> findInView<T>(thisRef, id)
        else -> null
      }
    }
    // Nothing found throws; the message names the resource if the id resolves, or the raw id
    // otherwise.
    return view ?: throw IllegalStateException(try {
      val resName = when (thisRef) {
        is Activity -> thisRef.resources.getResourceName(id)
        is Fragment -> thisRef.resources.getResourceName(id)
        is View -> thisRef.context.resources.getResourceName(id)
        else -> throw IllegalStateException("Impossible State! Unknown reference.")
      }
      "No view available for the provided id '$resName'."
    } catch (ex: Resources.NotFoundException) {
      "The provided id [$id] does not exist in the current project scope."
    })

  }

  private fun observeFragmentView(fragment: Fragment) {
    // viewLifecycleOwnerLiveData emits a new owner each time the fragment view is created.
    fragment.observeNonNull(fragment.viewLifecycleOwnerLiveData.toNonNull()) {
      val lifeCycle = it.lifecycle
      lifeCycle.addObserver(LifecycleEventObserver { _, event ->
        when {
          // Clearing the cache makes the next read look up the view in the recreated layout.
          event == Lifecycle.Event.ON_DESTROY -> view = null
        }
      })
    }
  }
}
