/*
 * Reports soft keyboard visibility changes to a BooleanCallback for as long as a lifecycle owner
 * lives. A global layout listener goes on the activity's root content view only when the window's
 * soft input mode does something other than adjust nothing. The listener and activity are bundled
 * into a LayoutListenerReleaser, which is passed to a lifecycle observer together with the owner.
 */
package com.application.services.partner.utils

import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner

object SoftInputHelper {

  @JvmStatic
  fun attachSoftInputListener(
    activity: FragmentActivity,
    owner: LifecycleOwner,
    callback: BooleanCallback
  ) {
    // The layout listener is only needed when the window reacts to the soft input
    val adjustsForSoftInput =
      (activity.window.attributes.softInputMode and WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING) != WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
    // The releaser is null when no listener was attached, and the observer is given that null.
    val releaser = if (adjustsForSoftInput) {
      attachGlobalLayoutListener(activity, callback)
    } else {
      null
    }
    // The observer is registered in both cases, so each call adds one observer to the owner.
    owner.lifecycle.addObserver(LifecycleCleanupObserver(owner, releaser))
  }

  private fun attachGlobalLayoutListener(
    activity: FragmentActivity,
    callback: BooleanCallback
  ): LayoutListenerReleaser {
    // The listener is attached to the first child of the content frame, which is the layout the
    // activity set as its content.
    val viewGroup = (activity.findViewById<View>(android.R.id.content) as ViewGroup).getChildAt(0)
    val globalLayoutListener = KeyboardVisibilityListener(activity, callback)
    viewGroup.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
    return LayoutListenerReleaser(activity, globalLayoutListener)
  }

}
