/*
 * Handles a tap on the map action: it reads the photo passed in the fragment arguments, keeps its
 * URL on the fragment, and sends an analytics event with the selected catalogue ids.
 */
package com.application.services.partner.menu.zomatogallery.itemselection

import android.view.View
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.menu.zomatogallery.ZomatoGalleryMedia
import com.application.services.partner.utils.AppPreferences

class MapTapClickListener(private val fragment: ZomatoGalleryMenuItemsSelectionFragment) : (View, View) -> Unit {
    override fun invoke(view: View, clickedView: View) {
        val media = fragment.arguments?.getParcelable<ZomatoGalleryMedia>("arg_media")
        fragment.selectedMediaUrl = media?.url
        // Catalogues with a null id are dropped, and joinToString separates with a comma and
        // space, so ids 4 and 9 are sent as "4, 9".
        val selectedCatalogueIds = fragment.viewModel.state.value.selectedCatalogues.mapNotNull { it.id }
        val analyticsEvent = AnalyticsEvent(
            "menu_z_gallery_items_selection_map_tap", "menu_z_gallery_items_selection",
            AppPreferences.getResId(), media?.displayId, selectedCatalogueIds.joinToString()
        )
        analyticsEvent.send()
    }
}
