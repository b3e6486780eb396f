/*
 * Closes the reject-order sheet on a cancel tap without telling its parent listener, using a
 * dismissal that tolerates already-saved host state.
 */
package com.application.services.partner.support.screens.order.rejectorder

import android.view.View

class RejectOrderCancelLambda(private val sheet: SupportRejectOrderBottomSheet) : Function2<View, View, Unit> {
    override fun invoke(view: View, clickedView: View) {
        sheet.dismissAllowingStateLoss()
    }
}
