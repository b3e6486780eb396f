/*
 * Handles the accept action of the reject-order sheet: it shows a titled confirmation dialog whose
 * positive button runs RejectOrderDismissLambda, then sends an accept_order_tap analytics event
 * with the order id and rejection text read from the sheet's arguments.
 */
package com.application.services.partner.support.screens.order.rejectorder

import android.os.Handler
import android.os.Looper
import android.view.View
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.utils.AppPreferences2
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.showTitledDialog

class RejectOrderAcceptLambda(private val sheet: SupportRejectOrderBottomSheet) : Function2<View, View, Unit> {
    override fun invoke(view: View, clickedView: View) {
        // The sheet is not closed here; it stays open until the dialog's positive action notifies
        // the parent listener and dismisses it.
        sheet.showTitledDialog(
            title = AppContextHolder.mContext.resources.getString(com.application.services.partner.zmfeaturesupport.R.string.you_have_accepted_to_continue_preparation_of_this_order),
            cancelable = true,
            dialogHandler = Handler(Looper.getMainLooper()),
            positiveText = AppContextHolder.mContext.resources.getString(com.application.services.partner.R.string.iconfont_recommended_enabled),
            onPositive = RejectOrderDismissLambda(sheet),
        )
        // Sent on the tap itself, not on confirmation, so the event is logged whatever the user
        // then does with the dialog; missing arguments go in as null.
        AnalyticsEvent(
            "accept_order_tap",
            arrayOf(
                "support_order_rejection_flow",
                AppPreferences2.resId,
                sheet.arguments?.getString("support_order_id"),
                sheet.arguments?.getString("support_rejection_text")
            )
        ).send()
    }
}
