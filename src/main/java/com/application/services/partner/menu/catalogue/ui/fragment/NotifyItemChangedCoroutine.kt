/*
 * Refreshes the adapter row at the given position with the selection payload, then updates the
 * fragment's loading state with hasChanges set.
 */
package com.application.services.partner.menu.catalogue.ui.fragment

import com.application.services.partner.menu.catalogue.ui.viewrenderer.TagSectionDelegate as ItemTagSelectorViewRenderer

internal fun notifyItemChangedCoroutine(fragment: EditCatalogueFragment, itemName: Int) {
    fragment.mAdapter.notifyItemChanged(
        itemName,
        ItemTagSelectorViewRenderer.SelectionPayload
    )
    fragment.updateLoadingState(hasChanges = true)
}
