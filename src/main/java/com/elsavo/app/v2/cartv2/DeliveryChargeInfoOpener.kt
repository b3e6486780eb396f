/*
 * Opens the delivery-charge info screen for a non-null DeliveryChargeInfo, and does nothing for
 * null.
 */
package com.elsavo.app.v2.cartv2

import android.content.Intent
import com.elsavo.app.v2.beans.DeliveryChargeInfo
import com.elsavo.app.v2.popup.HPDeliveryChargeInfoActivity

class DeliveryChargeInfoOpener(val activity: HPCartActivityV3) :
    Function1<DeliveryChargeInfo?, kotlin.Unit> {

    override fun invoke(x: DeliveryChargeInfo?) {
        x?.let {
            // The receiving activity must read the info under the same "notify_data" extra key.
            val intent =
                Intent(activity, HPDeliveryChargeInfoActivity::class.java)
                    .apply { putExtra("notify_data", it) }
            activity
                .startActivity(intent)
        }
    }
}
