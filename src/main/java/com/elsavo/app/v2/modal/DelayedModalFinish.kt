/*
 * Waits 200 ms, then finishes the given HPModalActivity and plays the in and out animations on
 * that exit.
 */
package com.elsavo.app.v2.modal

import com.application.services.partner.R
import kotlinx.coroutines.delay

class DelayedModalFinish(private val activity: HPModalActivity) {

    suspend fun finishAfterDelay() {
        delay(200L)
        activity.finish()
        activity.overridePendingTransition(
            R.anim.activity_in_anim,
            R.anim.activity_out_anim
        )
    }
}
