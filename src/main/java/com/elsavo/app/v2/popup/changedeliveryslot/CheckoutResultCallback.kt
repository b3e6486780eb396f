/*
 * Serializes a checkout response to JSON, posts it as a fragment result on the sheet's parent
 * fragment manager, then dismisses the sheet.
 */
package com.elsavo.app.v2.popup.changedeliveryslot

import android.os.Bundle
import com.elsavo.app.hpuikit.utilities.JsonUtils
import com.elsavo.app.v2.network.HPResponse
import kotlin.jvm.internal.Lambda

class CheckoutResultCallback(val sheet: HPChangeDeliverySlotBottomSheet):
    Lambda<Unit>(1), Function1<HPResponse<*>, Unit> {
    override fun invoke(response: HPResponse<*>) {
        // The request key must match the key a listener registered on this parent manager.
        sheet.parentFragmentManager.setFragmentResult(
            "fragment_result_checkout_request_key", Bundle().apply {
                this.putString("fragment_result_checkout_data_key", JsonUtils.toJson(response))
            }
        )
        sheet.dismissSheet()
    }
}
