/*
 * Closes the delivery charge info activity 200 ms after being invoked, inside a coroutine it
 * launches.
 */
package com.elsavo.app.v2.popup

import com.application.services.partner.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DeliveryChargeStarterAlt(val activity: HPDeliveryChargeInfoActivity): () -> Unit {
    override fun invoke() {
        activity.apply {
            launch {
                delay(200)
                finish()
                // Follows finish() so the closing transition uses these two animations.
                overridePendingTransition(R.anim.activity_in_anim, R.anim.activity_out_anim)
            }
        }
    }
}
