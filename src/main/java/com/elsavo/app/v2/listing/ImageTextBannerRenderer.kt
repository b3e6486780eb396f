/*
 * Shows the fragment's image-text banner and binds it when a config arrives, and hides it when the
 * config is null.
 */
package com.elsavo.app.v2.listing

import com.elsavo.app.hpuikit.utilities.toVisibility
import com.elsavo.app.v2.widgets.hpimagetextbanner.HPImageTextBannerWidgetConfig

class ImageTextBannerRenderer(private val fragment: HPListingFragment) :
    (HPImageTextBannerWidgetConfig?) -> Unit {

    override fun invoke(it: HPImageTextBannerWidgetConfig?) {
        fragment.binding.imageTextBanner.also { container ->
            container.visibility = (it != null).toVisibility
            // A null config skips bind, so the hidden banner keeps its previous content.
            if (it != null)
                container.bind(it)
        }
    }
}
