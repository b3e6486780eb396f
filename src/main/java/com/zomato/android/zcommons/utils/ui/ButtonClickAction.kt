package com.zomato.android.zcommons.utils.ui

import androidx.fragment.app.FragmentActivity
import com.zomato.android.zcommons.clickAction.ClickActionFlowType
import com.zomato.ui.atomiclib.data.action.ActionItemData
import kotlin.jvm.internal.AppGlobals

/**
 * A snippet button's tap, run on the live activity: its action goes to the commons flow.
 */
class ButtonClickAction(private val actionItemData: ActionItemData) : (FragmentActivity, FragmentActivity) -> Unit {
    override fun invoke(receiver: FragmentActivity, activity: FragmentActivity) {
        AppGlobals.commons?.startFlow(actionItemData, activity, ClickActionFlowType.FLOW_TYPE_ACTION_ITEM_RESOLVER)
    }
}
