/*
 * Ignores both clicked views and asks the holder's callback, when there is one, to refresh.
 */
package com.application.services.partner.ads.viewrenderers

import android.view.View

class ActionClickListener(
    private val holder: AdPerformanceInfoVR
) : (View, View) -> Unit {
    override fun invoke(p1: View, p2: View) {
        holder.callback?.refresh()
    }
}
