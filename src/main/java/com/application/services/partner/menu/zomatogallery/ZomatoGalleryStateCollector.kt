/*
 * Applies each emitted gallery state to the fragment. Both adapters get their new lists, and the
 * container is visible only while loading. An error message is shown as a short toast only when
 * its getValue returns a value.
 */
package com.application.services.partner.menu.zomatogallery

import android.view.View
import com.application.services.uikit.utils.showShortToast
import kotlinx.coroutines.flow.FlowCollector

internal class ZomatoGalleryStateCollector (private val fragment: ZomatoGalleryFragment  ):

    FlowCollector<ZomatoGalleryState>{

    override suspend fun emit(value: ZomatoGalleryState) {
        fragment.filtersAdapter.submitList(value.filtersList)
        fragment.galleryAdapter.submitList(value.uiDataList)
        fragment.binding?.container?.visibility = if (value.isLoading) View.VISIBLE else View.GONE
        value.errorMessage?.getValue()?.let { fragment.context?.showShortToast(it) }
    }

}
