/*
 * Suspends for 200 ms, then finishes the slots activity with the given enter and exit animations;
 * if the coroutine is cancelled during the delay, the activity does not finish.
 */
package com.elsavo.app.v2.popup

import com.application.services.partner.R
import kotlinx.coroutines.delay

suspend fun SlotsPopupFinishDelayedCoroutine(activity: HPDeliverySlotsPopupActivity) {
    delay(200L)
    activity.finish()
    activity.overridePendingTransition(R.anim.activity_in_anim, R.anim.activity_out_anim)
}
