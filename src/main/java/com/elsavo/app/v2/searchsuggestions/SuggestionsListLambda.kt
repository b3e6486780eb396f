/*
 * Sends a new suggestion list to the adapter, but defers it while list animations are still
 * running.
 */
package com.elsavo.app.v2.searchsuggestions

import com.facebook.internal.AfterLayoutAction

class SuggestionsListLambda(private val activity: HPSearchSuggestionsActivityV2) : ((List<Any?>) -> Unit) {
    override fun invoke(list: List<Any?>) {
        // While animating, the submission is posted to the list's message queue instead of being
        // applied at once.
        if (activity.binding.itemList.itemAnimator?.isRunning() == true) {
            activity.binding.itemList.post(AfterLayoutAction(12, activity, list))
        } else {
            // If the adapter is null, the list is dropped.
            activity.adapter?.submitList(list)
        }
    }
}
