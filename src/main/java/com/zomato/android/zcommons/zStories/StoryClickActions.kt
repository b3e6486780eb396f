package com.zomato.android.zcommons.zStories

import android.app.Activity
import android.content.Context
import com.zomato.android.zcommons.clickAction.ClickActionFlowType
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.init.providers.UiInitProvider
import kotlin.jvm.internal.AppGlobals

/**
 * Opens a story's click [action] from [context] through the commons flow (nothing without an
 * action).
 */
fun UiInitProvider.openClickAction(context: Context, action: ActionItemData?) {
    action ?: return
    AppGlobals.commons?.startFlow(action, context as? Activity, ClickActionFlowType.FLOW_TYPE_ACTION_ITEM_RESOLVER)
}
