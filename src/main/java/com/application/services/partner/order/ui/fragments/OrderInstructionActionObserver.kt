/*
 * Handles the no-content button by first offering the primary button's click action to the
 * presenter. Snippets are reloaded only when the presenter returns false, and null data offers a
 * null action.
 */
package com.application.services.partner.order.ui.fragments

import com.application.services.partner.ui.customviews.ncv.NoContentViewStateData

class OrderInstructionActionObserver(private val sheet: OrderInstructionBottomSheet) :
    (NoContentViewStateData?) -> Unit {
    override fun invoke(data: NoContentViewStateData?) {
        if (sheet.presenter.handleClick(data?.primaryBtnData?.clickAction)) return
        sheet.viewModel.run { getSnippets() }
    }

}
