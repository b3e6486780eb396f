/*
 * Launches a coroutine in the activity's own scope that waits 200 ms, then finishes the status
 * popup with the in/out transition.
 */
package com.elsavo.app.v2.popup

import com.application.services.partner.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class StatusPopupDelayedFinishAction(private val activity: HPStatusPopupActivity) : () -> Unit {
    override fun invoke() {
        activity.launch {
            delay(200L)
            
            activity.finish()
            activity.overridePendingTransition(R.anim.activity_in_anim, R.anim.activity_out_anim)
        }
    }
}
