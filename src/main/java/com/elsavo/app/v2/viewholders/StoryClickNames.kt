package com.elsavo.app.v2.viewholders

import com.zomato.android.zcommons.clickAction.ClickActionFlowType
import com.zomato.android.zcommons.zStories.ZStoryFragmentType3
import com.zomato.android.zcommons.zStories.data.ZStoryBottomContainer
import com.zomato.ui.atomiclib.data.action.ActionContext
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** A story's bottom container action, read where the story may have no bottom container. */
val ZStoryBottomContainer?.clickAction: ActionItemData?
    get() = this?.clickAction

/** The story's click handling for an action that may be missing: a missing action does nothing. */
fun ZStoryFragmentType3.handleActionClick(data: ActionItemData?, flowType: ClickActionFlowType, actionContext: ActionContext?) {
    if (data != null) handleActionClick(data, flowType, actionContext)
}
