package com.zomato.android.zcommons.utils

import android.app.Activity
import android.content.Context
import com.zomato.android.zcommons.clickAction.ClickActionFlowType
import com.zomato.android.zcommons.init.CommonsRegistry
import com.zomato.ui.atomiclib.data.action.ActionContext
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * Dispatches a click action using the click action handler registered for the given `commonsKitTag`.
 *
 * If no handler is registered for the tag, nothing happens.
 *
 * @param commonsKitTag Identifies the click action handler to resolve.
 * @param data The action data to be handled.
 * @param activity An optional `Activity` instance passed to the action handler.
 * @param actionContext An optional `ActionContext` containing additional metadata about the action.
 * @param context An optional `Context` instance passed to the action handler.
 * @param flowType Specifies how the click action flow is handled, using values from `ClickActionFlowType`.
 *                 Defaults to `FLOW_TYPE_CRYSTAL_ACTION_ITEM_RESOLVER`.
 */
fun dispatchClickAction(
    commonsKitTag: String,
    data: ActionItemData?,
    activity: Activity? = null,
    actionContext: ActionContext? = null,
    context: Context? = null,
    flowType: ClickActionFlowType = ClickActionFlowType.FLOW_TYPE_CRYSTAL_ACTION_ITEM_RESOLVER,
) {
    // The handler is looked up by tag on each call. A tag with no registered handler makes the
    // call a no-op, and data may be null.
    val handler = CommonsRegistry.clickActionHandlerFor(commonsKitTag)
    handler?.handleClickAction(
        data = data,
        activity = activity,
        actionContext = actionContext,
        context = context,
        flowType = flowType
    )
}
