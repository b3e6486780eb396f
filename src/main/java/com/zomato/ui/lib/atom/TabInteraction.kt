/*
 * Callbacks a tab switch fires when a tab is picked, naming both indexes, or when right text is
 * tapped.
 */
package com.zomato.ui.lib.atom

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.TabSwitchData

interface TabInteraction {
    fun onPositionSelected(indexSelected: Int, indexDeselected: Int, data: TabSwitchData)
    fun onRightTextTapped(data: ActionItemData)
}
