/*
 * Suspending step that waits 200 ms, then finishes the popup activity and sets its enter and exit
 * animations.
 */
package com.elsavo.app.v2.popup

import com.application.services.partner.R

class FinishActivityWithDelayCoroutine(
    private val activity: HPBasePopupActivity
) {
    suspend fun run() {
        kotlinx.coroutines.delay(200)
        activity.finish()
        activity.overridePendingTransition(
            R.anim.activity_in_anim,
            R.anim.activity_out_anim
        )
    }
}
