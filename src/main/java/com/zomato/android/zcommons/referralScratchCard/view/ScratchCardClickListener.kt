/*
 * Handles button and card taps on type-40 image-text snippets in the scratch card activity. Each
 * tap is first tracked through the UI tracker. Then, only while the activity is neither finishing
 * nor destroyed, the action goes to the click-action handler registered for the activity's
 * currentTag, using the crystal action item resolver flow.
 */
package com.zomato.android.zcommons.referralScratchCard.view

import android.view.View
import com.zomato.android.zcommons.clickAction.ClickActionFlowType
import com.zomato.android.zcommons.init.CommonsRegistry
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type40.V2ImageTextSnippetDataType40
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type40.V2ImageTextSnippetType40Listener

class ScratchCardClickListener(
    private val activity: DetailedScratchCardActivityV2?
): V2ImageTextSnippetType40Listener {
    override fun onZV2ImageTextSnippetType40ButtonClicked(
        actionData: ActionItemData?,
        button: ButtonData?
    ) {
        AtomicLibUtils.providers?.getUiTracker()?.trackView(button)
        // Tracking runs even when the activity is null or closing; only the action handling is
        // skipped.
        val currentActivity = activity?.takeIf { !it.isFinishing && !it.isDestroyed } ?: return
        CommonsRegistry.clickActionHandlerFor(currentActivity.currentTag)?.handleClickAction(
            actionData,
            currentActivity, null, null, null,
            ClickActionFlowType.FLOW_TYPE_CRYSTAL_ACTION_ITEM_RESOLVER, null, null, null, null
        )
    }

    override fun onZV2ImageTextSnippetType40Clicked(
        view: View,
        t: V2ImageTextSnippetDataType40?
    ) {
        // The snippet's clickAction wins, clickActionDataV2's actionItemData is the fallback, and
        // a null snippet gives a null action.
        val finalActionItemData = t?.run {
            (clickAction ?: clickActionDataV2?.actionItemData)
        }

        AtomicLibUtils.providers?.getUiTracker()?.trackView(t)
        val currentActivity = activity?.takeIf { !it.isFinishing && !it.isDestroyed } ?: return
        CommonsRegistry.clickActionHandlerFor(currentActivity.currentTag)?.handleClickAction(
            finalActionItemData,
            currentActivity, null, null, null,
            ClickActionFlowType.FLOW_TYPE_CRYSTAL_ACTION_ITEM_RESOLVER, null, null, null, null
        )
    }
}
