/*
 * On a successful scratch API call, stores the pending action, a scratched flag and the payload on
 * the activity. It posts SCRATCH_COMPLETED at once and posts a REFRESH_CARD event about 250 ms
 * later from a background coroutine.
 */
package com.zomato.android.zcommons.referralScratchCard.view

import com.zomato.android.zcommons.referralScratchCard.RefreshPageData
import com.zomato.android.zcommons.utils.RefreshEventTypes
import com.zomato.android.zcommons.utils.ScratchEventTypes
import com.zomato.commons.events.Event
import com.zomato.commons.events.EventBus
import com.zomato.commons.network.NetworkCallback
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ScratchCardSuccessCallback(private val activity: DetailedScratchCardActivityV2,
                                 private val actionData: ActionItemData?,
                                private val payload: Any?): NetworkCallback<Any>  {
    override fun onSuccess(result: Any?) {
        activity.apply {
            pendingAction = actionData
            wasCardScratchedAPICalled = true
            apiCallActionData = payload

            // refresh the card after a short delay
            GlobalScope.launch(Dispatchers.Default + CoroutineErrorHandler(CoroutineExceptionHandler)) {
                delay(250)
                // The payload is cast to a nullable ApiCallActionData and sent in refresh data
                // tagged refresh_event_card_scratched.
                EventBus.post(
                    Event(RefreshEventTypes.REFRESH_CARD,
                        RefreshPageData("refresh_event_card_scratched", payload as ApiCallActionData?))
                )
            }

            EventBus.post(Event(ScratchEventTypes.SCRATCH_COMPLETED))
        }
    }

    override fun onFailure(error: Throwable?) {
    }
}
