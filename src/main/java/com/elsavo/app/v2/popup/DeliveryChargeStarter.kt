/*
 * Closes the delivery charge info screen from a coroutine launched on the activity, after a 200 ms
 * pause.
 */
package com.elsavo.app.v2.popup

import com.application.services.partner.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DeliveryChargeStarter(val activity: HPDeliveryChargeInfoActivity): () -> Unit {
    override fun invoke() {
        activity.apply {
            launch {
                delay(200)
                finish()
                // Called straight after finish() so these two animations replace the default
                // closing transition.
                overridePendingTransition(R.anim.activity_in_anim, R.anim.activity_out_anim)
            }
        }
    }
}
