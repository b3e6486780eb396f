package com.zomato.android.zcommons.utils

import android.app.Activity
import android.content.Context
import com.zomato.android.zcommons.clickAction.ClickActionFlowType
import com.zomato.ui.atomiclib.data.action.ActionCallback
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.snippets.ToastViewHolder
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem

/**
 * The button of a toast opened by a click action (ToastType2ActionData) on an activity: its action
 * is handled with the page and callbacks of the action that opened the toast.
 */
class CollectWithLifecycle(
    private val commonsTag: String?,
    private val activity: Activity?,
    private val callback: ActionCallback?,
    private val actionTag: ((ActionItemData?, SnippetItem?, Any?) -> Unit)?,
    private val context: Context?,
    private val flowType: ClickActionFlowType?,
) : ToastViewHolder.ButtonClickListener {
    override fun handleButtonClickInteraction(buttonData: ActionItemData?) {
        handleClickAction(commonsTag, buttonData, activity, callback, actionTag, context, flowType)
    }
}
