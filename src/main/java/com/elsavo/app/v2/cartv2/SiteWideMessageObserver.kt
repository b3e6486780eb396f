/*
 * Passes each site-wide message info to the message view, whose visibility the empty-cart observer
 * sets.
 */
package com.elsavo.app.v2.cartv2

import com.elsavo.app.hpuikit.molecule.HPSiteWideMessageView

class SiteWideMessageObserver(
    val activity: HPCartActivityV3
) : Function1<HPSiteWideMessageView.HPSiteWideMessageInfo, kotlin.Unit> {

    override operator fun invoke(value: HPSiteWideMessageView.HPSiteWideMessageInfo) {
        activity.binding.siteWideMessage.setData(value)
    }
}
