/*
 * Closes the pincode popup activity after a 200 ms pause with the app's transition animations,
 * then asks RedirectionController to redirect to HOME.
 */
package com.elsavo.app.v2.popup

import com.application.services.partner.R
import com.elsavo.app.v2.notification.utilities.RedirectionController
import kotlinx.coroutines.delay

suspend fun pincodeFinishActivityCoroutine(activity: com.elsavo.app.v2.popup.HPPincodePopupActivity) {
    delay(200)
    activity.finish()
    activity.overridePendingTransition(R.anim.activity_in_anim, R.anim.activity_out_anim)
    RedirectionController.handleActivityAction(
        activity,
        RedirectionController.RedirectionRequest("HOME")
    )
}
