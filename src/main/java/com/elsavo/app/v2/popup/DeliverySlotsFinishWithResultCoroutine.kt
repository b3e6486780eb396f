/*
 * Waits 200 ms, then returns the activity's resultData as JSON to the caller and finishes with the
 * in/out animation.
 */
package com.elsavo.app.v2.popup

import android.content.Intent
import com.application.services.partner.R
import com.elsavo.app.hpuikit.utilities.JsonUtils
import kotlinx.coroutines.delay

internal suspend fun finishSlotsWithResult(activity: HPCheckoutDeliverySlotsPopupActivity) {
        // Short delay before finishing with the result
        delay(200L)
        
        val intent = Intent()
        // Callers must read the JSON under this exact extra key.
        intent.putExtra("intent_extra_result_data", JsonUtils.toJson(activity.resultData))
        // Result code 0 is the value of Activity.RESULT_CANCELED.
        activity.setResult(0, intent)
        activity.finish()
        activity.overridePendingTransition(R.anim.activity_in_anim, R.anim.activity_out_anim)

}
