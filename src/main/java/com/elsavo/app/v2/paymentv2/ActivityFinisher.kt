/*
 * Closes the payment screen with a custom exit animation, and sets RESULT_OK first only when the
 * flow succeeded.
 */
package com.elsavo.app.v2.paymentv2

import android.app.Activity
import com.application.services.partner.R

class ActivityFinisher(private val activity: HPPaymentV2Activity) : (Boolean) -> Unit {

    override fun invoke(isSuccess: Boolean) {
        if (isSuccess) {
            activity.setResult(Activity.RESULT_OK)
        }

        activity.finish()
        // Runs right after finish() so that this close uses the given transition.
        activity.overridePendingTransition(
            R.anim.activity_in_anim,
            R.anim.activity_out_anim
        )
    }
}
