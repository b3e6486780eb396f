/*
 * A smooth scroller whose vertical snap preference the caller fixes, for example
 * LinearSmoothScroller.SNAP_TO_START.
 */
package com.application.services.partner.utils

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

class SnapPreferenceScroller(private val snapPreference: Int, context: Context) :
    LinearSmoothScroller(context) {

    override fun getVerticalSnapPreference() =
        snapPreference
}
