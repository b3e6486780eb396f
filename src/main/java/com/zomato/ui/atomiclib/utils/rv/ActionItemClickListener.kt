/*
 * Callback for a tapped action item, flagging whether accessibility triggered it.
 */
package com.zomato.ui.atomiclib.utils.rv

import com.zomato.ui.atomiclib.data.action.ActionItemData

interface ActionItemClickListener {
    fun onActionItemClicked(actionItem: ActionItemData?, isAccessibilityEvent: Boolean)
}
