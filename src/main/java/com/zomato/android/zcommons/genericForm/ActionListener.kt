/*
 * Callback through which form code passes an ActionItemData to whatever handles it.
 */
package com.zomato.android.zcommons.genericForm

import com.zomato.ui.atomiclib.data.action.ActionItemData

interface ActionListener {
    fun onAction(actionItemData: ActionItemData)
}
