package com.zomato.android.zcommons.genericformbottomsheet

import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * Told of the actions tapped in a generic form (its buttons' click actions).
 */
interface GenericFormActionListener {
    fun onActionClicked(actionItemData: ActionItemData)
}
