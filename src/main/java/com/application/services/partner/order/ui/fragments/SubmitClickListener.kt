/*
 * Handles the submit tap on the extra rider sheet. It reads the order id and source from the
 * sheet's arguments. It launches requestAdditionalHelpCoroutine in the view model's scope, and
 * sends a "extra_rider_v2_submit_tap" analytics event in the same call. The launch does not
 * suspend this method, so the event is sent before the request finishes. The event therefore
 * records the quantity, selected item time and option as they were at tap time. The sheet itself
 * is not closed here.
 */
package com.application.services.partner.order.ui.fragments

import android.view.View
import androidx.lifecycle.viewModelScope
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.order.viewmodels.requestAdditionalHelpCoroutine
import com.application.services.partner.utils.AppPreferences2
import com.application.services.partner.utils.ListUtils2
import kotlinx.coroutines.launch

class SubmitClickListener(private val sheet: ExtraRiderBottomSheetV2) : Function2<View, View, Unit> {

    override fun invoke(p1: View, p2: View) {
        val vm = sheet.viewModel
        val args = sheet.arguments
        val orderId = ListUtils2.nullToEmpty(args?.getString("order_id"))
        val source = ListUtils2.nullToEmpty(args?.getString("arg_source"))
        // Running in viewModelScope lets the request continue if the sheet's view goes away, but
        // it is cancelled when the view model is cleared.
        vm.viewModelScope.launch {
                requestAdditionalHelpCoroutine(vm, orderId, source)
        }
        // Any of the last three values may be null in the array if the view model has no quantity,
        // item or option selected.
        AnalyticsEvent(
            "extra_rider_v2_submit_tap",
            arrayOf(
                "additional_rider_v2_bottomsheet",
                AppPreferences2.resId,
                orderId,
                source,
                vm.quantity?.toString(),
                vm.selectedItem?.defaultKptMins?.toString(),
                vm.selectedOption
            )
        ).send()
    }
}
