/*
 * Refreshes the catalogue editor after a campaign selection: the row tied to the campaign id is
 * looked up, then on the main thread either that row is redrawn with a selection payload or a
 * deferred runnable is posted to the root view, and both paths end with updateLoadingState(true).
 */
package com.application.services.partner.menu.catalogue.ui.fragment

import com.application.services.partner.menu.catalogue.ui.viewrenderer.TagSectionDelegate as ItemChangePayload
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun handleMrpTagDialog(fragment: EditCatalogueFragment, campaignId: String) {
    // The lookup runs on the caller's dispatcher; only adapter and view calls switch to Main. A
    // null view model or negative position takes the posted path.
    val position = fragment.viewModel?.findItemPosition(campaignId, fragment.mAdapter.currentList)
    withContext(Dispatchers.Main) {
        position?.takeIf { it >= 0 }?.let {
            fragment.mAdapter.notifyItemChanged(position, ItemChangePayload.SelectionPayload)
            fragment.updateLoadingState(true)
            return@withContext
        }
        // No matching item in the list: hand the refresh over to the view's message queue
        fragment.binding?.root?.post(DelayedFragmentRunnable(fragment, 1))
        fragment.updateLoadingState(true)
    }
}
