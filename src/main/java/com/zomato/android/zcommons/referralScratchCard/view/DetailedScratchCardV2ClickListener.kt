package com.zomato.android.zcommons.referralScratchCard.view

import android.view.View
import com.zomato.android.zcommons.clickAction.ClickActionFlowType
import com.zomato.android.zcommons.init.CommonsRegistry
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type40.V2ImageTextSnippetDataType40
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type40.V2ImageTextSnippetType40Listener

/**
 * The V2 screen's card listener. Activity is nullable, so every click on a missing activity is
 * tracked but dispatches nothing.
 */
class DetailedScratchCardV2ClickListener(private val activity: DetailedScratchCardActivityV2?) : V2ImageTextSnippetType40Listener {
    override fun onZV2ImageTextSnippetType40ButtonClicked(itemData: ActionItemData?, buttonData: ButtonData?) {
        AtomicLibUtils.providers?.getUiTracker()?.trackView(buttonData)
        // Skips dispatch once the activity is finishing or destroyed, so the click handler never
        // receives a dying activity.
        activity?.takeIf { it.isFinishing.not() and it.isDestroyed.not() }?.let {
            // The handler is looked up by the activity's current tag; if none is registered the
            // click is silently dropped.
            CommonsRegistry.clickActionHandlerFor(it.currentTag)?.handleClickAction(
                data = itemData,
                activity = it,
                flowType = ClickActionFlowType.FLOW_TYPE_CRYSTAL_ACTION_ITEM_RESOLVER
            )
        }
    }

    override fun onZV2ImageTextSnippetType40Clicked(view: View, data: V2ImageTextSnippetDataType40?) {
        // The snippet's own click action wins; the bottom container's action is only a fallback
        // when that is null.
        val clickAction = data?.clickAction ?: data?.bottomContainer?.primaryButton?.clickAction
        // Tracking happens before the lifecycle check, so clicks on a closing screen are still
        // recorded.
        AtomicLibUtils.providers?.getUiTracker()?.trackView(data)
        activity?.takeIf { it.isFinishing.not() and it.isDestroyed.not() }?.let {
            CommonsRegistry.clickActionHandlerFor(it.currentTag)?.handleClickAction(
                data = clickAction,
                activity = it,
                flowType = ClickActionFlowType.FLOW_TYPE_CRYSTAL_ACTION_ITEM_RESOLVER
            )
        }
    }
}
