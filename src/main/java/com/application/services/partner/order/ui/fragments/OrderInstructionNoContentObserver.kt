/*
 * Pushes each no-content state into the sheet's NoContentView and attaches a new
 * OrderInstructionActionObserver as its action callback on every emission. If the binding or view
 * is null, the emission is skipped.
 */
package com.application.services.partner.order.ui.fragments

import com.application.services.partner.ui.customviews.ncv.NoContentView
import com.application.services.partner.ui.customviews.ncv.NoContentViewStateData

class OrderInstructionNoContentObserver(
    private val sheet: OrderInstructionBottomSheet
) : (NoContentViewStateData?)->Unit {
    override fun invoke(data: NoContentViewStateData?) {
        (sheet.binding?.noContentView as NoContentView?)?.setStateData(data, OrderInstructionActionObserver(sheet))
    }

}
