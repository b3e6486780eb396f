/*
 * Handles taps on the request-statement sheet's radio rows as a single choice.
 */
package com.application.services.partner.soa.soa

import com.application.services.partner.ui.viewrenderers.TextWithRightRadioModel
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener

class HighlightClickListener(private val sheet:RequestStatementBottomSheet): ItemActionListener {
    override fun onItemClicked(item: ListItem?, itemPosition: Int) {
        when (item) {
            is TextWithRightRadioModel -> {
                // Every radio row's flag is rewritten, so the tapped row ends up selected and all
                // others are cleared.
                sheet.adapter?.currentList?.forEach { evenItem ->
                    (evenItem as? TextWithRightRadioModel)?.isSelected = evenItem == item
                }
                // The refresh is posted to the view's queue instead of running inside the click,
                // and it is skipped when the sheet has no view.
                sheet.view?.post(NotifyAdapterRunnable(sheet))
            }
        }
    }

    override fun onItemChanged(item: ListItem?, itemPosition: Int, value: String?) {
    }
}
