/*
 * Wraps the sheet as a callback that forwards each clicked ActionItemData to the sheet's
 * handleActionItem, passing null as the second argument.
 */
package com.zomato.android.zcommons.genericformbottomsheet

import com.zomato.ui.atomiclib.data.action.ActionItemData

class ActionItemClickHandler(private val sheet: GenericFormBottomSheet) : Function1<ActionItemData, Unit> {
    override fun invoke(it: ActionItemData) {
        sheet.handleActionItem(it, null)
    }
}
