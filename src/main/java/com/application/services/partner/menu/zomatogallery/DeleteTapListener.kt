/*
 * Handles a tap on the gallery's delete action by logging an analytics event and then clearing the
 * selected media.
 */
package com.application.services.partner.menu.zomatogallery

import android.view.View
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.utils.AppPreferences2

class DeleteTapListener(private val fragment: ZomatoGalleryFragment) :
    Function2<View, View, Unit> {
    override fun invoke(p1: View, p2: View) {
        // The event is sent before the selection is cleared, so it still carries the selected
        // media's display id.
        AnalyticsEvent(
            "menu_z_gallery_delete_tap",
            "menu_z_gallery",
            AppPreferences2.getResId(),
            fragment.viewModel.selectedMediaData.value?.displayId
        ).send()
        // A null tile with index -1 unmarks the previously selected tile, empties
        // selectedMediaData and resets the stored index.
        fragment.viewModel.updateSelection(null, -1)
    }

}
