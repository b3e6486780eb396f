package com.application.services.partner.ads.view

import com.application.services.partner.data.Resource
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * Draws the ad preview screen's previews as they load: the screen's list branch of
 * FragmentObserver (3) shows the loader, preloads the image banners, fills the carousel and shows
 * the tutorial's or the direct button.
 */
object ViewRenderer {

    fun render(previews: Resource<List<ListItem>>?, fragment: AdsCreatePreviewFragment) {
        previews ?: return
        FragmentObserver(fragment, 3).onChanged(previews)
    }
}
