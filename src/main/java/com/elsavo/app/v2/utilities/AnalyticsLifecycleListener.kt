/*
 * Contract for an analytics component that is told about app launch, foreground and background
 * moves, activity creation and transitions, and fragment-activity attachment, and that receives an
 * AnalyticsTracker.AnalyticsEvent listener.
 */
package com.elsavo.app.v2.utilities

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.FragmentActivity

interface AnalyticsLifecycleListener {

    fun onAppForeground()

    fun onAppBackground()

    fun onAppLaunch()

    fun onFragmentActivityAttached(context: FragmentActivity)

    fun onActivityCreated(context: Activity, savedInstanceState: Bundle?)

    fun onActivityTransition(
        context: Activity,
        savedInstanceState: Bundle?,
        appToForeground: Boolean
    )

    fun setEventListener(listener: AnalyticsTracker.AnalyticsEvent)
}
