/*
 * Forwards a blocker's action to the fragment's click handler, using the crystal action item
 * resolver flow type.
 */
package com.zomato.android.zcommons.referralScratchCard

import com.zomato.android.zcommons.clickAction.ClickActionFlowType
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.action.BlockerItemData

class BlockerActionLambda(
    private val fragment: ReferralScratchCardFragment,
) : (BlockerItemData?) -> Unit {
    override fun invoke(data: BlockerItemData?) {
        // A null data, or blockerData that is not an ActionItemData, reaches the handler as a null
        // action.
        fragment.handleActionClick(
            data?.blockerData as? ActionItemData,
            ClickActionFlowType.FLOW_TYPE_CRYSTAL_ACTION_ITEM_RESOLVER,
            null,
        )
    }
}
