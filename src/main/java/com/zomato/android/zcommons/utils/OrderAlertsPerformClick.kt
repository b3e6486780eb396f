package com.zomato.android.zcommons.utils

import android.app.Activity
import android.content.Context
import com.zomato.android.zcommons.clickAction.ClickActionFlowType
import com.zomato.ui.atomiclib.data.action.ActionCallback
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem

/**
 * A tapped button of an alert opened by a click action (AlertData): its click action is handled
 * with the page and callbacks of the action that opened the alert.
 */
class OrderAlertsPerformClick(
    private val commonsTag: String?,
    private val activity: Activity?,
    private val callback: ActionCallback?,
    private val actionTag: ((ActionItemData?, SnippetItem?, Any?) -> Unit)?,
    private val context: Context?,
    private val flowType: ClickActionFlowType?,
) : (ButtonData) -> Unit {
    override fun invoke(buttonData: ButtonData) {
        handleClickAction(commonsTag, buttonData.clickAction, activity, callback, actionTag, context, flowType)
    }
}
