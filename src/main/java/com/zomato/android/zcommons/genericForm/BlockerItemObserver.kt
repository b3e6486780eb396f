/*
 * Observes a list of blocker items and dispatches each item's non-null blockerData as a click
 * action from the form activity.
 */
package com.zomato.android.zcommons.genericForm

import com.zomato.android.zcommons.utils.dispatchClickAction
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.action.BlockerItemData

class BlockerItemObserver(private val activity: BaseGenericFormActivity):
    Function1<List<BlockerItemData?>?, Unit> {
    override fun invoke(data: List<BlockerItemData?>?) {
        data?.forEach {
            it?.blockerData?.let { action ->
                val finalActivity = if (!activity.isFinishing and !activity.isDestroyed) {
                    activity
                } else null

                finalActivity?.let {
                    // A blockerData that isn't an ActionItemData is passed on as null.
                    dispatchClickAction(
                        activity.currentTag, action as? ActionItemData,
                        finalActivity, null, null
                    )
                }
            }
        }
    }
}
