package com.elsavo.app.v2.parchi

import androidx.lifecycle.lifecycleScope
import com.elsavo.app.v2.widgets.HPWidgetConfig
import kotlinx.coroutines.launch

/** Submits the list and, on the first submission only, launches the follow-up job. */
class CartListSubmitter(private val activity: HPParchiCartActivity) : (List<HPWidgetConfig>) -> Unit {
    override fun invoke(listData: List<HPWidgetConfig>) {
        activity.adapter?.submitList(listData)
        // The flag makes the follow-up job launch once per activity, not on every list update.
        if (activity.isReady.not()) {
            activity.isReady = true
            // Uses the activity's coroutine context inside its lifecycle scope, so the job is tied
            // to the activity.
            activity.lifecycleScope.launch(activity.coroutineContext, block = { swipeItemCoroutine(activity) })
        }
    }
}
