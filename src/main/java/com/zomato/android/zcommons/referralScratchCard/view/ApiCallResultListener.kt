package com.zomato.android.zcommons.referralScratchCard.view

import com.zomato.commons.network.NetworkCallback
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * Result of a scratch card's API action: on success the screen handles the action item (its
 * success action and the refresh on stop); a failure leaves the screen as it is.
 */
class ApiCallResultListener(
    private val activity: DetailedScratchCardActivityV2,
    private val actionItemData: ActionItemData?
) : NetworkCallback<Any> {
    override fun onSuccess(data: Any?) {
        if (!activity.isFinishing && !activity.isDestroyed) {
            activity.handleActionItem(actionItemData)
        }
    }

    override fun onFailure(throwable: Throwable?) {
    }
}
