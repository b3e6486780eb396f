package com.elsavo.app.v2.popup

import com.application.services.partner.R
import kotlinx.coroutines.delay

internal suspend fun finishRatingPopupWithDelay(activity: HPRatingPopupActivity) {
    // Short delay before closing
    delay(200)
    
    // Finish and animate out
    activity.finish()
    // The transition is overridden after finish() so the close uses these animations.
    activity.overridePendingTransition(R.anim.activity_in_anim, R.anim.activity_out_anim)
}
