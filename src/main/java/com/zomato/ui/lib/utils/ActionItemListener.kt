/*
 * Contract for reacting to a click on an action item's data.
 */
package com.zomato.ui.lib.utils

import com.zomato.ui.atomiclib.data.action.ActionItemData

interface ActionItemListener {
    fun onActionItemClick(actionItemData: ActionItemData)
}
