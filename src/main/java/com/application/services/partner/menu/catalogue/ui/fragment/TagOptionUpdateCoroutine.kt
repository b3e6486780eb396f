/*
 * A suspend function value that, when launched in a scope, rebinds one tag row with a
 * partial-update payload and then switches the fragment's loading state on.
 */
package com.application.services.partner.menu.catalogue.ui.fragment

import com.application.services.partner.menu.catalogue.ui.viewrenderer.TagSectionDelegate as TagSelectorViewRenderer
import kotlinx.coroutines.CoroutineScope

class TagOptionUpdateCoroutine(
    val fragment: EditCatalogueFragment,
    val position: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.mAdapter.notifyItemChanged(position, TagSelectorViewRenderer.OptionUpdatePayload)
        fragment.updateLoadingState(true)
    }
}
