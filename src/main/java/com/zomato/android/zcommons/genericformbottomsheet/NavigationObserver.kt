package com.zomato.android.zcommons.genericformbottomsheet

import com.zomato.ui.atomiclib.data.action.ActionItemData

/** Runs the action the presenter navigates to through the sheet's action handling. */
class NavigationObserver(private val sheet: GenericFormBottomSheet) : Function1<ActionItemData?, Unit> {
    override fun invoke(action: ActionItemData?) {
        action?.let { sheet.handleActionItem(it, null) }
    }
}
