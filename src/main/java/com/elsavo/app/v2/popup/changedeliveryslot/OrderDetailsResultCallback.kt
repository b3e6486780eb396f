/*
 * Posts a CreditPaymentStatusPopup as a fragment result under the order-details request key on the
 * sheet's parent fragment manager, then dismisses the sheet.
 */
package com.elsavo.app.v2.popup.changedeliveryslot

import android.os.Bundle
import com.elsavo.app.v2.beans.CreditPaymentStatusPopup
import kotlin.jvm.internal.Lambda

class OrderDetailsResultCallback(val sheet: HPChangeDeliverySlotBottomSheet) :
    Lambda<Unit>(1), Function1<CreditPaymentStatusPopup, Unit> {
    override fun invoke(creditPaymentStatusPopup: CreditPaymentStatusPopup) {
        sheet.parentFragmentManager.setFragmentResult(
            "fragment_result_order_details_request_key", Bundle().apply {
                // It is passed as a Parcelable, so the listener gets the object back, not JSON as
                // in the checkout callback.
                this.putParcelable("fragment_result_order_details_data_key", creditPaymentStatusPopup)
            }
        )
        sheet.dismissSheet()
    }
}
