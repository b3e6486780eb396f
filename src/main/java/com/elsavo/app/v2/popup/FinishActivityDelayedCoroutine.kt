package com.elsavo.app.v2.popup

import com.application.services.partner.R
import kotlinx.coroutines.delay

/**
 * Waits briefly, then finishes the activity with the custom transition.
 */
suspend fun finishActivityDelayed(activity: HPNotifyT2Activity) {
  delay(200L)
  activity.finish()
  activity.overridePendingTransition(R.anim.activity_in_anim, R.anim.activity_out_anim)
}
