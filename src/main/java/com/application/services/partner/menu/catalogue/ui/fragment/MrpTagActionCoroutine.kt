/*
 * Refreshes one catalogue row after its MRP tag changes. The view model finds the tag's position
 * in the adapter's current list, and that row is then redrawn with the MRP tag payload.
 */
package com.application.services.partner.menu.catalogue.ui.fragment

import com.application.services.partner.menu.catalogue.ui.viewrenderer.TagSectionDelegate as CatalogueItemRenderer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun mrpTagActionCoroutine(
    fragment: EditCatalogueFragment,
    tag: String,
) {
    // A missing view model yields a null position, which takes the fallback branch below.
    val position =
        fragment.viewModel?.findTagPosition(
            tag = tag,
            currentList = fragment.mAdapter.currentList,
        )
    // Adapter notifications must run on the main thread, so the lookup result is switched there.
    withContext(Dispatchers.Main) {
        // A known position is refreshed in place; otherwise the whole list is refreshed later.
        if (position != null && position >= 0) {
            fragment.mAdapter.notifyItemChanged(
                position,
                CatalogueItemRenderer.MrpTagChangedPayload,
            )
        } else {
            fragment.binding?.root?.post(
                DelayedFragmentRunnable(fragment, 1),
            )
        }
    }
}
