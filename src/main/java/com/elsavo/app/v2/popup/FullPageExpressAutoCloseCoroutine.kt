/*
 * Suspending step that closes the full-page express activity after the CTA-visible time, then
 * applies the close animations.
 */
package com.elsavo.app.v2.popup

import com.application.services.partner.R
import com.elsavo.app.v2.beans.FullPageExpressPopupData
import kotlinx.coroutines.delay

class FullPageExpressAutoCloseCoroutine(
    private val data: FullPageExpressPopupData?,
    private val activity: HPFullPageExpressActivity
) {
    suspend fun run() {
        // Falls back to 3000 ms when data or its CTA-visible value is null.
        val duration = data?.getCtaVisibleMillis() ?: 3000L
        delay(duration)
        activity.finish()
        activity.overridePendingTransition(
            R.anim.activity_in_anim,
            R.anim.activity_out_anim
        )
    }
}
