package com.talvabex.appcore.extentions

import android.content.Context
import android.content.ContextWrapper
import android.os.Handler
import android.os.Looper

import androidx.activity.OnBackPressedCallback
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.LifecycleOwner

import com.talvabex.appcore.BaseActivity

import java.util.concurrent.TimeUnit

/**
 * Used for some standard transactions on the fragment activity.
 * Example:
 *     inTransaction {
 *       replace(viewContainer, SampleFragment.getInstance(mField.text.toString()), TAG)
 *       addToBackStack(null)
 *     }
 *
 *     inTransaction {
 *       remove(fragmentToBeRemoved)
 *     }
 */
inline fun FragmentManager.inTransaction(block: FragmentTransaction.() -> FragmentTransaction) {
  // Commits and runs the pending transactions at once, so changes apply before return, also for a
  // block that adds to the back stack (which commitNow forbids); allowing state loss avoids a throw
  // after onSaveInstanceState, but the change may be lost on restore.
  beginTransaction().block().commitAllowingStateLoss()
  executePendingTransactions()
}

/**
 * A simple way of showing a dialog.
 * This method makes sure the dialog doesn't duplicate itself.
 * Returns true if the dialog was launched false otherwise.
 */
fun Fragment.showDialog(dialogFragment: DialogFragment): Boolean {
  // The class name serves as the tag, so at most one dialog of each class is added to this
  // fragment.
  val fragmentName = dialogFragment.javaClass.name
  val dialog = childFragmentManager.findFragmentByTag(fragmentName)

  // A fragment already found under the tag means nothing is added and false is returned.
  return dialog?.let { false } ?: run {
    childFragmentManager.inTransaction {
      add(dialogFragment, fragmentName)
    }
    true
  }
}

/**
 * Simple way of running a block after a delay on the given looper (the main looper by default).
 */
inline fun delay(
    duration: Long,
    timeUnit: TimeUnit = TimeUnit.MILLISECONDS,
    looper: Looper = Looper.getMainLooper(),
    crossinline block: () -> Unit
) = Handler(looper).also {
  // The Handler is returned so the caller can drop pending blocks with cancelAll.
  it.postDelayed({
    block()
  }, timeUnit.toMillis(duration))
}

fun Handler.cancelAll() {
  // A null token removes every callback and message queued on this handler, not only those posted
  // by delay.
  removeCallbacksAndMessages(null)
}

/**
 * Returns a color integer associated with a particular resource ID.
 *
 * This uses the current Context's theme.
 */
@ColorInt
fun Context.getCompatColor(@ColorRes colorRes: Int): Int {
  return ContextCompat.getColor(this, colorRes)
}

/**
 * convenience method to hooking into a backpress callback
 */
fun AppCompatActivity.onBackPressedCallback(
    lifecycleOwner: LifecycleOwner,
    block: () -> Unit
) = onBackPressedDispatcher.addCallback(lifecycleOwner,
    object : OnBackPressedCallback(true) {
      // The callback starts enabled and is removed when lifecycleOwner is destroyed.
      override fun handleOnBackPressed() {
        block()
      }
    })

/**
 * Unwrap the context until you get to an activity.
 */
fun Context.asBaseActivity(): BaseActivity? = when (this) {
  is BaseActivity -> this
  is ContextWrapper -> baseContext.asBaseActivity()
  else -> null
}

/**
 * Unwrap the context until you get to an activity.
 */
fun Context.asFragmentActivity(): FragmentActivity? = when (this) {
  is FragmentActivity -> this
  is ContextWrapper -> baseContext.asFragmentActivity()
  else -> null
}

/**
 * The functions above under the class name AndroidExtensions, for Java callers and for Kotlin callers that name
 * it (`AndroidExtensions.fn(receiver, ...)`), which a file facade can't give Kotlin code.
 */
object AndroidExtensions {

    @JvmStatic
    inline fun inTransaction(manager: FragmentManager, block: FragmentTransaction.() -> FragmentTransaction) =
        manager.inTransaction(block)

    @JvmStatic
    fun showDialog(fragment: Fragment, dialogFragment: DialogFragment): Boolean = fragment.showDialog(dialogFragment)

    @JvmStatic
    inline fun delay(duration: Long, timeUnit: TimeUnit, looper: Looper, crossinline block: () -> Unit) =
        com.talvabex.appcore.extentions.delay(duration, timeUnit, looper, block)

    @JvmStatic
    fun cancelAll(handler: Handler) = handler.cancelAll()

    @JvmStatic
    fun onBackPressedCallback(activity: AppCompatActivity, lifecycleOwner: LifecycleOwner, block: () -> Unit) =
        activity.onBackPressedCallback(lifecycleOwner, block)

    @JvmStatic
    fun asBaseActivity(context: Context): BaseActivity? = context.asBaseActivity()
}
