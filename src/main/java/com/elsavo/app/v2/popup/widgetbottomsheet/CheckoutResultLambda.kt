/*
 * Posts the received checkout response to the parent fragment manager under fixed request and data
 * keys, then dismisses the sheet.
 */
package com.elsavo.app.v2.popup.widgetbottomsheet

import androidx.core.os.bundleOf
import com.elsavo.app.v2.beans.CheckoutItemsResponse
import kotlin.jvm.internal.Lambda

class CheckoutResultLambda(val sheet: WidgetBottomSheet) : Lambda<Unit>(1),Function1<Any?,Unit> {
    override fun invoke(p1: Any?) {
        val it=p1 as CheckoutItemsResponse
        sheet.parentFragmentManager.setFragmentResult(
            "bs_widget_request_key",
            bundleOf("bs_widget_checkout_data_key" to it)
        )
        sheet.dismiss()
    }
}
