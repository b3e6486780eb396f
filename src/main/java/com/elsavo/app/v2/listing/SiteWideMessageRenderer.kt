/*
 * Shows the fragment's site-wide message widget and binds it when a config arrives, and hides it
 * when the config is null.
 */
package com.elsavo.app.v2.listing

import com.elsavo.app.hpuikit.utilities.toVisibility
import com.elsavo.app.v2.widgets.hpsitewidemessage.HPSiteWideMessageWidgetConfig

class SiteWideMessageRenderer(private val fragment: HPListingFragment) :
    (HPSiteWideMessageWidgetConfig?) -> Unit {

    override fun invoke(it: HPSiteWideMessageWidgetConfig?) {
        fragment.binding.siteMessage.also { container ->
            container.visibility = (it != null).toVisibility
            // A null config skips bind, so the hidden widget keeps its previous content.
            if (it != null)
                container.bind(it)
        }
    }
}
