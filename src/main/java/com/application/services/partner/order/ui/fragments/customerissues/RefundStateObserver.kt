/*
 * Maps each Resource update from the refund request onto the sheet: the loader shows while
 * loading, ordinal 0 moves to "post_refund" and re-renders, and ordinal 1 toasts the message and
 * dismisses.
 */
package com.application.services.partner.order.ui.fragments.customerissues

import android.view.View
import com.application.services.partner.data.Resource
import com.application.services.partner.utils.ListUtils2
import com.application.services.uikit.utils.showShortToast

class RefundStateObserver(private val sheet: RealtimeComplaintRefundBottomSheet) : Function1<Resource<*>, Unit> {
    override fun invoke(resource: Resource<*>) {
        sheet.binding?.pbLoader?.visibility = if (ListUtils2.isLoading(resource)) View.VISIBLE else View.GONE
        // Other status ordinals change nothing beyond the loader visibility.
        when (resource.status.ordinal) {
            0 -> {
                sheet.screenState = "post_refund"
                sheet.renderScreen()
            }
            1 -> {
                sheet.context?.showShortToast(resource.message)
                sheet.dismissAllowingStateLoss()
            }
            else -> { }
        }
    }
}
