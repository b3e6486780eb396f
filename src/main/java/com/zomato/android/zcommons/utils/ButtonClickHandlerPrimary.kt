/*
 * Toast button listener that sends the tapped action to the click action handler registered for
 * commonsKitTag, then closes the toast that is showing.
 */
package com.zomato.android.zcommons.utils

import android.app.Activity
import android.content.Context
import com.zomato.android.zcommons.clickAction.ClickActionFlowType
import com.zomato.android.zcommons.init.CommonsRegistry
import com.zomato.ui.atomiclib.data.action.ActionContext
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.snippets.ToastDialog
import com.zomato.ui.atomiclib.snippets.ToastViewHolder
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem

class ButtonClickHandlerPrimary(
    private val commonsKitTag: String,
    private val activity: Activity,
    private val callback: ActionContext?,
    private val clickHandlerFunction: ((actionItemData: ActionItemData?, snippetItem: SnippetItem?, passedData: Any?) -> Unit)?,
    private val context: Context,
    private val flowType: ClickActionFlowType

) : ToastViewHolder.ButtonClickListener {

    override fun handleButtonClickInteraction(actionItemData: ActionItemData?) {
        // A null action item, or a tag with no registered handler, still leads on to the dismissal
        // below.
        CommonsRegistry.clickActionHandlerFor(commonsKitTag)?.handleClickAction(actionItemData, activity,
            callback, clickHandlerFunction, context, flowType)
        // Dismissal comes after dispatch and happens whether or not a handler ran.
        ToastDialog.dismissCurrent()
    }
}
