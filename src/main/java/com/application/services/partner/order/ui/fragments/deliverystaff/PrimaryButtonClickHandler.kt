/*
 * Handles a tap on the primary button of the assign-delivery-staff bottom sheet. It reads the
 * selected staff row from the sheet's adapter and logs an analytics event. Then it either hands
 * the deep link to the hosting activity or reports the selection to the sheet's listener. In every
 * path it ends by dismissing the sheet.
 */
package com.application.services.partner.order.ui.fragments.deliverystaff

import android.net.Uri
import android.view.View
import androidx.activity.ParcelAndStringHelpers
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.deeplinkrouter.DeepLinkHandler
import com.application.services.partner.ui.viewrenderers.DeliveryStaffListRVData
import com.application.services.partner.utils.PartnerSettings

class PrimaryButtonClickHandler(
    val sheet: AssignDeliveryStaffBottomSheet,
    val deepLinkUrl: String?
) : Function2<View, View, Unit> {
    override fun invoke(view: View, clickedView: View) {
        // This is null when viewModel is null, when the adapter list is missing or empty, or when
        // no DeliveryStaffListRVData row has isSelected true. If several rows are selected, only
        // the first counts.
        val selectedStaffId: String? =
            sheet.viewModel?.let { _ ->
                sheet.staffAdapter?.currentList
                    ?.takeIf { it.isNotEmpty() }
                    ?.let {
                        val data =
                            it.filterIsInstance<DeliveryStaffListRVData>().find { it.isSelected == true }
                        data?.staffId
                    }
            }


        // The fourth tag is the text "true", "false" or "null", so a missing adapter list is
        // logged apart from an empty one.
        AnalyticsEvent(
            eventName = "assign_rider_primary_btn_tap",
            tags = arrayOf(
                sheet.source,
                PartnerSettings.resId,
                sheet.orderId,
                "${sheet.staffAdapter?.currentList?.let { it.isEmpty() }}",
                selectedStaffId,
                deepLinkUrl
            ),
        ).log()

        // If the activity is not a DeepLinkHandler, the code falls through to the listener branch
        // as if there were no link.
        if (!deepLinkUrl.isNullOrEmpty()) {

            // Only dismiss here when the hosting activity can route the deep link
            (sheet.activity as? DeepLinkHandler)?.let { handler ->
                ParcelAndStringHelpers.handleDeepLinkWithDefaults(handler, Uri.parse(deepLinkUrl), 2)
                sheet.dismissAllowingStateLoss()
                // Returning here skips the listener call and the second dismiss.
                return
            }
        }

        if (sheet.staffAdapter?.currentList?.isNotEmpty() == true) {
            // A missing position is sent as -1 and missing ids as empty strings, never as null.
            sheet.listener?.onStaffSelected(
                sheet.orderPosition
                    ?: -1,
                sheet.orderId
                    ?: "",
                selectedStaffId
                    ?: ""
            )
        } else {
            // With no staff rows, the no-rider event is logged instead of notifying the listener.
            run {
                AnalyticsEvent(
                    eventName = "no_rider_online_bottom_sheet_tap",
                    tags = arrayOf(
                        "delivery_staff_bottom_sheet",
                        PartnerSettings.resId
                    )
                ).log()
            }
        }
        sheet.dismissAllowingStateLoss()
    }
}
