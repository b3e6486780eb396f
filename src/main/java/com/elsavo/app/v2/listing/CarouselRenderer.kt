/*
 * Shows the fragment's carousel widget and binds it when a config arrives, and hides it when the
 * config is null.
 */
package com.elsavo.app.v2.listing

import com.elsavo.app.hpuikit.utilities.toVisibility
import com.elsavo.app.v2.widgets.hpcarousel.HPCarouselWidgetConfig

class CarouselRenderer(private val fragment: HPListingFragment) : (HPCarouselWidgetConfig?) -> Unit {

    override fun invoke(it: HPCarouselWidgetConfig?) {
        fragment.binding.carouselWidget.also { container ->
            container.visibility = (it != null).toVisibility
            // A null config skips bind, so the hidden widget keeps the content it last showed.
            if (it != null)
                container.bind(it)
        }
    }
}
