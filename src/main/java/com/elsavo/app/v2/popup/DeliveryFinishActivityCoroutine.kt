/*
 * Closes an activity after a 200 ms pause, then applies the app's enter and exit transition
 * animations.
 */
package com.elsavo.app.v2.popup

import android.app.Activity
import com.application.services.partner.R
import kotlinx.coroutines.delay

suspend fun deliveryFinishActivityCoroutine(
    activity: Activity
) {
    delay(200)
    activity.finish()
    activity.overridePendingTransition(R.anim.activity_in_anim, R.anim.activity_out_anim)
}
